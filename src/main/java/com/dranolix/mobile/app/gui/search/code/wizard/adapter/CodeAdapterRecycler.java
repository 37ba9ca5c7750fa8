/*
 * Shows code search matches as cards in a RecyclerView, filling each card from the serial number
 * of a CodeMatchAndSerialNumberSDO, and reports taps by adapter position to a
 * ListItemClickListener. The adapter keeps the list it is given by plain assignment, so clearData
 * also empties the caller's list, and getItem reads from that same list.
 */
package com.dranolix.mobile.app.gui.search.code.wizard.adapter;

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

    private List<CodeMatchAndSerialNumberSDO> codeListFiltered;

    //Structure for implementing the click on the list
    final private ListItemClickListener mOnClickListener;
    public interface ListItemClickListener {
        void onListItemClick(int clickedItemIndex);
    }


    public CodeAdapterRecycler(Context context, List<CodeMatchAndSerialNumberSDO> codeList, ListItemClickListener listener) {
        mOnClickListener = listener;
        codeListFiltered = codeList;
    }

    public class CodeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView serialNumberSeriesDescriptionItem;
        public TextView serialNumberView;
        public TextView serialNumberAxisCutItem;
        public TextView serialNumberCardIdItem;

        public CodeViewHolder(View view) {
            super(view);

            serialNumberSeriesDescriptionItem = view.findViewById(R.id.serialNumberSeriesDescriptionItem);
            serialNumberView = view.findViewById(R.id.serialNumberSnItem);
            serialNumberAxisCutItem = view.findViewById(R.id.serialNumberAxisCutItem);
            serialNumberCardIdItem = view.findViewById(R.id.serialNumberCardIdItem);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is no
            // longer bound, so the listener can receive -1; the fragment's listener ignores
            // negative indexes.
            int clickedPosition = getAdapterPosition();
            mOnClickListener.onListItemClick(clickedPosition);

        }

    }
    @Override
    public CodeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view to its parent itself.
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cards_code, viewGroup, false);
        return new CodeViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final CodeViewHolder holder, int position) {
        // All four texts come from the item's serial number; the two alias values are turned into
        // text with String.valueOf.
        holder.serialNumberSeriesDescriptionItem.setText(codeListFiltered.get(position).getSerialNumber().getSeriesDescription());
        holder.serialNumberAxisCutItem.setText(codeListFiltered.get(position).getSerialNumber().getAxisCuts());
        holder.serialNumberView.setText(String.valueOf(codeListFiltered.get(position).getSerialNumber().getSerialNumberAlias()));
        holder.serialNumberCardIdItem.setText(String.valueOf(codeListFiltered.get(position).getSerialNumber().getCardInstanceAlias()));
    }

    @Override
    public int getItemCount() {
        return codeListFiltered.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void clearData(){
        // notifyDataSetChanged is needed because the list was changed in place, and the
        // RecyclerView would otherwise keep showing the removed rows.
        codeListFiltered.clear();
        notifyDataSetChanged();
    }

    public CodeMatchAndSerialNumberSDO getItem(int position){
        return codeListFiltered.get(position);
    }
}
