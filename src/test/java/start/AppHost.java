package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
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

import java.util.ArrayList;

import standin.StandIns;

/**
 * The host's part of a start, as a phone does it: the stand-ins run, the content providers of the
 * manifest are installed and the app's service answers a bind (Robolectric leaves both out), the
 * radios scan as a phone's do, then the launcher activity is built.
 */
public final class AppHost {
    /** The screen the app is laid out for: a tablet in landscape. */
    public static final String TABLET = "w1280dp-h800dp-land-mdpi";
    /** How often the phone's Wi-Fi reports a scan, and how long its Bluetooth inquiry lasts. */
    private static final long WIFI_SCAN_MILLIS = 4000;
    private static final long INQUIRY_MILLIS = 12000;

    private AppHost() {
    }

    public static ActivityController<MainActivity> launch() throws Exception {
        return launch(null);
    }

    /** The start as another app or the share sheet makes it: the launcher activity gets the intent. */
    public static ActivityController<MainActivity> launch(Intent intent) throws Exception {
        StandIns.start();
        mainLooperAsOnAPhone();
        radiosAsOnAPhone();
        Robolectric.setupContentProvider(PicassoProvider.class, "com.dranolix.mobile.app.com.squareup.picasso");
        Application application = RuntimeEnvironment.getApplication();
        AppNotificationService service = Robolectric.setupService(AppNotificationService.class);
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, AppNotificationService.class), service.onBind(null));
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /**
     * A phone's Wi-Fi reports its scans every few seconds with SCAN_RESULTS_AVAILABLE_ACTION, its
     * results a list (no access point in reach here), and its Bluetooth inquiry ends after about
     * twelve seconds with ACTION_DISCOVERY_FINISHED. Robolectric's radios report neither and give
     * null for the scan results.
     */
    private static void radiosAsOnAPhone() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf((WifiManager) application.getSystemService(Context.WIFI_SERVICE)).setScanResults(new ArrayList<ScanResult>());
        Handler main = new Handler(Looper.getMainLooper());
        main.postDelayed(new Runnable() {
            private long inquiry;

            @Override
            public void run() {
                application.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
                BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
                inquiry = bluetooth != null && bluetooth.isDiscovering() ? inquiry + WIFI_SCAN_MILLIS : 0;
                if (inquiry >= INQUIRY_MILLIS) {
                    bluetooth.cancelDiscovery();
                    application.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
                    inquiry = 0;
                }
                main.postDelayed(this, WIFI_SCAN_MILLIS);
            }
        }, WIFI_SCAN_MILLIS);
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
