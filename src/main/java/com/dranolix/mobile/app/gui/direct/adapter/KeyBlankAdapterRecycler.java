/*
 * Shows key blank manufacturer records as cards in a RecyclerView and turns a tap on a card into a
 * position reported to a ListItemClickListener. The adapter keeps the caller's list, inflates one
 * cards_key_blank view per holder and fills that holder's three text views from the record at the
 * bound position. Clicks pass from each holder's onClick to the listener given at construction.
 * Callers can then map the index back to a record with getItem.
 */
package com.dranolix.mobile.app.gui.direct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;
import com.dranolix.remote.search.keyblankmanufacturer.domain.KeyBlankManufacturerSDO;

import java.util.List;

public class KeyBlankAdapterRecycler extends RecyclerView.Adapter<KeyBlankAdapterRecycler.KeyBlankViewHolder> {

    /**
     * Shared by all holders, and each holder constructor overwrites it with its own card. It
     * therefore points only at the most recently created card, and binding uses the holder's own
     * TextView fields instead.
     */
    private CardView cv;
    private ListItemClickListener mOnClickListener;
    /**
     * The list object the caller passed in, not a copy, so clearData also empties the caller's
     * list.
     */
    private List<KeyBlankManufacturerSDO> keyBlankManufacturerList;
    private Context context;

    public KeyBlankAdapterRecycler(Context context, List<KeyBlankManufacturerSDO> keyBlankManufacturerList, ListItemClickListener onClickListener) {
        mOnClickListener = onClickListener;
        this.keyBlankManufacturerList = keyBlankManufacturerList;
        this.context = context;
    }



    @Override
    public KeyBlankAdapterRecycler.KeyBlankViewHolder onCreateViewHolder(ViewGroup parent,
                                                                         int viewType) {
        // create a new view
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.cards_key_blank, parent, false);
        return new KeyBlankAdapterRecycler.KeyBlankViewHolder(view);
    }



    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final KeyBlankAdapterRecycler.KeyBlankViewHolder holder, int position) {
        // The layout manager supplies a position in 0..getItemCount()-1, which is the list size at
        // layout time.
        KeyBlankManufacturerSDO keyBlankManufacturerSDO = keyBlankManufacturerList.get(position);
        holder.keyBlankManufacturer.setText(keyBlankManufacturerSDO.getName());
        holder.keyBlankName.setText(keyBlankManufacturerSDO.getKeyBlankName());
        holder.keyApplication.setText(keyBlankManufacturerSDO.getKeyApplicationId());
    }


    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return keyBlankManufacturerList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {


        super.onAttachedToRecyclerView(recyclerView);
    }

    public class KeyBlankViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView keyBlankManufacturer;
        public TextView keyBlankName;
        public TextView keyApplication;



        public KeyBlankViewHolder(View v) {
            super(v);
            cv = (CardView) itemView.findViewById(R.id.card_view);
            keyBlankManufacturer = (TextView) cv.findViewById(R.id.keyBlankManufacturerItem);
            keyBlankName = (TextView) cv.findViewById(R.id.keyBlankItem);
            keyApplication = (TextView) cv.findViewById(R.id.application_value);

            v.setOnClickListener(this);

        }


        @Override
        public void onClick(View view) {
            // The value can be RecyclerView.NO_POSITION (-1) when the item was removed or the data
            // changed before the next layout, for example right after clearData. The listener
            // receives that value unchanged.
            int clickedPosition = getAdapterPosition();
            mOnClickListener.onListItemClick(clickedPosition);
        }


    }
    /**
     * Empties the list in place and makes the RecyclerView rebind everything, so getItemCount
     * drops to 0 and the next layout shows no cards.
     */
    public void clearData() {
        keyBlankManufacturerList.clear();
        notifyDataSetChanged();
    }

    /**
     * The index must be in 0..size-1, otherwise List.get throws IndexOutOfBoundsException. That
     * includes the -1 a click can report.
     */
    public KeyBlankManufacturerSDO getItem(int position) {
        return keyBlankManufacturerList.get(position);
    }




    /**
     * The interface that receives onClick messages.
     */
    public interface ListItemClickListener {
        void onListItemClick(int clickedItemIndex);
    }
}
