/*
 * Binds a list of serial-number search results to RecyclerView rows inflated from the
 * cards_snbycards layout, showing each result's alias, series description, key type code and axis
 * cuts. Each row's holder sends a tap to the listener given at construction as an adapter
 * position, and getItem maps that position back to its result. Row visibility is set apart from
 * binding, when a row is attached to the window, according to the result's publish state. The list
 * can be emptied in place or swapped by filterList, and both then call notifyDataSetChanged so
 * every row is redrawn.
 */
package com.dranolix.mobile.app.gui.search.card.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;

import java.util.ArrayList;
import java.util.List;

public class SnByCardAdapterRecycler extends RecyclerView.Adapter<SnByCardAdapterRecycler.SerialNumberViewHolder> {

    /**
     * Receives the adapter position of a tapped row; every holder calls this same listener.
     */
    private ListItemClickListener mOnClickListener;

    /**
     * Backing list for the item count, binding, attaching and getItem. The constructor stores the
     * caller's list object itself, so clearData also empties the caller's list.
     */
    private List<SerialNumberResultSDO> serialNumberListFiltered;
    private View v;
    private CardView cv;

    /**
     * Definition of ListItemClickListener (interface)
     */
    public interface ListItemClickListener {
        /**
         * Receives the position that getAdapterPosition reports for the row the user tapped.
         */
        void onListItemClick(int position);
    }

    /**
     * Inner class to the adapter
     * holds the display logic
     */
    public class SerialNumberViewHolder extends RecyclerView.ViewHolder //
            implements View.OnClickListener {

        /**
         * Row views are looked up once per holder, so binding does not repeat findViewById for
         * each item.
         */
        public TextView cardSerialItem;
        public TextView keyCodeSeriesItem;
        public TextView cardKeyTypeCodeItem;
        public TextView cardAxisCutItem;


        /**
         * Constructor
         *
         * @param v
         */
        public SerialNumberViewHolder(View v) {
            super(v);

            // Stores this row's card view in the adapter-wide field, so the field refers to the
            // holder created last.
            cv = (CardView) this.itemView.findViewById(R.id.card_view);
            // Each item is just defined as a TextView
            cardSerialItem = v.findViewById(R.id.snItem);
            keyCodeSeriesItem = v.findViewById(R.id.keyCodeSeries_value);
            cardKeyTypeCodeItem = v.findViewById(R.id.cardKeyTypeCodeItem);
            cardAxisCutItem = v.findViewById(R.id.cardAxisCutItem);

            // The holder handles clicks on the whole row, not on the single text views.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read when the click happens, not captured at bind time, so it
            // follows later moves of the row in the adapter.
            int position = getAdapterPosition();
            mOnClickListener.onListItemClick(position);
        }
    }

    /**
     * Constructor
     *
     * @param cardList
     * @param listener
     */
    public SnByCardAdapterRecycler(List<SerialNumberResultSDO> cardList, ListItemClickListener listener) {
        // We get a reference to the OnClickListener
        mOnClickListener = listener;
        serialNumberListFiltered = cardList;
    }

    /**
     * Inflates a View from a layout definition,
     * and passes the inflated view to the ViewHolder constructor
     *
     * @param viewGroup
     * @param viewType
     * @return
     */
    @Override
    public SerialNumberViewHolder onCreateViewHolder(ViewGroup viewGroup,//
                                                     int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself. The
        // parent is still passed so the layout's params are resolved against it.
        v = LayoutInflater.from(viewGroup.getContext()) //
                .inflate(R.layout.cards_snbycards, viewGroup, false);

        // Create the ViewHolder, using the inflated view
        SerialNumberViewHolder viewHolder = new SerialNumberViewHolder(v);
        return viewHolder;
    }

    /**
     * Shows or hides the attached item depending on its publish state
     *
     * @param holder
     */
    @Override
    public void onViewAttachedToWindow(SerialNumberViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Looks up the result by absolute adapter position, so the current list must still hold
        // that index when the row attaches.
        SerialNumberResultSDO s = serialNumberListFiltered.get(holder.getAbsoluteAdapterPosition());
        if (s != null) {
            // Private and NotVisible set GONE, so the row takes no space. Custom, NotDefine and
            // Public set VISIBLE. Any other state leaves the visibility a recycled view had from
            // its earlier item.
            switch (s.getPublishState()) {
                case Private:
                case NotVisible:
                    holder.itemView.setVisibility(View.GONE);
                    break;
                case Custom:
                case NotDefine:
                case Public:
                    holder.itemView.setVisibility(View.VISIBLE);
                    break;
                case ToLicense:
                    // ToLicense falls through into default, which only breaks, so it ends up
                    // hidden like Private.
                    holder.itemView.setVisibility(View.GONE);
                default:
                    break;
            }
        }
    }

    /**
     * Render the actual data into the viewholder
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(final SerialNumberViewHolder holder,//
                                 final int position) {
        // Any exception while reading the result or setting text is printed and swallowed, and the
        // row keeps the text it had before.
        try {

            String cardAlias;
            // An alias of 0 is shown as "-". For example, alias 0 shows "-" and alias 42 shows
            // "42".
            if (serialNumberListFiltered.get(position).getSerialNumberAlias() != 0) {
                cardAlias = serialNumberListFiltered.get(position).getSerialNumberAlias() + "";
            } else {
                cardAlias = "-";
            }

            holder.cardSerialItem.setText(cardAlias);

            // Joining with "" turns each value into text, so a null description appears as the
            // word "null".
            holder.keyCodeSeriesItem.setText(serialNumberListFiltered.get(position).getSeriesDescription() + "");
            holder.cardKeyTypeCodeItem.setText(serialNumberListFiltered.get(position).getKeyTypeCode() + "");
            holder.cardAxisCutItem.setText(serialNumberListFiltered.get(position).getAxisCuts() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the number of items
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // The count follows the current list, which is either the constructor's list or the last
        // one passed to filterList.
        return serialNumberListFiltered.size();
    }

    /**
     * Override of the onAttachedToRecyclerView
     *
     * @param recyclerView
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Clear all data internal data
     */
    public void clearData() {
        // Empties the current list object in place. After a filterList call, that object is the
        // filtered list and not the original one.
        serialNumberListFiltered.clear();
        notifyDataSetChanged();
    }

    /**
     * Maps a position from onListItemClick back to its result. A position outside the list throws
     * IndexOutOfBoundsException.
     */
    public SerialNumberResultSDO getItem(int position) {
        return serialNumberListFiltered.get(position);
    }

    /**
     * Replaces the backing list with the given object, without copying it, and redraws every row.
     */
    public void filterList(ArrayList<SerialNumberResultSDO> filterdCards) {
        serialNumberListFiltered = filterdCards;
        notifyDataSetChanged();
    }
}
