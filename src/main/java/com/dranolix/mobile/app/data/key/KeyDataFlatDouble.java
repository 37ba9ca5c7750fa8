/*
 * Flat double keys hold two axes with identical bittings, so the setter mirrors single-axis input
 * onto both axes and code search reads only the first axis.
 */
package com.dranolix.mobile.app.data.key;

import com.dranolix.mobile.app.key.KeyType;
import com.dranolix.ws.cad.svc.KeyDataReturn;

public class KeyDataFlatDouble extends KeyDataStd {
    public KeyDataFlatDouble(KeyDataReturn keyDataReturn) {
        super(keyDataReturn);
    }

    @Override
    public void setBittings(String bittings) {
        KeyType.valueOf(getKeyDataKey().getKeyType());
        // Single-axis input such as "1234" or "1234;" becomes "1234;1234"; semicolons are stripped
        // first so that a trailing separator is not doubled.
        if (bittings.split(";").length < 2) {
            bittings = bittings.replaceAll(";", "");
            bittings += ";" + bittings;
        }
        super.setBittings(bittings);
    }

    @Override
    public String getBittings() {
        return super.getBittings();
    }

    @Override
    public String getBittingsForCodeSearch(String bittings) {
        // only the first axis is used for the code search
        String[] axisBittings = bittings.split(";");
        // For example, "1234;1234" yields "1234", while any other axis count is returned
        // unchanged.
        return (axisBittings.length == 2) ? axisBittings[0] : bittings;
    }
}
