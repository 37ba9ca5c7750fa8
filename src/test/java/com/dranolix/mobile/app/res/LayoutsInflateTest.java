package com.dranolix.mobile.app.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dranolix.mobile.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's resources: every layout of src/main/res/layout inflates under the app theme and binds
 * with its view binding, and message keys resolve by name. The main activity's layouts, which hold
 * the navigation host and so start the app's screens, inflate in the start tests (src/test/java/
 * start) through MainActivity. A plain Application is enough: this needs the resources and the view
 * classes only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsInflateTest {

    @Test
    public void everyAppLayoutInflates() throws Exception {
        // R.layout also lists the libraries' layouts; only the app's own files are checked.
        List<String> appLayouts = new ArrayList<>();
        for (String file : new File("src/main/res/layout").list()) {
            appLayouts.add(file.replace(".xml", ""));
        }
        appLayouts.removeAll(List.of("activity_main", "app_bar_main", "content_main"));
        AppCompatActivity activity = newActivity();
        List<String> failed = new ArrayList<>();
        int checked = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            if (!appLayouts.contains(name)) {
                continue;
            }
            checked++;
            try {
                View root = LayoutInflater.from(activity).inflate(field.getInt(null), new FrameLayout(activity), false);
                // Its view binding finds every view it binds, of the class it declares.
                Class.forName("com.dranolix.mobile.app.databinding." + bindingName(name))
                        .getMethod("bind", View.class).invoke(null, root);
            } catch (Throwable e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failed.add(name + ": " + cause);
                activity = newActivity();
            }
        }
        assertTrue("checked " + checked + " of " + appLayouts.size(), checked == appLayouts.size());
        assertTrue(failed.size() + " layouts do not inflate:\n" + String.join("\n", failed), failed.isEmpty());
    }

    @Test
    public void messageKeysResolveByName() {
        // LanguageContext.getMessageBase looks a key up as given, then with '_' turned into '.'.
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        assertEquals("Select machine",
                res.getString(res.getIdentifier("application.app.detectedDevices", "string", pkg)));
        // A key the code also reads through R names one resource under both spellings.
        assertEquals(R.string.application_app_kdt_name,
                res.getIdentifier("application_app_kdt_name".replace("_", "."), "string", pkg));
    }

    /** fragment_login is bound by FragmentLoginBinding. */
    private static String bindingName(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name.append("Binding").toString();
    }

    private static AppCompatActivity newActivity() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        return controller.create().get();
    }
}
