/*
 * Builds the editor for a single-axis flat key. Only the data card's first axis gets an
 * AxisEditView, which is placed before the key drawing. Any further axes in the data card are not
 * shown, and zoom changes are ignored.
 */
package com.dranolix.mobile.app.gui.direct.impl;

import android.content.Context;
import android.widget.LinearLayout;

import com.dranolix.mobile.app.gui.direct.DirectKeyViewBase;
import com.dranolix.mobile.app.gui.direct.DirectPanelListener;
import com.dranolix.mobile.app.gui.direct.workbar.WorkBarKeyListener;
import com.dranolix.mobile.app.gui.key.AxisEditView;
import com.dranolix.sdkw.SdkwKeyData;

import java.util.ArrayList;

public class DirectKeyFlatSingleView extends DirectKeyViewBase {

    public DirectKeyFlatSingleView(Context context, DirectPanelListener changeListener, WorkBarKeyListener workBarKeyModifyListener, SdkwKeyData.SdkwKeyDataKey key, String keyTypeCode) {
        super(context, null, changeListener, workBarKeyModifyListener,  key, keyTypeCode);
    }

    @Override
    protected void prepareAxis(SdkwKeyData.SdkwKeyDataKey key) {
        axisEditList = new ArrayList<AxisEditView>();

        {
            // Only index 0 is used, so the data card must have at least one axis or get(0) throws.
            int i = 0;

            axisEditList.add(new AxisEditView(getContext(), key.getDataCard().getDataAxisList().get(i), i, this, getMaxSpaceSize()));
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        for (AxisEditView axisEditView : axisEditList) {
            axisEditView.setLayoutParams(lp);
        }
    }

    @Override
    protected void buildSpecific() {
        addComponent(axisEditList.get(0));
        addComponent(super.getKeyPaintView());
    }

    /**
     * This view does nothing on a zoom change.
     */
    @Override
    public void changeZoom(int newZoom) {
    }
}
