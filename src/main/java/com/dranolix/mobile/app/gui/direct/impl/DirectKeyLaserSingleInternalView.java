/*
 * Builds the same layout as the external single-axis laser view. There is one editor for the data
 * card's first axis, placed before or after the key drawing according to the inherited isLeft
 * check on the key type code. Zoom changes are ignored.
 */
package com.dranolix.mobile.app.gui.direct.impl;

import android.content.Context;
import android.widget.LinearLayout;

import com.dranolix.mobile.app.gui.direct.DirectPanelListener;
import com.dranolix.mobile.app.gui.direct.workbar.WorkBarKeyListener;
import com.dranolix.mobile.app.gui.key.AxisEditView;
import com.dranolix.sdkw.SdkwKeyData;

import java.util.ArrayList;

public class DirectKeyLaserSingleInternalView extends DirectKeyLaserSingleView {

    public DirectKeyLaserSingleInternalView(Context context, DirectPanelListener changeListener, WorkBarKeyListener workBarKeyModifyListener, SdkwKeyData.SdkwKeyDataKey key, String keyTypeCode) {
        super(context, null, changeListener, workBarKeyModifyListener,  key, keyTypeCode);
    }

    @Override
    protected void prepareAxis(SdkwKeyData.SdkwKeyDataKey key) {
        axisEditList = new ArrayList<AxisEditView>();
        int i = 0;
        // Only axis 0 is read, so the data card must have at least one axis. Any further axes are
        // not shown.
        axisEditList.add(new AxisEditView(getContext(), key.getDataCard().getDataAxisList().get(i), i, this, getMaxSpaceSize()));

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        for (AxisEditView axisEditView : axisEditList) {
            axisEditView.setLayoutParams(lp);
        }
    }

    @Override
    protected void buildSpecific() {
        // For example, a code ending in "l" is uppercased to end in "L", so it counts as left and
        // the editor goes first. A code ending in "R" puts the drawing first.
        if (isLeft()) {
            addComponent(axisEditList.get(0));
            addComponent(super.getKeyPaintView());
        }
        else {
            addComponent(super.getKeyPaintView());
            addComponent(axisEditList.get(0));
        }
    }

    /**
     * This view does nothing on a zoom change.
     */
    @Override
    public void changeZoom(int newZoom) {
    }
}
