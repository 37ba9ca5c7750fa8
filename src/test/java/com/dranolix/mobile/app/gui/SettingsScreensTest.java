/*
 * Robolectric tests of the settings and utility screens reached from the drawer after sign-in.
 * They cover the parameter list, language choice, app info, tracer setup and calibration
 * questions, and the console utility menu. Dialogs are answered from within their own loops,
 * through GuiTestSupport.whenShown or runnables posted to the main looper before the click that
 * opens them. Work sent to a Wi-Fi console is checked through StandInConsole.utilities, a list the
 * tap helper slices before and after each click. Every test starts with GuiTestSupport.start and
 * login; tearDown stops the session.
 */
package com.dranolix.mobile.app.gui;

import static com.dranolix.mobile.app.gui.GuiTestSupport.run;
import static com.dranolix.mobile.app.gui.GuiTestSupport.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.KLRemote.server.KLRemoteAvailableRequest;
import com.dranolix.mobile.app.gui.settings.SettingsMenuFragment;
import com.dranolix.mobile.app.gui.settings.language.LanguageListFragment;
import com.dranolix.mobile.app.gui.settings.params.ParamAdapterRecycler;
import com.dranolix.mobile.app.gui.settings.params.ParamsListFragment;
import com.dranolix.mobile.app.gui.settings.utility.UtilityMenuFragment;
import com.dranolix.mobile.app.language.LanguageBean;
import com.dranolix.mobile.app.machine.impl.MachineRemoteSdkw;
import com.dranolix.mobile.app.params.IParamKey;
import com.dranolix.mobile.app.params.KdtParamKey;
import com.dranolix.mobile.app.params.Param;
import com.dranolix.mobile.app.params.ParamDouble;
import com.dranolix.mobile.app.gui.settings.utility.UtilityFragment;
import com.dranolix.mobile.app.gui.settings.utility.info.InfoFragment;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.app.utility.info.InfoItem;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.List;

import standin.console.StandInConsole;
import standin.machine.BluetoothMachine;
import standin.machine.MachineBoard;
import standin.machine.ShadowMachineBluetoothDevice;
import standin.machine.ShadowMachineBluetoothSocket;
import start.AppHost;
import start.ShadowPing;

/**
 * Settings and utility screens, opened from the drawer of the signed-in app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPing.class, qualifiers = AppHost.TABLET)
public class SettingsScreensTest {

    /**
     * Ends the session GuiTestSupport.start opened, so each test begins signed out.
     */
    @After
    public void tearDown() throws Exception {
        GuiTestSupport.stop();
    }

    @Test
    public void settingsListTheParametersAndUtilityInfoShowsTheAppVersion() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        GuiTestSupport.login(activity);

        GuiTestSupport.drawer(activity, R.id.nav_settings);
        assertTrue(screen(activity) instanceof SettingsMenuFragment);
        screen(activity).requireView().findViewById(R.id.settings_menu_parameters).performClick();
        run(20);
        assertTrue(screen(activity) instanceof ParamsListFragment);
        RecyclerView params = screen(activity).requireView().findViewById(R.id.paramsList);
        assertTrue(params.getAdapter().getItemCount() > 0);

        GuiTestSupport.drawer(activity, R.id.nav_utility);
        assertTrue(screen(activity) instanceof UtilityFragment);
        screen(activity).requireView().findViewById(R.id.info_button).performClick();
        run(20);
        assertTrue(screen(activity) instanceof InfoFragment);
        ListView info = screen(activity).requireView().findViewById(R.id.infoList);
        // Item 0 of the info list is the app version; its name is the untranslated message id.
        InfoItem version = (InfoItem) info.getAdapter().getItem(0);
        assertEquals("application.app.info.appVersion", version.getName());
        assertEquals(MainContext.getInstance().getAppVersion(true), version.getValue());
    }

    /** Cancel on the tracer setup question of a connected M1000 shows no connection error. */
    @Test
    @Config(shadows = {ShadowMachineBluetoothDevice.class, ShadowMachineBluetoothSocket.class})
    public void cancelOnTheTracerSetupQuestionShowsNoError() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        GuiTestSupport.login(activity);
        // A classic Bluetooth M1000 with its serial number and address, connected through the
        // device and socket shadows declared on this test.
        GuiTestSupport.connect(activity, BluetoothMachine.classic(MachineBoard.Model.M1000, "90000010002", "00:11:22:33:44:77"));
        GuiTestSupport.drawer(activity, R.id.nav_utility);
        boolean[] error = {false};
        // The first handler answers the tracer question with its neutral button. It then arms a
        // second handler, which marks any dialog shown afterwards as an error and closes it.
        GuiTestSupport.whenShown(question -> {
            ((AlertDialog) question).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            GuiTestSupport.whenShown(shown -> {
                error[0] = true;
                ((AlertDialog) shown).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            });
        });
        // The click returns only after the question has been answered inside its own loop, so
        // error already holds the outcome.
        screen(activity).requireView().findViewById(R.id.tracer_setup).performClick();
        assertFalse("an error was shown", error[0]);
    }

    /** Each row of the parameter list shows its own parameter, also when a machine adds some. */
    @Test
    public void parameterRowsShowTheirOwnParameters() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        GuiTestSupport.login(activity);
        assertRowsShowTheirParameters(parameters(activity));
        GuiTestSupport.connectMockM1001();
        assertRowsShowTheirParameters(parameters(activity));
    }

    /** A reset of the changes lists the same parameters as before: those of the role. */
    @Test
    public void resetOfTheParametersKeepsTheListOfTheRole() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        GuiTestSupport.login(activity);
        RecyclerView list = parameters(activity);
        // The count before the reset is the role's list; the reset must bring back the same
        // number.
        int shown = list.getAdapter().getItemCount();
        // OK on the reset question
        GuiTestSupport.okAfterTask();
        screen(activity).requireView().findViewById(R.id.reset_button).performClick();
        run(10);
        assertEquals(shown, list.getAdapter().getItemCount());
    }

    @Test
    public void aLanguagePickedInTheSettingsIsStoredAndRetitlesTheDrawer() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        GuiTestSupport.login(activity);
        NavigationView drawer = activity.findViewById(R.id.left_menu);
        String selectMachine = drawer.getMenu().findItem(R.id.nav_select_machine).getTitle().toString();
        GuiTestSupport.drawer(activity, R.id.nav_settings);
        screen(activity).requireView().findViewById(R.id.settings_menu_language).performClick();
        run(20);
        assertTrue(screen(activity) instanceof LanguageListFragment);

        ListView languages = screen(activity).requireView().findViewById(R.id.languageListView);
        int italian = 0;
        // Linear search for the first language whose locale is Italian, giving its position in the
        // adapter.
        while (!((LanguageBean) languages.getAdapter().getItem(italian)).getLocale().getLanguage().equals("it")) {
            italian++;
        }
        // Posted before the row is tapped: the confirmation dialog the tap shows blocks it, and
        // this runnable presses its positive button from within that dialog's loop.
        new Handler(Looper.getMainLooper()).post(() -> ((AlertDialog) ShadowAlertDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        // getView with no recycled view builds a fresh row. Its click reaches the list's handling
        // only through the row's own listener.
        languages.getAdapter().getView(italian, null, languages).performClick();
        run(10);

        assertEquals("it", MainContext.getInstance().getServices().getParamService()
                .getParameterString(KdtParamKey.applicationUserLanguage).getValue());
        // The drawer's settings entry is retitled in the new language, looked up through
        // TranslationUtil.
        assertEquals(TranslationUtil.getStringByMessageId("application.app.menu.settingsTitle", true),
                drawer.getMenu().findItem(R.id.nav_settings).getTitle().toString());
        // the machine list's item reads the same as before the language was picked
        assertEquals(selectMachine, drawer.getMenu().findItem(R.id.nav_select_machine).getTitle().toString());
        // The toolbar shows the language screen's title, translated by the default lookup.
        assertEquals(TranslationUtil.getStringByMessageId("kct.user.profile.language"),
                ((Toolbar) activity.findViewById(R.id.topAppBar)).getTitle().toString());
    }

    @Test
    public void theConsoleUtilityMenuReachesTheWifiConsole() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        GuiTestSupport.login(activity);
        GuiTestSupport.connectConsoleFromList(activity);
        View menu = consoleUtilityMenu(activity);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.rebootButton).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.changeHardware).getVisibility());

        // Each tap must cause its matching request on the console; other requests during the click
        // are allowed.
        assertTrue(tap(menu, R.id.offMonitorButton).contains(KLRemoteAvailableRequest.UTILITY_DISPLAY_OFF));
        assertTrue(tap(menu, R.id.onMonitorButton).contains(KLRemoteAvailableRequest.UTILITY_DISPLAY_ON));
        assertTrue(tap(menu, R.id.rebootButton).contains(KLRemoteAvailableRequest.UTILITY_REBOOT));
        // After the reboot request the app holds no current machine, so the console is tapped in
        // the list again before restart.
        assertNull(MainContext.getInstance().getCurrentMachineContext());
        GuiTestSupport.tapConsoleInList(activity, null);
        assertTrue(tap(consoleUtilityMenu(activity), R.id.restartsButton).contains(KLRemoteAvailableRequest.UTILITY_RESTART));
    }

    @Test
    public void aParameterSavedInTheListReachesTheWifiConsole() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        GuiTestSupport.login(activity);
        GuiTestSupport.connectConsoleFromList(activity);
        GuiTestSupport.saveParameter(activity, KdtParamKey.machineSilentModeSpeedRatio, speed -> ((ParamDouble) speed).setValue(0.6));

        MachineRemoteSdkw remote = (MachineRemoteSdkw) MainContext.getInstance().getCurrentMachineContext().getMachineRemote();
        // Reads the parameter back from the console's remote, not from the app, so the check
        // proves the 0.6 was sent.
        List<Param> read = remote.getMachineParams(Collections.<IParamKey>singletonList(KdtParamKey.machineSilentModeSpeedRatio));
        assertEquals("0.6", read.get(0).getStringValue());
    }

    /** Without a machine, Calibrations asks to connect one; its Cancel closes the question and the settings stay. */
    @Test
    public void cancelOnTheConnectQuestionKeepsTheSettings() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        GuiTestSupport.login(activity);
        GuiTestSupport.drawer(activity, R.id.nav_settings);
        boolean[] returned = {false};
        boolean[] waiting = {false};
        // After Cancel, two nested posts queue a check behind the button's listener and anything
        // it posts. The check runs before click returns only if the question's loop kept running.
        // It then records waiting and throws to end that loop.
        GuiTestSupport.whenShown(connect -> {
            ((AlertDialog) connect).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // queued behind the button's listener and what it posts: runs inside the question's
            // own loop only if Cancel left that loop running, and then ends it
            Handler main = new Handler(Looper.getMainLooper());
            main.post(() -> main.post(() -> {
                if (!returned[0]) {
                    waiting[0] = true;
                    throw new IllegalStateException();
                }
            }));
        });
        screen(activity).requireView().findViewById(R.id.settings_menu_calibrations).performClick();
        // Set once the click returns, so a check that runs later, in the test's own loop, does
        // nothing.
        returned[0] = true;
        assertFalse("Cancel left the question waiting", waiting[0]);
        // After the wait the screen is still the settings menu; Cancel did not move on to
        // calibrations.
        run(10);
        assertTrue(screen(activity) instanceof SettingsMenuFragment);
    }

    /** Settings, Parameters: the list of the parameters. */
    private static RecyclerView parameters(MainActivity activity) throws InterruptedException {
        GuiTestSupport.drawer(activity, R.id.nav_settings);
        screen(activity).requireView().findViewById(R.id.settings_menu_parameters).performClick();
        run(20);
        return screen(activity).requireView().findViewById(R.id.paramsList);
    }

    /** Each row shown names the parameter at its position. */
    private static void assertRowsShowTheirParameters(RecyclerView list) {
        ParamAdapterRecycler params = (ParamAdapterRecycler) list.getAdapter();
        assertTrue(list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Maps each laid-out row to its adapter position, since the first child need not be
            // position 0 once rows are recycled.
            IParamKey key = params.getItem(list.getChildAdapterPosition(row)).getKey();
            String name = TranslationUtil.getStringByMessageId(key.getKey());
            // A key with no translation shows its enum name instead.
            assertEquals(name == null ? key.name() : name, ((TextView) row.findViewById(R.id.paramName)).getText().toString());
        }
    }

    /** Settings, Utility: the console's utility menu. */
    private static View consoleUtilityMenu(MainActivity activity) throws InterruptedException {
        GuiTestSupport.drawer(activity, R.id.nav_settings);
        screen(activity).requireView().findViewById(R.id.settings_menu_utility).performClick();
        run(20);
        assertTrue(screen(activity) instanceof UtilityMenuFragment);
        return screen(activity).requireView();
    }

    /** Taps a button of the console utility menu: the requests the console carried out meanwhile. */
    private static List<KLRemoteAvailableRequest> tap(View menu, int button) {
        // The console's list of handled utilities only grows. The sublist from the earlier size is
        // what this click added, and it is a view of done.
        int before = StandInConsole.utilities().size();
        menu.findViewById(button).performClick();
        List<KLRemoteAvailableRequest> done = StandInConsole.utilities();
        return done.subList(before, done.size());
    }
}
