/*
 * Special simplex keys duplicate the user's bittings when they cover fewer or more parts than the
 * card has axes, and code search keeps only the first two of four axes.
 */
package com.dranolix.mobile.app.data.key;

import com.dranolix.sdkw.SdkwKeyData;
import com.dranolix.ws.cad.svc.KeyDataReturn;

public class KeyDataSpecialSimplex extends KeyDataStd {
    public KeyDataSpecialSimplex(KeyDataReturn keyDataReturn) {
        super(keyDataReturn);
    }

    @Override
    public String getBittings() {
        return super.getBittings();
    }

    @Override
    public void setBittings(String bittings) {
        SdkwKeyData.SdkwKeyDataKey keyDataKey = this.getKeyDataKey();
        // The card's axis count is the reference that the split input is compared against.
        int AXIS_COUNT = keyDataKey.getDataCard().getDataAxisList().size();

        String[] bittingsArray = bittings.split(";");

        // when the axis count does not match, the bittings are duplicated
        if (bittingsArray != null) {
            // Any mismatch doubles the input: "12;34" on a four-axis card becomes "12;34;12;34",
            // and a three-part input would become six parts.
            if (bittingsArray.length != AXIS_COUNT) {
                bittings += DEFAULT_AXIS_SEPARATOR + bittings;
            }
        }
        super.setBittings(bittings);
    }

    @Override
    public String getBittingsForCodeSearch(String bittings) {
        // only the first two axes are used for the code search
        String[] axisBittings = bittings.split(";");
        // For example, "a;b;c;d" yields "a;b"; any other axis count is returned unchanged.
        return (axisBittings.length == 4) ? axisBittings[0] + ";" + axisBittings[1] : bittings;
    }

}
