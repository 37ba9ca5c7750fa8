package standin.console;

import com.dranolix.KLRemote.server.KLRemoteAvailableParams;
import com.dranolix.KLRemote.server.KLRemoteAvailableRequest;
import com.dranolix.KLRemote.server.KLRemoteChannelServerHandlerMap;
import com.dranolix.KLRemote.server.KLRemoteServer;
import com.dranolix.KLRemote.server.KLRemoteServerCommand;
import com.dranolix.KLRemote.server.KLRemoteServerControl;
import com.dranolix.sdkw.SdkwKeyData;
import com.dranolix.sdkw.SdkwMachineEvent;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwMachineEventType;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.sdkw.SdkwOperationRequestType;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.sdkw.SdkwUserRequestType;
import com.dranolix.sdkw.util.CompactBittingItem;
import com.dranolix.sdkw.util.CompactBittingsUtil;
import com.dranolix.ws.cad.svc.KeyDataReturn;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.xmlrpc.XmlRpcHandler;
import org.apache.xmlrpc.XmlRpcRequest;
import org.json.JSONException;
import org.json.JSONObject;

import standin.StandInServer;

/**
 * Stand-in for the Wi-Fi key-cutting console (machine variant M007StdClean) that the app drives
 * over the KLRemote link. Built on the project's own console side of that link
 * ({@link KLRemoteServer} with a command channel on the given port and a control channel on the
 * next): it takes the app's handshake, answers each command and request from a small key table of
 * its own ({@link ConsoleKeyTable}) and its own parameter table, and runs decode, cut and
 * calibration as short programs that send PROGRAM_BEGIN and PROGRAM_COMPLETED (or
 * PROGRAM_INTERRUPTED when stopped) to the app's event port; a calibration ends with a user
 * request to the app's user-request port. No machine moves: the key in the jaw is the table's.
 * The utility requests it carries out are kept in order, in a system property, which a test in
 * another sandbox (class loader) of this JVM reads too. Its registration is the cloud account's
 * record of it: registered while the account stand-in (at app.server.url) has its serial linked to
 * a user.
 */
public final class StandInConsole {

    static final String VERSION = "KLRemote stand-in console 1.0";
    private static final String UTILITIES_PROPERTY = "standin.console.utilities";
    private static final long STEP_MILLIS = 50;
    private static final int STEPS = 6;

    private static StandInConsole running;

    private final KLRemoteServer server = new KLRemoteServer();
    private final SdkwMachineEventHandler events = server.createMachineEventHandler();
    private final SdkwUserRequestHandler userRequests = server.createUserRequestHandler();
    private final CommandChannel commandChannel = new CommandChannel();
    private final ControlChannel controlChannel = new ControlChannel();
    private final Map<String, String> parameters = new ConcurrentHashMap<>();
    private final int port;

    private ConsoleKeyTable.Key currentKey;
    private String currentBittings;
    private volatile Thread program;
    private volatile boolean paused;
    private volatile boolean stopped;

    private StandInConsole(int port) {
        this.port = port;
        server.setVersion(VERSION);
        parameters.put(KLRemoteAvailableParams.SOFTWARE_VERSION.name(), "1.0.0");
        parameters.put(KLRemoteAvailableParams.SETTINGS_SERIAL_NUMBER.name(), "C0070001");
        parameters.put(KLRemoteAvailableParams.SETTINGS_CONNECTED_MACHINE_SERIAL_NUMBER.name(), "M0070001");
        parameters.put(KLRemoteAvailableParams.SETTINGS_NETWORK_WIFI_AP_SSID.name(), "M007-C0070001");
        parameters.put(KLRemoteAvailableParams.SETTINGS_NETWORK_WIFI_AP_PASSWORD.name(), "C0070001");
        parameters.put(KLRemoteAvailableParams.MACHINE_DEFAULT_SILENT_MODE_ACTIVATED.name(), "false");
        parameters.put(KLRemoteAvailableParams.MACHINE_SILENT_MODE_SPEED_RATIO.name(), "1.0");
        parameters.put(KLRemoteAvailableParams.MACHINE_SILENT_MODE_PASSES_RATIO.name(), "2");
    }

    /**
     * Starts the console once in this JVM on 127.0.0.1-reachable ports: commands on port, control
     * on port + 1 (port 0: a free pair). Returns the command port, which the app's Wi-Fi machine
     * takes as its port.
     */
    public static synchronized int start(int port) throws IOException {
        if (running != null) {
            return running.port;
        }
        int commandPort = port != 0 ? port : freePortPair();
        StandInConsole console = new StandInConsole(commandPort);
        if (!console.commandChannel.startServer(commandPort) || !console.controlChannel.startServer(commandPort + 1)) {
            console.commandChannel.stopServer();
            throw new IOException("console ports " + commandPort + "/" + (commandPort + 1) + " not free");
        }
        running = console;
        return commandPort;
    }

    /** The utility requests (display on/off, reboot, restart, shutdown) the console has carried out, in order. */
    public static List<KLRemoteAvailableRequest> utilities() {
        List<KLRemoteAvailableRequest> done = new ArrayList<>();
        for (String name : System.getProperty(UTILITIES_PROPERTY, "").split(",")) {
            if (!name.isEmpty()) {
                done.add(KLRemoteAvailableRequest.valueOf(name));
            }
        }
        return done;
    }

    private static int freePortPair() throws IOException {
        for (int i = 0; i < 20; i++) {
            int candidate;
            try (ServerSocket socket = new ServerSocket(0)) {
                candidate = socket.getLocalPort();
            }
            try (ServerSocket next = new ServerSocket(candidate + 1)) {
                return candidate;
            } catch (IOException busy) {
                // try another pair
            }
        }
        throw new IOException("no free port pair");
    }

    // ---------------------------------------------------------------- commands

    private synchronized SdkwReturnType loadCurrentKey(String cardInstanceId) {
        try {
            ConsoleKeyTable.Key key = ConsoleKeyTable.byCard(Integer.parseInt(cardInstanceId.trim()));
            if (key == null) {
                return SdkwReturnType.ERROR_KEY_NOT_SUPPORTED;
            }
            if (key != currentKey) {
                currentKey = key;
                currentBittings = null;
            }
            return SdkwReturnType.OK;
        } catch (NumberFormatException e) {
            return SdkwReturnType.INVALID_PARAMETER;
        }
    }

    private synchronized SdkwReturnType setBittings(String bittings) {
        if (currentKey == null) {
            return SdkwReturnType.ERROR_MISSING_CURRENT_KEY;
        }
        String plain = plainBittings(bittings);
        if (!currentKey.fits(plain)) {
            return SdkwReturnType.ERROR_WRONG_BITTINGS_STRING;
        }
        currentBittings = plain;
        return SdkwReturnType.OK;
    }

    /** Compact bittings ("@a..|s..|c..") become one depth symbol per space; plain ones stay. */
    private static String plainBittings(String bittings) {
        if (!CompactBittingsUtil.isCompactBittings(bittings)) {
            return bittings;
        }
        StringBuilder plain = new StringBuilder();
        try {
            for (CompactBittingItem item : CompactBittingsUtil.stringToCompactBittingArray(bittings)) {
                plain.append(item.getDepthAsSymbol());
            }
        } catch (RuntimeException e) {
            return null;
        }
        return plain.toString();
    }

    private synchronized SdkwReturnType decode() {
        if (currentKey == null) {
            return SdkwReturnType.ERROR_MISSING_CURRENT_KEY;
        }
        if (program != null) {
            return SdkwReturnType.ERROR_CANNOT_START_CUT;
        }
        currentBittings = currentKey.keyInJaw;
        runProgram(null);
        return SdkwReturnType.OK;
    }

    private synchronized SdkwReturnType cut() {
        if (currentKey == null) {
            return SdkwReturnType.ERROR_MISSING_CURRENT_KEY;
        }
        if (currentBittings == null) {
            return SdkwReturnType.ERROR_WRONG_BITTINGS_STRING;
        }
        if (program != null) {
            return SdkwReturnType.ERROR_CANNOT_START_CUT;
        }
        runProgram(null);
        return SdkwReturnType.OK;
    }

    /** Runs a short program on its own thread; a calibration ends with its completion request. */
    private void runProgram(final String completedMessage) {
        stopped = false;
        paused = false;
        program = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    send(SdkwMachineEventType.PROGRAM_BEGIN);
                    for (int step = 0; step < STEPS && !stopped; step++) {
                        do {
                            Thread.sleep(STEP_MILLIS);
                        } while (paused && !stopped);
                    }
                    if (stopped) {
                        send(SdkwMachineEventType.PROGRAM_INTERRUPTED);
                        return;
                    }
                    send(SdkwMachineEventType.PROGRAM_COMPLETED);
                    if (completedMessage != null) {
                        userRequests.handleRequest(SdkwUserRequestType.DIALOG_OK, completedMessage, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    program = null;
                }
            }
        }, "stand-in console program");
        program.start();
    }

    private void send(SdkwMachineEventType type) {
        events.processEvent(new SdkwMachineEvent(type, SdkwOperationRequestType.info, null));
    }

    private KeyDataReturn keyData(String data) {
        ConsoleKeyTable.Key key;
        String bittings;
        synchronized (this) {
            key = currentKey;
            bittings = currentBittings;
        }
        if (key == null) {
            return new KeyDataReturn(SdkwReturnType.ERROR_MISSING_CURRENT_KEY, null, null);
        }
        try {
            JSONObject request = new JSONObject(data == null ? "{}" : data);
            if (request.has("bittings")) {
                bittings = plainBittings(request.getString("bittings"));
            }
        } catch (JSONException e) {
            return new KeyDataReturn(SdkwReturnType.WRONG_DATA_REQUEST, null, null);
        }
        SdkwKeyData.SdkwKeyDataKey dataKey = new SdkwKeyData.SdkwKeyDataKey();
        dataKey.setKeyType("FLAT_SINGLE_SHOULDER");
        SdkwKeyData.SdkwKeyDataAxis axis = new SdkwKeyData.SdkwKeyDataAxis();
        axis.setSymbol("A");
        List<SdkwKeyData.SdkwKeyDataSpace> spaces = new ArrayList<>();
        for (int s = 0; s < key.spaces(); s++) {
            SdkwKeyData.SdkwKeyDataSpace space = new SdkwKeyData.SdkwKeyDataSpace();
            space.setSymbol(String.valueOf(s + 1));
            space.setStopDistance(3.0 + 4.0 * s);
            List<SdkwKeyData.SdkwKeyDataDepth> depths = new ArrayList<>();
            for (int d = 0; d < key.depths.length(); d++) {
                SdkwKeyData.SdkwKeyDataDepth depth = new SdkwKeyData.SdkwKeyDataDepth();
                depth.setSymbol(key.depths.charAt(d));
                depth.setDepthDistance(key.depthStep * (d + 1));
                depths.add(depth);
                if (bittings != null && key.fits(bittings) && bittings.charAt(s) == key.depths.charAt(d)) {
                    space.setCurrentDepth(depth);
                }
            }
            space.setDataAvailableDepthsList(depths);
            spaces.add(space);
        }
        axis.setDataSpacesList(spaces);
        List<SdkwKeyData.SdkwKeyDataAxis> axes = new ArrayList<>();
        axes.add(axis);
        SdkwKeyData.SdkwKeyDataCard card = new SdkwKeyData.SdkwKeyDataCard();
        card.setDataAxisList(axes);
        dataKey.setDataCard(card);
        return new KeyDataReturn(SdkwReturnType.OK, dataKey, null);
    }

    /** request: utilities and calibrations. */
    private SdkwReturnType request(String availableRequest) {
        KLRemoteAvailableRequest request = requestOf(availableRequest);
        if (request == null) {
            return SdkwReturnType.WRONG_DATA_REQUEST;
        }
        switch (request) {
            case UTILITY_DISPLAY_ON:
            case UTILITY_DISPLAY_OFF:
            case UTILITY_REBOOT:
            case UTILITY_RESTART:
            case UTILITY_SHUTDOWN:
                synchronized (System.getProperties()) {
                    System.setProperty(UTILITIES_PROPERTY, System.getProperty(UTILITIES_PROPERTY, "") + request.name() + ",");
                }
                return SdkwReturnType.OK;
            case CALIBRATE_TRACER:
            case ADJUST_TRACER:
            case CALIBRATE_JAW:
                synchronized (this) {
                    if (program != null) {
                        return SdkwReturnType.ERROR_CANNOT_START_CUT;
                    }
                    runProgram("cutting.calibrationCompleted");
                }
                return SdkwReturnType.OK;
            default:
                return SdkwReturnType.WRONG_DATA_REQUEST;
        }
    }

    /** requestData: the console database, version, identity and board info. */
    private SdkwReturn requestData(String availableRequest, String data) {
        KLRemoteAvailableRequest request = requestOf(availableRequest);
        if (request == null) {
            return new SdkwReturn(SdkwReturnType.WRONG_DATA_REQUEST);
        }
        switch (request) {
            case WHOIAM:
                return new SdkwReturn(SdkwReturnType.OK, SdkwMachineVariant.M007StdClean.name());
            case CURRENT_VERSION:
                return new SdkwReturn(SdkwReturnType.OK, parameters.get(KLRemoteAvailableParams.SOFTWARE_VERSION.name()));
            case GET_SW_DB_VERSION:
                return new SdkwReturn(SdkwReturnType.OK, "SW " + parameters.get(KLRemoteAvailableParams.SOFTWARE_VERSION.name())
                        + " DB " + ConsoleKeyTable.KEYS.size() + " keys");
            case GET_CNC_BOARD_INFO:
                return new SdkwReturn(SdkwReturnType.OK,
                        "[{\"id\":\"1\",\"cncModel\":\"M007\",\"cncFwVersion\":\"1.0\",\"cncPlcVersion\":\"1.0\"}]");
            default:
                try {
                    String answer = ConsoleKeyTable.answer(request.name(), new JSONObject(data == null ? "{}" : data));
                    return answer == null ? new SdkwReturn(SdkwReturnType.WRONG_DATA_REQUEST)
                            : new SdkwReturn(SdkwReturnType.OK, answer);
                } catch (JSONException e) {
                    return new SdkwReturn(SdkwReturnType.WRONG_DATA_REQUEST);
                }
        }
    }

    private static KLRemoteAvailableRequest requestOf(String name) {
        try {
            return KLRemoteAvailableRequest.valueOf(name);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private SdkwReturn getParameter(String name) {
        String value = name != null && name.equals(KLRemoteAvailableParams.APPLICATION_SETTINGS_KEYLINE_REGISTRATION_STATUS.name())
                ? registration() : parameters.get(name);
        return value == null ? new SdkwReturn(SdkwReturnType.INVALID_PARAMETER) : new SdkwReturn(SdkwReturnType.OK, value);
    }

    /** Asks the cloud account stand-in whether this console's serial is linked to a user: "true" or "false". */
    private String registration() {
        String serial = parameters.get(KLRemoteAvailableParams.SETTINGS_SERIAL_NUMBER.name());
        try {
            URL url = new URL(System.getProperty(StandInServer.SERVER_URL_PROPERTY) + "/kct/tools/registration?serial="
                    + URLEncoder.encode(serial, "UTF-8"));
            try (InputStream in = url.openStream()) {
                return String.valueOf(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getBoolean("registered"));
            }
        } catch (IOException | JSONException e) {
            return "false";
        }
    }

    private SdkwReturn setParameter(String name, String value) {
        // the registration status is the cloud account's record: the app cannot set it
        if (!parameters.containsKey(name) || value == null
                || name.equals(KLRemoteAvailableParams.APPLICATION_SETTINGS_KEYLINE_REGISTRATION_STATUS.name())) {
            return new SdkwReturn(SdkwReturnType.INVALID_PARAMETER);
        }
        parameters.put(name, value);
        return new SdkwReturn(SdkwReturnType.OK);
    }

    // ---------------------------------------------------------------- control

    private SdkwReturnType stop() {
        if (program == null) {
            return SdkwReturnType.ERROR_MACHINE_IS_STOPPED;
        }
        stopped = true;
        return SdkwReturnType.OK;
    }

    private SdkwReturnType pause(boolean pause) {
        if (program == null) {
            return SdkwReturnType.ERROR_MACHINE_IS_STOPPED;
        }
        paused = pause;
        return SdkwReturnType.OK;
    }

    private SdkwReturnType waitForMovementEnd() {
        Thread current = program;
        if (current != null) {
            try {
                current.join();
            } catch (InterruptedException e) {
                return SdkwReturnType.WARNING_WAIT_INTERRUPTED;
            }
        }
        return SdkwReturnType.OK;
    }

    /** The console's answers read the request's string parameters. */
    private interface Answer {
        Object answer(XmlRpcRequest request);
    }

    private static XmlRpcHandler handler(final Answer answer) {
        return new XmlRpcHandler() {
            @Override
            public Object execute(XmlRpcRequest request) {
                return answer.answer(request);
            }
        };
    }

    private static String param(XmlRpcRequest request, int index) {
        return index < request.getParameterCount() && request.getParameter(index) != null
                ? request.getParameter(index).toString() : null;
    }

    private final class CommandChannel extends KLRemoteChannelServerHandlerMap<KLRemoteServerCommand> {

        CommandChannel() {
            super(server);
        }

        @Override
        protected HandlerMapping createHandler() {
            return new HandlerMapping(getKLRemoteServer()) {
                @Override
                protected Map<KLRemoteServerCommand, XmlRpcHandler> createHandlerMap() {
                    Map<KLRemoteServerCommand, XmlRpcHandler> map = new EnumMap<>(KLRemoteServerCommand.class);
                    map.put(KLRemoteServerCommand.handshake, server.createHandleHandshake());
                    map.put(KLRemoteServerCommand.disconnect, server.createHandleDisconnect());
                    map.put(KLRemoteServerCommand.ping, handler(r -> SdkwReturnType.OK));
                    map.put(KLRemoteServerCommand.getVersion, handler(r -> server.getVersion()));
                    map.put(KLRemoteServerCommand.loadCurrentKey, handler(r -> loadCurrentKey(String.valueOf(param(r, 0)))));
                    map.put(KLRemoteServerCommand.decodeCurrentKey, handler(r -> decode()));
                    map.put(KLRemoteServerCommand.cutCurrentKey, handler(r -> cut()));
                    map.put(KLRemoteServerCommand.getCurrentKeyBittings, handler(r -> currentBittings()));
                    map.put(KLRemoteServerCommand.setCurrentKeyBittings, handler(r -> setBittings(param(r, 0))));
                    map.put(KLRemoteServerCommand.getKeyData, handler(r -> keyData(param(r, 0))));
                    map.put(KLRemoteServerCommand.waitForMovementEnd, handler(r -> waitForMovementEnd()));
                    map.put(KLRemoteServerCommand.request, handler(r -> request(param(r, 0))));
                    map.put(KLRemoteServerCommand.requestData, handler(r -> requestData(param(r, 0), param(r, 1))));
                    map.put(KLRemoteServerCommand.getRequest, handler(r -> getParameter(param(r, 1))));
                    map.put(KLRemoteServerCommand.setRequest, handler(r -> setParameter(param(r, 1), param(r, 2))));
                    return map;
                }

                @Override
                protected KLRemoteServerCommand valueOf(String cmdName) {
                    try {
                        return KLRemoteServerCommand.valueOf(cmdName);
                    } catch (RuntimeException e) {
                        return null;
                    }
                }
            };
        }
    }

    private synchronized String currentBittings() {
        return currentBittings;
    }

    private final class ControlChannel extends KLRemoteChannelServerHandlerMap<KLRemoteServerControl> {

        ControlChannel() {
            super(server);
        }

        @Override
        protected HandlerMapping createHandler() {
            return new HandlerMapping(getKLRemoteServer()) {
                @Override
                protected Map<KLRemoteServerControl, XmlRpcHandler> createHandlerMap() {
                    Map<KLRemoteServerControl, XmlRpcHandler> map = new EnumMap<>(KLRemoteServerControl.class);
                    map.put(KLRemoteServerControl.ping, handler(r -> SdkwReturnType.OK));
                    map.put(KLRemoteServerControl.pauseCurrentOperation, handler(r -> pause(true)));
                    map.put(KLRemoteServerControl.resumeCurrentOperation, handler(r -> pause(false)));
                    map.put(KLRemoteServerControl.stopCurrentOperation, handler(r -> stop()));
                    map.put(KLRemoteServerControl.waitForMovementEnd, handler(r -> waitForMovementEnd()));
                    map.put(KLRemoteServerControl.goToHome, handler(r -> SdkwReturnType.OK));
                    return map;
                }

                @Override
                protected KLRemoteServerControl valueOf(String cmdName) {
                    try {
                        return KLRemoteServerControl.valueOf(cmdName);
                    } catch (RuntimeException e) {
                        return null;
                    }
                }
            };
        }
    }
}
