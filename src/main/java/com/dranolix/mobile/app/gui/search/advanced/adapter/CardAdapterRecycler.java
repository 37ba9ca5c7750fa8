/*
 * Backs a RecyclerView of card search results, one CardResultSDO per row, and passes the tapped
 * result to the listener given at construction. The adapter holds the caller's list by reference,
 * so clearData empties that list, while filterList replaces it with another list and redraws. Each
 * row shows three alias numbers, and a missing or zero alias is shown as a dash.
 */
package com.dranolix.mobile.app.gui.search.advanced.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;
import com.dranolix.remote.search.card.domain.CardResultSDO;

import java.util.ArrayList;
import java.util.List;

public class CardAdapterRecycler extends RecyclerView.Adapter<CardAdapterRecycler.CardViewHolder> {

    private List<CardResultSDO> cardListFiltered;
    private ListItemClickListener mOnClickListener;

    public CardAdapterRecycler(List<CardResultSDO> cardList, ListItemClickListener listener){
        this.mOnClickListener = listener;
        cardListFiltered = cardList;
    }

    @Override
    public CardAdapterRecycler.CardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cards_card_advanced, viewGroup, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CardAdapterRecycler.CardViewHolder holder, int i) {
        CardResultSDO cardSdo = cardListFiltered.get(i);
        // A null alias or one whose intValue is 0 both count as absent. For example, aliases 0,
        // 123 and null display as "-", "123" and "-".
        if (cardSdo.getAliasKeyline() != null && !(cardSdo.getAliasKeyline().intValue() == 0)) {
            // String.valueOf prints the boxed number as is, so 123 shows as "123".
            holder.keylineItem.setText(String.valueOf(cardSdo.getAliasKeyline()));
        } else {
            holder.keylineItem.setText("-");
        }
        // Follows the same null-or-zero rule as the first alias, applied to the second alias.
        if (cardSdo.getAliasInstacode() != null && !(cardSdo.getAliasInstacode().intValue() == 0)) {
            holder.instacodeItem.setText(String.valueOf(cardSdo.getAliasInstacode()));
        } else {
            holder.instacodeItem.setText("-");
        }
        // The third alias goes into the genericItem view, under the same rule.
        if (cardSdo.getAliasSilca() != null && !(cardSdo.getAliasSilca().intValue() == 0)) {
            holder.genericItem.setText(String.valueOf(cardSdo.getAliasSilca()));
        } else {
            holder.genericItem.setText("-");
        }
    }

    @Override
    public int getItemCount() {
        return cardListFiltered.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void clearData() {
        // Empties the list in place, so any other holder of this list sees it empty too.
        cardListFiltered.clear();
        notifyDataSetChanged();
    }

    public CardResultSDO getItem(int position){
        return cardListFiltered.get(position);
    }

    public class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView keylineItem;
        public TextView instacodeItem;
        public TextView genericItem;

        public CardViewHolder (View view){
            super(view);
            keylineItem = (TextView)view.findViewById(R.id.keylineItem);
            instacodeItem = (TextView)view.findViewById(R.id.instacodeItem);
            genericItem = (TextView)view.findViewById(R.id.genericItem);
            view.setOnClickListener(this);
        }

        public void onClick(View v) {
            int position = getAdapterPosition();
            // A stale position (NO_POSITION) means the row is leaving the list, so the tap is
            // ignored.
            if (position == RecyclerView.NO_POSITION) return;
            // Redraws all rows before handing the result to the listener.
            notifyDataSetChanged();
            mOnClickListener.onCardSelected(cardListFiltered.get(position));
        }
    }

    public void filterList(ArrayList<CardResultSDO> filterdCards) {
        cardListFiltered = filterdCards;
        this.notifyDataSetChanged();
    }

    public interface ListItemClickListener {
        void onCardSelected(CardResultSDO card);
    }
}
