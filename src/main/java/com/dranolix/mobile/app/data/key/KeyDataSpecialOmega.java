/*
 * Translates between a three-part user bittings string "first;lateral;last" and the three mirrored
 * axes stored on the key data card. setBittings builds each stored axis from reversed copies of
 * the other parts, and getBittings strips the separators and '#' markers, then cuts fixed
 * character ranges back out. isConstainedCurrentSpace reports fixed space positions on each axis,
 * and the base class's name-based overload reaches it as well.
 */
package com.dranolix.mobile.app.data.key;

import com.dranolix.ws.cad.svc.KeyDataReturn;

public class KeyDataSpecialOmega extends KeyDataStd {
    public KeyDataSpecialOmega(KeyDataReturn keyDataReturn) {
        super(keyDataReturn);
    }

    @Override
    public void setBittings(String bittings) {
        // Needs at least three parts, and a lateral part of at least two characters; otherwise
        // indexing throws.
        String[] bittingsArray = bittings.split(";");

        String bitingsFirst = bittingsArray[0];
        String bitingsLast = bittingsArray[2];
        String lateral = bittingsArray[1];

        StringBuffer sb1 = new StringBuffer(bitingsLast).reverse();
        String bitings1 = bitingsFirst + sb1.toString();
        String bitings2 = lateral + lateral.charAt(1) + lateral.charAt(0) + "#";
        sb1 = new StringBuffer(bitingsFirst).reverse();
        String bitings3 = bitingsLast + sb1.toString();

        // Example: "123;45;678" gives "123876" (first plus last reversed), "4554#" (lateral plus
        // its two characters swapped, then '#') and "678321", stored as "123876;4554#;678321".
        bittings = bitings1 + DEFAULT_AXIS_SEPARATOR + bitings2 + DEFAULT_AXIS_SEPARATOR + bitings3;

        super.setBittings(bittings);
    }

    @Override
    public String getBittings() {
        String bittings = super.getBittings();

        final int beginSize = 3;
        bittings = bittings.replace(";", "");
        bittings = bittings.replace("#", "");

        // After stripping, the string must hold at least 14 characters, or substring throws.
        String bitingsFirst = bittings.substring(0, beginSize);
        String bitingsSecond = bittings.substring(6, 9);
        String bitingsLast = bittings.substring(11, 11 + beginSize);

        bittings = bitingsFirst + DEFAULT_AXIS_SEPARATOR + bitingsSecond + DEFAULT_AXIS_SEPARATOR + bitingsLast;

        return bittings;
    }

    @Override
    public boolean isConstainedCurrentSpace(final int axisIndex, final int spaceIndex) {
        // Spaces 3 to 5 on axes 0 and 2, and spaces 3 and 4 on axis 1, report true; every other
        // position reports false.
        if ((axisIndex == 0) && ((spaceIndex == 3) || (spaceIndex == 4) || (spaceIndex == 5))) {
            return true;
        }

        if ((axisIndex == 1) && ((spaceIndex == 3) || (spaceIndex == 4))) {
            return true;
        }

        if ((axisIndex == 2) && ((spaceIndex == 3) || (spaceIndex == 4) || (spaceIndex == 5))) {
            return true;
        }

        return false;
    }
}
