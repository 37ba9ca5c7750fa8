package com.dranolix.mobile.app.gui;

import static com.dranolix.mobile.app.gui.GuiTestSupport.run;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.data.key.KeyData;
import com.dranolix.mobile.app.gui.direct.DirectKeyboardFragment;
import com.dranolix.mobile.app.gui.direct.weardegree.DegreeWearFragment;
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

    /** The keyboard sets the second cut to depth 3; the wear picker sets a high wear. */
    @Test
    public void panelOpensAndDepthsAndWearAreEdited() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        DirectPanelFragment panel = openPanel(activity);
        panel.requireView().findViewById(R.id.modify_button).performClick();
        run(10);
        View keyboard = page(activity, DirectKeyboardFragment.class).requireView();
        keyboard.findViewById(R.id.next_button_keyboard).performClick();
        run(10);
        depthKey(keyboard, "3").performClick();
        keyboard.findViewById(R.id.ok_button_keyboard).performClick();
        run(40);
        assertEquals("13111", keyData().getBittings());

        panel.requireView().findViewById(R.id.wear_button).performClick();
        run(10);
        View wear = page(activity, DegreeWearFragment.class).requireView();
        wear.findViewById(R.id.wear_high).performClick();
        wear.findViewById(R.id.confirm_button).performClick();
        run(10);
        assertEquals("Wear: High wear", GuiTestSupport.text(panel.requireView(), R.id.wear_button));
    }

    private static KeyData keyData() {
        return MainContext.getInstance().getCurrentMachineContext().getServices().getWizardSearchService().getKeyDataReturn();
    }

    /** The keyboard's button for a depth symbol. */
    private static View depthKey(View keyboard, String symbol) {
        RecyclerView keys = keyboard.findViewById(R.id.validKey);
        for (int i = 0; i < keys.getChildCount(); i++) {
            if (GuiTestSupport.text(keys.getChildAt(i), R.id.buttonValue).equals(symbol)) {
                return keys.getChildAt(i);
            }
        }
        throw new AssertionError("no depth key " + symbol);
    }

    /** From the review of key 1200, the Direct button. */
    private static DirectPanelFragment openPanel(MainActivity activity) throws Exception {
        GuiTestSupport.reviewSerial1200(activity);
        page(activity, ModifyAndCutReviewFragment.class).requireView().findViewById(R.id.directButton).performClick();
        run(60);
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
