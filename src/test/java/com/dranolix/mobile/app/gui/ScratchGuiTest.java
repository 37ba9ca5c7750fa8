package com.dranolix.mobile.app.gui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.StandIns;

@RunWith(RobolectricTestRunner.class)
public class ScratchGuiTest {
    static void run(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
    static Fragment current(MainActivity a) {
        Fragment host = a.getSupportFragmentManager().getPrimaryNavigationFragment();
        return host.getChildFragmentManager().getPrimaryNavigationFragment() != null ? host.getChildFragmentManager().getPrimaryNavigationFragment() : host.getChildFragmentManager().getFragments().get(0);
    }
    @Test
    public void start() throws Exception {
        StandIns.start();
        try { com.squareup.picasso.Picasso.setSingletonInstance(new com.squareup.picasso.Picasso.Builder(org.robolectric.RuntimeEnvironment.getApplication()).build()); } catch (IllegalStateException e) { }
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        com.dranolix.mobile.app.AppNotificationService svc = Robolectric.setupService(com.dranolix.mobile.app.AppNotificationService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, com.dranolix.mobile.app.AppNotificationService.class), svc.onBind(null));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(60);
        System.out.println("AT " + current(activity));
        current(activity).getView().findViewById(R.id.register_button).performClick();
        run(30);
        androidx.viewpager2.widget.ViewPager2 pager = current(activity).getView().findViewById(R.id.pager);
        System.out.println("REG AT " + current(activity) + " page " + pager.getCurrentItem());
        com.dranolix.mobile.app.gui.user.RegistrationUserFragment reg = (com.dranolix.mobile.app.gui.user.RegistrationUserFragment) current(activity);
        java.util.List<Fragment> pages = reg.getChildFragmentManager().getFragments();
        System.out.println("PAGES " + pages + " act " + activity.getSupportFragmentManager().getFragments());
        View p0 = activity.findViewById(R.id.mail_registration).getRootView();
        ((TextView) activity.findViewById(R.id.mail_registration)).setText("new.user@standin.example");
        ((TextView) activity.findViewById(R.id.password_registration)).setText("Secret-pass-9");
        ((TextView) activity.findViewById(R.id.password_registration_confirm)).setText("Secret-pass-9");
        activity.findViewById(R.id.privacy_radio).performClick();
        run(5);
        for (View b : new View[]{activity.findViewById(R.id.confirm_button)}) System.out.println("confirm " + b);
        // find the confirm of page 0
        android.view.ViewGroup np = (android.view.ViewGroup) activity.findViewById(R.id.mail_registration).getParent();
        while (np.findViewById(R.id.confirm_button) == null) np = (android.view.ViewGroup) np.getParent();
        np.findViewById(R.id.confirm_button).performClick();
        run(20);
        System.out.println("PAGE now " + pager.getCurrentItem());
        View ud = activity.findViewById(R.id.name_registration);
        android.view.ViewGroup up = (android.view.ViewGroup) ud.getParent();
        while (up.findViewById(R.id.confirm_button) == null || up.findViewById(R.id.smartphone_registration) == null) up = (android.view.ViewGroup) up.getParent();
        ((TextView) up.findViewById(R.id.name_registration)).setText("Nina");
        ((TextView) up.findViewById(R.id.surname_registration)).setText("Rossi");
        ((TextView) up.findViewById(R.id.smartphone_registration)).setText("3331234567");
        android.widget.Spinner code = up.findViewById(R.id.smartphone_telcode_registration);
        for (int i = 0; i < code.getAdapter().getCount(); i++) { Object o = code.getAdapter().getItem(i); if (String.valueOf(((com.dranolix.mobile.app.user.TelephoneNumberCode) o).getCode()).equals("IT")) { code.setSelection(i); System.out.println("IT at " + i); } }
        ((android.widget.Spinner) up.findViewById(R.id.whoiam_registration)).setSelection(2);
        ((android.widget.Spinner) up.findViewById(R.id.language_registration)).setSelection(1);
        run(5);
        up.findViewById(R.id.confirm_button).performClick();
        run(60);
        System.out.println("PAGE now " + pager.getCurrentItem());
        dump(up, "");
        System.out.println("MAIL " + ((TextView) activity.findViewById(R.id.mail_user)).getText());
    }
    static void dump(View v, String ind) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println("  TXT " + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }
}
