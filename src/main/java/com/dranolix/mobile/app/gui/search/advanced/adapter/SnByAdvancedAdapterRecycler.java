/*
 * Lists serial-number search results as five-field cards, and hides or shows each card by its
 * publish state when the card is attached to the window rather than when it is bound. Binding
 * fills serial alias, series description, key type code, axis cuts and card instance alias, and
 * turns missing aliases into "-". Taps report only the adapter position, so the host must resolve
 * it through getItem against the same current list. filterList and clearData change that list and
 * trigger a full refresh.
 */
package com.dranolix.mobile.app.gui.search.advanced.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;

import java.util.ArrayList;
import java.util.List;

public class SnByAdvancedAdapterRecycler extends RecyclerView.Adapter<SnByAdvancedAdapterRecycler.SnByCylinderViewHolder> {

    /**
     * Holds the caller's list, not a copy, so clearData's in-place clear also empties it for the
     * caller.
     */
    private List<SerialNumberResultSDO> serialNumberListFiltered;
    private ListItemClickListener mOnClickListener;
    /**
     * Overwritten by each onCreateViewHolder call, so it only ever holds the most recently
     * inflated row.
     */
    private View v;

    // a public interface that implement by a host activity or fragment
    public interface ListItemClickListener {
        /**
         * The index refers to the adapter's current filtered list, so the host should call getItem
         * with it rather than indexing its own unfiltered list.
         */
        void onListItemClick(int clickedItemIndex);
    }

    public SnByAdvancedAdapterRecycler(List<SerialNumberResultSDO> serialNumberList,
                                       ListItemClickListener listener) {
        mOnClickListener = listener;
        serialNumberListFiltered = serialNumberList;
    }

    @NonNull
    @Override
    public SnByCylinderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cards_advanced_sn, viewGroup, false);
        SnByCylinderViewHolder holder = new SnByCylinderViewHolder(v);
        return holder;
    }


    @Override
    public void onViewAttachedToWindow(@NonNull SnByCylinderViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Visibility is decided here each time the row is attached, so a recycled row reused for
        // another item gets its visibility set again for the new item's state.
        SerialNumberResultSDO serialNumberResult = serialNumberListFiltered.get(holder.getAbsoluteAdapterPosition());

        switch (serialNumberResult.getPublishState()) {
            // Private, NotVisible and ToLicense results are set to GONE, while Custom, NotDefine
            // and Public are set to VISIBLE; a hidden row still counts in getItemCount.
            case Private:
                holder.itemView.setVisibility(View.GONE);
                break;
            case Custom:
                    holder.itemView.setVisibility(View.VISIBLE);
                break;
            case NotDefine:
                holder.itemView.setVisibility(View.VISIBLE);
                break;
            case Public:
                holder.itemView.setVisibility(View.VISIBLE);
                break;
            case NotVisible:
                holder.itemView.setVisibility(View.GONE);
                break;
            case ToLicense:
                holder.itemView.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull SnByCylinderViewHolder holder, int position) {
        // A serial alias of 0 is shown as "-", and any other value is turned into text by string
        // concatenation, so 42 shows as "42".
        holder.serialNumberSnItem.setText((serialNumberListFiltered.get(position).getSerialNumberAlias() == 0 ? "-" :  "" + serialNumberListFiltered.get(position).getSerialNumberAlias()));
        // String.valueOf turns whatever type each getter returns into display text.
        holder.serialNumberSeriesDescriptionItem.setText(String.valueOf(serialNumberListFiltered.get(position).getSeriesDescription()));
        holder.serialNumberKeyTypeCodeItem.setText(String.valueOf(serialNumberListFiltered.get(position).getKeyTypeCode()));
        holder.serialNumberAxisCutItem.setText(String.valueOf(serialNumberListFiltered.get(position).getAxisCuts()));
        Integer cardInstanceAlias = serialNumberListFiltered.get(position).getCardInstanceAlias();
        String cardInstanceAliasText;
        // Unlike the serial alias, only null maps to "-" here, so a card instance alias of 0 is
        // shown as "0".
        if(cardInstanceAlias != null){
            cardInstanceAliasText = String.valueOf(cardInstanceAlias);
        }else{
            cardInstanceAliasText = "-";
        }
        holder.serialNumberCardIdItem.setText(cardInstanceAliasText);
    }

    @Override
    public int getItemCount() {
        return serialNumberListFiltered.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void clearData() {
        // Clears the list in place, affecting the caller's list or the one last passed to
        // filterList.
        serialNumberListFiltered.clear();
        notifyDataSetChanged();
    }

    public SerialNumberResultSDO getItem(int position) {
        // This is the lookup a host uses with the index from onListItemClick, and it throws for an
        // out-of-range position.
        return serialNumberListFiltered.get(position);
    }

    public class SnByCylinderViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{

        public TextView serialNumberSnItem;
        public TextView serialNumberSeriesDescriptionItem;
        public TextView serialNumberKeyTypeCodeItem;
        public TextView serialNumberAxisCutItem;
        public TextView serialNumberCardIdItem;

        public SnByCylinderViewHolder(View v){
            super(v);
            // Every id must be present in cards_advanced_sn, since binding calls setText on these
            // views without null checks.
            serialNumberSnItem = (TextView) v.findViewById(R.id.serialNumberSnItem);
            serialNumberSeriesDescriptionItem = (TextView) v.findViewById(R.id.serialNumberSeriesDescriptionItem);
            serialNumberKeyTypeCodeItem = (TextView) v.findViewById(R.id.serialNumberKeyTypeCodeItem);
            serialNumberAxisCutItem = (TextView) v.findViewById(R.id.serialNumberAxisCutItem);
            serialNumberCardIdItem = (TextView) v.findViewById(R.id.serialNumberCardIdItem);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int clickedPosition = getAdapterPosition();
            notifyDataSetChanged();
            // Passes the raw position only; the SDO is not looked up here.
            mOnClickListener.onListItemClick(clickedPosition);
        }
    }


    public void filterList(ArrayList<SerialNumberResultSDO> filterdSeries) {
        // Assigns the new list directly, so later binds, attach-time visibility checks and
        // clearData all use it.
        serialNumberListFiltered = filterdSeries;
        notifyDataSetChanged();
    }
}
