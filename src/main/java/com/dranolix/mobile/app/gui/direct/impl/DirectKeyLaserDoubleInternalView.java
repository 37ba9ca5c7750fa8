/*
 * Inherits everything from DirectKeyLaserDoubleExternalView: the same two axis editors around the
 * key drawing, the same missing depth mirroring and the same ignored zoom.
 */
package com.dranolix.mobile.app.gui.direct.impl;

import android.content.Context;

import com.dranolix.mobile.app.gui.direct.DirectPanelListener;
import com.dranolix.mobile.app.gui.direct.workbar.WorkBarKeyListener;
import com.dranolix.sdkw.SdkwKeyData;

public class DirectKeyLaserDoubleInternalView extends DirectKeyLaserDoubleExternalView {

    public DirectKeyLaserDoubleInternalView(Context context, DirectPanelListener changeListener, WorkBarKeyListener workBarKeyModifyListener, SdkwKeyData.SdkwKeyDataKey key, String keyTypeCode) {
        super(context, changeListener, workBarKeyModifyListener, key, keyTypeCode);
    }
}
