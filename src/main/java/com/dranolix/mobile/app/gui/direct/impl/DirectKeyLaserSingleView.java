/*
 * An abstract base for single-axis laser key views that adds isLeft, a side check on the key type
 * code. Subclasses use it in buildSpecific to choose whether the axis editor goes before or after
 * the key drawing.
 */
package com.dranolix.mobile.app.gui.direct.impl;

import android.content.Context;
import android.util.AttributeSet;

import com.dranolix.mobile.app.gui.direct.DirectKeyViewBase;
import com.dranolix.mobile.app.gui.direct.DirectPanelListener;
import com.dranolix.mobile.app.gui.direct.workbar.WorkBarKeyListener;
import com.dranolix.sdkw.SdkwKeyData;

public abstract class DirectKeyLaserSingleView extends DirectKeyViewBase {

    public DirectKeyLaserSingleView(Context context, AttributeSet attrs, DirectPanelListener changeListener, WorkBarKeyListener workBarKeyModifyListener, SdkwKeyData.SdkwKeyDataKey key, String keyTypeCode) {
        // The attrs argument is not forwarded; null is always passed to the base class.
        super(context, null, changeListener, workBarKeyModifyListener,  key, keyTypeCode);
    }

    protected boolean isLeft() {
        String keyTypeCode = getKeyTypeCode();

        // A missing type code counts as left. Otherwise the test is a case-insensitive check for a
        // final "L".
        if (keyTypeCode == null) {
            return true;
        }

        return keyTypeCode.toUpperCase().endsWith("L");
    }
}
