package com.dranolix.mobile.app.kct;

import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.MainServices;
import com.dranolix.mobile.common.connector.kct.user.UserBean;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import standin.StandIns;

/**
 * The app as its launcher activity wires it (MainContext.getInstance(activity) builds the
 * services), pointed at the stand-ins (the phone's key store, the servers). The demo account is
 * the stand-in's own login.
 */
public final class KctTestApp {

    public static final String DEMO_EMAIL = "demo@standin.example";
    public static final String DEMO_PASSWORD = "Demo-pass-1";

    private KctTestApp() {
    }

    public static MainServices start() throws Exception {
        StandIns.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        return MainContext.getInstance(activity).getMainServices();
    }

    public static UserBean demoUser() {
        return new UserBean(DEMO_EMAIL, DEMO_PASSWORD, false);
    }

    /** MainContext keeps its instance in a static field; each test starts the app afresh. */
    public static void stop() throws Exception {
        Field instance = MainContext.class.getDeclaredField("mainContext");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
