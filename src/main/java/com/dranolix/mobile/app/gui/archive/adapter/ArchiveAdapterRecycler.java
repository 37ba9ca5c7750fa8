/*
 * Shows archived key entries as cards in a RecyclerView, with one cards_archive card for each
 * ArchiveBean in the list the adapter currently points at. onBindViewHolder fills the card's text
 * fields and attaches a long-click that hands the bound bean to the long-click listener. Each
 * holder registers itself once as its card's click handler and reports the adapter position to the
 * click listener. filterList swaps in another list and clearData empties whichever list is
 * current; both redraw every row. The holder also serves as a keyblank load listener, pushing
 * decoded keyblank and profile bitmaps into the image views it is given.
 */
package com.dranolix.mobile.app.gui.archive.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.data.keyblank.KeyBlankImage;
import com.dranolix.mobile.app.database.archive.bean.ArchiveBean;
import com.dranolix.mobile.app.gui.search.keyblank.task.BackgroundLoadKeyblankInView;
import com.dranolix.mobile.app.util.ImageUtil;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;

import java.util.ArrayList;
import java.util.List;

public class ArchiveAdapterRecycler extends RecyclerView.Adapter<ArchiveAdapterRecycler.ArchiveGroupViewHolder> {
    private ArchiveAdapterRecycler.ArchiveListItemClickListener mOnClickListener;
    ArchiveAdapterRecycler.ArchiveListItemLongClickListener longListener;

    /**
     * Held by reference, not copied, so clearData empties the very list that was passed to the
     * constructor or to filterList; binding, getItem and getItemCount all index into it.
     */
    private List<ArchiveBean> archiveListFiltered;

    public ArchiveAdapterRecycler(List<ArchiveBean> archiveList,
                                  ArchiveAdapterRecycler.ArchiveListItemClickListener listener, ArchiveAdapterRecycler.ArchiveListItemLongClickListener longListener) {
        mOnClickListener = listener;
        this.longListener = longListener;
        this.archiveListFiltered = archiveList;
    }


    @Override
    public ArchiveAdapterRecycler.ArchiveGroupViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cards_archive, viewGroup, false);
        return new ArchiveAdapterRecycler.ArchiveGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ArchiveAdapterRecycler.ArchiveGroupViewHolder holder, int position) {
        // The bean is read once per bind so that the long-click below reports the item this card
        // showed when it was bound.
        final ArchiveBean archiveBean = archiveListFiltered.get(position);
        holder.titleArchive.setText(archiveBean.getName());
        holder.dateValue.setText(archiveBean.getCreateData());
        holder.archiveBittings.setText(archiveBean.getBittings());
        holder.snValue.setText(String.valueOf(archiveBean.getSeriesAlias()));
        holder.cardValue.setText(String.valueOf(archiveBean.getCardInstanceAlias()));

        // Set on every bind rather than in the holder constructor because it closes over this
        // position's bean; a recycled holder gets a fresh listener that replaces the previous one.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                longListener.onArchiveLongSelected(archiveBean);
                // Consumed: the settings sheet may have reloaded the list, so this card may be
                // detached by now and is neither clicked nor asked for a context menu.
                return true;
            }
        });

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

    public ArchiveBean getItem(int position) {
        return archiveListFiltered.get(position);
    }

    public interface ArchiveListItemClickListener {
        void onArchiveSelected(int modelPosition);

    }

    public interface ArchiveListItemLongClickListener {
        void onArchiveLongSelected(ArchiveBean archiveBean);

    }


    public class ArchiveGroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, BackgroundLoadKeyblankInView.KeyblankLoadListener {
        private TextView titleArchive;
        public TextView dateValue;
        public TextView snValue;
        public TextView cardValue;
        public TextView archiveBittings;

        private BackgroundLoadKeyblankInView.KeyblankLoadListener keyblankLoadListener;

        public ArchiveGroupViewHolder(View view) {
            super(view);
            this.titleArchive = (TextView) view.findViewById(R.id.archive_title);
            this.dateValue = (TextView) view.findViewById(R.id.date_value);
            this.snValue = (TextView) view.findViewById(R.id.sn_value);
            this.cardValue = (TextView) view.findViewById(R.id.card_value);
            this.archiveBittings = (TextView) view.findViewById(R.id.bittings_value);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION while a data change has not been laid out
            // yet, for example just after notifyDataSetChanged; such a click is dropped instead of
            // reporting a stale index.
            int selectedPosition = this.getAdapterPosition();
            if (selectedPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // All rows are redrawn before the listener runs, and the listener receives only an
            // index into the current list, which it can turn into a bean through getItem.
            ArchiveAdapterRecycler.this.notifyDataSetChanged();
            ArchiveAdapterRecycler.this.mOnClickListener.onArchiveSelected(selectedPosition);
        }

        /**
         * Listener for keyblank data loading task.
         */
        @Override
        public void onKeyblankLoad(KeyBlankSDO keyblankSDO, ImageView profileImageView,
                                   ImageView cutProfileImageView, int actualId) {


            // check if keyblank has profile and keyblank images and use it for cut profile and profile images
            if (keyblankSDO != null && keyblankSDO.getKeyBlankImage() != null) {
                Bitmap bitmap = KeyBlankImage.getKeyBlankImage(keyblankSDO);
                if (bitmap != null) {
                    ImageUtil.loadBitmapByPicasso(MainContext.getInstance().getMainActivity(), bitmap, cutProfileImageView);
                }
            }

            // The two images are handled independently: a keyblank with only a profile image still
            // fills profileImageView, and a null SDO or a null decoded bitmap leaves that view as
            // it was.
            if (keyblankSDO != null && keyblankSDO.getProfileImage() != null) {
                Bitmap bitmap = KeyBlankImage.getProfileImage(keyblankSDO);
                if (bitmap != null) {
                    ImageUtil.loadBitmapByPicasso(MainContext.getInstance().getMainActivity(), bitmap, profileImageView);
                }
            }
        }


    }

    /**
     * Swaps the reference rather than copying, so later clearData calls empty this filtered list
     * and not the one given to the constructor.
     */
    public void filterList(ArrayList<ArchiveBean> filterdSeries) {
        archiveListFiltered = filterdSeries;
        notifyDataSetChanged();
    }
}
