/*
 * Converts a NotificationBean to and from a flat JSON string, and the two static methods work over
 * the same keys. Category and type are written as their codes and state as its numeric id. The
 * optional user, tool, ticket and feature groups are written only when their id is set, and read
 * back only when their key exists. Neither method throws on JSON errors: each prints the stack
 * trace, and serializing then yields null while parsing text that is not valid JSON yields null.
 */
package com.dranolix.mobile.app.notification;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationParser extends ResponseParser {

    /**
     * Returns null if any put fails, otherwise the object's string form. The id checks decide
     * which optional groups appear, so a bean with no user, tool, ticket or feature id gets at
     * most the eight common keys.
     */
    public static String notificationToJson(NotificationBean notification) {
        JSONObject object = new JSONObject();

        try {
            object.put("category", notification.getCategoryType().getCode());
            object.put("type", notification.getNotificationType().getCode());
            object.put("title", notification.getTitle());
            object.put("body", notification.getBody());
            // State is stored as its integer id, not its code, and jsonToNotification maps it back
            // through NotificationUserState.getState(int).
            object.put("state", notification.getState().getId());
            object.put("notified", notification.isNotified());

            object.put("date", notification.getDate());

            object.put("specific_title", notification.getSpecificTitle());

            if (notification.getUserId() != null) {
                object.put("user_id", notification.getUserId());
            }

            // Tool and ticket notifications share the serialnumber key, so the reader restores the
            // serial number from whichever group is present.
            if (notification.getToolId() != null) {
                object.put("tool_id", notification.getToolId());
                object.put("serialnumber", notification.getSerialNumber());
            }

            if (notification.getTicketId() != null) {
                object.put("ticket_id", notification.getTicketId());
                object.put("serialnumber", notification.getSerialNumber());
            }

            if (notification.getFeatureId() != null) {
                object.put("feature_id", notification.getFeatureId());
                object.put("feature_group_code", notification.getFeatureGroupCode());
                object.put("feature_code", notification.getFeatureCode());
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return object.toString();
    }

    /**
     * Returns null for null input or unparsable text. A missing or unknown type code becomes
     * NOTIFICATION_GENERIC through getNotifiationType.
     */
    public static NotificationBean jsonToNotification(String data) {
        NotificationBean notification = null;

        if (data != null) {
            JSONObject object;
            try {

                object = new JSONObject(data);
                String sType = getString(object, "type");
                String sCategory = getString(object, "category");
                String title = getString(object, "title");
                String body = getString(object, "body");

                NotificationCategoryType category = NotificationCategoryType.getCategoryType(sCategory);
                NotificationType type = NotificationType.getNotifiationType(sType);

                // creo le noftifica
                notification = new NotificationBean(category, type, title, body);

                // A missing state defaults to NOT_READED, while an id that matches no constant
                // gives a null state from getState.
                Integer state = getInteger(object, "state");
                NotificationUserState cState = NotificationUserState.NOT_READED;
                if (state != null) {
                    cState = NotificationUserState.getState(state.intValue());
                }
                notification.setState(cState);

                notification.setNotified(getBoolean(object, "notified"));

                notification.setDate(getString(object, "date"));

                notification.setSpecificTitle(getString(object, "specific_title"));

                // Optional groups are restored on key presence, mirroring the id null checks in
                // notificationToJson; when a key is absent its setter is not called.
                if (object.has("user_id")) {
                    notification.setUserId(getLong(object, "user_id").longValue());
                }
                if (object.has("tool_id")) {
                    notification.setToolId(getLong(object, "tool_id").longValue());
                    notification.setSerialNumber(getString(object, "serialnumber"));
                }
                // Ticket ids are read as strings, while user, tool and feature ids are read as
                // longs.
                if (object.has("ticket_id")) {
                    notification.setTicketId(getString(object, "ticket_id"));
                    notification.setSerialNumber(getString(object, "serialnumber"));
                }

                if (object.has("feature_id")) {
                    notification.setFeatureId(getLong(object, "feature_id").longValue());
                    notification.setFeatureGroupCode(getString(object, "feature_group_code"));
                    notification.setFeatureCode(getString(object, "feature_code"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return notification;
    }
}
