package com.dranolix.mobile.app.database.archive.database;

import androidx.room.RoomDatabase;

import com.dranolix.mobile.app.database.archive.dao.ArchiveDao;
import com.dranolix.mobile.app.database.archive.dao.ArchiveGroupDao;
import com.dranolix.mobile.app.database.archive.dao.ArchiveSubGroupDao;

/**
 * Room database of the archive: entries, groups and subgroups, each with its DAO.
 */
public abstract class ArchiveDatabase extends RoomDatabase {
    public abstract ArchiveDao archiveDao();

    public abstract ArchiveGroupDao archiveGroupDao();

    public abstract ArchiveSubGroupDao archiveSubGroupDao();
}
