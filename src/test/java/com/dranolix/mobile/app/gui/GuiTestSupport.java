package com.dranolix.mobile.app.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dranolix.mobile.app.AppNotificationService;
import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionManager;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionManagerFactory;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.device.mock.RemoteDeviceMockBuilder;
import com.dranolix.mobile.app.gui.search.keydata.BackgroundGetKeyDataBySerialNumberTask;
import com.dranolix.mobile.app.gui.search.serial.wizard.stepfragment.SerialNumberSearchFragment;
import com.dranolix.mobile.app.service.MachineServices;
import com.dranolix.mobile.app.service.connection.bluetooth.BluetoothService;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;
import com.dranolix.remote.service.data.impl.DataWsServiceBase;
import com.dranolix.remote.service.data.impl.DataWsServiceClient;
import com.dranolix.sdkw.SdkwReturnType;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import standin.machine.BluetoothMachine;
import standin.machine.MachineBoard;
import start.AppHost;

/**
 * The app as a user drives it: MainActivity started on the stand-ins, screens opened through its
 * drawer, bottom bar and buttons, the main looper run while the app's background tasks work.
 */
final class GuiTestSupport {

    static final String DEMO_EMAIL = "demo@standin.example";
    static final String DEMO_PASSWORD = "Demo-pass-1";

    private static ActivityController<MainActivity> controller;

    private GuiTestSupport() {
    }

    /** Starts the app as AppHost does and waits out the splash: the login screen is showing. */
    static MainActivity start() throws Exception {
        return start(null);
    }

    /** Starts the app with the intent another app or the share sheet hands it. */
    static MainActivity start(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A phone binds the app's notification service when it is asked to; Robolectric binds
        // only the service it is given.
        AppNotificationService service = Robolectric.setupService(AppNotificationService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AppNotificationService.class), service.onBind(null));
        controller = AppHost.launch(intent);
        run(60);
        return controller.get();
    }

    /**
     * Closes the app, which stops the screens' polling tasks (they share AsyncTask's one serial
     * executor with the next test). MainContext keeps the app in a static field: each test starts
     * it afresh.
     */
    static void stop() throws Exception {
        controller.pause().stop().destroy();
        run(10);
        Field instance = MainContext.class.getDeclaredField("mainContext");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Runs the main looper for steps tenths of a second, letting background tasks finish. */
    static void run(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The screen the navigation graph shows. */
    static Fragment screen(MainActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Signs in from the login screen with the stand-in's demo account. */
    static void login(MainActivity activity) throws InterruptedException {
        View login = screen(activity).requireView();
        ((TextView) login.findViewById(R.id.user_mail)).setText(DEMO_EMAIL);
        ((TextView) login.findViewById(R.id.user_password)).setText(DEMO_PASSWORD);
        login.findViewById(R.id.login_button).performClick();
        run(80);
    }

    /** Taps an item of the left drawer. */
    static void drawer(MainActivity activity, int itemId) throws InterruptedException {
        NavigationView drawer = activity.findViewById(R.id.left_menu);
        drawer.getMenu().performIdentifierAction(itemId, 0);
        run(40);
    }

    /**
     * Links the machine to the signed-in user and runs the connection manager's steps as the
     * app's connection task does.
     */
    static void connect(RemoteDeviceBean device, String model) throws Exception {
        MainContext main = MainContext.getInstance();
        Tool tool = new Tool(model);
        tool.setSerial(device.getSerialNumber());
        main.getServices().getProfileToolService().linkTool(tool);
        RemoteDeviceConnectionManager manager = RemoteDeviceConnectionManagerFactory.create(main, device, false);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            Future<KDTReturn> connected = executor.submit(() -> {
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
            while (!connected.isDone()) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(SdkwReturnType.OK, connected.get().getSdkwReturnType());
        } finally {
            executor.shutdownNow();
        }
    }

    /** Connects the app's mock M1001: the one machine whose search menu holds the advanced search. */
    static void connectMockM1001() throws Exception {
        MainContext main = MainContext.getInstance();
        for (RemoteDeviceBean bean : RemoteDeviceMockBuilder.buildMockDevices(main, main)) {
            if (bean.getConnectionType() == RemoteDeviceConnectionType.BT_BLE_MOCK) {
                connect(bean, "messenger");
            }
        }
    }

    /** Finds and pairs the machine as the machine list does, then connects it. */
    static void connect(MainActivity activity, BluetoothMachine machine) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothService bluetooth = MainContext.getInstance().getServices().getBluetoothService();
        bluetooth.startDiscovery();
        BluetoothMachine.announce(activity, machine);
        shadowOf(Looper.getMainLooper()).idle();
        for (RemoteDeviceBean bean : bluetooth.getAllDiscoveredDevices()) {
            if (bean.getName().equals(machine.getBoard().getBluetoothName())) {
                assertTrue(bluetooth.pairDevice(bean));
                connect(bean, "994_gymkana");
            }
        }
    }

    /** The stand-in M1000 that reviewSerial1200 connected. */
    static BluetoothMachine m1000;

    /**
     * Signs in, connects the stand-in M1000 and opens the serial search. The licence look-up
     * refuses, so the list stays empty: serial number 1200, read below the licence filter through
     * the data service's own client, is handed to the wizard as the list's row click does, and
     * the review screen follows.
     */
    static void reviewSerial1200(MainActivity activity) throws Exception {
        login(activity);
        m1000 = BluetoothMachine.classic(MachineBoard.Model.M1000, "90000010002", "00:11:22:33:44:77");
        connect(activity, m1000);
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.search_navigation);
        run(40);
        TabLayout kinds = screen(activity).requireView().findViewById(R.id.selection_view_pager_tabs);
        Field client = DataWsServiceBase.class.getDeclaredField("dataWsServiceClient");
        client.setAccessible(true);
        MachineServices services = MainContext.getInstance().getCurrentMachineContext().getServices();
        for (int tab = 0; tab < kinds.getTabCount(); tab++) {
            kinds.getTabAt(tab).select();
            run(40);
            for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
                if (page instanceof SerialNumberSearchFragment && page.isResumed()) {
                    for (SerialNumberResultSDO row : ((DataWsServiceClient) client.get(services.getDataService())).getAllSerialNumber(new SerialNumberFilter().setAliasTypeId(1))) {
                        if (row.getSerialNumberAlias() == 1200) {
                            services.getWizardSearchService().setSerialNumberResult(row);
                            new BackgroundGetKeyDataBySerialNumberTask(MainContext.getInstance(), row, (SerialNumberSearchFragment) page).execute();
                            run(60);
                            return;
                        }
                    }
                }
            }
        }
        throw new AssertionError("no serial search");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
