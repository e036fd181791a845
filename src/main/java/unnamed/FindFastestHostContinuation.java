package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AwaitKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class FindFastestHostContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public Object scope;
    public int label;
    public final List<String> val$hosts;
    public final Function1<String, Unit> val$callback;

    public FindFastestHostContinuation(List<String> hosts, Function1<? super String, Unit> callback, Continuation<? super FindFastestHostContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.val$hosts = hosts;
        this.val$callback = (Function1<String, Unit>) callback;
    }

    @Override
    @NonNull
    public final Continuation<Unit> create(@Nullable Object value, @NonNull Continuation<?> continuation) {
        FindFastestHostContinuation next = new FindFastestHostContinuation(this.val$hosts, this.val$callback, (Continuation) continuation);
        next.scope = value;
        return (Continuation<Unit>) (Continuation) next;
    }

    @Override
    @Nullable
    public final Object invoke(@NonNull CoroutineScope scope, @Nullable Continuation<? super Unit> continuation) {
        return ((FindFastestHostContinuation) (Object) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    throw new IllegalStateException(StringCipher.decrypt(new byte[]{},
                            new byte[]{}));
                }
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            CoroutineScope launchScope = (CoroutineScope) this.scope;
            Iterable hosts = this.val$hosts;
            Collection measurements = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(hosts, 10));
            for (String host : (Iterable<String>) hosts) {
                measurements.add(BuildersKt.async(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MeasureHostLatency(host, null)));
            }
            this.label = 1;
            result = AwaitKt.awaitAll(measurements, this);
            if (result == suspended) {
                return suspended;
            }
        }

        // Pick the (host, latency) pair with the lowest latency
        Iterator iterator = ((Iterable) result).iterator();
        Object fastest;
        if (!iterator.hasNext()) {
            fastest = null;
        } else {
            fastest = iterator.next();
            if (iterator.hasNext()) {
                long fastestLatency = ((Number) ((Pair) fastest).getSecond()).longValue();
                do {
                    Object candidate = iterator.next();
                    long candidateLatency = ((Number) ((Pair) candidate).getSecond()).longValue();
                    if (fastestLatency > candidateLatency) {
                        fastest = candidate;
                        fastestLatency = candidateLatency;
                    }
                } while (iterator.hasNext());
            }
        }

        Pair fastestPair = (Pair) fastest;
        String fastestHost = fastestPair != null ? (String) fastestPair.getFirst() : null;
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        ReportFastestHost report = new ReportFastestHost(this.val$callback, fastestHost, null);
        this.label = 2;
        if (BuildersKt.withContext(mainDispatcher, report, this) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
