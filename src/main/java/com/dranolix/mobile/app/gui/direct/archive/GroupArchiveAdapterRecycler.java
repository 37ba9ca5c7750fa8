/*
 * Shows archive groups as cards with a title and description, and lets one group at a time expand
 * to show its sub-groups in a nested list. A tap on a group's header reports that group to the
 * listener and moves or toggles the expansion. Which row is expanded comes from two shared fields,
 * clickedPosition and showSubGroup. Each bind of the expanded row builds a fresh
 * SubGroupArchiveAdapterRecycler with this adapter as its listener, so sub-group taps come back
 * through onSubArchiveSelected and go on to the outer listener. Every tap and list change rebinds
 * all rows with notifyDataSetChanged.
 */
package com.dranolix.mobile.app.gui.direct.archive;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.database.archive.bean.ArchiveSubGroupBean;

import java.util.ArrayList;
import java.util.List;

public class GroupArchiveAdapterRecycler extends RecyclerView.Adapter<GroupArchiveAdapterRecycler.ArchiveGroupViewHolder> implements SubGroupArchiveAdapterRecycler.ArchiveListItemClickListener {

    private ArchiveListItemClickListener mOnClickListener;
    /**
     * Group last passed to onArchiveSelected; only a header tap sets it.
     */
    private ArchiveClassHub archiveClassHubSelected;
    /**
     * Backs every row. It is held by reference, so clearData empties the caller's list object too,
     * unless filterList has replaced it.
     */
    private List<ArchiveClassHub> archiveHubListListFiltered;
    private List<ArchiveSubGroupBean> archiveListsFiltered;
    /**
     * Shared by all rows. A click on the expanded group's header flips it; a click on another
     * group's header sets it, so that group expands. It is not stored per row.
     */
    private boolean showSubGroup = false;
    /**
     * Replaced on each bind of the expanded row, so it always refers to the adapter of the latest
     * bind.
     */
    private SubGroupArchiveAdapterRecycler subGroupArchiveAdapter;
    /**
     * Set by a sub-group tap and cleared by a header tap; onBindViewHolder uses it to decide
     * whether the expanded header stays highlighted.
     */
    private boolean subGroupSelected = false;

    /**
     * Position of the last tapped row, for either clickable view; starts at NO_POSITION so no row
     * matches until the first tap.
     */
    private int clickedPosition = RecyclerView.NO_POSITION;

    public GroupArchiveAdapterRecycler(List<ArchiveClassHub> archiveList, ArchiveListItemClickListener onClickListener) {

        mOnClickListener = onClickListener;
        archiveHubListListFiltered = archiveList;

    }

    /**
     * Forwards the sub-group first, then records the choice; the header loses its highlight only
     * when this adapter next rebinds, since only the inner adapter is notified here.
     */
    @Override
    public void onSubArchiveSelected(ArchiveSubGroupBean subGroup) {
        mOnClickListener.onSubArchiveSelected(subGroup);
        subGroupSelected = true;
    }


    public interface ArchiveListItemClickListener {
        void onArchiveSelected(ArchiveClassHub archiveClassHub);

        void onSubArchiveSelected(ArchiveSubGroupBean subGroup);

        void onArchiveEdited(ArchiveClassHub archiveClassHub);
    }

    @NonNull
    @Override
    public ArchiveGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.cards_archive_group_dialog, parent, false);
        return new ArchiveGroupViewHolder(view);
    }

    /**
     * A holder may be recycled from an expanded row, so the collapsed branch resets the nested
     * list, arrow and background.
     */
    @Override
    public void onBindViewHolder(@NonNull final ArchiveGroupViewHolder holder, int position) {
        holder.titleGroup.setText(archiveHubListListFiltered.get(position).getArchiveGroupBean().getName());
        holder.descriptionGroup.setText(archiveHubListListFiltered.get(position).getArchiveGroupBean().getDescription());
        // Example: row 2 is expanded and row 2 is tapped again; showSubGroup flips to false, so
        // every row, row 2 included, takes the collapsed branch.
        if (showSubGroup && position == clickedPosition) {
            // The arrow shows only when the group has sub-groups; down means expanded, right
            // (below) means collapsed.
            if (archiveHubListListFiltered.get(position).getSubGroupBeanList().size() > 0) {
                holder.editMenuGroup.setVisibility(View.VISIBLE);
                holder.subGroupRecycler.setVisibility(View.VISIBLE);
                holder.editMenuGroup.setBackground(ResourcesCompat.getDrawable(MainContext.getInstance().getResources(),
                        R.drawable.ic_arrow_down, null));
            } else {
                holder.editMenuGroup.setVisibility(View.GONE);
            }
            // The header is highlighted only while no sub-group of it has been tapped.
            if (!subGroupSelected) {
                holder.infoLayout.setBackgroundColor(MainContext.getInstance().getResources().getColor(R.color.neutral_light_4, null));
            } else {
                holder.infoLayout.setBackgroundColor(MainContext.getInstance().getResources().getColor(android.R.color.transparent, null));
            }
            // The new inner adapter starts with no highlighted sub-group, so any outer rebind of
            // this row clears the sub-group highlight.
            subGroupArchiveAdapter = new SubGroupArchiveAdapterRecycler(archiveHubListListFiltered.get(position).getSubGroupBeanList(), this);
            LinearLayoutManager subGroupLayoutManager = new LinearLayoutManager(MainContext.getInstance().getContext());
            holder.subGroupRecycler.setLayoutManager(subGroupLayoutManager);
            holder.subGroupRecycler.setAdapter(subGroupArchiveAdapter);
        } else {
            holder.subGroupRecycler.setVisibility(View.GONE);
            if (archiveHubListListFiltered.get(position).getSubGroupBeanList().size() > 0) {
                holder.editMenuGroup.setVisibility(View.VISIBLE);
                holder.editMenuGroup.setBackground(ResourcesCompat.getDrawable(MainContext.getInstance().getResources(),
                        R.drawable.ic_right_arrow, null));
            } else {
                holder.editMenuGroup.setVisibility(View.GONE);
            }
            holder.infoLayout.setBackgroundColor(MainContext.getInstance().getResources().getColor(android.R.color.transparent, null));
        }

    }

    @Override
    public int getItemCount() {
        return archiveHubListListFiltered.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Empties the current list object in place rather than replacing it.
     */
    public void clearData() {
        archiveHubListListFiltered.clear();
        notifyDataSetChanged();
    }

    /**
     * Reads straight from the list, so an out-of-range position throws IndexOutOfBoundsException.
     */
    public ArchiveClassHub getItem(int position) {
        return archiveHubListListFiltered.get(position);
    }


    /**
     * clickedPosition is not reset here, so after filtering, the expansion stays on the same
     * position even if another group now sits there.
     */
    public void filterList(ArrayList<ArchiveClassHub> filteredArchiveHubs) {

        archiveHubListListFiltered = filteredArchiveHubs;
        // notify the adapter of changes
        notifyDataSetChanged();

    }

    public class ArchiveGroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView titleGroup;
        private TextView descriptionGroup;
        private ImageView editMenuGroup;
        private View infoLayout;
        private RecyclerView subGroupRecycler;

        public ArchiveGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            titleGroup = itemView.findViewById(R.id.title_group);
            descriptionGroup = itemView.findViewById(R.id.description_group);
            editMenuGroup = itemView.findViewById(R.id.modify_menu);
            infoLayout = itemView.findViewById(R.id.card_group_layout);
            subGroupRecycler = itemView.findViewById(R.id.subGroupArchiveSearchList);
            editMenuGroup.setOnClickListener(this);
            infoLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the holder is being removed or a layout is pending, so the tap is
            // ignored.
            int position = getAdapterPosition();
            if(position == RecyclerView.NO_POSITION) {
                return;
            }
            // Compared before clickedPosition is overwritten; the new position is stored for
            // either clickable view.
            boolean otherGroup = position != clickedPosition;
            // A tap on another row's arrow also moves clickedPosition, so if showSubGroup is true,
            // that row becomes the expanded one.
            clickedPosition = position;

            switch (v.getId()) {
                case R.id.card_group_layout:
                    archiveClassHubSelected = archiveHubListListFiltered.get(clickedPosition);
                    mOnClickListener.onArchiveSelected(archiveClassHubSelected);
                    subGroupSelected = false;
                    // Example: row 3 is expanded and row 5 is tapped, so otherGroup is true and
                    // row 5 expands; tapping row 5 again gives false || !true, which collapses it.
                    showSubGroup = otherGroup || !showSubGroup;
                    break;
                case R.id.modify_menu:
                    Log.d("modify", "onClick: ");
                    break;
            }
            notifyDataSetChanged();
        }
    }

}
