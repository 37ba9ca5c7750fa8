package standin;

import java.io.IOException;

/**
 * Starts every stand-in that the app needs on this machine: the phone's key store, the cloud
 * servers (key data, CAD, update, CAM, cloud account, help desk, address search, SMS) on one
 * loopback HTTP server, and the Wi-Fi console on port {@value #CONSOLE_PORT}, the port that a
 * Wi-Fi machine added in the app takes. The start (src/test/java/start/AppStart.java) and the
 * tests call it before the app runs.
 */
public final class StandIns {
    public static final int CONSOLE_PORT = 4444;

    private StandIns() {
    }

    /** Idempotent: returns the stand-in server's URL, which the app reads from app.server.url. */
    public static String start() throws IOException {
        standin.keystore.AndroidKeyStoreStandIn.install();
        // Once a JVM: a sandbox of its own (another class loader) finds the console running.
        if (System.getProperty("standin.console.port") == null) {
            System.setProperty("standin.console.port", String.valueOf(standin.console.StandInConsole.start(CONSOLE_PORT)));
        }
        return StandInServer.start(0);
    }
}
