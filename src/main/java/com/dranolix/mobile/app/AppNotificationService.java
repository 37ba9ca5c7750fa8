package com.dranolix.mobile.app;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.log.LogableBase;
import com.dranolix.mobile.app.notification.NotificationBean;
import com.dranolix.mobile.app.notification.NotificationUserState;
import com.dranolix.mobile.app.service.MainServices;
import com.dranolix.mobile.app.service.notification.NotificationService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Background service that the activity starts (with the extra "fromActivity") and binds after
 * login. While started it checks the notification service at once and then every
 * CHECK_PERIOD_SECONDS, on its own thread, and tells its listeners on the main thread which lists
 * changed since the previous check. The first check after a start reports every list.
 */
public class AppNotificationService extends Service {

    private static final String TAG = "AppNotificationService";
    private static final String FROM_ACTIVITY = "fromActivity";
    private static final long CHECK_PERIOD_SECONDS = 60;

    private final IBinder binder = new LocalBinder();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Logable logger = new LogableBase() {
        @Override
        protected boolean isDebugMode() {
            return MainContext.getInstance() != null && MainContext.getInstance().isDebug();
        }
    };

    private List<AppNotificationServiceListener> listeners = new ArrayList<>();
    private ScheduledExecutorService checker;

    /** What was last reported, read and written on the main thread only; null until reported. */
    private String lastAll, lastUser, lastTools, lastCurrentTool, lastTicket;
    private Integer lastNotRead;

    public class LocalBinder extends Binder {
        public AppNotificationService getServerInstance() {
            return AppNotificationService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Only a start from the activity runs the checks. A restart by the system, with no intent and
     * no app context, stops the service again.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || !intent.getBooleanExtra(FROM_ACTIVITY, false)) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        startChecking();
        return START_NOT_STICKY;
    }

    private synchronized void startChecking() {
        if (checker == null) {
            logger.logDebug(TAG, "start checking notifications");
            checker = Executors.newSingleThreadScheduledExecutor();
            checker.scheduleWithFixedDelay(this::check, 0, CHECK_PERIOD_SECONDS, TimeUnit.SECONDS);
        }
    }

    /**
     * The list is kept, not copied, so listeners the activity adds later are told too.
     */
    public void setListeners(List<AppNotificationServiceListener> listeners) {
        this.listeners = listeners;
    }

    /**
     * Stops the checks and the service, and forgets what was reported, so the next start reports
     * every list again.
     */
    public void stop() {
        synchronized (this) {
            if (checker != null) {
                checker.shutdownNow();
                checker = null;
            }
        }
        lastAll = lastUser = lastTools = lastCurrentTool = lastTicket = null;
        lastNotRead = null;
        stopSelf();
    }

    @Override
    public void onDestroy() {
        synchronized (this) {
            if (checker != null) {
                checker.shutdownNow();
                checker = null;
            }
        }
        super.onDestroy();
    }

    /**
     * Reads the lists on the checker thread. Nothing is read while no user is logged in. A failure
     * is logged and the next check runs as planned.
     */
    private void check() {
        try {
            MainContext mainContext = MainContext.getInstance();
            MainServices services = mainContext != null ? mainContext.getMainServices() : null;
            NotificationService notificationService = services != null ? services.getNotificationService() : null;
            if (notificationService == null || services.getUserService() == null || !services.getUserService().isLogged()) {
                return;
            }
            final List<NotificationBean> user = notificationService.getUserNotification();
            final List<NotificationBean> tools = notificationService.getToolNotification();
            final List<NotificationBean> currentTool = notificationService.getToolConnectedFeatureNotification();
            final List<NotificationBean> tickets = notificationService.getTicketNotification();
            final ScheduledExecutorService source;
            synchronized (this) {
                source = checker;
            }
            if (source == null) {
                return;
            }
            mainHandler.post(() -> {
                if (isCurrentChecker(source)) {
                    report(user, tools, currentTool, tickets);
                }
            });
        } catch (RuntimeException e) {
            logger.logError(TAG, "notification check failed", e);
        }
    }

    private synchronized boolean isCurrentChecker(ScheduledExecutorService source) {
        return checker == source;
    }

    private void report(List<NotificationBean> user, List<NotificationBean> tools, List<NotificationBean> currentTool, List<NotificationBean> tickets) {
        List<NotificationBean> all = new ArrayList<>();
        all.addAll(user);
        all.addAll(tools);
        all.addAll(currentTool);
        all.addAll(tickets);
        int notRead = 0;
        for (NotificationBean notification : all) {
            if (notification.getState() == NotificationUserState.NOT_READED) {
                notRead++;
            }
        }

        List<AppNotificationServiceListener> targets = new ArrayList<>(listeners);
        String signature = signature(all);
        if (!signature.equals(lastAll)) {
            lastAll = signature;
            for (AppNotificationServiceListener listener : targets) listener.onNotificationChange(all);
        }
        signature = signature(user);
        if (!signature.equals(lastUser)) {
            lastUser = signature;
            for (AppNotificationServiceListener listener : targets) listener.onNotificationUserChange(user);
        }
        signature = signature(tools);
        if (!signature.equals(lastTools)) {
            lastTools = signature;
            for (AppNotificationServiceListener listener : targets) listener.onNotificationToolsChange(tools);
        }
        signature = signature(currentTool);
        if (!signature.equals(lastCurrentTool)) {
            lastCurrentTool = signature;
            for (AppNotificationServiceListener listener : targets) listener.onNotificationCurrentToolChange(currentTool);
        }
        signature = signature(tickets);
        if (!signature.equals(lastTicket)) {
            lastTicket = signature;
            for (AppNotificationServiceListener listener : targets) listener.onNotificationTicketChange(tickets);
        }
        if (lastNotRead == null || lastNotRead != notRead) {
            lastNotRead = notRead;
            for (AppNotificationServiceListener listener : targets) listener.onNotificationNotReadChange(notRead);
        }
    }

    /**
     * What makes two lists report the same: per notification its category, type, ids, state and
     * date, in list order.
     */
    private static String signature(List<NotificationBean> notifications) {
        StringBuilder sb = new StringBuilder();
        for (NotificationBean n : notifications) {
            sb.append(n.getCategoryType()).append('|').append(n.getNotificationType())
                    .append('|').append(n.getUserId()).append('|').append(n.getToolId())
                    .append('|').append(n.getFeatureId()).append('|').append(n.getTicketId())
                    .append('|').append(n.getState()).append('|').append(n.getDate()).append(';');
        }
        return sb.toString();
    }
}
