/*
 * Shows serial number results as cards with alias, series description, key type code, axis cuts
 * and card alias. Each row's visibility is set from its publish state when the card is attached,
 * after binding. Card clicks forward the adapter position to the ListItemClickListener. The list
 * is held by reference: clearData empties the caller's list, and filterList swaps in another one.
 */
package com.dranolix.mobile.app.gui.search.keyblank.adapter;

import android.content.Context;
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

public class KeyBlankSerialNumberAdapterRecycler extends RecyclerView.Adapter<KeyBlankSerialNumberAdapterRecycler.SerialNumberViewHolder> {

    private ListItemClickListener mOnClickListener;
    private List<SerialNumberResultSDO> serialNumberListFiltered;
    /**
     * Holds only the most recently inflated card; each onCreateViewHolder call overwrites it.
     */
    private View v;

    public KeyBlankSerialNumberAdapterRecycler(List<SerialNumberResultSDO> in_serialNumbers, ListItemClickListener in_listener) {

        mOnClickListener = in_listener;
        // assign the list passed in the constructor to the filtered list which is used to fill the adapter

        serialNumberListFiltered = in_serialNumbers;

    }

    public interface ListItemClickListener {

        void onListItemClick(int clickedItemIndex);

    }


    @Override
    public SerialNumberViewHolder onCreateViewHolder(ViewGroup parent,
                                       int viewType) {

        Context context = parent.getContext();

        LayoutInflater inflater = LayoutInflater.from(context);

        v = inflater.inflate(R.layout.cards_keyblank_serial_number, parent, false);

        SerialNumberViewHolder serialNumberViewHolder = new SerialNumberViewHolder(v);

        return serialNumberViewHolder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull SerialNumberViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Rows stay in the count even when hidden; only their view is collapsed.
        SerialNumberResultSDO sn = serialNumberListFiltered.get(holder.getAbsoluteAdapterPosition());
        if(sn != null){
            // NotDefine, Public and Custom show the card, while ToLicense, Private and NotVisible
            // collapse it with GONE. Any other state leaves the visibility the view last had,
            // which may be a previous row's setting once views are recycled.
            switch (sn.getPublishState()){
                case NotDefine:
                case Public:
                case Custom:
                    holder.itemView.setVisibility(View.VISIBLE);
                    break;
                case ToLicense:
                case Private:
                case NotVisible:
                    holder.itemView.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBindViewHolder(final SerialNumberViewHolder holder, final int position) {

        // Assign the each field of SerialNumber to each line and adds it to the holder
        final SerialNumberResultSDO sn = serialNumberListFiltered.get(position);

        // An alias of 0 is shown as "-", and any other value as its decimal text; for example, 42
        // becomes "42".
        holder.serialNumberSnItem.setText((sn.getSerialNumberAlias() == 0) ? "-" : serialNumberListFiltered.get(position).getSerialNumberAlias() + "");
        holder.serialNumberSeriesDescriptionItem.setText(String.valueOf(sn.getSeriesDescription()));
        holder.serialNumberKeyTypeCodeItem.setText(String.valueOf(sn.getKeyTypeCode()));
        holder.serialNumberAxisCutItem.setText(String.valueOf(sn.getAxisCuts()));
        Integer cardInstanceAlias = sn.getCardInstanceAlias();
        // A null card alias is shown as "-" rather than the text "null".
        String cardInstanceAliasText = (cardInstanceAlias != null)? cardInstanceAlias + "": "-";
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

    /**
     * Clears the shared list in place, so the caller's list is emptied too.
     */
    public void clearData() {
        serialNumberListFiltered.clear();
        notifyDataSetChanged();
    }

    public SerialNumberResultSDO getItem(int position) {
        return serialNumberListFiltered.get(position);
    }

    /**
     * Swaps in the given list without copying it and rebinds every row.
     */
    public void filterList(ArrayList<SerialNumberResultSDO> filterdSeries) {

        serialNumberListFiltered = filterdSeries;

        // Notify the adapter about data set changes
        notifyDataSetChanged();
    }

    // View holder used to store corresponding view in each row of the recycler view
    public class SerialNumberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView serialNumberSnItem;
        public TextView serialNumberSeriesDescriptionItem;
        public TextView serialNumberKeyTypeCodeItem;
        public TextView serialNumberAxisCutItem;
        public TextView serialNumberCardIdItem;

        public SerialNumberViewHolder(View v) {

            super(v); // Constructor inherited from ViewHolder

            serialNumberSnItem = (TextView) v.findViewById(R.id.serialNumberSnItem);
            serialNumberSeriesDescriptionItem = (TextView) v.findViewById(R.id.serialNumberSeriesDescriptionItem);
            serialNumberKeyTypeCodeItem = (TextView) v.findViewById(R.id.serialNumberKeyTypeCodeItem);
            serialNumberAxisCutItem = (TextView) v.findViewById(R.id.serialNumberAxisCutItem);
            serialNumberCardIdItem = (TextView) v.findViewById(R.id.serialNumberCardIdItem);

            v.setOnClickListener(this);

        }


        @Override
        public void onClick(View view) {

            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) during a layout change, and
            // that value is passed through as is.
            int clickedPosition = getAdapterPosition();
            mOnClickListener.onListItemClick(clickedPosition);  // Passes the clicked position to the listener
        }
    }

}
