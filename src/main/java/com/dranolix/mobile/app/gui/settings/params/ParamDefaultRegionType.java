/*
 * Shows the default region setting as a list of region descriptions while storing the region id.
 * With no current machine, the int view's typed-number dialog stays and the raw value is shown.
 * With a machine, a background task loads the regions and reports back through getRegionListSDO.
 * That callback sets the text to the matching description and replaces the click handler with a
 * pick list. Until the callback runs, the row keeps the text and dialog set up by ParamIntView.
 */
package com.dranolix.mobile.app.gui.settings.params;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundLoadRegionListTask;
import com.dranolix.mobile.app.gui.search.menu.task.RegionListener;
import com.dranolix.mobile.app.params.ParamInt;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.remote.search.vehicle.domain.RegionSDO;

import java.util.ArrayList;
import java.util.List;

public class ParamDefaultRegionType extends ParamIntView implements RegionListener {

    /**
     * Kept as a field because the region callback arrives after buildSpecific has returned.
     */
    TextView value;

    public ParamDefaultRegionType(Context context, ViewGroup parent, ParamInt param) {
        super(context, parent, param);
    }

    protected void buildSpecific() {
        super.buildSpecific();
        final MachineContext currentMachineContext = MainContext.getInstance().getCurrentMachineContext();
        value = (TextView) paramView.findViewById(R.id.paramValue);

        if (currentMachineContext == null) {
            value.setText("" + String.valueOf(param.getValue()));
        } else {
            new BackgroundLoadRegionListTask(MainContext.getInstance(), this).execute();
        }
    }

    @Override
    public void getRegionSDO(RegionSDO regionSDO) {

    }

    @Override
    public void setRegionSDO(RegionSDO regionSDO) {

    }

    @Override
    public void getRegionListSDO(List<RegionSDO> finalRegionList) {
        // Descriptions are collected in the same order as finalRegionList, so a dialog index maps
        // directly to a region.
        final List<String> listDefaultRegionId = new ArrayList<>();
        for (int i = 0; i < finalRegionList.size(); i++) {
            listDefaultRegionId.add(finalRegionList.get(i).getDescription());
        }
        // If no region matches the stored value, the text set by the parent view stays; if several
        // match, the last match wins.
        for (RegionSDO regionSDO : finalRegionList) {
            if(regionSDO.getRegionId().equals(param.getValue())){
                value.setText(regionSDO.getDescription());
            }
        }
        value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder b = new AlertDialog.Builder(getContext());
                final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
                        getContext(), android.R.layout.simple_list_item_1);
                arrayAdapter.addAll(listDefaultRegionId);

                b.setNegativeButton(TranslationUtil.getStringByMessageId("dialog.option.cancel"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                b.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        value.setText(arrayAdapter.getItem(which));
                        // The stored value is the region id, not the description shown; for
                        // example, picking the third description stores
                        // finalRegionList.get(2).getRegionId().
                        param.setValue(finalRegionList.get(which).getRegionId());
                    }
                });
                b.show();
            }
        });

    }
}
