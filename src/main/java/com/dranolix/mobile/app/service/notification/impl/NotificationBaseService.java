/*
 * Keeps four kinds of notification (user, tool, ticket and connected feature) in in-memory caches
 * backed by one SharedPreferences file per kind, each notification stored as JSON under a key
 * built from a prefix, an id and, except for tickets, a type code. Each getter merges the list a
 * subclass supplies through the abstract ...Specific methods with the cached or stored list,
 * copies changed dates onto stored entries, can mark everything notified, rewrites the whole file
 * when something changed and then caches the result. Saves go the other way: they merge into the
 * stored list, rewrite the file, then force the getter to reload from storage and merge again.
 * Every method that reads or writes the cache fields is synchronized on the instance, and nested
 * calls re-enter the same monitor.
 */
package com.dranolix.mobile.app.service.notification.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.notification.NotificationBean;
import com.dranolix.mobile.app.notification.NotificationParser;
import com.dranolix.mobile.app.notification.NotificationUserState;
import com.dranolix.mobile.app.service.ServiceBase;
import com.dranolix.mobile.app.service.notification.NotificationService;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Subclasses supply the live notification lists through the four ...Specific methods; caching,
 * merging and persistence all happen here.
 */
public abstract class NotificationBaseService extends ServiceBase implements NotificationService {

    protected static final String TAG = "NotificationService";

    /**
     * Names of the four preference files, one per kind; deleteSavedData deletes any preferences
     * file whose name starts with one of these names.
     */
    protected static final String USER_NOTIFICATIONS_SHARED_PREFERENCE = "notifications_user";

    protected static final String TOOL_NOTIFICATIONS_SHARED_PREFERENCE = "notifications_tool";

    protected static final String FEATURE_NOTIFICATIONS_SHARED_PREFERENCE = "notifications_feature";

    protected static final String TICKET_NOTIFICATIONS_SHARED_PREFERENCE = "notifications_ticket";

    /**
     * Key prefixes end with the separator, so splitting a stored key on it gives the prefix word
     * first and the id second.
     */
    protected static final String USER_NOTIFICATIONS_KEY_PREFIX = "user-";

    protected static final String TOOL_NOTIFICATIONS_KEY_PREFIX = "tool-";

    protected static final String TICKET_NOTIFICATIONS_KEY_PREFIX = "ticket-";

    /**
     * Used as plain text when keys are built and, escaped with a backslash, as the regex
     * loadNotification splits keys with.
     */
    protected static final String NOTIFICATION_KEY_SEPARATOR = "-";

    /**
     * Per-kind caches; null means not loaded yet, so the next getter reads the file. Each getter
     * replaces its cache on success and invalidateCache sets all four back to null.
     */
    private List<NotificationBean> userNotifications, toolsNotifications, ticketsNotifications, featureNotifications;

    /**
     * Set only by a post-login init; a pre-login init loads data but leaves it false.
     */
    private boolean initialized = false;

    protected NotificationBaseService(MainContext mainContext, boolean debugEnabled) {
        super(mainContext, debugEnabled);
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void init(boolean isAfterLogin){
        // After login the lists are always reloaded; before login they are loaded only while no
        // post-login init has run.
        if(isAfterLogin){
            // Four booleans select the public overload, which passes afterLogin as false; they
            // force user and feature lists to be reread from storage while tool and ticket lists
            // come from the cache when present.
            getNotification(isAfterLogin, false, false,
                    true);
            initialized = true;
        } else if(!initialized){

            // Since the flag stays false here, every pre-login call repeats this load.
            getNotification(true, false, false,
                    true);
        }
    }

    @Override
    public synchronized void invalidateCache() {
        // The files are emptied first, so the next getter finds empty storage and falls back to
        // the subclass lists alone.
        deleteAllNotification();
        userNotifications = null;
        toolsNotifications = null;
        ticketsNotifications = null;
        featureNotifications = null;
    }

    @Override
    public synchronized void saveNotification(NotificationBean notification) {
        //
        // Save user notification
        //
        if (notification.isUserNotification()) {
            saveUserNotification(notification);
            // The forced reload rereads the file just written and merges it with the subclass
            // list; the getter also sets the cache, so this assignment stores the same list.
            userNotifications= getUserNotification(false, true);
        }

        else if (notification.isTicketNotification()) {
            // The category checks run in this order and only the first one that matches decides
            // where the notification is saved.
            saveTicketNotification(notification);
            ticketsNotifications= getTicketNotification(false, true);
        }

        //
        // Save tool notification
        //
        else if (notification.isToolNotification()) {
            saveToolNotification(notification);
            toolsNotifications= getToolNotification(false, true);
        }

        else if (notification.isFeatureNotification()) {
            saveFeatureNotification(notification);
            featureNotifications= getToolConnectedFeatureNotification(false, true);
        }
    }

    @Override
    public synchronized void saveNotification(List<NotificationBean> notifications) {
        List<NotificationBean> notificationBeanUser = new ArrayList<>();
        List<NotificationBean> notificationBeanTool = new ArrayList<>();
        List<NotificationBean> notificationBeanTicket = new ArrayList<>();
        List<NotificationBean> notificationBeanFeature = new ArrayList<>();

        for(NotificationBean notification: notifications){
            // Category values other than these four fall through and are ignored.
            switch (notification.getCategoryType()){
                case USER:
                    notificationBeanUser.add(notification);
                    break;
                case TOOL:
                    notificationBeanTool.add(notification);
                    break;
                case TICKET:
                    notificationBeanTicket.add(notification);
                    break;
                case FEATURE:
                    notificationBeanFeature.add(notification);
                    break;
            }
        }

        if(notificationBeanUser.size() > 0){
            // The List overload clears the file before writing, so stored user notifications
            // become exactly this batch until the forced reload merges it with the subclass list.
            saveUserNotification(notificationBeanUser);
            // The return value is dropped; the getter refreshes the user cache itself.
            getUserNotification(false, true);
        }
        if(notificationBeanTool.size() > 0){
            saveToolNotification(notificationBeanTool);
            getToolNotification(false, true);

        }
        if(notificationBeanTicket.size() > 0){

            saveTicketNotification(notificationBeanTicket);
            getTicketNotification(false, true);

        }
        if(notificationBeanFeature.size() > 0){

            saveFeatureNotification(notificationBeanFeature);
            getToolConnectedFeatureNotification(false, true);
        }
    }


    /**
     * Replaces stored entries of the same notification type with the given one; the new bean is
     * written only in place of such a match, so a type with no stored entry is not added.
     */
    protected synchronized void saveUserNotification(NotificationBean user) {

        // Goes through the getter, which may itself merge with the subclass list and save before
        // this merge starts.
        List<NotificationBean> users = getUserNotification(false, false);
        List<NotificationBean> newList = new ArrayList<>();

        for (NotificationBean u : users) {
            if (u.getNotificationType() == user.getNotificationType()) {
                // A stored entry that was removed, for a type that allows removal, is dropped and
                // the new bean is not put in its place, so the removal sticks.
                if(u.getState() == NotificationUserState.REMOVED && u.getNotificationType().isCanRemove()){
                    logDebug(TAG, "Remove user notification: " + u.getNotificationType().toString() + " with id: " + u.getUserId());
                } else {
                    // If several stored entries match, the same bean is added once per match, but
                    // they share one key, so the file ends up holding it once.
                    newList.add(user);
                }
            } else {
                newList.add(u);
            }
        }

        // Rewrites the whole user file with the merged list.
        saveUserNotification(newList);
    }

    protected synchronized void saveToolNotification(NotificationBean tool) {
        List<NotificationBean> tools = getToolNotification(false, false);
        List<NotificationBean> newList = new ArrayList<>();

        for (NotificationBean t : tools) {
            // Tool entries match only when both the type and the tool id match, so one tool can
            // hold one entry per type.
            if (t.getNotificationType() == tool.getNotificationType() && t.getToolId().equals(tool.getToolId())) {
                if(t.getState() == NotificationUserState.REMOVED && t.getNotificationType().isCanRemove()){
                    logDebug(TAG, "Remove tool notification: " + t.getNotificationType().toString() + " with id: " + t.getToolId());
                } else {
                    newList.add(tool);
                }
            } else {
                newList.add(t);
            }
        }

        saveToolNotification(newList);
    }

    protected synchronized void saveFeatureNotification(NotificationBean feature) {
        List<NotificationBean> features = getToolConnectedFeatureNotification(false, false);
        List<NotificationBean> newList = new ArrayList<>();

        for (NotificationBean f : features) {
            // Feature entries match on type and feature id; the feature code appears only in the
            // log line.
            if (f.getNotificationType() == feature.getNotificationType() && f.getFeatureId().equals(feature.getFeatureId())) {
                if(f.getState() == NotificationUserState.REMOVED && f.getNotificationType().isCanRemove()){
                    logDebug(TAG, "Remove feature notification: " + f.getNotificationType().toString() + " with id: " + f.getFeatureId() + " code: " + f.getFeatureCode());
                } else {
                    newList.add(feature);
                }
            } else {
                newList.add(f);
            }
        }

        saveFeatureNotification(newList);
    }

    protected synchronized void saveTicketNotification(NotificationBean ticket) {
        List<NotificationBean> tickets = getTicketNotification(false, false);
        List<NotificationBean> newList = new ArrayList<>();

        for (NotificationBean t : tickets) {
            // Ticket keys carry no type code, so the file holds at most one entry per ticket id
            // even though matching here also checks the type.
            if (t.getNotificationType() == ticket.getNotificationType() && t.getTicketId().equals(ticket.getTicketId())) {
                if(t.getState() == NotificationUserState.REMOVED && t.getNotificationType().isCanRemove()){
                    logDebug(TAG, "Remove ticket notification: " + t.getNotificationType().toString() + " with id: " + t.getTicketId());
                } else {
                    newList.add(ticket);
                }
            } else {
                newList.add(t);
            }
        }

        saveTicketNotification(newList);
    }

    @Override
    public synchronized List<NotificationBean> getNotification(
            boolean loadUser,
            boolean loadTool,
            boolean loadTicket,
            boolean loadToolFeature
    ) {
        // Public entry point: afterLogin is always false here, and each flag forces its category
        // to reload from storage.
        return getNotification(false, loadUser, loadTool, loadTicket, loadToolFeature);
    }

    private synchronized List<NotificationBean> getNotification(
            final boolean afterLogin,
            final boolean forceUser,
            final boolean forceTool,
            final boolean forceTicket,
            final boolean forceToolFeature
    ) {
        // Concatenates user, tool, feature and ticket lists in that order before sorting.
        List<NotificationBean> result = new ArrayList<>();
        result.addAll(getUserNotification(afterLogin, forceUser));
        result.addAll(getToolNotification(afterLogin, forceTool));
        result.addAll(getToolConnectedFeatureNotification(afterLogin, forceToolFeature));
        result.addAll(getTicketNotification(afterLogin, forceTicket));

        // Ascending by server date; the sort is stable, so entries with equal dates keep the
        // category order above.
        result.sort(Comparator.comparing(NotificationBean::getDateFromServer));
        return result;
    }

    @Override
    public synchronized List<NotificationBean> getUserNotification() {
        return getUserNotification(false, false);
    }

    /**
     * Merges the subclass user list with the cached or stored one. The result keeps stored beans
     * that have a subclass counterpart (with their state and notified flag), adds new subclass
     * beans and drops stored beans with no counterpart.
     */
    protected synchronized List<NotificationBean> getUserNotification(boolean afterLogin, boolean force) {
        List<NotificationBean> result = new ArrayList<>();
        try {
            // Called first and the only call here that declares the caught exception, so when it
            // fails nothing has been added to the result yet.
            List<NotificationBean> userNotificationSpecific = getUserNotificationSpecific();
            List<NotificationBean> userNotificationSaved = new ArrayList<>();
            boolean needSaveUser = false;

            List<NotificationBean> notifications = this.userNotifications;
            // The cache is bypassed when forced or not yet loaded.
            if(force || notifications == null) {
                notifications = loadUserNotification();
            }

            if (notifications != null && notifications.size() != 0) {
                if (userNotificationSpecific != null && userNotificationSpecific.size() != 0) {

                    for (NotificationBean s : userNotificationSpecific) {
                        // Lookup is by notification type (see getUserNotificationFromList), not by
                        // user id.
                        NotificationBean userNotificationToAdd = getUserNotificationFromList(s, notifications);

                        if (userNotificationToAdd == null) {
                            result.add(s);
                            needSaveUser = true;
                        } else {
                            // Example: stored type A with date d1 and subclass A with d2 gives the
                            // stored bean with date d2, and the file is rewritten.
                            if (!s.getDate().equals(userNotificationToAdd.getDate())) {
                                userNotificationToAdd.setDate(s.getDate());
                                needSaveUser = true;
                            }

                            result.add(userNotificationToAdd);
                        }
                    }

                } else {
                    // With no subclass list the result stays empty and is saved, which clears the
                    // stored user notifications.
                    needSaveUser = true;
                }
            } else {
                if (userNotificationSpecific != null && userNotificationSpecific.size() > 0) {
                    // With nothing stored the subclass list itself becomes the result and the
                    // cache.
                    result = userNotificationSpecific;
                    needSaveUser = true;
                }
            }

            // After login every result entry is flagged notified and a save is forced whatever the
            // merge decided.
            if (afterLogin) {
                for (NotificationBean n : result) {
                    n.setNotified(afterLogin);
                }
                needSaveUser = afterLogin;
            }

            if (needSaveUser) {
                saveUserNotification(result);
            }
        } catch (UserServiceException e) {
            e.printStackTrace();
            // The cache keeps its previous value, and callers get an empty list.
            return result;
        }
        this.userNotifications = result;

        return result;
    }


    @Override
    public synchronized List<NotificationBean> getToolNotification() {
        return getToolNotification(false, false);
    }

    /**
     * Same merge as for users, except that matching is by tool id and a subclass entry with no
     * stored match is not added to the result. Such an entry still triggers a save, and the save
     * rewrites the file without it.
     */
    protected synchronized List<NotificationBean> getToolNotification(boolean afterLogin, boolean force) {
        List<NotificationBean> result = new ArrayList<>();
        try {

            List<NotificationBean> toolNotificationSpecific = getToolNotificationSpecific();
            List<NotificationBean> toolNotificationSaved = new ArrayList<>();
            boolean needSaveTool = false;

            List<NotificationBean> notifications = this.toolsNotifications;
            if(force || notifications == null) {
                notifications = loadToolNotification();
            }

            if (notifications != null && notifications.size() != 0) {
                if (toolNotificationSpecific != null && toolNotificationSpecific.size() != 0) {

                    for (NotificationBean s : toolNotificationSpecific) {
                        // The match uses only the tool id, not the notification type.
                        NotificationBean n = getToolNotificationFromList(s.getToolId(), notifications);
                        if (n == null) {
                            needSaveTool = true;
                        } else {
                            // A null subclass date never overwrites a stored date; any non-null
                            // date that differs, or fills a missing one, is copied and triggers a
                            // save.
                            if (s.getDate() != null && n.getDate() == null) {
                                n.setDate(s.getDate());
                                needSaveTool = true;
                            } else if (s.getDate() != null && n.getDate() != null &&
                                    !s.getDate().equals(n.getDate())) {
                                n.setDate(s.getDate());
                                needSaveTool = true;
                            }

                            result.add(n);

                        }

                    }

                } else {
                    // An empty or null subclass list leaves the result empty and saves it,
                    // clearing the stored tool notifications.
                    result = new ArrayList<>();
                    needSaveTool = true;

                }
            } else {
                if (toolNotificationSpecific != null && toolNotificationSpecific.size() > 0) {
                    result = toolNotificationSpecific;
                    needSaveTool = true;
                }
            }

            if (afterLogin) {
                for (NotificationBean n : result) {
                    n.setNotified(afterLogin);
                }
                needSaveTool = afterLogin;
            }

            if (needSaveTool) {
                saveToolNotification(result);
            }

        } catch (KctException e) {
            e.printStackTrace();
            // Only getToolNotificationSpecific declares KctException here; the cache is left as it
            // was.
            return result;
        }

        this.toolsNotifications = result;

        return result;
    }

    @Override
    public synchronized List<NotificationBean> getToolConnectedFeatureNotification() {
        return getToolConnectedFeatureNotification(false, false);
    }

    /**
     * Same merge as for tools, but entries are matched on feature group code plus feature code and
     * stored in the feature file.
     */
    protected synchronized List<NotificationBean> getToolConnectedFeatureNotification(boolean afterLogin, boolean force) {
        List<NotificationBean> result = new ArrayList<>();
        try {

            List<NotificationBean> toolFeatureNotificationSpecific = getToolConnectedFeatureNotificationSpecific();
            List<NotificationBean> toolFeatureSaved = new ArrayList<>();
            boolean needSaveFeature = false;

            List<NotificationBean> notifications = this.featureNotifications;
            if(force || notifications == null) {
                notifications  = loadFeatureNotification();
            }

            if (notifications != null && notifications.size() != 0) {
                if (toolFeatureNotificationSpecific != null && toolFeatureNotificationSpecific.size() != 0) {

                    for (NotificationBean s : toolFeatureNotificationSpecific) {
                        // Both codes must be non-null for any match; otherwise the entry counts as
                        // unmatched, is left out and triggers a save.
                        NotificationBean n = getFeatureNotificationFromList(s.getFeatureGroupCode(), s.getFeatureCode(), notifications);
                        if (n == null) {
                            needSaveFeature = true;
                        } else {
                            if (s.getDate() != null && n.getDate() == null) {
                                n.setDate(s.getDate());
                                needSaveFeature = true;
                            } else if (s.getDate() != null && n.getDate() != null &&
                                    !s.getDate().equals(n.getDate())) {
                                n.setDate(s.getDate());
                                needSaveFeature = true;
                            }

                            result.add(n);

                        }

                    }

                } else {
                    // As with tools, an empty subclass list wipes the stored feature
                    // notifications.
                    result = new ArrayList<>();
                    needSaveFeature = true;

                }
            } else {
                if (toolFeatureNotificationSpecific != null && toolFeatureNotificationSpecific.size() > 0) {
                    result = toolFeatureNotificationSpecific;
                    needSaveFeature = true;
                }
            }

            if (afterLogin) {
                for (NotificationBean n : result) {
                    n.setNotified(afterLogin);
                }
                needSaveFeature = afterLogin;
            }

            if (needSaveFeature) {
                saveFeatureNotification(result);
            }

        } catch (KctException e) {
            e.printStackTrace();
            return result;
        }

        this.featureNotifications = result;

        return result;
    }

    /**
     * Returns the first stored user notification with the same type. The subclass entry's user id
     * must be non-null, but it is never compared with the stored entry's id.
     */
    private synchronized NotificationBean getUserNotificationFromList(NotificationBean s, List<NotificationBean> list) {
        if (s.getUserId() != null && list != null && list.size() != 0) {
            for (NotificationBean n : list) {
                if (n.isUserNotification() && n.getNotificationType().equals(s.getNotificationType())) {
                    return n;
                }
            }
            return null;

        } else {
            return null;
        }
    }

    /**
     * First stored tool notification with this tool id; null for a null id or an empty or null
     * list.
     */
    private NotificationBean getToolNotificationFromList(Long id, List<NotificationBean> list) {
        if (id != null && list != null && list.size() != 0) {
            for (NotificationBean n : list) {
                if (n.isToolNotification() && n.getToolId().equals(id)) {
                    return n;
                }
            }
            return null;

        } else {
            return null;
        }
    }

    /**
     * Needs both codes non-null; matches the first stored feature entry with the same group code
     * and code.
     */
    private NotificationBean getFeatureNotificationFromList(String grpCode, String code, List<NotificationBean> list) {
        if (grpCode != null && code != null && list != null && list.size() != 0) {
            for (NotificationBean n : list) {
                if (n.isFeatureNotification() && n.getFeatureGroupCode().equals(grpCode) && n.getFeatureCode().equals(code)) {
                    return n;
                }
            }
            return null;

        } else {
            return null;
        }
    }


    @Override
    public synchronized List<NotificationBean> getTicketNotification() {
        return getTicketNotification(false, false);
    }

    /**
     * Ticket merge rules differ from the other kinds: subclass entries with no stored match are
     * added, stored tickets survive an empty subclass list, and a changed date marks the ticket
     * unread again.
     */
    protected synchronized List<NotificationBean> getTicketNotification(boolean afterLogin, boolean force) {
        List<NotificationBean> result = new ArrayList<>();
        try {
            // The force flag is passed to the subclass as its reload request too.
            List<NotificationBean> ticketNotificationSpecific = getTicketNotificationSpecific(force);
            List<NotificationBean> ticketNotificationSaved = new ArrayList<>();
            // Starts true, so the empty-storage branch with a subclass list saves without setting
            // it.
            boolean needSaveTicket = true;

            List<NotificationBean> notifications = this.ticketsNotifications;
            if(force || notifications == null) {
                notifications = loadTicketNotification();
            }

            if (notifications != null && notifications.size() != 0) {
                if (ticketNotificationSpecific != null && ticketNotificationSpecific.size() != 0) {
                    // From here only a changed date or the after-login flag saves; new tickets
                    // added below are cached but not written by themselves.
                    needSaveTicket = false;

                    for (NotificationBean s : ticketNotificationSpecific) {
                        NotificationBean t = getTicketNotificationFromList(s.getTicketId(), notifications);
                        if (t == null) {
                            result.add(s);
                        } else {
                            // Example: stored ticket with date d1 already read, subclass copy with
                            // d2: it gets d2, becomes NOT_READED with notified false, and is saved
                            // so it shows up again.
                            if (s.getDate() != null && t.getDate() == null) {
                                t.setDate(s.getDate());
                                t.setState(NotificationUserState.NOT_READED);
                                t.setNotified(false);
                                needSaveTicket = true;
                            } else if (s.getDate() != null && t.getDate() != null &&
                                    !s.getDate().equals(t.getDate())) {
                                t.setDate(s.getDate());
                                t.setState(NotificationUserState.NOT_READED);
                                t.setNotified(false);
                                needSaveTicket = true;
                            }

                            result.add(t);
                        }

                    }

                } else {

                    // Always true given the outer check; the result becomes the stored list
                    // itself, so the cache and that list are one object.
                    if (notifications != null && notifications.size() > 0) {

                        result = notifications;
                    }
                    needSaveTicket = false;
                }
            } else {

                if (ticketNotificationSpecific != null && ticketNotificationSpecific.size() > 0) {
                    // Nothing stored: the subclass list becomes the result and is saved, because
                    // the flag is still true.
                    result = ticketNotificationSpecific;
                } else {
                    // Both sides empty: nothing to write.
                    needSaveTicket = false;
                }
            }

            if (afterLogin) {
                for (NotificationBean n : result) {
                    n.setNotified(afterLogin);
                }
                needSaveTicket = afterLogin;
            }

            if (needSaveTicket) {
                saveTicketNotification(result);
            }

        } catch (KctException e) {
            e.printStackTrace();
            return result;
        }

        this.ticketsNotifications = result;

        return result;
    }

    /**
     * First stored ticket notification with an equal ticket id; null for a null id or an empty
     * list.
     */
    private synchronized NotificationBean getTicketNotificationFromList(String id, List<NotificationBean> list) {
        if (id != null && list != null && list.size() != 0) {
            for (NotificationBean n : list) {
                if (n.isTicketNotification() && n.getTicketId().equals(id)) {
                    return n;
                }
            }
            return null;

        } else {
            return null;
        }
    }


    /**
     * Filters the cached or reloaded tool notifications down to the given tools. Results follow
     * the order of the tools, then the stored order, so a tool listed twice yields its
     * notifications twice.
     */
    protected synchronized List<NotificationBean> getToolNotification(List<ToolModelView> tools, boolean forceReload) throws KctException {
        List<NotificationBean> notifications = getToolNotification(false, forceReload);
        List<NotificationBean> result = new ArrayList<>();

        for (ToolModelView t : tools) {
            Long toolId = t.getTool().getId();
            for (NotificationBean n : notifications) {
                if (n.getToolId().equals(toolId)) {
                    result.add(n);
                }
            }
        }

        return result;
    }


    /**
     * Same filtering for tickets, but by the tool serial number; tickets without a serial number
     * never match.
     */
    protected synchronized List<NotificationBean> getTicketNotification(List<ToolModelView> tools, boolean forceReload) throws KctException {
        List<NotificationBean> notifications = getTicketNotification(false, forceReload);
        List<NotificationBean> result = new ArrayList<>();

        for (ToolModelView t : tools) {
            String toolSn = t.getTool().getSerial();
            for (NotificationBean n : notifications) {
                if (n.getSerialNumber() != null && n.getSerialNumber().equals(toolSn)) {
                    result.add(n);
                }
            }
        }

        return result;
    }


    /**
     * Loaders read the whole file for their kind; they ignore the cache.
     */
    protected synchronized List<NotificationBean> loadUserNotification() {
        return loadNotification(USER_NOTIFICATIONS_SHARED_PREFERENCE, USER_NOTIFICATIONS_KEY_PREFIX);
    }

    protected synchronized List<NotificationBean> loadToolNotification() {
        return loadNotification(TOOL_NOTIFICATIONS_SHARED_PREFERENCE, TOOL_NOTIFICATIONS_KEY_PREFIX);
    }

    protected synchronized List<NotificationBean> loadFeatureNotification() {
        // Feature keys reuse the tool prefix; they cannot clash with tool keys because features
        // live in their own file.
        return loadNotification(FEATURE_NOTIFICATIONS_SHARED_PREFERENCE, TOOL_NOTIFICATIONS_KEY_PREFIX);
    }


    protected synchronized List<NotificationBean> loadTicketNotification() {
        return loadNotification(TICKET_NOTIFICATIONS_SHARED_PREFERENCE, TICKET_NOTIFICATIONS_KEY_PREFIX);
    }


    /**
     * Each List saver replaces the file's whole contents with the given list.
     */
    protected synchronized void saveUserNotification(List<NotificationBean> users) {
        saveNotification(USER_NOTIFICATIONS_SHARED_PREFERENCE, USER_NOTIFICATIONS_KEY_PREFIX, users);
    }

    protected synchronized void saveToolNotification(List<NotificationBean> tools) {
        saveNotification(TOOL_NOTIFICATIONS_SHARED_PREFERENCE, TOOL_NOTIFICATIONS_KEY_PREFIX, tools);
    }


    protected synchronized void saveFeatureNotification(List<NotificationBean> tools) {
        saveNotification(FEATURE_NOTIFICATIONS_SHARED_PREFERENCE, TOOL_NOTIFICATIONS_KEY_PREFIX, tools);
    }


    protected synchronized void saveTicketNotification(List<NotificationBean> tickets) {
        saveNotification(TICKET_NOTIFICATIONS_SHARED_PREFERENCE, TICKET_NOTIFICATIONS_KEY_PREFIX, tickets);
    }

    /**
     * Writes one JSON string per notification into a cleared file and commits synchronously; the
     * returned success flag is ignored by every caller here.
     */
    private synchronized boolean saveNotification(String notificationSharedPreference, String notificationKeyPreference, List<NotificationBean> notifications) {
        Context context = mainContext.getContext();
        SharedPreferences sharedPref = context.getSharedPreferences(notificationSharedPreference, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        // Clearing first makes the list the complete new contents, so entries missing from it are
        // deleted.
        editor.clear();

        // A null list just leaves the file empty.
        if (notifications != null) {
            for (NotificationBean u : notifications) {
                String userKey = getNotificationKey(notificationKeyPreference, u);
                if (userKey != null) {
                    editor.putString(userKey, notificationToJson(u));
                } else {
                    // Notifications without a derivable key are skipped, not stored.
                    logDebug(TAG, "Notification does't have id!");
                }
            }
        }

        return editor.commit();
    }

    /**
     * Builds prefix + id, plus separator and type code for user, tool and feature entries.
     * Example: tool id 42 with type code X gives "tool-42-X"; ticket id AB gives "ticket-AB".
     */
    protected String getNotificationKey(String notificationKeyPreference, NotificationBean notification) {
        String id = null;
        // The category checks are independent, so if more than one were true the last one would
        // decide the id.
        if (notification.isUserNotification()) {
            id = Long.toString(notification.getUserId());
        }
        if (notification.isToolNotification()) {
            id = Long.toString(notification.getToolId());
        }

        if (notification.isTicketNotification()) {
            id = notification.getTicketId();
        }
        if (notification.isFeatureNotification()) {
            id = Long.toString(notification.getFeatureId());
        }

        String res = null;

        // Returns null when no category applies, which the saver logs and skips.
        if (id != null) {
            res = notificationKeyPreference + id;

            if(notification.isUserNotification()){
                res = res + NOTIFICATION_KEY_SEPARATOR + notification.getNotificationType().getUserNotification().getCode();
            }
            if(notification.isToolNotification()){
                res = res + NOTIFICATION_KEY_SEPARATOR + notification.getNotificationType().getToolNotification().getCode();
            }
            if(notification.isFeatureNotification()){
                res = res + NOTIFICATION_KEY_SEPARATOR + notification.getNotificationType().getFeatureNotification().getCode();
            }
        }

        return res;
    }

    /**
     * Rebuilds a list from every key in the file with the given prefix, keeping a bean only if the
     * id stored inside it matches the id segment of its key. The list follows the key order
     * returned by getAll().
     */
    private synchronized List<NotificationBean> loadNotification(String notificationSharedPreference, String notificationKeyPreference) {
        List<NotificationBean> res = new ArrayList<>();
        Context context = mainContext.getContext();
        SharedPreferences sharedPref = context.getSharedPreferences(notificationSharedPreference, Context.MODE_PRIVATE);

        for (String s : sharedPref.getAll().keySet()) {
            if (s.startsWith(notificationKeyPreference)) {
                // Because the id is only the segment after the prefix, an id containing the
                // separator would not equal its key segment and would be skipped on load.
                String[] split = s.split("\\" + NOTIFICATION_KEY_SEPARATOR);
                if (split.length >= 2) {
                    // Index 0 is the key prefix, index 1 the notification id
                    String current = split[1];
                    // The parser's null result is skipped without logging.
                    NotificationBean n = jsonToNotification(sharedPref.getString(s, null));
                    if (n != null) {
                        // A bean that fits no category is dropped without a log message.
                        if (n.isUserNotification()) {
                            if (Long.toString(n.getUserId()).equals(current)) {
                                res.add(n);
                            } else {
                                logDebug(TAG, "loadNotification: user id not valid");
                            }
                        }
                        if (n.isToolNotification()) {
                            if (Long.toString(n.getToolId()).equals(current)) {
                                res.add(n);
                            } else {
                                logDebug(TAG, "loadNotification: tool id not valid");
                            }
                        }
                        if (n.isTicketNotification()) {
                            if (n.getTicketId().equals(current)) {
                                res.add(n);
                            } else {
                                logDebug(TAG, "loadNotification: ticket id not valid");
                            }
                        }
                        if (n.isFeatureNotification()) {
                            if (Long.toString(n.getFeatureId()).equals(current)) {
                                res.add(n);
                            } else {
                                logDebug(TAG, "loadNotification: feature id not valid");
                            }
                        }
                    }
                }
            }
        }

        return res;
    }

    private String notificationToJson(NotificationBean user) {
        return NotificationParser.notificationToJson(user);
    }

    private NotificationBean jsonToNotification(String json) {
        return NotificationParser.jsonToNotification(json);
    }

    @Override
    public synchronized void deleteAllNotification() {
        saveUserNotification(new ArrayList<NotificationBean>());
        saveToolNotification(new ArrayList<NotificationBean>());
        saveTicketNotification(new ArrayList<NotificationBean>());
        saveFeatureNotification(new ArrayList<NotificationBean>());
    }

    @Override
    public synchronized void deleteSavedData() {
        // Removes the notification preference files from the app's shared_prefs directory rather
        // than clearing them through the editor.
        File sharedPreference = new File(mainContext.getMainActivity().getApplicationInfo().dataDir, "shared_prefs");

        if (sharedPreference.exists() && sharedPreference.isDirectory()) {
            for (File file : sharedPreference.listFiles()) {
                // Matching is by name prefix, so any preferences file whose name begins with one
                // of these names is deleted too.
                if (file.getName().startsWith(USER_NOTIFICATIONS_SHARED_PREFERENCE)
                        || file.getName().startsWith(TOOL_NOTIFICATIONS_SHARED_PREFERENCE)
                        || file.getName().startsWith(TICKET_NOTIFICATIONS_SHARED_PREFERENCE)
                        || file.getName().startsWith(FEATURE_NOTIFICATIONS_SHARED_PREFERENCE)) {
                    file.delete();
                }
            }
        }
    }

    @Override
    public synchronized void checkNotification() {
        getToolNotification(false, true);
        getToolConnectedFeatureNotification(false, true);
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    protected abstract boolean isCurrentUser(Long user);

    protected abstract boolean isCurrentUserTool(Long tool);

    /**
     * The specific lists may be null or empty; both are handled the same way. An exception makes
     * the caller log it and return an empty list without caching it.
     */
    protected abstract List<NotificationBean> getUserNotificationSpecific() throws UserServiceException;

    /**
     * The subclass's current tool notifications, merged by tool id; a KctException leaves the tool
     * cache as it was and yields an empty list.
     */
    protected abstract List<NotificationBean> getToolNotificationSpecific() throws KctException;

    /**
     * The subclass's current connected-feature notifications, merged by feature group code and
     * code; failures behave as for tools.
     */
    protected abstract List<NotificationBean> getToolConnectedFeatureNotificationSpecific() throws KctException;

    /**
     * Receives the getter's force flag; its list decides which stored tickets are kept and which
     * have changed dates.
     */
    protected abstract List<NotificationBean> getTicketNotificationSpecific(boolean forceReload) throws KctException;

}
