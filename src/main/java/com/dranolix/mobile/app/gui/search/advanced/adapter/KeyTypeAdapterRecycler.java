/*
 * Backs a RecyclerView of key types, showing each KeyTypeResultSDO's code and translated
 * description in a two-field card, and passes the tapped key type to the listener given at
 * construction. The list is held by reference. clearData empties it in place, while filterList
 * replaces it and redraws. The description stored on each result is treated as a message id and
 * resolved to display text at bind time.
 */
package com.dranolix.mobile.app.gui.search.advanced.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.remote.search.advanced.domain.KeyTypeResultSDO;

import java.util.ArrayList;
import java.util.List;

public class KeyTypeAdapterRecycler extends RecyclerView.Adapter<KeyTypeAdapterRecycler.KeyTypeViewHolder> {

    private List<KeyTypeResultSDO> keyTypeResultSDOListFiltered;
    private KeyTypeItemClickListener mOnClickListener;

    public KeyTypeAdapterRecycler(List<KeyTypeResultSDO> keyTypeResultSDOList, KeyTypeItemClickListener listener){
        this.mOnClickListener = listener;
        keyTypeResultSDOListFiltered = keyTypeResultSDOList;
    }

    @Override
    public KeyTypeAdapterRecycler.KeyTypeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cards_advanced_2_field, viewGroup, false);
        return new KeyTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final KeyTypeAdapterRecycler.KeyTypeViewHolder holder, int i) {
        KeyTypeResultSDO keyTypeResultSDO = keyTypeResultSDOListFiltered.get(i);
        // The description is looked up through TranslationUtil by message id, so the row shows the
        // resolved text rather than the raw id.
        holder.keyTypeDescriptionItem.setText(TranslationUtil.getStringByMessageId(keyTypeResultSDO.getDescription()));
        // The key-type code is shown as stored.
        holder.keyTypeCodeItem.setText(keyTypeResultSDO.getKeyTypeCode());
    }

    @Override
    public int getItemCount() {
        return keyTypeResultSDOListFiltered.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void clearData() {
        keyTypeResultSDOListFiltered.clear();
        notifyDataSetChanged();
    }

    public KeyTypeResultSDO getItem(int position) {
        return keyTypeResultSDOListFiltered.get(position);
    }

    public class KeyTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView keyTypeDescriptionItem;
        public TextView keyTypeCodeItem;

        public KeyTypeViewHolder (View view){
            super(view);
            // The description goes into secondItem and the code into firstItem, so the code comes
            // first in the card.
            keyTypeDescriptionItem = (TextView)view.findViewById(R.id.secondItem);
            keyTypeCodeItem = (TextView)view.findViewById(R.id.firstItem);
            view.setOnClickListener(this);
        }

        public void onClick(View v) {
            int position = getAdapterPosition();
            // Ignores taps on rows whose position is no longer valid.
            if (position == RecyclerView.NO_POSITION) return;
            // Redraws all rows before the listener receives the chosen key type.
            notifyDataSetChanged();
            mOnClickListener.onKeyTypeSelected(keyTypeResultSDOListFiltered.get(position));
        }
    }

    public void filterList(ArrayList<KeyTypeResultSDO> filterdKeyTypes) {
        // Later getItem and click positions index this new list, which must not be null.
        keyTypeResultSDOListFiltered = filterdKeyTypes;
        this.notifyDataSetChanged();
    }

    public interface KeyTypeItemClickListener {
        void onKeyTypeSelected(KeyTypeResultSDO keyType);
    }
}
