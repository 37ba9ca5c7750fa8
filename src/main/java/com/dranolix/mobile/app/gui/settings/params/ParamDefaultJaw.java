/*
 * Shows the default jaw setting as a pick list instead of free text. The string view builds the
 * row first, then this code replaces its click handler. A View keeps only one OnClickListener, so
 * the later setOnClickListener discards the text-entry dialog. The choices are the codes of the
 * jaws available for the current machine's variant, or for M1000StdClean when no machine context
 * is set. Choosing one writes the code to both the row text and the parameter.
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
import com.dranolix.mobile.app.jaw.JawAvailable;
import com.dranolix.mobile.app.jaw.JawBean;
import com.dranolix.mobile.app.params.ParamString;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.sdkw.SdkwMachineVariant;

import java.util.ArrayList;
import java.util.List;

public class ParamDefaultJaw extends ParamStringView {

    public ParamDefaultJaw(Context context, ViewGroup parent, ParamString param) {
        super(context, parent, param);
    }

    protected void buildSpecific() {
        super.buildSpecific();
        MachineContext currentMachineContext = MainContext.getInstance().getCurrentMachineContext();
        final List<String> listDefaultJaw = new ArrayList<>();
        final TextView value = (TextView) paramView.findViewById(R.id.paramValue);
        List<JawBean> jawList = new ArrayList<>();

        // Without a current machine, the list falls back to one fixed variant so the picker still
        // has entries.
        if (currentMachineContext == null) {
            jawList = JawAvailable.getJaws(SdkwMachineVariant.M1000StdClean);
        } else {
            jawList = JawAvailable.getJaws(currentMachineContext.getMachineRemote().getMachineVariant());
        }


        // The codes are copied once, when the row is built, and listDefaultJaw is not refreshed
        // afterwards.
        for (int i = 0; i < jawList.size(); i++)
            listDefaultJaw.add(jawList.get(i).getCode());

        value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder b = new AlertDialog.Builder(getContext());
                final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
                        getContext(), android.R.layout.simple_list_item_1);
                arrayAdapter.addAll(listDefaultJaw);

                b.setNegativeButton(TranslationUtil.getStringByMessageId("dialog.option.cancel"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // The index which points into the adapter, which was filled from listDefaultJaw in
                // the same order, so the shown item and the stored code match; for example,
                // picking the second row stores jawList.get(1).getCode().
                b.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        value.setText(arrayAdapter.getItem(which));
                        param.setValue(listDefaultJaw.get(which));
                    }
                });
                b.show();
            }
        });
    }
}
