/*
 * RecyclerView adapter that shows SideBarButton objects as icon cards and reports taps to a
 * ListItemClickListener by position. Each view holder inflates the command button card. Binding
 * sets the icon through ImageUtil and, outside landscape, sets each card's width from the total
 * button count. The adapter holds the caller's list rather than a copy, so callers that change
 * button flags must call notifyDataSetChanged to redraw.
 */
package com.dranolix.mobile.app.gui.sidebar;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.util.ImageUtil;
import com.dranolix.mobile.app.util.display.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class SideBarAdapter extends RecyclerView.Adapter<SideBarAdapter.MenuSearchItemViewHolder> {
    private int row_index=0;
    private ListItemClickListener mOnClickListener;
    private Context context;
    /**
     * Same object the caller passed in, so clearData empties the caller's list as well. filterList
     * swaps in a different list.
     */
    private List<SideBarButton> sideBarButtonList;
    private Activity mainActivity;

    public SideBarAdapter(List<SideBarButton> sideBarButtonList, ListItemClickListener listener, Context context, Activity mainActivity) {
        super();
        mOnClickListener = listener;

        this.context = context;
        this.sideBarButtonList = sideBarButtonList;
        this.mainActivity = mainActivity;
    }

    @Override
    public MenuSearchItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v;

        v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cards_command_button, viewGroup, false);

        return new MenuSearchItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MenuSearchItemViewHolder holder, final int i) {

        // The width is reset only in portrait, and landscape keeps the layout's own width. The
        // width is computed from the number of buttons, so it follows changes in the list size.
        if (!DisplayUtil.isLandscape(context)) {
            ViewGroup.LayoutParams layoutParams = holder.commandButtonLayout.getLayoutParams();
            layoutParams.width = ImageUtil.getCommandButtonSize(context, sideBarButtonList.size());
            holder.commandButtonLayout.setLayoutParams(layoutParams);
        }

        // The icon is looked up again from the current SideBarButton on every bind, so flag
        // changes show up after a notify.
        holder.iconItem.setImageResource(ImageUtil.getDrawableFromSideBarButton(context,
                sideBarButtonList.get(i)));
    }

    @Override
    public int getItemCount() {
        return sideBarButtonList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void clearData() {
        sideBarButtonList.clear();
        notifyDataSetChanged();
    }

    public SideBarButton getItem(int i) {
        return sideBarButtonList.get(i);
    }

    public void filterList(ArrayList<SideBarButton> filteredList) {
        this.sideBarButtonList = filteredList;
        notifyDataSetChanged();
    }

    public class MenuSearchItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView iconItem;
        public CardView cv = (CardView) itemView.findViewById(R.id.card_view);
        public LinearLayout commandButtonLayout;

        public MenuSearchItemViewHolder(View v) {
            super(v);

            iconItem = (ImageView) v.findViewById(R.id.commandButtonIcon);
            commandButtonLayout = (LinearLayout) v.findViewById(R.id.commandButtonLayout);

            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the item has no
            // current position, and that value is passed to the listener unchanged.
            int clickPosition = getAdapterPosition();

            row_index = clickPosition;
            notifyDataSetChanged();
            mOnClickListener.onListItemClick(clickPosition);
        }
    }



    public interface ListItemClickListener {
        void onListItemClick(int clickedItemIndex);
    }
}
