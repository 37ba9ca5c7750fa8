/*
 * Converts JSON array text of features into Feature objects, reading every field with the
 * ResponseParser helpers. The four values the Feature constructor needs decide whether an element
 * is kept; the rest are copied through setters and may be null. canBuy is never read, so every
 * parsed Feature keeps its default of false.
 */
package com.dranolix.mobile.common.connector.kct.feature;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeatureParser extends ResponseParser {

    @SneakyThrows
    public static List<Feature> getFeatures(String json) {
        List<Feature> features = new ArrayList<Feature>();

        // Null input returns an empty list; a non-array or malformed string throws instead.
        if (json != null) {
            JSONArray featureList = new JSONArray(json);

            for (int i = 0; i < featureList.length(); i++) {
                JSONObject listObject = featureList.getJSONObject(i);

                Long featureId = getLong(listObject, FeatureFields.FEATURE_ID);
                Long featureToolId = getLong(listObject, FeatureFields.TOOL_FEATURE_ID);
                Long groupId = getLong(listObject, FeatureFields.GROUP_ID);
                String groupCode = getString(listObject, FeatureFields.GROUP_CODE);
                String code = getString(listObject, FeatureFields.CODE);
                String description = getString(listObject, FeatureFields.DESCRIPTION);
                String activeFrom = getString(listObject, FeatureFields.ACTIVE_FROM);
                String activeTo = getString(listObject, FeatureFields.ACTIVE_TO);
                // Read as a primitive boolean, so active is always set on each kept feature.
                boolean active = getBoolean(listObject, FeatureFields.ACTIVE);

                // An element missing feature_id, group_id, group_code or code is skipped silently,
                // so the result can be shorter than the array while keeping its order.
                if ((featureId != null) && (groupId != null) && (groupCode != null) && (code != null)) {
                    Feature feature = new Feature(featureId, groupId, groupCode, code);
                    feature.setTool_feature_id(featureToolId);
                    feature.setDescription(description);
                    feature.setActive_from(activeFrom);
                    feature.setActive_to(activeTo);
                    feature.setActive(active);
                    features.add(feature);
                }
            }
        }
        return features;
    }

}
