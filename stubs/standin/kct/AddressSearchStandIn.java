/*
 * Answers HTTP requests under /geo from seven fixed European places held in memory. A /search
 * request keeps each place whose city, road, postcode and state contain the matching query
 * parameter ignoring case, whose country name or code contains the country parameter, and whose
 * joined road, city, postcode and country contain q, with a missing or empty parameter matching
 * everything. A /reverse request needs parseable lat and lon (else 400) and returns the place
 * nearest in plain degrees within 0.5, or an error object with status 200. Other paths get 404.
 */
package standin.kct;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the address search service (not that service's own server): a small list of
 * places of its own, searched by the parts the app sends ("search": q, street, city, country,
 * state, postalcode, all matched as contained text) or by position ("reverse": the nearest place,
 * if within about 50 km).
 */
final class AddressSearchStandIn implements HttpHandler {

    static final String PREFIX = "/geo";
    private static final double MAX_REVERSE_DEGREES = 0.5;

    private final List<Place> places = new ArrayList<>();

    private static final class Place {
        final String road;
        final String city;
        final String postcode;
        final String state;
        final String country;
        final String countryCode;
        final double lat;
        final double lon;

        Place(String road, String city, String postcode, String state, String country, String countryCode, double lat, double lon) {
            this.road = road;
            this.city = city;
            this.postcode = postcode;
            this.state = state;
            this.country = country;
            this.countryCode = countryCode;
            this.lat = lat;
            this.lon = lon;
        }
    }

    AddressSearchStandIn() {
        places.add(new Place("Via Roma", "Treviso", "31100", "Veneto", "Italy", "it", 45.6669, 12.2430));
        places.add(new Place("Corso Como", "Milano", "20154", "Lombardia", "Italy", "it", 45.4822, 9.1876));
        places.add(new Place("Via Nazionale", "Roma", "00184", "Lazio", "Italy", "it", 41.9009, 12.4937));
        places.add(new Place("Unter den Linden", "Berlin", "10117", "Berlin", "Germany", "de", 52.5170, 13.3889));
        places.add(new Place("Rue de Rivoli", "Paris", "75001", "Ile-de-France", "France", "fr", 48.8606, 2.3376));
        places.add(new Place("Gran Via", "Madrid", "28013", "Comunidad de Madrid", "Spain", "es", 40.4203, -3.7058));
        places.add(new Place("Oxford Street", "London", "W1D 1BS", "England", "United Kingdom", "gb", 51.5154, -0.1410));
    }

    @Override
    public void handle(HttpExchange httpExchange) throws IOException {
        StandInExchange ex = new StandInExchange(httpExchange, PREFIX);
        if (ex.path.equals("/search")) {
            JsonArray found = new JsonArray();
            for (Place place : places) {
                if (matches(ex.query.get("city"), place.city)
                        && matches(ex.query.get("street"), place.road)
                        && matches(ex.query.get("postalcode"), place.postcode)
                        && matches(ex.query.get("state"), place.state)
                        && (matches(ex.query.get("country"), place.country) || matches(ex.query.get("country"), place.countryCode))
                        && matches(ex.query.get("q"), place.road + " " + place.city + " " + place.postcode + " " + place.country)) {
                    found.add(json(place));
                }
            }
            ex.sendJson(200, found);
        } else if (ex.path.equals("/reverse")) {
            reverse(ex);
        } else {
            ex.sendError(404, "NOT_FOUND", "No such path: " + ex.path);
        }
    }

    private void reverse(StandInExchange ex) throws IOException {
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(ex.query.get("lat"));
            lon = Double.parseDouble(ex.query.get("lon"));
        } catch (RuntimeException e) {
            ex.sendError(400, "BAD_REQUEST", "lat and lon are required");
            return;
        }
        Place nearest = null;
        double nearestDistance = MAX_REVERSE_DEGREES;
        for (Place place : places) {
            double distance = Math.hypot(place.lat - lat, place.lon - lon);
            if (distance <= nearestDistance) {
                nearest = place;
                nearestDistance = distance;
            }
        }
        if (nearest == null) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "Unable to geocode");
            ex.sendJson(200, error);
        } else {
            ex.sendJson(200, json(nearest));
        }
    }

    /** An empty search part matches everything; otherwise it must be contained, ignoring case. */
    private static boolean matches(String searched, String value) {
        return searched == null || searched.isEmpty()
                || value.toLowerCase(Locale.ROOT).contains(searched.toLowerCase(Locale.ROOT));
    }

    private static JsonObject json(Place place) {
        JsonObject address = new JsonObject();
        address.addProperty("road", place.road);
        address.addProperty("city", place.city);
        address.addProperty("postcode", place.postcode);
        address.addProperty("state", place.state);
        address.addProperty("country", place.country);
        address.addProperty("country_code", place.countryCode);
        JsonObject json = new JsonObject();
        json.addProperty("lat", Double.toString(place.lat));
        json.addProperty("lon", Double.toString(place.lon));
        json.addProperty("display_name", place.road + ", " + place.city + ", " + place.postcode + ", " + place.country);
        json.add("address", address);
        return json;
    }
}
