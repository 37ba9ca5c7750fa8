/*
 * Feeds a flexbox grid of depth buttons, one per ValidDepthKeyboard. Each button shows the depth
 * symbol and, outside KLREMOTE mode, the depth distance. Items with no depth or no symbol get a
 * separate layout and show "?". Every button gets the same width, computed from the total item
 * count, so the row is sized to the set. A tap reports the symbol, or '?', to
 * DirectKeyListener.setDepthOnCurrentSpace, and filterList or clearData replace or empty the
 * backing list and redraw it.
 */
package com.dranolix.mobile.app.gui.direct;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.conf.service.SourceModeEnum;
import com.dranolix.mobile.app.util.ImageUtil;
import com.dranolix.mobile.app.util.display.DisplayUtil;

import java.util.ArrayList;

public class ValidDepthKeyboardAdapterRecycler extends RecyclerView.Adapter<ValidDepthKeyboardAdapterRecycler.ValidDepthViewHolder> {
    ArrayList<ValidDepthKeyboard> validDepths;
    DirectKeyListener listener;
    int initialValidDepth;
    Activity mainActivity;
    View currentView;
    boolean isSdkw = false;
    /**
     * Set in getItemViewType and read in onCreateViewHolder for logging. This relies on
     * RecyclerView asking for a position's view type just before creating its holder.
     */
    int realPosition;

    public ValidDepthKeyboardAdapterRecycler(Activity mainActivity, ArrayList<ValidDepthKeyboard> depthArrayList, DirectKeyListener listener, int loadedValidDepthPosition) {
        this.mainActivity = mainActivity;
        this.validDepths = depthArrayList;
        this.listener = listener;
        initialValidDepth = loadedValidDepthPosition;
        // True in KLREMOTE mode; in that mode onBindViewHolder does not write the depth distance.
        isSdkw = MainContext.getInstance().getCurrentMachineContext().getSourceMode() == SourceModeEnum.KLREMOTE_MODE;
    }

    @Override
    public int getItemViewType(int position) {
        // Records the position for logging in onCreateViewHolder; the returned type selects the
        // null-key layout.
        realPosition = position;
        ValidDepthKeyboard item = validDepths.get(position);
        // Type 1 selects the null layout. For example, an item whose depth has a null symbol
        // returns 1, while a depth with symbol '3' returns 0.
        return (item == null || item.getDepth() == null || item.getDepth().getSymbol() == null) ? 1 : 0;
    }

    @Override
    public ValidDepthViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 1) {
            Log.d("ValidAdapterDepth","NULL "+realPosition);
            currentView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_key_keyboard_null, viewGroup, false);
        } else {
            Log.d("ValidAdapterDepth","OK: "+realPosition+" "+validDepths.get(realPosition).getDepth().getSymbol());
            currentView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_key_keyboard, viewGroup, false);
        }

        return new ValidDepthViewHolder(currentView);
    }

    @Override
    public void onBindViewHolder(final ValidDepthViewHolder holder, final int i) {

        ValidDepthKeyboard depthKeyboard = validDepths.get(i);

        // Width comes from the total number of depths and height from a fixed button height, so
        // every button in the grid is the same size.
        FlexboxLayoutManager.LayoutParams layoutParams = new FlexboxLayoutManager.LayoutParams(DisplayUtil.getColumnWidth(mainActivity.getApplicationContext(), validDepths.size()),
                DisplayUtil.getButtonHeight(mainActivity.getApplicationContext()));

        // Adds a 4 dp top margin, converted to pixels for the main activity's display.
        layoutParams.setMargins(0, ImageUtil.dpToPixel(4, MainContext.getInstance().getMainActivity()), 0,0);
        holder.buttonLayout.setLayoutParams(layoutParams);

        if (depthKeyboard == null || depthKeyboard.getDepth() == null || depthKeyboard.getDepth().getSymbol() == null) {
            holder.buttonValue.setText("?");
            holder.buttonQuote.setVisibility(View.GONE);
        } else {
            holder.buttonValue.setText(String.valueOf(depthKeyboard.getDepth().getSymbol()));
            holder.buttonQuote.setVisibility(View.VISIBLE);
            // In SDKW mode the quote stays visible but its text is not set here, so it keeps
            // whatever the layout or a recycled holder last held.
            if (!isSdkw)
                holder.buttonQuote.setText(String.valueOf(depthKeyboard.getDepth().getDepthDistance()));
        }
    }

    @Override
    public int getItemCount() {

        // A null list counts as zero items.
        return (validDepths == null) ? 0 : validDepths.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void clearData() {
        // Clears the list object held by reference, which is the same object the caller passed in
        // to the constructor or to filterList.
        validDepths.clear();

        notifyDataSetChanged();
    }

    public ValidDepthKeyboard getItem(int position) {
        return validDepths.get(position);
    }

    public void filterList(ArrayList<ValidDepthKeyboard> filteredList) {
        // Swaps in the caller's list without copying it, then redraws every item.
        validDepths = filteredList;
        notifyDataSetChanged();
    }

    public class ValidDepthViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        public ConstraintLayout buttonLayout;
        public TextView buttonValue;
        public TextView buttonQuote;

        public ValidDepthViewHolder(View itemView) {
            super(itemView);
            buttonLayout = itemView.findViewById(R.id.button_layout);
            buttonValue = itemView.findViewById(R.id.buttonValue);
            buttonQuote = itemView.findViewById(R.id.buttonQuote);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int pos = getAdapterPosition();
            // NO_POSITION occurs when the holder is no longer bound to an item, for example during
            // a data change; such taps are ignored.
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // Rebinds every button before the chosen depth is reported to the listener.
            notifyDataSetChanged();
            if (validDepths.get(pos).getDepth() == null) {
                // A missing depth is reported as '?', the same placeholder the button shows.
                listener.setDepthOnCurrentSpace('?');
            } else {
                listener.setDepthOnCurrentSpace(validDepths.get(pos).getDepth().getSymbol());
            }
        }
    }

    public interface ListItemClickListener {
        /**
         * Takes the index of the tapped keyboard button.
         */
        public void onKeyboardButtonClick(int clickedItemIndex);
    }
}
