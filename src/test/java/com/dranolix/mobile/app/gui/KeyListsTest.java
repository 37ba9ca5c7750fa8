/*
 * Drives the app's history, bookmarks and archive screens in Robolectric as a user would. Most
 * tests first call GuiTestSupport.reviewSerial1200, which signs in, connects the M1000, opens the
 * review of serial 1200 and stores one bookmark with a note. Tests write to storage through the
 * services on single-thread executors and wait on get(), so the rows exist before a screen is
 * opened. Taps reach rows through row(). Each dialog is answered by a whenShown registered before
 * the click that opens it, because a modal dialog blocks until answered. tearDown clears the app's
 * static state, so every test starts on empty databases.
 */
package com.dranolix.mobile.app.gui;

import static com.dranolix.mobile.app.gui.GuiTestSupport.run;
import static com.dranolix.mobile.app.gui.GuiTestSupport.screen;
import static com.dranolix.mobile.app.gui.GuiTestSupport.shown;
import static com.dranolix.mobile.app.gui.GuiTestSupport.text;
import static com.dranolix.mobile.app.gui.GuiTestSupport.whenShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.database.archive.bean.ArchiveBean;
import com.dranolix.mobile.app.database.archive.bean.ArchiveGroupBean;
import com.dranolix.mobile.app.database.archive.bean.ArchiveSubGroupBean;
import com.dranolix.mobile.app.database.keyhistory.KeyHistoryType;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.archive.wizard.ArchiveWizardAssetEnum;
import com.dranolix.mobile.app.gui.archive.wizard.ArchiveWizardContainer;
import com.dranolix.mobile.app.gui.archive.wizard.stepfragment.ArchiveFragment;
import com.dranolix.mobile.app.gui.archive.wizard.stepfragment.GroupArchiveFragment;
import com.dranolix.mobile.app.gui.archive.wizard.stepfragment.SubGroupArchiveFragment;
import com.dranolix.mobile.app.gui.bookmarks.wizard.BookmarksWizardAssetEnum;
import com.dranolix.mobile.app.gui.common.BundleKey;
import com.dranolix.mobile.app.gui.dialog.ArchiveGroupDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.app.gui.bookmarks.wizard.BookmarksWizardContainer;
import com.dranolix.mobile.app.gui.bookmarks.wizard.stepfragment.BookmarksFragment;
import com.dranolix.mobile.app.gui.history.wizard.HistoryWizardContainer;
import com.dranolix.mobile.app.gui.history.wizard.stepfragment.HistoryFragment;
import com.dranolix.mobile.app.gui.modifyandcut.CodeSearchFragment;
import com.dranolix.mobile.app.gui.modifyandcut.ModifyAndCutReviewFragment;
import com.dranolix.mobile.app.service.archive.ArchiveService;
import com.dranolix.mobile.app.service.keyhistory.KeyHistoryService;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import standin.machine.ShadowMachineBluetoothDevice;
import standin.machine.ShadowMachineBluetoothSocket;
import start.AppHost;

/**
 * History, bookmarks and archive after a search, begun behind the licence filter with the stand-in
 * M1000 on the review of serial number 1200.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppHost.TABLET, shadows = {ShadowMachineBluetoothDevice.class, ShadowMachineBluetoothSocket.class})
public class KeyListsTest {

    // Runs after every test, even one that failed, so a leftover activity, polling task or open
    // database client cannot leak into the next test.
    @After
    public void tearDown() throws Exception {
        // Pauses, stops and destroys the activity, then nulls MainContext, ArchiveGroupDialog and
        // the five database clients' static fields.
        GuiTestSupport.stop();
    }

    /**
     * The history lists the cut key with its card. Its reopen looks the card up again behind the
     * licence filter (WizardSearchBusinessService.setKeyHistory), which refuses it: the list stays.
     */
    @Test
    public void historyListsTheKeyAndReopensIt() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        GuiTestSupport.reviewSerial1200(activity);
        KeyHistoryService history = MainContext.getInstance().getServices().getKeyHistoryService();
        // Builds a KEY_CUT entry with bittings "12345" from the current wizard search and stores
        // it off the main thread. get() blocks until it is stored, so the history list already
        // holds it when the bar is tapped.
        Executors.newSingleThreadExecutor().submit(() -> history.addHistory(history.getKeyHistoryBuilder().build(search(), KeyHistoryType.KEY_CUT, "12345"))).get();

        bottomBar(activity, R.id.last_navigation);
        assertTrue(screen(activity) instanceof HistoryWizardContainer);
        // Row 0 is the only entry: the history was empty when the test started.
        View row = row(shown(activity, HistoryFragment.class), R.id.groupArchiveSearchList, 0);
        assertEquals("1200", text(row, R.id.sn_value));
        assertEquals("5001", text(row, R.id.card_value));
        assertEquals("12345", text(row, R.id.bittings_value));
        // The reopen is refused, so the test checks that the history pager is still on its first
        // page.
        row.performClick();
        run(60);
        assertEquals(0, ((ViewPager2) screen(activity).requireView().findViewById(R.id.pager_history)).getCurrentItem());
    }

    /** The bookmarks list shows both bookmarks with their note; one is removed, the other reopens the review. */
    @Test
    public void bookmarksListRemovesOneAndReopensTheOther() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        GuiTestSupport.reviewSerial1200(activity);
        // Posted before the click, this tap runs inside the bookmark dialog's own loop. It presses
        // OK with no note typed, which stores a second bookmark next to the one reviewSerial1200
        // stored with "spare for the van".
        new Handler(Looper.getMainLooper()).post(() -> ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        shown(activity, ModifyAndCutReviewFragment.class).requireView().findViewById(R.id.add_to_bookmarks).performClick();
        GuiTestSupport.okAfterTask();
        run(30);

        // The bookmarks list should now hold two rows: the one with the note at position 0 and the
        // new one at 1.
        bottomBar(activity, R.id.bookmarks_navigation);
        assertTrue(screen(activity) instanceof BookmarksWizardContainer);
        BookmarksFragment bookmarks = shown(activity, BookmarksFragment.class);
        assertEquals("spare for the van", text(row(bookmarks, R.id.keyBookmarksSearchList, 0), R.id.note_value));
        // Queued before the star tap, so it confirms the removal question that the tap opens. The
        // list then drops from 2 rows to 1.
        new Handler(Looper.getMainLooper()).post(() -> ShadowAlertDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick());
        row(bookmarks, R.id.keyBookmarksSearchList, 1).findViewById(R.id.bookmarksStar).performClick();
        run(30);
        assertEquals(1, ((RecyclerView) bookmarks.requireView().findViewById(R.id.keyBookmarksSearchList)).getAdapter().getItemCount());
        // the reopen asks the licence filter for the series, which refuses it: a notice, and the list stays
        row(bookmarks, R.id.keyBookmarksSearchList, 0).performClick();
        // Registered after the click, because the click only starts a background task. The refusal
        // notice shows when that task ends, so the tap is still queued in time.
        GuiTestSupport.okAfterTask();
        run(60);
        // The pager stays on the bookmarks list step; a successful reopen would have moved it on.
        assertEquals(BookmarksWizardAssetEnum.BOOKMARKS_LIST.getStep(), ((ViewPager2) screen(activity).requireView().findViewById(R.id.pager_archive)).getCurrentItem());
    }

    /**
     * The archive lists the group, its sub-group and the key stored there. The key's reopen is
     * refused by the licence filter as the history's is (WizardSearchBusinessService.setArchive):
     * the list stays, and there the key is renamed and deleted.
     */
    @Test
    public void archiveListsGroupSubGroupAndKeyReopensRenamesAndDeletesIt() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        GuiTestSupport.reviewSerial1200(activity);
        ArchiveService archive = MainContext.getInstance().getServices().getArchiveService();
        // Seeds the group Fleet, its sub-group Vans and one key in Vans. The Vans bean kept here
        // is the one the callable below reads the keys with.
        ArchiveSubGroupBean vans = fleetWithVansKey(archive);

        bottomBar(activity, R.id.archive_navigation);
        assertTrue(screen(activity) instanceof ArchiveWizardContainer);
        View groupRow = row(shown(activity, GroupArchiveFragment.class), R.id.groupArchiveSearchList, 0);
        assertEquals("Fleet", text(groupRow, R.id.title_group));
        // The tap goes to the card_group_layout view inside the row, not to the row itself.
        groupRow.findViewById(R.id.card_group_layout).performClick();
        run(30);
        View subGroupRow = row(shown(activity, SubGroupArchiveFragment.class), R.id.groupArchiveSearchList, 0);
        subGroupRow.findViewById(R.id.card_group_layout).performClick();
        run(30);
        View keyRow = row(shown(activity, ArchiveFragment.class), R.id.groupArchiveSearchList, 0);
        assertEquals("1200", text(keyRow, R.id.sn_value));
        keyRow.performClick();
        run(60);
        // The refused reopen leaves the pager on the ARCHIVE step, so the key row is still there
        // to rename and delete.
        assertEquals(ArchiveWizardAssetEnum.ARCHIVE.getStep(), ((ViewPager2) screen(activity).requireView().findViewById(R.id.pager_archive)).getCurrentItem());
        renameAndDeleteFirstKey(shown(activity, ArchiveFragment.class), R.id.groupArchiveSearchList, () -> archive.getArchives(vans));
    }

    /**
     * Back from its sub-group, a group's page lists the key kept in the group itself, not the
     * sub-group's; there that key is renamed and deleted.
     */
    @Test
    public void archiveGroupListsItsOwnKeyAfterItsSubGroupAndRenamesAndDeletesIt() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        GuiTestSupport.reviewSerial1200(activity);
        ArchiveService archive = MainContext.getInstance().getServices().getArchiveService();
        fleetWithVansKey(archive);
        ExecutorService database = Executors.newSingleThreadExecutor();
        // Fleet is the only group stored, so index 0 is Fleet.
        ArchiveGroupBean fleet = database.submit(archive::getAllArchiveGroups).get().get(0);
        database.submit(() -> {
            ArchiveBean own = archive.getArchiveBuilder().build(search());
            own.setName("Fleet key");
            // Stores a second key directly in Fleet. Fleet now holds one key of its own, and Vans
            // holds one key from the seeding.
            return archive.addArchive(fleet, own);
        }).get();
        database.shutdown();

        SubGroupArchiveFragment fleetPage = firstGroupPage(activity);
        // Opens Vans and then goes back, so the Fleet page is rebuilt after the sub-group was
        // visited.
        row(fleetPage, R.id.groupArchiveSearchList, 0).findViewById(R.id.card_group_layout).performClick();
        run(30);
        screen(activity).requireView().findViewById(R.id.back_registration).performClick();
        run(30);
        // One key, named "Fleet key": only the group's own key is listed, not the Vans key.
        assertEquals(1, ((RecyclerView) fleetPage.requireView().findViewById(R.id.keyArchiveSearchList)).getAdapter().getItemCount());
        assertEquals("Fleet key", text(row(fleetPage, R.id.keyArchiveSearchList, 0), R.id.archive_title));
        renameAndDeleteFirstKey(fleetPage, R.id.keyArchiveSearchList, () -> archive.getArchives(fleet));
    }

    /**
     * A key brought from the direct panel is saved on a group's page (Save on its question) after
     * a pick of the group's sub-group whose save was cancelled: it is kept in the group itself.
     */
    @Test
    public void keySavedOnAGroupsPageAfterACancelledSubGroupSaveStaysInTheGroup() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        GuiTestSupport.reviewSerial1200(activity);
        ArchiveService archive = MainContext.getInstance().getServices().getArchiveService();
        fleetWithVansKey(archive);
        Bundle fromPanel = new Bundle();
        // Opens the archive as the direct panel does, which puts its pages in save mode for the
        // current key.
        fromPanel.putString(BundleKey.FROM_ASSET_ID, FragmentAssetEnum.directPanel.getAssetId());
        // Registered before the navigation, so it answers the first new dialog shown after
        // goToFragment.
        GuiTestSupport.okAfterTask();
        activity.goToFragment(R.id.nav_archive, fromPanel);
        run(40);
        // Cancels the question the group tap opens, so nothing is saved on that tap.
        whenShown(question -> question.findViewById(R.id.cancelButton).performClick());
        row(shown(activity, GroupArchiveFragment.class), R.id.groupArchiveSearchList, 0).findViewById(R.id.card_group_layout).performClick();
        run(30);
        SubGroupArchiveFragment fleetPage = shown(activity, SubGroupArchiveFragment.class);
        // Cancels the name dialog of the sub-group pick: the sub-group save this test is about.
        whenShown(name -> name.findViewById(R.id.cancel_button).performClick());
        row(fleetPage, R.id.groupArchiveSearchList, 0).findViewById(R.id.card_group_layout).performClick();
        run(30);
        GuiTestSupport.okAfterTask();
        screen(activity).requireView().findViewById(R.id.back_registration).performClick();
        run(30);
        // The name handler is registered from inside the question's handler, while the question is
        // showing. whenShown remembers the dialog showing at call time, so the name handler waits
        // for the next dialog (the name dialog the confirm opens) and not the question. The OK for
        // the final notice is queued the same way, before Save.
        whenShown(question -> {
            whenShown(name -> {
                ((TextView) name.findViewById(R.id.edit_name_field)).setText("Fleet key");
                GuiTestSupport.okAfterTask();
                name.findViewById(R.id.save_button).performClick();
            });
            question.findViewById(R.id.confirmButton).performClick();
        });
        // This group tap opens the question answered above.
        row(shown(activity, GroupArchiveFragment.class), R.id.groupArchiveSearchList, 0).findViewById(R.id.card_group_layout).performClick();
        run(60);
        ExecutorService database = Executors.newSingleThreadExecutor();
        // Fleet holds exactly one key of its own. A key filed in Vans would leave this count at 0.
        assertEquals(1, database.submit(() -> archive.getArchives(archive.getAllArchiveGroups().get(0))).get().size());
        database.shutdown();
    }

    /** In a group of the archive, the add button makes a sub-group, which the app stores and opens. */
    @Test
    public void archiveMakesASubGroupInAGroup() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        GuiTestSupport.reviewSerial1200(activity);
        ArchiveService archive = MainContext.getInstance().getServices().getArchiveService();
        ArchiveGroupBean group = new ArchiveGroupBean();
        group.setName("Fleet");
        ExecutorService database = Executors.newSingleThreadExecutor();
        // The executor is kept for the reads at the end and shut down after them.
        database.submit(() -> archive.addArchiveGroup(group)).get();

        bottomBar(activity, R.id.archive_navigation);
        row(shown(activity, GroupArchiveFragment.class), R.id.groupArchiveSearchList, 0).findViewById(R.id.card_group_layout).performClick();
        run(30);
        // Queued before add_group, so the name dialog that add_group opens is filled with "Vans"
        // and saved.
        whenShown(dialog -> {
            ((TextView) dialog.findViewById(R.id.edit_name_field)).setText("Vans");
            dialog.findViewById(R.id.save_button).performClick();
        });
        shown(activity, SubGroupArchiveFragment.class).requireView().findViewById(R.id.add_group).performClick();
        run(30);
        // After the save the app opens the new sub-group, which is shown on the ARCHIVE step.
        assertEquals(ArchiveWizardAssetEnum.ARCHIVE.getStep(), ((ViewPager2) screen(activity).requireView().findViewById(R.id.pager_archive)).getCurrentItem());
        ArchiveGroupBean fleet = database.submit(archive::getAllArchiveGroups).get().get(0);
        // Storage holds the sub-group under Fleet with the name typed in the dialog.
        assertEquals("Vans", database.submit(() -> archive.getArchiveSubGroups(fleet)).get().get(0).getName());
        database.shutdown();
    }

    /**
     * With no edit dialog opened in the app's run, a sub-group is deleted from its sheet (its
     * card's menu, Delete) on its group's page, then the group from its sheet on the archive's
     * first page: both lists and the storage follow.
     */
    @Test
    public void archiveDeletesASubGroupAndThenItsGroupFromTheirSheets() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        GuiTestSupport.reviewSerial1200(activity);
        ArchiveService archive = MainContext.getInstance().getServices().getArchiveService();
        fleetWithVansKey(archive);

        SubGroupArchiveFragment fleetPage = firstGroupPage(activity);
        // The modify_menu tap opens the card's sheet; this handler presses Delete in it.
        whenShown(sheet -> sheet.findViewById(R.id.delete_button).performClick());
        row(fleetPage, R.id.groupArchiveSearchList, 0).findViewById(R.id.modify_menu).performClick();
        run(30);
        assertEquals(0, ((RecyclerView) fleetPage.requireView().findViewById(R.id.groupArchiveSearchList)).getAdapter().getItemCount());
        ExecutorService database = Executors.newSingleThreadExecutor();
        // Fleet itself remains stored, so get(0) is still valid and the storage shows no
        // sub-groups.
        assertEquals(0, database.submit(() -> archive.getArchiveSubGroups(archive.getAllArchiveGroups().get(0))).get().size());

        screen(activity).requireView().findViewById(R.id.back_registration).performClick();
        run(30);
        GroupArchiveFragment groups = shown(activity, GroupArchiveFragment.class);
        whenShown(sheet -> sheet.findViewById(R.id.delete_button).performClick());
        row(groups, R.id.groupArchiveSearchList, 0).findViewById(R.id.modify_menu).performClick();
        run(30);
        assertEquals(0, ((RecyclerView) groups.requireView().findViewById(R.id.groupArchiveSearchList)).getAdapter().getItemCount());
        // With the group deleted, storage holds no groups at all.
        assertEquals(0, database.submit(archive::getAllArchiveGroups).get().size());
        database.shutdown();
    }

    /** The group picker of the archive files the key in the sub-group picked there. */
    @Test
    public void groupPickerFilesTheKeyInThePickedSubGroup() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        GuiTestSupport.reviewSerial1200(activity);
        ArchiveService archive = MainContext.getInstance().getServices().getArchiveService();
        ArchiveSubGroupBean vans = fleetWithVansKey(archive);
        ExecutorService database = Executors.newSingleThreadExecutor();
        // Builds a key from the current search without storing it; the picker will store it.
        ArchiveBean key = database.submit(() -> archive.getArchiveBuilder().build(search())).get();
        whenShown(picker -> {
            whenShown(name -> {
                ((TextView) name.findViewById(R.id.edit_name_field)).setText("Van key");
                name.findViewById(R.id.save_button).performClick();
            });
            // as the picker's list of Fleet's sub-groups does when Vans is tapped
            ArchiveGroupDialog.getInstance().onSubGroupDbListCreate(Collections.singletonList(vans), true);
            ArchiveGroupDialog.getInstance().onSubArchiveSelected(0);
        });
        // Opens the picker, which the handler registered above then answers.
        ArchiveGroupDialog.showAllGroupDialogSelection(activity, archive, key);
        run(30);
        // Vans held 1 key from the seeding; the picked save adds the second, 1 + 1 = 2.
        assertEquals(2, database.submit(() -> archive.getArchives(vans)).get().size());
        database.shutdown();
    }

    /** A request shown before any other dialog of the app closes on its button and reports it. */
    @Test
    public void requestShownFirstClosesOnItsButton() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        // Clears the static dialog field so that showRequest builds a new dialog rather than
        // reusing one.
        ReflectionHelpers.setStaticField(CustomMessageDialog.class, "customMessageDialog", null);
        whenShown(request -> request.findViewById(R.id.confirmButton).performClick());
        // showRequest returns only after a button is pressed. The confirm tap was queued
        // beforehand and runs inside the request's loop, so the call returns YES_OR_OK.
        assertEquals(CustomMessageDialogReturn.YES_OR_OK, CustomMessageDialog.showRequest(activity, "", "Remove it?", "Yes", "No"));
        // The confirm button also dismisses the request.
        assertFalse(ShadowAlertDialog.getLatestDialog().isShowing());
    }

    /** The review's code lookup of a code that series 1200 lacks finds nothing. */
    @Test
    public void codeLookupOfAnUnknownCodeListsNothing() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        GuiTestSupport.reviewSerial1200(activity);
        shown(activity, ModifyAndCutReviewFragment.class).requireView().findViewById(R.id.codesButton).performClick();
        run(30);
        Fragment codes = shown(activity, CodeSearchFragment.class);
        ((TextView) codes.requireView().findViewById(R.id.searchEditCode)).setText("Z999");
        // Lets the lookup that follows the text change run on the main looper before the list is
        // read.
        run(40);
        // Z999 matches no code of series 1200, so the list is empty.
        assertEquals(0, ((RecyclerView) codes.requireView().findViewById(R.id.codeSearchListRecycler)).getAdapter().getItemCount());
    }

    // The machine context's wizard search service, which holds serial 1200's result as set by
    // reviewSerial1200.
    private static WizardSearchService search() {
        return MainContext.getInstance().getCurrentMachineContext().getServices().getWizardSearchService();
    }

    /** Stores the group "Fleet", its sub-group "Vans" and a key there; returns Vans as stored. */
    private static ArchiveSubGroupBean fleetWithVansKey(ArchiveService archive) throws Exception {
        ArchiveGroupBean group = new ArchiveGroupBean();
        group.setName("Fleet");
        ArchiveSubGroupBean vans = new ArchiveSubGroupBean();
        vans.setName("Vans");
        ExecutorService database = Executors.newSingleThreadExecutor();
        // Both inserts run in one task: addArchiveGroup returns Fleet as stored, which becomes the
        // parent of Vans. The stored Vans is needed because the key below is filed against it.
        ArchiveSubGroupBean stored = database.submit(() -> archive.addArchiveSubGroup(archive.addArchiveGroup(group), vans)).get();
        // Files one key built from the current search in Vans.
        database.submit(() -> archive.addArchive(stored, archive.getArchiveBuilder().build(search()))).get();
        database.shutdown();
        return stored;
    }

    /**
     * Renames the first key of a step's list from its long-press sheet (Modify), then deletes it
     * (Delete): the list shows the new name, then no key, and the storage follows.
     */
    private static void renameAndDeleteFirstKey(Fragment step, int listId, Callable<List<ArchiveBean>> stored) throws Exception {
        ExecutorService database = Executors.newSingleThreadExecutor();
        // The edit handler is registered from inside the sheet's handler, so it waits for the
        // dialog that Modify opens rather than the sheet.
        whenShown(sheet -> {
            whenShown(edit -> {
                ((TextView) edit.findViewById(R.id.edit_name_field)).setText("Spare");
                edit.findViewById(R.id.save_button).performClick();
            });
            sheet.findViewById(R.id.modify_button).performClick();
        });
        // The long press opens the key's sheet, which the handlers above answer.
        row(step, listId, 0).performLongClick();
        run(30);
        // Confirms that the dialog just used was the key's edit dialog.
        assertEquals("Edit key", ((TextView) ShadowAlertDialog.getLatestDialog().findViewById(R.id.title_dialog)).getText().toString());
        assertEquals("Spare", text(row(step, listId, 0), R.id.archive_title));
        // Storage shows the new name as well as the list; index 0 is valid because the list held
        // only this key.
        assertEquals("Spare", database.submit(stored).get().get(0).getName());
        whenShown(sheet -> sheet.findViewById(R.id.delete_button).performClick());
        row(step, listId, 0).performLongClick();
        run(30);
        // After Delete, the step's list and the storage both end up with no keys.
        assertEquals(0, ((RecyclerView) step.requireView().findViewById(listId)).getAdapter().getItemCount());
        assertEquals(0, database.submit(stored).get().size());
        database.shutdown();
    }

    /** Opens the archive from the bottom bar, and there the first group's page. */
    private static SubGroupArchiveFragment firstGroupPage(MainActivity activity) throws InterruptedException {
        // Row 0 is the only group in these tests: Fleet.
        bottomBar(activity, R.id.archive_navigation);
        row(shown(activity, GroupArchiveFragment.class), R.id.groupArchiveSearchList, 0).findViewById(R.id.card_group_layout).performClick();
        run(30);
        return shown(activity, SubGroupArchiveFragment.class);
    }

    // Selects a bottom bar item, then runs 40 steps of 100 ms of looper time so the new screen is
    // built.
    private static void bottomBar(MainActivity activity, int item) throws InterruptedException {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        run(40);
    }

    /** Row i of a step's list, laid out. */
    private static View row(Fragment step, int listId, int i) {
        RecyclerView list = step.requireView().findViewById(listId);
        // Measure and layout make the RecyclerView create and bind holders for the rows that fit
        // in 1280 by 800.
        list.measure(0, 0);
        list.layout(0, 0, 1280, 800);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so i must be
        // a row that fits.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }
}
