/*
 * Reuses DirectKeyFlatView unchanged: the two axis editors sit around the key drawing, and each
 * depth edit is copied to the other axis. Only the class type differs.
 */
package com.dranolix.mobile.app.gui.direct.impl;

import android.content.Context;

import com.dranolix.mobile.app.gui.direct.DirectPanelListener;
import com.dranolix.mobile.app.gui.direct.workbar.WorkBarKeyListener;
import com.dranolix.sdkw.SdkwKeyData;

public class DirectKeyFlatAsymmetricView extends DirectKeyFlatView {

    public DirectKeyFlatAsymmetricView(Context context, DirectPanelListener changeListener, WorkBarKeyListener workBarKeyModifyListener, SdkwKeyData.SdkwKeyDataKey key, String keyTypeCode) {
        super(context, changeListener, workBarKeyModifyListener,  key, keyTypeCode);
    }
}
