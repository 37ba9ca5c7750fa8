package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.dranolix.mobile.app.AppNotificationService;
import com.dranolix.mobile.app.MainActivity;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.util.ReflectionHelpers;

import standin.StandIns;

/**
 * The host's part of a start, as a phone does it: the stand-ins run, the content providers of the
 * manifest are installed and the app's service answers a bind (Robolectric leaves both out), then
 * the launcher activity is built.
 */
public final class AppHost {
    /** The screen the app is laid out for: a tablet in landscape. */
    public static final String TABLET = "w1280dp-h800dp-land-mdpi";

    private AppHost() {
    }

    public static ActivityController<MainActivity> launch() throws Exception {
        return launch(null);
    }

    /** The start as another app or the share sheet makes it: the launcher activity gets the intent. */
    public static ActivityController<MainActivity> launch(Intent intent) throws Exception {
        StandIns.start();
        mainLooperAsOnAPhone();
        Robolectric.setupContentProvider(PicassoProvider.class, "com.dranolix.mobile.app.com.squareup.picasso");
        Application application = RuntimeEnvironment.getApplication();
        AppNotificationService service = Robolectric.setupService(AppNotificationService.class);
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, AppNotificationService.class), service.onBind(null));
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /**
     * The app's modal dialogs run a nested Looper.loop() on the main thread and end it by throwing
     * from their handler; on a phone the throw leaves Looper.loop() and the app catches it.
     * Robolectric's paused main looper would take that throw for a crash and park the thread; with
     * its control service already marked crashed, the throw leaves loop() as on a phone.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void mainLooperAsOnAPhone() throws ClassNotFoundException {
        ShadowPausedLooper.setIgnoreUncaughtExceptions(true);
        Object control = ReflectionHelpers.getField(Shadow.extract(Looper.getMainLooper()), "looperControlService");
        Class state = Class.forName("org.robolectric.shadows.LooperControlService$State", true, control.getClass().getClassLoader());
        ReflectionHelpers.setField(control, "state", Enum.valueOf(state, "CRASHED"));
    }
}
