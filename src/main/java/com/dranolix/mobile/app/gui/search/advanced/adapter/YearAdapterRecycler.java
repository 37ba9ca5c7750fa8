/*
 * Shows a list of years, one per row in the single-field card layout, and reports the tapped year
 * to a listener. The constructor stores the caller's list, and filterList later replaces it.
 * clearData empties the current list in place, and each change triggers a full refresh. Clicks are
 * resolved in the inner view holder against the list current at that moment.
 */
package com.dranolix.mobile.app.gui.search.advanced.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;

import java.util.ArrayList;
import java.util.List;

public class YearAdapterRecycler extends RecyclerView.Adapter<YearAdapterRecycler.YearViewHolder> {

    /**
     * The caller's list is held by reference, so in-place changes are shared with the caller.
     */
    private List<Integer> yearListFiltered;
    private ListItemClickListener mOnClickListener;

    // a public interface that implement by a host activity or fragment
    public interface ListItemClickListener {
        /**
         * Passes the boxed Integer taken from the list, so a null entry would reach the host as
         * null.
         */
        void onYearSelected(Integer year);
    }

    public YearAdapterRecycler(List<Integer> yearRangeList, ListItemClickListener listener) {
        mOnClickListener = listener;
        yearListFiltered = yearRangeList;
    }

    @NonNull
    @Override
    public YearAdapterRecycler.YearViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cards_advanced_1_field, viewGroup, false);
        YearAdapterRecycler.YearViewHolder holder = new YearAdapterRecycler.YearViewHolder(v);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull YearAdapterRecycler.YearViewHolder holder, int position) {
        // String.valueOf on the Integer gives plain digits, so 2015 shows as "2015", and a null
        // entry shows as the text "null".
        holder.yearRange.setText(String.valueOf(yearListFiltered.get(position)));
    }

    @Override
    public int getItemCount() {
        return yearListFiltered.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void clearData() {
        // Empties the referenced list in place instead of replacing it, so the caller's list is
        // emptied too.
        yearListFiltered.clear();
        notifyDataSetChanged();
    }

    public Integer getItem(int position) {
        return yearListFiltered.get(position);
    }

    public class YearViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView yearRange;

        public YearViewHolder(View v) {
            super(v);
            // The shared single-field card exposes its text view under firstItem.
            yearRange = (TextView) v.findViewById(R.id.firstItem);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int clickedPosition = getAdapterPosition();
            // Skipping NO_POSITION (-1) prevents get(-1) from throwing when a tap arrives during a
            // pending refresh.
            if (clickedPosition == RecyclerView.NO_POSITION) {
                return;
            }
            notifyDataSetChanged();
            mOnClickListener.onYearSelected(yearListFiltered.get(clickedPosition));
        }
    }


    public void filterList(ArrayList<Integer> filterdYear) {
        // Replaces the reference, so later clearData calls empty this list rather than the one
        // given to the constructor.
        yearListFiltered = filterdYear;
        notifyDataSetChanged();
    }
}
