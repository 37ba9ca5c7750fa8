/*
 * Adapts a list of MachineStatusInputBean to rows, each showing the bean's name and a status LED
 * image taken from its status.
 */
package com.dranolix.mobile.app.gui.diagnosis;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dranolix.mobile.app.R;

import java.util.List;

public class DiagnosisSpecificAdapter extends ArrayAdapter<MachineStatusInputBean> {

	private List<MachineStatusInputBean> statusList;

	/**
	 * The same list is passed to ArrayAdapter and kept here, so getView reads the very list whose
	 * size the adapter reports.
	 */
	public DiagnosisSpecificAdapter(Activity mainActivity, List<MachineStatusInputBean> statusList) {
		super(mainActivity, 0, statusList);
		this.statusList = statusList;
	}

	@NonNull
	@Override
	public View getView(int position, View convertView, @NonNull ViewGroup parent) {
		MachineStatusInputBean item = statusList.get(position);
		if(item != null) {
			// Each call inflates a new status_input_item row instead of reusing convertView.
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.status_input_item, parent, false);
			TextView name = convertView.findViewById(R.id.nameStatus);
			name.setText(item.getName());

			ImageView value = convertView.findViewById(R.id.ledButton);
			// getStatus() must be non-null, since its getImageId() supplies the drawable resource.
			value.setImageResource(item.getStatus().getImageId());
		}


    	return convertView;
	}

}
