/*
 * Contract for the vehicle search wizard: it holds the vehicle filter and type and hands out the
 * search object for each step. ModelSearch and SeriesYearSearch each have two getters: one takes
 * an explicit filter, the other builds its input from the wizard's own state.
 */
package com.dranolix.mobile.app.gui.search.vehicle.wizard;

import com.dranolix.mobile.app.data.search.vehicle.BrandSearch;
import com.dranolix.mobile.app.data.search.vehicle.ModelSearch;
import com.dranolix.mobile.app.data.search.vehicle.PreferredBrandSearch;
import com.dranolix.mobile.app.data.search.vehicle.SeriesYearSearch;
import com.dranolix.mobile.app.gui.search.GuiSearchWizard;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;

public interface GuiSearchVehicleWizard extends GuiSearchWizard {

    void setVehicleFilter(VehicleFilter vehicleFilter);

    VehicleFilter getVehicleFilter();

    void setVehicleType(int vehicleType);

    PreferredBrandSearch getPreferredBrandSearch();

    BrandSearch getBrandSearch();

    ModelSearch getModelSearch(VehicleFilter vehicleFilter);

    ModelSearch getModelSearch();

    SeriesYearSearch getSeriesYearSearch(VehicleFilter vehicleFilter);

    SeriesYearSearch getSeriesYearSearch();
}
