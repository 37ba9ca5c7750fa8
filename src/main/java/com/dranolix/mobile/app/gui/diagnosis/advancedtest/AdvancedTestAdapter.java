/*
 * Adapts InfoItem entries to fixed-height rows that show a translated name, the raw value and an
 * icon, and hands the backing list back through getParameters.
 */
package com.dranolix.mobile.app.gui.diagnosis.advancedtest;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.util.ImageUtil;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.app.utility.info.InfoItem;

import java.util.List;

public class AdvancedTestAdapter extends ArrayAdapter<InfoItem> {

	private List<InfoItem> infos;

	public AdvancedTestAdapter(Activity mainActivity, List<InfoItem> infos) {
		super(mainActivity, 0, infos);
		this.infos = infos;
	}

	@NonNull
	@Override
	public View getView(int position, View convertView, @NonNull ViewGroup parent) {
		InfoItem item = infos.get(position);
		if(item != null) {
			// Each call inflates a fresh info_item row; convertView is not reused.
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.info_item, parent, false);
			TextView name = convertView.findViewById(R.id.nameInfo);
			// Only the name is treated as a message id and translated; the value is shown as
			// given.
			name.setText(TranslationUtil.getStringByMessageId(item.getName()));

			TextView value = convertView.findViewById(R.id.valueInfo);
			value.setText(item.getValue());

			ImageView icon = convertView.findViewById(R.id.infoImage);
			icon.setImageResource(item.getImageId());

			// Every row takes the button height that ImageUtil computes for the context, at full
			// parent width, replacing the height set in the layout.
			final int buttonMeasure = ImageUtil.getModifyAndCutButtonHeight(getContext());
			convertView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, buttonMeasure));
		}


    	return convertView;
	}
	
	public List<InfoItem> getParameters() {
		// Returns the adapter's own list, so changes made to it appear in the rows after a
		// data-change notification.
		return this.infos;
	}
	
}
