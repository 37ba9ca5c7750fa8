/*
 * Binds key blank records to cards showing manufacturer, blank name and application id, and fills
 * the two images only when a card is attached to the window. A record that already has images is
 * drawn at once; otherwise a background load starts with the holder as its listener and the row
 * position as a tag. When the result arrives, the holder drops it unless it still sits at that
 * position, and addImageInView drops it unless the list entry at that index has the same id, then
 * stores it in the list before drawing. Card clicks forward the adapter position to the
 * ListItemClickListener. The list is held by reference: clearData empties the caller's list, while
 * filterList and setList swap in another one.
 */
package com.dranolix.mobile.app.gui.search.keyblank.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.data.keyblank.KeyBlankImage;
import com.dranolix.mobile.app.gui.search.keyblank.task.BackgroundLoadKeyblankInView;
import com.dranolix.mobile.app.gui.search.keyblank.wizard.GuiSearchKeyBlankWizard;
import com.dranolix.mobile.app.gui.search.keyblank.wizard.stepfragment.KeyBlankSearchFragment;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class KeyBlankSearchAdapterRecycler extends RecyclerView.Adapter<KeyBlankSearchAdapterRecycler.KeyBlankViewHolder> {

    private String TAG = "KeyBlankSearchAdapterRecycler";
    private ListItemClickListener mOnClickListener;
    /**
     * Holds the caller's list itself, not a copy, so changes made through this adapter are seen by
     * the caller and the reverse.
     */
    private List<KeyBlankSDO> keyBlankListFiltered;
    private GuiSearchKeyBlankWizard guiWizard;

    public KeyBlankSearchAdapterRecycler(List<KeyBlankSDO> in_keyBlanks, ListItemClickListener in_listener) {

        mOnClickListener = in_listener;
        // assign the list passed in the constructor to the filtered list which is used to fill the adapter

        keyBlankListFiltered = in_keyBlanks;

    }

    public KeyBlankSearchAdapterRecycler(List<KeyBlankSDO> in_keyBlanks, KeyBlankSearchFragment in_listener, GuiSearchKeyBlankWizard guiWizardSearch) {

        // The fragment is stored as the click listener; the wizard argument is not kept.
        mOnClickListener = in_listener;
        // assign the list passed in the constructor to the filtered list which is used to fill the adapter

        keyBlankListFiltered = in_keyBlanks;

    }


    public interface ListItemClickListener {

        void onListItemClick(int clickedItemIndex);

    }


    /**
     * This override and the ones that follow up to onCreateViewHolder only add debug logging or
     * plain delegation, and each result is the superclass's.
     */
    @Override
    public int findRelativeAdapterPositionIn(@NonNull RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, @NonNull RecyclerView.ViewHolder viewHolder, int localPosition) {
        Log.d(TAG, "findRelativeAdapterPositionIn: " + super.findRelativeAdapterPositionIn(adapter, viewHolder, localPosition));
        return super.findRelativeAdapterPositionIn(adapter, viewHolder, localPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull KeyBlankViewHolder holder, int position, @NonNull List<Object> payloads) {
        Log.d(TAG, "onBindViewHolder: position= " + position + " holder= "+  holder.getAbsoluteAdapterPosition());
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public long getItemId(int position) {
        Log.d(TAG, "getItemId: " + position);
        // The superclass returns RecyclerView.NO_ID, as stable ids are not set up here.
        return super.getItemId(position);
    }

    /**
     * The position is read at attach time and passed on with the image views, so a late background
     * result is drawn into these views and stored at this index only while that row still shows it.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull KeyBlankViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        KeyBlankSDO keyblank = keyBlankListFiltered.get(holder.getAbsoluteAdapterPosition());

        if(keyblank.hasImages()) {
            Log.d(TAG, "onViewAttachedToWindow: '1' position= " + holder.getAbsoluteAdapterPosition() + " id= " + keyblank.getId());
            addImageInView(keyblank, holder.profileImage, holder.cutProfileImage, holder.getAbsoluteAdapterPosition());
        }else{
            Log.d(TAG, "onViewAttachedToWindow: '2' " + holder.getAbsoluteAdapterPosition() + " id= " + keyblank.getId());
            // The holder is passed as the load listener, so the result comes back through its
            // onKeyblankLoad together with the position captured here.
            new BackgroundLoadKeyblankInView(keyblank.getId(), holder.keyblankLoadListener, holder.profileImage, holder.cutProfileImage, holder.getAbsoluteAdapterPosition()).execute();
        }
    }

    /**
     * Pure delegations, kept as overridable hooks.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull KeyBlankViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public KeyBlankViewHolder onCreateViewHolder(ViewGroup parent,
                                       int viewType) {

        Context context = parent.getContext();

        LayoutInflater inflater = LayoutInflater.from(context);

        // attachToRoot is false because RecyclerView attaches the card itself.
        View v = inflater.inflate(R.layout.cards_key_blank_search, parent, false);

        KeyBlankViewHolder keyBlankViewHolder = new KeyBlankViewHolder(v);

        return keyBlankViewHolder;
    }

    /**
     * Only the text fields are bound here; images are set in onViewAttachedToWindow, so a recycled
     * card keeps the previous row's images until it is attached again.
     */
    @Override
    public void onBindViewHolder(final KeyBlankViewHolder holder, final int position) {

        // Assign the each field of KeyBlank to each line and adds it to the holder

        final KeyBlankSDO keyBlank = keyBlankListFiltered.get(position);

        holder.keyBlankManufacturerItemValue.setText(keyBlank.getKeyBlankManufacturer());
        holder.keyBlankItemValue.setText(keyBlank.getKeyBlankName());
        holder.keyApplicationItemValue.setText(keyBlank.getKeyApplicationId());

    }

    @Override
    public int getItemCount() {

        return keyBlankListFiltered.size();
    }

    /**
     * Draws the record's images into the given views; id is the list index the record was
     * requested for, not the record's own id.
     */
    public void addImageInView(KeyBlankSDO keyBlankSDO, ImageView profileImage, ImageView cutProfileImage, int id){
        if(keyBlankSDO != null) {
            // An index past the end of a list that has since shrunk throws
            // IndexOutOfBoundsException, which is caught and ignored, so nothing is drawn.
            try {
                // Draws only if the entry at the index still has the same record id. For example,
                // a load started for index 2 holding id 17 draws only if index 2 still holds id
                // 17; if filterList has put id 9 there, the result is dropped.
                if (keyBlankListFiltered.size() > 0 && Objects.equals(keyBlankListFiltered.get(id).getId(), keyBlankSDO.getId())) {
                    Log.d(TAG, "addImageInView: '5 ' id= " + keyBlankSDO.getId() + " image= " + keyBlankSDO.getKeyBlankImage());
                    // Replaces the entry with the loaded record so that a later attach of this row
                    // can draw from it without loading again.
                    keyBlankListFiltered.set(id, keyBlankSDO);
                    if (keyBlankSDO != null) {
                        Bitmap streamMap = KeyBlankImage.getKeyBlankImage(keyBlankSDO);
                        BitmapDrawable image = new BitmapDrawable(MainContext.getInstance().getResources(), streamMap);
                        if (streamMap != null) {
                            // A decoded bitmap whose image name is "noimage" is still shown as the
                            // bundled placeholder, the same drawable used when decoding gives
                            // null.
                            if (keyBlankSDO.getKeyBlankImage().equals("noimage")) {
                                cutProfileImage.setImageDrawable(MainContext.getInstance().getResources().getDrawable(R.drawable.noimage, null));
                            } else {
                                cutProfileImage.setImageDrawable(image);
                            }
                            // The cut image is rotated only when the context reports orientation
                            // 2; rotation is not reset in any other case.
                            if (MainContext.getInstance().getOrientation() == 2) {
                                cutProfileImage.setRotation(270);
                            }
                            cutProfileImage.invalidate();
                        } else {
                            cutProfileImage.setImageDrawable(MainContext.getInstance().getResources().getDrawable(R.drawable.noimage, null));
                        }

                        // The profile image uses the same null fallback, but with no "noimage"
                        // name check and no rotation.
                        streamMap = KeyBlankImage.getProfileImage(keyBlankSDO);
                        image = new BitmapDrawable(MainContext.getInstance().getResources(), streamMap);
                        if (streamMap != null) {
                            profileImage.setImageDrawable(image);
                        } else {
                            profileImage.setImageDrawable(MainContext.getInstance().getResources().getDrawable(R.drawable.noimage, null));
                        }
                    }
                }
            }catch (IndexOutOfBoundsException e){
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Empties the shared list in place, so the caller's list is emptied too, then redraws every
     * row.
     */
    public void clearData() {
        keyBlankListFiltered.clear();
        notifyDataSetChanged();
    }

    public KeyBlankSDO getItem(int position) {
        return keyBlankListFiltered.get(position);
    }

    /**
     * Swaps in another list reference without copying it; all rows are rebound.
     */
    public void filterList(ArrayList<KeyBlankSDO> filterdkeyBlank) {

        keyBlankListFiltered = filterdkeyBlank;

        // Notify the adapter about data set changes
        notifyDataSetChanged();
    }

    /**
     * Replaces the list and logs its size, or NULL, under the "livedata" tag.
     */
    public void setList(List<KeyBlankSDO> in_keyBlanks){

        if(in_keyBlanks != null){

            Log.d("livedata", "load in background: " + in_keyBlanks.size());

        } else {

            Log.d("livedata", "load in background:  NULL");

        }


        keyBlankListFiltered = in_keyBlanks;

        notifyDataSetChanged(); // Notify the adapter of the data change


    }


    // View holder used to store corresponding view in each row of the recycler view
    public class KeyBlankViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            BackgroundLoadKeyblankInView.KeyblankLoadListener {

        public TextView keyBlankItemTitle;
        public TextView keyBlankItemValue;
        public TextView keyBlankManufacturerItemTitle;
        public TextView keyBlankManufacturerItemValue;
        public TextView keyApplicationItemTitle;
        public TextView keyApplicationItemValue;
        public ImageView cutProfileImage;
        public ImageView profileImage;
        /**
         * Points to this holder, so each background load reports back to the holder that started
         * it.
         */
        private BackgroundLoadKeyblankInView.KeyblankLoadListener keyblankLoadListener;
        KeyBlankSDO keyBlank;

        public KeyBlankViewHolder(View v) {

            super(v); // Constructor inherited from ViewHolder

            keyBlankItemTitle = (TextView) v.findViewById(R.id.keyBlankItem_title);
            keyBlankItemValue = (TextView) v.findViewById(R.id.keyBlankItem_value);

            keyBlankManufacturerItemTitle = (TextView) v.findViewById(R.id.keyBlankManufacturerItem_title);
            keyBlankManufacturerItemValue = (TextView) v.findViewById(R.id.keyBlankManufacturerItem_value);

            keyApplicationItemTitle = (TextView) v.findViewById(R.id.keyApplicationItem_title);
            keyApplicationItemValue = (TextView) v.findViewById(R.id.keyApplicationItem_value);

            cutProfileImage =  v.findViewById(R.id.image_detail_key);
            profileImage =  v.findViewById(R.id.image_detail_profile_key);

            keyblankLoadListener = this;

            // The whole card is the click target.
            v.setOnClickListener(this);

        }


        @Override
        public void onClick(View view) {

            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) during a layout change, and
            // that value is passed through unchanged.
            int clickedPosition = getAdapterPosition();
            mOnClickListener.onListItemClick(clickedPosition);  // Passes the clicked position to the listener
        }

        @Override
        public void onKeyblankLoad(KeyBlankSDO keyBlankSDO, ImageView profileImage, ImageView cutProfileImage, int id) {
            // Drops the result if the holder has been recycled to another row in the meantime. For
            // example, a load started at position 5 on a holder now showing position 12 is
            // ignored, because 12 differs from 5.
            if(keyBlankSDO != null && getAbsoluteAdapterPosition() == id) {
                Log.d(TAG, "addImageInView: '4 '  id= " + keyBlankSDO.getId() + " image= " + keyBlankSDO.getKeyBlankImage());
                addImageInView(keyBlankSDO, profileImage, cutProfileImage, id);
            }
        }
    }

}
