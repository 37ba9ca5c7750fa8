package com.dranolix.mobile.app.localization;

import com.dranolix.mobile.app.localization.exception.LocalizationException;

import java.util.List;

/**
 * Address search: by free text and address parts, or by a position.
 */
public interface LocalizationContext {

    /**
     * Empty or null parts are left out of the search.
     */
    List<LocalizationBean> search(String query, String street, String city, String country, String state, String postalcode)
            throws LocalizationException;

    /**
     * The address at the given latitude and longitude, in decimal degrees.
     */
    List<LocalizationBean> search(String lat, String lon) throws LocalizationException;
}
