/*
 * Creates a SearchCode with its code filter set; the code stays null until setCode.
 */
package com.dranolix.mobile.app.data.search.code;

import com.dranolix.remote.search.code.filter.CodeFilter;

public class SearchCodeFactory {

    public static SearchCode create(CodeFilter codeFilter) {
        SearchCode searchCode = new SearchCode();
        searchCode.setInputData(codeFilter);
        return searchCode;
    }
}
