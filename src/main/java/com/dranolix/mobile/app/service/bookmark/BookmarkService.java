package com.dranolix.mobile.app.service.bookmark;

import com.dranolix.mobile.app.database.bookmark.bean.BookmarkBean;
import com.dranolix.mobile.app.service.Service;
import com.dranolix.mobile.app.service.exception.BookmarkServiceException;
import com.dranolix.mobile.app.service.bookmark.impl.BookmarkBuilder;

import java.util.List;

/**
 * Stores bookmarks of series and cards, stamped with the current user and the connected machine,
 * and lists those of the current user and machine variant.
 */
public interface BookmarkService extends Service {

    BookmarkBuilder getBookmarkBuilder();

    List<BookmarkBean> getBookmarks();

    /**
     * Returns the bookmark as stored, or null when the given bean is null.
     */
    BookmarkBean addBookmark(BookmarkBean bookmarkBean) throws BookmarkServiceException;

    void deleteBookmark(BookmarkBean bookmarkBean);
}
