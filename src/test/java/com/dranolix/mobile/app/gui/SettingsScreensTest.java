package com.dranolix.mobile.app.gui;

import static com.dranolix.mobile.app.gui.GuiTestSupport.run;
import static com.dranolix.mobile.app.gui.GuiTestSupport.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.settings.params.ParamsListFragment;
import com.dranolix.mobile.app.gui.settings.utility.UtilityFragment;
import com.dranolix.mobile.app.gui.settings.utility.info.InfoFragment;
import com.dranolix.mobile.app.utility.info.InfoItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.AppHost;

/**
 * Settings and utility screens, opened from the drawer of the signed-in app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppHost.TABLET)
public class SettingsScreensTest {

    @After
    public void tearDown() throws Exception {
        GuiTestSupport.stop();
    }

    @Test
    public void settingsListTheParametersAndUtilityInfoShowsTheAppVersion() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        GuiTestSupport.login(activity);

        GuiTestSupport.drawer(activity, R.id.nav_settings);
        assertTrue(screen(activity) instanceof ParamsListFragment);
        RecyclerView params = screen(activity).requireView().findViewById(R.id.paramsList);
        assertTrue(params.getAdapter().getItemCount() > 0);

        GuiTestSupport.drawer(activity, R.id.nav_utility);
        assertTrue(screen(activity) instanceof UtilityFragment);
        screen(activity).requireView().findViewById(R.id.info_button).performClick();
        run(20);
        assertTrue(screen(activity) instanceof InfoFragment);
        ListView info = screen(activity).requireView().findViewById(R.id.infoList);
        InfoItem version = (InfoItem) info.getAdapter().getItem(0);
        assertEquals("application.app.info.appVersion", version.getName());
        assertEquals(MainContext.getInstance().getAppVersion(true), version.getValue());
    }
}
