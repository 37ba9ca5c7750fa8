/*
 * Builds the editor for a two-axis laser key, with the key drawing between the editors for axes 0
 * and 1. Unlike DirectKeyFlatView, it does not override onDepthChange, so there is no copying of
 * depths between axes here. Zoom changes are ignored.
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

public class DirectKeyLaserDoubleExternalView extends DirectKeyViewBase {

    public DirectKeyLaserDoubleExternalView(Context context, DirectPanelListener changeListener, WorkBarKeyListener workBarKeyModifyListener, SdkwKeyData.SdkwKeyDataKey key, String keyTypeCode) {
        super(context, null, changeListener, workBarKeyModifyListener,  key, keyTypeCode);
    }

    @Override
    protected void prepareAxis(SdkwKeyData.SdkwKeyDataKey key) {
        axisEditList = new ArrayList<AxisEditView>();

        {
            int i = 0;
            // Axes 0 and 1 are read directly, so the data card needs at least two axes. Any extra
            // axes are left out.
            axisEditList.add(new AxisEditView(getContext(), key.getDataCard().getDataAxisList().get(i), i, this, getMaxSpaceSize()));
        }

        {
            int i = 1;
            axisEditList.add(new AxisEditView(getContext(), key.getDataCard().getDataAxisList().get(i), i, this, getMaxSpaceSize()));
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        for (AxisEditView axisEditView : axisEditList) {
            axisEditView.setLayoutParams(lp);
        }
    }

    @Override
    protected void buildSpecific() {
        // The order is first axis, drawing, second axis, which matches DirectKeyFlatView.
        addComponent(axisEditList.get(0));
        addComponent(super.getKeyPaintView());
        addComponent(axisEditList.get(1));
    }

    /**
     * This view does nothing on a zoom change.
     */
    @Override
    public void changeZoom(int newZoom) {
    }

}
