package com.dranolix.mobile.app.res;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dranolix.mobile.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout of src/main/res/layout inflates under the app theme, each in an activity of its
 * own (content_main holds the navigation host fragment, which an activity must host).
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyAppLayoutInflates() throws Exception {
        // R.layout also lists the libraries' layouts; only the app's own files are checked.
        List<String> appLayouts = new ArrayList<>();
        for (String file : new File("src/main/res/layout").list()) {
            appLayouts.add(file.replace(".xml", ""));
        }
        List<String> failed = new ArrayList<>();
        int checked = 0;
        for (Field field : R.layout.class.getFields()) {
            int layout = field.getInt(null);
            String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layout);
            if (!appLayouts.contains(name)) {
                continue;
            }
            checked++;
            ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
            try {
                controller.get().setTheme(R.style.AppTheme);
                AppCompatActivity activity = controller.create().get();
                LayoutInflater.from(activity).inflate(layout, new FrameLayout(activity), false);
                controller.destroy();
            } catch (Throwable e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failed.add(name + ": " + cause);
            }
        }
        assertTrue("checked " + checked + " of " + appLayouts.size(), checked == appLayouts.size());
        assertTrue(failed.size() + " layouts do not inflate:\n" + String.join("\n", failed), failed.isEmpty());
    }
}
