/*
 * Supplies UserState entries to an AdapterView such as a spinner. Each row is inflated from the
 * layout resource passed to the constructor and shows the entry's description in its
 * spinnerrowtext view. The two lookup methods map a code back to a list position, and getItemId
 * reuses that position as the row id.
 */
package com.dranolix.mobile.app.gui.user.wizard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.user.UserState;

import java.util.List;

public class CountryAdapterRecycler extends BaseAdapter{
    public Context context;
    public List<UserState> locales;
    public int lay;

    public CountryAdapterRecycler(Context context, int lay, List<UserState> locales) {
        this.context = context;
        this.lay = lay;
        this.locales = locales;
    }

    public int getCount() {

        return locales.size();
    }

    public UserState getItem(int position) {
        return locales.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Scans in list order and compares codes case-insensitively, so with codes IT and FR the input
     * fr gives 1.
     */
    public int getIdByCountryCode(String countryCode) {
        if(countryCode!=null && !countryCode.isEmpty()){
            for (int i = 0;i<locales.size(); i++) {
                if (locales.get(i).getCode().toLowerCase().equals(countryCode.toLowerCase())){
                    return i;
                }
            }
        }
        // Null, empty and unmatched input all fall back to position 0, which callers cannot tell
        // apart from a real match on the first entry.
        return 0;
    }

    public int getIdByCode(String code) {
        if(code!=null && !code.isEmpty()){
            for (int i = 0;i<locales.size(); i++) {
                if (locales.get(i).getCode().toLowerCase().equals(code.toLowerCase())){
                    return i;
                }
            }
        }
        return 0;
    }

    private Context getContext() {
        return context;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        UserState locale = getItem(position);
        // Inflates only when there is no recycled row to reuse; attachToRoot is false because the
        // parent view adds the row itself.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(lay, parent, false);

        }
        TextView text = (TextView) convertView.findViewById(R.id.spinnerrowtext);
        text.setText(locale.getDescription());

        return convertView;
    }
}
