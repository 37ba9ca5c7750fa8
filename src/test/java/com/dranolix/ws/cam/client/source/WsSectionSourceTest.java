package com.dranolix.ws.cam.client.source;

import static org.junit.Assert.assertEquals;

import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.cam.svc.protocol.RCInputData;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

/**
 * How the CAM section source reports a failed call: the cut section tells an unreachable server
 * and a refused token apart, the other sections report any failure as a generic error.
 */
public class WsSectionSourceTest {

    @Test
    public void cutSectionTellsServerDownFromTokenRefused() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        WsSectionSource down = new WsSectionSource("http://127.0.0.1:" + closedPort + "/api/v1/cam", "token");
        assertEquals(SdkwReturnType.NO_SERVER_CONNECTION_ESTABILISHED, down.getCutSection(new RCInputData()).getReturnType());

        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(401, -1);
            exchange.close();
        });
        server.start();
        try {
            WsSectionSource refused = new WsSectionSource("http://127.0.0.1:" + server.getAddress().getPort() + "/api/v1/cam", "expired");
            assertEquals(SdkwReturnType.NOT_AUTHORIZED, refused.getCutSection(new RCInputData()).getReturnType());
            assertEquals(SdkwReturnType.GENERIC_ERROR, refused.getDecodeSection(new RCInputData()).getReturnType());
        } finally {
            server.stop(0);
        }
    }
}
