/*
 * Feeds TelephoneNumberCode entries to a spinner with two row styles. The open drop-down list
 * inflates the constructor's layout and shows each description beside its telephone prefix, while
 * the closed spinner uses spinner_row and shows only the prefix. Code lookups turn a code into a
 * list position, and positions double as item ids.
 */
package com.dranolix.mobile.app.gui.user.wizard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.user.TelephoneNumberCode;

import java.util.List;

public class TelephoneCodeAdapterRecycler extends BaseAdapter {
    public Context context;
    public int lay;
    public List<TelephoneNumberCode> locales;

    public TelephoneCodeAdapterRecycler(Context context, int lay, List<TelephoneNumberCode> locales) {
        this.context = context;
        this.lay = lay;
        this.locales = locales;
    }

    public int getCount() {

        return locales.size();
    }


    public TelephoneNumberCode getItem(int position) {
        return locales.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Runs a case-insensitive linear search by code, and the first matching position wins, so
     * duplicate codes resolve to the earliest entry.
     */
    public int getIdByCountryCode(String countryCode) {
        if (countryCode != null && !countryCode.isEmpty()) {
            for (int i = 0; i < locales.size(); i++) {
                if (locales.get(i).getCode().toLowerCase().equals(countryCode.toLowerCase())) {
                    return i;
                }
            }
        }
        // Null, empty or unknown codes all return 0, the same value as a match at the first entry.
        return 0;
    }

    public int getIdByCode(String code) {
        if (code != null && !code.isEmpty()) {
            for (int i = 0; i < locales.size(); i++) {
                if (locales.get(i).getCode().toLowerCase().equals(code.toLowerCase())) {
                    return i;
                }
            }
        }
        return 0;
    }

    private Context getContext() {
        return context;
    }

    /**
     * Overrides the drop-down row so the expanded list can show more than the closed spinner does;
     * the given layout must contain spinnerTitle and spinnerrCode views.
     */
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TelephoneNumberCode locale = getItem(position);
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(lay, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.spinnerTitle);
        TextView code = (TextView) convertView.findViewById(R.id.spinnerrCode);
        text.setText(locale.getDescription());
        code.setText(locale.getTelephonePrefix());

        return convertView;
    }

    /**
     * Renders the collapsed selection with the fixed spinner_row layout, ignoring the layout given
     * to the constructor, and shows just the prefix.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        TelephoneNumberCode locale = getItem(position);
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.spinner_row, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.spinnerrowtext);
        text.setText(locale.getTelephonePrefix());
        return convertView;
    }
}
