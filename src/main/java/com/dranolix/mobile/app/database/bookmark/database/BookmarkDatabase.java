/*
 * Abstract Room database type whose bookmarkDao method gives access to the bookmark table's DAO.
 */
package com.dranolix.mobile.app.database.bookmark.database;

import androidx.room.RoomDatabase;

import com.dranolix.mobile.app.database.bookmark.dao.BookmarkDao;

/**
 * Room database of the bookmarks.
 */
public abstract class BookmarkDatabase extends RoomDatabase {
    public abstract BookmarkDao bookmarkDao();
}
