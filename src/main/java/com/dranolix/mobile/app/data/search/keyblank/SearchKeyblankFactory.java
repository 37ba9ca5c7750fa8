/*
 * Creates a key blank search and stores the filter as its input before returning it, so loadModel
 * has a filter to send.
 */
package com.dranolix.mobile.app.data.search.keyblank;

import com.dranolix.remote.search.keyblank.filter.KeyBlankFilter;

public class SearchKeyblankFactory {

    public static SearchKeyblank create(KeyBlankFilter keyBlankFilter) {
        SearchKeyblank searchKeyblank = new SearchKeyblank();
        searchKeyblank.setInputData(keyBlankFilter);
        return searchKeyblank;
    }
}
