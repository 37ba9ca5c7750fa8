/*
 * Displays vehicle models with their brand in a two-field card and passes the tapped model object
 * to a listener. The constructor takes the caller's list and listener. filterList later replaces
 * the list reference, and clearData empties the list in place, with each followed by a full
 * refresh. The inner view holder binds two text views per row and resolves taps against whichever
 * list is current.
 */
package com.dranolix.mobile.app.gui.search.advanced.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;
import com.dranolix.remote.search.vehicle.domain.ModelWithBrandSDO;

import java.util.ArrayList;
import java.util.List;

public class ModelWithBrandAdapterRecycler extends RecyclerView.Adapter<ModelWithBrandAdapterRecycler.ModelWithBrandViewHolder> {

    /**
     * The caller's list object is kept, not copied, so in-place changes here and by the caller are
     * shared.
     */
    private List<ModelWithBrandSDO> modelWithBrandSDOListFiltered;
    /**
     * Called on each valid tap without a null check, so it must be non-null.
     */
    private ListItemClickListener mOnClickListener;

    // a public interface that implement by a host activity or fragment
    public interface ListItemClickListener {
        /**
         * Hands over the whole model object, carrying both description and brand, so the host does
         * not re-read the list.
         */
        void onModelWithBrandSelected(ModelWithBrandSDO modelWithBrand);
    }

    public ModelWithBrandAdapterRecycler(List<ModelWithBrandSDO> modelWithBrandSDOListList,
                                         ListItemClickListener listener) {
        mOnClickListener = listener;
        modelWithBrandSDOListFiltered = modelWithBrandSDOListList;
    }

    @NonNull
    @Override
    public ModelWithBrandAdapterRecycler.ModelWithBrandViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Uses a layout of its own with separate model and brand fields, unlike the single-field
        // card of the sibling adapters.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cards_model_with_brand, viewGroup, false);
        ModelWithBrandAdapterRecycler.ModelWithBrandViewHolder holder = new ModelWithBrandAdapterRecycler.ModelWithBrandViewHolder(v);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull ModelWithBrandAdapterRecycler.ModelWithBrandViewHolder holder, int position) {
        // The model's description goes in modelItem and the brand's description in brandItem, both
        // from the same position in the current list.
        holder.modelItem.setText(modelWithBrandSDOListFiltered.get(position).getDescription());
        holder.brandItem.setText(modelWithBrandSDOListFiltered.get(position).getBrandDescription());
    }

    @Override
    public int getItemCount() {
        return modelWithBrandSDOListFiltered.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void clearData() {
        // Empties the list in place, so the caller's list, or the one last passed to filterList,
        // ends up empty too.
        modelWithBrandSDOListFiltered.clear();
        notifyDataSetChanged();
    }

    public ModelWithBrandSDO getItem(int position) {
        // Indexes the filtered list; an out-of-range position throws IndexOutOfBoundsException.
        return modelWithBrandSDOListFiltered.get(position);
    }

    public class ModelWithBrandViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView modelItem;
        public TextView brandItem;

        public ModelWithBrandViewHolder(View v) {
            super(v);
            // Both ids must exist in cards_model_with_brand, since the text views are used in
            // onBindViewHolder without null checks.
            modelItem = (TextView) v.findViewById(R.id.modelItem);
            brandItem = (TextView) v.findViewById(R.id.brandItem);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int clickedPosition = getAdapterPosition();
            // NO_POSITION (-1) means the row has no valid adapter position yet, and skipping it
            // avoids get(-1) throwing.
            if (clickedPosition == RecyclerView.NO_POSITION) {
                return;
            }
            notifyDataSetChanged();
            // The item is read after the refresh call from the same current list, so it matches
            // the row tapped in the displayed data.
            mOnClickListener.onModelWithBrandSelected(modelWithBrandSDOListFiltered.get(clickedPosition));
        }
    }


    public void filterList(ArrayList<ModelWithBrandSDO> filterdModelWithBrand) {
        // Swaps the reference rather than copying, so the previous list is left unchanged and
        // later clearData targets this one.
        modelWithBrandSDOListFiltered = filterdModelWithBrand;
        notifyDataSetChanged();
    }
}
