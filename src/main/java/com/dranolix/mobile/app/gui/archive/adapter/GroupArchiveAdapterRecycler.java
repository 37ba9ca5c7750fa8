/*
 * Lists archive groups as cards_archive_group cards showing each group's name and description.
 * Each holder listens on two areas of its card, the body layout and the modify icon, and onClick
 * tells them apart by view id. A body click reports selection and an icon click reports an edit,
 * both with the ArchiveGroupBean at the holder's current position. filterList swaps the backing
 * list and clearData empties it, each followed by a full redraw.
 */
package com.dranolix.mobile.app.gui.archive.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.database.archive.bean.ArchiveGroupBean;
import com.dranolix.mobile.app.database.archive.bean.ArchiveSubGroupBean;

import java.util.ArrayList;
import java.util.List;

public class GroupArchiveAdapterRecycler extends RecyclerView.Adapter<GroupArchiveAdapterRecycler.ArchiveGroupViewHolder> {
    private GroupArchiveAdapterRecycler.ArchiveListItemClickListener mOnClickListener;

    /**
     * Shared by reference with whoever supplied it; binding, getItem and click handling all read
     * from it, so it must hold the items that getItemCount reported.
     */
    private List<ArchiveGroupBean> archiveListFiltered;
    private List<ArchiveSubGroupBean> archiveListsFiltered;

    public GroupArchiveAdapterRecycler(List<ArchiveGroupBean> archiveGroupList,
                                       GroupArchiveAdapterRecycler.ArchiveListItemClickListener listener) {
        mOnClickListener = listener;
        this.archiveListFiltered = archiveGroupList;
    }


    @Override
    public GroupArchiveAdapterRecycler.ArchiveGroupViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cards_archive_group, viewGroup, false);
        return new GroupArchiveAdapterRecycler.ArchiveGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GroupArchiveAdapterRecycler.ArchiveGroupViewHolder holder, int position) {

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

    public ArchiveGroupBean getItem(int position) {
        return archiveListFiltered.get(position);
    }

    public interface ArchiveListItemClickListener {
        void onArchiveSelected(ArchiveGroupBean archiveGroupBeanModel);

        void onArchiveEdited(ArchiveGroupBean archiveGroupBeanModel);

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

            // The holder handles both clicks itself, so the two views are told apart only by their
            // id in onClick.
            this.editMenuGroup.setOnClickListener(this);
            this.infoLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the click arrived while a data change was still pending layout; it
            // is ignored instead of indexing the list with -1.
            int selectedPosition = this.getAdapterPosition();
            if (selectedPosition == RecyclerView.NO_POSITION) {
                return;
            }

            // The bean is looked up at click time rather than captured at bind, so the callback
            // gets whatever item sits at the holder's current adapter position.
            switch (v.getId()) {
                case R.id.card_group_layout:
                    GroupArchiveAdapterRecycler.this.mOnClickListener.onArchiveSelected(archiveListFiltered.get(selectedPosition));
                    break;
                case R.id.modify_menu:
                    GroupArchiveAdapterRecycler.this.mOnClickListener.onArchiveEdited(archiveListFiltered.get(selectedPosition));
                    Log.d("modify", "onClick: ");
                    break;
            }

            // Runs after either branch, and also for any other view id, redrawing every card.
            GroupArchiveAdapterRecycler.this.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the reference without copying; later clearData calls empty this list, not the one
     * given to the constructor.
     */
    public void filterList(ArrayList<ArchiveGroupBean> filterdSeries) {
        archiveListFiltered = filterdSeries;

        notifyDataSetChanged();
    }
}
