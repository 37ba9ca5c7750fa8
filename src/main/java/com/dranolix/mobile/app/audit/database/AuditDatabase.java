package com.dranolix.mobile.app.audit.database;

import androidx.room.RoomDatabase;

import com.dranolix.mobile.app.audit.dao.AuditDao;

/**
 * Room database of the audit trail.
 */
public abstract class AuditDatabase extends RoomDatabase {
    public abstract AuditDao auditDao();
}
