package unnamed;

import com.app.baige.model.LanZouModel;

public final class ReportFastestLanzou extends np7 implements sn2<v61, w41<? super gj8>, Object> {
    public int label;
    public final LanZouModel val$model;
    public final String val$host;
    public final en2<String, gj8> val$callback;

    public ReportFastestLanzou(LanZouModel model, String host, en2<? super String, gj8> callback, w41<? super ReportFastestLanzou> continuation) {
        super(2, (w41) continuation);
        this.val$model = model;
        this.val$host = host;
        this.val$callback = (en2<String, gj8>) callback;
    }

    @Override
    @g45
    public final w41<gj8> create(@z55 Object value, @g45 w41<?> continuation) {
        return (w41<gj8>) (w41) new ReportFastestLanzou(this.val$model, this.val$host, this.val$callback, (w41) continuation);
    }

    @Override
    @z55
    public final Object invoke(@g45 v61 scope, @z55 w41<? super gj8> continuation) {
        return ((ReportFastestLanzou) (Object) this.create(scope, continuation)).invokeSuspend(gj8.a);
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
            String url = "https://" + this.val$model.getHead() + "." + this.val$host + "/";
            LanzouUrlHolder.INSTANCE.setUrl(url);
            this.val$callback.invoke(url);
            return gj8.a;
        }
    }
}
