package com.dranolix.mobile.app.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.audit.database.AuditDatabaseClient;
import com.dranolix.mobile.app.data.datacache.database.CacheDatabaseClient;
import com.dranolix.mobile.app.database.archive.database.ArchiveDatabaseClient;
import com.dranolix.mobile.app.database.bookmark.database.BookmarkDatabaseClient;
import com.dranolix.mobile.app.database.keyhistory.database.KeyHistoryDatabaseClient;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionManager;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionManagerFactory;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.device.mock.RemoteDeviceMockBuilder;
import com.dranolix.mobile.app.gui.dialog.ArchiveGroupDialog;
import com.dranolix.mobile.app.gui.modifyandcut.ModifyAndCutReviewFragment;
import com.dranolix.mobile.app.gui.search.keydata.BackgroundGetKeyDataBySerialNumberTask;
import com.dranolix.mobile.app.gui.search.serial.wizard.stepfragment.SerialNumberSearchFragment;
import com.dranolix.mobile.app.gui.settings.params.ParamAdapterRecycler;
import com.dranolix.mobile.app.params.IParamKey;
import com.dranolix.mobile.app.params.KdtParamKey;
import com.dranolix.mobile.app.params.Param;
import com.dranolix.mobile.app.params.ParamBoolean;
import com.dranolix.mobile.app.service.connection.bluetooth.BluetoothService;
import com.dranolix.mobile.app.service.connection.wifi.WifiConsoleTest;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;
import com.dranolix.remote.service.data.impl.DataWsServiceClient;
import com.dranolix.sdkw.SdkwReturnType;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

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
        controller = AppHost.launch(intent);
        run(60);
        return controller.get();
    }

    /**
     * Closes the app, which stops the screens' polling tasks (they share AsyncTask's one serial
     * executor with the next test). MainContext keeps the app in a static field, and the database
     * clients their open databases: each test starts them afresh, as on a new phone.
     */
    static void stop() throws Exception {
        controller.pause().stop().destroy();
        run(10);
        ReflectionHelpers.setStaticField(MainContext.class, "mainContext", null);
        ReflectionHelpers.setStaticField(ArchiveGroupDialog.class, "archiveDialog", null);
        for (Class<?> client : new Class<?>[] {ArchiveDatabaseClient.class, BookmarkDatabaseClient.class,
                KeyHistoryDatabaseClient.class, AuditDatabaseClient.class, CacheDatabaseClient.class}) {
            ReflectionHelpers.setStaticField(client, "instance", null);
            ReflectionHelpers.setStaticField(client, "database", null);
        }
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

    /** Saves a parameter as a user does: Settings, Parameters, the value set in the list, Save, OK. */
    static void saveParameter(MainActivity activity, IParamKey key, Consumer<Param> value) throws InterruptedException {
        drawer(activity, R.id.nav_settings);
        screen(activity).requireView().findViewById(R.id.settings_menu_parameters).performClick();
        run(20);
        View list = screen(activity).requireView();
        ParamAdapterRecycler params = (ParamAdapterRecycler) ((RecyclerView) list.findViewById(R.id.paramsList)).getAdapter();
        for (int i = 0; i < params.getItemCount(); i++) {
            if (params.getItem(i).getKey() == key) {
                value.accept(params.getItem(i));
            }
        }
        list.findViewById(R.id.save_button).performClick();
        okAfterTask();
        run(30);
    }

    /**
     * Adds the stand-in Wi-Fi console as a user does and connects it from the machine list:
     * Settings, Parameters, "Enable wifi device" on; location on and the phone on the console's
     * network; machine list, add: serial, 127.0.0.1, SSID; tap it, OK.
     */
    static void connectConsoleFromList(MainActivity activity) throws Exception {
        saveParameter(activity, KdtParamKey.settingEnableWifiDevice, wifi -> ((ParamBoolean) wifi).setValue(true));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        WifiConsoleTest.joinConsoleNetwork();
        View edit = consoleForm(activity);
        whenShown(save -> ((AlertDialog) save).getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        edit.findViewById(R.id.save_button).performClick();
        run(20);
        tapConsoleInList(activity, null);
    }

    /** Machine list, add: the stand-in console's serial, 127.0.0.1, its SSID and password filled in; the form, to save. */
    static View consoleForm(MainActivity activity) throws InterruptedException {
        drawer(activity, R.id.nav_select_machine);
        screen(activity).requireView().findViewById(R.id.add_button).performClick();
        run(20);
        View edit = activity.getSupportFragmentManager().findFragmentByTag("KeyBlankFragment").requireView();
        ((TextView) edit.findViewById(R.id.machineSeriesEdit)).setText("C0070001");
        ((TextView) edit.findViewById(R.id.machineAddressEdit)).setText("127.0.0.1");
        ((TextView) edit.findViewById(R.id.machineWifiSsidEdit)).setText(WifiConsoleTest.SSID);
        ((TextView) edit.findViewById(R.id.machineWifiPasswordEdit)).setText("C0070001");
        return edit;
    }

    /**
     * Opens the machine list, scans, taps the console and OK to connect it; the connection task
     * runs. after, if given, answers the dialog the connection ends with. The waits are for what a
     * user sees (the row, then the connection's loader shown and gone), up to a minute of real
     * time each: the connection starts only once the scan task ahead of it, polling once a second
     * of real time, has seen the scan end.
     */
    static void tapConsoleInList(MainActivity activity, Consumer<Dialog> after) throws InterruptedException {
        drawer(activity, R.id.nav_select_machine);
        screen(activity).requireView().findViewById(R.id.search_machine_button).performClick();
        RecyclerView list = screen(activity).requireView().findViewById(R.id.deviceDetectedList);
        View loader = screen(activity).requireView().findViewById(R.id.loader_connect_device);
        runUntil(() -> list.getChildCount() > 0);
        whenShown(connect -> ((AlertDialog) connect).getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        list.getChildAt(0).performClick();
        if (after != null) {
            whenShown(after);
        }
        runUntil(() -> loader.getVisibility() == View.VISIBLE);
        runUntil(() -> loader.getVisibility() != View.VISIBLE);
        run(150);
    }

    /** Runs the main looper until done holds, up to a minute of real time. */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (long deadline = System.nanoTime() + 60_000_000_000L; !done.getAsBoolean() && System.nanoTime() < deadline; ) {
            run(1);
        }
    }

    /** The stand-in M1000 that reviewSerial1200 connected. */
    static BluetoothMachine m1000;

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Signs in and starts behind the licence filter, which hides every series: the stand-in M1000
     * connected, serial number 1200 of the catalogue (read below the filter) handed to the wizard
     * search service and its key data read as the serial list's row click does, so the app moves
     * to the review; there a bookmark with a note is stored. The test's @Config names the machine
     * shadows.
     */
    static void reviewSerial1200(MainActivity activity) throws Exception {
        login(activity);
        m1000 = BluetoothMachine.classic(MachineBoard.Model.M1000, "90000010002", "00:11:22:33:44:77");
        connect(activity, m1000);
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.search_navigation);
        run(60);
        // the M1000's third search kind is the serial number
        ((TabLayout) screen(activity).requireView().findViewById(R.id.selection_view_pager_tabs)).getTabAt(2).select();
        run(60);
        WizardSearchService search = MainContext.getInstance().getCurrentMachineContext().getServices().getWizardSearchService();
        SerialNumberFilter filter = new SerialNumberFilter().setAliasTypeId(search.getAliasTypeSDO().getId());
        filter.setMachineSet(search.getMachineSet());
        filter.setKeyFamilySet(search.getKeyFamilySet());
        DataWsServiceClient data = ReflectionHelpers.getField(MainContext.getInstance().getCurrentMachineContext().getServices().getDataService(), "dataWsServiceClient");
        for (SerialNumberResultSDO serial : data.getAllSerialNumber(filter)) {
            if (serial.getSerialNumberAlias() == 1200) {
                search.setSerialNumberResult(serial);
                new BackgroundGetKeyDataBySerialNumberTask(MainContext.getInstance(), serial, shown(activity, SerialNumberSearchFragment.class)).execute();
            }
        }
        run(60);
        new Handler(Looper.getMainLooper()).post(() -> {
            AlertDialog note = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            ((TextView) note.findViewById(R.id.edit_text_field)).setText("spare for the van");
            note.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        });
        shown(activity, ModifyAndCutReviewFragment.class).requireView().findViewById(R.id.add_to_bookmarks).performClick();
        okAfterTask();
        run(30);
    }

    /**
     * Taps OK on the notice that a background task of the app opens when it ends.
     */
    static void okAfterTask() {
        whenShown(notice -> ((AlertDialog) notice).getButton(DialogInterface.BUTTON_POSITIVE).performClick());
    }

    /**
     * Answers the next dialog the app shows with tap. A modal dialog runs its own loop, so the tap
     * is queued on the main looper, and queued again until a new dialog shows (for up to 30 s of
     * real time).
     */
    static void whenShown(Consumer<Dialog> tap) {
        Dialog before = ShadowDialog.getLatestDialog();
        Handler main = new Handler(Looper.getMainLooper());
        long deadline = System.nanoTime() + 30_000_000_000L;
        main.post(new Runnable() {
            @Override
            public void run() {
                Dialog shown = ShadowDialog.getLatestDialog();
                if (shown != null && shown != before && shown.isShowing()) {
                    tap.accept(shown);
                } else if (System.nanoTime() < deadline) {
                    main.post(this);
                }
            }
        });
    }

    /** A wizard page of the given class with its view built. */
    static <T extends Fragment> T shown(MainActivity activity, Class<T> page) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment) && fragment.getView() != null) {
                return page.cast(fragment);
            }
        }
        throw new AssertionError(page.getSimpleName() + " not shown");
    }
}
