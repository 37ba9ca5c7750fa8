/*
 * Lists serial-number results found for a cylinder as RecyclerView rows showing lock system,
 * series description, key type code and axis cuts. The held list is swapped by filterList and
 * emptied by clearData, and each is followed by a full rebind. A tap passes the row's adapter
 * position to the listener given at construction.
 */
package com.dranolix.mobile.app.gui.search.cylinder.adapter;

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

public class LockSystemByCylinderAdapterRecycler extends RecyclerView.Adapter<LockSystemByCylinderAdapterRecycler.LockSystemByCylinderViewHolder> {
    private ListItemClickListener mOnClickListener;
    /**
     * Kept by reference; clearData empties whichever list was last handed in, including the
     * caller's own.
     */
    private List<SerialNumberResultSDO> serialNumberListFiltered;

    public LockSystemByCylinderAdapterRecycler(List<SerialNumberResultSDO> serialNumberList, ListItemClickListener listener) {
        mOnClickListener = listener;
        this.serialNumberListFiltered = serialNumberList;
    }


    @NonNull
    @Override
    public LockSystemByCylinderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.cards_locksystembycylinders, viewGroup, false);
        LockSystemByCylinderAdapterRecycler.LockSystemByCylinderViewHolder viewHolder = new LockSystemByCylinderAdapterRecycler.LockSystemByCylinderViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final LockSystemByCylinderAdapterRecycler.LockSystemByCylinderViewHolder holder, int position) {
        // The lock-system cell depends on the alias, not on the lock system: an alias of 0 shows
        // "-", and any other alias, say 17, shows getLockSystem as it is.
        holder.snByCylinderLockSystemItem.setText(serialNumberListFiltered.get(position).getSerialNumberAlias() == 0 ? "-" : serialNumberListFiltered.get(position).getLockSystem());
        // Appending "" turns the value into text, so a null value shows as the word null; if a
        // getter returns an int, it also keeps setText away from its resource-id overload.
        holder.snByCylinderSeriesDescriptionItem.setText(serialNumberListFiltered.get(position).getSeriesDescription() + "");
        holder.snByCylinderKeyTypeCodeItem.setText(serialNumberListFiltered.get(position).getKeyTypeCode() + "");
        holder.snByCylinderAxisCutItem.setText(serialNumberListFiltered.get(position).getAxisCuts() + "");



    }

    @Override
    public int getItemCount() {
        // No null check here, so the list must be non-null from construction on.
        return serialNumberListFiltered.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void clearData() {
        serialNumberListFiltered.clear();
        this.notifyDataSetChanged();
    }

    public interface ListItemClickListener {
        void onListItemClick(int clickedItemIndex);
    }

    public class LockSystemByCylinderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView snByCylinderLockSystemItem;
        public TextView snByCylinderSeriesDescriptionItem;
        public TextView snByCylinderKeyTypeCodeItem;
        public TextView snByCylinderAxisCutItem;


        public LockSystemByCylinderViewHolder(View v) {
            super(v);
            snByCylinderLockSystemItem = (TextView) v.findViewById(R.id.locksystemByCylinderItem);
            snByCylinderSeriesDescriptionItem = (TextView) v.findViewById(R.id.snByCylinderSeriesDescriptionItem);
            snByCylinderKeyTypeCodeItem = (TextView) v.findViewById(R.id.snByCylinderKeyTypeCodeItem);
            snByCylinderAxisCutItem = (TextView) v.findViewById(R.id.snByCylinderAxisCutItem);

            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row has no
            // position, and it is passed on unchanged.
            int clickedPosition = getAdapterPosition();
            // Requests a rebind of all rows before the listener runs.
            notifyDataSetChanged();
            mOnClickListener.onListItemClick(clickedPosition);
        }

    }

    public SerialNumberResultSDO getItem(int position) {
        return serialNumberListFiltered.get(position);
    }

    public void filterList(ArrayList<SerialNumberResultSDO> filterdSeries) {
        // Replaces the list by reference without copying, so later edits the caller makes to it
        // show up on the next bind.
        serialNumberListFiltered = filterdSeries;
        notifyDataSetChanged();
    }

}
