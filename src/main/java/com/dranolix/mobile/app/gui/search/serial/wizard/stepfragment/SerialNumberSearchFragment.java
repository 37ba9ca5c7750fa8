/*
 * Runs the serial-number search step of a wizard by chaining background tasks: it loads the alias
 * type list, then the current alias type, then the serial numbers filtered by that type, and each
 * task's callback starts the next. Results fill a recycler list, which the search box narrows
 * locally and swipe-to-refresh reloads. Picking an alias type in a dialog saves it through another
 * task and reloads the list. Tapping a usable result stores it in the wizard search service,
 * fetches its key data and then moves the view pager to the next step. In advanced-search mode the
 * list comes from the wizard's AdvancedSearch instead of the alias-filtered search.
 */
package com.dranolix.mobile.app.gui.search.serial.wizard.stepfragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.data.search.advanced.AdvancedSearch;
import com.dranolix.mobile.app.data.search.sn.SearchSerialNumber;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.app.gui.dialog.util.DialogUtil;
import com.dranolix.mobile.app.gui.search.advanced.wizard.GuiSearchAdvencedWizard;
import com.dranolix.mobile.app.gui.search.common.FragmentSearchWizard;
import com.dranolix.mobile.app.gui.search.keydata.BackgroundGetKeyDataBySerialNumberTask;
import com.dranolix.mobile.app.gui.search.keydata.BackgroundGetKeyDataTask;
import com.dranolix.mobile.app.gui.search.menu.task.AliasTypeListener;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundLoadAliasTypeListTask;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundLoadAliasTypeTask;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundSetAliasTypeTask;
import com.dranolix.mobile.app.gui.search.serial.adapter.SerialNumberAdapterRecycler;
import com.dranolix.mobile.app.gui.search.serial.wizard.GuiSearchSerialNumberWizard;
import com.dranolix.mobile.app.gui.search.serial.wizard.SearchSerialNumberAssetEnum;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.mobile.app.util.FragmentUtil;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.app.util.network.InternetConnectionUtil;
import com.dranolix.remote.search.sn.domain.AliasTypeSDO;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.ws.data.client.swagger.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is itself the listener for list clicks, alias-type task results, search-box edits,
 * the waiting dialog's cancel and key-data completion, so most control passes through callbacks on
 * this instance.
 */
public class SerialNumberSearchFragment extends FragmentSearchWizard implements
		SerialNumberAdapterRecycler.ListItemClickListener, AliasTypeListener, TextWatcher, CustomWaitingDialogListener,
		 BackgroundGetKeyDataTask.BackgroundSetKeyDataListener,View.OnKeyListener, View.OnClickListener {

	private GuiSearchSerialNumberWizard guiWizard;

	private MachineContext machineContext;

	private SwipeRefreshLayout refreshLayout = null;
	private TextView emptyResult;

	private SerialNumberAdapterRecycler serialNumberAdapter = null;
	private RecyclerView serialNumberListView = null;
	private List<SerialNumberResultSDO> serialNumberList = null;

	/**
	 * Holds only the latest serial load; each new load replaces the reference without cancelling
	 * the earlier task, and cancel() acts on this one alone.
	 */
	private BackgroundLoadSerial task;

	private EditText inputSearch;

	private SearchSerialNumber searchSerialNumber;
	private SerialNumberFilter serialNumberFilter;
	private WizardSearchService wizardSearchService;
	/**
	 * Static, so it is shared by every instance of this fragment; update() sets it to true.
	 */
	private static boolean fragmentFromSecondWizard;
	private ProgressBar loaderSerialNumber;
	private BackgroundLoadAliasTypeTask backgroundLoadAliasTypeTask;
	private AppCompatButton  aliasTypeFilter;
	private List<AliasTypeSDO> aliasTypeList;
	/**
	 * The non-advanced load puts this type's id into the filter and calls getId on it, so it must
	 * be non-null before a load starts.
	 */
	private AliasTypeSDO actualAliasType;
	private AdvancedSearch advancedSearch;



	public SerialNumberSearchFragment() {

	}

	/**
	 * Keeps the wizard, which supplies the search service, the search objects and the view pager
	 * used throughout this step.
	 */
	public SerialNumberSearchFragment(GuiSearchSerialNumberWizard guiWizard,
			OnCancelPressedListener onCancelPressedListener) {
		super(SearchSerialNumberAssetEnum.SEARCH_SERIAL_NUMBER, guiWizard, onCancelPressedListener);
		this.guiWizard = guiWizard;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_serial_number_search, container, false);
		emptyResult = view.findViewById(R.id.emptyResult);
		refreshLayout = view.findViewById(R.id.pullToRefresh);
		aliasTypeFilter =  view.findViewById(R.id.editText_alias_type_filter);
		loaderSerialNumber = view.findViewById(R.id.loader_serial_number);
		// A new filter is created each time the view is built, and because it is non-null, the
		// load task never takes the filter stored in the search service in its place.
		serialNumberFilter= new SerialNumberFilter();


		inputSearch = view.findViewById(R.id.serialNumberSearchInput);
		inputSearch.addTextChangedListener(this);
		FragmentUtil.setInputSearchDimension(getContext(), inputSearch);
		// The adapter starts on this empty list, and refreshList installs a new adapter for each
		// non-empty result.
		serialNumberList = new ArrayList<>();
		serialNumberAdapter = new SerialNumberAdapterRecycler(serialNumberList, this);
		serialNumberListView = view.findViewById(R.id.serial_search_list);
		LinearLayoutManager serialListLayoutManager = new LinearLayoutManager(getContext());
		wizardSearchService = guiWizard.getWizardSearchService();



		serialNumberListView.setLayoutManager(serialListLayoutManager);
		serialNumberListView.setAdapter(serialNumberAdapter);



		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {

				startRefresh();

			}
		});
		// The alias dialog reads the current type from this context's search service to decide
		// whether a pick changed anything.
		machineContext = MainContext.getInstance().getCurrentMachineContext();
		aliasTypeFilter.setOnClickListener(this);



		return view;
	}

	/**
	 * First step of the load chain; its callback getAliasTypeListSDO stores the list and starts
	 * loading the current alias type.
	 */
	private void uploadAliasTypeList(){
		BackgroundLoadAliasTypeListTask backgroundLoadAliasTypeListTask = new BackgroundLoadAliasTypeListTask(MainContext.getInstance(), this);
		backgroundLoadAliasTypeListTask.execute();




	}

	private void uploadAliasType(){
		WizardSearchService wizardSearchService = guiWizard.getWizardSearchService();

	    BackgroundLoadAliasTypeTask aliasTypeLoadAliasTypeTask = new BackgroundLoadAliasTypeTask(MainContext.getInstance(), wizardSearchService, this);
		aliasTypeLoadAliasTypeTask.execute();
	}

	public void crateDialogFilter(){
		Log.d("aliascrea", "crateDialogFilter: ");
		// Descriptions are added in list order, so the dialog position `which` indexes the
		// matching entry in aliasTypeList.
		final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
		for (int i = 0; i < aliasTypeList.size(); i++) {
			arrayAdapter.add(aliasTypeList.get(i).getDescription());
		}

		AlertDialog.Builder builderDialog = new AlertDialog.Builder(requireContext());
		builderDialog.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String value=arrayAdapter.getItem(which);
				aliasTypeFilter.setText(value);
				WizardSearchService wizardSearchService = machineContext.getServices().getWizardSearchService();
				AliasTypeSDO oldAliasTypeFilterSDO = wizardSearchService.getAliasTypeSDO();
				AliasTypeSDO newAliasTypeFilterSDO = aliasTypeList.get(which);
				// Only a changed id starts the save task, whose callback setAliasTypeSDO reloads
				// the list; picking the current type again only rewrites the button text.
				if(newAliasTypeFilterSDO.getId()!=oldAliasTypeFilterSDO.getId()) {
					setNewAliasType(machineContext.getMainContext(), wizardSearchService, newAliasTypeFilterSDO);
				}
			}
		});

		AlertDialog dialog = builderDialog.create();
		dialog.show();
		// The window is resized after show(), starting from a copy of the shown window's
		// attributes; the width ends at 60% of the screen width, for example 1080 px gives 648 px.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int width = displayMetrics.widthPixels;
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width=WindowManager.LayoutParams.WRAP_CONTENT;
		lp.width= (int) ((width)*(0.60f));
		lp.gravity= DialogUtil.getSearchDialogPosition(getContext());
		dialog.getWindow().setAttributes(lp);






	}

	/**
	 * Clears the shown rows and shows the spinner only when no results are held; the new load
	 * hides it again in refreshList.
	 */
	private void startRefresh() {
		if (loaderSerialNumber != null) {
			serialNumberAdapter.clearData();
			if (serialNumberList.size()<1){
				loaderSerialNumber.setVisibility(View.VISIBLE);
			}


		}
		task = new BackgroundLoadSerial();
		task.execute();
	}

	@Override
	public void onResume() {
		super.onResume();
		// In advanced mode the AdvancedSearch is taken from the wizard by casting it to the
		// advanced wizard type; otherwise the saved alias type is read back so later reloads use
		// it.
		if (guiWizard.isAdvancedSearch()) {
			advancedSearch = ((GuiSearchAdvencedWizard) guiWizard).getAdvancedSearch();
		}else {
			actualAliasType = guiWizard.getWizardSearchService().getAliasTypeSDO();
		}

	}



	private void setNewAliasType(MainContext mainContext,WizardSearchService wizardSearchService, AliasTypeSDO newAliasTypeFilterSDO) {
		BackgroundSetAliasTypeTask task = new BackgroundSetAliasTypeTask(mainContext,wizardSearchService, newAliasTypeFilterSDO, this);
		task.execute();
	}


	/**
	 * Callback of the current-alias-type task; a null type is stored but starts no load, so the
	 * load task never calls getId on a null type from this path.
	 */
	@Override
	public void getAliasTypeSDO(AliasTypeSDO aliasTypeSDO) {
		actualAliasType = aliasTypeSDO;
			if (aliasTypeSDO!=null) {
				aliasTypeFilter.setText(aliasTypeSDO.getDescription());
				task = new BackgroundLoadSerial();
				task.execute();
			}

	}

	/**
	 * Second step of the chain: keeps the list for the dialog, then asks for the currently saved
	 * alias type.
	 */
	@Override
	public void getAliasTypeListSDO(List<AliasTypeSDO> aliasTypeSDOList) {
		aliasTypeList = aliasTypeSDOList;
		backgroundLoadAliasTypeTask = new BackgroundLoadAliasTypeTask(getMainContext(),guiWizard.getWizardSearchService(),this);
		backgroundLoadAliasTypeTask.execute();
	}



	/**
	 * Callback of the save task: adopts the new type and reloads the list with it.
	 */
	@Override
	public void setAliasTypeSDO(AliasTypeSDO aliasTypeSDO) {
		actualAliasType = aliasTypeSDO;
		task = new BackgroundLoadSerial();
		task.execute();
	}

	@Override
	public void onClick(View v) {


		int id = v.getId();
		if (id ==R.id.editText_alias_type_filter){
			crateDialogFilter();

		}




	}

	/**
	 * Runs on the UI thread, from onPostExecute with the results or from onCancelled with null.
	 * The list is kept as the base for text filtering. Non-empty results get a new adapter; null
	 * or empty results show the empty message with the text from
	 * InternetConnectionUtil.getError(). In every case it stops the refresh spinner, closes the
	 * waiting dialog and unlocks the orientation that onPreExecute locked.
	 */
	public void refreshList(List<SerialNumberResultSDO> listResult) {

		this.serialNumberList = listResult;

		if (loaderSerialNumber !=null)
		{
			loaderSerialNumber.setVisibility(View.GONE);
		}

		if (listResult!=null && listResult.size()>0)
		{

			refreshLayout.setVisibility(View.GONE);
			emptyResult.setVisibility(View.GONE);
			serialNumberAdapter = new SerialNumberAdapterRecycler(listResult, this);
			serialNumberListView.setAdapter(serialNumberAdapter);
			serialNumberListView.setFocusable(true);
			serialNumberAdapter.notifyDataSetChanged();
		}
		else
		{



			if (refreshLayout != null) {
				refreshLayout.setVisibility(View.VISIBLE);
				emptyResult.setVisibility(View.VISIBLE);
				emptyResult.setText(InternetConnectionUtil.getError());






			}

		}


		if (refreshLayout != null) {
			refreshLayout.setRefreshing(false);
		}

		MainContext.getInstance().getMainActivity().closeWaiting();
		MainContext.unLockCurrentOrientation();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {



	}

	@Override
	public void afterTextChanged(Editable s) {

		filter(s.toString());
	}

	/**
	 * Filters serialNumberList, the last loaded results, not the rows on screen, so an empty
	 * search text matches every row again. Both sides are lowercased, so typing "ab" matches the
	 * alias "XAB12".
	 */
	private void filter(String text) {

		ArrayList<SerialNumberResultSDO> filteredlist = new ArrayList<>();

		for (SerialNumberResultSDO item : serialNumberList) {
			if (item.getSerialNumberAlias().toString().toLowerCase().contains(text.toLowerCase())) {
				filteredlist.add(item);
			}
		}

		serialNumberAdapter.filterList(filteredlist);

	}



	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Returning true swallows the back key; every other key keeps its default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return false;
	}


	/**
	 * Called by the wizard for this step; it starts the alias-type chain instead of loading
	 * directly, so the first load waits for the alias type to resolve.
	 */
	@Override
	public void update() {
		fragmentFromSecondWizard = true;

		uploadAliasTypeList();
	}

	private void updateHeader() {
	}

	class BackgroundLoadSerial extends AsyncTask<Void, Void, List<SerialNumberResultSDO>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The orientation stays locked until refreshList runs, which happens on both the
			// completed and the cancelled path.
			MainContext.lockCurrentOrientation();
		}

		@Override
		protected List<SerialNumberResultSDO> doInBackground(Void... voids) {

			List<SerialNumberResultSDO> serialModel = new ArrayList<>();
			// API or remote-service errors are printed and the empty list is returned, so
			// refreshList shows the empty-result message.
			try {
				// Advanced mode relies on advancedSearch having been set in onResume.
				if (guiWizard.isAdvancedSearch()) {
					serialModel = advancedSearch.loadModel();
				}else {

					if (serialNumberFilter==null ){

						if (  wizardSearchService != null && wizardSearchService.getSerialNumberFilter()!=null) {
							serialNumberFilter = getWizardSearchService().getSerialNumberFilter();
						}else{
							serialNumberFilter = new SerialNumberFilter();
						}
					}

					serialNumberFilter.setAliasTypeId(actualAliasType.getId());
					// The filter, with its new alias type, is written back to the search service,
					// where the rest of the wizard can read it.
					getWizardSearchService().setSerialNumberFilter(serialNumberFilter);
					// The search object is kept because onListItemClick records the selected row
					// on it.
					searchSerialNumber = guiWizard.getSearchSerialNumber(serialNumberFilter);

					serialModel = searchSerialNumber.loadModel();
				}

			} catch (ApiException | RemoteServiceException e) {
				e.printStackTrace();
			}
			return serialModel;
		}

		@Override
		protected void onPostExecute(List<SerialNumberResultSDO> listResult) {
			super.onPostExecute(listResult);
			refreshList(listResult);
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();

			refreshList(null);


		}
	}

	@Override
	public void onListItemClick(int selectedPosition) {
		if (selectedPosition >= 0) {

			SerialNumberResultSDO serialNumber = serialNumberAdapter.getItem(selectedPosition);
			// An unusable row only shows an info dialog and leaves the selection and the step
			// unchanged.
			if (!serialNumber.isUsable()) {
				CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, getContext(),
						TranslationUtil.getStringByMessageId("application.app.settings.utility.infoButton"),
						TranslationUtil.getStringByMessageId("noUsable.message"));
			} else {
				// The selected index goes to whichever search produced the list.
				if (guiWizard.isAdvancedSearch()) {
					advancedSearch.setSelectedRowId(selectedPosition);
				}else {
					searchSerialNumber.setSelectedRowId(selectedPosition);
				}
				String logItem = "sn [" + serialNumber.getSerialNumberAlias() + "] "
						+ TranslationUtil.getStringByMessageId("searchSN.modify.sn.title") + " [" + serialNumber.getSeriesDescription()
						+ "]";
				// The result is stored before the key-data fetch; once it finishes, onKeyDataSet
				// advances the wizard.
				getWizardSearchService().setSerialNumberResult(serialNumber);

				BackgroundGetKeyDataBySerialNumberTask keyDataTask = new BackgroundGetKeyDataBySerialNumberTask(getMainContext(),
						serialNumber, this);
				keyDataTask.execute();
			}

		}
	}

	@Override
	public void onKeyDataSet() {
		// Moves the pager to the step number of the wizard's next asset.
		guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());

	}

	@Override
	public void cancel() {
			refreshLayout.setVisibility(View.VISIBLE);
			refreshLayout.setRefreshing(false);

		// With cancel(true) the load task ends through onCancelled instead of onPostExecute, which
		// calls refreshList(null) to show the empty state and unlock the orientation.
		task.cancel(true);


	}



}
