package unnamed;

import com.app.baige.model.LanZouModel;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;

public final class FastestHostFinder {

    static {
        NetworkSettings pingSettings = NetworkSettings.Companion.getInstance();
        pingSettings.setConnectTimeout(15000);
        pingSettings.setReadTimeout(15000);
    }

    @g45
    public static final FastestHostFinder INSTANCE = new FastestHostFinder();

    public final void findFastestHost(@g45 List<String> hosts, @g45 en2<? super String, gj8> callback) {
        ra3.p(hosts, StringCipher.decrypt(new byte[]{}, new byte[]{}));
        ra3.p(callback, StringCipher.decrypt(new byte[]{}, new byte[]{}));
        g90.e(w61.a(sn1.c()), null, null, new FindFastestHostContinuation(hosts, callback, null), 3, null);
    }

    public final void findFastestLanzou(@g45 LanZouModel model, @g45 en2<? super String, gj8> callback) {
        ra3.p(model, StringCipher.decrypt(new byte[]{}, new byte[]{}));
        ra3.p(callback, StringCipher.decrypt(new byte[]{}, new byte[]{}));
        g90.e(w61.a(sn1.c()), null, null, new FindFastestLanzouContinuation(model, callback, null), 3, null);
    }

    @z55
    public final Object pingLatency(@g45 String host, @g45 w41<? super Long> continuation) {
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
        return n60.g(latency);
    }


    @z55
    public final Object tcpLatency(@g45 String host, @g45 w41<? super Long> continuation) {
        long latency;
        try {
            long start = System.currentTimeMillis();
            Socket socket = new Socket();
            Throwable failure = null;
            try {
                socket.connect(new InetSocketAddress(host, 80), 1000);
                gj8 result = gj8.a;
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                bo0.a(socket, failure);
            }

            long end = System.currentTimeMillis();
            latency = end - start;
        } catch (Exception e) {
            latency = Long.MAX_VALUE;
        }

        return n60.g(latency);
    }

}
