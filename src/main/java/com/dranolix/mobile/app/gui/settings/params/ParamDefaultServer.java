/*
 * Turns the default server setting into a pick list of every KdtWsType constant. After the string
 * view builds the row, a new click listener replaces its text-entry dialog. Choosing an entry
 * stores that constant's toString() as the parameter value and shows the same text in the row.
 */
package com.dranolix.mobile.app.gui.settings.params;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.params.ParamString;
import com.dranolix.mobile.app.service.KdtWsType;
import com.dranolix.mobile.app.util.TranslationUtil;

import java.util.ArrayList;
import java.util.List;

public class ParamDefaultServer extends ParamStringView {

    public ParamDefaultServer(Context context, ViewGroup parent, ParamString param) {
        super(context, parent, param);
    }

    protected void buildSpecific() {
        super.buildSpecific();
        List<String> listAddress = new ArrayList<>();
        // values() returns the constants in declaration order, and listAddress is filled in that
        // order, so adapter index which and kdtWsTypes[which] name the same constant.
        final KdtWsType[] kdtWsTypes = KdtWsType.values();
        final TextView value = (TextView) paramView.findViewById(R.id.paramValue);
        for (int i = 0; i < kdtWsTypes.length; i++)
            listAddress.add(kdtWsTypes[i].toString());

        value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder b = new AlertDialog.Builder(getContext());
                final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
                        getContext(), android.R.layout.simple_list_item_1);
                arrayAdapter.addAll(listAddress);

                b.setNegativeButton(TranslationUtil.getStringByMessageId("dialog.option.cancel"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                b.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        value.setText(arrayAdapter.getItem(which));
                        // The stored string equals the shown text, since both come from the same
                        // constant's toString().
                        param.setValue(kdtWsTypes[which].toString());
                    }
                });
                b.show();
            }
        });
    }
}
