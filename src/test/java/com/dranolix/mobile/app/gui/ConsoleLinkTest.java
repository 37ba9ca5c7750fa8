/*
 * Drives the app through GuiTestSupport on a tablet layout, with ShadowPing in place. It starts
 * the app, logs in and connects the Wi-Fi console from the list. It then unlinks the console in
 * the edit-product screen and taps it in the list again, expecting the not-registered error and no
 * current machine context. The finally block links the console back under its tool id and serial,
 * so later tests can connect it whatever the outcome here.
 */
package com.dranolix.mobile.app.gui;

import static com.dranolix.mobile.app.gui.GuiTestSupport.run;
import static com.dranolix.mobile.app.gui.GuiTestSupport.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.common.connector.kct.tool.Tool;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import start.AppHost;
import start.ShadowPing;

/**
 * The Wi-Fi console's link to the user: the console answers the app's registration check from
 * the cloud account, so it connects from the list while linked and is refused once unlinked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPing.class, qualifiers = AppHost.TABLET)
public class ConsoleLinkTest {

    /**
     * Stops the activity after the test, pass or fail, so the next test starts its own with
     * GuiTestSupport.start.
     */
    @After
    public void tearDown() throws Exception {
        GuiTestSupport.stop();
    }

    @Test
    public void aConsoleUnlinkedInEditProductIsRefusedFromTheList() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        GuiTestSupport.login(activity);
        GuiTestSupport.connectConsoleFromList(activity);
        // The precondition for the unlink: the console must really be connected from the list
        // before the test removes its link.
        assertTrue(MainContext.getInstance().getCurrentMachineContext().getMachineRemote().isConnected());
        try {
            activity.goToFragment(R.id.nav_edit_product);
            run(40);
            // The handler is registered before the click that opens the unlink confirmation, so
            // the dialog is accepted as soon as it appears.
            GuiTestSupport.whenShown(unlink -> ((AlertDialog) unlink).getButton(DialogInterface.BUTTON_POSITIVE).performClick());
            screen(activity).requireView().findViewById(R.id.unlink).performClick();
            GuiTestSupport.okAfterTask();
            run(40);

            AtomicReference<String> refused = new AtomicReference<>();
            // The callback gets the error dialog and reads its message before the OK click
            // dismisses it, so refused holds the text once the tap returns.
            GuiTestSupport.tapConsoleInList(activity, error -> {
                refused.set(shadowOf((AlertDialog) error).getMessage().toString());
                ((AlertDialog) error).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            });
            assertEquals(TranslationUtil.getStringByMessageId("application.app.device.deviceNotRegistered"), refused.get());
            // A refused connection leaves no current machine context, so nothing of the console
            // stays active.
            assertNull(MainContext.getInstance().getCurrentMachineContext());
        } finally {
            // the account stand-in lives for the whole JVM: the console goes back to the demo user
            Tool console = new Tool("007_console");
            console.setSerial("C0070001");
            MainContext.getInstance().getServices().getProfileToolService().linkTool(console);
        }
    }
}
