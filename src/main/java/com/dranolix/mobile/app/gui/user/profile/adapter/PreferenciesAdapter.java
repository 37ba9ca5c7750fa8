/*
 * Lists user interests as cards, each showing the translated text for one UserInterestsEnum value.
 * Rows come from a list held by reference. filterList replaces that list and clearData empties it
 * in place, and both then refresh every row. Tapping a card also triggers a full refresh through
 * the holder's click listener.
 */
package com.dranolix.mobile.app.gui.user.profile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.common.connector.kct.user.profile.UserInterestsEnum;

import java.util.ArrayList;
import java.util.List;

public class PreferenciesAdapter extends RecyclerView.Adapter<PreferenciesAdapter.ToolDataDetailViewHolder> {


    /**
     * This is the same list object the caller supplied, so clearData empties the caller's list as
     * well.
     */
    private List<UserInterestsEnum> filterdList;

    private CardView cv;


    public PreferenciesAdapter(List<UserInterestsEnum> list) {
        this.filterdList = list;
    }

    @NonNull
    @Override
    public ToolDataDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.cards_preferencies,parent,false);

        return new ToolDataDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ToolDataDetailViewHolder holder, int position) {

        final UserInterestsEnum userInterestsEnum = filterdList.get(position);
        // The enum's property is used as the message id for the translation lookup.
        holder.titleItem.setText(TranslationUtil.getStringByMessageId(userInterestsEnum.getProperty()));

    }


    @Override
    public int getItemCount() {
        return filterdList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void clearData() {
        filterdList.clear();
        notifyDataSetChanged();
    }

    public UserInterestsEnum getItem(int position){
        return filterdList.get(position);
    }

    public void filterList(ArrayList<UserInterestsEnum> filterdNames) {
        this.filterdList = filterdNames;
        notifyDataSetChanged();
    }


    /**
     * Caches the card and title views of one row and listens for taps on the whole row view.
     */
    public class ToolDataDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public CardView cv ;
        public TextView titleItem;


        public ToolDataDetailViewHolder(@NonNull View v) {
            super(v);
            View cardV = v.findViewById(R.id.card_view);

            cv = (CardView) cardV;

            titleItem = (TextView) v.findViewById(R.id.title_item);
            // Registered on the row root, so a tap anywhere on the card reaches onClick.
            v.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Rebinds every row through the enclosing adapter instance.
            PreferenciesAdapter.this.notifyDataSetChanged();
        }
    }
}
