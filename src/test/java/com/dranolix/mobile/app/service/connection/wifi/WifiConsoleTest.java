/*
 * Runs the app's Wi-Fi machine connection from start to end against a console that StandInConsole
 * starts in the same JVM. connectUpTo launches the app, fakes a joined Wi-Fi network through
 * Robolectric shadows, signs in, saves a Wi-Fi RemoteDeviceBean and runs the manager's three
 * checks before connecting. connect then calls manager.connect and returns the current
 * MachineContext. Blocking calls go through inBackground while the main looper is idled, and
 * operation results come back through listener and await. The @After method disconnects whatever
 * machine is current.
 */
package com.dranolix.mobile.app.service.connection.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.DhcpInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.dranolix.KLRemote.common.KLRemoteChannelClientBase;
import com.dranolix.KLRemote.common.KLRemoteChannelServerBase;
import com.dranolix.KLRemote.common.KLRemoteRequest;
import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.key.KeyDataFactory;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionManager;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionManagerFactory;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.machine.impl.MachineRemoteSdkw;
import com.dranolix.mobile.app.operation.MachineOperationListener;
import com.dranolix.mobile.app.operation.calibration.impl.CalibrateOperationFactory;
import com.dranolix.mobile.app.operation.cut.CutDataInput;
import com.dranolix.mobile.app.operation.cut.CutOperationInput;
import com.dranolix.mobile.app.operation.cut.MachineCutOperationListener;
import com.dranolix.mobile.app.operation.cut.impl.CutOperationFactory;
import com.dranolix.mobile.app.operation.decode.DecodeDataInput;
import com.dranolix.mobile.app.operation.decode.DecodeOperationInput;
import com.dranolix.mobile.app.operation.decode.impl.DecodeOperationFactory;
import com.dranolix.mobile.app.params.IParamKey;
import com.dranolix.mobile.app.params.KdtParamKey;
import com.dranolix.mobile.app.params.Param;
import com.dranolix.mobile.app.params.ParamDouble;
import com.dranolix.mobile.app.service.user.UserResponseType;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;
import com.dranolix.remote.service.cam.CamServiceUtil;
import com.dranolix.sdkw.SdkwKeyData;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.cad.svc.KeyDataReturn;

import java.net.InetAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.xmlrpc.server.XmlRpcHandlerMapping;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import standin.console.StandInConsole;
import start.AppHost;
import start.ShadowPing;

/**
 * The M007 console over Wi-Fi: the app adds the stand-in console as a user adds a Wi-Fi machine,
 * connects through its connection manager, and runs search, key data, decode, cut, calibration
 * and a parameter change over the KLRemote link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPing.class, qualifiers = AppHost.TABLET)
public class WifiConsoleTest {

    /**
     * The access point name. It also serves as the device name and the SSID; joinConsoleNetwork
     * reports it inside quotes.
     */
    public static final String SSID = "M007-C0070001";

    /**
     * Set by connectUpTo. connect and aConsoleOfAnotherVariantIsNotSupported then call connect on
     * it themselves.
     */
    private RemoteDeviceConnectionManager manager;

    @After
    public void disconnect() {
        // The current machine is kept on MainContext.getInstance() beyond the test. It is null
        // when a test failed before connecting.
        MachineContext machine = MainContext.getInstance().getCurrentMachineContext();
        if (machine != null) {
            machine.disconnect();
        }
    }

    @Test
    public void searchDecodeCutCalibrateAndParameterRunOnTheConsole() throws Exception {
        // connect has already asserted an OK connection, so the current machine context is the
        // console's.
        MachineContext machine = connect(SdkwMachineVariant.M007StdClean);
        // The cast gives access to getClient(), which is used after the cut to read the bittings
        // the client holds.
        MachineRemoteSdkw remote = (MachineRemoteSdkw) machine.getMachineRemote();

        // search on the console database
        SerialNumberFilter filter = new SerialNumberFilter();
        // Alias 7002 matches exactly one series on the console, and its card instance id is 1002.
        filter.setSerialNumberAlias(7002);
        List<SerialNumberResultSDO> found = machine.getServices().getDataService().getAllSerialNumber(filter);
        assertEquals(1, found.size());
        assertEquals(1002, found.get(0).getCardInstanceId());

        // key data with the bittings set
        KeyDataReturn keyData = machine.getServices().getCadService().setBittings(1001, "12341", "false", SdkwMachineVariant.M007StdClean);
        // The first axis of the card. The bittings 12341 have five digits, so the axis has five
        // spaces, and index 3 holds the fourth digit, '4'.
        List<SdkwKeyData.SdkwKeyDataSpace> spaces = keyData.getKeyDataKey().getDataCard().getDataAxisList().get(0).getDataSpacesList();
        assertEquals(5, spaces.size());
        assertEquals('4', spaces.get(3).getCurrentDepth().getSymbol().charValue());

        // decode: ends when the console's PROGRAM_COMPLETED reaches the app
        AtomicReference<SdkwReturn> decoded = new AtomicReference<>();
        // The decode ends asynchronously. The listener stores the SdkwReturn passed to onEnd, and
        // await idles the main looper until that value is set.
        DecodeOperationFactory.create(MainContext.getInstance(), remote, listener(decoded))
                .decode(new DecodeOperationInput(new DecodeDataInput(1001, null)));
        await(decoded);
        assertEquals(SdkwReturnType.OK, decoded.get().getSdkwReturnType());
        assertEquals("31242", decoded.get().getData());

        // cut of the decoded key with new bittings
        AtomicReference<SdkwReturn> cut = new AtomicReference<>();
        // KeyDataFactory wraps the key data returned by setBittings. The cut asks for 43214
        // instead of the 12341 that built it.
        CutOperationFactory.create(MainContext.getInstance(), remote, listener(cut)).cut(new CutOperationInput(null,
                new CutDataInput(1001, KeyDataFactory.create(keyData), "43214")));
        await(cut);
        assertEquals(SdkwReturnType.OK, cut.get().getSdkwReturnType());
        // After the cut, the remote's client holds the bittings that were sent, 43214.
        assertEquals("43214", remote.getClient().getBittings());

        // calibration request: the console answers with its completion request, which the user confirms
        SdkwReturn calibration = inBackground(() -> CalibrateOperationFactory.create(machine.getContext(), remote,
                listener(new AtomicReference<>())).calibrateJaw("J1"));
        // The calibration call returns OK before the console's completion request has been
        // handled.
        assertEquals(SdkwReturnType.OK, calibration.getSdkwReturnType());
        // The completion request shows an AlertDialog on the main thread, and awaitDialog polls
        // until it is showing.
        AlertDialog completed = awaitDialog();
        // Clicking the positive button confirms the completion. Idling the looper lets the click
        // be handled before isShowing is checked.
        completed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(completed.isShowing());

        // a console parameter changed by the app and read back from the console
        ParamDouble speed = new ParamDouble();
        // The ratio is set as the double 0.8 and read back as the string "0.8", which shows the
        // value went to the console and back.
        speed.setKey(KdtParamKey.machineSilentModeSpeedRatio);
        speed.setValue(0.8);
        remote.setMachineParam(speed);
        List<Param> read = remote.getMachineParams(Collections.<IParamKey>singletonList(KdtParamKey.machineSilentModeSpeedRatio));
        assertEquals("0.8", read.get(0).getStringValue());
    }

    @Test
    public void decodeWithTheWifiLinkDownEndsInConnectionTimeout() throws Exception {
        MachineContext machine = connect(SdkwMachineVariant.M007StdClean);
        // withTheWifiLinkDown swaps the WifiInfo only while the operation runs, so the connect
        // above still saw the joined network.
        SdkwReturn decoded = withTheWifiLinkDown(listener -> DecodeOperationFactory.create(MainContext.getInstance(),
                machine.getMachineRemote(), listener).decode(new DecodeOperationInput(new DecodeDataInput(1001, null))));
        assertEquals(SdkwReturnType.CONNECTION_TIMEOUT, decoded.getSdkwReturnType());
    }

    @Test
    public void cutWithTheWifiLinkDownEndsInConnectionTimeout() throws Exception {
        MachineContext machine = connect(SdkwMachineVariant.M007StdClean);
        // The key data is fetched while the Wi-Fi info still reports the joined network.
        KeyDataReturn keyData = machine.getServices().getCadService().setBittings(1001, "12341", "false", SdkwMachineVariant.M007StdClean);
        SdkwReturn cut = withTheWifiLinkDown(listener -> CutOperationFactory.create(MainContext.getInstance(),
                machine.getMachineRemote(), listener).cut(new CutOperationInput(null,
                new CutDataInput(1001, KeyDataFactory.create(keyData), "43214"))));
        assertEquals(SdkwReturnType.CONNECTION_TIMEOUT, cut.getSdkwReturnType());
    }

    @Test
    public void wrongBittingsAreRefused() throws Exception {
        MachineContext machine = connect(SdkwMachineVariant.M007StdClean);

        // The other arguments match a cut of key 1001 on console C0070001 as in the tests above,
        // so the refusal turns only on the bittings string 1239.
        SdkwReturn cut = machine.getServices().getCamService().cut(CamServiceUtil.createInputDataForCut(
                "C0070001", null, 1001, "1239", null, 100, 100, "en"));
        assertEquals(SdkwReturnType.ERROR_WRONG_BITTINGS_STRING, cut.getSdkwReturnType());
    }

    @Test
    public void aReplyOfAClassThatIsNoConsoleMessageIsNotRead() throws Exception {
        // A bare server on port 4447, with no console behind it, lets the test decide what each
        // command returns.
        KLRemoteChannelServerBase server = new KLRemoteChannelServerBase() {
            @Override
            protected XmlRpcHandlerMapping createHandler() {
                // The test connection gets OK so connect succeeds. Every other command gets a URI,
                // an object that is no console reply.
                return name -> request -> KLRemoteChannelClientBase.CMD_TESTCONNECTION.equals(name)
                        ? SdkwReturnType.OK : URI.create("http://127.0.0.1/");
            }
        };
        assertTrue(server.startServer(4447));
        try {
            KLRemoteChannelClientBase client = new KLRemoteChannelClientBase();
            assertTrue(client.connect("127.0.0.1", 4447));
            // getVersion gets the URI back, and the client reports GENERIC_ERROR instead of a
            // result.
            assertEquals(SdkwReturnType.GENERIC_ERROR, client.execute(new KLRemoteRequest("getVersion", new String[0])));
        } finally {
            // Stopping in finally frees port 4447 even when an assert fails.
            server.stopServer();
        }
    }

    @Test
    public void aConsoleOfAnotherVariantIsNotSupported() throws Exception {
        // The device is saved as another variant. connectUpTo still asserts OK for all three
        // checks, so only connect refuses it.
        connectUpTo(SdkwMachineVariant.M1001StdClean);
        assertEquals(SdkwReturnType.ERROR_MACHINE_NOT_SUPPORTED, inBackground(manager::connect).getSdkwReturnType());
    }

    /** Adds the console as DeviceEditSettings adds a Wi-Fi machine and connects to it. */
    private MachineContext connect(SdkwMachineVariant variant) throws Exception {
        connectUpTo(variant);
        // manager.connect runs off the main thread, like the other manager steps.
        assertEquals(SdkwReturnType.OK, inBackground(manager::connect).getSdkwReturnType());
        return MainContext.getInstance().getCurrentMachineContext();
    }

    private void connectUpTo(SdkwMachineVariant variant) throws Exception {
        // start(0) returns the port the console listens on, and that port is stored in the bean
        // below.
        int port = StandInConsole.start(0);
        AppHost.launch();
        // Idling runs the main-thread work queued by the launch before the network is faked and
        // the user signs in.
        shadowOf(Looper.getMainLooper()).idle();
        joinConsoleNetwork();
        // Sign-in runs through inBackground and must give OK before the device is added.
        assertEquals(UserResponseType.OK, inBackground(() -> MainContext.getInstance().getServices().getUserService()
                .signin(new UserBean("demo@standin.example", "Demo-pass-1", false), false)).getResponseType());

        RemoteDeviceBean bean = new RemoteDeviceBean(RemoteDeviceConnectionType.WIFI);
        bean.setName(SSID);
        bean.setIpAddress("127.0.0.1");
        bean.setPort(port);
        bean.setSerialNumber("C0070001");
        // The variant is saved by enum name, so a different variant here is what
        // aConsoleOfAnotherVariantIsNotSupported changes.
        bean.setMachineVariant(variant.name());
        bean.setWifiSsid(SSID);
        bean.setWifiPassword("C0070001");
        bean.setDetected(false);
        // The bean is saved to the configuration before a connection manager is made for it.
        MainContext.getInstance().getServices().getConfigurationService().addRemoteDeviceAndSave(bean);

        // the steps of the app's BackgroundDeviceConnectionTask, off the main thread as there
        manager = RemoteDeviceConnectionManagerFactory.create(MainContext.getInstance(), bean, false);
        // The three steps run in this order and each must return OK. connect is left to the
        // caller, so a test can check its result.
        assertEquals(SdkwReturnType.OK, inBackground(manager::checkBeforeConnect).getSdkwReturnType());
        assertEquals(SdkwReturnType.OK, inBackground(manager::prepareBeforeConnect).getSdkwReturnType());
        assertEquals(SdkwReturnType.OK, inBackground(manager::prepareContextBeforeConnect).getSdkwReturnType());
    }

    /** The phone is on the console's access point, with this machine's loopback address. */
    public static void joinConsoleNetwork() throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        ShadowWifiInfo wifi = shadowOf(info);
        // WifiInfo reports an SSID inside double quotes, as Android does for UTF-8 names.
        wifi.setSSID("\"" + SSID + "\"");
        // The COMPLETED state together with a network id makes the association look finished.
        wifi.setSupplicantState(SupplicantState.COMPLETED);
        wifi.setNetworkId(1);
        wifi.setInetAddress(InetAddress.getByName("127.0.0.1"));
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // This sets the manager the application context gives. setAppWifiInfo reaches the one the
        // app's Wi-Fi service holds instead.
        shadowOf(wifiManager).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007f;
        shadowOf(wifiManager).setDhcpInfo(dhcp);
    }

    /** Starts an operation while the app's Wi-Fi link is down and gives what it ends with. */
    private static SdkwReturn withTheWifiLinkDown(java.util.function.Consumer<MachineCutOperationListener> start) throws Exception {
        AtomicReference<SdkwReturn> end = new AtomicReference<>();
        // A new WifiInfo carries none of the joined network's settings. The joined one is kept so
        // it can be restored.
        WifiInfo joined = setAppWifiInfo(ShadowWifiInfo.newInstance());
        try {
            start.accept(listener(end));
            await(end);
        } finally {
            // Restoring in finally brings the link back for the @After disconnect even when await
            // fails.
            setAppWifiInfo(joined);
        }
        return end.get();
    }

    /**
     * Sets the connection the Wi-Fi manager held by the app's Wi-Fi service reports (that manager
     * may come from an earlier test of this JVM) and returns the one it reported before.
     */
    private static WifiInfo setAppWifiInfo(WifiInfo info) throws Exception {
        // The field is read by reflection, since the manager the app's Wi-Fi service uses is held
        // in a private field of WifiBaseService.
        java.lang.reflect.Field field = com.dranolix.mobile.app.service.connection.wifi.impl.WifiBaseService.class.getDeclaredField("wifiManager");
        field.setAccessible(true);
        WifiManager wifiManager = (WifiManager) field.get(MainContext.getInstance().getServices().getWifiService());
        // The info reported before the change is returned, so the caller can put it back.
        WifiInfo before = wifiManager.getConnectionInfo();
        shadowOf(wifiManager).setConnectionInfo(info);
        return before;
    }

    /** Runs work on a thread of its own while the main looper runs, as the app's background tasks do. */
    private static <T> T inBackground(Callable<T> work) throws Exception {
        // FutureTask keeps the result or the exception, and task.get() rethrows a failure wrapped
        // in ExecutionException.
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        // The main looper is idled on every pass so work the background thread posts to the main
        // thread runs. Without this, a call waiting on the main thread would never finish.
        while (!task.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return task.get();
    }

    private static MachineCutOperationListener listener(final AtomicReference<SdkwReturn> end) {
        return new MachineCutOperationListener() {
            @Override
            public void onSetup() {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onEnd(MachineOperationListener.MachineOperationEvent event) {
                // Only onEnd records anything. The other callbacks are left empty.
                end.set(event.getSdkwReturn());
            }

            @Override
            public void onUpdateCutCopies(int cutCopiesDone, int todo) {
            }
        };
    }

    private static void await(AtomicReference<SdkwReturn> end) throws InterruptedException {
        // 200 passes of 50 ms give an operation about 10 seconds to end. Each pass idles the main
        // looper so work posted to it runs.
        for (int i = 0; i < 200 && end.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull("operation did not end", end.get());
    }

    private static AlertDialog awaitDialog() throws InterruptedException {
        // Uses the same budget of about 10 seconds as await. A dialog counts only once it is
        // showing, since the latest one could be closed.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                return dialog;
            }
            Thread.sleep(50);
        }
        fail("no completion request reached the app");
        // fail throws, so this return only satisfies the declared result type.
        return null;
    }
}
