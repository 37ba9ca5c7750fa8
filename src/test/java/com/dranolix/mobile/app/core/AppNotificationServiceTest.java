/*
 * Starts the notification service under Robolectric for a signed-in demo user and records, through
 * one listener, the order of its callbacks and the unread count it reports. Each test builds the
 * service with its start intent and sets the listener before any start command. It then polls
 * while idling the main looper, because reports reach the listener only when the main looper runs.
 * The tests cover a first start, a start after a stop that left a report queued, and a start
 * without the activity flag.
 */
package com.dranolix.mobile.app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dranolix.mobile.app.AppNotificationService;
import com.dranolix.mobile.app.AppNotificationServiceListener;
import com.dranolix.mobile.app.kct.KctTestApp;
import com.dranolix.mobile.app.notification.NotificationBean;
import com.dranolix.mobile.app.notification.NotificationUserState;
import com.dranolix.mobile.app.service.MainServices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

/**
 * The background notification service as the activity starts it after login: the first check
 * reports every list once to the listeners, on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class AppNotificationServiceTest {

    private MainServices services;

    @Before
    public void setUp() throws Exception {
        // A fresh app per test; tearDown stops it so no state leaks into the next test.
        services = KctTestApp.start();
    }

    @After
    public void tearDown() throws Exception {
        KctTestApp.stop();
    }

    @Test
    public void startFromActivityReportsEachListOnce() throws Exception {
        services.getUserService().signin(KctTestApp.demoUser(), false);
        Recorder recorder = new Recorder();
        // The fromActivity extra is what lets the service run: the last test starts it without the
        // extra, and it stops itself.
        ServiceController<AppNotificationService> controller = created(new Intent().putExtra("fromActivity", true), recorder);
        AppNotificationService service = controller.get();

        controller.startCommand(0, 1);
        // Polls for at most 200 × 50 ms, about 10 s, idling the main looper each round so posted
        // callbacks run; notRead is the last report expected, so its arrival ends the wait.
        for (int i = 0; i < 200 && recorder.notRead == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull("no report within 10 s", recorder.notRead);
        assertEquals("all,user,tools,currentTool,ticket,notRead", String.join(",", recorder.calls));
        // The reported count must equal the NOT_READED beans in the full list, e.g. 3 unread of 5
        // gives 3.
        int unread = 0;
        for (NotificationBean n : recorder.all) {
            if (n.getState() == NotificationUserState.NOT_READED) unread++;
        }
        assertEquals(Integer.valueOf(unread), recorder.notRead);

        service.stop();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /** A report still queued when the service stops is dropped, so the next start reports every list again. */
    @Test
    public void startAfterStopReportsEachListAgain() throws Exception {
        services.getUserService().signin(KctTestApp.demoUser(), false);
        // Runs what sign-in posted to the main looper, so the looper is idle before the service
        // starts and the wait below sees only the service's work.
        shadowOf(Looper.getMainLooper()).idle();
        Recorder recorder = new Recorder();
        ServiceController<AppNotificationService> controller = created(new Intent().putExtra("fromActivity", true), recorder);
        AppNotificationService service = controller.get();

        controller.startCommand(0, 1);
        // Waits only until the looper has something queued, that is, until the service has posted
        // its first report, without running it.
        for (int i = 0; i < 200 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(50);
        }
        // Stops with that report still queued; idling afterwards drains the queue, and the
        // recorder is then cleared so only the second start's calls count.
        service.stop();
        shadowOf(Looper.getMainLooper()).idle();
        recorder.calls.clear();
        recorder.notRead = null;

        // A new start id on the same service instance.
        controller.startCommand(0, 2);
        for (int i = 0; i < 200 && recorder.notRead == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("all,user,tools,currentTool,ticket,notRead", String.join(",", recorder.calls));
        service.stop();
    }

    @Test
    public void startWithoutTheActivityStopsAtOnce() throws Exception {
        Recorder recorder = new Recorder();
        ServiceController<AppNotificationService> controller = created(new Intent(), recorder);

        controller.startCommand(0, 1);
        // Gives the service 200 ms to react before its posted work is run.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        assertNull(recorder.notRead);
    }

    /** The service created for the given start intent, with the recorder as its one listener. */
    private static ServiceController<AppNotificationService> created(Intent intent, Recorder recorder) {
        // create() runs onCreate, and the listener list is set right after it, before any
        // startCommand, so no report can go out unheard.
        ServiceController<AppNotificationService> controller = Robolectric.buildService(AppNotificationService.class, intent);
        List<AppNotificationServiceListener> listeners = new ArrayList<>();
        listeners.add(recorder);
        controller.create().get().setListeners(listeners);
        return controller;
    }

    /**
     * Records each callback's name in call order, and keeps only the full list and the unread
     * count for the checks.
     */
    private static class Recorder implements AppNotificationServiceListener {
        final List<String> calls = new ArrayList<>();
        List<NotificationBean> all;
        Integer notRead;

        @Override
        public void onNotificationChange(List<NotificationBean> notificationBeans) {
            calls.add("all");
            all = notificationBeans;
        }

        @Override
        public void onNotificationUserChange(List<NotificationBean> notificationBeans) {
            calls.add("user");
        }

        @Override
        public void onNotificationToolsChange(List<NotificationBean> notificationBeans) {
            calls.add("tools");
        }

        @Override
        public void onNotificationCurrentToolChange(List<NotificationBean> notificationBeans) {
            calls.add("currentTool");
        }

        @Override
        public void onNotificationNotReadChange(Integer count) {
            calls.add("notRead");
            notRead = count;
        }

        @Override
        public void onNotificationTicketChange(List<NotificationBean> notificationBeans) {
            calls.add("ticket");
        }
    }
}
