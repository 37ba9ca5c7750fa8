/*
 * Builds GET requests to the geocoding service, runs them through OkHttp and turns the JSON answer
 * into LocalizationBean objects. Both searches share the same base query (JSON format, address
 * details, the device language). The free-text search reads an array of places; the reverse search
 * reads a single object. Every failure (a status other than 200, an I/O error or JSON that cannot
 * be parsed) is thrown as the shared searchError, with its details set to the cause's message.
 */
package com.dranolix.mobile.app.localization.impl;

import com.dranolix.mobile.app.localization.LocalizationBean;
import com.dranolix.mobile.app.localization.LocalizationContext;
import com.dranolix.mobile.app.localization.exception.LocalizationException;
import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Address search on a geocoding service: "search" takes free text and address parts, "reverse" a
 * position. Both answer places whose "address" object holds road, city/town/village, postcode,
 * state, country and country_code.
 */
public class LocalizationContextReal extends ResponseParser implements LocalizationContext {

    /** The stand-in server's address, when set, replaces the service's own (see app.server.url). */
    private static final String BASE_URL = System.getProperty("app.server.url") != null
            ? System.getProperty("app.server.url") + "/geo" : "https://geocoding.service.example";
    /**
     * These paths are appended to BASE_URL.
     */
    private static final String SEARCH = "/search";
    private static final String REVERSE = "/reverse";

    /**
     * A new client is built for every request, with one-minute connect and read timeouts.
     */
    protected OkHttpClient getHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .build();
    }

    @Override
    public List<LocalizationBean> search(String query, String street, String city, String country, String state, String postalcode) throws LocalizationException {
        HttpUrl.Builder url = getUrl(SEARCH);
        // Null or blank parts are left out, so an empty form field adds no filter.
        addParameter(url, "q", query);
        addParameter(url, "street", street);
        addParameter(url, "city", city);
        addParameter(url, "country", country);
        addParameter(url, "state", state);
        addParameter(url, "postalcode", postalcode);
        try {
            // The search answers an array; entries without an "address" object are dropped, so the
            // list may be empty.
            return parsePlaces(new JSONArray(get(url.build())));
        } catch (JSONException e) {
            // A body that is not a JSON array, for example an error object, ends here.
            throw LocalizationException.searchError.setExceptionDetails(e.getMessage());
        }
    }

    @Override
    public List<LocalizationBean> search(String lat, String lon) throws LocalizationException {
        HttpUrl.Builder url = getUrl(REVERSE);
        addParameter(url, "lat", lat);
        addParameter(url, "lon", lon);
        try {
            List<LocalizationBean> places = new ArrayList<>();
            // Reverse answers one object, so the list holds at most one place.
            LocalizationBean place = parsePlace(new JSONObject(get(url.build())));
            // A position with no address answers an error object, which gives no place.
            if (place != null) {
                places.add(place);
            }
            return places;
        } catch (JSONException e) {
            throw LocalizationException.searchError.setExceptionDetails(e.getMessage());
        }
    }

    private HttpUrl.Builder getUrl(String path) {
        // Example: on a device set to Italian the query carries accept-language=it, so place names
        // come back in that language.
        return HttpUrl.get(BASE_URL + path).newBuilder()
                .addQueryParameter("format", "json")
                .addQueryParameter("addressdetails", "1")
                .addQueryParameter("accept-language", Locale.getDefault().getLanguage());
    }

    private static void addParameter(HttpUrl.Builder url, String name, String value) {
        // Example: "  Rome " is sent as "Rome"; a value of only spaces is not sent.
        if (value != null && !value.trim().isEmpty()) {
            url.addQueryParameter(name, value.trim());
        }
    }

    private String get(HttpUrl url) throws LocalizationException {
        Request request = new Request.Builder().get().url(url).build();
        // try-with-resources closes the response on every path, including the throws below.
        try (Response response = getHttpClient().newCall(request).execute()) {
            // Any status other than 200 fails, other 2xx codes included; the message is the HTTP
            // status text.
            if (response.code() != 200 || response.body() == null) {
                throw LocalizationException.searchError.setExceptionDetails(response.message());
            }
            // The body is read inside the try, before the response is closed.
            return response.body().string();
        } catch (IOException e) {
            // Network and timeout errors become the same searchError, with the I/O message.
            throw LocalizationException.searchError.setExceptionDetails(e.getMessage());
        }
    }

    private static List<LocalizationBean> parsePlaces(JSONArray places) throws JSONException {
        List<LocalizationBean> result = new ArrayList<>();
        // Entries are kept in the order the service returns them.
        for (int i = 0; i < places.length(); i++) {
            LocalizationBean place = parsePlace(places.getJSONObject(i));
            if (place != null) {
                result.add(place);
            }
        }
        return result;
    }

    /**
     * Null for an entry without an "address" object.
     */
    private static LocalizationBean parsePlace(JSONObject place) throws JSONException {
        // The address parts are read only from the nested "address" object; top-level fields are
        // ignored.
        if (!place.has("address")) {
            return null;
        }
        JSONObject address = place.getJSONObject("address");
        LocalizationBean bean = new LocalizationBean();
        bean.setRoad(getString(address, "road"));
        bean.setCity(getString(address, "city"));
        bean.setTown(getString(address, "town"));
        bean.setVillage(getString(address, "village"));
        bean.setPostcode(getString(address, "postcode"));
        bean.setState(getString(address, "state"));
        bean.setCountry(getString(address, "country"));
        bean.setCountry_code(getString(address, "country_code"));
        return bean;
    }
}
