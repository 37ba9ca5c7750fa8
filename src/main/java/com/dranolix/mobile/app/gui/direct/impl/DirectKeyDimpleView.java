/*
 * Builds the editor for a key with any number of axes. prepareAxis creates one full-width
 * AxisEditView per axis in the key's data card and passes each one its index. buildSpecific then
 * places the first axis editor, then the key drawing, then the remaining editors in axis order.
 * Zoom changes are ignored.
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

public class DirectKeyDimpleView extends DirectKeyViewBase {

    public DirectKeyDimpleView(Context context, DirectPanelListener changeListener, WorkBarKeyListener workBarKeyModifyListener, SdkwKeyData.SdkwKeyDataKey key, String keyTypeCode) {
        super(context, null, changeListener, workBarKeyModifyListener,  key, keyTypeCode);
    }

    @Override
    protected void prepareAxis(SdkwKeyData.SdkwKeyDataKey key) {
        axisEditList = new ArrayList<AxisEditView>();

        for (int i = 0; i < key.getDataCard().getDataAxisList().size(); i++) {
            axisEditList.add(new AxisEditView(getContext(), key.getDataCard().getDataAxisList().get(i), i, this, getMaxSpaceSize()));
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        for (AxisEditView axisEditView : axisEditList) {
            axisEditView.setLayoutParams(lp);
        }
    }

    @Override
    protected void buildSpecific() {
        // get(0) needs at least one axis, so a data card with no axes throws here.
        addComponent(axisEditList.get(0));
        addComponent(super.getKeyPaintView());

        // add axes from left to right
        for (int i = 1; i < axisEditList.size(); i++) {
            addComponent(axisEditList.get(i));
        }
    }

    @Override
    public void changeZoom(int newZoom) {
    }

}
