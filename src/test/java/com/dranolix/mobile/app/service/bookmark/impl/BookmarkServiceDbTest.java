/*
 * Adds a bookmark built from a serial-number search result, reads it back through the service,
 * then deletes it and checks that the list is empty. The service overrides the user email and the
 * machine variant and is set up through DbTestSupport.initInBackground. Each database call runs
 * inside inBackground.
 */
package com.dranolix.mobile.app.service.bookmark.impl;

import static com.dranolix.mobile.app.database.DbTestSupport.inBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dranolix.mobile.app.database.DbTestSupport;
import com.dranolix.mobile.app.database.bookmark.bean.BookmarkBean;
import com.dranolix.mobile.app.database.bookmark.bean.BookmarkType;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The bookmark service on its Room database; the signed-in user and the connected machine are
 * given by the test.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarkServiceDbTest {

    @Test
    public void bookmarkOfASeriesIsListedUntilDeleted() throws Exception {
        // The nanoTime suffix gives each run a user email that no earlier run used.
        final String user = "bookmark-" + System.nanoTime() + "@test";
        BookmarkBusinessService service = DbTestSupport.initInBackground(new BookmarkBusinessService(DbTestSupport.mainContext(), false) {
            @Override
            protected String getUserEmail() {
                return user;
            }

            @Override
            protected String getMachineVariant() {
                return "VARIANT";
            }
        });
        // Only these fields of the result are set. The asserts below show how the builder maps
        // them: alias type 4 to alias type, series id 1200 to object id, alias 77 to object alias
        // id, and the description to the name.
        SerialNumberResultSDO series = new SerialNumberResultSDO();
        series.setAliasTypeId(4);
        series.setSeriesId(1200);
        series.setSerialNumberAlias(77);
        series.setSeriesDescription("Series 77");
        series.setAxisCuts("6");

        // The add and the listing share one background call, so the listing always runs after the
        // insert.
        List<BookmarkBean> listed = inBackground(() -> {
            service.addBookmark(service.getBookmarkBuilder().build(series, "my note"));
            return service.getBookmarks();
        });
        assertEquals(1, listed.size());
        BookmarkBean bookmark = listed.get(0);
        // The type is stored as an id, and getTypeById turns it back into SERIAL_NUMBER.
        assertEquals(BookmarkType.SERIAL_NUMBER, BookmarkType.getTypeById(bookmark.getBookmarkTypeId()));
        assertEquals(4, bookmark.getAliasTypeId());
        assertEquals(1200, bookmark.getObjectId());
        assertEquals(77, bookmark.getObjectAliasId());
        assertEquals("Series 77", bookmark.getName());
        assertEquals("my note", bookmark.getNotes());

        // The bean passed to deleteBookmark is the one read back from the database, not the search
        // result, so the delete acts on the row as stored.
        List<BookmarkBean> left = inBackground(() -> {
            service.deleteBookmark(bookmark);
            return service.getBookmarks();
        });
        assertTrue(left.isEmpty());
    }
}
