/*
 * Checks how section sources report results through RCReturn. A WsSectionSource aimed at a closed
 * port and one aimed at a local server that answers 401 show that the cut section reports the two
 * failures differently, while the decode section gives GENERIC_ERROR. A hand-made RCSectionSource
 * records the jaw code each cut call receives, and RcCamManagerDefault walks sections 0 to 2 with
 * it, feeding each call the status the section before it expected.
 */
package com.dranolix.ws.cam.client.source;

import static org.junit.Assert.assertEquals;

import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.cam.svc.client.impl.RcCamClientDefault;
import com.dranolix.ws.cam.svc.client.manager.impl.RCHardwareSetPersistenceManagerFile;
import com.dranolix.ws.cam.svc.client.manager.impl.RcCamManagerDefault;
import com.dranolix.ws.cam.svc.protocol.RCHardwareSet;
import com.dranolix.ws.cam.svc.protocol.RCInputData;
import com.dranolix.ws.cam.svc.protocol.RCReturn;
import com.dranolix.ws.cam.svc.protocol.RCSection;
import com.dranolix.ws.cam.svc.protocol.RCSectionSource;
import com.dranolix.ws.cam.svc.protocol.RCStatus;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * How the CAM section source reports a failed call: the cut section tells an unreachable server
 * and a refused token apart, the other sections report any failure as a generic error. Each
 * section is asked for with the machine status that the section before it left.
 */
public class WsSectionSourceTest {

    @Test
    public void cutSectionTellsServerDownFromTokenRefused() throws Exception {
        int closedPort;
        // Binds a free loopback port and closes it at once, so connecting to it afterwards is
        // refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        WsSectionSource down = new WsSectionSource("http://127.0.0.1:" + closedPort + "/api/v1/cam", "token");
        // A refused connection is reported as NO_SERVER_CONNECTION_ESTABILISHED.
        assertEquals(SdkwReturnType.NO_SERVER_CONNECTION_ESTABILISHED, down.getCutSection(new RCInputData()).getReturnType());

        // Port 0 lets the JDK server pick a free port, read back below through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Every request gets 401 with a length of -1, meaning no body.
            exchange.sendResponseHeaders(401, -1);
            exchange.close();
        });
        server.start();
        try {
            WsSectionSource refused = new WsSectionSource("http://127.0.0.1:" + server.getAddress().getPort() + "/api/v1/cam", "expired");
            // A 401 on the cut section is reported as NOT_AUTHORIZED.
            assertEquals(SdkwReturnType.NOT_AUTHORIZED, refused.getCutSection(new RCInputData()).getReturnType());
            // The same 401 on the decode section is only GENERIC_ERROR.
            assertEquals(SdkwReturnType.GENERIC_ERROR, refused.getDecodeSection(new RCInputData()).getReturnType());
        } finally {
            // Stopped with no delay, in finally so the port is released even when an assert fails.
            server.stop(0);
        }
    }

    @Test
    public void eachSectionIsAskedForWithTheStatusTheOneBeforeLeft() throws Exception {
        // The jaw code each cut call received, in call order.
        List<String> askedWithJaw = new ArrayList<>();
        RCSectionSource source = new RCSectionSource() {
            @Override
            public RCReturn getOperationSection(RCInputData inputData) {
                return null;
            }

            @Override
            public RCReturn getDecodeSection(RCInputData inputData) {
                return null;
            }

            @Override
            public RCReturn getCutSection(RCInputData inputData) {
                // The first call's status has no jaw code yet, so null is recorded.
                askedWithJaw.add(inputData.getStatus().getHardwareSet().getJawCode());
                RCStatus left = new RCStatus();
                left.setHardwareSet(new RCHardwareSet());
                // Leaves "J" plus the section id, so section 0 leaves "J0" for the call after it.
                left.getHardwareSet().setJawCode("J" + inputData.getSectionId());
                RCSection section = new RCSection();
                section.setElements(new ArrayList<>());
                section.setExpectedStatus(left);
                // Sections chain 0, 1, 2, and null after 2 ends the walk, giving three cut calls.
                section.setNextSectionId(inputData.getSectionId() < 2 ? inputData.getSectionId() + 1 : null);
                return new RCReturn(SdkwReturnType.OK, section);
            }
        };
        // Only a free path is kept: the file is deleted so the manager starts with no stored
        // status, and deleteOnExit removes whatever it writes there.
        File statusFile = File.createTempFile("rcstatus", ".properties");
        statusFile.delete();
        statusFile.deleteOnExit();

        // The client is built with nulls; the sections come from the source given here.
        RcCamManagerDefault manager = new RcCamManagerDefault(new RcCamClientDefault(null, null, null, null), source,
                new RCHardwareSetPersistenceManagerFile(statusFile.getPath()));
        assertEquals(SdkwReturnType.OK, manager.cut(new RCInputData()).getSdkwReturnType());
        // The first call sees no jaw code, then each later call sees the code its predecessor
        // left: null, "J0", "J1".
        assertEquals(Arrays.asList(null, "J0", "J1"), askedWithJaw);
    }
}
