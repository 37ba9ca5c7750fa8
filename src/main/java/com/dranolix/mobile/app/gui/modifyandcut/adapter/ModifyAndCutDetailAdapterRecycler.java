/*
 * Shows a single detail card that summarises the current modify-and-cut search, reading every
 * value from a shared WizardSearchService rather than from the adapter's own list.
 * onCreateViewHolder inflates the card layout and binds it to a holder. onBindViewHolder then
 * picks which of four title/value rows to fill based on the kind of search. The detail list held
 * here only backs getItem, clearData and filterList. Replacing or clearing that list triggers a
 * redraw, but the card's text still depends only on the service state at bind time.
 */
package com.dranolix.mobile.app.gui.modifyandcut.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.modifyandcut.ModifyAndCutDetail;
import com.dranolix.mobile.app.gui.modifyandcut.SelectedModifyAndCutDetail;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.remote.search.card.filter.CardFilter;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ModifyAndCutDetailAdapterRecycler extends RecyclerView.Adapter<ModifyAndCutDetailAdapterRecycler.KeyDetailViewHolder> {

	/** The filtered list of the selected details **/
	private List<SelectedModifyAndCutDetail> detailsListFiltered;

	/**
	 * Read on every bind. For the current kind of search, the objects a branch reads (serial
	 * number result, card filter, key blank, cylinder, brand, model, series year) must already be
	 * set, because each branch dereferences them directly.
	 */
	private WizardSearchService wizardSearchService;

	/**
	 * Interface used to listen to item click event in recycler view
	 */
	public interface ListItemClickListener {

		/**
		 * Related the item click event
		 * 
		 * @param position
		 *            The position of the item clicked
		 */
		void onListItemClick(int position);
	}

	/**
	 * This class represent the rece. view detail
	 */
	public class KeyDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		/** key details parameter **/
		public TextView oneTitleItem;
		public TextView oneValueItem;
		public TextView twoTitleItem;
		public TextView twoValueItem;
		public TextView threeTitleItem;
		public TextView threeValueItem;
		public TextView fourTitleItem;
		public TextView fourValueItem;
		public TextView noteTitleItem;
		public TextView noteValueItem;
		public Guideline barrierOne;
		public Guideline barrierTwo;

		/**
		 * Constructor used to instantiate the @link{KeyDetailViewHolder}
		 * 
		 * @param v
		 *            The layout data view
		 */
		public KeyDetailViewHolder(View v) {
			super(v);
			oneTitleItem = (TextView) v.findViewById(R.id.one_title);
			oneValueItem = (TextView) v.findViewById(R.id.one_value);
			twoTitleItem = (TextView) v.findViewById(R.id.two_title);
			twoValueItem = (TextView) v.findViewById(R.id.two_value);
			threeTitleItem = (TextView) v.findViewById(R.id.three_title);
			threeValueItem = (TextView) v.findViewById(R.id.three_value);
			fourTitleItem = (TextView) v.findViewById(R.id.four_title);
			fourValueItem = (TextView) v.findViewById(R.id.four_value);
			noteTitleItem = (TextView) v.findViewById(R.id.note_title);
			noteValueItem = (TextView) v.findViewById(R.id.note_value);
			barrierOne = (Guideline) v.findViewById(R.id.barrier_one);
			barrierTwo = (Guideline) v.findViewById(R.id.barrier_two);
			// The listener is set on the whole card view, so a tap anywhere on the card reaches
			// onClick.
			v.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {

			// Both switch branches call notifyDataSetChanged, so any position, including
			// NO_POSITION for a detached holder, redraws the card and does nothing else.
			int adapterPosition = getAdapterPosition();

			switch (adapterPosition) {
			case 0:
				notifyDataSetChanged();
				break;
			default:
				notifyDataSetChanged();
				break;
			}

		}
	}

	/**
	 * Constructor used to instantiate the @link{ModifyAndCutDetailAdapterRecycler}
	 * 
	 * @param detailList
	 *            The list of the selected details
	 * 
	 * @param wizardSearchService
	 *            The service holding the current search data
	 * 
	 */
	public ModifyAndCutDetailAdapterRecycler(List<SelectedModifyAndCutDetail> detailList, WizardSearchService wizardSearchService) {
		// The caller's list is stored by reference, so clearData later empties that same list
		// object.
		this.detailsListFiltered = detailList;
		this.wizardSearchService = wizardSearchService;
	}

	@Override
	public KeyDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cards_modify_and_cut_detail_custom, parent, false);
		KeyDetailViewHolder cardHolder = new KeyDetailViewHolder(view);
		return cardHolder;
	}

	@Override
	public void onBindViewHolder(final KeyDetailViewHolder holder, int position) {

		// The kind of search decides which rows are filled. Rows one to four are emptied first, so
		// rows a case does not set stay empty. For example, RN_SEARCH fills only row
		// one. A kind with no case here leaves rows one to four empty.
		holder.oneTitleItem.setText("");
		holder.oneValueItem.setText("");
		holder.twoTitleItem.setText("");
		holder.twoValueItem.setText("");
		holder.threeTitleItem.setText("");
		holder.threeValueItem.setText("");
		holder.fourTitleItem.setText("");
		holder.fourValueItem.setText("");
		// getKindOfSearch is read at bind time, so changing the service and then calling
		// notifyDataSetChanged is enough to switch which rows appear.
		switch (wizardSearchService.getKindOfSearch()) {
		case BOOKMARK_SERIAL_NUMBER:
		case RN_SEARCH:
			holder.oneTitleItem.setText(TranslationUtil.getStringByMessageId("application.app.searchSerialNumberLabel"));
			// Appending "" turns the alias into a String before formatting, so a null alias
			// becomes the text "null" rather than throwing.
			holder.oneValueItem.setText(ModifyAndCutDetail.getRefactorizedString(wizardSearchService.getSerialNumberResult().getSerialNumberAlias() + ""));
			break;
		case CARD_SEARCH:
		case BOOKMARK_CARD:
			CardFilter cardFilter = wizardSearchService.getCardFilter();

			holder.oneTitleItem.setText(TranslationUtil.getStringByMessageId("asset.cardSearch.titleId"));
			// String.valueOf shows the card instance id as plain text without passing it through
			// getRefactorizedString.
			holder.oneValueItem.setText(String.valueOf(cardFilter.getCardInstaceId()));

			// In card searches the serial number result is optional. When it is null, row three
			// keeps the blank text set above, so the card shows only the card id row.
			if (wizardSearchService.getSerialNumberResult() != null) {
				holder.threeTitleItem.setText(TranslationUtil.getStringByMessageId("application.app.searchSerialNumberLabel"));
				holder.threeValueItem.setText(
						ModifyAndCutDetail.getRefactorizedString(wizardSearchService.getSerialNumberResult().getSerialNumberAlias() + ""));
			}

			break;
		case KEYBLANK_SEARCH:
			// The key blank comes from the serial number filter, not from the result: row one
			// shows its manufacturer (formatted) and row two its name (unformatted).
			KeyBlankSDO keyBlankName = wizardSearchService.getSerialNumberFilter().getKeyBlankName();

			holder.oneTitleItem.setText(TranslationUtil.getStringByMessageId("searchCar.brand.table.column.description"));
			holder.oneValueItem.setText(ModifyAndCutDetail.getRefactorizedString(keyBlankName.getKeyBlankManufacturer()));

			holder.twoTitleItem.setText(TranslationUtil.getStringByMessageId("asset.keyBlankSearch.titleId"));
			holder.twoValueItem.setText(keyBlankName.getKeyBlankName());

			holder.threeTitleItem.setText(TranslationUtil.getStringByMessageId("application.app.searchSerialNumberLabel"));
			holder.threeValueItem.setText(
						ModifyAndCutDetail.getRefactorizedString(wizardSearchService.getSerialNumberResult().getSerialNumberAlias() + ""));

			break;
		case SN_CYLINDER_SEARCH:
			// Row two is left blank for cylinder searches, so the serial number appears in row
			// three, matching the layout of the key blank and card cases.
			holder.oneTitleItem.setText(TranslationUtil.getStringByMessageId("application.app.searchCylindersLabel"));
			holder.oneValueItem.setText(ModifyAndCutDetail.getRefactorizedString(wizardSearchService.getCylinder().getDescription()));

			holder.threeTitleItem.setText(TranslationUtil.getStringByMessageId("application.app.searchSerialNumberLabel"));
			holder.threeValueItem.setText(
			    ModifyAndCutDetail.getRefactorizedString(wizardSearchService.getSerialNumberResult().getSerialNumberAlias() + ""));

			break;
		case MAKE_MODEL_YEAR_SERIES_SEARCH_VEHICLE:
		case MAKE_MODEL_YEAR_SERIES_SEARCH_MOTORBYKE:
			// Only yearTo goes through getRefactorizedYear; yearFrom is used as is. For example,
			// yearFrom 2010 and ref 2015 produce "2010-2015", which is then passed to
			// getRefactorizedString.
			int ref = ModifyAndCutDetail.getRefactorizedYear(wizardSearchService.getSeriesYear().getYearTo());
			holder.oneTitleItem.setText(TranslationUtil.getStringByMessageId("application.app.search.makeLabel"));
			holder.oneValueItem.setText(ModifyAndCutDetail.getRefactorizedString(wizardSearchService.getBrand().getDescription()));

			holder.twoTitleItem.setText(TranslationUtil.getStringByMessageId("application.app.search.modelLabel"));
			// Unlike the make, the model description is set without getRefactorizedString.
			holder.twoValueItem.setText(wizardSearchService.getModel().getDescription());

			holder.threeTitleItem.setText(TranslationUtil.getStringByMessageId("application.app.search.seriesYearLabel"));
			holder.threeValueItem.setText(
			    ModifyAndCutDetail.getRefactorizedString(wizardSearchService.getSeriesYear().getYearFrom() + "-" + ref));

			holder.fourTitleItem.setText(TranslationUtil.getStringByMessageId("application.app.searchSerialNumberLabel"));
			holder.fourValueItem.setText(
				    ModifyAndCutDetail.getRefactorizedString(wizardSearchService.getSerialNumberResult().getSerialNumberAlias() + ""));

			break;
		default:
			break;
		}
	}

	// a single detail card is always shown
	@Override
	public int getItemCount() {
		return 1;
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);

	}

	/**
	 * The fixed item count keeps the card on screen after clearing; only getItem is affected.
	 */
	public void clearData() {
		detailsListFiltered.clear();
		notifyDataSetChanged();
	}

	public SelectedModifyAndCutDetail getItem(int position) {
		// The position is not checked against getItemCount, so asking for position 0 after
		// clearData throws IndexOutOfBoundsException.
		return detailsListFiltered.get(position);
	}

	public void filterList(ArrayList<SelectedModifyAndCutDetail> filterdDetail) {
		// Swaps in the new list reference, so a later clearData empties filterdDetail and not the
		// list passed to the constructor.
		detailsListFiltered = filterdDetail;
		notifyDataSetChanged();
	}

}
