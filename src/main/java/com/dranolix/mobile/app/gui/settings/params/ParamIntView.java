/*
 * Builds the settings row for an int parameter. The row shows the value's string form, and a tap
 * opens a dialog with a text box prefilled the same way. On OK the text is parsed as an int, and
 * when that works, the parameter and the row text are both updated. ParamDefaultRegionType extends
 * this view and reads param directly. When it has no machine, it keeps the listener set here.
 */
package com.dranolix.mobile.app.gui.settings.params;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.params.Param;
import com.dranolix.mobile.app.params.ParamInt;
import com.dranolix.mobile.app.util.TranslationUtil;

public class ParamIntView extends ParamBaseView {

    protected ParamInt param;

    public ParamIntView(Context context, ViewGroup parent, ParamInt param) {
        super(context, parent);
        this.param = param;
        this.paramView = LayoutInflater.from(getContext()).inflate(R.layout.cards_params_item_int, parent, false);
    }

    protected void buildSpecific() {
        final TextView value = (TextView) paramView.findViewById(R.id.paramValue);
        value.setText(param.getStringValue());
        // TYPE_NULL and no focus stop in-place typing, so the dialog is the only edit path.
        value.setInputType(InputType.TYPE_NULL);
        value.setFocusable(false);
        value.setTextColor(Color.BLACK);
        value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                final EditText input = new EditText(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                input.setLayoutParams(lp);
                input.setText(param.getStringValue());
                builder.setTitle(TranslationUtil.getStringByMessageId(param.getKey().getKey()));
                builder.setView(input);

                builder.setNegativeButton(TranslationUtil.getStringByMessageId("dialog.option.cancel"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.setPositiveButton(TranslationUtil.getStringByMessageId("dialog.option.ok"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Integer.parseInt takes an optional sign and digits only: "42" gives
                            // 42, while "4.2", " 42", "" or "3000000000" (beyond int range) throw.
                            int newValue = Integer.parseInt(input.getText().toString());
                            param.setValue(newValue);
                            value.setText("" + newValue);
                        } catch (NumberFormatException nfe) {
                            nfe.printStackTrace();
                        }
                    }
                });

                builder.show();
            }
        });
    }

    @Override
    public Param getParam() {
        return param;
    }
}
