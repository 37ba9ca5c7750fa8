/*
 * Shows lock-system names as a list of cards, one per string, and reports the tapped card's name
 * to a ListItemClickListener. The adapter keeps the list reference it was given rather than a
 * copy, so clearData also empties the caller's list. The item count and binding always read the
 * list's current contents.
 */
package com.dranolix.mobile.app.gui.search.cylinder.wizard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;

import java.util.List;

public class LockSystemAdapterRecycler extends RecyclerView.Adapter<LockSystemAdapterRecycler.KeyBlankViewHolder> {
    private ListItemClickListener mOnClickListener;
    private List<String> lockSystemList;
    private Context context;
    /**
     * Each new view holder writes this field, so it holds only the card of the most recently
     * created holder.
     */
    private ConstraintLayout cv;

    public LockSystemAdapterRecycler(Context context, List<String> lockSystemList, ListItemClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
        this.lockSystemList = lockSystemList;
        this.context = context;
    }

    @NonNull
    @Override
    public KeyBlankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cards_lock_system, parent, false);
        KeyBlankViewHolder viewHolder = new KeyBlankViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final KeyBlankViewHolder holder, final int position) {
        // Binding only sets the text; the click listener is attached once per holder, in its
        // constructor.
        holder.locksystemName.setText(lockSystemList.get(position));
    }

    @Override
    public int getItemCount() {
        return lockSystemList.size();
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public class KeyBlankViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView locksystemName;


        public KeyBlankViewHolder(View itemView) {
            super(itemView);
            cv = (ConstraintLayout) itemView.findViewById(R.id.card_view);
            locksystemName = (TextView) cv.findViewById(R.id.lockSystemItem);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is looked up at click time so a recycled holder reports its current
            // item; NO_POSITION, which appears while the data is changing, is ignored.
            int clickedPosition = getAdapterPosition();
            if (clickedPosition == RecyclerView.NO_POSITION) {
                return;
            }
            mOnClickListener.onSelectedLockSystemClick(lockSystemList.get(clickedPosition));
        }
    }

    public interface ListItemClickListener {
        void onSelectedLockSystemClick(String lockSystem);
    }

    /**
     * Clears the shared list in place and redraws every item.
     */
    public void clearData() {
        this.lockSystemList.clear();
        notifyDataSetChanged();
    }

    public String getItem(int position) {
        return lockSystemList.get(position);
    }
}
