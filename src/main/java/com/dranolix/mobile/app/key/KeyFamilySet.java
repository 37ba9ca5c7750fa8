/*
 * Enumerates key families, each carrying a fixed numeric id returned by getKeyFamilyId; ids run
 * from 0 to 11, with 5 unused.
 */
package com.dranolix.mobile.app.key;

/**
 * This is the Key-types family.
 */

public enum KeyFamilySet {

    UNKNOW(0),
    FLAT_SIGLE(1),
    FLAT_DOUBLE(2),
    LASER(3),
    DIMPLE(4),

    BIT_SINGLE(6),
    BIT_DOUBLE(7),
    PUMP(8),

    ANGULAR(9),
    TUBULAR(10),

    SPECIAL(11);

    int keyFamilyId = 0;

    KeyFamilySet(int keyFamilyId) {
        this.keyFamilyId = keyFamilyId;
    }

    public int getKeyFamilyId() {
        return keyFamilyId;
    }

}
