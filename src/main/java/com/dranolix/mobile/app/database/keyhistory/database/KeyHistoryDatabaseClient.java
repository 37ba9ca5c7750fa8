package com.dranolix.mobile.app.database.keyhistory.database;

import android.content.Context;

import com.dranolix.mobile.app.common.database.DatabaseClient;

/**
 * Opens the key history database once per process.
 */
public class KeyHistoryDatabaseClient extends DatabaseClient {
    public static final String KEY_HISTORY_DB_NAME = "key-history.db";
    private static KeyHistoryDatabaseClient instance;
    private static KeyHistoryDatabase database;
    private final int encryptionType;
    private Context context;

    private KeyHistoryDatabaseClient(Context context, int encryptionType) {
        this.context = context;
        this.encryptionType = encryptionType;
    }

    /**
     * Lazy singleton in the form of CacheDatabaseClient: the database is opened encrypted (type 2)
     * and built again on a later call while it is still null.
     */
    public static synchronized KeyHistoryDatabaseClient getInstance(Context context) {
        if (instance == null) {
            instance = new KeyHistoryDatabaseClient(context, 2);
        }
        if (database == null) {
            database = instance.buildDatabase(context, 2);
        }
        return instance;
    }

    public KeyHistoryDatabase getDatabase() {
        return database;
    }

    @Override
    public boolean existDatabase() {
        return databaseExist(context, KEY_HISTORY_DB_NAME);
    }

    @Override
    protected KeyHistoryDatabase buildDatabase(final Context context, int encryptionType) {
        return super.buildDatabase(context, KeyHistoryDatabase.class, KEY_HISTORY_DB_NAME,
                encryptionType);
    }
}
