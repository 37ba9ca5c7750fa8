/*
 * RecyclerView adapter that shows jaw entries as cards, one jaw name per row, and reports a tapped
 * entry to a listener. The adapter keeps a reference to a list rather than a copy. filterList
 * swaps in another list and clearData empties the current one, and both then trigger a full
 * refresh. A tap resolves the holder's adapter position, refreshes the list and passes the entry
 * at that position to the listener.
 */
package com.dranolix.mobile.app.gui.settings.calibrations.jaw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.operation.calibration.JawInfoBeanSDO;

import java.util.ArrayList;
import java.util.List;

public class JawAdapterRecycler extends RecyclerView.Adapter<JawAdapterRecycler.JawViewHolder>
{

    // for item click
    final private ListItemClickListener mOnClickListener;

    /**
     * Every lookup (binding, count, getItem, clicks) indexes this list. After filterList it points
     * to the filtered list, not to the one passed to the constructor.
     */
    private List<JawInfoBeanSDO> jawListFiltered;

    private CardView cv;

    public JawAdapterRecycler(final List<JawInfoBeanSDO> jawList, final ListItemClickListener listener)
    {
        // set click listener
        mOnClickListener = listener;

        // set recycler view set
        this.jawListFiltered = jawList;
    }


    /**
     * Inflate recycler item view
     * Return ViewHolder
     */
    @Override
    public JawViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        // inflate the row Layout
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // create viewe object
        View view = inflater.inflate(R.layout.card_jaw, viewGroup, false);

        // return view holder
        return new JawViewHolder(view);
    }

    /**
     * Bind recycler item view
     **/
    @Override
    public void onBindViewHolder(final JawViewHolder holder, int position)
    {
        // RecyclerView supplies a position in 0..getItemCount()-1 of the list held at the time of
        // the last notify.
        final JawInfoBeanSDO jawInfoBeanSDO = jawListFiltered.get(position);

        holder.jawValue.setText(jawInfoBeanSDO.getJawName());
    }

    @Override
    public int getItemCount()
    {
        return jawListFiltered.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void clearData()
    {
        // Clears the caller's list object, so the list passed to the constructor or to filterList
        // is emptied too.
        jawListFiltered.clear();
        notifyDataSetChanged();
    }

    /**
     * Viewholder class
     * Holds individual recycler item views
     **/
    public class JawViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public TextView jawValue;

        /**
         * Field initializers run after super(v), so itemView is already set when this lookup runs.
         */
        public CardView cv = itemView.findViewById(R.id.card_view);

        public JawViewHolder(View v)
        {
            super(v);

            jawValue = v.findViewById(R.id.value_jaw);

            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            // item clicked - get position
            int clickedPosition = getAdapterPosition();
            // NO_POSITION is returned when the holder's item was removed or a data change is still
            // pending layout, so a get(-1) would be the result without this check. Otherwise the
            // position is read before notifyDataSetChanged, so the entry handed to the listener is
            // the one that was tapped.
            if (clickedPosition == RecyclerView.NO_POSITION)
            {
                return;
            }

            // refresh list
            notifyDataSetChanged();

            // pass click event
            mOnClickListener.onListItemClick(jawListFiltered.get(clickedPosition));
        }
    }

    /**
     * Indexes the list held now, so the same position can give a different entry after filterList,
     * and it throws outside 0..size-1.
     */
    public JawInfoBeanSDO getItem(int position)
    {
        return this.jawListFiltered.get(position);
    }


    /**
     * Interface for list item click callback
     */
    public interface ListItemClickListener
    {
        public void onListItemClick(JawInfoBeanSDO jawInfo);
    }

    /***** FILTERED LIST ******/
    public void filterList(ArrayList<JawInfoBeanSDO> filterdjaw) {
        // Only the reference is replaced, so a later clearData empties the filtered list that was
        // passed here.
        this.jawListFiltered = filterdjaw;
        notifyDataSetChanged();
    }

}
