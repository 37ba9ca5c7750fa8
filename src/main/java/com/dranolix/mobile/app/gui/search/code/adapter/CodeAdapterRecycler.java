/*
 * Binds a list of code-match results to cards inflated from cards_code_advanced, showing each
 * entry's series description and axis cuts from its serial number. Each card's view holder handles
 * its own clicks and passes the clicked adapter position to the ListItemClickListener given at
 * construction. That listener can then call getItem to fetch the matching entry. The adapter keeps
 * the caller's list object rather than a copy, so clearData also empties that list.
 */
package com.dranolix.mobile.app.gui.search.code.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;
import com.dranolix.remote.search.code.domain.CodeMatchAndSerialNumberSDO;

import java.util.List;

public class CodeAdapterRecycler extends RecyclerView.Adapter<CodeAdapterRecycler.CodeViewHolder> {

    /**
     * Holds the constructor's list by reference, and getItemCount, onBindViewHolder, getItem and
     * clearData all read or change that same object.
     */
    private List<CodeMatchAndSerialNumberSDO> codeListFiltered;
    private View v;
    private ListItemClickListener mOnClickListener;

    public interface ListItemClickListener {
        void onListItemClick(int clickedItemIndex);
    }

    public CodeAdapterRecycler(Context context, List<CodeMatchAndSerialNumberSDO> codeList, ListItemClickListener listener) {
        mOnClickListener = listener;
        codeListFiltered = codeList;
    }

    @Override
    public CodeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; the field v only
        // keeps the most recently inflated view.
        v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cards_code_advanced, viewGroup, false);
        return new CodeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final CodeViewHolder holder, int position) {
        // Every entry must have a non-null serial number, since both lines here dereference it
        // while binding.
        holder.serialNumberSeriesDescriptionItem.setText(codeListFiltered.get(position).getSerialNumber().getSeriesDescription());
        holder.serialNumberAxisCutItem.setText(codeListFiltered.get(position).getSerialNumber().getAxisCuts());
    }

    @Override
    public int getItemCount() {
        return codeListFiltered.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public class CodeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView serialNumberSeriesDescriptionItem;
        public TextView serialNumberAxisCutItem;
        public TextView serialNumberCardIdItem;

        public CodeViewHolder(View v) {
            super(v);
            serialNumberSeriesDescriptionItem = (TextView) v.findViewById(R.id.codeSeriesItem);
            serialNumberAxisCutItem = (TextView) v.findViewById(R.id.cutsItem);
            serialNumberCardIdItem = (TextView) v.findViewById(R.id.ksnItem);
            v.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition yields RecyclerView.NO_POSITION (-1) when the holder is not
            // bound, and that value is forwarded to the listener unchanged.
            int clickedItemIndex = getAdapterPosition();
            mOnClickListener.onListItemClick(clickedItemIndex);
        }
    }

    public void clearData() {
        // Empties the shared list and then redraws everything, because notifyDataSetChanged
        // reports no per-item changes.
        codeListFiltered.clear();
        notifyDataSetChanged();
    }
    public CodeMatchAndSerialNumberSDO getItem(int position) {
        return codeListFiltered.get(position);
    }
}
