/*
 * Robolectric tests of the search, history, bookmarks, archive and feature screens, each signed in
 * with M1001 connected, mostly through openSearch. Most tests select a search kind in the top
 * tabs, and for the second menu also a sub-tab through subMenu. They then read and tap list rows
 * with rows and tap, which lay the RecyclerView out first so its children exist. Filter dialogs
 * block the tap that opens them, so chooseFirstFilterRow has to be queued on the main looper
 * before that tap. Private wizard fields are reached with ReflectionHelpers to build fragments and
 * tasks the screens would create themselves.
 */
package com.dranolix.mobile.app.gui;

import static com.dranolix.mobile.app.gui.GuiTestSupport.run;
import static com.dranolix.mobile.app.gui.GuiTestSupport.screen;
import static com.dranolix.mobile.app.gui.GuiTestSupport.shown;
import static com.dranolix.mobile.app.gui.GuiTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.archive.wizard.ArchiveWizardContainer;
import com.dranolix.mobile.app.gui.bookmarks.wizard.BookmarksWizardContainer;
import com.dranolix.mobile.app.gui.history.wizard.HistoryWizardContainer;
import com.dranolix.mobile.app.gui.myproducts.ProductFeaturesFragment;
import com.dranolix.mobile.app.gui.search.KindOfSearch;
import com.dranolix.mobile.app.gui.search.SearchKeySubMenuTabFragment;
import com.dranolix.mobile.app.gui.search.SearchKeySubMenuTabFragmentSec;
import com.dranolix.mobile.app.gui.search.SearchKeyTabFragment;
import com.dranolix.mobile.app.gui.search.advanced.wizard.stepfragment.AdvancedSearchFragment;
import com.dranolix.mobile.app.gui.search.advanced.wizard.stepfragment.SnByAdvancedSearchFragment;
import com.dranolix.mobile.app.gui.search.card.wizard.stepfragment.CardSearchFragment;
import com.dranolix.mobile.app.gui.search.code.wizard.stepfragment.CodeSearchFragment;
import com.dranolix.mobile.app.gui.search.cylinder.wizard.GuiSearchCylinderWizard;
import com.dranolix.mobile.app.gui.search.cylinder.wizard.stepfragment.CylinderSearchFragment;
import com.dranolix.mobile.app.gui.search.cylinder.wizard.stepfragment.LockSystemByCylinderSearchFragment;
import com.dranolix.mobile.app.gui.search.cylinder.wizard.stepfragment.PreferedCylinderSearchFragment;
import com.dranolix.mobile.app.gui.search.keyblank.task.BackgroundLoadKeyblankImage;
import com.dranolix.mobile.app.gui.search.keyblank.wizard.stepfragment.KeyBlankSearchFragment;
import com.dranolix.mobile.app.gui.search.keyblank.wizard.stepfragment.KeyBlankSerialNumberSearchFragment;
import com.dranolix.mobile.app.gui.search.menu.CarSearchSimpleMenu;
import com.dranolix.mobile.app.gui.search.menu.CylinderSearchSimpleMenu;
import com.dranolix.mobile.app.gui.search.menu.MotoSearchSimpleMenu;
import com.dranolix.mobile.app.gui.search.serial.wizard.stepfragment.SerialNumberSearchFragment;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import start.AppHost;

/**
 * The screens of a connected machine (searches, history, bookmarks, archive, features), with the
 * app's mock M1001 connected: the one machine whose search menu holds the advanced search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppHost.TABLET)
public class SearchScreensTest {

    /**
     * Ends the session that GuiTestSupport.start opened, whichever test ran.
     */
    @After
    public void tearDown() throws Exception {
        GuiTestSupport.stop();
    }

    @Test
    public void bottomBarAndDrawerOpenTheMachineScreens() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        GuiTestSupport.login(activity);
        GuiTestSupport.connectMockM1001();
        BottomNavigationView bottomBar = activity.findViewById(R.id.bottom_navigation);

        bottomBar.setSelectedItemId(R.id.search_navigation);
        run(60);
        assertTrue(screen(activity) instanceof SearchKeyTabFragment);
        TabLayout kinds = screen(activity).requireView().findViewById(R.id.selection_view_pager_tabs);
        // The five kinds: car, motorbike, cylinder, the second menu (code, card, key blank,
        // serial) and the advanced search at index 4.
        assertEquals(5, kinds.getTabCount());
        // the last kind is the advanced search: its filters, then the serial numbers they match
        kinds.getTabAt(4).select();
        run(40);
        assertTrue(shown(activity, AdvancedSearchFragment.class).requireView().findViewById(R.id.next_step_button).isShown());
        assertNotNull(shown(activity, SnByAdvancedSearchFragment.class).requireView().findViewById(R.id.snByAdvancedSearchList));

        bottomBar.setSelectedItemId(R.id.last_navigation);
        run(40);
        assertTrue(screen(activity) instanceof HistoryWizardContainer);
        bottomBar.setSelectedItemId(R.id.bookmarks_navigation);
        run(40);
        assertTrue(screen(activity) instanceof BookmarksWizardContainer);
        bottomBar.setSelectedItemId(R.id.archive_navigation);
        run(40);
        assertTrue(screen(activity) instanceof ArchiveWizardContainer);

        // the drawer's market lists the features of the connected machine, by group
        GuiTestSupport.drawer(activity, R.id.nav_market);
        run(40);
        assertTrue(screen(activity) instanceof ProductFeaturesFragment);
        ViewGroup groups = screen(activity).requireView().findViewById(R.id.feature_linear_layout);
        assertTrue(groups.getChildCount() > 0);
        // each group is a heading, its list and "Show more": the headings name the groups, not their codes
        List<String> headings = new ArrayList<>();
        // Steps by 3 because each group adds three children (heading, list, "Show more"). Index 0,
        // 3, 6 … are the headings, so two groups give six children and the two headings checked
        // below.
        for (int i = 0; i < groups.getChildCount(); i += 3) {
            headings.add(((TextView) groups.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("Services", "Key data"), headings);
        // nothing is bought: the active chip lists no feature, the not-active chip lists them all
        screen(activity).requireView().findViewById(R.id.check_active).performClick();
        run(40);
        // With nothing bought, the active filter leaves no group at all, not even a heading, so
        // the layout has zero children.
        assertEquals(0, groups.getChildCount());
        screen(activity).requireView().findViewById(R.id.check_not_active).performClick();
        run(40);
        assertTrue(groups.getChildCount() > 0);
    }

    @Test
    public void carAndMotorbikeMakesListTheirModels() throws Exception {
        MainActivity activity = openSearch();
        View car = shown(activity, CarSearchSimpleMenu.class).requireView();
        car.findViewById(R.id.show_all).performClick();
        run(40);
        // tap returns the rows read before its click, so this is the make list. The model list is
        // read afterwards, once the make's click has filled it.
        assertEquals(Arrays.asList("Norvex Motors"), tap(car, R.id.carVehicleMakeSearchList, 0));
        assertEquals(Arrays.asList("Norvex City", "Norvex Van"), rows(car, R.id.carVehicleModelSearchList));

        // the motorbike tab lists the motorbike makes only
        kinds(activity).getTabAt(1).select();
        run(40);
        View moto = shown(activity, MotoSearchSimpleMenu.class).requireView();
        moto.findViewById(R.id.show_all).performClick();
        run(40);
        assertEquals(Arrays.asList("Quillo"), tap(moto, R.id.carVehicleMakeSearchList, 0));
        assertEquals(Arrays.asList("Quillo Sprint"), rows(moto, R.id.carVehicleModelSearchList));
    }

    @Test
    public void cylinderAndKeyBlankListsFilterAsTyped() throws Exception {
        MainActivity activity = openSearch();
        View cylinders = allCylinders(activity);
        assertEquals(Arrays.asList("Cylindra Alpha", "Cylindra Beta"), rows(cylinders, R.id.cylinderSearchList));
        ((TextView) cylinders.findViewById(R.id.cylinderSearchInput)).setText("beta");
        // No wait between setText and the read, so the filter is applied as the text changes.
        // "beta" matches "Cylindra Beta" regardless of case.
        assertEquals(Arrays.asList("Cylindra Beta"), rows(cylinders, R.id.cylinderSearchList));

        subMenu(activity, 2);
        View keyBlanks = shown(activity, KeyBlankSearchFragment.class).requireView();
        // The key-blank list starts with two rows; typing "kf" leaves one of them.
        assertEquals(2, rows(keyBlanks, R.id.keyblank_recycler).size());
        ((TextView) keyBlanks.findViewById(R.id.keyblankSearchInput)).setText("kf");
        assertEquals(1, rows(keyBlanks, R.id.keyblank_recycler).size());
    }

    /** The licence look-up refuses every series and card: each search ends in an empty list. */
    @Test
    public void serialSearchesEndInTheLicenceFilteredList() throws Exception {
        MainActivity activity = openSearch();
        subMenu(activity, 0);
        View code = shown(activity, CodeSearchFragment.class).requireView();
        ((TextView) code.findViewById(R.id.searchEditCode)).setText("A10");
        run(40);
        // The code search shows a result count rather than an empty-list text, so its "0 Result"
        // is read instead.
        assertEquals("0 Result", text(code, R.id.n_of_result));

        subMenu(activity, 1);
        assertEquals("No results", text(shown(activity, CardSearchFragment.class).requireView(), R.id.emptyResult));
        subMenu(activity, 3);
        View serials = shown(activity, SerialNumberSearchFragment.class).requireView();
        ((TextView) serials.findViewById(R.id.serialNumberSearchInput)).setText("1200");
        assertEquals("No results", text(serials, R.id.emptyResult));

        subMenu(activity, 2);
        // Tapping the first key blank moves to its serial-number step, which this same test
        // expects to be empty.
        tap(shown(activity, KeyBlankSearchFragment.class).requireView(), R.id.keyblank_recycler, 0);
        run(40);
        assertEquals("No results", text(shown(activity, KeyBlankSerialNumberSearchFragment.class).requireView(), R.id.emptyResult));
    }

    /** A key blank whose fetch fails reaches the list as none, not as an empty key blank. */
    @Test
    public void aKeyBlankThatCannotBeFetchedIsHandedOnAsNone() throws Exception {
        MainActivity activity = openSearch();
        subMenu(activity, 2);
        // Id -1 matches no key blank, so the fetch fails. loaded starts with the object itself, so
        // the null assertion proves the callback ran and handed on null.
        KeyBlankSDO missing = new KeyBlankSDO();
        missing.setId(-1);
        KeyBlankSDO[] loaded = {missing};
        // The task is built on the fragment's private guiWizard, read by reflection, the same
        // wizard the screen uses.
        new BackgroundLoadKeyblankImage(ReflectionHelpers.getField(shown(activity, KeyBlankSearchFragment.class), "guiWizard"),
                missing, blank -> loaded[0] = blank).execute();
        run(40);
        assertNull(loaded[0]);
    }

    @Test
    public void advancedSearchTakesTwoFiltersThenListsItsSerialNumbers() throws Exception {
        MainActivity activity = openSearch();
        kinds(activity).getTabAt(4).select();
        run(40);
        View filters = shown(activity, AdvancedSearchFragment.class).requireView();
        // Queued before the click because the filter dialog runs its own loop and the click does
        // not return until a row is chosen. The posted runnable runs inside that loop.
        chooseFirstFilterRow();
        filters.findViewById(R.id.advanced_filter_region).performClick();
        run(20);
        // The region field shows the first row's name once the dialog closes.
        assertEquals("Europe", text(filters.findViewById(R.id.advanced_filter_region), R.id.filter_field));
        chooseFirstFilterRow();
        filters.findViewById(R.id.advanced_filter_key_type).performClick();
        run(20);
        assertEquals("Cylinder key", text(filters.findViewById(R.id.advanced_filter_key_type), R.id.filter_field));

        filters.findViewById(R.id.next_step_button).performClick();
        run(40);
        RecyclerView serials = shown(activity, SnByAdvancedSearchFragment.class).requireView().findViewById(R.id.snByAdvancedSearchList);
        // The serial numbers of the two chosen filters pass the licence look-up as none, so the
        // list's adapter holds zero items.
        assertEquals(0, serials.getAdapter().getItemCount());
    }

    /** The back key on the cylinder wizard's third step, its root view focused, goes back one step. */
    @Test
    public void backKeyStepsTheWizardBackOnce() throws Exception {
        MainActivity activity = openSearch();
        tap(allCylinders(activity), R.id.cylinderSearchList, 0);
        View menu = shown(activity, CylinderSearchSimpleMenu.class).requireView();
        ViewPager2 steps = menu.findViewById(R.id.pager_cylinder);
        // Tapping a cylinder in the Show-all list moves the pager to index 2, the third step.
        assertEquals(2, steps.getCurrentItem());

        // The back key is handled only when the menu's root view holds focus.
        menu.requestFocus();
        // Both the down and the up event are sent, as a real key press sends them, before the
        // pager is read.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        run(20);
        assertEquals(1, steps.getCurrentItem());
    }

    /** The lock system step, built on the cylinder wizard, reads the machine's search service as it resumes. */
    @Test
    public void lockSystemStepResumesOnTheCylinderWizard() throws Exception {
        MainActivity activity = openSearch();
        kinds(activity).getTabAt(2).select();
        run(40);
        GuiSearchCylinderWizard wizard = ReflectionHelpers.getField(shown(activity, CylinderSearchSimpleMenu.class), "guiSearchCylinderWizard");
        // The second constructor argument is passed as null and the fragment is added without a
        // container, so only resuming it is under test.
        LockSystemByCylinderSearchFragment lockSystems = new LockSystemByCylinderSearchFragment(wizard, null);
        activity.getSupportFragmentManager().beginTransaction().add(lockSystems, null).commit();
        run(40);
        assertTrue(lockSystems.isResumed());
    }

    /** A sub-menu made without a header listener hides its own tab bar on a wizard step, with nobody else to tell. */
    @Test
    public void subMenuWithoutHeaderListenerGoesToAWizardStep() throws Exception {
        MainActivity activity = openSearch();
        SearchKeySubMenuTabFragment subMenu = SearchKeySubMenuTabFragment.newInstance();
        // commitNow, not commit, so the view exists before setWizardPosition touches it.
        activity.getSupportFragmentManager().beginTransaction().add(subMenu, null).commitNow();
        subMenu.setWizardPosition(1, KindOfSearch.KEYBLANK_SEARCH);
        assertEquals(View.GONE, subMenu.requireView().findViewById(R.id.selection_view_pager_layout).getVisibility());
    }

    /** A quick second tap on a filter row, before the list is laid out again, is ignored. */
    @Test
    public void doubleTapOnAFilterRowChoosesItOnce() throws Exception {
        MainActivity activity = openSearch();
        kinds(activity).getTabAt(4).select();
        run(40);
        View filters = shown(activity, AdvancedSearchFragment.class).requireView();
        // Two taps on the same laid-out row before the dialog closes. The region still shows one
        // choice, "Europe".
        chooseFirstFilterRow(2);
        filters.findViewById(R.id.advanced_filter_region).performClick();
        run(20);
        assertEquals("Europe", text(filters.findViewById(R.id.advanced_filter_region), R.id.filter_field));
    }

    /**
     * Shared start of most tests: signed in, M1001 connected and the search tab selected, with a
     * longer wait for the first search screen.
     */
    private static MainActivity openSearch() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        GuiTestSupport.login(activity);
        GuiTestSupport.connectMockM1001();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.search_navigation);
        run(60);
        return activity;
    }

    /** The cylinder tab's Show all: the view of the list of every cylinder. */
    private static View allCylinders(MainActivity activity) throws InterruptedException {
        // Tab 2 is the cylinder kind. It opens on the preferred list, and Show all switches to the
        // full list.
        kinds(activity).getTabAt(2).select();
        run(40);
        shown(activity, PreferedCylinderSearchFragment.class)
                .requireView().findViewById(R.id.show_all).performClick();
        run(40);
        return shown(activity, CylinderSearchFragment.class).requireView();
    }

    private static TabLayout kinds(MainActivity activity) {
        return screen(activity).requireView().findViewById(R.id.selection_view_pager_tabs);
    }

    /** A tab of the machine's second search menu (code, card, key blank, serial number). */
    private static void subMenu(MainActivity activity, int tab) throws InterruptedException {
        // Tab 3 of the kinds holds the second menu. Its own TabLayout reuses the same id within
        // the sub-menu fragment's view.
        kinds(activity).getTabAt(3).select();
        run(20);
        TabLayout tabs = shown(activity, SearchKeySubMenuTabFragmentSec.class)
                .requireView().findViewById(R.id.selection_view_pager_tabs);
        tabs.getTabAt(tab).select();
        run(40);
    }

    /** The texts of a list's rows, laid out as on the screen. */
    private static List<String> rows(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        // A RecyclerView creates no child rows until it is measured and laid out. An exact 800×800
        // pass gives it room for every row these lists hold.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 800);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(firstText(list.getChildAt(i)));
        }
        return rows;
    }

    /** Taps a row of a list; returns the texts of the list's rows. */
    private static List<String> tap(View root, int listId, int row) throws InterruptedException {
        // The rows are read before the click, because the click can refill or replace the list.
        List<String> rows = rows(root, listId);
        ((RecyclerView) root.findViewById(listId)).getChildAt(row).performClick();
        run(40);
        return rows;
    }

    /**
     * Depth-first search for the first non-empty text under a row. A row that is itself a TextView
     * returns its text, even when empty. A row without text returns null.
     */
    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null && !text.isEmpty()) {
                return text;
            }
        }
        return null;
    }

    /**
     * Answers the filter dialog that the next tap opens, from within its nested loop: once its
     * list has loaded, taps the first row.
     */
    private static void chooseFirstFilterRow() {
        chooseFirstFilterRow(1);
    }

    /** As chooseFirstFilterRow, tapping the row taps times in a row. */
    private static void chooseFirstFilterRow(int taps) {
        // The runnable re-posts itself until the latest dialog has a filter list with items. It
        // sleeps 10 ms each round so the list's loading can catch up.
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                RecyclerView list = dialog == null ? null : dialog.findViewById(R.id.filterSelectionList);
                if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                    // Lays the dialog's list out so that getChildAt(0) returns a row view, not
                    // null.
                    rows(list.getRootView(), R.id.filterSelectionList);
                    // Every tap goes to the same child, with no layout in between. The doubleTap
                    // test relies on this.
                    for (int i = 0; i < taps; i++) {
                        list.getChildAt(0).performClick();
                    }
                } else {
                    SystemClock.sleep(10);
                    main.post(this);
                }
            }
        });
    }
}
