package unnamed;

public final class ReportFastestHost extends np7 implements sn2<v61, w41<? super gj8>, Object> {
    public int label;
    public final en2<String, gj8> val$callback;
    public final String val$host;

    public ReportFastestHost(en2<? super String, gj8> callback, String host, w41<? super ReportFastestHost> continuation) {
        super(2, (w41) continuation);
        this.val$callback = (en2<String, gj8>) callback;
        this.val$host = host;
    }

    @Override
    @g45
    public final w41<gj8> create(@z55 Object value, @g45 w41<?> continuation) {
        return (w41<gj8>) (w41) new ReportFastestHost(this.val$callback, this.val$host, (w41) continuation);
    }

    @Override
    @z55
    public final Object invoke(@g45 v61 scope, @z55 w41<? super gj8> continuation) {
        return ((ReportFastestHost) (Object) this.create(scope, continuation)).invokeSuspend(gj8.a);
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
            this.val$callback.invoke(this.val$host);
            return gj8.a;
        }
    }
}
