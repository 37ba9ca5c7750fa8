/*
 * Shows serial number search results as card rows in a RecyclerView and reports row taps to a
 * listener, by position. The constructor keeps the caller's list object itself. clearData empties
 * that same list, and filterList swaps in another list; both then call notifyDataSetChanged so the
 * rows are rebuilt. onBindViewHolder fills a row's text fields. onViewAttachedToWindow shows or
 * hides the row by the item's publish state. getItem lets the caller turn a reported position back
 * into its result.
 */
package com.dranolix.mobile.app.gui.search.serial.adapter;

import android.graphics.Typeface;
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

public class SerialNumberAdapterRecycler extends RecyclerView.Adapter<SerialNumberAdapterRecycler.SerialNumberViewHolder> {

    /**
     * Holds the row view inflated most recently by onCreateViewHolder; each call overwrites it.
     */
    private View v;

    /**
     * Callback that receives the adapter position of a tapped row.
     */
    public interface ListItemClickListener {

        void onListItemClick(int clickedItemIndex);
    }

    /**
     * Keeps the five text views of one card row and passes taps on the whole row to the adapter's
     * listener.
     */
    public class SerialNumberViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        public TextView serialNumberSnItem;
        public TextView serialNumberSeriesDescriptionItem;
        public TextView serialNumberKeyTypeCodeItem;
        public TextView serialNumberAxisCutItem;
        public TextView serialNumberCardIdItem;

        public SerialNumberViewHolder(View v) {
            super(v);
            serialNumberSnItem = v.findViewById(R.id.serialNumberSnItem);
            serialNumberSeriesDescriptionItem = v.findViewById(R.id.serialNumberSeriesDescriptionItem);
            serialNumberKeyTypeCodeItem = v.findViewById(R.id.serialNumberKeyTypeCodeItem);
            serialNumberAxisCutItem = v.findViewById(R.id.serialNumberAxisCutItem);
            serialNumberCardIdItem = v.findViewById(R.id.serialNumberCardIdItem);

            // Gives every field the default typeface in normal style, whatever the row layout
            // sets.
            serialNumberSnItem.setTypeface(null, Typeface.NORMAL);
            serialNumberSeriesDescriptionItem.setTypeface(null, Typeface.NORMAL);
            serialNumberKeyTypeCodeItem.setTypeface(null, Typeface.NORMAL);
            serialNumberAxisCutItem.setTypeface(null, Typeface.NORMAL);
            serialNumberCardIdItem.setTypeface(null, Typeface.NORMAL);

            // The listener sits on the whole item view, so a tap anywhere on the card reaches
            // onClick.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the item left the
            // adapter before layout; the value is passed to the listener unchanged.
            int clickedPosition = this.getAdapterPosition();
            mOnClickListener.onListItemClick(clickedPosition);
        }
    }

    /**
     * The list now shown. It starts as the constructor's list object, not a copy, and filterList
     * replaces it.
     */
    private List<SerialNumberResultSDO> serialNumberListFiltered;

    // Define listener member variable
    private ListItemClickListener mOnClickListener;

    /**
     * The listener is stored without a check; every row tap calls it directly.
     */
    public SerialNumberAdapterRecycler(List<SerialNumberResultSDO> serialNumberList, ListItemClickListener listener) {
        mOnClickListener = listener;
        this.serialNumberListFiltered = serialNumberList;
    }

    @Override
    public SerialNumberViewHolder onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {
        // The row is inflated without being attached to the parent, because RecyclerView attaches
        // it itself.
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cards_keyblank_serial_number, parent, false);
        SerialNumberViewHolder vh = new SerialNumberViewHolder(v);
        return vh;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull SerialNumberViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The item is looked up again each time the row enters the window. A null item leaves the
        // row's visibility unchanged.
        SerialNumberResultSDO serialNumberResultSDO = serialNumberListFiltered.get(holder.getAbsoluteAdapterPosition());
        if(serialNumberResultSDO != null) {
            // Custom, NotDefine and Public items are shown. Private, NotVisible and ToLicense
            // items get GONE, so they take no layout space.
            switch (serialNumberResultSDO.getPublishState()) {
                case Custom:
                case NotDefine:
                case Public:
                    holder.itemView.setVisibility(View.VISIBLE);
                    break;
                case Private:
                case NotVisible:
                case ToLicense:
                    holder.itemView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final SerialNumberViewHolder holder, final int position) {
        // The try catches a position past the list's end, prints the exception and leaves the
        // row's previous text in place.
        SerialNumberResultSDO serialNumberResultSDO;
        try {
            serialNumberResultSDO = serialNumberListFiltered.get(position);

            // An alias of 0 shows "-"; any other value shows its decimal text, for example 1520
            // shows "1520".
            holder.serialNumberSnItem.setText(serialNumberResultSDO.getSerialNumberAlias() == 0 ? "-" : "" + serialNumberListFiltered.get(position).getSerialNumberAlias());
            // Joining with "" turns each value into text, so a null value shows as the word
            // "null".
            holder.serialNumberSeriesDescriptionItem.setText("" + serialNumberListFiltered.get(position).getSeriesDescription());
            holder.serialNumberKeyTypeCodeItem.setText("" + serialNumberListFiltered.get(position).getKeyTypeCode());
            holder.serialNumberAxisCutItem.setText("" + serialNumberListFiltered.get(position).getAxisCuts());
            Integer cardInstanceAlias = serialNumberListFiltered.get(position).getCardInstanceAlias();

            // A null card instance alias shows "-"; otherwise its number is shown.
            String cardAlias = "-";
            if(cardInstanceAlias!=null){
                cardAlias = "" + cardInstanceAlias;
            }
            holder.serialNumberCardIdItem.setText(cardAlias);
        }
        catch (IndexOutOfBoundsException ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count follows whichever list filterList installed last.
        return serialNumberListFiltered.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Empties the shared list object, so a list passed to the constructor is emptied for its owner
     * as well.
     */
    public void clearData() {
        serialNumberListFiltered.clear(); // clear list
        notifyDataSetChanged(); // let your adapter know about the changes and reload view.
    }

    /**
     * An out-of-range position throws IndexOutOfBoundsException here; unlike onBindViewHolder,
     * nothing catches it.
     */
    public SerialNumberResultSDO getItem(int position)
    {
        return serialNumberListFiltered.get(position);
    }

    /**
     * Keeps a reference to the given list instead of copying it, so later changes the caller makes
     * appear after the next notify.
     */
    public void filterList(ArrayList<SerialNumberResultSDO> filterdSeries)
    {
        serialNumberListFiltered = filterdSeries;
        notifyDataSetChanged();
    }
}
