/*
 * Binds KeyHistoryBean records to cards_history rows in a RecyclerView and reports taps to a
 * HistoryListItemClickListener by position only. Each ArchiveGroupViewHolder looks up its four
 * text views once, and onBindViewHolder fills them from the record at that position. getItem lets
 * the listener turn the reported position into a record. The adapter reads the list reference it
 * was given until filterList replaces it, so clearData empties whichever list is current.
 */
package com.dranolix.mobile.app.gui.history.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.database.keyhistory.bean.KeyHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapterRecycler extends RecyclerView.Adapter <HistoryAdapterRecycler.ArchiveGroupViewHolder> {

    private HistoryListItemClickListener mOnClickListener;
    /**
     * Shared with the caller rather than copied, so clearing it here also empties the list passed
     * to the constructor.
     */
    private List<KeyHistoryBean> historyListFiltered;

    public class ArchiveGroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView date, sn, card, bittings;

        public ArchiveGroupViewHolder(View v) {
            super(v);

            date = v.findViewById(R.id.date_value);
            sn = v.findViewById(R.id.sn_value);
            card = v.findViewById(R.id.card_value);
            bittings = v.findViewById(R.id.bittings_value);

            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder whose item was removed reports NO_POSITION, and the tap is ignored rather
            // than forwarding -1.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // All rows are rebound before the listener hears which position was tapped.
            notifyDataSetChanged();
            mOnClickListener.onHistorySelected(pos);
        }

    }

    public HistoryAdapterRecycler(List<KeyHistoryBean> historyList, HistoryListItemClickListener listener) {
        this.mOnClickListener = listener;
        this.historyListFiltered = historyList;
    }


    @Override
    public ArchiveGroupViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.cards_history, viewGroup, false);
        return new ArchiveGroupViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final ArchiveGroupViewHolder holder, int i) {
        KeyHistoryBean history = historyListFiltered.get(i);

        // The value from getData is shown as is, with no formatting or null check.
        holder.date.setText(history.getData());
        // A null series alias, card alias or bittings shows "-".
        holder.sn.setText(history.getSeriesAlias() != null ? String.valueOf(history.getSeriesAlias()) : "-");
        holder.card.setText(history.getCardInstanceAlias() != null ? String.valueOf(history.getCardInstanceAlias()) : "-");
        holder.bittings.setText(history.getBittings() != null ? String.valueOf(history.getBittings()) : "-");

    }

    @Override
    public int getItemCount() {
        return historyListFiltered.size();
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public interface HistoryListItemClickListener {
        void onHistorySelected(int clickedItemIndex);
    }

    public void clearData() {
        historyListFiltered.clear();
        notifyDataSetChanged();
    }

    public KeyHistoryBean getItem(int position) {
        return historyListFiltered.get(position);
    }

    /**
     * Callers pass the already filtered list; positions reported by later taps and by getItem
     * refer to this new list.
     */
    public void filterList(ArrayList<KeyHistoryBean> filterdSeries) {
        historyListFiltered = filterdSeries;
        notifyDataSetChanged();
    }

}
