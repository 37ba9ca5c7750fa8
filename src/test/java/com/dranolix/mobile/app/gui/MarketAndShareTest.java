/*
 * Robolectric tests that drive MainActivity on a tablet configuration through GuiTestSupport,
 * which starts the activity (optionally with an Intent), logs in, opens drawer entries and runs
 * the looper, before each test asserts on the fragment shown and on its views. Three of them also
 * check the server side: they fetch a page or query tickets over HTTP with OkHttp, at the URL in
 * the app.server.url system property or the one StandIns.start() returns. updatesRow and withText
 * find the market's UPDATES row by its text, and call makes each blocking request.
 */
package com.dranolix.mobile.app.gui;

import static com.dranolix.mobile.app.gui.GuiTestSupport.run;
import static com.dranolix.mobile.app.gui.GuiTestSupport.screen;
import static com.dranolix.mobile.app.gui.GuiTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.device.mock.RemoteDeviceMockBuilder;
import com.dranolix.mobile.app.gui.device.DetectedDevicesListFragment;
import com.dranolix.mobile.app.gui.market.MarketFragment;
import com.dranolix.mobile.app.gui.support.NewTicketFragment;
import com.dranolix.mobile.app.gui.support.ShareFileTicketSupportFragment;
import com.dranolix.mobile.app.gui.support.ShareFileToolSupportFragment;
import com.dranolix.mobile.app.gui.support.TicketSupportFragment;
import com.dranolix.mobile.app.gui.user.LoginFragment;
import com.dranolix.mobile.app.gui.user.products.adapter.BatteryAdapterRecycler;
import com.dranolix.mobile.app.gui.user.products.adapter.ProductsAdapter;
import com.dranolix.mobile.app.user.profile.products.BatteryOld;
import com.dranolix.mobile.app.user.profile.products.KeylineProductOld;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.StandIns;
import start.AppHost;

/**
 * The market of a feature not bought, a file shared into a support ticket, and the sign-in with
 * the token another app hands in at the start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppHost.TABLET)
public class MarketAndShareTest {

    @After
    public void tearDown() throws Exception {
        // As an @After method this runs after every test, passed or failed.
        GuiTestSupport.stop();
    }

    /** Signed in with the mock machine connected: the UPDATES row of the screen that nav_market opens. */
    private static View updatesRow(MainActivity activity) throws Exception {
        GuiTestSupport.login(activity);
        MainContext main = MainContext.getInstance();
        // Of the mock devices built, only those of type BT_BLE_MOCK are connected, each under the
        // "messenger" name.
        for (RemoteDeviceBean bean : RemoteDeviceMockBuilder.buildMockDevices(main, main)) {
            if (bean.getConnectionType() == RemoteDeviceConnectionType.BT_BLE_MOCK) {
                GuiTestSupport.connect(bean, "messenger");
            }
        }
        GuiTestSupport.drawer(activity, R.id.nav_market);
        run(40);
        // withText returns the first view whose text is exactly "UPDATES"; if none shows, it
        // returns null and the next line throws a NullPointerException, which fails the test.
        View updates = withText(screen(activity).requireView(), "UPDATES");
        // The matched view is a TextView inside a list row, so the loop climbs parents until it
        // reaches the view whose parent is the RecyclerView, the row itself, which is the view
        // that takes the click.
        while (!(updates.getParent() instanceof RecyclerView)) {
            updates = (View) updates.getParent();
        }
        return updates;
    }

    /** A feature not bought opens the market of its machine, which the stand-in shows unpaid. */
    @Test
    public void featureNotBoughtOpensTheMarket() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        View updates = updatesRow(activity);
        assertEquals(activity.getString(R.string.kct_feature_updates), text(updates, R.id.description_feature));
        updates.performClick();
        run(40);

        assertTrue(screen(activity) instanceof MarketFragment);
        assertTrue(activity.findViewById(R.id.toolbarButton3).isShown());
        // The WebView is read through its Robolectric shadow, which records the last URL it was
        // asked to load; nothing is rendered.
        String page = shadowOf((WebView) activity.findViewById(R.id.webViewMarket)).getLastLoadedUrl();
        assertTrue(page, page.startsWith(System.getProperty("app.server.url")));
        // The same URL is then fetched directly from the server, and its page must say nothing can
        // be bought.
        assertTrue(call(new Request.Builder().url(page)).contains("Nothing can be bought"));
    }

    /** Back from a page opened over the market, the market of the same machine and feature shows again. */
    @Test
    public void marketShowsTheSamePageAfterBack() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        View updates = updatesRow(activity);
        updates.performClick();
        run(40);
        // The URL is remembered before leaving, so that after Back the reload can be compared with
        // it.
        String page = shadowOf((WebView) activity.findViewById(R.id.webViewMarket)).getLastLoadedUrl();

        // Opening settings puts another screen over the market; Back must then bring the market
        // back with the same URL.
        GuiTestSupport.drawer(activity, R.id.nav_settings);
        activity.onBackPressed();
        run(40);
        assertTrue(screen(activity) instanceof MarketFragment);
        assertEquals(page, shadowOf((WebView) activity.findViewById(R.id.webViewMarket)).getLastLoadedUrl());
    }

    /** A file shared to the app lists the products, and the ticket opened for one carries it. */
    @Test
    public void sharedFileGoesIntoATicket() throws Exception {
        // The log file lives in the app's own files directory, and the Intent carries it as
        // EXTRA_STREAM with ACTION_SEND, as a share from another app would.
        File log = new File(RuntimeEnvironment.getApplication().getFilesDir(), "machine-log.txt");
        Files.write(log.toPath(), "cut stopped at bitting 3".getBytes());
        MainActivity activity = GuiTestSupport.start(new Intent(Intent.ACTION_SEND)
                .setType("text/plain").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(log)));
        // The storage permissions are granted after the start but before the login.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GuiTestSupport.login(activity);

        assertTrue(screen(activity) instanceof ShareFileToolSupportFragment);
        RecyclerView products = screen(activity).requireView().findViewById(R.id.myProductsRecyclerList);
        // More than one product must be listed before the first one is tapped.
        assertTrue(products.getAdapter().getItemCount() > 1);
        // findViewHolderForAdapterPosition returns a holder only for a row already laid out, which
        // the first row is.
        products.findViewHolderForAdapterPosition(0).itemView.performClick();
        run(40);
        assertTrue(screen(activity) instanceof ShareFileTicketSupportFragment);
        screen(activity).requireView().findViewById(R.id.new_ticket_button).performClick();
        run(20);
        assertTrue(screen(activity) instanceof NewTicketFragment);
        View ticket = screen(activity).requireView();
        // The new ticket must show the shared file's name as its attachment.
        assertEquals("machine-log.txt", text(ticket, R.id.attach_summary_content));
        ((TextView) ticket.findViewById(R.id.problem_description)).setText("The cut stops");
        ticket.findViewById(R.id.submit_ticket_button).performClick();
        run(60);

        // Tickets are searched on the server by the demo user's email, and only the first entry of
        // the data array is checked.
        JsonObject stored = JsonParser.parseString(call(new Request.Builder()
                .url(System.getProperty("app.server.url") + "/helpdesk/api/v1/tickets/search?email=" + GuiTestSupport.DEMO_EMAIL)
                .header("Authorization", "test").header("orgId", "test")))
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        // endsWith lets text placed before the typed description pass; the attachment count comes
        // back as a string, so it is compared with "1".
        assertTrue(stored.get("description").getAsString().endsWith("The cut stops"));
        assertEquals("1", stored.get("attachmentCount").getAsString());
    }

    /** The token another app hands in signs its user in; a token not known leads to the login. */
    @Test
    public void tokenFromTheLaunchSignsIn() throws Exception {
        // A token is obtained first by posting the demo credentials as a multipart form to
        // /kct/auth/local, and its accessToken field is then handed to the launch.
        String token = JsonParser.parseString(call(new Request.Builder()
                .url(StandIns.start() + "/kct/auth/local")
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("identifier", GuiTestSupport.DEMO_EMAIL)
                        .addFormDataPart("password", GuiTestSupport.DEMO_PASSWORD).build())))
                .getAsJsonObject().get("accessToken").getAsString();
        MainActivity activity = GuiTestSupport.start(new Intent().putExtra("accessToken", token));
        run(40);
        assertTrue(screen(activity) instanceof DetectedDevicesListFragment);
        assertEquals(GuiTestSupport.DEMO_EMAIL, MainContext.getInstance().getServices().getUserService().getCurrentUser().getEmail());
        // The first activity is stopped so the second launch, with a token the server does not
        // know, starts anew.
        GuiTestSupport.stop();

        // the refused sign-in's message waits in a nested loop of the main thread: it is answered
        // from outside, as a user taps it
        AtomicBoolean answered = new AtomicBoolean();
        Handler main = new Handler(Looper.getMainLooper());
        // Posting to the main looper every 50 ms, up to 600 times (about 30 seconds), lets the
        // click run on the main thread while that thread sits in the dialog's nested loop;
        // compareAndSet makes sure the dialog is clicked at most once.
        new Thread(() -> {
            for (int i = 0; i < 600 && !answered.get(); i++) {
                main.post(() -> {
                    AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
                    if (refused != null && refused.isShowing() && answered.compareAndSet(false, true)) {
                        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                    }
                });
                LockSupport.parkNanos(50_000_000L);
            }
        }).start();
        activity = GuiTestSupport.start(new Intent().putExtra("accessToken", "0123456789abcdef"));
        run(40);
        // Both must hold: the refused sign-in's dialog was answered, and the login screen is
        // shown.
        assertTrue(answered.get());
        assertTrue(screen(activity) instanceof LoginFragment);
    }

    /** A battery model picked from the list is kept as its JSON code and shown by its name. */
    @Test
    public void batteryModelPickedIsKeptAsItsCode() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        BatteryOld battery = new BatteryOld("mini_ble1", "B0001");
        // The adapter gets a one-item list and is driven by hand, with no RecyclerView: the holder
        // is created with a FrameLayout as parent, and row 0 is bound to it.
        BatteryAdapterRecycler adapter = new BatteryAdapterRecycler(activity, new ArrayList<>(Collections.singletonList(battery)), true);
        BatteryAdapterRecycler.BatteryViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);
        // The click opens a list dialog; performItemClick(null, 1, 1) picks position 1 with id 1,
        // which turns the model from "mini_ble1" into "mini_ble2", while the row shows the
        // translated name of that model.
        row.itemView.findViewById(R.id.battery).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);

        assertEquals("mini_ble2", battery.getModel());
        assertEquals(TranslationUtil.getStringByMessageId("kct.product.model.bluetooth_power_adaptor_2.0"), text(row.itemView, R.id.battery));
    }

    /** A model picked for a product in edit mode is kept in the product. */
    @Test
    public void productModelPickedIsKept() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        KeylineProductOld product = new KeylineProductOld("007", "S0001");
        // getView is called with no view to recycle, so the row is newly inflated for product 0.
        View row = new ProductsAdapter(activity, new ArrayList<>(Collections.singletonList(product)), true, true)
                .getView(0, null, new FrameLayout(activity));
        // As with the battery, picking position 1 of the dialog that the click opens must store
        // "884 Mini HC" as the product's model.
        row.findViewById(R.id.modelBlock).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);

        assertEquals("884 Mini HC", product.getModel());
    }

    /** The ticket list, once left with Back, is no longer among the notification listeners. */
    @Test
    public void ticketListLeftIsNoLongerTold() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        GuiTestSupport.login(activity);
        // goToFragment opens the ticket list directly, without the drawer.
        activity.goToFragment(R.id.nav_support_ticket);
        run(40);
        Fragment tickets = screen(activity);
        assertTrue(tickets instanceof TicketSupportFragment);
        activity.onBackPressed();
        run(40);

        assertFalse(tickets.isAdded());
        // The listener list is a private field of the activity, so it is read by reflection; after
        // Back the detached ticket fragment must no longer be in it.
        List<?> told = ReflectionHelpers.getField(activity, "appNotificationServiceListeners");
        assertFalse(told.contains(tickets));
    }

    private static String call(Request.Builder request) throws Exception {
        // Each call builds a new client and runs a blocking request; body().string() reads the
        // whole response body as text.
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }

    /**
     * Depth-first search in child order: the view itself is tested first, then each child subtree,
     * so the first match found wins and null means none; contentEquals compares against any
     * CharSequence, styled text included.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
