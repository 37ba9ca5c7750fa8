/*
 * Turns JSON text from the KCT service into comparative objects, reading fields with getString and
 * getInteger inherited from ResponseParser. Arrays are walked element by element, and entries
 * missing their required fields are dropped rather than failing the whole list. Malformed text, or
 * an array element that is not an object, makes the org.json call throw, and that exception
 * reaches the caller.
 */
package com.dranolix.mobile.common.connector.kct.key.comparative;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

public class KeyComparativeParser extends ResponseParser {

    @SneakyThrows
    public static List<KeyComparative> getComparatives(String json)  {
        List<KeyComparative> list = new ArrayList<>();
        if (json != null && !json.isEmpty()) {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                Integer weight = getInteger(obj, "weight");
                String code = getString(obj, "code");
                // An entry is kept only when its weight is present and its code is non-empty; for
                // example, {"code":"X"} with no weight is skipped.
                if (weight != null && code != null && !code.isEmpty())
                    list.add(new KeyComparative(obj.toString(), weight, code));
            }
        }
        return list;
    }

    @SneakyThrows
    public static List<KeyComparativeDetail> getComparativeDetails(String json, String baseUrl) {
        // Unlike getComparatives, null or empty input returns null here rather than an empty list,
        // so callers must check for null.
        if (json != null && !json.isEmpty()) {
            JSONArray array = new JSONArray(json);
            return getComparativeDetails(array, baseUrl);
        }
        return null;
    }

    @SneakyThrows
    public static List<KeyComparativeDetail> getComparativeDetails(JSONArray array, String baseUrl)  {
        List<KeyComparativeDetail> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);
            KeyComparativeDetail comparativeDetail = getComparativeDetail(obj, baseUrl);
            if (comparativeDetail != null)
                list.add(comparativeDetail);
        }
        return list;
    }

    public static KeyComparativeDetail getComparativeDetail(JSONObject obj, String baseUrl) {
        String profileCode = getString(obj, "profile_code");
        String profileImage = getString(obj, "profile_image");
        String articleCode = getString(obj, "article_code");
        String manufacturerName = getString(obj, "manufacturer_name");
        String cutProfileCode = getString(obj, "cut_profile_code");
        String cutProfileImage = getString(obj, "cut_profile_image");
        // profile_code is the only required field; the other five may come back null.
        if (profileCode != null && !profileCode.isEmpty()) {
            // obj.toString() keeps the element's JSON text inside the detail, and the String
            // overload below can parse it again.
            KeyComparativeDetail comparativeDetail = new KeyComparativeDetail(obj.toString(), profileCode, profileImage, articleCode, manufacturerName, cutProfileCode, cutProfileImage);
            comparativeDetail.setBaseUrl(baseUrl);
            return comparativeDetail;
        }
        return null;
    }

    @SneakyThrows
    public static KeyComparativeDetail getComparativeDetail(String json, String baseUrl) {
        if (json != null && !json.isEmpty()) {
            JSONObject obj = new JSONObject(json);
            return getComparativeDetail(obj, baseUrl);
        }
        return null;
    }
}
