/*
 * Lists serial-number results for a cylinder as RecyclerView cards with alias, series, key type,
 * axis cuts, card id, notes and lock system, using "-" where a value is missing. Row visibility is
 * set from the result's publish state when a row is attached to the window, not during binding.
 * Hidden results therefore still count in getItemCount and keep their positions. filterList and
 * clearData change the held list and rebind every row, and taps report the adapter position to the
 * listener.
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

public class SnByCylinderAdapterRecycler extends RecyclerView.Adapter<SnByCylinderAdapterRecycler.SnByCylinderViewHolder> {

    private ListItemClickListener mOnClickListener;
    private List<SerialNumberResultSDO> serialNumbercylinderListFiltered;
    /**
     * Holds the last view inflated by onCreateViewHolder and is overwritten on each call; the
     * holder constructor's parameter of the same name shadows it.
     */
    private View v;

    public SnByCylinderAdapterRecycler(List<SerialNumberResultSDO> serialNumberList, ListItemClickListener listener) {
        this.mOnClickListener = listener;
        this.serialNumbercylinderListFiltered = serialNumberList;
    }

    @NonNull
    @Override
    public SnByCylinderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        v = layoutInflater.inflate(R.layout.cards_cylinder_serial_number, viewGroup, false);
        SnByCylinderAdapterRecycler.SnByCylinderViewHolder viewHolder = new SnByCylinderAdapterRecycler.SnByCylinderViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull SnByCylinderViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Looks the item up by absolute adapter position, because this runs outside binding and
        // the holder keeps no reference to its item.
        SerialNumberResultSDO serialNumberResult = serialNumbercylinderListFiltered.get(holder.getAbsoluteAdapterPosition());

        if(serialNumberResult != null){
            // Private, NotVisible and ToLicense hide the row; Custom, NotDefine and Public show
            // it. Setting VISIBLE matters because a recycled holder may still be hidden from a
            // previous item. The default branch, like a null entry, leaves the visibility the
            // holder last had.
            switch (serialNumberResult.getPublishState()) {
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
                    holder.itemView.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBindViewHolder(final SnByCylinderAdapterRecycler.SnByCylinderViewHolder holder, int position) {
        // Entries are used here without a null check, so binding needs every entry non-null even
        // though onViewAttachedToWindow checks for null.
        SerialNumberResultSDO serialNumberResult = serialNumbercylinderListFiltered.get(position);

        // An alias of 0 shows "-"; any other alias, e.g. 305, shows as "305".
        holder.snByCylinderSnItem.setText(serialNumberResult.getSerialNumberAlias() == 0 ? "-" : serialNumbercylinderListFiltered.get(position).getSerialNumberAlias() + "");
        holder.snByCylinderSeriesDescriptionItem.setText(serialNumberResult.getSeriesDescription());
        holder.snByCylinderKeyTypeCodeItem.setText(serialNumberResult.getKeyTypeCode());
        holder.snByCylinderAxisCutItem.setText(serialNumberResult.getAxisCuts());
        holder.noteValue.setText(serialNumberResult.getNotes());

        Integer cardId = serialNumbercylinderListFiltered.get(position).getCardInstanceAlias();
        // A missing card alias shows "-"; an alias of 42 shows as "42".
        String cardIdString = (cardId != null) ?  cardId + "" : "-";

         // Both a null and an empty lock system fall back to "-".
         if(serialNumberResult.getLockSystem() != null &&! serialNumberResult.getLockSystem().isEmpty()) {
             holder.lockSystem.setText(serialNumberResult.getLockSystem());
        }else {
            holder.lockSystem.setText("-");

        }

        holder.snByCylinderCardIdItem.setText(cardIdString);

    }

    @Override
    public int getItemCount() {
        return serialNumbercylinderListFiltered.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void clearData() {
        serialNumbercylinderListFiltered.clear();
        this.notifyDataSetChanged();
    }

    public interface ListItemClickListener {
        void onListItemClick(int clickedItemIndex);
    }

    public class SnByCylinderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView snByCylinderSnItem;
        public TextView snByCylinderSeriesDescriptionItem;
        public TextView snByCylinderKeyTypeCodeItem;
        public TextView snByCylinderAxisCutItem;
        public TextView snByCylinderCardIdItem;
        public TextView noteValue;
        public TextView lockSystem;


        public SnByCylinderViewHolder(View v) {
            super(v);
            snByCylinderSnItem = (TextView) v.findViewById(R.id.serialNumberSnItem);
            snByCylinderSeriesDescriptionItem = (TextView) v.findViewById(R.id.serialNumberSeriesDescriptionItem);
            snByCylinderKeyTypeCodeItem = (TextView) v.findViewById(R.id.serialNumberKeyTypeCodeItem);
            snByCylinderAxisCutItem = (TextView) v.findViewById(R.id.serialNumberAxisCutItem);
            snByCylinderCardIdItem = (TextView) v.findViewById(R.id.serialNumberCardIdItem);
            noteValue = (TextView) v.findViewById(R.id.note_value);
            lockSystem = (TextView) v.findViewById(R.id.lock_system_value);

            // Same object as this; each holder handles clicks on its own row.
            v.setOnClickListener(SnByCylinderViewHolder.this);
        }

        @Override
        public void onClick(View v) {
            // RecyclerView.NO_POSITION (-1) passes through unchanged when the row has no current
            // position.
            int clickedPosition = getAdapterPosition();
            // Requests a rebind of every row before the listener runs.
            notifyDataSetChanged();
            mOnClickListener.onListItemClick(clickedPosition);
        }

    }

    public SerialNumberResultSDO getItem(int position) {
        return serialNumbercylinderListFiltered.get(position);
    }

    public void filterList(ArrayList<SerialNumberResultSDO> filterdSeries) {
        // Swaps the list by reference; the publish-state visibility in onViewAttachedToWindow
        // still applies to the new list's entries.
        serialNumbercylinderListFiltered = filterdSeries;
        notifyDataSetChanged();
    }
}
