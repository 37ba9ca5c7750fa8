package com.dranolix.mobile.app.gui;

import static com.dranolix.mobile.app.gui.GuiTestSupport.run;
import static com.dranolix.mobile.app.gui.GuiTestSupport.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.archive.wizard.ArchiveWizardContainer;
import com.dranolix.mobile.app.gui.bookmarks.wizard.BookmarksWizardContainer;
import com.dranolix.mobile.app.gui.history.wizard.HistoryWizardContainer;
import com.dranolix.mobile.app.gui.myproducts.ProductFeaturesFragment;
import com.dranolix.mobile.app.gui.search.SearchKeyTabFragment;
import com.dranolix.mobile.app.gui.search.advanced.wizard.stepfragment.AdvancedSearchFragment;
import com.dranolix.mobile.app.gui.search.advanced.wizard.stepfragment.SnByAdvancedSearchFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.AppHost;

/**
 * The screens of a connected machine (searches, history, bookmarks, archive, features), with the
 * app's mock M1001 connected: the one machine whose search menu holds the advanced search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppHost.TABLET)
public class SearchScreensTest {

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
        // nothing is bought: the active chip lists no feature, the not-active chip lists them all
        screen(activity).requireView().findViewById(R.id.check_active).performClick();
        run(40);
        assertEquals(0, groups.getChildCount());
        screen(activity).requireView().findViewById(R.id.check_not_active).performClick();
        run(40);
        assertTrue(groups.getChildCount() > 0);
    }

    /** A wizard page of the given class with its view built. */
    private static Fragment shown(MainActivity activity, Class<? extends Fragment> page) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment) && fragment.getView() != null) {
                return fragment;
            }
        }
        throw new AssertionError(page.getSimpleName() + " not shown");
    }
}
