package standin.kct;

import standin.StandInServer;

/** Stand-in paths of this area (filled by its issue). */
public final class KctStandIn {
    private KctStandIn() {
    }

    public static void install(StandInServer server) {
    }
}
