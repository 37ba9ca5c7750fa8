/*
 * Adapter that shows remote devices as cards with a title, a label, an optional sublabel and an
 * image loaded with Picasso. Rows are bound from `detectedDeviceListFiltered`, which `filterList`
 * replaces and `clearData` empties in place. Clicks reach the `ListItemClickListener` with the
 * adapter position. Long clicks are also passed on when that listener implements
 * `AdapterView.OnItemLongClickListener`. RIC devices get a short row of name and hardware CNC
 * version, while other devices get a model name and a label picked through a chain of fallbacks.
 */
package com.dranolix.mobile.app.gui.device;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.util.ImageUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DetectedDeviceAdapterRecycler extends RecyclerView.Adapter<DetectedDeviceAdapterRecycler.ProductViewHolder> {
    private CardView cv;
    private List<RemoteDeviceBean> detectedDeviceListFiltered;
    private ListItemClickListener mOnClickListener;

    public DetectedDeviceAdapterRecycler(List<RemoteDeviceBean> detectedDeviceList, ListItemClickListener listener) {
        super();
        mOnClickListener = listener;
        // The reference is stored as given, so `clearData()` later empties the caller's own list
        // object.
        detectedDeviceListFiltered=detectedDeviceList;

    }

    public class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CardView cv = (CardView) itemView.findViewById(R.id.card_view);
        public TextView titleItem;
        public ImageView imageItem;
        public TextView labelItem;
        public TextView sublabelItem;

        public ProductViewHolder(View v) {

            super(v);
            titleItem =v.findViewById(R.id.title_item);
            imageItem = v.findViewById(R.id.image_item);
            labelItem =  v.findViewById(R.id.label_item);
            sublabelItem =  v.findViewById(R.id.sublabel_item);

            v.setOnClickListener(this);
            // A host that edits rows on long press (the device list) gets the long clicks too.
            if (mOnClickListener instanceof AdapterView.OnItemLongClickListener) {
                // Passes null as the `AdapterView` and this row's view as the item view; the
                // listener's boolean result decides whether the long click is consumed.
                v.setOnLongClickListener(x -> ((AdapterView.OnItemLongClickListener) mOnClickListener).onItemLongClick(null, x, getAdapterPosition(), getItemId()));
            }
        }


        @Override
        public void onClick(View v) {
            // Read before `notifyDataSetChanged()` so the listener gets the tapped row; this can
            // be `RecyclerView.NO_POSITION` if the row is no longer bound.
            int clickedPosition = getAdapterPosition();

            notifyDataSetChanged();

            mOnClickListener.onListItemClick(clickedPosition);

        }



    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cards_device_detected, viewGroup, false);
        return new ProductViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, int position) {
        RemoteDeviceBean deviceBean = detectedDeviceListFiltered.get(position);
        String deviceName = deviceBean.getName();
        // Split on '-' so that, when there is no tool label or description, the part after the
        // first dash becomes the label; for example "ABC-123" gives label "123".
        String[] separate= deviceName.split("-");

        // Prefers the tool model's generic name and otherwise falls back to the raw device name.
        String genericName = (deviceBean!=null && deviceBean.getToolModelView()!=null)? deviceBean.getToolModelView().getGenericName() :  deviceBean.getName();

        // RIC rows blank the sublabel and the image left by a recycled holder, then return before
        // the debug suffix and label chain.
        if(deviceBean.isRic()){
            String generation = deviceBean.getName();
            holder.titleItem.setText(generation);
            String version =deviceBean.getHwCncVersion();
            holder.labelItem.setText(version);
            holder.sublabelItem.setText("");
            // Cancels any Picasso load still pending for this reused `ImageView`, so a late image
            // from an earlier row cannot land here.
            Picasso.get().cancelRequest(holder.imageItem);
            holder.imageItem.setImageDrawable(null);
            return;
        }

        if(MainContext.getInstance().isDebug()){
            genericName += " ["+deviceBean.getConnectionType().getName()+"]";
        }
        holder.titleItem.setText(genericName);


        // Label chain: tool label, then description, then the second '-' part of the name, then
        // the IP address, and finally an empty string.
        String label = (deviceBean!=null && deviceBean.getToolModelView()!=null && deviceBean.getToolModelView().getTool().getLabel() != null)? deviceBean.getToolModelView().getTool().getLabel() :  null;
        if(label==null){
            label = deviceBean.getDescription();
            if (label == null || label.isEmpty()) {
                if(separate.length>1) label = separate[1];
                else {
                    label = deviceBean.getIpAddress();
                    if (label == null || label.isEmpty()) label = "";
                }
            }
        }
        // Debug builds append the KCT model code, so a row may read "Front door [X1]".
        if(MainContext.getInstance().isDebug()){
            label+=" ["+deviceBean.getKctModelCode()+"]";
        }
        String sublabel = null;
        // A sublabel is only produced in factory release builds, where it shows the MAC address.
        if(MainContext.getInstance().isFactoryRelease()) sublabel = deviceBean.getMacAddress();
        holder.labelItem.setText(label);
        if(sublabel!=null)holder.sublabelItem.setText(sublabel);

        Picasso.get().cancelRequest(holder.imageItem);
        holder.imageItem.setImageDrawable(null);
        // With no tool model view there is no image file name, so the cleared image stays empty.
        if(deviceBean.getToolModelView()!=null) {
            int resId = ImageUtil.getDrawableFromString(deviceBean.getToolModelView().getGenericImageFileName());
            // A resId of 0 means no matching drawable, so the image stays empty.
            if(resId!=0)Picasso.get().load(resId).into(holder.imageItem);
        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the `RecyclerView` shows no rows rather than failing.
        return detectedDeviceListFiltered== null ? 0: detectedDeviceListFiltered.size();
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public static interface ListItemClickListener{
        void onListItemClick(int clickedItemPosition);
    }

    public void clearData() {
        // Empties the list in place rather than replacing it, then redraws; does nothing when no
        // list was set.
        if(detectedDeviceListFiltered!=null) {
            detectedDeviceListFiltered.clear();
            notifyDataSetChanged();
        }
    }

    public RemoteDeviceBean getItem(int position) {
        return detectedDeviceListFiltered.get(position);
    }

    /**
     * Swaps in the new list by reference and redraws every row; the previous list object is left
     * unchanged.
     */
    public void filterList(ArrayList<RemoteDeviceBean> filterdDevice){
        detectedDeviceListFiltered=filterdDevice;
        notifyDataSetChanged();
    }

}
