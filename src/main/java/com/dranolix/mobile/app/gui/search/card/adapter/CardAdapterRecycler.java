package com.dranolix.mobile.app.gui.search.card.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;
import com.dranolix.remote.search.card.domain.CardResultSDO;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom Adapter for Card Search to a RecyclerView
 */
public class CardAdapterRecycler extends RecyclerView.Adapter<CardAdapterRecycler.CardViewHolder> {

    /**
     * Set once in the constructor; every row's click is forwarded to this listener.
     */
    private ListItemClickListener mOnClickListener;

    private List<CardResultSDO> cardListFiltered;

    /**
     * Holds only the most recently inflated row view, overwritten by each onCreateViewHolder call.
     */
    private View v;

    /**
     * Definition of ListItemClickListener (interface)
     */
    public interface ListItemClickListener {
        void onListItemClick(int position);
    }

    /**
     * Inner class to the adapter
     * holds the display logic
     */
    public class CardViewHolder extends RecyclerView.ViewHolder //
            implements View.OnClickListener {

        public TextView cardNameItem;
        public TextView cardManufacturerItem;
        public TextView cardKeyTypeCodeItem;
        public TextView cardAxisCutItem;

        /**
         * Constructor
         *
         * @param v
         */
        public CardViewHolder(View v) {
            super(v);

            // Each item is just defined as a TextView
            cardNameItem = v.findViewById(R.id.cardNameItem);
            cardManufacturerItem = v.findViewById(R.id.cardManufacturerItem);
            cardKeyTypeCodeItem = v.findViewById(R.id.cardKeyTypeCodeItem);
            cardAxisCutItem = v.findViewById(R.id.cardAxisCutItem);

            // The whole row is the click target, not the individual text fields.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // This can be RecyclerView.NO_POSITION (-1) while a layout update is pending, and it
            // is passed to the listener unchanged.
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
    public CardAdapterRecycler(List<CardResultSDO> cardList, ListItemClickListener listener) {
        // We get a reference to the OnClickListener
        mOnClickListener = listener;
        // The list is kept by reference, not copied, so clearData() empties the caller's list too.
        cardListFiltered = cardList;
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
    public CardViewHolder onCreateViewHolder(ViewGroup viewGroup,//
                                             int viewType) {
        v = LayoutInflater.from(viewGroup.getContext()) //
                .inflate(R.layout.cards_card, viewGroup, false);

        // Create the ViewHolder, using the inflated view
        CardViewHolder viewHolder = new CardViewHolder(v);
        return viewHolder;
    }

    /**
     * Shows or hides the attached item depending on its publish state
     *
     * @param holder
     */
    @Override
    public void onViewAttachedToWindow(CardViewHolder holder) {
        // Visibility is worked out on every attach rather than in onBindViewHolder, so a recycled
        // row gets its state recomputed when it is shown again.
        super.onViewAttachedToWindow(holder);
        CardResultSDO s = cardListFiltered.get(holder.getAbsoluteAdapterPosition());
        if (s != null) {
            switch (s.getPublishState()) {
                case Private:
                case NotVisible:
                    // Hidden rows stay in the adapter and still count in getItemCount(); they just
                    // take no space.
                    holder.itemView.setVisibility(View.GONE);
                    break;
                case Custom:
                case NotDefine:
                case Public:
                    holder.itemView.setVisibility(View.VISIBLE);
                    break;
                case ToLicense:
                    // No break: after hiding, ToLicense falls into default, which does nothing
                    // further.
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
    public void onBindViewHolder(final CardViewHolder holder,//
                                 final int position) {
        try {

            String cardAlias;
            // An alias of 0 is shown as "-" and any other value as its number, e.g. 42 shows "42".
            if (cardListFiltered.get(position).getCardInstanceAlias() != 0) {
                cardAlias = cardListFiltered.get(position).getCardInstanceAlias() + "";
            } else {
                cardAlias = "-";
            }

            holder.cardNameItem.setText(cardAlias);
            holder.cardManufacturerItem.setText(String.valueOf(cardListFiltered.get(position).getCardDescription()));
            holder.cardKeyTypeCodeItem.setText(String.valueOf(cardListFiltered.get(position).getKeyTypeCode()));
            holder.cardAxisCutItem.setText(String.valueOf(cardListFiltered.get(position).getCutsTotalNumber()));
        } catch (Exception e) {
            // Any failure while binding is only logged, and the row keeps whatever text its
            // recycled views held before.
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
        return cardListFiltered.size();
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
        // Clears whichever list is current: the constructor's list, or the last one passed to
        // filterList().
        cardListFiltered.clear();
        notifyDataSetChanged();
    }

    public CardResultSDO getItem(int position) {
        return cardListFiltered.get(position);
    }

    /**
     * Method to filter the results of the search box
     * @param filterdCards
     */
    public void filterList(ArrayList<CardResultSDO> filterdCards) {
        // The adapter now uses the given list directly, and later clearData() calls will empty
        // that list.
        cardListFiltered = filterdCards;
        notifyDataSetChanged();
    }
}
