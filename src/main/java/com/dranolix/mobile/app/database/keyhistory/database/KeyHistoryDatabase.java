package com.dranolix.mobile.app.database.keyhistory.database;

import androidx.room.RoomDatabase;

import com.dranolix.mobile.app.database.keyhistory.dao.KeyHistoryDao;

/**
 * Room database of the key history.
 */
public abstract class KeyHistoryDatabase extends RoomDatabase {
    public abstract KeyHistoryDao keyHistoryDao();
}
