package com.dranolix.mobile.app.data.search;

/**
 * Marker interface with no members, implemented by DefaultSearch.
 */
public interface SearchBase {
}
