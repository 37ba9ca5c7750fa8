/*
 * Chooses the KeyData implementation that matches the key type reported in a service
 * KeyDataReturn. Null input yields null, and any type without a dedicated class falls back to
 * KeyDataStd.
 */
package com.dranolix.mobile.app.data.key;

import com.dranolix.mobile.app.key.KeyType;
import com.dranolix.ws.cad.svc.KeyDataReturn;

public class KeyDataFactory {
    public static KeyData create(KeyDataReturn keyDataReturn) {
        KeyData keyData = null;
        if (keyDataReturn != null) {
            // If valueOf yields null, the ternary below falls back to KeyDataStd.
            KeyType keyType = KeyType.valueOf(keyDataReturn.getKeyDataKey().getKeyType());
            keyData = (keyType != null) ? create(keyType, keyDataReturn) : new KeyDataStd(keyDataReturn);
        }

        return keyData;
    }

    private static KeyData create(KeyType keyType, KeyDataReturn keyDataReturn) {
        // Both flat double variants share one class; any type not listed here leaves the switch
        // and ends in KeyDataStd.
        switch (keyType) {
            case FLAT_DOUBLE_TIP:
            case FLAT_DOUBLE_SHOULDER:
                return new KeyDataFlatDouble(keyDataReturn);
            case SPECIAL_SIMPLEX:
                return new KeyDataSpecialSimplex(keyDataReturn);
            case SPECIAL_OMEGA:
                return new KeyDataSpecialOmega(keyDataReturn);
        }
        return new KeyDataStd(keyDataReturn);
    }
}
