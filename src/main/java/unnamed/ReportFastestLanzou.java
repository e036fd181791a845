package unnamed;

import com.app.baige.model.LanZouModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReportFastestLanzou extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final LanZouModel val$model;
    public final String val$host;
    public final Function1<String, Unit> val$callback;

    public ReportFastestLanzou(LanZouModel model, String host, Function1<? super String, Unit> callback, Continuation<? super ReportFastestLanzou> continuation) {
        super(2, (Continuation) continuation);
        this.val$model = model;
        this.val$host = host;
        this.val$callback = (Function1<String, Unit>) callback;
    }

    @Override
    @NonNull
    public final Continuation<Unit> create(@Nullable Object value, @NonNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReportFastestLanzou(this.val$model, this.val$host, this.val$callback, (Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invoke(@NonNull CoroutineScope scope, @Nullable Continuation<? super Unit> continuation) {
        return ((ReportFastestLanzou) (Object) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object value) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringCipher.decrypt(new byte[]{},
                    new byte[]{}));
        } else {
            ResultKt.throwOnFailure(value);
            String url = "https://" + this.val$model.getHead() + "." + this.val$host + "/";
            LanzouUrlHolder.INSTANCE.setUrl(url);
            this.val$callback.invoke(url);
            return Unit.INSTANCE;
        }
    }
}
