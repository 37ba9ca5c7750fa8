/*
 * Creates a cylinder based serial number search with its filter stored as input data, ready for
 * loadModel.
 */
package com.dranolix.mobile.app.data.search.sn;

import com.dranolix.remote.search.sn.filter.SerialNumberFilter;

public class SearchSnByCylinderFactory {

    public static SearchSnByCylinder create(SerialNumberFilter serialNumberFilter) {
        SearchSnByCylinder searchSnByCylinder = new SearchSnByCylinder();
        searchSnByCylinder.setInputData(serialNumberFilter);
        return searchSnByCylinder;
    }
}
