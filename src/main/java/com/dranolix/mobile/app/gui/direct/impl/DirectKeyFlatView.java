/*
 * Builds the editor for a two-axis flat key. prepareAxis makes editors for axes 0 and 1, and
 * buildSpecific puts the key drawing between them. onDepthChange first runs the base handling.
 * Once the view is built, it copies the changed depth symbol to the same position on the other
 * axis, so both axes stay in step.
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

public class DirectKeyFlatView extends DirectKeyViewBase {

    public DirectKeyFlatView(Context context, DirectPanelListener changeListener, WorkBarKeyListener workBarKeyListener, SdkwKeyData.SdkwKeyDataKey key, String keyTypeCode) {
        super(context, null, changeListener,  workBarKeyListener,  key, keyTypeCode);
    }

    @Override
    protected void prepareAxis(SdkwKeyData.SdkwKeyDataKey key) {
        axisEditList = new ArrayList<AxisEditView>();

        {
            int i = 0;
            // Axes 0 and 1 are read directly, so the data card needs at least two axes. Any axes
            // beyond the second are not shown.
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
        addComponent(axisEditList.get(0));
        addComponent(super.getKeyPaintView());
        addComponent(axisEditList.get(1));
    }

    @Override
    public void onDepthChange(int axisIndex, String axisSymbol, int positionIndex, String spaceSymbol, Character depthSymbolIn) {
        // generic logic
        super.onDepthChange(axisIndex, axisSymbol, positionIndex, spaceSymbol, depthSymbolIn);

        // Mirroring waits until the base class marks the view built. Edits that arrive earlier get
        // only the generic handling.
        if (!isBuilded) {
            return;
        }

        // axis specific logic: for double axis keys sync also other axis
        if (axisIndex == 0) {
            setDepthSymbol(1, positionIndex, depthSymbolIn);
        }
        else {
            setDepthSymbol(0, positionIndex, depthSymbolIn);
        }
    }

    @Override
    public void changeZoom(int newZoom) {
    }
}
