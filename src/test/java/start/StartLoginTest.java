/*
 * Runs the launched app under Robolectric with the tablet qualifiers and with NetworkUtils.ping
 * served by ShadowPing. One test logs in through the form and waits for the device-detection
 * destination, then signs out and expects goToInitialView to lead back to login. The other expects
 * the toolbar to carry a click listener once the info dialog has been opened. All waiting on
 * navigation goes through runUntil.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The start as a user meets it: the login screen, the stand-in's account, then the machine list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppHost.TABLET, shadows = ShadowPing.class)
public class StartLoginTest {

    @Test
    public void logsInFromTheStartAndReachesTheMachineList() throws Exception {
        MainActivity activity = AppHost.launch().get();
        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
        runUntil(navController, R.id.login);

        ((EditText) activity.findViewById(R.id.user_mail)).setText("demo@standin.example");
        ((EditText) activity.findViewById(R.id.user_password)).setText("Demo-pass-1");
        activity.findViewById(R.id.login_button).performClick();

        runUntil(navController, R.id.nav_detect_device);

        // signed out, the initial view is the login screen again
        MainContext.getInstance().getServices().getUserService().signout();
        activity.goToInitialView();
        runUntil(navController, R.id.login);
    }

    @Test
    public void theInfoDialogIsOfferedOnTheToolbar() throws Exception {
        MainActivity activity = AppHost.launch().get();
        // Empty title and message are enough here, since only the toolbar's listener is checked
        // afterwards.
        activity.openInfoDialog(activity, "", "");
        assertTrue(activity.findViewById(R.id.topAppBar).hasOnClickListeners());
    }

    private static void runUntil(NavController navController, int destination) throws InterruptedException {
        // At most 200 rounds, each moving the main looper's clock on by 100 ms and letting 50 ms
        // of real time pass so work on other threads can progress. That gives about 20 s of looper
        // time before the assertion below fails and reports both destination ids.
        for (int i = 0; i < 200 && navController.getCurrentDestination().getId() != destination; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals(destination, navController.getCurrentDestination().getId());
    }
}
