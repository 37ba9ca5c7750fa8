package com.dranolix.mobile.app.gui.eulaprivacy;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;

public class EulaPrivacyDialog {



    /**
     * context must be an Activity-backed context for the dialog to show; the task passes the main
     * activity.
     */
    protected static void showEulaPrivacyHtml(Context context, String htmlContent) {
        // The content view is used only to give the inflated layout its params; attachToRoot is
        // false, so nothing is added to it.
        ViewGroup viewGroup = MainContext.getInstance().getActivity().findViewById(android.R.id.content);

        //then we will inflate the custom alert dialog xml that we created
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_eula, viewGroup, false);

        //Now we need an AlertDialog.Builder object
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        //setting the view of the builder to our custom view that we already inflated
        builder.setView(dialogView);


        TextView htmlCode = dialogView.findViewById(R.id.code_from_html);
        // Html.fromHtml with a flags argument needs API 24 or later.
        htmlCode.setText(Html.fromHtml(htmlContent, Html.FROM_HTML_MODE_LEGACY));




        Button buttonOk = dialogView.findViewById(R.id.ok_button);

        final AlertDialog alertDialogs = builder.create();

        //finally creating the alert dialog and displaying it
        alertDialogs.show();

        // The listener is set after show(); it only runs on a later click, so the order does not
        // matter.
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (alertDialogs != null) {
                    alertDialogs.dismiss();
                }


            }
        });
    }
}
