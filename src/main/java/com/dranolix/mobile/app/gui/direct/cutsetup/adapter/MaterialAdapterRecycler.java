/*
 * Shows the available material types as a list of radio buttons and keeps one of them checked. At
 * first the checked row is whichever one holds materialActualSelected. Once a row is tapped,
 * actualSelectedPosition decides instead. A tap stores both the position and the material, reports
 * the material to the MaterialClickListener, and then rebinds every row. filterList resets the
 * position, so the stored material chooses the checked row again.
 */
package com.dranolix.mobile.app.gui.direct.cutsetup.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.data.material.MaterialType;
import com.dranolix.mobile.app.util.TranslationUtil;

import java.util.ArrayList;
import java.util.List;

public class MaterialAdapterRecycler extends RecyclerView.Adapter<MaterialAdapterRecycler.QuoteViewHolder> {

    /**
     * The constructor keeps the caller's list reference rather than a copy, so clearData empties
     * that same list object for the caller too.
     */
    private List<MaterialType> validMaterials;
   /**
    * onBindViewHolder compares this with ==, so a row matches only when it holds this very object.
    */
   private MaterialType materialActualSelected;
   /**
    * Position of the last tapped row. NO_POSITION means no row has been tapped since the list was last set,
    * so materialActualSelected decides which row is checked.
    */
   private int actualSelectedPosition = RecyclerView.NO_POSITION;
   /**
    * onClick calls this without a null check, so a tap with a null listener throws.
    */
   private MaterialClickListener materialClickListener;

    public interface MaterialClickListener{
      public void onMaterialSelected(MaterialType materialType);
    }

    public MaterialAdapterRecycler( List<MaterialType> validMaterials, MaterialClickListener materialClickListener, MaterialType material) {
        this.validMaterials = validMaterials;
        this.materialClickListener = materialClickListener;
        materialActualSelected = material;
    }

    @Override
    public QuoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cards_material, parent, false);
        return new QuoteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuoteViewHolder holder, int position, @NonNull List<Object> payloads) {

        if (!payloads.isEmpty()) {
            if (payloads.get(0) instanceof Boolean) {
                if((boolean)payloads.get(0)){
                    holder.materialBox.setChecked(true);
                }else
                    holder.materialBox.setChecked(false);
            }
        } else
            super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(final QuoteViewHolder holder,final int position) {

        // The label is looked up by the message id "material." followed by the material's string
        // form.
        holder.materialBox.setText(String.valueOf(TranslationUtil.getStringByMessageId("material."+ validMaterials.get(position))));

        // Take the list [A, B, C] with material B and no tap yet: only row 1 is checked. After a
        // tap on row 2, actualSelectedPosition is 2, so the first test fails for every row and
        // only row 2 stays checked.
        if(actualSelectedPosition==RecyclerView.NO_POSITION && materialActualSelected==validMaterials.get(position)){
            holder.materialBox.setChecked(true);
        }else if(actualSelectedPosition==position){
            holder.materialBox.setChecked(true);
        }else
            holder.materialBox.setChecked(false);
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of throwing.
        if(validMaterials!=null)
            return validMaterials.size();
        return 0;
    }

    public class QuoteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        RadioButton materialBox;

        public QuoteViewHolder(View itemView) {
            super(itemView);
            materialBox = (RadioButton) itemView.findViewById(R.id.material_title);
            materialBox.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position can be NO_POSITION while the row is being removed or a layout is
            // pending. Returning early avoids validMaterials.get(-1).
            int position=getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            actualSelectedPosition = position;
            materialActualSelected = validMaterials.get(position);
            materialClickListener.onMaterialSelected(validMaterials.get(position));
            // Every row is rebound because each radio button sits in its own row and is not in a
            // shared group. Without the rebind, the previously checked row would stay checked.
            notifyDataSetChanged();
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void clearData() {
        validMaterials.clear();
        notifyDataSetChanged();
    }

    /**
     * There is no bounds check, so a position outside the list throws IndexOutOfBoundsException.
     */
    public MaterialType getItem(int position) {
        return validMaterials.get(position);
    }

    public void filterList(ArrayList<MaterialType> filterdValidMaterials){
        // materialActualSelected keeps the last chosen material. If that material is still in the
        // new list, its row stays checked after filtering.
        validMaterials= filterdValidMaterials;
        actualSelectedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged(); // this method is help to update recycler view
    }
}
