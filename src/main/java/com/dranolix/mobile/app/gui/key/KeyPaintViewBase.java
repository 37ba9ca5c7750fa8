/*
 * Base view for key drawings: it holds the key data for subclasses to read through getKey, and
 * reports an axis origin of 0 unless a subclass overrides getAxisOrigin.
 */
package com.dranolix.mobile.app.gui.key;

import android.content.Context;
import android.view.View;

import com.dranolix.sdkw.SdkwKeyData.SdkwKeyDataKey;

/**
 * <b><code>KeyPaintViewBase</code></b>
 * <div>
 *     Classe base implementata da tutte le progettiste.
 * </div>
 */
public abstract class KeyPaintViewBase extends View implements KeyPaintView {

    private SdkwKeyDataKey key;

    public KeyPaintViewBase(Context context, SdkwKeyDataKey key) {
        super(context);
        this.key = key;
    }

    protected SdkwKeyDataKey getKey() {
        return key;
    }

    public int getAxisOrigin(String ax) {
        return 0;
    }
}
