/*
 * Lists archive subgroups with the same cards_archive_group card layout as the group list, showing
 * each subgroup's name and description. A click on the card body reports only the adapter position
 * through onSubArchiveSelected, so the receiver has to resolve it, for example through getItem. A
 * click on the modify icon hands over the ArchiveSubGroupBean itself. filterList swaps the backing
 * list and clearData empties it, each followed by a full redraw.
 */
package com.dranolix.mobile.app.gui.archive.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.database.archive.bean.ArchiveSubGroupBean;

import java.util.ArrayList;
import java.util.List;

public class SubGroupArchiveAdapterRecycler extends RecyclerView.Adapter<SubGroupArchiveAdapterRecycler.ArchiveGroupViewHolder> {
    private SubGroupArchiveAdapterRecycler.ArchiveListItemClickListener mOnClickListener;

    /**
     * Shared by reference with the caller; binding, getItem, getItemCount and the edit click all
     * read from it.
     */
    private List<ArchiveSubGroupBean> archiveListFiltered;

    public SubGroupArchiveAdapterRecycler(List<ArchiveSubGroupBean> archiveSubGroupList,
                                          SubGroupArchiveAdapterRecycler.ArchiveListItemClickListener listener) {
        mOnClickListener = listener;
        this.archiveListFiltered = archiveSubGroupList;
    }


    @Override
    public SubGroupArchiveAdapterRecycler.ArchiveGroupViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cards_archive_group, viewGroup, false);
        return new SubGroupArchiveAdapterRecycler.ArchiveGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SubGroupArchiveAdapterRecycler.ArchiveGroupViewHolder holder, int position) {

        holder.titleGroup.setText(archiveListFiltered.get(position).getName());
        holder.descriptionGroup.setText(archiveListFiltered.get(position).getDescription());
    }

    @Override
    public int getItemCount() {
        return archiveListFiltered.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    public void clearData() {
        archiveListFiltered.clear();
        notifyDataSetChanged();
    }

    public ArchiveSubGroupBean getItem(int position) {
        return archiveListFiltered.get(position);
    }

    public interface ArchiveListItemClickListener {
        void onSubArchiveSelected(int modelPosition);

        void onSubArchiveEdited(ArchiveSubGroupBean archiveSubGroupBean);

    }

    public class ArchiveGroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView titleGroup;
        private TextView descriptionGroup;
        private ImageView editMenuGroup;
        private View infoLayout;

        public ArchiveGroupViewHolder(View view) {
            super(view);
            this.titleGroup = (TextView) view.findViewById(R.id.title_group);
            this.descriptionGroup = (TextView) view.findViewById(R.id.description_group);
            this.editMenuGroup = (ImageView) view.findViewById(R.id.modify_menu);
            this.infoLayout = view.findViewById(R.id.card_group_layout);

            this.editMenuGroup.setOnClickListener(this);
            this.infoLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A click made while a data change is still pending layout has no valid position and
            // is dropped, so neither callback gets a stale index.
            int selectedPosition = this.getAdapterPosition();
            if (selectedPosition == RecyclerView.NO_POSITION) {
                return;
            }

            switch (v.getId()) {
                case R.id.card_group_layout:
                    // The index refers to archiveListFiltered as it stands now; after filterList,
                    // position 0 is the first filtered entry, so a receiver reading a different
                    // list would pick the wrong subgroup.
                    SubGroupArchiveAdapterRecycler.this.mOnClickListener.onSubArchiveSelected(selectedPosition);
                    break;
                case R.id.modify_menu:
                    SubGroupArchiveAdapterRecycler.this.mOnClickListener.onSubArchiveEdited(archiveListFiltered.get(selectedPosition));
                    break;
            }

            // Every card is redrawn after either callback has run.
            SubGroupArchiveAdapterRecycler.this.notifyDataSetChanged();
        }
    }

    /**
     * Swaps the reference without copying, so later clearData calls empty the filtered list, not
     * the one given to the constructor.
     */
    public void filterList(ArrayList<ArchiveSubGroupBean> filterdSeries) {
        archiveListFiltered = filterdSeries;

        notifyDataSetChanged();
    }
}
