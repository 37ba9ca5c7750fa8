package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import com.dranolix.mobile.app.AppNotificationService;
import com.dranolix.mobile.app.MainActivity;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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
        StandIns.start();
        Robolectric.setupContentProvider(PicassoProvider.class, "com.dranolix.mobile.app.com.squareup.picasso");
        Application application = RuntimeEnvironment.getApplication();
        AppNotificationService service = Robolectric.setupService(AppNotificationService.class);
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, AppNotificationService.class), service.onBind(null));
        return Robolectric.buildActivity(MainActivity.class).setup();
    }
}
