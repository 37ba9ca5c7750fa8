package com.dranolix.mobile.app.gui;

import static com.dranolix.mobile.app.gui.GuiTestSupport.run;
import static com.dranolix.mobile.app.gui.GuiTestSupport.screen;
import static com.dranolix.mobile.app.gui.GuiTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.user.EditUserFragment;
import com.dranolix.mobile.app.gui.user.RegistrationUserFragment;
import com.dranolix.mobile.app.gui.user.profile.MyProfileFragment;
import com.dranolix.mobile.app.gui.user.wizard.UserEditAssetEnum;
import com.dranolix.mobile.app.gui.user.wizard.UserRegistrationAssetEnum;
import com.dranolix.mobile.app.user.TelephoneNumberCode;
import com.google.android.material.chip.Chip;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;

import start.AppHost;

/**
 * Login, registration and profile screens, opened from the login screen and the drawer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppHost.TABLET)
public class UserScreensTest {

    @After
    public void tearDown() throws Exception {
        GuiTestSupport.stop();
    }

    /**
     * A new user registers as on a phone: account, personal data (which signs up), mail check (the
     * link of the stand-in's mail, on standard output, followed), SMS code (from the gateway's
     * outbox), company data (city from the address search) and preferences with Keys and
     * Transponder ticked; signed in, My profile shows both ticked.
     */
    @Test
    public void registrationStoresTheInterestsTickedOnItsLastPage() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        screen(activity).requireView().findViewById(R.id.register_button).performClick();
        run(30);
        assertTrue(screen(activity) instanceof RegistrationUserFragment);
        ViewPager2 pager = screen(activity).requireView().findViewById(R.id.pager);
        assertEquals(UserRegistrationAssetEnum.CREATE_NEW_ACCOUNT.getStep(), pager.getCurrentItem());

        View personal = fillAccountAndPersonalData(activity, "new.user@standin.example", "Nina", "Rossi", "3331234567");
        PrintStream console = System.out;
        ByteArrayOutputStream mail = new ByteArrayOutputStream();
        System.setOut(new PrintStream(mail, true));
        try {
            personal.findViewById(R.id.confirm_button).performClick();
            run(60);
        } finally {
            System.setOut(console);
        }
        assertEquals(UserRegistrationAssetEnum.VERIFY_MAIL.getStep(), pager.getCurrentItem());
        assertEquals("new.user@standin.example", text(activity.getWindow().getDecorView(), R.id.mail_user));

        String server = System.getProperty("app.server.url");
        new URL(server + mail.toString().replaceAll("(?s).*(/kct/users/confirm\\S+).*", "$1")).openStream().close();
        run(200);
        assertEquals(UserRegistrationAssetEnum.VERIFY_SMS.getStep(), pager.getCurrentItem());
        // the code boxes show when the page's countdown of about 6 s ends
        run(300);
        String sms;
        try (InputStream outbox = new URL(server + "/sms/api/v1/messages?to=%2B393331234567").openStream()) {
            sms = new String(outbox.readAllBytes(), StandardCharsets.UTF_8);
        }
        String code = sms.replaceAll("(?s).*Verification code: (\\d{8}).*", "$1");
        View smsPage = page(activity, R.id.smsCodeText_1);
        assertFalse(smsPage.findViewById(R.id.errorCodeTxt).isShown());
        assertFalse(smsPage.findViewById(R.id.confirm_button_automatic).isShown());
        int[] boxes = {R.id.smsCodeText_1, R.id.smsCodeText_2, R.id.smsCodeText_3, R.id.smsCodeText_4,
                R.id.smsCodeText_5, R.id.smsCodeText_6, R.id.smsCodeText_7, R.id.smsCodeText_8};
        for (int i = 0; i < boxes.length; i++) {
            ((TextView) smsPage.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        smsPage.findViewById(R.id.confirm_button).performClick();
        run(100);
        assertEquals(UserRegistrationAssetEnum.COMPANY_DATA.getStep(), pager.getCurrentItem());

        View company = page(activity, R.id.company_registration);
        ((TextView) company.findViewById(R.id.company_registration)).setText("Rossi Chiavi");
        ((TextView) company.findViewById(R.id.street_registration)).setText("Via Roma 5");
        ((TextView) company.findViewById(R.id.telephone_registration)).setText("0422000002");
        assertEquals("City", String.valueOf(((TextView) company.findViewById(R.id.installation_city_registration_layout)).getHint()));
        company.findViewById(R.id.installation_city_registration_layout).performClick();
        run(5);
        Dialog cities = ShadowDialog.getLatestDialog();
        ((TextView) cities.findViewById(R.id.edit_text)).setText("Treviso");
        run(30);
        ((RecyclerView) cities.findViewById(R.id.list_view)).getChildAt(1).performClick();
        run(5);
        company.findViewById(R.id.confirm_button).performClick();
        run(10);
        assertEquals(UserRegistrationAssetEnum.PREFERENCES.getStep(), pager.getCurrentItem());

        View preferences = page(activity, R.id.Interest_Transponder);
        preferences.findViewById(R.id.Interest_Keys).performClick();
        preferences.findViewById(R.id.Interest_Transponder).performClick();
        preferences.findViewById(R.id.confirm_button).performClick();
        run(40);
        assertEquals(UserRegistrationAssetEnum.END_REGISTRATION.getStep(), pager.getCurrentItem());
        activity.findViewById(R.id.finish_button).performClick();
        run(80);
        GuiTestSupport.drawer(activity, R.id.nav_my_profile);
        View profile = screen(activity).requireView();
        assertEquals("new.user@standin.example", text(profile, R.id.user_mail));
        assertKeysAndTransponderTicked(profile);
    }

    /**
     * My profile opens read only (each value under its label, no Save, fields not enabled); its edit
     * button opens the edit wizard on the personal data; an unchanged, verified mobile number needs
     * no SMS check, so confirming goes on to the company data.
     */
    @Test
    public void profileEditSkipsTheSmsCheckForAVerifiedNumber() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        GuiTestSupport.login(activity);
        GuiTestSupport.drawer(activity, R.id.nav_my_profile);
        assertTrue(screen(activity) instanceof MyProfileFragment);
        View profile = screen(activity).requireView();
        assertEquals(GuiTestSupport.DEMO_EMAIL, text(profile, R.id.user_mail));
        assertEquals(activity.getString(R.string.kct_user_profile_email), text(profile, R.id.user_mail_title));
        assertEquals(profile.findViewById(R.id.user_mail_title).getBottom(), profile.findViewById(R.id.user_mail).getTop());
        assertFalse(profile.findViewById(R.id.save).isShown());
        assertFalse(profile.findViewById(R.id.user_name).isEnabled());

        shadowOf(activity).clickMenuItem(R.id.button3);
        run(40);
        assertTrue(screen(activity) instanceof EditUserFragment);
        ViewPager2 pager = screen(activity).requireView().findViewById(R.id.pager);
        assertEquals(UserEditAssetEnum.USER_DATA.getStep(), pager.getCurrentItem());

        page(activity, R.id.name_registration).findViewById(R.id.confirm_button).performClick();
        run(40);
        assertEquals(UserEditAssetEnum.COMPANY_DATA.getStep(), pager.getCurrentItem());
    }

    /** The back arrow tapped while the profile edit still loads goes back to My profile. */
    @Test
    public void profileEditLeftWhileLoadingGoesBackToMyProfile() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        GuiTestSupport.login(activity);
        GuiTestSupport.drawer(activity, R.id.nav_my_profile);
        // a slow connection: the app's tasks wait until the screen is left
        CountDownLatch connection = slowConnection();
        try {
            shadowOf(activity).clickMenuItem(R.id.button3);
            run(5);
            assertTrue(screen(activity) instanceof EditUserFragment);
            // back closes the waiting dialog, then the arrow leaves
            ShadowDialog.getLatestDialog().onBackPressed();
            screen(activity).requireView().findViewById(R.id.back_registration).performClick();
            run(10);
        } finally {
            connection.countDown();
        }
        run(40);
        assertTrue(screen(activity) instanceof MyProfileFragment);
    }

    /**
     * A changed mobile number asks for the SMS code; the app left and resumed during the page's
     * countdown still ends it: the countdown goes and confirm is enabled. (The second user's
     * number is changed, so the demo user's profile stays as the other cases expect it.)
     */
    @Test
    public void smsCountdownEndsAfterTheAppIsPausedAndResumed() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        ViewPager2 pager = changeTheSecondUsersMobile(activity, "3339876543");
        View smsPage = page(activity, R.id.smsCodeText_1);
        GuiTestSupport.runUntil(() -> "5".equals(text(smsPage, R.id.timer)));
        ActivityController<?> app = ReflectionHelpers.getStaticField(GuiTestSupport.class, "controller");
        app.pause();
        run(5);
        app.resume();
        run(300);
        assertFalse(smsPage.findViewById(R.id.timer).isShown());
        assertTrue(smsPage.findViewById(R.id.confirm_button).isEnabled());
    }

    /**
     * The mail check's mail sent again on a slow connection, and the app paused before it is sent:
     * nothing checks the mail while the app is paused, so the confirmation link followed then
     * moves the page on only once the app is resumed.
     */
    @Test
    public void mailSentAgainWhileTheAppIsPausedIsCheckedOnlyAfterResume() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        screen(activity).requireView().findViewById(R.id.register_button).performClick();
        run(30);
        View personal = fillAccountAndPersonalData(activity, "resend.user@standin.example", "Rita", "Resend", "3331234568");
        personal.findViewById(R.id.confirm_button).performClick();
        run(60);
        ViewPager2 pager = screen(activity).requireView().findViewById(R.id.pager);
        assertEquals(UserRegistrationAssetEnum.VERIFY_MAIL.getStep(), pager.getCurrentItem());

        ActivityController<?> app = ReflectionHelpers.getStaticField(GuiTestSupport.class, "controller");
        CountDownLatch connection = slowConnection();
        PrintStream console = System.out;
        ByteArrayOutputStream mail = new ByteArrayOutputStream();
        System.setOut(new PrintStream(mail, true));
        try {
            activity.findViewById(R.id.send_again).performClick();
            run(5);
            app.pause();
            connection.countDown();
            run(40);
        } finally {
            connection.countDown();
            System.setOut(console);
        }
        String server = System.getProperty("app.server.url");
        new URL(server + mail.toString().replaceAll("(?s).*(/kct/users/confirm\\S+).*", "$1")).openStream().close();
        // the page checks the mail every 3 s
        run(400);
        assertEquals(UserRegistrationAssetEnum.VERIFY_MAIL.getStep(), pager.getCurrentItem());
        app.resume();
        GuiTestSupport.runUntil(() -> pager.getCurrentItem() == UserRegistrationAssetEnum.VERIFY_SMS.getStep());
        assertEquals(UserRegistrationAssetEnum.VERIFY_SMS.getStep(), pager.getCurrentItem());
    }

    /**
     * A changed mobile number's SMS code typed right, but the profile update refused (the session
     * ended on the server meanwhile): the SMS page stays and a toast tells of the error, instead of
     * the wizard going on as if the number were saved.
     */
    @Test
    public void smsCodeWhoseProfileUpdateFailsKeepsTheSmsPage() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        ViewPager2 pager = changeTheSecondUsersMobile(activity, "3339876544");
        run(300);
        String server = System.getProperty("app.server.url");
        String sms;
        try (InputStream outbox = new URL(server + "/sms/api/v1/messages?to=%2B393339876544").openStream()) {
            sms = new String(outbox.readAllBytes(), StandardCharsets.UTF_8);
        }
        String code = sms.replaceAll("(?s).*Verification code: (\\d{8}).*", "$1");
        View smsPage = page(activity, R.id.smsCodeText_1);
        int[] boxes = {R.id.smsCodeText_1, R.id.smsCodeText_2, R.id.smsCodeText_3, R.id.smsCodeText_4,
                R.id.smsCodeText_5, R.id.smsCodeText_6, R.id.smsCodeText_7, R.id.smsCodeText_8};
        for (int i = 0; i < boxes.length; i++) {
            ((TextView) smsPage.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        HttpURLConnection logout = (HttpURLConnection) new URL(server + "/kct/logout").openConnection();
        logout.setRequestProperty("Authorization", "Bearer "
                + MainContext.getInstance().getMainServices().getTokenProvider().getToken().getToken());
        assertEquals(200, logout.getResponseCode());
        smsPage.findViewById(R.id.confirm_button).performClick();
        run(100);
        assertEquals(UserEditAssetEnum.VERIFY_SMS.getStep(), pager.getCurrentItem());
        assertEquals(activity.getString(R.string.app_registration_error_genericError), ShadowToast.getTextOfLatestToast());
    }

    /** A changed password is confirmed, then the user is signed out to the login screen. */
    @Test
    public void passwordChangeIsConfirmedAndSignsOut() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        GuiTestSupport.login(activity);
        GuiTestSupport.drawer(activity, R.id.nav_my_profile);
        assertEquals("Change password", text(screen(activity).requireView(), R.id.user_modify_password));
        screen(activity).requireView().findViewById(R.id.user_modify_password).performClick();
        run(30);
        View edit = screen(activity).requireView();
        ((TextView) edit.findViewById(R.id.new_password)).setText("Newer-pass-3");
        ((TextView) edit.findViewById(R.id.confirm_password)).setText("Newer-pass-3");
        edit.findViewById(R.id.save).performClick();
        GuiTestSupport.okAfterTask();
        run(60);
        assertNotNull(screen(activity).requireView().findViewById(R.id.login_button));
    }

    /**
     * The interests ticked on the edit wizard's last page are stored: My profile shows the stand-in's
     * Keys ticked and named, the edit keeps it and adds Transponder, and My profile read again
     * shows both.
     */
    @Test
    public void profileEditKeepsTheInterestsTickedAndStoresNewOnes() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        GuiTestSupport.login(activity);
        GuiTestSupport.drawer(activity, R.id.nav_my_profile);
        View profile = screen(activity).requireView();
        assertTrue(((Chip) profile.findViewById(R.id.Interest_Keys)).isChecked());
        RecyclerView interests = profile.findViewById(R.id.user_interest);
        assertEquals(activity.getString(R.string.kct_user_interest_interestKeys),
                text(interests.getChildAt(0), R.id.title_item));

        shadowOf(activity).clickMenuItem(R.id.button3);
        run(40);
        ViewPager2 pager = screen(activity).requireView().findViewById(R.id.pager);
        page(activity, R.id.name_registration).findViewById(R.id.confirm_button).performClick();
        run(40);
        View company = page(activity, R.id.company_registration);
        ((TextView) company.findViewById(R.id.telephone_registration)).setText("0422000001");
        company.findViewById(R.id.confirm_button).performClick();
        run(40);
        assertEquals(UserEditAssetEnum.PREFERENCES.getStep(), pager.getCurrentItem());
        View preferences = page(activity, R.id.Interest_Transponder);
        assertTrue(((Chip) preferences.findViewById(R.id.Interest_Keys)).isChecked());
        preferences.findViewById(R.id.Interest_Transponder).performClick();
        preferences.findViewById(R.id.confirm_button).performClick();
        run(40);
        assertEquals(UserEditAssetEnum.END_REGISTRATION.getStep(), pager.getCurrentItem());

        GuiTestSupport.drawer(activity, R.id.nav_my_profile);
        assertKeysAndTransponderTicked(screen(activity).requireView());
    }

    /**
     * A notification is read back with its own title: the machine the user links without an
     * address gets one; tapping it marks it read (the app stores the list and reloads it) and on
     * coming back the list shows the title's text, not the body.
     */
    @Test
    public void notificationKeepsItsTitleWhenTheListIsReloaded() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        GuiTestSupport.login(activity);
        GuiTestSupport.connectMockM1001();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.notify_center_button, 0);
        run(40);
        RecyclerView list = screen(activity).requireView().findViewById(R.id.myNotifyList);
        list.getChildAt(0).performClick();
        run(40);
        activity.onBackPressed();
        run(40);
        list = screen(activity).requireView().findViewById(R.id.myNotifyList);
        assertEquals(activity.getString(R.string.notify_tool_data_not_completed), text(list.getChildAt(0), R.id.sub_title_notification));
    }

    /** My profile's interests: Keys and Transponder ticked, Other not. */
    private static void assertKeysAndTransponderTicked(View profile) {
        assertTrue(((Chip) profile.findViewById(R.id.Interest_Keys)).isChecked());
        assertTrue(((Chip) profile.findViewById(R.id.Interest_Transponder)).isChecked());
        assertFalse(((Chip) profile.findViewById(R.id.Interest_Other)).isChecked());
    }

    /** The wizard page that holds the view with this id. */
    private static View page(MainActivity activity, int id) {
        View page = activity.findViewById(id);
        while (page.findViewById(R.id.confirm_button) == null) {
            page = (View) page.getParent();
        }
        return page;
    }

    /** Signs the second user in and confirms a new mobile number on the profile's edit wizard, which then asks for the SMS code. */
    private static ViewPager2 changeTheSecondUsersMobile(MainActivity activity, String number) throws Exception {
        View login = screen(activity).requireView();
        ((TextView) login.findViewById(R.id.user_mail)).setText("other@standin.example");
        ((TextView) login.findViewById(R.id.user_password)).setText("Other-pass-2");
        login.findViewById(R.id.login_button).performClick();
        run(80);
        GuiTestSupport.drawer(activity, R.id.nav_my_profile);
        shadowOf(activity).clickMenuItem(R.id.button3);
        run(40);
        ViewPager2 pager = screen(activity).requireView().findViewById(R.id.pager);
        View personal = page(activity, R.id.name_registration);
        ((TextView) personal.findViewById(R.id.smartphone_registration)).setText(number);
        personal.findViewById(R.id.confirm_button).performClick();
        run(60);
        assertEquals(UserEditAssetEnum.VERIFY_SMS.getStep(), pager.getCurrentItem());
        return pager;
    }

    /** Fills the new account's page, confirms it, and fills the personal data page (Italian mobile), left unconfirmed. */
    private static View fillAccountAndPersonalData(MainActivity activity, String mail, String name, String surname,
            String mobile) throws InterruptedException {
        View account = page(activity, R.id.mail_registration);
        ((TextView) account.findViewById(R.id.mail_registration)).setText(mail);
        ((TextView) account.findViewById(R.id.password_registration)).setText("Secret-pass-9");
        ((TextView) account.findViewById(R.id.password_registration_confirm)).setText("Secret-pass-9");
        account.findViewById(R.id.privacy_radio).performClick();
        account.findViewById(R.id.confirm_button).performClick();
        run(10);
        ViewPager2 pager = screen(activity).requireView().findViewById(R.id.pager);
        assertEquals(UserRegistrationAssetEnum.USER_DATA.getStep(), pager.getCurrentItem());

        View personal = page(activity, R.id.name_registration);
        ((TextView) personal.findViewById(R.id.name_registration)).setText(name);
        ((TextView) personal.findViewById(R.id.surname_registration)).setText(surname);
        ((TextView) personal.findViewById(R.id.smartphone_registration)).setText(mobile);
        Spinner codes = personal.findViewById(R.id.smartphone_telcode_registration);
        for (int i = 0; i < codes.getCount(); i++) {
            if ("IT".equals(((TelephoneNumberCode) codes.getItemAtPosition(i)).getCode())) {
                codes.setSelection(i);
            }
        }
        ((Spinner) personal.findViewById(R.id.whoiam_registration)).setSelection(2);
        ((Spinner) personal.findViewById(R.id.language_registration)).setSelection(1);
        run(5);
        return personal;
    }

    /** Holds the app's serial task queue until the returned latch counts down, as a slow connection would. */
    private static CountDownLatch slowConnection() {
        CountDownLatch connection = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                connection.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        return connection;
    }
}
