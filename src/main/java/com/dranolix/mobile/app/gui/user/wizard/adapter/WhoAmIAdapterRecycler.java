/*
 * Lists WhoAmI options in a spinner. Each row is inflated from spinner_row and labelled with the
 * translated text of the option's property message id. getIdByCode maps a code back to its list
 * position, with position 0 as the fallback.
 */
package com.dranolix.mobile.app.gui.user.wizard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.common.connector.kct.user.profile.WhoAmI;

import java.util.List;

public class WhoAmIAdapterRecycler extends BaseAdapter {
    public Context context;
    public List<WhoAmI> whoAmIs;
    public int lay;

    public WhoAmIAdapterRecycler(Context context, int lay, List<WhoAmI> whoAmIs) {
        this.context = context;
        this.lay = lay;
        this.whoAmIs = whoAmIs;
    }

    public int getCount() {

        return whoAmIs.size();
    }

    public WhoAmI getItem(int position) {
        return whoAmIs.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    private Context getContext() {
        return context;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        WhoAmI locale = getItem(position);
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.spinner_row, parent, false);

        }
        TextView text = (TextView) convertView.findViewById(R.id.spinnerrowtext);
        // The label comes from TranslationUtil rather than the raw property, so the row shows
        // whatever string that message id resolves to.
        text.setText(TranslationUtil.getStringByMessageId(locale.getProperty()));

        return convertView;
    }

    /**
     * Compares codes case-insensitively in list order. For codes A and B the input b returns 1,
     * while null, empty or unmatched input returns 0.
     */
    public int getIdByCode(String code) {
        if (code != null && !code.isEmpty()) {
            for (int i = 0; i < whoAmIs.size(); i++) {
                if (whoAmIs.get(i).getCode().toLowerCase().equals(code.toLowerCase())) {
                    return i;
                }
            }
        }
        return 0;
    }
}
