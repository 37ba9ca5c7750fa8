/*
 * Chooses the drawing view for a key from its key type string, which is turned into a KeyType
 * constant by name. Tip-style laser and flat types share one tip view, and shoulder-style laser
 * and flat types share one shoulder view. Dimple types, alone or combined with a flat single cut,
 * get their own tip or shoulder view.
 */
package com.dranolix.mobile.app.gui.key;

import android.content.Context;

import com.dranolix.mobile.app.gui.key.impl.DimpleShouderKeyPaintView;
import com.dranolix.mobile.app.gui.key.impl.DimpleTipKeyPaintView;
import com.dranolix.mobile.app.gui.key.impl.LaserDoubleExternalShouderKeyPaintView;
import com.dranolix.mobile.app.gui.key.impl.LaserDoubleExternalTipKeyPaintView;
import com.dranolix.mobile.app.key.KeyType;
import com.dranolix.sdkw.SdkwKeyData.SdkwKeyDataKey;

/**
 * <b><code>KeyPaintViewFactory</code></b>
 * <div>
 *     A seconda del tipo di chiave ritorna la progettista corretta intantiata
 * </div>
 */
public class KeyPaintViewFactory {

    public static KeyPaintViewBase createFromKey(Context context, SdkwKeyDataKey key) {
        // Enum.valueOf needs the string to match a constant name exactly, case included.
        KeyType keyType = KeyType.valueOf(key.getKeyType());

        if (keyType != null) {
            switch (keyType) {
                case LASER_SINGLE_INTERNAL_TIP:
                case LASER_SINGLE_EXTERNAL_TIP:
                case LASER_DOUBLE_INTERNAL_TIP:
                case LASER_DOUBLE_EXTERNAL_TIP:
                    return new LaserDoubleExternalTipKeyPaintView(context, key);
                case LASER_SINGLE_INTERNAL_SHOULDER:
                case LASER_SINGLE_EXTERNAL_SHOULDER:
                case LASER_DOUBLE_INTERNAL_SHOULDER:
                case LASER_DOUBLE_EXTERNAL_SHOULDER:
                    return new LaserDoubleExternalShouderKeyPaintView(context, key);
                // Flat shoulder types reuse the laser shoulder view.
                case FLAT_DOUBLE_ASYMMETRIC_SHOULDER:
                case FLAT_SINGLE_SHOULDER:
                case FLAT_DOUBLE_SHOULDER:
                    return new LaserDoubleExternalShouderKeyPaintView(context, key);
                case FLAT_SINGLE_TIP:
                case FLAT_DOUBLE_TIP:
                    return new LaserDoubleExternalTipKeyPaintView(context, key);
                case FLAT_SINGLE_AND_DIMPLE_SHOULDER:
                case DIMPLE_SHOULDER:
                    return new DimpleShouderKeyPaintView(context, key);
                case FLAT_SINGLE_AND_DIMPLE_TIP:
                case DIMPLE_TIP:
                    return new DimpleTipKeyPaintView(context, key);
            }
        }
        // Reached for any KeyType constant without a case in the switch, so such keys get null.
        return null;
    }
}
