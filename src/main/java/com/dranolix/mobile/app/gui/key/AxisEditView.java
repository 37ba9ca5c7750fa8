/*
 * Horizontal row of editable cells, one SpaceEditView per space of a key axis, with "-" separators
 * between neighbouring cells. Each cell gets an input filter built from that space's available
 * depths and starts with the space's current depth symbol when it has one. Cells are kept in
 * bittingsEditList in space order, so the position arguments of the selection and depth methods
 * are space indexes, not child-view indexes.
 */
package com.dranolix.mobile.app.gui.key;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranolix.mobile.app.gui.direct.DirectKeyModifyListener;
import com.dranolix.sdkw.SdkwKeyData;

import java.util.ArrayList;
import java.util.List;

public class AxisEditView extends LinearLayout {

    private SdkwKeyData.SdkwKeyDataAxis axis;
    private int axisId;
    private DirectKeyModifyListener listener;
    private List<SpaceEditView> bittingsEditList;
    private int maxSizeSpace;

    public AxisEditView( Context context, SdkwKeyData.SdkwKeyDataAxis axis, int axisId, DirectKeyModifyListener listener, int maxSizeSpace) {
        super(context);
        this.axis = axis;
        this.axisId = axisId;
        this.listener=listener;
        this.maxSizeSpace = maxSizeSpace;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        build();
        // The axis must have at least one space, since the first cell is marked selected right
        // after building.
        bittingsEditList.get(0).setSelected(true);
    }

    private void build() {
        bittingsEditList = new ArrayList<SpaceEditView>();
        for (int i =0; i< axis.getDataSpacesList().size(); i++){
            SdkwKeyData.SdkwKeyDataSpace s =axis.getDataSpacesList().get(i);
            DepthInputFilter filter = new DepthInputFilter(s.getDataAvailableDepthsList());
            SpaceEditView editText = new SpaceEditView(getContext(), axisId, axis.getSymbol(), i, s.getSymbol(), filter, listener, maxSizeSpace);
            SdkwKeyData.SdkwKeyDataDepth d = s.getCurrentDepth();
            if(d!=null)
                editText.setDepthSymbol(d.getSymbol());
            bittingsEditList.add(editText);
            TextView separatorTextView = new TextView(getContext());
            separatorTextView.setGravity(Gravity.CENTER);
            separatorTextView.setText("-");
            addView(editText);
            // Separators go only between cells: three spaces give cell - cell - cell, so child
            // index and space index differ.
            if(i+1 < axis.getDataSpacesList().size()){
                addView(separatorTextView);
            }
        }

    }

    @Override
    public boolean isSelected(){
        for(SpaceEditView editView :bittingsEditList){
            if(editView.isSpaceSelected())
                return true;
        }
        return false;
    }

    public void selectSpace(int position){
        // Other cells keep their state; resetSpaceSelection clears them all.
        bittingsEditList.get(position).setSpaceSelected(true);
    }

    public void resetSpaceSelection(){
        for(SpaceEditView editView :bittingsEditList){
            editView.setSpaceSelected(false);
        }
    }

    public void setDepthSymbol(int positionSpace, Character depthValue){
        bittingsEditList.get(positionSpace).setDepthSymbol(depthValue);
    }

    public SpaceEditView getSpaceEditView(int positionSpace){
        return bittingsEditList.get(positionSpace);
    }
}
