/*
 * Backs a RecyclerView of cylinder results, showing each CylinderResultSDO's description in a
 * single-field card, and passes the tapped result to the listener given at construction. The
 * adapter keeps the list it receives by reference. clearData empties that same list, and
 * filterList points the adapter at a new list and redraws all rows, so positions always refer to
 * the current list.
 */
package com.dranolix.mobile.app.gui.search.advanced.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;
import com.dranolix.remote.search.cylinder.domain.CylinderResultSDO;

import java.util.ArrayList;
import java.util.List;

public class CylinderManufacturerAdapterRecycler extends RecyclerView.Adapter<CylinderManufacturerAdapterRecycler.CylinderManufacturerViewHolder> {

    private List<CylinderResultSDO> cylinderManufacturerListFiltered;
    private ListItemClickListener mOnClickListener;

    public CylinderManufacturerAdapterRecycler(List<CylinderResultSDO> cylinderManufacturerList, ListItemClickListener listener){
        this.mOnClickListener = listener;
        cylinderManufacturerListFiltered = cylinderManufacturerList;
    }

    @Override
    public CylinderManufacturerAdapterRecycler.CylinderManufacturerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cards_advanced_1_field, viewGroup, false);
        return new CylinderManufacturerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CylinderManufacturerAdapterRecycler.CylinderManufacturerViewHolder holder, int i) {
        // Only the description is shown; a null description leaves the text view empty.
        holder.cylinderManufacturer.setText(cylinderManufacturerListFiltered.get(i).getDescription());
    }

    @Override
    public int getItemCount() {
        return cylinderManufacturerListFiltered.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void clearData() {
        // Clears the caller's list in place rather than a private copy.
        cylinderManufacturerListFiltered.clear();
        notifyDataSetChanged();
    }

    public CylinderResultSDO getItem(int position){
        return cylinderManufacturerListFiltered.get(position);
    }

    public class CylinderManufacturerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView cylinderManufacturer;

        public CylinderManufacturerViewHolder (View view){
            super(view);
            // Shares the single-field card layout and its firstItem view with the axis-cut
            // adapter.
            cylinderManufacturer = (TextView)view.findViewById(R.id.firstItem);
            view.setOnClickListener(this);
        }

        public void onClick(View v) {
            int position = getAdapterPosition();
            // getAdapterPosition yields NO_POSITION for a row that is being removed, so that tap
            // is skipped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Redraws every row, then passes the result at the clicked position to the listener.
            notifyDataSetChanged();
            mOnClickListener.onCylinderManufacturerSelected(cylinderManufacturerListFiltered.get(position));
        }
    }

    public void filterList(ArrayList<CylinderResultSDO> filterdCylinderManufacturer) {
        // The filtered list replaces the current one by reference; an empty list shows no rows,
        // and it must not be null.
        cylinderManufacturerListFiltered = filterdCylinderManufacturer;
        this.notifyDataSetChanged();
    }

    public interface ListItemClickListener {
        void onCylinderManufacturerSelected(CylinderResultSDO cylinderManufacturer);
    }
}
