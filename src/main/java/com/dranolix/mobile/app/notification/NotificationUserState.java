/*
 * Lists the read states a notification can be in. Each state has an integer id, which
 * NotificationParser writes to JSON, and a string code, and the two getState overloads reverse
 * either mapping.
 */
package com.dranolix.mobile.app.notification;

public enum NotificationUserState {
    NOT_READED(0, "not_readed"),
    READED(1, "readed"),
    REMOVED(2, "removed"),
    ;


    private final int id;
    private final String code;

    NotificationUserState(final int id, final String code) {
        this.id = id;
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns null for ids other than 0, 1 and 2, not a default state.
     */
    public static NotificationUserState getState(int id) {
        for (NotificationUserState value : NotificationUserState.values()) {
            if (value.getId() == id) return value;
        }
        return null;
    }

    /**
     * A null code matches nothing and returns null, because equals is called on each constant's
     * code.
     */
    public static NotificationUserState getState(final String code) {
        for (NotificationUserState value : NotificationUserState.values()) {
            if (value.getCode().equals(code)) return value;
        }
        return null;
    }
}
