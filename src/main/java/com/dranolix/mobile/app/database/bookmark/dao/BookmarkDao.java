package com.dranolix.mobile.app.database.bookmark.dao;

import com.dranolix.mobile.app.database.bookmark.bean.BookmarkBean;

import java.util.List;

/**
 * Persistence for BookmarkBean. Bookmarks are listed per user and machine variant.
 */
public interface BookmarkDao {
    void delete(BookmarkBean bean);

    Long save(BookmarkBean bean);

    List<BookmarkBean> find(String user, String machineVariant);

    BookmarkBean findByRowId(Long rowId);
}
