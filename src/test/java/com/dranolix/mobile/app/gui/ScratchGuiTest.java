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
        View v = current(activity).getView();
        ((TextView) v.findViewById(R.id.user_mail)).setText("demo@standin.example");
        ((TextView) v.findViewById(R.id.user_password)).setText("Demo-pass-1");
        v.findViewById(R.id.login_button).performClick();
        run(80);
        System.out.println("AT " + current(activity));
        dump(activity.getWindow().getDecorView(), "");
        for (String s : System.getProperty("navs", "nav_param_menu,nav_utility,nav_diagnosis_menu,nav_profile,nav_support,nav_notify_center,nav_online_resources,nav_product_features,nav_home_search,nav_history,nav_bookmarks,nav_archive").split(",")) {
            int id = R.id.class.getField(s).getInt(null);
            try {
                activity.goToFragment(id);
                run(40);
                System.out.println("NAV " + s + " AT " + current(activity));
                dump(current(activity).getView(), "");
            } catch (Throwable t) { System.out.println("NAV " + s + " FAIL " + t); t.printStackTrace(System.out); }
        }
    }
    static void dump(View v, String ind) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println("  TXT " + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }
}
