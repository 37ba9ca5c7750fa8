/*
 * A RecyclerView adapter over a list of axis data items, where each row inflates the bitting work
 * bar card and keeps a reference to its text view. Tapping a row stores the tapped adapter
 * position as the selection, keeps the previous selection, and asks the whole list to redraw. The
 * item count and getItem read whatever list is current, and filterList swaps that list for
 * another.
 */
package com.dranolix.mobile.app.gui.direct.workbar.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;
import com.dranolix.sdkw.SdkwKeyData;

import java.util.ArrayList;
import java.util.List;

public class BittingsAxisWorkBarAdapterRecycler extends RecyclerView.Adapter<BittingsAxisWorkBarAdapterRecycler.QuoteViewHolder> {

    /**
     * *************************************************
     * Private Members
     * **************************************************
     */
    List<SdkwKeyData.SdkwKeyDataAxis> dataAxisList;

    int axisId;

    /**
     * Adapter position of the most recently tapped row; -1 means no row has been tapped yet.
     */
    private int selectedItem = -1;
    /**
     * The selection that the latest tap replaced, starting at -1.
     */
    private int lastSelected = -1;


    /**
     * ****************************************************************************************
     * Public Members
     * *****************************************************************************************
     */

    public interface ListItemClickListener {

        void onListItemClick(SdkwKeyData.SdkwKeyDataSpace dataSpace, int space, int axisId);
    }

    /**
     * ****************************************************************************************
     * Constructor
     * *****************************************************************************************
     */
    private ListItemClickListener mOnClickListener;

    public BittingsAxisWorkBarAdapterRecycler(List<SdkwKeyData.SdkwKeyDataAxis> dataAxisList, ListItemClickListener listener) {
        this.dataAxisList = dataAxisList;
        mOnClickListener = listener;
    }

    /**
     * *************************************************
     * Public Methods
     * **************************************************
     */

    @Override
    public QuoteViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cards_bitting_work_bar, viewGroup, false);
        return new QuoteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final QuoteViewHolder holder, final int position) {

    }

    @Override
    public int getItemCount() {
        // Follows the current list reference, so the count changes as soon as filterList swaps
        // lists.
        return dataAxisList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    public void clearData() {
        notifyDataSetChanged();
    }

    public SdkwKeyData.SdkwKeyDataAxis getItem(int index) {
        return dataAxisList.get(index);
    }

    public void filterList(ArrayList<SdkwKeyData.SdkwKeyDataAxis> filteredAxisList) {
        // Keeps the passed list itself rather than a copy, so later changes the caller makes to it
        // show up here; notifyDataSetChanged then rebinds every row.
        this.dataAxisList = filteredAxisList;
        notifyDataSetChanged();
    }

    public static void setSelectedPosition(int position) {

    }

    public class QuoteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView bitting;

        public QuoteViewHolder(View v) {

            super(v);

            bitting = (TextView) v.findViewById(R.id.bitting_work_bar_text);

            v.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is no
            // longer bound to a position, and that value is then stored as the selection.
            int position = this.getAdapterPosition();
            // The old selection is copied before it is overwritten; reversing these two lines
            // would make lastSelected equal the new position.
            lastSelected = selectedItem;
            selectedItem = position;
            notifyDataSetChanged();

        }
    }
}
