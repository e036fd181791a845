package standin;

import java.net.BindException;
import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * surefire run listener: starts the stand-in server (stubs/server) in the test JVM, in the system class loader, before the
 * first Robolectric sandbox exists (so before Robolectric puts Conscrypt first). -Dstandin.keystore=<server.jks> (surefire argLine).
 * If the ports are taken, a stand-in started on its own (java stubs/server/standin/Server.java ...) answers instead.
 */
public class StandInListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        String ks = System.getProperty("standin.keystore");
        if (ks == null) return;
        try {
            Server.start(ks, "changeit", 443, 80, 8080);
        } catch (BindException e) {
            if (String.valueOf(e.getMessage()).contains("in use")) {
                System.out.println("stand-in: ports busy (" + e.getMessage() + "), using the stand-in already running");
            } else {
                throw e;
            }
        }
    }
}
