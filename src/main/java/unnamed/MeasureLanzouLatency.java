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

public final class MeasureLanzouLatency extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final String val$host;

    public MeasureLanzouLatency(String host, Continuation<? super MeasureLanzouLatency> continuation) {
        super(2, (Continuation) continuation);
        this.val$host = host;
    }

    @Override
    @NonNull
    public final Continuation<Unit> create(@Nullable Object value, @NonNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MeasureLanzouLatency(this.val$host, (Continuation) continuation);
    }

    @Nullable
    public final Object invoke(@NonNull CoroutineScope scope, @Nullable Continuation<? super Pair<String, Long>> continuation) {
        return ((MeasureLanzouLatency) (Object) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringCipher.decrypt(new byte[]{},
                        new byte[]{}));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            FastestHostFinder finder = FastestHostFinder.INSTANCE;
            String host = this.val$host;
            this.label = 1;
            result = finder.tcpLatency(host, this);
            if (result == suspended) {
                return suspended;
            }
        }

        long latency = ((Number) result).longValue();
        return TuplesKt.to(this.val$host, Boxing.boxLong(latency));
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }
}
