/*
 * Shows cylinder brands as RecyclerView cards. A card shows a Picasso-loaded drawable when the
 * brand logo string maps to a resource; otherwise it shows the card view and name label with the
 * description. A flag fixed at construction dims every row and makes every tap report -2 instead
 * of a position. Null entries leave an empty, resized image slot. Because holders are recycled,
 * binding first restores the image layout params saved when the holder was built.
 */
package com.dranolix.mobile.app.gui.search.cylinder.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.util.ImageUtil;
import com.dranolix.remote.search.cylinder.domain.CylinderResultSDO;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CylinderLogoAdapterRecycler extends RecyclerView.Adapter<CylinderLogoAdapterRecycler.ProductViewHolder> {
    private ListItemClickListener mOnClickListener;
    private List<CylinderResultSDO> cylinderListFiltered;
    /**
     * Fixed for the adapter's life; false dims the image to alpha 120 and the label to 0.30, and
     * replaces click positions with -2.
     */
    private boolean isActive;
    private CardView cv ;

    public CylinderLogoAdapterRecycler(List<CylinderResultSDO> cylinderList, ListItemClickListener listener, boolean isActive_) {
        mOnClickListener = listener;
        this.cylinderListFiltered = cylinderList;
        isActive = isActive_;

    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.cards_brand_logo, viewGroup, false);
        ProductViewHolder viewHolder = new ProductViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, final int position) {


        CylinderResultSDO cylinder = cylinderListFiltered.get(position);

        if(cylinder != null ){
                // Sets a fresh copy of the params captured in the holder constructor, so a holder
                // last used for a null entry loses its 76dp size and margins before a real entry
                // is drawn.
                holder.imageItem.setLayoutParams(new ConstraintLayout.LayoutParams(holder.defaultImageParams));

                // ImageUtil turns the brand logo string into a drawable id; 0, never a valid
                // Android resource id, sends the row to the name-label branch below.
                int imageResource = ImageUtil.getDrawableFromString(cylinder.getBrandLogo());

                if(imageResource != 0){
                    holder.cv.setVisibility(View.GONE);
                    Picasso.get().load(imageResource).into(holder.imageItem);
                    if(!isActive){
                        // Image alpha runs from 0 to 255, so 120 draws the logo at a little under
                        // half opacity for an inactive list.
                        holder.imageItem.setImageAlpha(120);
                    }
                    }else{
                    holder.cv.setVisibility(View.VISIBLE);
                    // Cancels any Picasso load still pending for this recycled view, so a logo
                    // requested by an earlier binding cannot appear over the name label.
                    Picasso.get().cancelRequest(holder.imageItem);
                    holder.imageItem.setImageDrawable(null);
                    holder.logoName.setText(cylinder.getDescription());

                    if(!isActive){
                        // Same dimming as the image branch, on the 0 to 1 view alpha scale.
                        holder.logoName.setAlpha(0.30f);

                    }
                    }

        } else {
                    holder.cv.setVisibility(View.GONE);
                    Picasso.get().cancelRequest(holder.imageItem);
                    holder.imageItem.setImageDrawable(null);
                    // Edits the params object now attached to the view, which is either the
                    // inflated one or a copy set by an earlier bind; defaultImageParams is a
                    // separate copy and stays unchanged.
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.imageItem.getLayoutParams();
                    // Changes the height and width to the specified *pixels*
                    params.height = ImageUtil.dpToPixel(76, MainContext.getInstance().getActivity());
                    params.width = ImageUtil.dpToPixel(76, MainContext.getInstance().getActivity());
                    params.setMargins(ImageUtil.dpToPixel(79, MainContext.getInstance().getActivity()), ImageUtil.dpToPixel(56, MainContext.getInstance().getActivity()),
                            ImageUtil.dpToPixel(79, MainContext.getInstance().getActivity()), 0);
                    holder.imageItem.setLayoutParams(params);
                }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        if(cylinderListFiltered == null)
            return 0;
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

    public class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageItem;
        public CardView cv;
        public TextView logoName;
        private final ConstraintLayout.LayoutParams defaultImageParams;

        public ProductViewHolder(View v) {
            super(v);
            imageItem = (ImageView) v.findViewById(R.id.image_item);
            cv=(CardView)itemView.findViewById(R.id.card_view);
            logoName = (TextView) v.findViewById(R.id.logo_name);
            // Copies the inflated image params so that later edits to the view's params leave this
            // default intact.
            defaultImageParams = new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) imageItem.getLayoutParams());
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int clickedPosition = getAdapterPosition();
            notifyDataSetChanged();
            // An inactive adapter reports -2 for whichever row was tapped, so its listener cannot
            // tell rows apart; -2 differs from RecyclerView.NO_POSITION, which is -1.
            if(isActive){
            mOnClickListener.onListItemClick(clickedPosition);
            }else{
                mOnClickListener.onListItemClick(-2);
            }

        }

    }

    public CylinderResultSDO getItem(int position) {
        return cylinderListFiltered.get(position);
    }

    public void filterList(ArrayList<CylinderResultSDO> filterdCylinders) {
        // Swaps the held list by reference and rebinds every row; clearData afterwards empties
        // this new list.
        cylinderListFiltered = filterdCylinders;
        notifyDataSetChanged();
    }

}
