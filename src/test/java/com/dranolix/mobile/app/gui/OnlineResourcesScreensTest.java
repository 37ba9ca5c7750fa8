/*
 * Robolectric tests on the tablet configuration that drive MainActivity through GuiTestSupport and
 * the online-resource screens. One test signs in, connects M1001, opens the manuals group, then
 * its folder, and checks the ACTION_VIEW intent a file row fires. The other goes through the
 * registration screen's privacy and EULA links and a direct EULA load, and reads the text of each
 * dialog shown. Each test begins with GuiTestSupport.start and ends with the stop in tearDown.
 */
package com.dranolix.mobile.app.gui;

import static com.dranolix.mobile.app.gui.GuiTestSupport.run;
import static com.dranolix.mobile.app.gui.GuiTestSupport.screen;
import static com.dranolix.mobile.app.gui.GuiTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.eulaprivacy.EulaPrivacyShow;
import com.dranolix.mobile.app.gui.online.resources.OnlineResourcesFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.AppHost;

/**
 * The manuals (the document box of the connected machine) and the legal pages, which the
 * app reads from the maker's website.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppHost.TABLET)
public class OnlineResourcesScreensTest {

    /**
     * Pairs with the GuiTestSupport.start that each test calls first, so the next test does not
     * begin on a started session.
     */
    @After
    public void tearDown() throws Exception {
        GuiTestSupport.stop();
    }

    /** Manuals lists the connected machine's folder; the folder lists its files; a file opens its link. */
    @Test
    public void manualsOpenTheFolderAndAFile() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        GuiTestSupport.login(activity);
        GuiTestSupport.connectMockM1001();
        GuiTestSupport.drawer(activity, R.id.nav_manuale);
        assertTrue(screen(activity) instanceof OnlineResourcesFragment);
        RecyclerView list = screen(activity).requireView().findViewById(R.id.res_group_recycler);
        assertEquals(1, list.getChildCount());
        assertEquals("Manuals", text(list.getChildAt(0), R.id.title_resource));

        // The same RecyclerView is reused. After the group row is clicked and the wait, it holds
        // the folder's two files, so the counts are read from it again.
        list.getChildAt(0).performClick();
        run(40);
        assertEquals(2, list.getChildCount());
        list.getChildAt(0).performClick();
        // Robolectric records started activities rather than launching them, so this returns the
        // intent the file row's click fired.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // Only the end of the link is checked, so the host part of the URL is left open.
        assertTrue(opened.getDataString().endsWith("/manuals/1-messenger-manual-en.html"));
    }

    /** The registration's privacy and terms links and the machine link's EULA show their pages. */
    @Test
    public void legalPagesShowTheirText() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        screen(activity).requireView().findViewById(R.id.register_button).performClick();
        run(30);
        activity.findViewById(R.id.privacy).performClick();
        run(30);
        assertTrue(shownPage().startsWith("Privacy Statement"));
        activity.findViewById(R.id.eula).performClick();
        run(30);
        assertTrue(shownPage().startsWith("GENERAL TERMS AND CONDITIONS of use"));
        // The machine EULA is loaded by the static call, not by a click. Its dialog then becomes
        // the latest one that shownPage reads.
        EulaPrivacyShow.LoadFromHtmlEula(MainContext.getInstance());
        run(30);
        assertTrue(shownPage().startsWith("GENERAL TERMS AND CONDITIONS of licence"));
    }

    /**
     * Reads the latest dialog only, so each check has to follow its own click and wait, or it
     * would read the previous page.
     */
    private static String shownPage() {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.code_from_html);
    }
}
