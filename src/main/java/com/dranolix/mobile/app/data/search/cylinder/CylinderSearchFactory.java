/*
 * Gives outside packages a way to get a CylinderSearch, whose constructor is protected.
 */
package com.dranolix.mobile.app.data.search.cylinder;

public class CylinderSearchFactory {

    public static CylinderSearch create() {
        return new CylinderSearch();
    }
}
