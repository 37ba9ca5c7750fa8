/*
 * Adds to ModifyKey a getter for the panel's KeyPaintViewBase.
 */
package com.dranolix.mobile.app.gui.common;

import com.dranolix.mobile.app.gui.key.KeyPaintViewBase;
import com.dranolix.mobile.app.gui.key.ModifyKey;

public interface ModifyPanel extends ModifyKey {

    KeyPaintViewBase getKeyPaintView();
}
