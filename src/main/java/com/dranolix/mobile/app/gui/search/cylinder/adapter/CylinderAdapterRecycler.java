/*
 * Shows cylinder results as a RecyclerView list of single text rows, each showing the result's
 * description. The adapter keeps one list reference that filterList swaps and clearData empties,
 * and each change is followed by notifyDataSetChanged so every row rebinds. A tap is turned into
 * the row's adapter position and handed to the ListItemClickListener given at construction.
 */
package com.dranolix.mobile.app.gui.search.cylinder.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;
import com.dranolix.remote.search.cylinder.domain.CylinderResultSDO;

import java.util.ArrayList;
import java.util.List;

public class CylinderAdapterRecycler extends RecyclerView.Adapter<CylinderAdapterRecycler.CylinderViewHolder> {
    private ListItemClickListener mOnClickListener;
    /**
     * Holds the list passed in, not a copy, so clearData also empties the caller's list until
     * filterList replaces the reference.
     */
    private List<CylinderResultSDO> cylinderListFiltered;

    public CylinderAdapterRecycler(List<CylinderResultSDO> cylinderList, ListItemClickListener listener) {
        mOnClickListener = listener;
        this.cylinderListFiltered = cylinderList;
    }


    @NonNull
    @Override
    public CylinderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.cards_cylinders, viewGroup, false);
        CylinderAdapterRecycler.CylinderViewHolder viewHolder = new CylinderAdapterRecycler.CylinderViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CylinderAdapterRecycler.CylinderViewHolder holder, final int position) {
        // Items are read without a null check, so the list must hold no null entries for binding
        // to work.
        holder.cylinderItem.setText(cylinderListFiltered.get(position).getDescription());
    }

    @Override
    public int getItemCount() {
        return cylinderListFiltered.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void clearData() {
        cylinderListFiltered.clear();
        this.notifyDataSetChanged();
    }


    public interface ListItemClickListener {
        void onListItemClick(int clickedItemIndex);
    }

    public class CylinderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView cylinderItem;

        public CylinderViewHolder(View v) {
            super(v);
            cylinderItem = (TextView) v.findViewById(R.id.cylinderItem);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives RecyclerView.NO_POSITION (-1) while the row has no current
            // position, and that value reaches the listener unchanged.
            int clickedPosition = getAdapterPosition();
            // Requests a full rebind of all rows before the position is passed on.
            notifyDataSetChanged();
            mOnClickListener.onListItemClick(clickedPosition);
        }

    }

    public CylinderResultSDO getItem(int position) {
        return cylinderListFiltered.get(position);
    }

    public void filterList(ArrayList<CylinderResultSDO> filterdCylinders) {
        // Swaps in the given list by reference; a later clearData empties this list, not the one
        // passed to the constructor.
        cylinderListFiltered = filterdCylinders;
        notifyDataSetChanged();
    }

}
