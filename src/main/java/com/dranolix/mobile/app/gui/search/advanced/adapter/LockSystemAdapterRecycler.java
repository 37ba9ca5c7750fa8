/*
 * Lists lock system names as plain strings in the single-field card layout and reports the tapped
 * string to a listener. The adapter keeps a reference to one list at a time, either the
 * constructor's or the latest one passed to filterList. Every change to that list goes through a
 * full notifyDataSetChanged refresh. Clicks are resolved inside the inner view holder against that
 * current list, so filtering and selection stay consistent.
 */
package com.dranolix.mobile.app.gui.search.advanced.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;

import java.util.ArrayList;
import java.util.List;

public class LockSystemAdapterRecycler extends RecyclerView.Adapter<LockSystemAdapterRecycler.LockSystemViewHolder> {

    /**
     * Holds the caller's list itself; nothing is copied, so clearData's in-place clear is visible
     * to whoever owns the list.
     */
    private List<String> lockSystemListFiltered;
    private ListItemClickListener mOnClickListener;

    // a public interface that implement by a host activity or fragment
    public interface ListItemClickListener {
        /**
         * Gets the string value itself, so the host needs no knowledge of the filtered positions.
         */
        void onLockSystemSelected(String lockSystem);
    }

    public LockSystemAdapterRecycler(List<String> lockSystemList,
                                     ListItemClickListener listener) {
        mOnClickListener = listener;
        lockSystemListFiltered = lockSystemList;
    }

    @NonNull
    @Override
    public LockSystemAdapterRecycler.LockSystemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The same single-field card is used by the manufacturer and year adapters, which is why
        // the holder looks up the generic firstItem id.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cards_advanced_1_field, viewGroup, false);
        LockSystemAdapterRecycler.LockSystemViewHolder holder = new LockSystemAdapterRecycler.LockSystemViewHolder(v);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull LockSystemAdapterRecycler.LockSystemViewHolder holder, int position) {
        // lockSystem holds the text view found by the shared firstItem id.
        holder.lockSystem.setText(lockSystemListFiltered.get(position));
    }

    @Override
    public int getItemCount() {
        // Row count always follows the current list, so after filterList or clearData the refresh
        // shows exactly that list's entries.
        return lockSystemListFiltered.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void clearData() {
        // Clears in place rather than assigning an empty list, so the caller's list object becomes
        // empty as well.
        lockSystemListFiltered.clear();
        notifyDataSetChanged();
    }

    public String getItem(int position) {
        // Reads from the filtered list, so position 0 after filtering is the first match, not the
        // first original entry.
        return lockSystemListFiltered.get(position);
    }

    public class LockSystemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView lockSystem;

        public LockSystemViewHolder(View v) {
            super(v);
            lockSystem = (TextView) v.findViewById(R.id.firstItem);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int clickedPosition = getAdapterPosition();
            // Without this guard a tap during a pending refresh would pass -1 to get and throw.
            if (clickedPosition == RecyclerView.NO_POSITION) {
                return;
            }
            notifyDataSetChanged();
            // The lookup uses the list current at tap time, so a list swapped in by filterList is
            // what the position indexes.
            mOnClickListener.onLockSystemSelected(lockSystemListFiltered.get(clickedPosition));
        }
    }


    public void filterList(ArrayList<String> filterdlockSystem) {
        // Stores the given list directly; later clearData calls therefore empty this list, not the
        // original.
        lockSystemListFiltered = filterdlockSystem;
        notifyDataSetChanged();
    }
}
