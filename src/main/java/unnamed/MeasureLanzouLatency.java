package unnamed;

public final class MeasureLanzouLatency extends np7 implements sn2 {
    public int label;
    public final String val$host;

    public MeasureLanzouLatency(String host, w41<? super MeasureLanzouLatency> continuation) {
        super(2, (w41) continuation);
        this.val$host = host;
    }

    @Override
    @g45
    public final w41<gj8> create(@z55 Object value, @g45 w41<?> continuation) {
        return (w41<gj8>) (w41) new MeasureLanzouLatency(this.val$host, (w41) continuation);
    }

    @z55
    public final Object invoke(@g45 v61 scope, @z55 w41<? super fg5<String, Long>> continuation) {
        return ((MeasureLanzouLatency) (Object) this.create(scope, continuation)).invokeSuspend(gj8.a);
    }

    @Override
    @z55
    public final Object invokeSuspend(@g45 Object result) {
        Object suspended = sa3.l();
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringCipher.decrypt(new byte[]{},
                        new byte[]{}));
            }
            rl6.n(result);
        } else {
            rl6.n(result);
            FastestHostFinder finder = FastestHostFinder.INSTANCE;
            String host = this.val$host;
            this.label = 1;
            result = finder.tcpLatency(host, this);
            if (result == suspended) {
                return suspended;
            }
        }

        long latency = ((Number) result).longValue();
        return ka8.a(this.val$host, n60.g(latency));
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((v61) scope, (w41) continuation);
    }
}
