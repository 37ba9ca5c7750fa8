/*
 * Creates a serial number search with its filter already set as input data, which loadModel reads.
 */
package com.dranolix.mobile.app.data.search.sn;

import com.dranolix.remote.search.sn.filter.SerialNumberFilter;

public class SearchSerialNumberFactory {

    public static SearchSerialNumber create(SerialNumberFilter serialNumberFilter) {
        SearchSerialNumber searchSerialNumber = new SearchSerialNumber();
        searchSerialNumber.setInputData(serialNumberFilter);
        return searchSerialNumber;
    }
}
