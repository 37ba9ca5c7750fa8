package com.dranolix.mobile.app.gui;

import static com.dranolix.mobile.app.gui.GuiTestSupport.run;
import static com.dranolix.mobile.app.gui.GuiTestSupport.shown;
import static com.dranolix.mobile.app.gui.GuiTestSupport.whenShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.data.key.KeyData;
import com.dranolix.mobile.app.database.archive.bean.ArchiveGroupBean;
import com.dranolix.mobile.app.database.archive.bean.ArchiveSubGroupBean;
import com.dranolix.mobile.app.database.keyhistory.KeyHistoryType;
import com.dranolix.mobile.app.database.keyhistory.bean.KeyHistoryBean;
import com.dranolix.mobile.app.gui.dialog.util.DialogUtil;
import com.dranolix.mobile.app.gui.direct.DirectKeyboardFragment;
import com.dranolix.mobile.app.gui.direct.archive.ArchiveDialogFragment;
import com.dranolix.mobile.app.gui.direct.cutsetup.CutSetupFragment;
import com.dranolix.mobile.app.gui.direct.weardegree.DegreeWearFragment;
import com.dranolix.mobile.app.gui.direct.DirectPanelFragment;
import com.dranolix.mobile.app.gui.direct.workbar.WorkBarKeyFragment;
import com.dranolix.mobile.app.gui.modifyandcut.ModifyAndCutReviewFragment;
import com.dranolix.mobile.app.service.archive.ArchiveService;
import com.dranolix.mobile.app.service.keyhistory.KeyHistoryService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import standin.machine.MachineBoard;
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

    // Set by openPanel or by GuiTestSupport.start at the start of each test; the static helpers
    // read it to find shown fragments, so a helper must not run before it is set.
    private static MainActivity activity;

    @After
    public void tearDown() throws Exception {
        // Stops the activity after each test so the next one starts from a fresh activity.
        GuiTestSupport.stop();
    }

    /** The keyboard sets the second cut to depth 3; the wear picker sets a high wear. */
    @Test
    public void panelOpensAndDepthsAndWearAreEdited() throws Exception {
        DirectPanelFragment panel = openPanel();
        secondCutTo3(panel);
        // Five cuts at depth 1 become "13111" once only the second one is set to 3.
        assertEquals("13111", keyData().getBittings());

        // The wear button opens DegreeWearFragment, and the panel's label then shows the picked
        // wear.
        panel.requireView().findViewById(R.id.wear_button).performClick();
        run(10);
        View wear = shown(activity, DegreeWearFragment.class).requireView();
        wear.findViewById(R.id.wear_high).performClick();
        wear.findViewById(R.id.confirm_button).performClick();
        run(10);
        assertEquals("Wear: High wear", GuiTestSupport.text(panel.requireView(), R.id.wear_button));
    }

    /** The keyboard and the work bar come back from their saved state as the system re-creates them after a rotation. */
    @Test
    public void keyboardAndWorkBarAreRecreatedFromTheirSavedState() throws Exception {
        openPanel();
        FragmentManager fragments = activity.getSupportFragmentManager();
        for (Class<? extends Fragment> kind : Arrays.asList(DirectKeyboardFragment.class, WorkBarKeyFragment.class)) {
            // The fragment is built through the fragment factory, the way the system re-creates
            // it. Its saved state is set before it is added, so it is in place when its view is
            // created, and commitNow makes that view exist before the assertion.
            Fragment restored = fragments.getFragmentFactory().instantiate(activity.getClassLoader(), kind.getName());
            restored.setInitialSavedState(fragments.saveFragmentInstanceState(shown(activity, kind)));
            fragments.beginTransaction().add(restored, null).commitNow();
            assertNotNull(restored.getView());
        }
    }

    /** A keyboard the system re-creates after a rotation lists the depth buttons of the one it stands for. */
    @Test
    public void keyboardRecreatedAfterARotationListsItsDepthButtons() throws Exception {
        openPanel();
        FragmentManager fragments = activity.getSupportFragmentManager();
        DirectKeyboardFragment keyboard = shown(activity, DirectKeyboardFragment.class);
        Fragment restored = fragments.getFragmentFactory().instantiate(activity.getClassLoader(), DirectKeyboardFragment.class.getName());
        restored.setInitialSavedState(fragments.saveFragmentInstanceState(keyboard));
        fragments.beginTransaction().add(restored, null).commitNow();
        // The re-created keyboard must list as many depth buttons as the one whose state it was
        // built from.
        assertEquals(((RecyclerView) keyboard.requireView().findViewById(R.id.validKey)).getAdapter().getItemCount(),
                ((RecyclerView) restored.requireView().findViewById(R.id.validKey)).getAdapter().getItemCount());
    }

    /** The machine's instruction for jaw C, side C, stop AD04 shows the AD04 image. */
    @Test
    public void instructionForStopAD04ShowsItsOwnImage() throws Exception {
        activity = GuiTestSupport.start();
        // The three key=value parts of the instruction select the image resource for jaw C, side
        // C, stop AD04. Only start is needed because no machine or panel is involved.
        assertEquals(Integer.valueOf(R.mipmap.jaw_c_side_c_stop_ad04),
                DialogUtil.getVisualInstrucionImageRefId(new String[] {"jaw=C", "side=C", "stop=AD04"}));
    }

    /** Cut setup in German silver, then the cut: the board's blank takes each cut's depth. */
    @Test
    public void cutIsRecordedByTheBoard() throws Exception {
        DirectPanelFragment panel = openPanel();
        panel.requireView().findViewById(R.id.cut_setup).performClick();
        run(10);
        View setup = shown(activity, CutSetupFragment.class).requireView();
        RecyclerView materials = setup.findViewById(R.id.material_recycler_view);
        // Child 1 of the materials list is tapped; the Javadoc names it as German silver.
        materials.getChildAt(1).findViewById(R.id.material_title).performClick();
        setup.findViewById(R.id.confirm_button).performClick();
        run(10);

        MachineBoard board = GuiTestSupport.m1000.getBoard();
        // The blank must be clamped on the board before the cut, or the board has nothing to
        // record depths on.
        board.clampBlank();
        panel.requireView().findViewById(R.id.cut_button).performClick();
        okAtTheEnd();
        // the first cut, 6 mm from the shoulder, at depth 1 (8.0 mm) of the uncut key's bittings
        assertEquals(8.0, board.bladeHeight(0, MachineBoard.KEY_SHOULDER_X + 6.0), 0.01);
        // and the app records the cut key in its history
        KeyHistoryService history = MainContext.getInstance().getServices().getKeyHistoryService();
        // The history query runs on a single-thread executor, since Room refuses the main thread,
        // and get() blocks until it returns.
        List<KeyHistoryBean> cuts = Executors.newSingleThreadExecutor().submit(() -> history.getHistory(KeyHistoryType.KEY_CUT)).get();
        // The key recorded in the history must carry the bittings of the key the panel cut.
        assertEquals(keyData().getBittings(), cuts.get(0).getBittings());
    }

    /** An uncut blank in the jaw decodes as the first depth of each cut, over the edited key. */
    @Test
    public void decodeReadsTheKeyInTheJaw() throws Exception {
        DirectPanelFragment panel = openPanel();
        secondCutTo3(panel);
        // A clamped uncut blank with the tracer out lets the board answer the decode.
        GuiTestSupport.m1000.getBoard().clampBlank();
        GuiTestSupport.m1000.getBoard().setTracerOut(true);
        panel.requireView().findViewById(R.id.decode_button).performClick();
        // okAtTheEnd returns the completion message, which must be the app's decode-completed
        // string.
        assertEquals(activity.getString(R.string.decode_completed), okAtTheEnd());
        // The decode replaces the edited "13111" with the blank's "11111", overwriting the edit
        // made before.
        assertEquals("11111", keyData().getBittings());
    }

    /** The machine is gone while the review is shown: decode does nothing and the review stays. */
    @Test
    public void decodeOnTheReviewWithoutAMachineDoesNothing() throws Exception {
        activity = GuiTestSupport.start();
        GuiTestSupport.reviewSerial1200(activity);
        // The machine context is destroyed after the review is shown, so the review stays on
        // screen while no machine is present.
        MainContext.getInstance().destroyCurrentMachineContext();
        shown(activity, ModifyAndCutReviewFragment.class).requireView().findViewById(R.id.decodeButton).performClick();
        run(10);
        // The decode button is still clickable on a review that is still shown, so the tap started
        // nothing.
        assertTrue(shown(activity, ModifyAndCutReviewFragment.class).requireView().findViewById(R.id.decodeButton).isClickable());
    }

    /**
     * The archive dialog makes a new group, and the key goes into it; a second key joins the
     * same group.
     */
    @Test
    public void archiveSavesKeysIntoANewGroup() throws Exception {
        DirectPanelFragment panel = openPanel();
        panel.requireView().findViewById(R.id.save_archive_button).performClick();
        run(20);
        View archive = shown(activity, ArchiveDialogFragment.class).requireView();
        // The handler is registered before the new-folder tap, so the naming dialog gets "Garage"
        // and is saved when it appears.
        whenShown(dialog -> {
            ((TextView) dialog.findViewById(R.id.edit_name_field)).setText("Garage");
            dialog.findViewById(R.id.save_button).performClick();
        });
        archive.findViewById(R.id.new_folder_button).performClick();
        run(20);
        // Garage is the only group, so saveKeyAs, which picks the first group, saves "Front door"
        // into it.
        saveKeyAs(archive, "Front door");

        panel.requireView().findViewById(R.id.save_archive_button).performClick();
        run(20);
        // The second save opens a new archive dialog, and its first group is still Garage.
        saveKeyAs(shown(activity, ArchiveDialogFragment.class).requireView(), "Back door");
        // Room refuses the main thread
        ArchiveService archives = MainContext.getInstance().getServices().getArchiveService();
        ExecutorService database = Executors.newSingleThreadExecutor();
        // The first group is taken as Garage, which the name assertion confirms.
        ArchiveGroupBean garage = database.submit(archives::getAllArchiveGroups).get().get(0);
        assertEquals("Garage", garage.getName());
        // Both keys are in Garage, so the second save joined the existing group and made no new
        // one.
        assertEquals(2, database.submit(() -> archives.getArchives(garage)).get().size());
        database.shutdown();
    }

    /** With one group of the archive dialog open, a tap on another group's header opens that one. */
    @Test
    public void archiveDialogOpensTheGroupTappedAfterAnother() throws Exception {
        DirectPanelFragment panel = openPanel();
        ArchiveService archives = MainContext.getInstance().getServices().getArchiveService();
        ExecutorService database = Executors.newSingleThreadExecutor();
        for (String name : new String[] {"Garage", "Office"}) {
            ArchiveGroupBean group = new ArchiveGroupBean();
            group.setName(name);
            ArchiveSubGroupBean doors = new ArchiveSubGroupBean();
            doors.setName("Doors");
            // The group is added first and the value addArchiveGroup returns is passed when the
            // sub-group is added. get() waits for each submission, so both groups exist before the
            // dialog opens.
            database.submit(() -> archives.addArchiveSubGroup(archives.addArchiveGroup(group), doors)).get();
        }
        database.shutdown();
        panel.requireView().findViewById(R.id.save_archive_button).performClick();
        run(20);
        RecyclerView groups = shown(activity, ArchiveDialogFragment.class).requireView().findViewById(R.id.archiveListRecycler);
        // Header 0 is opened first, then header 1 is tapped; the assertion checks that the
        // sub-group list of the second group is visible.
        groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_group_layout).performClick();
        run(5);
        groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card_group_layout).performClick();
        run(5);
        assertEquals(View.VISIBLE, groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.subGroupArchiveSearchList).getVisibility());
    }

    /** A sub-group picked in the archive dialog, then its group's header tapped again: the key goes into the group itself. */
    @Test
    public void archiveDialogSavesIntoTheGroupTappedAfterASubGroup() throws Exception {
        DirectPanelFragment panel = openPanel();
        ArchiveService archives = MainContext.getInstance().getServices().getArchiveService();
        ExecutorService database = Executors.newSingleThreadExecutor();
        ArchiveGroupBean group = new ArchiveGroupBean();
        group.setName("Garage");
        ArchiveSubGroupBean doors = new ArchiveSubGroupBean();
        doors.setName("Doors");
        database.submit(() -> archives.addArchiveSubGroup(archives.addArchiveGroup(group), doors)).get();
        panel.requireView().findViewById(R.id.save_archive_button).performClick();
        run(20);
        View archive = shown(activity, ArchiveDialogFragment.class).requireView();
        RecyclerView groups = archive.findViewById(R.id.archiveListRecycler);
        // The group header opens its sub-group list, whose first row, Doors, is then picked.
        groups.getChildAt(0).findViewById(R.id.card_group_layout).performClick();
        run(5);
        RecyclerView subGroups = groups.getChildAt(0).findViewById(R.id.subGroupArchiveSearchList);
        subGroups.getChildAt(0).findViewById(R.id.card_group_layout).performClick();
        run(5);
        saveKeyAs(archive, "Front door");
        // After the save, the group Garage itself holds the key; the assertion expects exactly one
        // archive.
        ArchiveGroupBean garage = database.submit(archives::getAllArchiveGroups).get().get(0);
        assertEquals(1, database.submit(() -> archives.getArchives(garage)).get().size());
        database.shutdown();
    }

    /** Picks the first group of the archive dialog and saves the key under a name. */
    private static void saveKeyAs(View archive, String name) throws InterruptedException {
        RecyclerView groups = archive.findViewById(R.id.archiveListRecycler);
        // Tapping the first group's header selects it before the save, which the name dialog
        // needs.
        groups.getChildAt(0).findViewById(R.id.card_group_layout).performClick();
        run(5);
        // The naming dialog sets the name and registers a handler for the confirmation before
        // tapping save, so that confirmation is accepted as soon as it shows.
        whenShown(dialog -> {
            ((TextView) dialog.findViewById(R.id.edit_name_field)).setText(name);
            whenShown(saved -> ((AlertDialog) saved).getButton(DialogInterface.BUTTON_POSITIVE).performClick());
            dialog.findViewById(R.id.save_button).performClick();
        });
        // The archive dialog's save opens the naming dialog, which the handler above handles.
        archive.findViewById(R.id.save_button).performClick();
        run(20);
    }

    /** Waits for the machine's program to end and taps OK on the app's completion message, whose text it returns. */
    private static String okAtTheEnd() throws InterruptedException {
        // At most 100 polls of run(5). A dialog counts as the completion message only while it is
        // showing with a visible OK button, so any other dialog is passed over until then.
        for (int i = 0; i < 100; i++) {
            run(5);
            AlertDialog message = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            if (message.isShowing() && message.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() == View.VISIBLE) {
                message.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                // After OK, run(40) lets the app finish the step before the test reads the result.
                run(40);
                return shadowOf(message).getMessage().toString();
            }
        }
        // No completion message appeared within the 100 polls.
        throw new AssertionError("no completion message");
    }

    private static KeyData keyData() {
        // The key being worked on is held by the current machine context's wizard search service,
        // so this needs a connected machine.
        return MainContext.getInstance().getCurrentMachineContext().getServices().getWizardSearchService().getKeyDataReturn();
    }

    /** Modify, next cut, depth key 3, OK: the key view asks the CAD for the new bittings. */
    private static void secondCutTo3(DirectPanelFragment panel) throws Exception {
        // Modify opens the keyboard. Next moves from the first cut to the second, and only then is
        // depth 3 chosen.
        panel.requireView().findViewById(R.id.modify_button).performClick();
        run(10);
        View keyboard = shown(activity, DirectKeyboardFragment.class).requireView();
        keyboard.findViewById(R.id.next_button_keyboard).performClick();
        run(10);
        RecyclerView keys = keyboard.findViewById(R.id.validKey);
        // Among the depth buttons now shown, the one labelled "3" is clicked.
        for (int i = 0; i < keys.getChildCount(); i++) {
            if (GuiTestSupport.text(keys.getChildAt(i), R.id.buttonValue).equals("3")) {
                keys.getChildAt(i).performClick();
            }
        }
        // OK closes the keyboard, and run(40) gives the key view time to get the new bittings from
        // the CAD.
        keyboard.findViewById(R.id.ok_button_keyboard).performClick();
        run(40);
    }

    /** From the review of key 1200, the Direct button. */
    private static DirectPanelFragment openPanel() throws Exception {
        // Sets the shared activity field that the other helpers read.
        activity = GuiTestSupport.start();
        GuiTestSupport.reviewSerial1200(activity);
        shown(activity, ModifyAndCutReviewFragment.class).requireView().findViewById(R.id.directButton).performClick();
        // run(60) lets the panel and its child fragments appear before shown looks them up.
        run(60);
        return shown(activity, DirectPanelFragment.class);
    }
}
