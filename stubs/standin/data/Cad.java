package standin.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the maker's CAD service, which is not rebuilt here: a card's key data comes from
 * its stored cuts in data.json (pitch, first cut, depth table of each axis), and its image is a
 * plain SVG profile of the bittings asked for (or of an uncut key), with one bucket (the cell the
 * app draws and taps) per cut.
 */
final class Cad {
    private Cad() {
    }

    static JsonElement answer(Catalogue c, String path, Map<String, String> q) {
        boolean keyData = path.equals("/keyData");
        if (!keyData && !path.equals("/bittings")) {
            throw new DataStandIn.NotFound(path);
        }
        JsonObject result = new JsonObject();
        JsonObject card = c.card(DataStandIn.integer(q, "cardInstanceId"));
        if (card == null) {
            result.addProperty("returnType", "MISSING_KEY");
            return result;
        }
        JsonObject key = card.getAsJsonObject("key");
        List<String> bittings = keyData ? null : bittings(key, q.get("bittings"));
        if (!keyData && bittings == null) {
            result.addProperty("returnType", "ERROR_WRONG_BITTINGS_STRING");
            return result;
        }
        result.addProperty("returnType", "OK");
        if (keyData) {
            result.add("keyData", keyDto(key));
            JsonObject cutData = new JsonObject();
            cutData.add("axisCutBeans", card.get("axisCutBeans"));
            result.add("keyCutData", cutData);
        }
        JsonObject image = new JsonObject();
        JsonArray buckets = new JsonArray();
        image.addProperty("image", svg(key, bittings, q.get("imageDataOption"), buckets));
        image.add("buckets", buckets);
        result.add("imageData", image);
        return result;
    }

    /** The key as the CAD service sends it; an uncut key stands at the first depth of each cut. */
    private static JsonObject keyDto(JsonObject key) {
        JsonObject dto = Catalogue.copy(key, "keyType", "stopType", "alignamentType");
        JsonArray axes = new JsonArray();
        for (JsonElement a : key.getAsJsonArray("axes")) {
            JsonObject axis = a.getAsJsonObject();
            JsonArray domain = new JsonArray();
            for (Map.Entry<String, JsonElement> d : axis.getAsJsonObject("depths").entrySet()) {
                JsonObject depth = new JsonObject();
                depth.addProperty("symbol", d.getKey());
                depth.add("depthDistance", d.getValue());
                domain.add(depth);
            }
            JsonArray spaces = new JsonArray();
            for (int i = 0; i < axis.get("cuts").getAsInt(); i++) {
                JsonObject space = new JsonObject();
                space.addProperty("symbol", String.valueOf(i + 1));
                space.add("baseWidth", axis.get("cutWidth"));
                space.add("angle", axis.get("angle"));
                space.addProperty("stopDistance", stopDistance(axis, i));
                space.add("depth", domain.get(0));
                space.add("domain", domain);
                spaces.add(space);
            }
            JsonObject axisDto = new JsonObject();
            axisDto.add("symbol", axis.get("symbol"));
            axisDto.add("spaces", spaces);
            axes.add(axisDto);
        }
        dto.add("axes", axes);
        return dto;
    }

    private static double stopDistance(JsonObject axis, int cut) {
        return axis.get("firstCut").getAsDouble() + cut * axis.get("pitch").getAsDouble();
    }

    /**
     * The bittings of each axis ("12345;54321"), or null when they do not fit the card: one string
     * per axis, one known depth symbol per cut.
     */
    private static List<String> bittings(JsonObject key, String bittings) {
        JsonArray axes = key.getAsJsonArray("axes");
        String[] parts = bittings == null ? new String[0] : bittings.split(";", -1);
        if (parts.length != axes.size()) {
            return null;
        }
        List<String> result = new ArrayList<>();
        for (int i = 0; i < parts.length; i++) {
            JsonObject axis = axes.get(i).getAsJsonObject();
            if (parts[i].length() != axis.get("cuts").getAsInt()) {
                return null;
            }
            for (char symbol : parts[i].toCharArray()) {
                if (!axis.getAsJsonObject("depths").has(String.valueOf(symbol))) {
                    return null;
                }
            }
            result.add(parts[i]);
        }
        return result;
    }

    /**
     * One band for each axis: the blade outline through the depth of each cut. Each cut's cell
     * (axis and space symbols, centre, width and height in image units) goes into buckets.
     */
    private static String svg(JsonObject key, List<String> bittings, String size, JsonArray buckets) {
        int width = 600;
        int height = 300;
        if (size != null && size.matches("\\d+,\\d+")) {
            width = Integer.parseInt(size.split(",")[0]);
            height = Integer.parseInt(size.split(",")[1]);
        }
        JsonArray axes = key.getAsJsonArray("axes");
        StringBuilder svg = new StringBuilder();
        svg.append(String.format(Locale.ROOT, "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"%d\" height=\"%d\" viewBox=\"0 0 %d %d\">", width, height, width, height));
        double band = (double) height / axes.size();
        for (int a = 0; a < axes.size(); a++) {
            JsonObject axis = axes.get(a).getAsJsonObject();
            int cuts = axis.get("cuts").getAsInt();
            double length = stopDistance(axis, cuts);
            double deepest = 0;
            for (Map.Entry<String, JsonElement> d : axis.getAsJsonObject("depths").entrySet()) {
                deepest = Math.max(deepest, d.getValue().getAsDouble());
            }
            double xScale = width / length;
            double yScale = band * 0.8 / deepest;
            double top = a * band + band * 0.1;
            StringBuilder points = new StringBuilder();
            points.append(String.format(Locale.ROOT, "0,%.1f", top + band * 0.8));
            for (int i = 0; i < cuts; i++) {
                String symbol = bittings != null ? String.valueOf(bittings.get(a).charAt(i))
                        : axis.getAsJsonObject("depths").keySet().iterator().next();
                double depth = axis.getAsJsonObject("depths").get(symbol).getAsDouble();
                double x = stopDistance(axis, i) * xScale;
                double y = top + band * 0.8 - depth * yScale;
                points.append(String.format(Locale.ROOT, " %.1f,%.1f", x, y));
                JsonObject bucket = new JsonObject();
                bucket.add("ax", axis.get("symbol"));
                bucket.addProperty("sp", String.valueOf(i + 1));
                bucket.addProperty("x", x);
                bucket.addProperty("y", y);
                bucket.addProperty("w", axis.get("pitch").getAsDouble() * xScale);
                bucket.addProperty("h", band * 0.2);
                buckets.add(bucket);
            }
            points.append(String.format(Locale.ROOT, " %d,%.1f", width, top + band * 0.8));
            svg.append("<polyline fill=\"none\" stroke=\"black\" stroke-width=\"2\" points=\"").append(points).append("\"/>");
        }
        svg.append("</svg>");
        return svg.toString();
    }
}
