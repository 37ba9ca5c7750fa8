package com.dranolix.mobile.app.gui.notify.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.notification.NotificationBean;
import com.dranolix.mobile.app.notification.NotificationUserState;
import com.dranolix.mobile.app.util.DateTimeUtil;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NotificationAdapterRecycler extends RecyclerView.Adapter<NotificationAdapterRecycler.NotificationViewHolder> {

    private List<NotificationBean> notificationListFiltered;
    private CardView cv;
    /**
     * Shared by all instances; its short date/time pattern follows the default locale at class
     * load time.
     */
    static DateFormat outputFormat = SimpleDateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);

    // the interface was created to manage onClick events
    private ListItemClickListener mOnClickListener;
    public interface ListItemClickListener {
        void onListItemClick(int clickedItemIndex);
    }

    // the constructor of the adapter class
    public NotificationAdapterRecycler(List<NotificationBean> notificationList, ListItemClickListener listener) {
        mOnClickListener = listener;
        notificationListFiltered = notificationList;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cards_notification, viewGroup, false);
        return new NotificationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final NotificationViewHolder notificationViewHolder, int i) {
        NotificationBean notificationBean = notificationListFiltered.get(i);
        notificationBean.getNotificationType().getImageId();
        Picasso.get().load(notificationBean.getNotificationType().getImageId()).into(notificationViewHolder.notifyIcon);
        // The tint is set on the ImageView, so it applies to the icon whenever Picasso finishes
        // loading.
        notificationViewHolder.notifyIcon.setColorFilter(MainContext.getInstance().getResources().getColor(R.color.brand_primary, null));
        String title = notificationBean.getSpecificTitle();
        if(title != null) {
            notificationViewHolder.titleItem.setText(title);
        } else {
            notificationViewHolder.titleItem.setText("");
        }
        notificationViewHolder.subTitleItem.setText(TranslationUtil.getStringByMessageId(notificationBean.getTitle()));
        notificationViewHolder.notifyBody.setText(notificationBean.getBody());
        if(notificationBean.getDate() != null) {
            // requireNonNull turns an unparseable server date into a NullPointerException instead
            // of formatting null.
            notificationViewHolder.dateItem.setText(getRefactorizedString(outputFormat.format(Objects.requireNonNull(DateTimeUtil.getDateFromServerResponse(notificationBean.getDate())))));
        }
        // Only READED hides the unread LED; every other state shows it. Both branches set
        // visibility because recycled holders keep the previous row's value.
        if(notificationBean.getState() == NotificationUserState.READED) {
            notificationViewHolder.notifyLed.setVisibility(View.INVISIBLE);
        }else {
            notificationViewHolder.notifyLed.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null or empty text becomes "-", so the date field never shows blank.
     */
    public static String getRefactorizedString(String str) {
        if(str == null || str.isEmpty()) {
            return "-";
        }
        return str;
    }



    @Override
    public int getItemCount() {
        return notificationListFiltered.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    public void clearData() {
        // Clears in place the list given to the constructor or to filterList, so the caller's own
        // list is emptied too.
        notificationListFiltered.clear();
        notifyDataSetChanged();
    }

    public NotificationBean getItem(int i) {
        return notificationListFiltered.get(i);
    }

    public void filterList(ArrayList<NotificationBean> filterdProduct) {
        // Swaps the reference rather than copying, so later changes to the passed list show up in
        // the adapter.
        notificationListFiltered = filterdProduct;
        notifyDataSetChanged();
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView notifyIcon;
        public TextView titleItem;
        public TextView subTitleItem;
        public TextView notifyBody;
        public TextView dateItem;
        public ImageView notifyLed;
        public NotificationViewHolder(View v) {
            super(v);
            notifyIcon = v.findViewById(R.id.notification_image);
            titleItem = v.findViewById(R.id.title_notification);
            subTitleItem = v.findViewById(R.id.sub_title_notification);
            notifyBody = v.findViewById(R.id.description_notification);
            dateItem = v.findViewById(R.id.data_notification);
            notifyLed = v.findViewById(R.id.notify_led);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int clickPosition = getAdapterPosition();
            if (clickPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // Every row is rebound before the listener runs, so a state change the listener makes
            // shows in the next layout pass. The position is read first; a row that is no longer
            // bound is ignored above.
            NotificationAdapterRecycler.this.notifyDataSetChanged();
            mOnClickListener.onListItemClick(clickPosition);

        }

    }

}
