package unnamed;

import com.app.baige.model.LanZouModel;
import com.github.kittinunf.fuel.core.FuelManager;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class FastestHostFinder {

    static {
        FuelManager fuelManager = FuelManager.Companion.getInstance();
        fuelManager.setTimeoutInMillisecond(15000);
        fuelManager.setTimeoutReadInMillisecond(15000);
    }

    @NonNull
    public static final FastestHostFinder INSTANCE = new FastestHostFinder();

    public final void findFastestHost(@NonNull List<String> hosts, @NonNull Function1<? super String, Unit> callback) {
        Intrinsics.checkNotNullParameter(hosts, StringCipher.decrypt(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(callback, StringCipher.decrypt(new byte[]{}, new byte[]{}));
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FindFastestHostContinuation(hosts, callback, null));
    }

    public final void findFastestLanzou(@NonNull LanZouModel model, @NonNull Function1<? super String, Unit> callback) {
        Intrinsics.checkNotNullParameter(model, StringCipher.decrypt(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(callback, StringCipher.decrypt(new byte[]{}, new byte[]{}));
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FindFastestLanzouContinuation(model, callback, null));
    }

    @Nullable
    public final Object pingLatency(@NonNull String host, @NonNull Continuation<? super Long> continuation) {
        long latency;
        try {
            long start = System.currentTimeMillis();
            Process process = Runtime.getRuntime().exec("ping -c 1 " + host);
            process.waitFor();
            long end = System.currentTimeMillis();
            latency = end - start;
        } catch (Exception e) {
            latency = Long.MAX_VALUE;
        }
        return Boxing.boxLong(latency);
    }


    @Nullable
    public final Object tcpLatency(@NonNull String host, @NonNull Continuation<? super Long> continuation) {
        long latency;
        try {
            long start = System.currentTimeMillis();
            Socket socket = new Socket();
            Throwable failure = null;
            try {
                socket.connect(new InetSocketAddress(host, 80), 1000);
                Unit result = Unit.INSTANCE;
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                CloseableKt.closeFinally(socket, failure);
            }

            long end = System.currentTimeMillis();
            latency = end - start;
        } catch (Exception e) {
            latency = Long.MAX_VALUE;
        }

        return Boxing.boxLong(latency);
    }

}
