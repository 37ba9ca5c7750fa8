/*
 * Shows key blank manufacturers as a tappable list, one name per row in the single-field card
 * layout, and hands the tapped manufacturer object to a listener. The constructor stores the
 * caller's list and listener. filterList swaps in another list and clearData empties the current
 * one, and each is followed by a full refresh so RecyclerView re-reads getItemCount and rebinds
 * every row. The view holder's click handler reads from whichever list is current when the tap
 * happens.
 */
package com.dranolix.mobile.app.gui.search.advanced.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;
import com.dranolix.remote.search.advanced.domain.KeyBlankManufacturerDataResultSDO;

import java.util.ArrayList;
import java.util.List;

public class KeyblankManufacturerAdapterRecycler extends RecyclerView.Adapter<KeyblankManufacturerAdapterRecycler.ModelWithBrandViewHolder> {

    /**
     * The list being displayed is the caller's own list object, not a copy, so clearing it here
     * also empties it for the caller.
     */
    private List<KeyBlankManufacturerDataResultSDO> keyblankManufacturerListFiltered;
    /**
     * Invoked on every valid tap without a null check, so a non-null listener must be passed to
     * the constructor.
     */
    private ListItemClickListener mOnClickListener;

    // a public interface that implement by a host activity or fragment
    public interface ListItemClickListener {
        /**
         * Receives the object itself rather than an index, so the host never has to map a position
         * back through the filtered list.
         */
        void onKeyBlankManufacturerSelected(KeyBlankManufacturerDataResultSDO keyBlankManufacturer);
    }

    public KeyblankManufacturerAdapterRecycler(List<KeyBlankManufacturerDataResultSDO> keyblankManufacturerList,
                                               ListItemClickListener listener) {
        mOnClickListener = listener;
        keyblankManufacturerListFiltered = keyblankManufacturerList;
    }

    @NonNull
    @Override
    public KeyblankManufacturerAdapterRecycler.ModelWithBrandViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself, but the parent is
        // still passed so the card's layout params are honoured.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cards_advanced_1_field, viewGroup, false);
        KeyblankManufacturerAdapterRecycler.ModelWithBrandViewHolder holder = new KeyblankManufacturerAdapterRecycler.ModelWithBrandViewHolder(v);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull KeyblankManufacturerAdapterRecycler.ModelWithBrandViewHolder holder, int position) {
        // Only the name is shown; the rest of the object reaches the host through the click
        // callback.
        holder.keyblankManufacturer.setText(keyblankManufacturerListFiltered.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return keyblankManufacturerListFiltered.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void clearData() {
        // Empties the list in place, so after filterList it is the list passed there that gets
        // cleared, not the one given to the constructor.
        keyblankManufacturerListFiltered.clear();
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    public KeyBlankManufacturerDataResultSDO getItem(int position) {
        return keyblankManufacturerListFiltered.get(position);
    }

    public class ModelWithBrandViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView keyblankManufacturer;

        public ModelWithBrandViewHolder(View v) {
            super(v);
            // The shared single-field card exposes its one text view under firstItem.
            keyblankManufacturer = (TextView) v.findViewById(R.id.firstItem);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int clickedPosition = getAdapterPosition();
            // NO_POSITION (-1) is returned while the row is being removed or the data awaits a new
            // layout, and returning early avoids calling get(-1).
            if (clickedPosition == RecyclerView.NO_POSITION) return;
            notifyDataSetChanged();
            mOnClickListener.onKeyBlankManufacturerSelected(keyblankManufacturerListFiltered.get(clickedPosition));
        }
    }


    public void filterList(ArrayList<KeyBlankManufacturerDataResultSDO> filterdKeyblankManufacturer) {
        // Replaces the reference rather than copying into the old list, so the previous list stays
        // intact and later clearData calls act on this one.
        keyblankManufacturerListFiltered = filterdKeyblankManufacturer;
        notifyDataSetChanged();
    }
}
