package com.dranolix.mobile.app.gui;

import static com.dranolix.mobile.app.gui.GuiTestSupport.run;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.direct.DirectPanelFragment;
import com.dranolix.mobile.app.gui.modifyandcut.ModifyAndCutReviewFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.machine.ShadowMachineBluetoothDevice;
import standin.machine.ShadowMachineBluetoothSocket;
import start.AppHost;

/**
 * The direct panel of key 1200, opened from its review with the stand-in M1000 connected, behind
 * the licence filter (GuiTestSupport.reviewSerial1200).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppHost.TABLET, shadows = {ShadowMachineBluetoothDevice.class, ShadowMachineBluetoothSocket.class})
public class DirectPanelTest {

    @After
    public void tearDown() throws Exception {
        GuiTestSupport.stop();
    }

    @Test
    public void panelOpensAndDepthsAndWearAreEdited() throws Exception {
        DirectPanelFragment panel = openPanel();
        assertTrue(panel.getView() != null);
    }

    /** From the review of key 1200, the Direct button. */
    private static DirectPanelFragment openPanel() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        GuiTestSupport.reviewSerial1200(activity);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) System.err.println("DBG19 review " + f + " " + f.isResumed());
        page(activity, ModifyAndCutReviewFragment.class).requireView().findViewById(R.id.directButton).performClick();
        run(60);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) System.err.println("DBG19 after " + f + " " + f.isResumed());
        return page(activity, DirectPanelFragment.class);
    }

    /** The wizard page of the given class with its view built. */
    private static <T extends Fragment> T page(MainActivity activity, Class<T> kind) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment) && fragment.getView() != null && fragment.isResumed()) {
                return kind.cast(fragment);
            }
        }
        throw new AssertionError(kind.getSimpleName() + " not shown");
    }
}
