/*
 * Shows each brand as a logo tile with a text fallback. onBindViewHolder chooses one of three
 * looks: a fixed-size placeholder for a null brand or an empty logo string, the drawable named by
 * the logo string loaded with Picasso, or, when no drawable matches, the brand description on a
 * visible card. The view holder keeps a copy of the image's inflated layout params so the
 * placeholder sizing can be undone when the view is reused. A tap passes only the row index to the
 * listener, and the caller can resolve it with getItem.
 */
package com.dranolix.mobile.app.gui.search.vehicle.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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
import com.dranolix.remote.search.vehicle.domain.BrandSDO;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BrandLogoAdapterRecycler extends RecyclerView.Adapter<BrandLogoAdapterRecycler.ProductViewHolder> {

    private List<BrandSDO> brandListFiltered;
    private ListItemClickListener mOnClickListener;
    private CardView cv;

    public interface ListItemClickListener {
        void onListItemClick(int clickedItemIndex);
    }

    public BrandLogoAdapterRecycler(List<BrandSDO> brandList, ListItemClickListener listener) {
        mOnClickListener = listener;
        brandListFiltered = brandList;
    }

    @Override
    public @NonNull
    ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.cards_brand_logo, viewGroup, false);
        ProductViewHolder cvh = new ProductViewHolder(v);
        return cvh;
    }

    @Override
    public void onBindViewHolder(@NonNull final ProductViewHolder productViewHolder, int i) {
        BrandSDO brandSDO = brandListFiltered.get(i);
        // Placeholder branch: any pending Picasso load for this reused view is cancelled so a late
        // image cannot land on it, then the image is cleared and sized to 76dp square with 79dp
        // side margins and a 56dp top margin.
        if(brandSDO == null || brandSDO.getBrandLogo().isEmpty()){
            Picasso.get().cancelRequest(productViewHolder.imageItem);
            productViewHolder.imageItem.setImageDrawable(null);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) productViewHolder.imageItem.getLayoutParams();
            params.height=ImageUtil.dpToPixel(76, MainContext.getInstance().getActivity());
            params.width=ImageUtil.dpToPixel(76, MainContext.getInstance().getActivity());
            params.setMargins(ImageUtil.dpToPixel(79, MainContext.getInstance().getActivity()),
                                ImageUtil.dpToPixel(56, MainContext.getInstance().getActivity()),
                                ImageUtil.dpToPixel(79, MainContext.getInstance().getActivity()),0);
            productViewHolder.imageItem.setLayoutParams(params);
        } else {
            // A recycled holder may still carry the placeholder params, so a fresh copy of the
            // inflated params is applied before loading.
            productViewHolder.imageItem.setLayoutParams(new ConstraintLayout.LayoutParams(productViewHolder.defaultImageParams));
            int imageResource = ImageUtil.getDrawableFromString(brandSDO.getBrandLogo());
            // A result of 0 means the logo string named no drawable, since Android never uses 0 as
            // a resource id.
            if(imageResource != 0) {
                // The name card is hidden when a real logo is shown.
                productViewHolder.cv.setVisibility(View.GONE);
                Bitmap bitmap = ImageUtil.getBitmapFromDrawable(MainContext.getInstance().getContext(), imageResource);
                BitmapDrawable drawable = new BitmapDrawable(MainContext.getInstance().getResources(), bitmap);
                Picasso.get()
                        .load(imageResource).into(productViewHolder.imageItem);
            } else {
                // No drawable matched, so the description card is shown and any earlier image load
                // on this view is cancelled and cleared.
                productViewHolder.cv.setVisibility(View.VISIBLE);
                Picasso.get().cancelRequest(productViewHolder.imageItem);
                productViewHolder.imageItem.setImageDrawable(null);
                productViewHolder.logoName.setText(brandSDO.getDescription());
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
        // Empties the shared list object, which is also the constructor's or filterList's
        // argument.
        brandListFiltered.clear();
        this.notifyDataSetChanged();
    }

    public BrandSDO getItem(int position) {
        // Any failed lookup, such as an index outside the list, returns null instead of throwing.
        try {
            return brandListFiltered.get(position);
        } catch (Exception e) {
            return null;
        }
    }

    public void filterList(ArrayList<BrandSDO> filterdBrand) {
        brandListFiltered = filterdBrand;
        this.notifyDataSetChanged();
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public ImageView imageItem;
        /**
         * Field initializers run right after super(itemView) returns, so itemView is already set
         * here.
         */
        public CardView cv = itemView.findViewById(R.id.card_view);
        public TextView logoName;
        private final ConstraintLayout.LayoutParams defaultImageParams;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);

            imageItem = itemView.findViewById(R.id.image_item);
            // Copy of the layout's own image params, taken before onBindViewHolder can change
            // them, used to restore the normal image size.
            defaultImageParams = new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) imageItem.getLayoutParams());
            logoName = itemView.findViewById(R.id.logo_name);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int clickedPosition = getAdapterPosition();
            // Taps that arrive while the row has no adapter position are ignored.
            if (clickedPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // All rows are rebound before the listener receives the tapped index.
            notifyDataSetChanged();
            mOnClickListener.onListItemClick(clickedPosition);
        }
    }
}
