package com.dranolix.mobile.app.database.bookmark.bean;

/**
 * What a bookmark points at. The id is what BookmarkBean stores in bookmarkTypeId: 1 a serial
 * number (series), 2 a card; custom bookmarks cannot be loaded into a search.
 */
public enum BookmarkType {
    SERIAL_NUMBER(1),
    CARD(2),
    CUSTOM(3);

    private final int id;

    BookmarkType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the type with the given id, or null when no type has it.
     */
    public static BookmarkType getTypeById(int id) {
        for (BookmarkType type : values()) {
            if (type.getId() == id) {
                return type;
            }
        }
        return null;
    }
}
