package com.dranolix.mobile.app.database.bookmark.database;

import android.content.Context;

import com.dranolix.mobile.app.common.database.DatabaseClient;

/**
 * Opens the bookmark database once per process.
 */
public class BookmarkDatabaseClient extends DatabaseClient {
    public static final String BOOKMARK_DB_NAME = "bookmark.db";
    private static BookmarkDatabaseClient instance;
    private static BookmarkDatabase database;
    private final int encryptionType;
    private Context context;

    private BookmarkDatabaseClient(Context context, int encryptionType) {
        this.context = context;
        this.encryptionType = encryptionType;
    }

    /**
     * Lazy singleton in the form of CacheDatabaseClient: the database is opened encrypted (type 2)
     * and built again on a later call while it is still null.
     */
    public static synchronized BookmarkDatabaseClient getInstance(Context context) {
        if (instance == null) {
            instance = new BookmarkDatabaseClient(context, 2);
        }
        if (database == null) {
            database = instance.buildDatabase(context, 2);
        }
        return instance;
    }

    public BookmarkDatabase getDatabase() {
        return database;
    }

    @Override
    public boolean existDatabase() {
        return databaseExist(context, BOOKMARK_DB_NAME);
    }

    @Override
    protected BookmarkDatabase buildDatabase(final Context context, int encryptionType) {
        return super.buildDatabase(context, BookmarkDatabase.class, BOOKMARK_DB_NAME,
                encryptionType);
    }
}
