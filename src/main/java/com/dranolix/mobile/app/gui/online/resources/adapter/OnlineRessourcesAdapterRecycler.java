/*
 * Shows a list of online resources as cards in a RecyclerView, with each item's title, an icon
 * loaded through Picasso and a trailing arrow or download image. onCreateViewHolder inflates a
 * card and wraps it in a view holder. The holder looks up its child views once and registers
 * itself as the card's click listener, and onBindViewHolder fills those views from the item at the
 * given position. The adapter keeps one list reference, which filterList replaces and clearData
 * empties; both then call notifyDataSetChanged so the visible cards are rebound.
 */
package com.dranolix.mobile.app.gui.online.resources.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.resource.online.OnlineResource;
import com.dranolix.mobile.app.util.ImageUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class OnlineRessourcesAdapterRecycler extends RecyclerView.Adapter<OnlineRessourcesAdapterRecycler.OnlineResourcesViewHolder> {

    private List<OnlineResource> resourceListFiltered;
    private CardView cv;
    private ListItemClickListener mOnClickListener;


    /**
     * Keeps the caller's list object itself rather than a copy, so clearData later empties that
     * same list.
     */
    public OnlineRessourcesAdapterRecycler(List<OnlineResource> resourceList, ListItemClickListener listener) {
        super();
        mOnClickListener = listener;
        resourceListFiltered = resourceList;
    }

    /**
     * Receives the adapter position of a clicked card, which getItem maps back to its resource.
     */
    public interface ListItemClickListener {
        void onListItemClick(int position);
    }

    @Override
    public OnlineRessourcesAdapterRecycler.OnlineResourcesViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;

        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cards_online_res, viewGroup, false);

        return new OnlineRessourcesAdapterRecycler.OnlineResourcesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OnlineRessourcesAdapterRecycler.OnlineResourcesViewHolder holder, final int position) {

        final OnlineResource resource = resourceListFiltered.get(position);
        String resTitle = resource.getTitleView();

        holder.titleResources.setText(resTitle);

        resource.getTranslationProperty();

        // Files show the download image and no description; folders show the arrow only when they
        // have children, so an empty folder card shows neither.
        if (resource.isFile()) {
            holder.descriptionResources.setVisibility(View.GONE);
            holder.nextImage.setBackgroundResource(R.drawable.ic_download);
            holder.nextImage.setVisibility(View.VISIBLE);
        } else {
            holder.descriptionResources.setText(String.valueOf(resource.count()));
            if (resource.getChildsCount() == 0) {
                holder.descriptionResources.setVisibility(View.GONE);
                holder.nextImage.setVisibility(View.GONE);
            } else {
                holder.descriptionResources.setVisibility(View.GONE);
                holder.nextImage.setVisibility(View.VISIBLE);
            }
        }

        // A zero id means no drawable was found for the icon name, and the image view is cleared.
        int imageId = ImageUtil.getOnlineResourcesDrawable(resource.getIcon());
        if (imageId != 0) {
            Picasso.get().load(imageId).into(holder.image);
        } else {
            // Cancelling first stops a pending load, started for the item this recycled holder
            // showed before, from filling the cleared view later.
            Picasso.get().cancelRequest(holder.image);
            holder.image.setImageDrawable(null);
        }

    }

    @Override
    public int getItemCount() {
        // Follows the current list reference, so after filterList the count is the size of the
        // filtered list.
        return this.resourceListFiltered.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    public void clearData() {
        this.resourceListFiltered.clear();
        notifyDataSetChanged();
    }

    public OnlineResource getItem(int position) {
        return resourceListFiltered.get(position);
    }

    public class OnlineResourcesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView image;
        public TextView titleResources;
        public TextView descriptionResources;
        public ImageView nextImage;

        public OnlineResourcesViewHolder(View v) {

            super(v);
            // Looking the views up once per holder means binding does not search the layout again
            // each time a card is reused.
            image = (ImageView) v.findViewById(R.id.reources_image);
            titleResources = (TextView) v.findViewById(R.id.title_resource);
            descriptionResources = (TextView) v.findViewById(R.id.description_resource);
            nextImage = (ImageView) v.findViewById(R.id.next_resource);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int clickPosition = getAdapterPosition();
            // The position is NO_POSITION while the item is being removed or the data has just
            // changed, and using it as an index would fail.
            if (clickPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // Clicks are forwarded for files and for folders with at least one child, matching the
            // cards that show the arrow or download image; clicks on empty folders are ignored.
            if (resourceListFiltered.get(clickPosition).isFile()) {
                mOnClickListener.onListItemClick(clickPosition);
            } else {
                if (resourceListFiltered.get(clickPosition).getChildsCount() > 0) {
                    mOnClickListener.onListItemClick(clickPosition);
                }
            }
        }
    }

    /**
     * Swaps in the given list as the data source without copying it; the item count and later
     * clicks read from it until it is replaced again.
     */
    public void filterList(ArrayList<OnlineResource> filterdResource) {
        resourceListFiltered = filterdResource;
        notifyDataSetChanged();
    }
}
