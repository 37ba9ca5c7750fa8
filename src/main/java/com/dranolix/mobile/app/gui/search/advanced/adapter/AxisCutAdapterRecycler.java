/*
 * Backs a RecyclerView that shows a list of strings, one per single-field card, and reports the
 * tapped row's string to the listener given at construction. The adapter keeps a reference to the
 * list it is handed, not a copy. clearData therefore empties the caller's list, and filterList
 * swaps in another list and redraws all rows. getItem and onClick index whichever list is current.
 */
package com.dranolix.mobile.app.gui.search.advanced.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;

import java.util.ArrayList;
import java.util.List;

public class AxisCutAdapterRecycler extends RecyclerView.Adapter<AxisCutAdapterRecycler.AxisCutViewHolder> {

    private List<String> axisCutListFiltered;
    private ListItemClickListener mOnClickListener;

    public AxisCutAdapterRecycler(List<String> axisCutList, ListItemClickListener listener){
        this.mOnClickListener = listener;
        axisCutListFiltered = axisCutList;
    }

    @Override
    public AxisCutAdapterRecycler.AxisCutViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cards_advanced_1_field, viewGroup, false);
        return new AxisCutViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AxisCutAdapterRecycler.AxisCutViewHolder holder, int i) {
        // Writes the string at this position into the card's firstItem text view.
        holder.axisCutView.setText(axisCutListFiltered.get(i));
    }

    @Override
    public int getItemCount() {
        return axisCutListFiltered.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void clearData() {
        axisCutListFiltered.clear();
        notifyDataSetChanged();
    }

    public String getItem(int position){
        return axisCutListFiltered.get(position);
    }

    public class AxisCutViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView axisCutView;

        public AxisCutViewHolder (View view){
            super(view);
            // Looks up the view once per holder so binding does not repeat the search when the
            // holder is recycled.
            axisCutView = (TextView)view.findViewById(R.id.firstItem);
            view.setOnClickListener(this);
        }

        public void onClick(View v) {
            // Returns NO_POSITION while the row is being removed or its layout is pending; the tap
            // is then dropped so the list is never read at -1.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Redraws every row before the listener runs, but the list itself is not changed here.
            notifyDataSetChanged();
            mOnClickListener.onAxisCutSelected(axisCutListFiltered.get(position));
        }
    }

    /**
     * getItemCount reads this list's size, so the list passed here must not be null; an empty list
     * shows no rows.
     */
    public void filterList(ArrayList<String> filterdCut) {
        axisCutListFiltered = filterdCut;
        this.notifyDataSetChanged();
    }

    public interface ListItemClickListener {
        void onAxisCutSelected(String axisCut);
    }
}
