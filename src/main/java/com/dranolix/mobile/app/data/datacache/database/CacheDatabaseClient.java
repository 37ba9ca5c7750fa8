/*
 * Keeps one process-wide client and one cache database in static fields, both created lazily
 * inside getInstance. getDatabase only reads the static field, so it returns null until
 * getInstance has run at least once. The database is always built with encryption type 2 under the
 * file name data-cache.db, and existDatabase checks for that file through the shared
 * DatabaseClient helpers.
 */
package com.dranolix.mobile.app.data.datacache.database;

import android.content.Context;

import com.dranolix.mobile.app.common.database.DatabaseClient;

public class CacheDatabaseClient extends DatabaseClient {
    public static final String CACHE_DB_NAME = "data-cache.db";
    private static CacheDatabaseClient instance;
    private static CacheDatabase database;
    private final int encryptionType;
    private Context context;

    private CacheDatabaseClient(Context context, int encryptionType) {
        this.context = context;
        this.encryptionType = encryptionType;
    }

    /**
     * Synchronized so that concurrent first calls create a single client and a single database;
     * the context from the first call is the one kept by the client.
     */
    public static synchronized CacheDatabaseClient getInstance(Context context) {
        if (instance == null) {
            instance = new CacheDatabaseClient(context, 2);
        }
        if (database == null) {
            database = instance.buildDatabase(context, 2);
        }
        return instance;
    }

    /**
     * Returns null if getInstance has never been called.
     */
    public CacheDatabase getDatabase() {
        return database;
    }

    @Override
    public boolean existDatabase() {
        // Uses the context captured at construction, not one supplied by the caller.
        return databaseExist(context, CACHE_DB_NAME);
    }

    @Override
    protected CacheDatabase buildDatabase(final Context context, int encryptionType) {
        return super.buildDatabase(context, CacheDatabase.class, CACHE_DB_NAME,
                encryptionType);
    }
}
