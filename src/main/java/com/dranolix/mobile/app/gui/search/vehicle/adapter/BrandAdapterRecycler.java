/*
 * Lists brand names in a RecyclerView and highlights the one tapped last. The constructor keeps
 * the caller's list reference, not a copy. filterList swaps in another list, and both it and
 * clearData drop the highlight. A tap in BrandViewHolder refreshes the old and new rows, stores
 * the new position in lastSelected and passes the brand to the ListItemClickListener.
 * onBindViewHolder then picks colors by comparing each position with lastSelected.
 */
package com.dranolix.mobile.app.gui.search.vehicle.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.remote.search.vehicle.domain.BrandSDO;

import java.util.ArrayList;
import java.util.List;

public class BrandAdapterRecycler extends RecyclerView.Adapter<BrandAdapterRecycler.BrandViewHolder> {

    private List<BrandSDO> brandListFiltered;
    private ListItemClickListener mOnClickListener;
    /**
     * Position of the highlighted row in the current list, or -1 when no row is highlighted; it is
     * an index, so it is reset whenever the list is replaced or emptied.
     */
    private int lastSelected = -1;

    public interface ListItemClickListener {
        void onBrandSelectedClick(BrandSDO brandSDO);
    }

    public BrandAdapterRecycler(List<BrandSDO> brandList, ListItemClickListener listener) {
        mOnClickListener = listener;
        brandListFiltered = brandList;
    }

    @Override
    public @NonNull
    BrandViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.cards_brands, viewGroup, false);
        BrandViewHolder cvh = new BrandViewHolder(v);
        return cvh;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull final BrandViewHolder brandViewHolder, int i) {
        if (i > -1) {
            brandViewHolder.vehicleMakeName.setText(brandListFiltered.get(i).getDescription());
            // The selected row gets a dark background with light text; every other row is reset to
            // transparent with brand text, so a recycled view never keeps an old highlight.
            if (lastSelected == i) {
                brandViewHolder.cardView.setBackgroundColor(MainContext.getInstance().getResources().getColor(R.color.neutral_dark_light, null));
                brandViewHolder.vehicleMakeName.setTextColor(MainContext.getInstance().getResources().getColor(R.color.neutral_light_light, null));
            } else {
                brandViewHolder.cardView.setBackgroundColor(MainContext.getInstance().getResources().getColor(android.R.color.transparent, null));
                brandViewHolder.vehicleMakeName.setTextColor(MainContext.getInstance().getResources().getColor(R.color.brand_secondary, null));
            }
        }
    }

    @Override
    public int getItemCount() {
        return brandListFiltered.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void clearData() {
        // Empties the list object itself, so a list passed to the constructor or to filterList is
        // cleared for its owner as well.
        brandListFiltered.clear();
        lastSelected = -1;
        this.notifyDataSetChanged();
    }

    public BrandSDO getItem(int position) {
        return brandListFiltered.get(position);
    }

    public void filterList(ArrayList<BrandSDO> filterdBrand) {
        brandListFiltered = filterdBrand;
        // The old index would point at an unrelated brand in the new list, so the highlight is
        // dropped.
        lastSelected = -1;
        this.notifyDataSetChanged();
    }

    public class BrandViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public TextView vehicleMakeName;
        public ConstraintLayout cardView;

        public BrandViewHolder(@NonNull View itemView) {
            super(itemView);

            vehicleMakeName = itemView.findViewById(R.id.vehicleMakeItem);
            cardView = itemView.findViewById(R.id.card_view);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Both the new row and the previously highlighted row are rebound, e.g. tapping row 3
            // while row 1 is selected redraws row 1 as normal and row 3 as highlighted once
            // lastSelected is 3.
            int position = getAdapterPosition();
            notifyItemChanged(position);
            notifyItemChanged(lastSelected);
            lastSelected = position;
            // getAdapterPosition returns -1 (NO_POSITION) when the row is being laid out again;
            // lastSelected then becomes -1 and the listener is not called.
            if (position > -1) {
                mOnClickListener.onBrandSelectedClick(brandListFiltered.get(position));
            }
        }
    }
}
