package unnamed;

public final class MeasureHostLatency extends np7 implements sn2 {
    public int label;
    public final String val$host;

    public MeasureHostLatency(String host, w41<? super MeasureHostLatency> continuation) {
        super(2, (w41) continuation);
        this.val$host = host;
    }

    @Override
    @g45
    public final w41<gj8> create(@z55 Object value, @g45 w41<?> continuation) {
        return (w41<gj8>) (w41) new MeasureHostLatency(this.val$host, (w41) continuation);
    }

    @z55
    public final Object invoke(@g45 v61 scope, @z55 w41<? super fg5<String, Long>> continuation) {
        return ((MeasureHostLatency) (Object) this.create(scope, continuation)).invokeSuspend(gj8.a);
    }

    @Override
    @z55
    public final Object invokeSuspend(@g45 Object value) {
        sa3.l();
        if (this.label != 0) {
            throw new IllegalStateException(StringCipher.decrypt(new byte[]{},
                    new byte[]{}));
        } else {
            rl6.n(value);
            long start = System.currentTimeMillis();
            long end = System.currentTimeMillis();
            long latency = end - start;
            return ka8.a(this.val$host, n60.g(latency));
        }
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((v61) scope, (w41) continuation);
    }
}
