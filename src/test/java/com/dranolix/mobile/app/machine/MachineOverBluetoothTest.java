/*
 * Runs the app's machine operations end to end, from the test thread, against simulated Bluetooth
 * machines. setUp starts StandIns, grants the location and Bluetooth permissions, builds
 * MainActivity and signs in the demo user. connect then runs discovery, pairing, tool registration
 * and the connection manager's steps on a worker thread, while an Operator pumps the main looper
 * and answers dialogs. Each operation reports to an Ending listener, whose await pumps the looper
 * the same way until onEnd stores a result. tearDown clears MainContext's static instance so the
 * next test builds its own. The spindle test stands apart and calls the processor directly with a
 * hand-made Actuator.
 */
package com.dranolix.mobile.app.machine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.params.KdtParamKey;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionManager;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionManagerFactory;
import com.dranolix.mobile.app.params.ParamBoolean;
import com.dranolix.mobile.app.service.params.ParamService;
import com.dranolix.mobile.app.service.user.UserResponseType;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.data.key.KeyDataFactory;
import com.dranolix.mobile.app.database.keyhistory.KeyHistoryType;
import com.dranolix.mobile.app.database.keyhistory.bean.KeyHistoryBean;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.kct.KctTestApp;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.device.mock.RemoteDeviceMockBuilder;
import com.dranolix.mobile.app.machine.device.inputs.DeviceInputs;
import com.dranolix.mobile.app.machine.device.inputs.DeviceInputsFactory;
import com.dranolix.mobile.app.machine.device.status.DeviceStatusFactory;
import com.dranolix.mobile.app.machine.impl.MachineRemoteBase;
import com.dranolix.mobile.app.operation.MachineOperationListener;
import com.dranolix.mobile.app.operation.calibration.impl.CalibrateOperationFactory;
import com.dranolix.mobile.app.operation.cut.CutDataInput;
import com.dranolix.mobile.app.operation.cut.CutOperationInput;
import com.dranolix.mobile.app.operation.cut.MachineCutOperationListener;
import com.dranolix.mobile.app.operation.cut.impl.CutOperationFactory;
import com.dranolix.mobile.app.operation.decode.DecodeDataInput;
import com.dranolix.mobile.app.operation.decode.DecodeOperationInput;
import com.dranolix.mobile.app.operation.decode.impl.DecodeOperationFactory;
import com.dranolix.mobile.app.service.cam.client.manager.RcHardwareSetPersistenceManagerAndroidFactory;
import com.dranolix.mobile.app.service.connection.bluetooth.BluetoothService;
import com.dranolix.remote.service.cam.CutParametersInput;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.sdkw.SdkwUserRequestReturn;
import com.dranolix.lib.actuator.Actuator;
import com.dranolix.lib.actuator.ActuatorReturn;
import com.dranolix.ws.cam.svc.client.processors.impl.CheckSpindleRotationProcessor;
import com.dranolix.ws.cam.svc.client.processors.impl.sh.m1000.ShM1000Commands;
import com.dranolix.ws.cam.svc.protocol.RCElement;
import com.dranolix.ws.cam.svc.protocol.RCElementType;
import com.dranolix.ws.cam.svc.protocol.RCStatus;
import com.dranolix.ws.cam.svc.protocol.RCStatusProperty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.function.BooleanSupplier;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import standin.StandIns;
import standin.machine.BluetoothMachine;
import standin.machine.MachineBoard;
import standin.machine.ShadowMachineBluetoothDevice;
import standin.machine.ShadowMachineBluetoothSocket;

/**
 * Decode, cut, calibration and machine inputs as the app runs them on an M1000 (classic
 * Bluetooth) and an M1001 (BLE): found by discovery, paired, connected, and driven through the
 * operation factories against the CAM and machine stand-ins. The test plays the operator: it
 * answers each dialog, moving the tracer tower when a dialog asks for it (the OK/cancel ones).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMachineBluetoothDevice.class, ShadowMachineBluetoothSocket.class})
public class MachineOverBluetoothTest {

    // The same number goes to DecodeDataInput, CutDataInput and getKeyData, so the decodes read
    // the key the same way the cut was built.
    private static final int CARD = 500;

    // Built once per test in setUp and shared by connect, the calibration factories and the
    // Operator's dialog lookups.
    private MainActivity activity;
    private MainContext main;

    // StandIns.start() runs before the activity is built because MainContext.getInstance(activity)
    // builds the services, and they must find StandIns already running.
    @Before
    public void setUp() throws Exception {
        StandIns.start();
        // The permissions are granted on the application before any Bluetooth call, so connect's
        // discovery and pairing run with them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        activity = Robolectric.buildActivity(MainActivity.class).get();
        // getInstance caches the context in the static field mainContext, so every later
        // getInstance call in the test returns this one.
        main = MainContext.getInstance(activity);
        // connect registers the machine with linkTool to the signed-in user, so sign-in has to
        // come before any connect call.
        main.getMainServices().getUserService().signin(KctTestApp.demoUser(), false);
    }

    // Without this reset the next test's getInstance would return the previous test's context,
    // with its services, connection and signed-in user.
    @After
    public void tearDown() throws Exception {
        Field instance = MainContext.class.getDeclaredField("mainContext");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    // The order matters. The decode on an empty jaw runs first, then a blank is clamped, cut and
    // decoded. A history of exactly one cut and one decode therefore also shows that the failed
    // decode left no record.
    @Test
    public void cutKeyIsDecodedBackAndBothGoInTheKeyHistory() throws Exception {
        // A classic-Bluetooth M1000 with its own serial and address. connect expects its
        // discovered bean to have type BT.
        BluetoothMachine machine = BluetoothMachine.classic(MachineBoard.Model.M1000, "90000010001", "00:11:22:33:44:55");
        MachineContext context = connect(machine, RemoteDeviceConnectionType.BT, "994_gymkana");
        MachineRemote remote = context.getMachineRemote();
        // connect enabled the advanced log setting, so the remote has a log file by now, and the
        // test checks that the text "%99" appears in it.
        assertTrue(new String(Files.readAllBytes(Paths.get(remote.getLogFilePath()))).contains("%99"));

        // nothing in the jaw: the probes touch nothing, the decode fails and nothing is recorded
        Ending empty = new Ending();
        DecodeOperationFactory.create(main, remote, empty).decode(new DecodeOperationInput(new DecodeDataInput(CARD, null)));
        // await keeps pumping the looper and answering dialogs until onEnd delivers the
        // operation's return.
        assertEquals(SdkwReturnType.ERROR_UNABLE_TO_LOCATE_KEY, empty.await(machine).getSdkwReturnType());

        // Only from here on is there a blank in the jaw for the cut to work on.
        machine.getBoard().clampBlank();
        Ending cut = new Ending();
        // The key data comes from the CAD service for CARD with "400,400" and the M1000StdClean
        // variant. The cut is asked for bittings "21345", which the later decode must read back.
        CutOperationFactory.create(main, remote, cut).cut(new CutOperationInput(new CutParametersInput(),
                new CutDataInput(CARD, KeyDataFactory.create(context.getServices().getCadService()
                        .getKeyData(CARD, "400,400", SdkwMachineVariant.M1000StdClean)), "21345")));
        assertEquals(SdkwReturnType.OK, cut.await(machine).getSdkwReturnType());
        // The position is KEY_SHOULDER_X + 6.0 + 4 × 3.8 = KEY_SHOULDER_X + 21.2. The board must
        // report a blade height of 5.6 there, give or take 0.01.
        assertEquals(5.6, machine.getBoard().bladeHeight(0, MachineBoard.KEY_SHOULDER_X + 6.0 + 4 * 3.8), 0.01);

        Ending decode = new Ending();
        DecodeOperationFactory.create(main, remote, decode).decode(new DecodeOperationInput(new DecodeDataInput(CARD, null)));
        SdkwReturn decoded = decode.await(machine);
        assertEquals(SdkwReturnType.OK, decoded.getSdkwReturnType());
        // The decode returns the bittings as its data, so this round-trips the "21345" given to
        // the cut.
        assertEquals("21345", decoded.getData());

        // The history reads run on a separate thread through inBackground, and each is limited to
        // 30 seconds.
        List<KeyHistoryBean> cuts = inBackground(() -> main.getMainServices().getKeyHistoryService().getHistory(KeyHistoryType.KEY_CUT));
        List<KeyHistoryBean> decodes = inBackground(() -> main.getMainServices().getKeyHistoryService().getHistory(KeyHistoryType.KEY_DECODE));
        // Exactly one entry each: the cut and the successful decode. The earlier
        // ERROR_UNABLE_TO_LOCATE_KEY decode added nothing.
        assertEquals(1, cuts.size());
        assertEquals("21345", cuts.get(0).getBittings());
        assertEquals(1, decodes.size());
        assertEquals("21345", decodes.get(0).getBittings());
    }

    @Test
    public void tracerCalibrationSavesTheToolZerosItMeasures() throws Exception {
        // A BLE M1001 with its own serial and address. connect expects BT_BLE for it.
        BluetoothMachine machine = BluetoothMachine.ble(MachineBoard.Model.M1001, "90000010003", "00:11:22:33:44:66");
        // The assertions below pair these values with the saved properties: 2.45 becomes
        // calTracerZero_z and 0.95 becomes calCutterZero_z.
        machine.getBoard().setToolOffsets(2.45, 0.95);
        MachineContext context = connect(machine, RemoteDeviceConnectionType.BT_BLE, "messenger");

        Ending calibration = new Ending();
        // Unlike the cut and decode factories, the calibration factory takes the activity rather
        // than the MainContext.
        CalibrateOperationFactory.create(activity, context.getMachineRemote(), calibration).calibrateCutterTracer("LQ");
        assertEquals(SdkwReturnType.OK, calibration.await(machine).getSdkwReturnType());

        // This reads back what the calibration persisted for this remote, through the application
        // context, rather than what the board holds.
        RCStatus saved = RcHardwareSetPersistenceManagerAndroidFactory.create(activity.getApplicationContext(), context.getMachineRemote()).load();
        assertEquals("2.45", saved.getProperty(RCStatusProperty.calTracerZero_z));
        assertEquals("0.95", saved.getProperty(RCStatusProperty.calCutterZero_z));
    }

    @Test
    public void tracerTowerSetupMeasuresNoToolZero() throws Exception {
        // Same machine and offsets as the calibration test, so the only difference is which
        // calibration entry point runs.
        BluetoothMachine machine = BluetoothMachine.ble(MachineBoard.Model.M1001, "90000010003", "00:11:22:33:44:66");
        machine.getBoard().setToolOffsets(2.45, 0.95);
        MachineContext context = connect(machine, RemoteDeviceConnectionType.BT_BLE, "messenger");

        Ending setup = new Ending();
        CalibrateOperationFactory.create(activity, context.getMachineRemote(), setup).tracerTowerSetup("LQ");
        // The return is not checked. The test waits only until onEnd fires, then looks at what was
        // saved.
        setup.await(machine);
        RCStatus saved = RcHardwareSetPersistenceManagerAndroidFactory.create(activity.getApplicationContext(), context.getMachineRemote()).load();
        // If the setup had measured the cutter zero, it would have stored the board's 0.95. Any
        // other stored value, or none, passes.
        assertNotEquals("0.95", saved.getProperty(RCStatusProperty.calCutterZero_z));
    }

    @Test
    public void machineInputsFollowTheBoard() throws Exception {
        BluetoothMachine machine = BluetoothMachine.classic(MachineBoard.Model.M1000, "90000010002", "00:11:22:33:44:77");
        MachineContext context = connect(machine, RemoteDeviceConnectionType.BT, "994_gymkana");
        // The inputs object is made once and queried again after the board changes, so each call
        // reads the board's current state.
        DeviceInputs inputs = DeviceInputsFactory.create(context.getMachineRemote());

        // homed at connection, shield closed, tracer tower in
        assertTrue(inputs.isXHomingActivated());
        assertFalse(inputs.isShieldOpen());
        assertFalse(inputs.isTracerTowerOut());
        // With the shield closed, the status reports no emergency.
        assertFalse(DeviceStatusFactory.create(context.getMachineRemote()).isEmergency());
        // Changing the board's state alone is enough: the asserts right after show the inputs
        // follow it with no reconnect.
        machine.getBoard().setShieldOpen(true);
        machine.getBoard().setTracerOut(true);
        assertTrue(inputs.isShieldOpen());
        assertTrue(inputs.isTracerTowerOut());
        // the tracer out touches nothing: the probe input stays off
        assertFalse(inputs.isElectricProbeActive());
        // the status calls an open shield an emergency
        assertTrue(DeviceStatusFactory.create(context.getMachineRemote()).isEmergency());
    }

    @Test
    public void bluetoothDisconnectDropsTheMachinesLink() throws Exception {
        BluetoothMachine machine = BluetoothMachine.ble(MachineBoard.Model.M1001, "90000010003", "00:11:22:33:44:66");
        MachineContext context = connect(machine, RemoteDeviceConnectionType.BT_BLE, "messenger");
        // The disconnect goes through the app's BluetoothService using the simulated machine's
        // device. The remote then has to report itself unconnected.
        main.getServices().getBluetoothService().disconnect(machine.getDevice());
        assertFalse(context.getMachineRemote().isConnected());
    }

    @Test
    public void mockMachineGetsFixedInputsAndEndsItsCalibration() throws Exception {
        RemoteDeviceBean mock = null;
        // Every mock device is scanned and the last BT_MOCK bean wins. If none matches, mock stays
        // null.
        for (RemoteDeviceBean bean : RemoteDeviceMockBuilder.buildMockDevices(main, main)) {
            if (bean.getConnectionType() == RemoteDeviceConnectionType.BT_MOCK) {
                mock = bean;
            }
        }
        // No BluetoothMachine goes to connect here, so the Operator answers dialogs without moving
        // any tracer tower.
        MachineContext context = connect(mock, "994_gymkana", null);

        assertFalse(DeviceInputsFactory.create(context.getMachineRemote()).isShieldOpen());
        assertFalse(DeviceStatusFactory.create(context.getMachineRemote()).isEmergency());

        Ending calibration = new Ending();
        CalibrateOperationFactory.create(activity, context.getMachineRemote(), calibration).adjustTracer("LU");
        // await(null) behaves the same way: dialogs are clicked through without touching a board.
        assertEquals(SdkwReturnType.OK, calibration.await(null).getSdkwReturnType());
    }

    @Test
    public void cutSpindleCheckWaitsItsTimeoutInSeconds() throws Exception {
        // a board out of emergency whose spindle is up to speed on the third reading, within the
        // element's timeout of one second
        Actuator board = new Actuator() {
            @Override
            public boolean isOpen() {
                return true;
            }

            @Override
            public ActuatorReturn open() {
                return ActuatorReturn.createOk();
            }

            @Override
            public ActuatorReturn tx(String command) {
                return ActuatorReturn.createOk("D0$");
            }

            @Override
            public ActuatorReturn close() {
                return ActuatorReturn.createOk();
            }
        };
        AtomicInteger readings = new AtomicInteger();
        // The user-request callback answers YES_OR_OK to every prompt, and the last constructor
        // argument is null.
        CheckSpindleRotationProcessor check = new CheckSpindleRotationProcessor(ShM1000Commands.getInstance(), board,
                (type, message, data) -> SdkwUserRequestReturn.YES_OR_OK, null) {
            @Override
            protected boolean resetSpindleStartFault() {
                return true;
            }

            @Override
            protected boolean isSpindleFaultActive() {
                return false;
            }

            @Override
            protected int limitSpindleRpm(int nominalRpm) {
                return nominalRpm;
            }

            @Override
            protected int readCurrentSpindleSpeed() {
                // Readings 1 and 2 give 0 and reading 3 gives 10000. An OK therefore shows the
                // check kept polling past the zero readings before its timeout ran out.
                return readings.incrementAndGet() < 3 ? 0 : 10000;
            }

            @Override
            protected void restartSpindle() {
            }

            @Override
            protected void recoverMachineError() {
            }
        };
        // The element's properties are keyed by the RCElementProperty names as strings and hold
        // string values. Here the timeout is "1", the nominal speed 10000 and the allowed error 10
        // percent.
        Map<String, String> properties = new HashMap<>();
        properties.put(RCElementType.RCElementProperty.timeout.name(), "1");
        properties.put(RCElementType.RCElementProperty.nominalRpm.name(), "10000");
        properties.put(RCElementType.RCElementProperty.maxPercentError.name(), "10");
        assertEquals(SdkwReturnType.OK, check.processElement(
                new RCElement(1, RCElementType.CamRequestCheckSpindleRotation, properties)).getReturnType());
    }

    // ---- the app's own connection steps: discovery, pairing, registration, connection manager --

    private MachineContext connect(BluetoothMachine machine, RemoteDeviceConnectionType type, String model) throws Exception {
        BluetoothService bluetooth = main.getServices().getBluetoothService();
        // Discovery has to be started before the machine is announced. The looper is then idled so
        // the app handles the announcement before the discovered list is read.
        bluetooth.startDiscovery();
        BluetoothMachine.announce(activity, machine);
        shadowOf(Looper.getMainLooper()).idle();
        RemoteDeviceBean found = null;
        // Devices are matched on the board's Bluetooth name, and the last match wins.
        for (RemoteDeviceBean bean : bluetooth.getAllDiscoveredDevices()) {
            if (bean.getName().equals(machine.getBoard().getBluetoothName())) {
                found = bean;
            }
        }
        assertNotNull(found);
        // The connection type comes from how the machine was built: classic gives BT, ble gives
        // BT_BLE.
        assertEquals(type, found.getConnectionType());
        assertTrue(bluetooth.pairDevice(found));
        assertTrue(bluetooth.isPaired(found));
        return connect(found, model, machine);
    }

    /**
     * Registers the machine to the signed-in user, then runs the connection manager's steps as the
     * app's connection task does, up to the connection (the news and version checks after it are
     * left out).
     */
    private MachineContext connect(RemoteDeviceBean found, String model, BluetoothMachine machine) throws Exception {
        // The tool carries the model name given by the test and the serial of the discovered bean.
        // linkTool must accept it before the connection manager runs.
        Tool tool = new Tool(model);
        tool.setSerial(found.getSerialNumber());
        assertEquals(UserResponseType.OK, main.getServices().getProfileToolService().linkTool(tool).getResponseType());
        ParamService params = main.getServices().getParamService();
        // Advanced logging is switched on before connecting. The cut test later reads the file at
        // remote.getLogFilePath().
        ParamBoolean advancedLog = params.getParameterBoolean(KdtParamKey.settingsEnableAdvancedlog);
        advancedLog.setValue(true);
        params.saveParameter(advancedLog);

        RemoteDeviceConnectionManager manager = RemoteDeviceConnectionManagerFactory.create(main, found, false);
        // Each step runs only when the one before returned OK, so the first non-OK return comes
        // back and fails the assertion. The steps run on a worker thread while the Operator
        // answers any dialog they show.
        KDTReturn connected = new Operator(machine).run(() -> {
            KDTReturn step = manager.checkBeforeConnect();
            if (step.getSdkwReturnType() == SdkwReturnType.OK) {
                step = manager.prepareBeforeConnect();
            }
            if (step.getSdkwReturnType() == SdkwReturnType.OK) {
                step = manager.prepareContextBeforeConnect();
            }
            if (step.getSdkwReturnType() == SdkwReturnType.OK) {
                step = manager.connect();
            }
            return step;
        });
        assertEquals(SdkwReturnType.OK, connected.getSdkwReturnType());
        // After a successful connect, the MainContext holds the machine context this returns.
        return main.getCurrentMachineContext();
    }

    private static <T> T inBackground(Callable<T> work) throws Exception {
        // A fresh single-thread executor is used for each call. get fails with a TimeoutException
        // after 30 seconds, and shutdownNow interrupts any work still running.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(work).get(30, TimeUnit.SECONDS);
        } finally {
            executor.shutdownNow();
        }
    }

    /**
     * The person at the machine: while work goes on in the background, runs the main looper and
     * answers each dialog shown. An OK/cancel dialog asks for the tracer tower to be moved, so it
     * is moved before confirming; other dialogs are acknowledged.
     */
    private static final class Operator {
        /**
         * This is null for the mock machine, and then dialogs are confirmed without moving the
         * tracer.
         */
        private final BluetoothMachine machine;

        Operator(BluetoothMachine machine) {
            this.machine = machine;
        }

        <T> T run(Callable<T> work) throws Exception {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            try {
                // result.get() passes on any exception thrown by the work, wrapped in an
                // ExecutionException, once attend sees it done.
                Future<T> result = executor.submit(work);
                attend(result::isDone);
                return result.get();
            } finally {
                executor.shutdownNow();
            }
        }

        void attend(BooleanSupplier done) throws InterruptedException {
            // The wait is capped at 90 seconds, after which the "still running" assertion fails
            // the test.
            long deadline = System.currentTimeMillis() + 90000;
            while (!done.getAsBoolean()) {
                assertTrue("still running", System.currentTimeMillis() < deadline);
                // Dialogs and callbacks posted to the main looper run only when the test idles it,
                // so this runs on each pass.
                shadowOf(Looper.getMainLooper()).idle();
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    // A ProgressDialog is an AlertDialog too, so it is excluded here and left
                    // open. Dialogs already dismissed are also skipped.
                    if (dialog.isShowing() && dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog)) {
                        // Only dialogs that have a confirmButton count as OK/cancel ones. For
                        // those the tracer is flipped to the other position before the click: out
                        // becomes in, and in becomes out.
                        View confirm = dialog.findViewById(R.id.confirmButton);
                        if (confirm != null) {
                            if (machine != null) {
                                machine.getBoard().setTracerOut(!machine.getBoard().isTracerOut());
                            }
                            confirm.performClick();
                        } else {
                            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                        }
                    }
                }
                // A short pause between passes gives the worker thread time to move on.
                Thread.sleep(20);
            }
            // A last idle runs anything posted just as the work finished, before the caller reads
            // the result.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The end of an operation, as its listener hears it. */
    private static final class Ending implements MachineCutOperationListener {
        /**
         * The listener may write this from another thread while attend polls it on the test
         * thread, so it is volatile.
         */
        private volatile SdkwReturn result;

        SdkwReturn await(BluetoothMachine machine) throws InterruptedException {
            // attend stops as soon as onEnd has set a result. Until then the result is null.
            new Operator(machine).attend(() -> result != null);
            return result;
        }

        @Override
        public void onSetup() {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onEnd(MachineOperationEvent event) {
            // onEnd is the only callback whose data is kept. The setup, start and copy-count calls
            // are ignored.
            result = event.getSdkwReturn();
        }

        @Override
        public void onUpdateCutCopies(int cutCopiesDone, int todo) {
        }
    }
}
