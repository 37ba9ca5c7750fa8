package com.dranolix.mobile.app.database.keyhistory;

/**
 * Kind of operation a key history entry records. The id is what KeyHistoryBean stores in
 * historyTypeId and what the history queries filter on.
 */
public enum KeyHistoryType {
    KEY_CUT(1),
    KEY_DECODE(2);

    private final int id;

    KeyHistoryType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
