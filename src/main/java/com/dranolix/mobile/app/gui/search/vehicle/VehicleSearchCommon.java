/*
 * Abstract base for vehicle search screens: forwards the origin id to SearchCommon and leaves
 * update() to subclasses.
 */
package com.dranolix.mobile.app.gui.search.vehicle;

import com.dranolix.mobile.app.gui.search.SearchCommon;

public abstract class VehicleSearchCommon extends SearchCommon {

    public VehicleSearchCommon(String originId) {
        super(originId);
    }

    @Override
    public abstract void update();

}
