package com.dranolix.mobile.app.data.key;

import com.dranolix.mobile.app.data.material.MaterialType;

import java.util.List;

/**
 * Joins per-axis bittings with ';' and parses material strings through MaterialType.
 */
public class KeyDataUtil {
    public static String bittingsStringFromArray(List<String> bittingsArray) {
        String bittings = "";
        int i = 0;
        // ["12","34"] gives "12;34", and an empty list gives ""; no trailing separator is added.
        while (i < bittingsArray.size()) {
            bittings = bittings + bittingsArray.get(i);
            i++;
            if (i < bittingsArray.size()) {
                bittings += ";";
            }
        }
        return bittings;
    }

    public static List<MaterialType> adaptMaterialsToList(String availableMaterials) {
        return MaterialType.parseList(availableMaterials);
    }
}
