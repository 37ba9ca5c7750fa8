package com.dranolix.mobile.app.service.bookmark.impl;

import com.dranolix.mobile.app.database.bookmark.bean.BookmarkBean;
import com.dranolix.mobile.app.database.bookmark.bean.BookmarkType;
import com.dranolix.remote.search.card.domain.CardResultSDO;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;

/**
 * Builds a bookmark from the card or serial number result of the current search and the note the
 * user typed. The name is the result's description ("" when it has none), since the bookmark list
 * filters on it.
 */
public class BookmarkBuilder {

    protected BookmarkBuilder() {
    }

    public BookmarkBean build(CardResultSDO cardResult, String notes) {
        if (cardResult == null) return null;
        BookmarkBean bookmark = new BookmarkBean();
        bookmark.setBookmarkTypeId(BookmarkType.CARD.getId());
        bookmark.setAliasTypeId(cardResult.getAliasType());
        bookmark.setObjectId(cardResult.getCardInstanceId());
        bookmark.setObjectAliasId(cardResult.getCardInstanceAlias());
        bookmark.setName(cardResult.getCardDescription() != null ? cardResult.getCardDescription() : "");
        bookmark.setAxisCuts(cardResult.getCutsTotalNumber());
        bookmark.setNotes(notes);
        return bookmark;
    }

    public BookmarkBean build(SerialNumberResultSDO serialNumberResult, String notes) {
        if (serialNumberResult == null) return null;
        BookmarkBean bookmark = new BookmarkBean();
        bookmark.setBookmarkTypeId(BookmarkType.SERIAL_NUMBER.getId());
        bookmark.setAliasTypeId(serialNumberResult.getAliasTypeId());
        bookmark.setObjectId(serialNumberResult.getSeriesId());
        bookmark.setObjectAliasId(serialNumberResult.getSerialNumberAlias());
        bookmark.setName(serialNumberResult.getSeriesDescription() != null ? serialNumberResult.getSeriesDescription() : "");
        bookmark.setAxisCuts(serialNumberResult.getAxisCuts());
        bookmark.setNotes(notes);
        return bookmark;
    }
}
