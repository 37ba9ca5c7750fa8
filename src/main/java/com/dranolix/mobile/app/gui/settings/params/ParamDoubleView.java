/*
 * Builds the settings row for a double parameter and edits it through a dialog. The row shows the
 * current value, and tapping it opens a text box prefilled with the parameter's string form. OK
 * parses the text and, on success, writes both the parameter and the row text. getParam hands the
 * bound parameter back to callers.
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
import com.dranolix.mobile.app.params.ParamDouble;
import com.dranolix.mobile.app.util.TranslationUtil;

public class ParamDoubleView extends ParamBaseView {

    public ParamDouble param;

    public ParamDoubleView(Context context, ViewGroup parent, ParamDouble param) {
        super(context, parent);
        this.param = param;
        // Inflated with attachToRoot false, so the row is not added to parent here; whoever
        // receives getView places it.
        this.paramView = LayoutInflater.from(getContext()).inflate(R.layout.cards_params_item_double, parent, false);
    }

    protected void buildSpecific() {
        final TextView value = (TextView) paramView.findViewById(R.id.paramValue);
        // TYPE_NULL and no focus keep the row from being typed into; edits go through the
        // dialog only.
        value.setInputType(InputType.TYPE_NULL);
        value.setFocusable(false);
        value.setTextColor(Color.BLACK);
        // For app-priority keys the row shows the parameter's string form, otherwise the raw
        // double; for example, 2.5 shows as "2.5".
        if (param.getKey().isAppPriority()) {
            value.setText(param.getStringValue());
        } else {
            value.setText("" + String.valueOf(param.getValue()));
        }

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
                            // Double.parseDouble trims surrounding spaces and accepts exponents,
                            // so " 1e3 " becomes 1000.0 and shows as "1000.0".
                            double newValue = Double.parseDouble(input.getText().toString());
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
