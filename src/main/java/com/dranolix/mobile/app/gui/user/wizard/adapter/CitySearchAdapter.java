package com.dranolix.mobile.app.gui.user.wizard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.localization.LocalizationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows city search results: each row gives city, postcode and country, and a click reports the
 * adapter position to the listener.
 */
public class CitySearchAdapter extends RecyclerView.Adapter<CitySearchAdapter.CityViewHolder> {
    private List<LocalizationBean> cityListFiltered;
    private ListItemClickListener mOnClickListener;


    public interface ListItemClickListener {
        /**
         * Attach a onClick method to every item
         *
         * @param clickedItemIndex is the position in the list
         */
        void onListItemClick(int clickedItemIndex);
    }

    // Pass in the city list and the click listener into the constructor
    public CitySearchAdapter(List<LocalizationBean> cityList, ListItemClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
        // The given list is held, not copied, so the caller's later changes to it, and clearData,
        // affect the same object.
        this.cityListFiltered = cityList;
    }

    @Override
    public CitySearchAdapter.CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflate the custom layout
        View cityView = inflater.inflate(R.layout.card_place, parent, false);
        // Return a new holder instance
        return new CitySearchAdapter.CityViewHolder(cityView);

    }

    @Override
    public void onBindViewHolder(final CitySearchAdapter.CityViewHolder viewHolder, int position) {
        // Get the data model based on position
        LocalizationBean city = cityListFiltered.get(position);


        // The row at position 0 gets an end arrow beside the country and has its postcode hidden.
        if (position == 0) {

            viewHolder.street.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right_arrow, 0);
            viewHolder.cap.setVisibility(View.GONE);

        } else {
            viewHolder.street.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            viewHolder.cap.setVisibility(View.VISIBLE);
        }

        // Rows with an empty city registration are collapsed to zero height and hidden, not
        // removed, so they still count in getItemCount.
        if (!city.getCityRegistration().isEmpty()) {

            viewHolder.cv.getLayoutParams().height = viewHolder.cvHeight;
            viewHolder.cv.setVisibility(View.VISIBLE);
            // Set item views based on your views and data model
            viewHolder.city.setText(city.getCityRegistration());
            viewHolder.cap.setText(city.getPostcode());
            viewHolder.street.setText(city.getCountry());
        } else {

            viewHolder.cv.getLayoutParams().height = 0;
            viewHolder.cv.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return cityListFiltered.size();
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    /**
     * Cache of the children views for a list item.
     */
    public class CityViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        // Your holder should contain and initialize a member variable
        // for any view that will be set as you render a row
        public ConstraintLayout cv;
        public TextView city;
        public TextView cap;
        public TextView street;
        private final int cvHeight;

        public CityViewHolder(View itemView) {

            super(itemView);
            cv = (ConstraintLayout)itemView.findViewById(R.id.card_view);
            cvHeight = cv.getLayoutParams().height;
            city = (TextView) itemView.findViewById(R.id.city);
            cap = (TextView) itemView.findViewById(R.id.cap);
            street = (TextView) itemView.findViewById(R.id.street);

            itemView.setOnClickListener(this);
        }


        // Handles the row being being clicked
        @Override
        public void onClick(View view) {
            // Read before notifyDataSetChanged, because after that call the holder's adapter
            // position is unknown until the next layout. It can be RecyclerView.NO_POSITION (-1)
            // and is passed on as is.
            int clickedPosition = getAdapterPosition(); // get position
            notifyDataSetChanged();
            /**
             * call to a method that supplies the functionality to the view.
             */
            mOnClickListener.onListItemClick(clickedPosition);

        }
    }

    /*
       Clean all elements of the recycler
     */
    public void clearData() {
        // Empties the held list itself, which is the one last given to the constructor or
        // filterList.
        cityListFiltered.clear();
        notifyDataSetChanged();
    }


    // Returns the city at the given position
    public LocalizationBean getItem(int position) {
        return cityListFiltered.get(position);
    }



    public void filterList(ArrayList<LocalizationBean> filterdNames) {
        // Swaps in the new list by reference, so getItem positions then refer to it.
        this.cityListFiltered = filterdNames;
        notifyDataSetChanged();
    }
}
