/*
 * Backs a RecyclerView of key blanks, showing each KeyBlankSDO's name and manufacturer in a
 * two-field card, and passes the tapped blank to the listener given at construction. The adapter
 * stores the caller's list by reference. clearData therefore empties that list, and filterList
 * swaps in another list and redraws every row.
 */
package com.dranolix.mobile.app.gui.search.advanced.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;

import java.util.ArrayList;
import java.util.List;

public class KeyblankAdapterRecycler extends RecyclerView.Adapter<KeyblankAdapterRecycler.ModelWithBrandViewHolder> {

    private List<KeyBlankSDO> keyblankListFiltered;
    private ListItemClickListener mOnClickListener;

    public KeyblankAdapterRecycler(List<KeyBlankSDO> keyblankList, ListItemClickListener listener){
        this.mOnClickListener = listener;
        keyblankListFiltered = keyblankList;
    }

    @Override
    public KeyblankAdapterRecycler.ModelWithBrandViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cards_advanced_2_field, viewGroup, false);
        return new ModelWithBrandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final KeyblankAdapterRecycler.ModelWithBrandViewHolder holder, int i) {
        // Reads the entry at this position twice, once for the name in firstItem and once for the
        // manufacturer in secondItem.
        holder.keyblank.setText(keyblankListFiltered.get(i).getKeyBlankName());
        holder.manufacturer.setText(keyblankListFiltered.get(i).getKeyBlankManufacturer());
    }

    @Override
    public int getItemCount() {
        return keyblankListFiltered.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void clearData() {
        // Empties the shared list in place and redraws, leaving no rows.
        keyblankListFiltered.clear();
        notifyDataSetChanged();
    }

    public KeyBlankSDO getItem(int position){
        return keyblankListFiltered.get(position);
    }

    public class ModelWithBrandViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView keyblank;
        public TextView manufacturer;


        public ModelWithBrandViewHolder (View view){
            super(view);
            // The name goes into firstItem and the manufacturer into secondItem of the two-field
            // card layout.
            keyblank = (TextView)view.findViewById(R.id.firstItem);
            manufacturer = (TextView)view.findViewById(R.id.secondItem);
            view.setOnClickListener(this);
        }

        public void onClick(View v) {
            int position = getAdapterPosition();
            // A NO_POSITION result means the row is being removed, so the list is not read.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Redraws every row, then reports the key blank at the clicked position.
            notifyDataSetChanged();
            mOnClickListener.onKeyblankSelected(keyblankListFiltered.get(position));
        }
    }

    public void filterList(ArrayList<KeyBlankSDO> filterdKeyblank) {
        // Replaces the current list by reference; getItemCount reads its size, so the list must
        // not be null.
        keyblankListFiltered = filterdKeyblank;
        this.notifyDataSetChanged();
    }

    public interface ListItemClickListener {
        void onKeyblankSelected(KeyBlankSDO keyblank);
    }
}
