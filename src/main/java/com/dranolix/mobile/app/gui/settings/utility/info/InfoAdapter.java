/*
 * Turns a list of InfoItem entries into list rows, each showing a translated name, the raw value
 * and an icon, with a fixed height taken from ImageUtil. Tapping a row opens an INFO message
 * dialog that repeats the name and value. The list given to the constructor backs both the
 * ArrayAdapter count and the lookups in getView, so both use the same positions.
 */
package com.dranolix.mobile.app.gui.settings.utility.info;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.util.ImageUtil;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.app.utility.info.InfoItem;

import java.util.List;

public class InfoAdapter extends ArrayAdapter<InfoItem> {
    /**
     * Same list object passed to super, so the position handed to getView matches an index into
     * this list.
     */
    private List<InfoItem> infos;


    public InfoAdapter(Activity mainActivity, List<InfoItem> infos) {
        super(mainActivity, 0, infos);
        this.infos = infos;
    }


    public View getView(int position, View convertView, ViewGroup parent) {

        final InfoItem info = infos.get(position);

        // A null entry skips all binding, and getView returns convertView exactly as it was passed
        // in.
        if (info != null) {
            //opening XML
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.info_item, parent, false);

            TextView nameInfo = (TextView) convertView.findViewById(R.id.nameInfo);

            // The name is a message id resolved through TranslationUtil, while the value is shown
            // untranslated.
            final String textName = TranslationUtil.getStringByMessageId(info.getName());
            nameInfo.setText(textName);

            TextView nameValue = convertView.findViewById(R.id.valueInfo);
            nameValue.setText(info.getValue());

            ImageView infoImage = convertView.findViewById(R.id.infoImage);
            infoImage.setImageResource(info.getImageId());


            int modifyAndCutButtonHeight = ImageUtil.getModifyAndCutButtonHeight(getContext());
            convertView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, modifyAndCutButtonHeight));

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog title is the translated name and its body joins name and value,
                    // so name "Size" with value "12" gives "Size: 12".
                    CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, getContext(), textName, textName + ": " + info.getValue());
                }
            });

        }

        return convertView;
    }

    public List<InfoItem> getParameters() {
        return infos;
    }
}
