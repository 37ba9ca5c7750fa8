/*
 * Shows a list of KindOfSearch entries as icon cards in a RecyclerView and keeps track of one
 * selected row. onBindViewHolder sets each card's icon and sizes it so that all items share the
 * screen height left after the toolbar and a fixed margin. It also marks the card whose position
 * equals row_index as selected. A tap in the view holder moves row_index to that position, rebinds
 * every row so that only the new card stays selected, then tells the click listener. clearData and
 * filterList change the backing list and refresh the whole view.
 */
package com.dranolix.mobile.app.gui.search.menu.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.search.KindOfSearch;
import com.dranolix.mobile.app.util.FragmentUtil;
import com.dranolix.mobile.app.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class MenuSearchItemAdapter extends RecyclerView.Adapter<MenuSearchItemAdapter.MenuSearchItemViewHolder> {

    // interface for item click actions
    public interface ListItemClickListener {
        void onListItemClick(int clickedItemIndex);
    }

    /**
     * Position of the selected card, set by the constructor and by taps; it is never checked
     * against the list size, so an index outside the list leaves no card selected.
     */
    private int row_index = 0;
    private List<KindOfSearch> kindOfSearches;
    private Activity mainActivity;

    private Context context;

    // click listener
    private ListItemClickListener mOnClickListener;

    public MenuSearchItemAdapter(List < KindOfSearch > kindOfSearches, ListItemClickListener listener, Context context, Activity mainActivity, int selectedIndex) {
        mOnClickListener = listener;
        this.context = context;
        this.kindOfSearches = kindOfSearches;
        this.mainActivity = mainActivity;
        this.row_index = selectedIndex;
    }

    // on attach to recycler view
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);
    }

    // create the view from layout and return a view holder.
    @Override
    public MenuSearchItemAdapter.MenuSearchItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cards_menu_item, parent, false);
        return new MenuSearchItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return kindOfSearches.size();
    }

    @Override
    public void onBindViewHolder(final MenuSearchItemAdapter.MenuSearchItemViewHolder holder, int position) {
        KindOfSearch kindOfSearch = kindOfSearches.get(position);
        holder.iconItem.setImageResource(ImageUtil.getDrawableFromKindOfSearch(context, kindOfSearch));
        int minusHeight = 50;
        // Every icon gets an equal share of the height: with a 1920-pixel screen, a 150-pixel
        // toolbar and 5 items, (1920 - 150 - 50) / 5 = 344 pixels; integer division drops any
        // remainder.
        int itemSize = (FragmentUtil.getScreenHeight(context) - FragmentUtil.getToolbarHeight(mainActivity) - minusHeight)/ kindOfSearches.size();
        ImageUtil.setItemSearchDimension(holder.iconItem, itemSize, itemSize, mainActivity);
        if (row_index==position){
            holder.cv.setSelected(true);
        } else {
            holder.cv.setSelected(false);
        }
    }

    public class MenuSearchItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * The field initializer runs after super(v), so itemView is already set when the card is
         * looked up.
         */
        public CardView cv = (CardView) itemView.findViewById(R.id.card_view);;
        public ImageView iconItem;

        public MenuSearchItemViewHolder(View v) {
            super(v);
            iconItem = (ImageView) v.findViewById(R.id.menuItem);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int clickedPosition = getAdapterPosition();
            // getAdapterPosition gives NO_POSITION while the holder's position is unknown, for
            // example just after a data change; such taps are ignored so that row_index stays a
            // real position.
            if (clickedPosition == RecyclerView.NO_POSITION) {
                return;
            }
            row_index=clickedPosition;
            // The whole list is rebound because the previously selected card, wherever it is, must
            // be cleared as well as the new one set.
            notifyDataSetChanged();
            mOnClickListener.onListItemClick(clickedPosition);
        }
    }

    // delete data from the RecyclerView
    public void clearData() {
        // This empties the list object currently held, which is the caller's own list unless
        // filterList has replaced it.
        this.kindOfSearches.clear();
        notifyDataSetChanged();
    }

    // returns the item at the given position
    public KindOfSearch getItem(int position) {
        return kindOfSearches.get(position);
    }

    // replace the RecyclerView list with a filtered one
    public void filterList(ArrayList<KindOfSearch> filterdNames) {
        // Only the reference is swapped; row_index is kept, so the selection stays on the same
        // position rather than the same item.
        this.kindOfSearches = filterdNames;
        notifyDataSetChanged();
    }
}
