/*
 * Turns JSON array text of feature groups into a list of FeatureGroup objects, reading each
 * element's id, code and description through helpers inherited from ResponseParser. Elements
 * lacking an id or a code are dropped, and the list keeps the array's order.
 */
package com.dranolix.mobile.common.connector.kct.feature;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeatureGroupParser extends ResponseParser {

    @SneakyThrows
    public static List<FeatureGroup> getFeatureGroups(String json) {
        List<FeatureGroup> featureGroups = new ArrayList<FeatureGroup>();

        // Null input yields an empty list rather than an exception.
        if (json != null) {
            JSONArray featureGroupList = new JSONArray(json);

            for (int i = 0; i < featureGroupList.length(); i++) {
                JSONObject listObject = featureGroupList.getJSONObject(i);

                Long id = getLong(listObject, FeatureGroupFields.ID);
                String code = getString(listObject, FeatureGroupFields.CODE);
                String description = getString(listObject, FeatureGroupFields.DESCRIPTION);

                // Description is optional and may stay null, but id and code are needed to build a
                // group.
                if ((id != null) && (code != null)) {
                    FeatureGroup featureGroup = new FeatureGroup(id, code);
                    featureGroup.setDescription(description);
                    featureGroups.add(featureGroup);
                }
            }
        }
        return featureGroups;
    }

}
