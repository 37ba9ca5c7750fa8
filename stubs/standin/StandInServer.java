package standin;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Stand-in for the maker's cloud servers (key data, CAD, update, CAM, cloud account, help desk,
 * address search, SMS sender): one HTTP server on this machine's loopback address. Each area adds
 * its paths in its own install method. The app reaches it through the system property
 * {@value #SERVER_URL_PROPERTY}, which {@link #start(int)} sets.
 */
public final class StandInServer {
    public static final String SERVER_URL_PROPERTY = "app.server.url";

    private static StandInServer running;

    private final HttpServer server;

    private StandInServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server once in this JVM (port 0: a free one) and points the app at it. */
    public static synchronized String start(int port) throws IOException {
        String url = System.getProperty(SERVER_URL_PROPERTY);
        if (url != null) {
            return url;
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        running = new StandInServer(http);
        standin.data.DataStandIn.install(running);
        standin.kct.KctStandIn.install(running);
        standin.cam.CamStandIn.install(running);
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        System.setProperty(SERVER_URL_PROPERTY, url);
        return url;
    }

    public void register(String pathPrefix, HttpHandler handler) {
        server.createContext(pathPrefix, handler);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }
}
