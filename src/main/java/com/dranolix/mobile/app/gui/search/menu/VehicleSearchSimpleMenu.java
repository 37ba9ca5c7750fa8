package com.dranolix.mobile.app.gui.search.menu;

import android.view.View;

import com.dranolix.mobile.app.gui.search.KindOfSearch;

/**
 * Base for vehicle search menus. Subclasses supply the kind of search and the vehicle type, and
 * handle clicks.
 */
public abstract class VehicleSearchSimpleMenu extends SearchMenuCommon implements View.OnClickListener {

    /**
     * {@link KindOfSearch#VEHICLE_SEARCH}, differenziando il tipo di ricerca dei veicoli.
     *
     * @return KindOfSearch
     */
    @Override
    public abstract KindOfSearch getKindOfSearch();

    /**
     * Restituisce il tipo di veicolo.
     */
    public abstract int getVehicleType();

}
