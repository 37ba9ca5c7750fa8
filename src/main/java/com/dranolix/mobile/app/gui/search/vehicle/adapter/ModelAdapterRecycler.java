/*
 * Lists vehicle models and highlights the one tapped last, like the brand list but keeping the
 * highlight across filtering. lastSelected holds the highlighted index. onClick updates it and
 * passes the model to the listener. filterList finds the same model in the new list by indexOf so
 * the highlight follows the item rather than the old position.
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
import com.dranolix.remote.search.vehicle.domain.ModelSDO;

import java.util.ArrayList;
import java.util.List;

public class ModelAdapterRecycler extends RecyclerView.Adapter<ModelAdapterRecycler.ModelViewHolder> {

    private List<ModelSDO> modelListFiltered;
    private ListItemClickListener mOnClickListener;
    /**
     * Index of the highlighted model in modelListFiltered, or -1 for none.
     */
    private int lastSelected = -1;

    public interface ListItemClickListener {
        void onListItemClick(ModelSDO modelSDO);
    }

    public ModelAdapterRecycler(List<ModelSDO> modelList, ListItemClickListener listener) {
        mOnClickListener = listener;
        modelListFiltered = modelList;
    }

    @Override
    public @NonNull
    ModelViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.cards_model, viewGroup, false);
        ModelViewHolder cvh = new ModelViewHolder(v);
        return cvh;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull final ModelViewHolder modelViewHolder, int i) {
        if (i > -1) {
            modelViewHolder.vehicleModelName.setText(modelListFiltered.get(i).getDescription());
            // Only the row at lastSelected gets the dark background and light text; the rest are
            // reset so reused views lose any old highlight.
            if (lastSelected == i) {
                modelViewHolder.cardView.setBackgroundColor(MainContext.getInstance().getResources().getColor(R.color.neutral_dark_light, null));
                modelViewHolder.vehicleModelName.setTextColor(MainContext.getInstance().getResources().getColor(R.color.neutral_light_light, null));
            } else {
                modelViewHolder.cardView.setBackgroundColor(MainContext.getInstance().getResources().getColor(android.R.color.transparent, null));
                modelViewHolder.vehicleModelName.setTextColor(MainContext.getInstance().getResources().getColor(R.color.brand_secondary, null));
            }
        }
    }

    @Override
    public int getItemCount() {
        return modelListFiltered.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void clearData() {
        // Unlike filterList, this leaves lastSelected unchanged and empties the caller's list
        // object in place.
        modelListFiltered.clear();
        this.notifyDataSetChanged();
    }

    public ModelSDO getItem(int position) {
        return modelListFiltered.get(position);
    }

    public void filterList(ArrayList<ModelSDO> filterdModel) {
        // The selected model is read before the swap, and only when lastSelected is a valid index
        // of the old list.
        ModelSDO selected = lastSelected > -1 && lastSelected < modelListFiltered.size()
                ? modelListFiltered.get(lastSelected) : null;
        modelListFiltered = filterdModel;
        // indexOf relies on ModelSDO equality; e.g. the selected model at index 4 that sits at
        // index 1 of the new list moves the highlight to row 1, and a model absent from the new
        // list gives -1.
        lastSelected = selected != null ? filterdModel.indexOf(selected) : -1;
        this.notifyDataSetChanged();
    }

    public class ModelViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public TextView vehicleModelName;
        public ConstraintLayout cardView;

        public ModelViewHolder(@NonNull View itemView) {
            super(itemView);

            vehicleModelName = itemView.findViewById(R.id.vehicleModelItem);
            cardView = itemView.findViewById(R.id.card_view);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Rebinding both the tapped row and the former selection moves the highlight; a
            // position of -1 clears lastSelected without calling the listener.
            int position = getAdapterPosition();
            notifyItemChanged(position);
            notifyItemChanged(lastSelected);
            lastSelected = position;
            if (position > -1) {
                mOnClickListener.onListItemClick(modelListFiltered.get(position));
            }
        }
    }
}
