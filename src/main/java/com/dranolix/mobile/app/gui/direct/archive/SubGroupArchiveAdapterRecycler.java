/*
 * Lists sub-groups with a title and description, highlights the last tapped row, and reports that
 * row's sub-group through a one-method listener. GroupArchiveAdapterRecycler creates one of these
 * each time it binds its expanded row and passes itself as the listener. Only one index is kept,
 * so at most one row is highlighted.
 */
package com.dranolix.mobile.app.gui.direct.archive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.database.archive.bean.ArchiveSubGroupBean;

import java.util.ArrayList;
import java.util.List;

public class SubGroupArchiveAdapterRecycler extends RecyclerView.Adapter<SubGroupArchiveAdapterRecycler.ArchiveGroupViewHolder> {

    /**
     * Receives each tapped sub-group; it is called without a null check.
     */
    private ArchiveListItemClickListener mOnClickListener;
    private List<ArchiveSubGroupBean> archiveListFiltered;
    /**
     * Position of the highlighted row; NO_POSITION at start, so a newly created adapter highlights
     * nothing.
     */
    private int clickedPosition = RecyclerView.NO_POSITION;

    /**
     * Keeps the list by reference; clearData empties the same object.
     */
    public SubGroupArchiveAdapterRecycler(List<ArchiveSubGroupBean> archiveSubGroupList, ArchiveListItemClickListener onClickListener) {

        mOnClickListener = onClickListener;
        archiveListFiltered = archiveSubGroupList;

    }

    public interface ArchiveListItemClickListener {
        void onSubArchiveSelected(ArchiveSubGroupBean subGroup);
    }

    @NonNull
    @Override
    public ArchiveGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.cards_archive_sub_group_dialog, parent, false);
        return new ArchiveGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ArchiveGroupViewHolder holder, int position) {
        holder.titleGroup.setText(archiveListFiltered.get(position).getName());
        holder.descriptionGroup.setText(archiveListFiltered.get(position).getDescription());

        // Every row sets its background in both cases, so a recycled holder never keeps an old
        // highlight.
        if(position == clickedPosition) {
            holder.infoLayout.setBackgroundColor(MainContext.getInstance().getResources().getColor(R.color.neutral_light_4, null));
        } else {
            holder.infoLayout.setBackgroundColor(MainContext.getInstance().getResources().getColor(android.R.color.transparent, null));
        }
    }

    @Override
    public int getItemCount() {
        return archiveListFiltered.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void clearData() {
        archiveListFiltered.clear();
        notifyDataSetChanged();
    }

    public ArchiveSubGroupBean getItem(int position) {
        return archiveListFiltered.get(position);
    }

    /**
     * clickedPosition is kept, so the highlight stays on the same position even when another
     * sub-group now fills it.
     */
    public void filterList(ArrayList<ArchiveSubGroupBean> filterdSubGroup) {

        archiveListFiltered = filterdSubGroup;
        // notify the adapter of changes
        notifyDataSetChanged();

    }

    public class ArchiveGroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView titleGroup;
        private TextView descriptionGroup;
        private View infoLayout;

        public ArchiveGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            titleGroup = itemView.findViewById(R.id.title_group);
            descriptionGroup = itemView.findViewById(R.id.description_group);
            infoLayout = itemView.findViewById(R.id.card_group_layout);
            infoLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if(position == RecyclerView.NO_POSITION) {
                return;
            }
            // The position is stored before the listener runs, so the highlight is already set
            // when the caller reacts.
            clickedPosition = position;
            if(v.getId() == R.id.card_group_layout) {
                mOnClickListener.onSubArchiveSelected(archiveListFiltered.get(clickedPosition));
            }
            // Rebinds every row so the old highlight is cleared and the new one drawn.
            notifyDataSetChanged();
        }
    }

}
