package standin.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the maker's key database behind the key data, CAD and update services: the small
 * catalogue in data.json (regions, makes, models, vehicles, cylinders, serial numbers with their
 * alias types and codes, cards with their cuts, key blanks, versions) and the searches over it.
 * Answers are built in the form of the services' JSON.
 */
final class Catalogue {

    final JsonObject root;

    private Catalogue(JsonObject root) {
        this.root = root;
    }

    static Catalogue load() throws IOException {
        try (InputStream in = Catalogue.class.getResourceAsStream("data.json")) {
            if (in == null) {
                throw new IOException("standin/data/data.json is not on the class path");
            }
            return new Catalogue(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    // ---- plain look-ups ------------------------------------------------------------------------

    List<JsonObject> all(String name) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : root.getAsJsonArray(name)) {
            result.add(e.getAsJsonObject());
        }
        return result;
    }

    JsonObject byId(String name, String idField, Integer id) {
        if (id == null) {
            return null;
        }
        for (JsonObject o : all(name)) {
            if (o.get(idField).getAsInt() == id) {
                return o;
            }
        }
        return null;
    }

    JsonObject card(Integer id) {
        return byId("cards", "cardInstanceId", id);
    }

    JsonObject series(Integer id) {
        return byId("series", "seriesId", id);
    }

    /**
     * The alias type a serial number or card is numbered by: the one asked for, or with none
     * (null or 0, the app's default) its first one; null when it has no number of that type.
     */
    static Integer aliasType(JsonObject o, Integer aliasTypeId) {
        Integer first = null;
        for (String type : o.getAsJsonObject("aliases").keySet()) {
            int id = Integer.parseInt(type);
            if (aliasTypeId != null && aliasTypeId == id) {
                return id;
            }
            first = first == null ? id : Math.min(first, id);
        }
        return aliasTypeId == null || aliasTypeId == 0 ? first : null;
    }

    /** The number of a serial number or card in an alias type (see aliasType), or null. */
    static Integer alias(JsonObject o, Integer aliasTypeId) {
        Integer type = aliasType(o, aliasTypeId);
        return type == null ? null : o.getAsJsonObject("aliases").get(String.valueOf(type)).getAsInt();
    }

    static List<Integer> ints(JsonObject o, String name) {
        List<Integer> result = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(name)) {
            result.add(e.getAsInt());
        }
        return result;
    }

    // ---- series selection ----------------------------------------------------------------------

    /**
     * Series for a machine set and key families (both comma lists, as the app sends them) and a
     * region; a null value does not restrict.
     */
    List<JsonObject> series(String machineSet, String keyFamilySet, Integer regionId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject s : all("series")) {
            if (machineSet != null && !intersects(split(machineSet), strings(s.getAsJsonArray("machineSets")))) {
                continue;
            }
            if (keyFamilySet != null && !split(keyFamilySet).contains(s.get("keyFamily").getAsString())) {
                continue;
            }
            if (regionId != null && !ints(s, "regions").contains(regionId)) {
                continue;
            }
            result.add(s);
        }
        return result;
    }

    /** Vehicles that use a series. */
    List<JsonObject> vehiclesOf(JsonObject series) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject v : all("vehicles")) {
            if (v.get("seriesId").getAsInt() == series.get("seriesId").getAsInt()) {
                result.add(v);
            }
        }
        return result;
    }

    JsonObject modelOf(JsonObject vehicle) {
        return byId("models", "vechicleModelId", vehicle.get("modelId").getAsInt());
    }

    /** Keeps the series that meet every advanced search condition (a JSON array of conditions). */
    List<JsonObject> filter(List<JsonObject> series, String conditions) {
        if (conditions == null || conditions.isEmpty()) {
            return series;
        }
        List<JsonObject> result = new ArrayList<>();
        JsonArray array = JsonParser.parseString(conditions).getAsJsonArray();
        for (JsonObject s : series) {
            boolean keep = true;
            for (JsonElement c : array) {
                keep &= meets(s, c.getAsJsonObject());
            }
            if (keep) {
                result.add(s);
            }
        }
        return result;
    }

    private boolean meets(JsonObject s, JsonObject c) {
        String id = c.has("filterId") ? c.get("filterId").getAsString() : "";
        switch (id) {
            case "AliasType":
                return alias(s, c.get("aliasType").getAsInt()) != null;
            case "Region":
                return ints(s, "regions").contains(c.get("regionId").getAsInt());
            case "KeyType":
                return s.get("keyTypeId").getAsInt() == c.get("keyTypeId").getAsInt();
            case "CylinderManufacturer":
                return s.get("cylinderId").getAsInt() == c.get("cylinder_manufacturerId").getAsInt();
            case "LockSystem": {
                String wanted = c.get("lockSystem").getAsString().toLowerCase();
                String lockSystem = s.get("lockSystem").getAsString().toLowerCase();
                boolean partial = c.has("partial") && c.get("partial").getAsBoolean();
                return partial ? lockSystem.contains(wanted) : lockSystem.equals(wanted);
            }
            case "CardInstance":
                return s.get("cardInstanceId").getAsInt() == c.get("cardInstanceId").getAsInt();
            case "AxisCuts":
                return s.get("axisCuts").getAsString().equals(c.get("axisCuts").getAsString());
            case "KeyblankId":
                return ints(s, "keyBlankIds").contains(c.get("keyblankId").getAsInt());
            case "KeyblankManufacturerId":
                for (int blankId : ints(s, "keyBlankIds")) {
                    if (byId("keyBlanks", "id", blankId).get("manufacturerId").getAsInt() == c.get("keyblankManufacturerId").getAsInt()) {
                        return true;
                    }
                }
                return false;
            case "VehicleManufacturer":
                for (JsonObject v : vehiclesOf(s)) {
                    if (modelOf(v).get("brandId").getAsInt() == c.get("vehicleManufacturerId").getAsInt()) {
                        return true;
                    }
                }
                return false;
            case "VehicleModel":
                for (JsonObject v : vehiclesOf(s)) {
                    if (v.get("modelId").getAsInt() == c.get("vehicleModelId").getAsInt()) {
                        return true;
                    }
                }
                return false;
            case "VehicleYear": {
                int year = c.get("year").getAsInt();
                for (JsonObject v : vehiclesOf(s)) {
                    if (v.get("yearStart").getAsInt() <= year && year <= v.get("yearEnd").getAsInt()) {
                        return true;
                    }
                }
                return false;
            }
            case "Code":
                return ints(c, "seriesIds").isEmpty() || ints(c, "seriesIds").contains(s.get("seriesId").getAsInt());
            case "StopType":
                if (!c.has("stopType")) {
                    return true;
                }
                String stop = c.get("stopType").getAsInt() == 1 ? "TIP" : "SHOULDER";
                return card(s.get("cardInstanceId").getAsInt()).getAsJsonObject("key").get("stopType").getAsString().equals(stop);
            default:
                return true;
        }
    }

    // ---- answers in the services' form ---------------------------------------------------------

    /** A serial number as the service sends it, numbered by the alias type; null without one. */
    JsonObject serialNumber(JsonObject s, Integer aliasTypeId) {
        Integer type = aliasType(s, aliasTypeId);
        if (type == null) {
            return null;
        }
        JsonObject card = card(s.get("cardInstanceId").getAsInt());
        JsonObject dto = copy(s, "seriesId", "cardInstanceId", "seriesDescription", "axisCuts", "lockSystem", "keyTypeCode");
        dto.addProperty("aliasTypeId", type);
        dto.addProperty("serialNumberAlias", alias(s, type));
        dto.addProperty("cardInstanceAlias", alias(card, type));
        dto.addProperty("notes", card.get("notes").getAsString());
        return dto;
    }

    JsonArray serialNumbers(List<JsonObject> series, Integer aliasTypeId) {
        JsonArray result = new JsonArray();
        for (JsonObject s : series) {
            JsonObject dto = serialNumber(s, aliasTypeId);
            if (dto != null) {
                result.add(dto);
            }
        }
        return result;
    }

    /** A card as the service sends it, numbered by the alias type; null without one. */
    JsonObject cardDto(JsonObject card, Integer aliasTypeId) {
        Integer type = aliasType(card, aliasTypeId);
        if (type == null) {
            return null;
        }
        JsonObject dto = copy(card, "cardInstanceId", "cardDescription", "cutsTotalNumber", "keyTypeCode", "notes");
        dto.addProperty("aliasType", type);
        dto.addProperty("cardInstanceAlias", alias(card, type));
        return dto;
    }

    JsonArray cards(List<JsonObject> series, Integer aliasTypeId) {
        JsonArray result = new JsonArray();
        Set<Integer> seen = new HashSet<>();
        for (JsonObject s : series) {
            int id = s.get("cardInstanceId").getAsInt();
            JsonObject dto = cardDto(card(id), aliasTypeId);
            if (dto != null && seen.add(id)) {
                result.add(dto);
            }
        }
        return result;
    }

    /** Key blanks of the series (each once), with images only when asked for. */
    JsonArray keyBlanks(List<JsonObject> series, Integer manufacturerId, boolean withImages) {
        JsonArray result = new JsonArray();
        Set<Integer> seen = new HashSet<>();
        for (JsonObject s : series) {
            for (int blankId : ints(s, "keyBlankIds")) {
                JsonObject blank = byId("keyBlanks", "id", blankId);
                if ((manufacturerId == null || blank.get("manufacturerId").getAsInt() == manufacturerId) && seen.add(blankId)) {
                    result.add(keyBlank(blank, withImages));
                }
            }
        }
        return result;
    }

    /** The catalogue holds no pictures: a blank asked for with images says "noimage". */
    JsonObject keyBlank(JsonObject blank, boolean withImages) {
        JsonObject dto = copy(blank, "id", "keyBlankName", "keyApplicationId", "coinArea", "blankImageFile", "keyBlankImageFile", "profileImageFile");
        dto.addProperty("keyBlankManufacturer", byId("keyBlankManufacturers", "id", blank.get("manufacturerId").getAsInt()).get("name").getAsString());
        if (withImages) {
            dto.addProperty("keyBlankImage", "noimage");
        }
        return dto;
    }

    /** Distinct objects of a catalogue list whose ids the series use. */
    JsonArray used(String name, String idField, List<JsonObject> series, String seriesField) {
        Set<Integer> ids = new HashSet<>();
        for (JsonObject s : series) {
            ids.add(s.get(seriesField).getAsInt());
        }
        JsonArray result = new JsonArray();
        for (JsonObject o : all(name)) {
            if (ids.contains(o.get(idField).getAsInt())) {
                result.add(o);
            }
        }
        return result;
    }

    JsonArray regions(List<JsonObject> series) {
        Set<Integer> ids = new HashSet<>();
        for (JsonObject s : series) {
            ids.addAll(ints(s, "regions"));
        }
        JsonArray result = new JsonArray();
        for (JsonObject r : all("regions")) {
            if (ids.contains(r.get("regionId").getAsInt())) {
                result.add(r);
            }
        }
        return result;
    }

    /** Makes (of a vehicle type, 0 or null for all) with a vehicle that uses one of the series. */
    JsonArray makes(List<JsonObject> series, Integer vehicleTypeId) {
        Map<Integer, JsonObject> result = new LinkedHashMap<>();
        for (JsonObject s : series) {
            for (JsonObject v : vehiclesOf(s)) {
                JsonObject make = byId("makes", "manufacturerId", modelOf(v).get("brandId").getAsInt());
                if (vehicleTypeId == null || vehicleTypeId == 0 || make.get("vehicleTypeId").getAsInt() == vehicleTypeId) {
                    result.put(make.get("manufacturerId").getAsInt(), copy(make, "manufacturerId", "name"));
                }
            }
        }
        return toArray(result.values());
    }

    /** Models of a make (null for all) with a vehicle that uses one of the series. */
    JsonArray models(List<JsonObject> series, Integer brandId, boolean withBrand) {
        Map<Integer, JsonObject> result = new LinkedHashMap<>();
        for (JsonObject s : series) {
            for (JsonObject v : vehiclesOf(s)) {
                JsonObject model = modelOf(v);
                if (brandId == null || model.get("brandId").getAsInt() == brandId) {
                    JsonObject dto = copy(model, "vechicleModelId", "name");
                    if (withBrand) {
                        dto.add("brandId", model.get("brandId"));
                        dto.add("brandDescription", byId("makes", "manufacturerId", model.get("brandId").getAsInt()).get("name"));
                    }
                    result.put(model.get("vechicleModelId").getAsInt(), dto);
                }
            }
        }
        return toArray(result.values());
    }

    /** Series of a make and model with the years of each vehicle. */
    JsonArray seriesYears(List<JsonObject> series, Integer brandId, Integer modelId) {
        JsonArray result = new JsonArray();
        for (JsonObject s : series) {
            for (JsonObject v : vehiclesOf(s)) {
                JsonObject model = modelOf(v);
                if ((brandId != null && model.get("brandId").getAsInt() != brandId)
                        || (modelId != null && model.get("vechicleModelId").getAsInt() != modelId)) {
                    continue;
                }
                JsonObject dto = copy(v, "vehicleId", "yearStart", "yearEnd", "keyApplicationId", "keyApplicationDescription");
                dto.add("manufacturerId", model.get("brandId"));
                JsonObject fromSeries = copy(s, "seriesId", "seriesDescription", "lockSystem", "keyTypeCode");
                for (Map.Entry<String, JsonElement> e : fromSeries.entrySet()) {
                    dto.add(e.getKey(), e.getValue());
                }
                dto.add("cuts", s.get("axisCuts"));
                result.add(dto);
            }
        }
        return result;
    }

    /** Codes of the series that equal the code ("exact") or begin with it ("partial"). */
    JsonArray codeSearch(List<JsonObject> series, String code, Integer aliasTypeId) {
        JsonArray result = new JsonArray();
        String wanted = normalize(code);
        for (JsonObject s : series) {
            JsonObject info = serialNumber(s, aliasTypeId);
            if (info == null) {
                continue;
            }
            for (JsonElement e : s.getAsJsonArray("codes")) {
                String c = e.getAsJsonObject().get("code").getAsString();
                String matchType = c.equals(wanted) ? "exact" : c.startsWith(wanted) ? "partial" : null;
                if (matchType != null) {
                    JsonObject dto = new JsonObject();
                    dto.add("match", match(matchType, s));
                    dto.add("info", info);
                    result.add(dto);
                }
            }
        }
        return result;
    }

    JsonObject match(String matchType, JsonObject series) {
        JsonObject match = new JsonObject();
        match.addProperty("matchType", matchType);
        match.add("serialNumber", series.get("seriesId"));
        return match;
    }

    // ---- helpers -------------------------------------------------------------------------------

    static String normalize(String code) {
        return code == null ? "" : code.trim().toUpperCase();
    }

    static List<String> split(String commaList) {
        List<String> result = new ArrayList<>();
        for (String part : Arrays.asList(commaList.split(","))) {
            if (!part.trim().isEmpty()) {
                result.add(part.trim());
            }
        }
        return result;
    }

    private static List<String> strings(JsonArray array) {
        List<String> result = new ArrayList<>();
        for (JsonElement e : array) {
            result.add(e.getAsString());
        }
        return result;
    }

    private static boolean intersects(List<String> a, List<String> b) {
        for (String x : a) {
            if (b.contains(x)) {
                return true;
            }
        }
        return false;
    }

    static JsonObject copy(JsonObject from, String... fields) {
        JsonObject to = new JsonObject();
        for (String f : fields) {
            if (from.has(f)) {
                to.add(f, from.get(f));
            }
        }
        return to;
    }

    static JsonArray toArray(Iterable<JsonObject> objects) {
        JsonArray result = new JsonArray();
        for (JsonObject o : objects) {
            result.add(o);
        }
        return result;
    }
}
