package standin.cam;

import standin.StandInServer;

/** Stand-in paths of this area (filled by its issue). */
public final class CamStandIn {
    private CamStandIn() {
    }

    public static void install(StandInServer server) {
    }
}
