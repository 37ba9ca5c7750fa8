/*
 * Lists key series with year range, cuts, type code, series id and application, and supports text
 * filtering on the series description. seriesYearList is the full source and
 * seriesYearListFiltered is what is displayed; both start as the same list reference. The Filter
 * from getFilter and filterList replace only the displayed list. Rows are filled in
 * onBindViewHolder, and onViewAttachedToWindow then hides or shows each row according to its
 * publish state. Taps pass the displayed SeriesYearSDO to the listener.
 */
package com.dranolix.mobile.app.gui.search.vehicle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.util.DateTimeUtil;
import com.dranolix.remote.search.vehicle.domain.SeriesYearSDO;

import java.util.ArrayList;
import java.util.List;

public class SeriesYearAdapterRecycler extends RecyclerView.Adapter<SeriesYearAdapterRecycler.SeriesYearViewHolder>
        implements Filterable {

    /**
     * Full list searched by getFilter; nothing here reassigns it after construction.
     */
    private List<SeriesYearSDO> seriesYearList;
    /**
     * List actually shown and indexed by binding, clicks and getItem.
     */
    private List<SeriesYearSDO> seriesYearListFiltered;
    private ListItemClickListener mOnClickListener;
    private Context context;
    private View v;
    private CardView cv;

    public interface ListItemClickListener {
        void onListItemClick(SeriesYearSDO seriesYearSDO);
    }

    public SeriesYearAdapterRecycler(Context context, List<SeriesYearSDO> modelList, ListItemClickListener listener) {
        mOnClickListener = listener;
        seriesYearList = modelList;
        seriesYearListFiltered = modelList;
        this.context = context;
    }

    @Override
    public @NonNull
    SeriesYearViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        v = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.cards_seriesyear, viewGroup, false);
        SeriesYearViewHolder cvh = new SeriesYearViewHolder(v);
        return cvh;
    }

    /**
     * Visibility is decided each time a row is attached, not when it is bound.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull SeriesYearViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        SeriesYearSDO seriesSDO = seriesYearListFiltered.get(holder.getAbsoluteAdapterPosition());
        // Starts visible so a recycled view hidden for an earlier item is shown again; an item
        // without a publish state id stays visible.
        holder.itemView.setVisibility(View.VISIBLE);
        if(seriesSDO == null || seriesSDO.getPublishStateId() == null) return;
        // NotVisible, Private and ToLicense hide the row; NotDefine, Public and Custom show it.
        switch(seriesSDO.getPublishState()) {
            case NotVisible:
            case Private:{
                holder.itemView.setVisibility(View.GONE);
            }break;
            case NotDefine:
            case Public:
            case Custom:{
                holder.itemView.setVisibility(View.VISIBLE);
            }break;
            case ToLicense :{
                holder.itemView.setVisibility(View.GONE);
            }break;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final SeriesYearViewHolder seriesYearViewHolder, int i) {
        int yearFrom = seriesYearListFiltered.get(i).getYearFrom();
        final SeriesYearSDO seriesYearSDO = seriesYearListFiltered.get(i);
        int yearTo = seriesYearSDO.getYearTo();
        // A yearTo of 0 is treated as open-ended, so such a row shows yearFrom followed by the
        // current year.
        if (yearTo == 0) yearTo = DateTimeUtil.getCurrentYear();
        seriesYearViewHolder.years.setText( yearFrom + " - "+ yearTo);
        seriesYearViewHolder.seriesDescription.setText(seriesYearSDO.getSeriesDescription());
        // Concatenating with an empty string passes text to setText, so a number is never taken as
        // a string resource id.
        seriesYearViewHolder.cuts.setText("" + seriesYearSDO.getCuts());
        seriesYearViewHolder.type.setText( "" + seriesYearSDO.getKeyTypeCode());
        seriesYearViewHolder.seriesId.setText("" + seriesYearSDO.getSeriesId());
        seriesYearViewHolder.application.setText(seriesYearSDO.getKeyApplicationId());
    }

    @Override
    public int getItemCount() {
        return seriesYearListFiltered.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void clearData() {
        // Until the list is replaced by filtering or filterList, both fields hold the same list
        // object, so this also empties the full list used by getFilter.
        seriesYearListFiltered.clear();
        this.notifyDataSetChanged();
    }

    public SeriesYearSDO getItem(int position) {
        return seriesYearListFiltered.get(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<SeriesYearSDO> resultList;
                if (charString.isEmpty()) {
                    // The field is assigned only in publishResults, which also rebinds the rows.
                    resultList = seriesYearList;
                } else {
                    List<SeriesYearSDO> filteredList = new ArrayList<>();
                    for (SeriesYearSDO row : seriesYearList) {
                        // Case-insensitive substring match on the series description, e.g. the
                        // query "cor" keeps a row described as "Corolla".
                        if (row.getSeriesDescription().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Only the displayed list is replaced; seriesYearList stays the same, so the next
                // query starts from the full set again.
                seriesYearListFiltered = (ArrayList<SeriesYearSDO>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public void filterList(ArrayList<SeriesYearSDO> filterdYear) {
        // Replaces what is shown without touching seriesYearList, so a later getFilter query
        // searches the original full list rather than this one.
        seriesYearListFiltered = filterdYear;
        this.notifyDataSetChanged();
    }

    public class SeriesYearViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public TextView years;
        public TextView seriesDescription;
        public TextView cuts;
        public TextView type;
        public TextView seriesId;
        public TextView application;

        public SeriesYearViewHolder(@NonNull View itemView) {
            super(itemView);

            // The lookups below search inside the card view; the adapter field cv is overwritten
            // by every new holder.
            cv = itemView.findViewById(R.id.card_view);
            years = cv.findViewById(R.id.vehicleYearsItem);
            seriesDescription = cv.findViewById(R.id.vehicleSeriesDescriptionItem);
            cuts = cv.findViewById(R.id.vehicleSeriesAxisCutItem);
            type = cv.findViewById(R.id.vehicleSeriesTypeCodeItem);
            seriesId = cv.findViewById(R.id.vehicleSeriesIdItem);
            application = cv.findViewById(R.id.vehicleSeriesApplicationItem);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Ignores taps while the row has no adapter position, so only a real SeriesYearSDO
            // reaches the listener.
            if (position == RecyclerView.NO_POSITION) return;
            mOnClickListener.onListItemClick(seriesYearListFiltered.get(position));
        }
    }
}
