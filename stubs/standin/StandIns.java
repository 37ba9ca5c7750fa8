package standin;

import java.io.IOException;

/**
 * Starts every stand-in that the app needs on this machine: the phone's key store, and the cloud
 * servers (key data, CAD, update, CAM, cloud account, help desk, address search, SMS) on one
 * loopback HTTP server. The start (src/test/java/start/AppStart.java) and the tests call it
 * before the app runs.
 */
public final class StandIns {
    private StandIns() {
    }

    /** Idempotent: returns the stand-in server's URL, which the app reads from app.server.url. */
    public static String start() throws IOException {
        standin.keystore.AndroidKeyStoreStandIn.install();
        return StandInServer.start(0);
    }
}
