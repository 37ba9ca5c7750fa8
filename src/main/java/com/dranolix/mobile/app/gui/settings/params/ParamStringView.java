/*
 * Builds the settings row for a string parameter. The row shows the stored string, and a tap opens
 * a dialog prefilled with it; its OK button stores the typed text as it is. The
 * applicationUserLanguage key gets no listener, so that row cannot be edited from here.
 * ParamDefaultJaw and ParamDefaultServer call this buildSpecific first and then install their own
 * listener, which replaces the one set here.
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

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.params.KdtParamKey;
import com.dranolix.mobile.app.params.Param;
import com.dranolix.mobile.app.params.ParamString;
import com.dranolix.mobile.app.util.TranslationUtil;

public class ParamStringView extends ParamBaseView {

    public ParamString param;

    public ParamStringView(Context context, ViewGroup parent, ParamString param) {
        super(context, parent);
        this.param = param;
        this.paramView = LayoutInflater.from(getContext()).inflate(R.layout.cards_params_item_string, parent, false);
    }

    protected void buildSpecific() {

        MainContext.getInstance().getCurrentMachineContext();

        final TextView value = (TextView) paramView.findViewById(R.id.paramValue);
        value.setText(param.getStringValue());
        value.setInputType(InputType.TYPE_NULL);
        value.setFocusable(false);
        value.setTextColor(Color.BLACK);
        // For applicationUserLanguage the row stays display-only: the text is shown but no dialog
        // is attached.
        if (!param.getKey().equals(KdtParamKey.applicationUserLanguage)) {
            value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    final EditText input = new EditText(getContext());
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    input.setLayoutParams(lp);
                    builder.setTitle(TranslationUtil.getStringByMessageId(param.getKey().getKey()));
                    builder.setView(input);

                    builder.setNegativeButton(TranslationUtil.getStringByMessageId("dialog.option.cancel"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    // The box is refilled from the parameter each time the dialog opens, so it
                    // shows the last saved value rather than text typed and cancelled earlier.
                    input.setText(param.getStringValue());

                    builder.setPositiveButton(TranslationUtil.getStringByMessageId("dialog.option.ok"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // Any text is accepted, including an empty string; nothing is
                                // parsed, so no input is rejected.
                                String newValue = input.getText().toString();
                                param.setValue(newValue);
                                value.setText(newValue);
                            } catch (NumberFormatException nfe) {
                                nfe.printStackTrace();
                            }
                        }
                    });

                    builder.show();
                }
            });
        }
    }

    @Override
    public Param getParam() {
        return param;
    }
}
