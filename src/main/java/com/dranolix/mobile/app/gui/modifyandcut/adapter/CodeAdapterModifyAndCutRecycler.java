package com.dranolix.mobile.app.gui.modifyandcut.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;
import com.dranolix.remote.search.code.domain.CodeMatchAndBittingsSDO;

import java.util.List;

public class CodeAdapterModifyAndCutRecycler extends RecyclerView.Adapter<CodeAdapterModifyAndCutRecycler.CodeViewHolder> {

	/** Permits the releate of the click event **/
	private ListItemClickListener mOnClickListener;

	/** It is the list data **/
	private List<CodeMatchAndBittingsSDO> codeList;

	/** The list filtered depending on the search value **/
	private List<CodeMatchAndBittingsSDO> codeListFiltered;

	/** material Design Card view **/
	private CardView cv;

	/** Activity Context **/
	private Context context;

	/**
	 * This class represent the code match view holder
	 */
	public class CodeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		/** The serial number parameter **/
		public TextView serialNumberSnItem;

		/** The serial number series description parameter **/
		public TextView serialNumberSeriesDescriptionItem;

		/**
		 * Constructor used to instantiate the @link{CodeViewHolder}
		 * 
		 * @param v
		 *            The layout data view
		 */
		public CodeViewHolder(View v) {
			super(v);
			// cv belongs to the adapter, not the holder, so each new holder overwrites it and it
			// refers to the most recently created card.
			cv = (CardView) itemView.findViewById(R.id.card_view);

			serialNumberSnItem = v.findViewById(R.id.serialNumberSnItem);
			serialNumberSeriesDescriptionItem = v.findViewById(R.id.serialNumberSeriesDescriptionItem);
			v.setOnClickListener(this);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.view.View.OnClickListener#onClick(android.view.View)
		 */
		@Override
		public void onClick(View v) {
			int adapterPosition = getAdapterPosition();
			if (adapterPosition == RecyclerView.NO_POSITION) {
				return;
			}
			// The position indexes codeListFiltered, the same list getItemCount counts.
			mOnClickListener.onListItemClick(codeListFiltered.get(adapterPosition));
		}
	}

	/**
	 * Constructor used to instantiate the @link{CodeAdapterModifyAndCutRecycler} class
	 * 
	 * @param context
	 *            The current activity context
	 * 
	 * @param codeList
	 *            The list of the searching result
	 * 
	 * @param listener
	 *            The Listener to relate item click event in recycler view
	 * 
	 */
	public CodeAdapterModifyAndCutRecycler(Context context, List<CodeMatchAndBittingsSDO> codeList,
	    ListItemClickListener listener) {
		mOnClickListener = listener;
		this.codeList = codeList;
		// Both fields start as the same list object, so clearData also empties the list the caller
		// passed in.
		this.codeListFiltered = codeList;
		this.context = context;
	}

	// renders the Key item view fetching a layout in @param parent view
	@Override
	public CodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because the RecyclerView adds each item view to its parent itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cards_code_modify_cut, parent, false);
		CodeViewHolder cardHolder = new CodeViewHolder(view);
		return cardHolder;
	}

	// populate the fields of the layour
	@Override
	public void onBindViewHolder(final CodeViewHolder holder, int position) {
		try {

			CodeMatchAndBittingsSDO obj = codeList.get(position);
			if (obj != null) {
				// A missing match or a serial number below zero shows "-" instead of a number.
				if (obj.getMatch() != null && obj.getMatch().getSerialNumber() > -1) {
					holder.serialNumberSnItem.setText(String.valueOf(obj.getMatch().getSerialNumber()));
				} else {
					holder.serialNumberSnItem.setText("-");
				}

				holder.serialNumberSeriesDescriptionItem.setText(obj.getBittingsArr().toString());
			} else {
				// no data for this entry
				holder.serialNumberSeriesDescriptionItem.setText("-");
				holder.serialNumberSnItem.setText("-");
			}
		} catch (IndexOutOfBoundsException e) {
			// A position outside codeList is only logged, so the recycled holder keeps the text
			// from its previous binding.
			e.printStackTrace();
		}
	}

	// retrives the number of code items in the list of searching code
	@Override
	public int getItemCount() {
		return codeListFiltered.size();
	}

	// sets up adapter
	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
	}

	/**
	 * Used to clear model data
	 * 
	 */
	public void clearData() {
		// Clears the shared list object in place, so codeList becomes empty as well.
		codeListFiltered.clear();
		notifyDataSetChanged();
	}

	public CodeMatchAndBittingsSDO getItem(int position) {
		return codeListFiltered.get(position);
	}

	/**
	 * Interface used to listen to item click event in recycler view
	 */
	public interface ListItemClickListener {

		/**
		 * Related the item click event
		 * 
		 * @param codeSDO
		 *            The {@link CodeMatchAndBittingsSDO} object click
		 */
		void onListItemClick(CodeMatchAndBittingsSDO codeSDO);
	}

}
