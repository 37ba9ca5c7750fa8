package standin.console;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the console's own key database: a small table of keys that the stand-in console
 * searches for the app's data requests (series, cards, cylinders, key blanks, vehicles, codes) and
 * reads for key data, bittings and decoding. The JSON it answers has the shape the app's
 * DataSdkwObjectAdapter reads.
 */
final class ConsoleKeyTable {

    /** One key of the table: its series, card and the key that sits in the jaw (what a decode reads). */
    static final class Key {
        final int seriesId;
        final int cardInstanceId;
        final int serialNumberAlias;
        final String description;
        final String depths;
        final double depthStep;
        final String keyInJaw;
        final int cylinderId;
        final String cylinder;
        final int keyBlankId;
        final String keyBlank;
        final int manufacturerId;
        final String manufacturer;
        final int brandId;
        final String brand;
        final int modelId;
        final String model;
        final String[][] codes;

        Key(int seriesId, int cardInstanceId, int serialNumberAlias, String description, String depths,
                double depthStep, String keyInJaw, int cylinderId, String cylinder, int keyBlankId,
                String keyBlank, int manufacturerId, String manufacturer, int brandId, String brand,
                int modelId, String model, String[][] codes) {
            this.seriesId = seriesId;
            this.cardInstanceId = cardInstanceId;
            this.serialNumberAlias = serialNumberAlias;
            this.description = description;
            this.depths = depths;
            this.depthStep = depthStep;
            this.keyInJaw = keyInJaw;
            this.cylinderId = cylinderId;
            this.cylinder = cylinder;
            this.keyBlankId = keyBlankId;
            this.keyBlank = keyBlank;
            this.manufacturerId = manufacturerId;
            this.manufacturer = manufacturer;
            this.brandId = brandId;
            this.brand = brand;
            this.modelId = modelId;
            this.model = model;
            this.codes = codes;
        }

        int spaces() {
            return keyInJaw.length();
        }

        /** Bittings fit this key when they have one known depth per space. */
        boolean fits(String bittings) {
            if (bittings == null || bittings.length() != spaces()) {
                return false;
            }
            for (char c : bittings.toCharArray()) {
                if (depths.indexOf(c) < 0) {
                    return false;
                }
            }
            return true;
        }
    }

    static final int ALIAS_TYPE_ID = 1;
    static final int REGION_ID = 1;

    static final List<Key> KEYS = Arrays.asList(
            new Key(501, 1001, 7001, "Five cut cylinder key", "1234", 0.3, "31242",
                    31, "Cylinder five", 41, "BLANK-5", 51, "Blank maker one", 61, "Carmaker", 71, "Model one",
                    new String[][] {{"A100", "12341"}, {"A101", "43214"}}),
            new Key(502, 1002, 7002, "Six cut cylinder key", "12345", 0.25, "254135",
                    32, "Cylinder six", 42, "BLANK-6", 51, "Blank maker one", 61, "Carmaker", 72, "Model two",
                    new String[][] {{"B200", "123451"}}));

    private ConsoleKeyTable() {
    }

    static Key byCard(int cardInstanceId) {
        for (Key key : KEYS) {
            if (key.cardInstanceId == cardInstanceId) {
                return key;
            }
        }
        return null;
    }

    /** Keys that agree with every field the filter gives (absent, null or -1 fields match all keys). */
    static List<Key> find(JSONObject filter) {
        List<Key> found = new ArrayList<>();
        for (Key key : KEYS) {
            if (same(filter, "seriesId", key.seriesId)
                    && same(filter, "aliasTypeId", ALIAS_TYPE_ID)
                    && same(filter, "regionId", REGION_ID)
                    && same(filter, "cylinderId", key.cylinderId)
                    && same(filter, "keyBlankId", key.keyBlankId)
                    && same(filter, "referenceKeyBlankId", key.keyBlankId)
                    && same(filter, "keyBlankManufacturerId", key.manufacturerId)
                    && same(filter, "cardInstaceId", key.cardInstanceId)
                    && same(filter, "cardInstanceAlias", key.serialNumberAlias)
                    && same(filter, "brandId", key.brandId)
                    && same(filter, "modelId", key.modelId)
                    && contains(filter, "description", key.cylinder)
                    && contains(filter, "keyBlankName", key.keyBlank)
                    && String.valueOf(key.serialNumberAlias).startsWith(given(filter, "serialNumberAlias"))) {
                found.add(key);
            }
        }
        return found;
    }

    private static String given(JSONObject filter, String field) {
        String value = filter.isNull(field) ? "" : filter.optString(field);
        return value.equals("-1") ? "" : value;
    }

    private static boolean same(JSONObject filter, String field, int value) {
        String wanted = given(filter, field);
        return wanted.isEmpty() || wanted.equals(String.valueOf(value));
    }

    private static boolean contains(JSONObject filter, String field, String value) {
        return value.toLowerCase().contains(given(filter, field).toLowerCase());
    }

    static JSONObject serialNumber(Key key) throws JSONException {
        return new JSONObject()
                .put("seriesId", key.seriesId)
                .put("cardInstanceId", key.cardInstanceId)
                .put("aliasTypeId", ALIAS_TYPE_ID)
                .put("serialNumberAlias", key.serialNumberAlias)
                .put("seriesDescription", key.description)
                .put("axisCuts", String.valueOf(key.spaces()))
                .put("cardInstanceAlias", key.serialNumberAlias)
                .put("usable", true);
    }

    static JSONObject card(Key key) throws JSONException {
        return new JSONObject()
                .put("cardInstanceId", key.cardInstanceId)
                .put("cardInstanceAlias", key.serialNumberAlias)
                .put("cardDescription", key.description)
                .put("cutsTotalNumber", String.valueOf(key.spaces()))
                .put("aliasType", ALIAS_TYPE_ID)
                .put("usable", true);
    }

    /** The answer to one search request of the console database, or null for an unknown request. */
    static String answer(String request, JSONObject filter) throws JSONException {
        JSONArray out = new JSONArray();
        List<Key> keys = find(filter);
        List<Integer> seen = new ArrayList<>();
        switch (request) {
            case "GET_ALIAS_TYPE":
                out.put(new JSONObject().put("id", ALIAS_TYPE_ID).put("code", "SN").put("description", "Serial number"));
                return out.toString();
            case "GET_REGIONS":
                out.put(new JSONObject().put("regiodId", REGION_ID).put("description", "Europe"));
                return out.toString();
            case "GET_ALL_SERIAL_NUMBER":
            case "GET_SERIAL_NUMBER_BY_CYLINDER":
            case "GET_SERIAL_NUMBERS_BY_CARD":
            case "GET_SERIAL_NUMBERS_BY_KEYBLANK":
                for (Key key : keys) {
                    out.put(serialNumber(key));
                }
                return out.toString();
            case "FIND_SERIAL_NUMBER_BY_ID":
                return keys.isEmpty() ? "{}" : serialNumber(keys.get(0)).toString();
            case "GET_ALL_CARDS":
            case "FIND_CARD_BY_FILTER":
                for (Key key : keys) {
                    out.put(card(key));
                }
                return out.toString();
            case "GET_ALL_CYLINDER":
                for (Key key : keys) {
                    if (!seen.contains(key.cylinderId)) {
                        seen.add(key.cylinderId);
                        out.put(new JSONObject().put("id", key.cylinderId).put("description", key.cylinder));
                    }
                }
                return out.toString();
            case "GET_ALL_KEYBLANK":
            case "GET_KEYBLANK_BY_MANUFACTURER_ID":
                for (Key key : keys) {
                    if (!seen.contains(key.keyBlankId)) {
                        seen.add(key.keyBlankId);
                        out.put(new JSONObject().put("id", key.keyBlankId).put("keyBlankName", key.keyBlank)
                                .put("keyBlankManufacturer", key.manufacturer));
                    }
                }
                return out.toString();
            case "GET_MANUFACTURER_BY_SERIAL_ALIAS":
                for (Key key : keys) {
                    out.put(new JSONObject().put("id", key.manufacturerId).put("name", key.manufacturer)
                            .put("keyBlankName", key.keyBlank).put("aliasType", ALIAS_TYPE_ID)
                            .put("serialNumberAlias", key.serialNumberAlias));
                }
                return out.toString();
            case "GET_MAKES_BY_FILTER":
                for (Key key : keys) {
                    if (!seen.contains(key.brandId)) {
                        seen.add(key.brandId);
                        out.put(new JSONObject().put("brandId", key.brandId).put("description", key.brand));
                    }
                }
                return out.toString();
            case "GET_MODELS_BY_FILTER":
                for (Key key : keys) {
                    out.put(new JSONObject().put("modelId", key.modelId).put("description", key.model));
                }
                return out.toString();
            case "GET_SERIES_BY_MAKE_AND_MODEL":
                for (Key key : keys) {
                    out.put(new JSONObject().put("vehicleId", key.modelId * 10).put("seriesId", key.seriesId)
                            .put("seriesDescription", key.description).put("manufacturerId", key.brandId)
                            .put("cuts", String.valueOf(key.spaces())));
                }
                return out.toString();
            case "GET_BITTINGS_FROM_CODE":
                return bittingsFromCode(keys, filter.optString("code")).toString();
            case "GET_CODE_FROM_BITTINGS":
                for (Key key : keys) {
                    for (String[] code : key.codes) {
                        if (code[1].equals(filter.optString("bittings"))) {
                            out.put(new JSONObject().put("bittingString", code[1]).put("normalizedCode", code[0]));
                        }
                    }
                }
                return out.toString();
            case "CODE_SEARCH":
                for (Key key : keys) {
                    for (String[] code : key.codes) {
                        if (code[0].equalsIgnoreCase(filter.optString("code"))) {
                            out.put(new JSONObject().put("aliasTypeId", ALIAS_TYPE_ID).put("seriesId", key.seriesId)
                                    .put("serialNumber", key.serialNumberAlias).put("matchType", "exact"));
                        }
                    }
                }
                return out.toString();
            default:
                return null;
        }
    }

    private static JSONObject bittingsFromCode(List<Key> keys, String code) throws JSONException {
        JSONObject out = new JSONObject().put("normalizedCode", code.toUpperCase());
        for (Key key : keys) {
            for (String[] entry : key.codes) {
                if (entry[0].equalsIgnoreCase(code)) {
                    return out.put("bittings", entry[1]).put("matchType", "exact").put("serialNumber", key.serialNumberAlias);
                }
            }
        }
        return out;
    }
}
