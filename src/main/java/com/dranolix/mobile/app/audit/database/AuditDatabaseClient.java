package com.dranolix.mobile.app.audit.database;

import android.content.Context;

import com.dranolix.mobile.app.common.database.DatabaseClient;

/**
 * Opens the audit database once per process.
 */
public class AuditDatabaseClient extends DatabaseClient {
    public static final String AUDIT_DB_NAME = "audit.db";
    private static AuditDatabaseClient instance;
    private static AuditDatabase database;
    private final int encryptionType;
    private Context context;

    private AuditDatabaseClient(Context context, int encryptionType) {
        this.context = context;
        this.encryptionType = encryptionType;
    }

    /**
     * Lazy singleton in the form of CacheDatabaseClient: the database is opened encrypted (type 2)
     * and built again on a later call while it is still null.
     */
    public static synchronized AuditDatabaseClient getInstance(Context context) {
        if (instance == null) {
            instance = new AuditDatabaseClient(context, 2);
        }
        if (database == null) {
            database = instance.buildDatabase(context, 2);
        }
        return instance;
    }

    public AuditDatabase getDatabase() {
        return database;
    }

    @Override
    public boolean existDatabase() {
        return databaseExist(context, AUDIT_DB_NAME);
    }

    @Override
    protected AuditDatabase buildDatabase(final Context context, int encryptionType) {
        return super.buildDatabase(context, AuditDatabase.class, AUDIT_DB_NAME,
                encryptionType);
    }
}
