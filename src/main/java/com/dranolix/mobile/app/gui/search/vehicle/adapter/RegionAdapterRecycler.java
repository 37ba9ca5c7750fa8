/*
 * Lists region descriptions in a RecyclerView and passes the tapped RegionSDO to a listener. The
 * displayed list is the caller's reference, replaced wholesale by filterList and emptied in place
 * by clearData. Unlike the brand and model lists, no selection is kept, so binding only sets the
 * row text.
 */
package com.dranolix.mobile.app.gui.search.vehicle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;
import com.dranolix.remote.search.vehicle.domain.RegionSDO;

import java.util.ArrayList;
import java.util.List;

public class RegionAdapterRecycler extends RecyclerView.Adapter<RegionAdapterRecycler.RegionViewHolder> {

    private List<RegionSDO> regionsListFiltered;
    private ListItemClickListener mOnClickListener;

    public interface ListItemClickListener {
        void onRegionListItemClick(RegionSDO region);
    }

    public RegionAdapterRecycler(List<RegionSDO> regionsList, ListItemClickListener listener) {
        mOnClickListener = listener;
        regionsListFiltered = regionsList;
    }

    @Override
    public @NonNull
    RegionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.cards_regions, viewGroup, false);
        RegionViewHolder cvh = new RegionViewHolder(v);
        return cvh;
    }

    @Override
    public void onBindViewHolder(@NonNull final RegionViewHolder regionViewHolder, int i) {
        // Each bind sets only the description text, as rows have no selected state.
        regionViewHolder.regionName.setText(regionsListFiltered.get(i).getDescription());
    }

    @Override
    public int getItemCount() {
        return regionsListFiltered.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void clearData() {
        // Clears the list object the adapter was given, so its owner sees it empty too.
        regionsListFiltered.clear();
        this.notifyDataSetChanged();
    }

    public RegionSDO getItem(int position) {
        return regionsListFiltered.get(position);
    }

    public void filterList(ArrayList<RegionSDO> filterdRegion) {
        // The new list is shown as is, with no copy; later changes to it appear after the next
        // notify call.
        regionsListFiltered = filterdRegion;
        this.notifyDataSetChanged();
    }

    public class RegionViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public TextView regionName;

        public RegionViewHolder(@NonNull View itemView) {
            super(itemView);

            regionName = itemView.findViewById(R.id.regionsItem);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // A row without an adapter position is ignored, so the list lookup below never gets
            // -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // All rows are refreshed before the tapped region is handed to the listener.
            notifyDataSetChanged();
            mOnClickListener.onRegionListItemClick(regionsListFiltered.get(position));
        }
    }
}
