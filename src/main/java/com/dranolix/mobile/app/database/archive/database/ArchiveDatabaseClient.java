package com.dranolix.mobile.app.database.archive.database;

import android.content.Context;

import com.dranolix.mobile.app.common.database.DatabaseClient;

/**
 * Opens the archive database once per process.
 */
public class ArchiveDatabaseClient extends DatabaseClient {
    public static final String ARCHIVE_DB_NAME = "archive.db";
    private static ArchiveDatabaseClient instance;
    private static ArchiveDatabase database;
    private final int encryptionType;
    private Context context;

    private ArchiveDatabaseClient(Context context, int encryptionType) {
        this.context = context;
        this.encryptionType = encryptionType;
    }

    /**
     * Lazy singleton in the form of CacheDatabaseClient: the database is opened encrypted (type 2)
     * and built again on a later call while it is still null.
     */
    public static synchronized ArchiveDatabaseClient getInstance(Context context) {
        if (instance == null) {
            instance = new ArchiveDatabaseClient(context, 2);
        }
        if (database == null) {
            database = instance.buildDatabase(context, 2);
        }
        return instance;
    }

    public ArchiveDatabase getDatabase() {
        return database;
    }

    @Override
    public boolean existDatabase() {
        return databaseExist(context, ARCHIVE_DB_NAME);
    }

    @Override
    protected ArchiveDatabase buildDatabase(final Context context, int encryptionType) {
        return super.buildDatabase(context, ArchiveDatabase.class, ARCHIVE_DB_NAME,
                encryptionType);
    }
}
