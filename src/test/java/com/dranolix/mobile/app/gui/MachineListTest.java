package com.dranolix.mobile.app.gui;

import static com.dranolix.mobile.app.gui.GuiTestSupport.run;
import static com.dranolix.mobile.app.gui.GuiTestSupport.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;


import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.device.DetectedDeviceAdapterRecycler;
import com.dranolix.mobile.app.gui.search.SearchKeyTabFragment;
import com.dranolix.mobile.app.params.KdtParamKey;
import com.dranolix.mobile.app.params.ParamBoolean;
import com.dranolix.mobile.common.connector.kct.tool.Tool;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.machine.BluetoothMachine;
import standin.machine.MachineBoard;
import standin.machine.ShadowMachineBluetoothDevice;
import standin.machine.ShadowMachineBluetoothSocket;
import start.AppHost;

/**
 * The machine list as a user drives it: scan, link, pair and connect a Bluetooth machine. The
 * user says yes to every question the app asks on the way. The Wi-Fi test runs last: after it,
 * a later test in this JVM no longer lands on the machine list at login (not yet traced).
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(qualifiers = AppHost.TABLET, shadows = {ShadowMachineBluetoothDevice.class, ShadowMachineBluetoothSocket.class})
public class MachineListTest {

    private volatile boolean answering = true;
    /** The messages of the questions answered, in order. */
    private final List<String> questions = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() throws Exception {
        answering = false;
        GuiTestSupport.stop();
    }

    /** Tap one: link the machine (EULA ticked); tap two: pair it; tap three: connect it. */
    @Test
    public void bluetoothScanLinksPairsAndConnectsTheMachine() throws Exception {
        BluetoothMachine machine = BluetoothMachine.classic(MachineBoard.Model.M1000, "90000010001", "00:11:22:33:44:55");
        MainActivity activity = startWithBluetoothAndLocation();
        answerYes();
        BluetoothMachine.announce(activity, machine);
        run(40);
        for (int tap = 0; tap < 3; tap++) {
            tapMachine(activity, machine);
        }
        assertTrue(screen(activity) instanceof SearchKeyTabFragment);
        assertTrue(MainContext.getInstance().getCurrentMachineContext().getMachineRemote().isConnected());
        // the second tap's question is the one whose yes pairs the machine
        assertTrue(questions.toString(), questions.contains("The machine is not paired yet. Pair it now?"));
    }

    /** The M1000 linked and connected, then the M1001 linked, paired and connected in the same session. */
    @Test
    public void bluetoothSecondMachineLinkedInTheSessionConnects() throws Exception {
        BluetoothMachine m1000 = BluetoothMachine.classic(MachineBoard.Model.M1000, "90000010001", "00:11:22:33:44:55");
        BluetoothMachine m1001 = BluetoothMachine.ble(MachineBoard.Model.M1001, "90000010003", "00:11:22:33:44:88");
        MainActivity activity = startWithBluetoothAndLocation();
        answerYes();
        BluetoothMachine.announce(activity, m1000, m1001);
        run(40);
        tapUntilConnected(activity, m1000);
        assertTrue(connectedTo(m1000));
        GuiTestSupport.drawer(activity, R.id.nav_select_machine);
        screen(activity).requireView().findViewById(R.id.search_machine_button).performClick();
        BluetoothMachine.announce(activity, m1000, m1001);
        run(40);
        tapUntilConnected(activity, m1001);
        assertTrue(connectedTo(m1001));
    }

    /** Change hardware on the M1000 with the M1001 beside it, both linked from the list. */
    @Test
    public void changeHardwareBesideAnotherLinkedMachineResetsTheBoardName() throws Exception {
        BluetoothMachine m1000 = BluetoothMachine.classic(MachineBoard.Model.M1000, "90000010002", "00:11:22:33:44:66");
        BluetoothMachine m1001 = BluetoothMachine.ble(MachineBoard.Model.M1001, "90000010003", "00:11:22:33:44:88");
        String name = m1000.getBoard().getBluetoothName();
        MainActivity activity = startWithBluetoothAndLocation();
        answerYes();
        BluetoothMachine.announce(activity, m1000, m1001);
        run(40);
        tapMachine(activity, m1001);
        tapMachine(activity, m1000);
        GuiTestSupport.drawer(activity, R.id.nav_utility);
        screen(activity).requireView().findViewById(R.id.change_hardware).performClick();
        run(20);
        BluetoothMachine.announce(activity, m1000, m1001);
        run(40);
        for (int tap = 0; tap < 2 && name.equals(m1000.getBoard().getBluetoothName()); tap++) {
            tapMachine(activity, m1000);
        }
        assertNotEquals(name, m1000.getBoard().getBluetoothName());
    }

    /** Change hardware on an unchanged board: two yes to the reset, and the board takes its new BT name. */
    @Test
    public void changeHardwareResetsTheBoardName() throws Exception {
        BluetoothMachine machine = BluetoothMachine.classic(MachineBoard.Model.M1000, "90000010002", "00:11:22:33:44:66");
        String name = machine.getBoard().getBluetoothName();
        MainActivity activity = startWithBluetoothAndLocation();
        Tool tool = new Tool("994_gymkana");
        tool.setSerial("90000010002");
        MainContext.getInstance().getServices().getProfileToolService().linkTool(tool);
        answerYes();
        GuiTestSupport.drawer(activity, R.id.nav_utility);
        screen(activity).requireView().findViewById(R.id.change_hardware).performClick();
        run(20);
        BluetoothMachine.announce(activity, machine);
        run(40);
        for (int tap = 0; tap < 2 && name.equals(machine.getBoard().getBluetoothName()); tap++) {
            tapMachine(activity, machine);
        }
        assertNotEquals(name, machine.getBoard().getBluetoothName());
    }

    /** A Wi-Fi machine added at 127.0.0.1 is listed (the scan runs) and a long press opens it for editing. */
    @Test
    public void wifiMachineAddedIsListedAndEditsByLongPress() throws Exception {
        MainActivity activity = startWithBluetoothAndLocation();
        ParamBoolean wifi = MainContext.getInstance().getServices().getParamService().getParameterBoolean(KdtParamKey.settingEnableWifiDevice);
        wifi.setValue(true);
        MainContext.getInstance().getServices().getParamService().saveParameter(wifi);
        answerYes();
        View edit = GuiTestSupport.consoleForm(activity);
        edit.findViewById(R.id.save_button).performClick();
        run(20);
        screen(activity).requireView().findViewById(R.id.search_machine_button).performClick();
        run(60);
        assertEquals(1, list(activity).getAdapter().getItemCount());
        list(activity).getChildAt(0).performLongClick();
        run(20);
        edit = activity.getSupportFragmentManager().findFragmentByTag("KeyBlankFragment").requireView();
        assertEquals("127.0.0.1", GuiTestSupport.text(edit, R.id.machineAddressEdit));
    }

    /**
     * Taps the machine's row of the list once it shows, and lets the app's tasks work. The row
     * shows when the scan has ended and the screen's scan task, which polls once a second of real
     * time (behind an earlier screen's scan task, on AsyncTask's one serial executor), has seen it:
     * the wait is for the row, up to a minute of real time, not for a number of looper steps.
     */
    private static void tapMachine(MainActivity activity, BluetoothMachine machine) throws InterruptedException {
        GuiTestSupport.runUntil(() -> row(activity, machine) >= 0);
        assertTrue("the machine's row shows", row(activity, machine) >= 0);
        list(activity).getChildAt(row(activity, machine)).performClick();
        run(150);
    }

    /** Link, pair, connect: a tap each, until the app is connected to the machine. */
    private static void tapUntilConnected(MainActivity activity, BluetoothMachine machine) throws InterruptedException {
        for (int tap = 0; tap < 4 && !connectedTo(machine); tap++) {
            tapMachine(activity, machine);
        }
    }

    private static int row(MainActivity activity, BluetoothMachine machine) {
        DetectedDeviceAdapterRecycler rows = (DetectedDeviceAdapterRecycler) list(activity).getAdapter();
        for (int i = 0; rows != null && i < rows.getItemCount() && i < list(activity).getChildCount(); i++) {
            if (rows.getItem(i).getName().equals(machine.getBoard().getBluetoothName())) {
                return i;
            }
        }
        return -1;
    }

    private static boolean connectedTo(BluetoothMachine machine) {
        MachineContext context = MainContext.getInstance().getCurrentMachineContext();
        return context != null && context.getMachineRemote().isConnected()
                && machine.getDevice().getAddress().equals(context.getMachineRemote().getRemoteDevice().getMacAddress());
    }

    private static RecyclerView list(MainActivity activity) {
        return screen(activity).requireView().findViewById(R.id.deviceDetectedList);
    }

    private static MainActivity startWithBluetoothAndLocation() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity activity = GuiTestSupport.start();
        GuiTestSupport.login(activity);
        return activity;
    }

    /**
     * The app's questions open from its background tasks, on the main thread or on the task's
     * own: each new one is answered, as a user would, by a tap posted to the main looper (OK or
     * yes; the EULA box ticked, then confirm).
     */
    private void answerYes() {
        Handler main = new Handler(Looper.getMainLooper());
        Thread user = new Thread(() -> {
            Dialog answered = null;
            while (answering) {
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog instanceof AlertDialog && dialog != answered && dialog.isShowing()) {
                    answered = dialog;
                    main.post(() -> {
                        questions.add(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()));
                        CheckBox eula = dialog.findViewById(R.id.check_eula);
                        if (eula != null) {
                            eula.performClick();
                            dialog.findViewById(R.id.confirmButton).performClick();
                        } else if (((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() == View.VISIBLE) {
                            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                        }
                    });
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        user.setDaemon(true);
        user.start();
    }
}
