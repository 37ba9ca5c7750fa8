package com.dranolix.mobile.app.gui;

import static com.dranolix.mobile.app.gui.GuiTestSupport.run;
import static com.dranolix.mobile.app.gui.GuiTestSupport.runUntil;
import static com.dranolix.mobile.app.gui.GuiTestSupport.screen;
import static com.dranolix.mobile.app.gui.GuiTestSupport.whenShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.diagnosis.DeviceConneciontAdvancedTests;
import com.dranolix.mobile.app.gui.diagnosis.MachineStatusInputBean;
import com.dranolix.mobile.app.gui.diagnosis.MachineStatusInputBean.StatusInputs;
import com.dranolix.mobile.app.gui.diagnosis.DiagnosisMenuFragment;
import com.dranolix.mobile.app.gui.diagnosis.machine.inputs.MachineDeviceInputs;
import com.dranolix.mobile.app.util.TranslationUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import standin.machine.BluetoothMachine;
import standin.machine.MachineBoard;
import standin.machine.ShadowMachineBluetoothDevice;
import standin.machine.ShadowMachineBluetoothSocket;
import start.AppHost;

/**
 * Diagnosis screens, opened from the drawer with the stand-in M1000 connected over Bluetooth.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppHost.TABLET, shadows = {ShadowMachineBluetoothDevice.class, ShadowMachineBluetoothSocket.class})
public class DiagnosisScreensTest {

    @After
    public void tearDown() throws Exception {
        GuiTestSupport.stop();
    }

    /** The machine inputs screen lights a row for each active input and follows the machine. */
    @Test
    public void machineInputsFollowTheMachine() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        GuiTestSupport.login(activity);
        // A classic Bluetooth M1000 with a serial and a MAC address; GuiTestSupport.connect pairs
        // it with the running app before the drawer opens diagnosis.
        BluetoothMachine machine = BluetoothMachine.classic(MachineBoard.Model.M1000, "90000010002", "00:11:22:33:44:77");
        GuiTestSupport.connect(activity, machine);

        GuiTestSupport.drawer(activity, R.id.nav_diagnosis);
        screen(activity).requireView().findViewById(R.id.diagnosis_machine_inputs).performClick();
        run(30);
        assertTrue(screen(activity) instanceof MachineDeviceInputs);
        ListView inputs = screen(activity).requireView().findViewById(R.id.inputsList);
        // Rows 0 and 4 of the adapter are read as the shield and tracer inputs; the names asserted
        // below confirm which rows they are.
        MachineStatusInputBean shield = (MachineStatusInputBean) inputs.getAdapter().getItem(0);
        MachineStatusInputBean tracer = (MachineStatusInputBean) inputs.getAdapter().getItem(4);
        assertEquals("Shield Closed", shield.getName());
        assertEquals(StatusInputs.ON, shield.getStatus());
        assertEquals("Tracer up", tracer.getName());
        assertEquals(StatusInputs.OFF, tracer.getStatus());

        // The change is made on the board, not in the app, so the list can only turn OFF by
        // reading the machine again.
        machine.getBoard().setShieldOpen(true);
        // Polls in steps of run(2), at most 50 times, and stops as soon as the shield row leaves
        // ON, so the assertion below waits only as long as needed.
        for (int i = 0; i < 50 && shield.getStatus() == StatusInputs.ON; i++) {
            run(2);
        }
        assertEquals(StatusInputs.OFF, shield.getStatus());
    }

    /** The advanced multi-connection test pauses between its rounds off the UI thread. */
    @Test
    public void multiConnectionTestPausesOffTheUiThread() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        GuiTestSupport.login(activity);
        GuiTestSupport.connectMockM1001();
        // The start time lets the test check that the call below returns without sleeping on the
        // calling thread.
        long start = System.currentTimeMillis();
        new DeviceConneciontAdvancedTests(MainContext.getInstance().getCurrentMachineContext().getMachineRemote().getRemoteDevice())
                .testMultiConnection(activity, 1, 3000);
        // One round with a 3000 ms pause: finishing in under 3000 ms shows that the pause did not
        // run on this thread.
        assertTrue(System.currentTimeMillis() - start < 3000);
        // The background run is complete only when a log under the tag cacciaBug ends with "test
        // end"; runUntil keeps pumping until then.
        runUntil(() -> ShadowLog.getLogsForTag("cacciaBug").stream().anyMatch(log -> log.msg.endsWith("test end")));
    }

    /** With no machine connected, the certification test, confirmed, shows the connection error. */
    @Test
    public void certificationTestWithoutMachineShowsConnectionError() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        GuiTestSupport.login(activity);
        GuiTestSupport.drawer(activity, R.id.nav_diagnosis);
        AtomicReference<Dialog> error = new AtomicReference<>();
        // Nested handlers: the outer one accepts the confirmation, and the inner one is registered
        // before that click, so the dialog shown next is captured in error and closed.
        whenShown(confirm -> {
            whenShown(shown -> {
                error.set(shown);
                ((AlertDialog) shown).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            });
            ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        });
        // The tap on the certification test opens the confirmation that the handlers above expect.
        screen(activity).requireView().findViewById(R.id.diagnosis_test_cert).performClick();
        run(10);
        // After the error the diagnosis menu is still the shown screen.
        assertTrue(screen(activity) instanceof DiagnosisMenuFragment);
        ArrayList<View> found = new ArrayList<>();
        // Searches the error dialog's window for the translated connection-error text; a non-empty
        // result means the message is on screen.
        error.get().getWindow().getDecorView().findViewsWithText(found,
                TranslationUtil.getStringByMessageId("application.app.device.connectionMachineError"), View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
    }
}
