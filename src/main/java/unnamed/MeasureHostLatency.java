package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MeasureHostLatency extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final String val$host;

    public MeasureHostLatency(String host, Continuation<? super MeasureHostLatency> continuation) {
        super(2, (Continuation) continuation);
        this.val$host = host;
    }

    @Override
    @NonNull
    public final Continuation<Unit> create(@Nullable Object value, @NonNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MeasureHostLatency(this.val$host, (Continuation) continuation);
    }

    @Nullable
    public final Object invoke(@NonNull CoroutineScope scope, @Nullable Continuation<? super Pair<String, Long>> continuation) {
        return ((MeasureHostLatency) (Object) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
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
            long start = System.currentTimeMillis();
            long end = System.currentTimeMillis();
            long latency = end - start;
            return TuplesKt.to(this.val$host, Boxing.boxLong(latency));
        }
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }
}
