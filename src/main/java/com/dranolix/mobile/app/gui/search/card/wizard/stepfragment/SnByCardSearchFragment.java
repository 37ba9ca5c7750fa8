/*
 * A wizard step that lists the serial numbers found for a card, lets the user narrow them by alias
 * type and by typed text, and moves to the next step once key data is loaded. onResume starts a
 * chain of background tasks that report back to this fragment: the alias-type list arrives in
 * getAliasTypeListSDO, which starts the alias-type task; getAliasTypeSDO then starts
 * BackgroundLoadSerialCard, whose result ends in refreshList. Picking a row, or tapping skip, runs
 * BackgroundGetKeyDataByCardTask, and onKeyDataSet then advances the wizard's view pager. The
 * fields hold the shared state: the current alias type, the wizard search service, the full result
 * list and the adapter showing its filtered view.
 */
package com.dranolix.mobile.app.gui.search.card.wizard.stepfragment;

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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.data.search.sn.SearchSnByCard;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.app.gui.dialog.util.DialogUtil;
import com.dranolix.mobile.app.gui.search.card.adapter.SnByCardAdapterRecycler;
import com.dranolix.mobile.app.gui.search.card.wizard.GuiSearchCardWizard;
import com.dranolix.mobile.app.gui.search.card.wizard.SearchCardAssetEnum;
import com.dranolix.mobile.app.gui.search.common.FragmentSearchWizard;
import com.dranolix.mobile.app.gui.search.filter.SelectAliasTypeDialog;
import com.dranolix.mobile.app.gui.search.keydata.BackgroundGetKeyDataByCardTask;
import com.dranolix.mobile.app.gui.search.keydata.BackgroundGetKeyDataTask;
import com.dranolix.mobile.app.gui.search.menu.task.AliasTypeListener;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundLoadAliasTypeListTask;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundLoadAliasTypeTask;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundSetAliasTypeTask;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.app.util.network.InternetConnectionUtil;
import com.dranolix.remote.search.card.filter.CardFilter;
import com.dranolix.remote.search.sn.domain.AliasTypeSDO;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.ws.data.client.swagger.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own listener for row clicks, text edits, the waiting dialog, alias-type
 * results, button clicks and key-data completion, so every callback arrives here and works on the
 * fields below.
 */
public class SnByCardSearchFragment extends FragmentSearchWizard implements SnByCardAdapterRecycler.ListItemClickListener, TextWatcher, CustomWaitingDialogListener, AliasTypeListener, View.OnClickListener, BackgroundGetKeyDataTask.BackgroundSetKeyDataListener, View.OnKeyListener {

    private EditText inputSearch;
    private RecyclerView serialNumberListView;
    private TextView emptyResult;
    private SwipeRefreshLayout refreshLayout;
    private LinearLayout layoutSearch;
    private SnByCardAdapterRecycler cardAdapter;
    private GuiSearchCardWizard guiWizard;
    private AppCompatButton aliasTypeFilter;
    /**
     * Assigned by each serial-number load and used later by onListItemClick to record the selected
     * row.
     */
    private SearchSnByCard searchSnByCard;
    private BackgroundLoadSerialCard loadSnCard;
    private TextView skipSn;
    private CardFilter cardFilter;
    private WizardSearchService wizardSearchService;
    private MachineContext machineContext;
    /**
     * Its id is written into the card filter before each serial-number load, so it must be
     * non-null by then; onResume seeds it from the wizard service and the alias callbacks replace
     * it.
     */
    private AliasTypeSDO actualAliasType;
    /**
     * Choices for crateDialogFilter, set in getAliasTypeListSDO; the dialog indexes it by the
     * tapped row position, so its order must match the adapter built from it.
     */
    private List<AliasTypeSDO> aliasTypeList;
    private BackgroundLoadAliasTypeListTask backgroundLoadAliasTypeListTask;
    private BackgroundLoadAliasTypeTask backgroundLoadAliasTypeTask;
    /**
     * The full, unfiltered result of the last load. filter() searches it while the adapter holds
     * only the matching subset, and it becomes null after a cancelled load.
     */
    private List<SerialNumberResultSDO> serialNumberList;


    /**
     * This constructor leaves guiWizard null, while onCreateView and onResume dereference it, so
     * those need an instance built with the two-argument constructor.
     */
    public SnByCardSearchFragment() {
    }

    /**
     * guiWizard is also kept here because this class reaches the wizard's search service, view
     * pager and serial-number searcher through it.
     */
    public SnByCardSearchFragment(GuiSearchCardWizard guiWizard, OnCancelPressedListener onCancelPressedListener) {
        super(SearchCardAssetEnum.SEARCH_CARD, guiWizard, onCancelPressedListener);
        this.guiWizard = guiWizard;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables the options-menu callbacks; onOptionsItemSelected returns false, so no item is
        // handled here.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        ((MainActivity) getActivity()).enableToolbarMenu(true);
        final View view = inflater.inflate(R.layout.fragment_sn_by_card_search, container, false);
        this.emptyResult = (TextView) view.findViewById(R.id.emptyResult);
        this.refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.pullToRefresh);
        this.layoutSearch = (LinearLayout) view.findViewById(R.id.layoutSearch);
        this.skipSn = (TextView) view.findViewById(R.id.skip_sn);

        this.inputSearch = (EditText) view.findViewById(R.id.snByCylinderSearchInput);
        this.inputSearch.addTextChangedListener(this);
        this.aliasTypeFilter = (AppCompatButton) view.findViewById(R.id.editText_alias_type_filter);

        // The list and adapter start empty; refreshList replaces both with the loaded result
        // instead of adding to this list.
        this.serialNumberList = new ArrayList<SerialNumberResultSDO>();
        this.cardAdapter = new SnByCardAdapterRecycler(this.serialNumberList, this);
        this.serialNumberListView = (RecyclerView) view.findViewById(R.id.snByCylinderSearchList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        // Taken from the wizard here; crateDialogFilter later overwrites it with the service from
        // machineContext.
        wizardSearchService = guiWizard.getWizardSearchService();
        this.machineContext = MainContext.getInstance().getCurrentMachineContext();

        this.serialNumberListView.setLayoutManager(mLayoutManager);
        this.serialNumberListView.setAdapter(this.cardAdapter);
        // Pull-to-refresh starts a fresh load; refreshList makes the refresh layout visible only
        // when a load returned nothing, which is how the user retries.
        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startRefresh();
            }
        });
        this.aliasTypeFilter.setOnClickListener(this);
        this.skipSn.setOnClickListener(this);
        return view;
    }

    /**
     * The load is started before the waiting dialog is shown. Passing this fragment as the dialog
     * listener lets the dialog call back here, where cancel() stops loadSnCard; refreshList closes
     * the dialog in every outcome.
     */
    private void startRefresh() {
        this.loadSnCard = new BackgroundLoadSerialCard();
        loadSnCard.execute();
        final MainContext mainContext = MainContext.getInstance();
        MainActivity mainActivity = (MainActivity) mainContext.getMainActivity();
        mainActivity.showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), true, this);
    }

    /**
     * Shows the alias type selection dialog.
     */
    public void crateDialogFilter() {
        // Descriptions are added in the same order as aliasTypeList, so the clicked position
        // indexes both; aliasTypeList must already be set by getAliasTypeListSDO.
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(requireContext());
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        for (int i = 0; i < this.aliasTypeList.size(); i++) {
            arrayAdapter.add(aliasTypeList.get(i).getDescription());
        }
        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                aliasTypeFilter.setText(arrayAdapter.getItem(which));
                wizardSearchService = machineContext.getServices().getWizardSearchService();
                AliasTypeSDO aliasTypeSDO = aliasTypeList.get(which);
                // Choosing the alias type the service already holds starts no task and no reload,
                // though the button text is still updated.
                if (aliasTypeSDO.getId() != wizardSearchService.getAliasTypeSDO().getId()) {
                    setNewAliasType(machineContext.getMainContext(), wizardSearchService, aliasTypeSDO);
                }
            }
        });
        AlertDialog dialog = builderSingle.create();
        dialog.show();
        DisplayMetrics metrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int wdt = metrics.widthPixels;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // The dialog takes 60% of the screen width, e.g. a 1080-pixel-wide display gives
        // (int)(1080 * 0.6) = 648 pixels.
        params.width = (int) (wdt * 0.6f);
        params.gravity = DialogUtil.getSearchDialogPosition(getContext());
        dialog.getWindow().setAttributes(params);
    }

    /**
     * The set task receives this fragment as its listener, so its outcome can come back through
     * the alias callbacks and trigger a reload.
     */
    private void setNewAliasType(MainContext mainContext, WizardSearchService wizardSearchService, AliasTypeSDO newAliasTypeFilterSDO) {
        final BackgroundSetAliasTypeTask backgroundSetAliasTypeTask = new BackgroundSetAliasTypeTask(mainContext, wizardSearchService, newAliasTypeFilterSDO, this);
        backgroundSetAliasTypeTask.execute();
    }


    /**
     * The value is stored even when null, but a reload starts only for a non-null type, because
     * the load calls actualAliasType.getId().
     */
    @Override
    public void getAliasTypeSDO(AliasTypeSDO aliasTypeSDO) {
        actualAliasType = aliasTypeSDO;
        if (aliasTypeSDO != null) {
            aliasTypeFilter.setText(aliasTypeSDO.getDescription());
            loadSnCard = new BackgroundLoadSerialCard();
            loadSnCard.execute();
        }
    }

    /**
     * Chains the next step: once the list is stored, the current alias type is fetched from the
     * wizard service.
     */
    @Override
    public void getAliasTypeListSDO(List<AliasTypeSDO> aliasTypeSDOList) {
        aliasTypeList = aliasTypeSDOList;
        backgroundLoadAliasTypeTask = new BackgroundLoadAliasTypeTask(getMainContext(), guiWizard.getWizardSearchService(), this);
        backgroundLoadAliasTypeTask.execute();
    }

    /**
     * Records the new type both locally and in the shared service, so later steps and the next
     * load's card filter agree, then reloads.
     */
    @Override
    public void setAliasTypeSDO(AliasTypeSDO aliasTypeSDO) {
        this.actualAliasType = aliasTypeSDO;
        this.wizardSearchService.setAliasTypeSDO(aliasTypeSDO);
        loadSnCard = new BackgroundLoadSerialCard();
        loadSnCard.execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.editText_alias_type_filter:
                crateDialogFilter();
                break;
            case R.id.skip_sn:
                // Skip bypasses row selection: key data is fetched from the card result alone, and
                // onKeyDataSet then moves the wizard on.
                BackgroundGetKeyDataByCardTask backgroundGetKeyDataByCardTask = new BackgroundGetKeyDataByCardTask(MainContext.getInstance(), wizardSearchService.getCardResult(), this);
                backgroundGetKeyDataByCardTask.execute();
                break;
        }
    }


    /**
     * Both branches reset the refreshing state, close the waiting dialog and release the
     * orientation lock taken in onPreExecute. A null or empty list shows the error text from
     * InternetConnectionUtil instead of rows. A non-empty list gets a new adapter, so filter()
     * afterwards works on that adapter.
     */
    public void refreshList(final List<SerialNumberResultSDO> listResult) {
        this.serialNumberList = listResult;
        if (listResult != null && listResult.size() > 0) {
            this.refreshLayout.setVisibility(View.GONE);
            this.emptyResult.setVisibility(View.GONE);
            this.cardAdapter = new SnByCardAdapterRecycler(listResult, this);
            this.serialNumberListView.setAdapter(this.cardAdapter);
            this.serialNumberListView.setFocusable(true);
            this.cardAdapter.notifyDataSetChanged();
        } else {
            this.refreshLayout.setVisibility(View.VISIBLE);
            this.emptyResult.setVisibility(View.VISIBLE);
            this.emptyResult.setText(InternetConnectionUtil.getError());
        }
        this.refreshLayout.setRefreshing(false);
        final MainContext mainContext = MainContext.getInstance();
        MainActivity mainActivity = (MainActivity) mainContext.getMainActivity();
        mainActivity.closeWaiting();
        MainContext.unLockCurrentOrientation();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.inputSearch != null) {
            // Clearing the text fires afterTextChanged, so filter("") runs and, since every alias
            // contains the empty string, the whole current list is shown.
            this.inputSearch.setText("");
        }
        // The alias type is reread from the service on each resume and the alias-list chain
        // restarts, ending in a fresh serial-number load.
        this.actualAliasType = this.guiWizard.getWizardSearchService().getAliasTypeSDO();
        backgroundLoadAliasTypeListTask = new BackgroundLoadAliasTypeListTask(MainContext.getInstance(), this);
        backgroundLoadAliasTypeListTask.execute();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private boolean showSelectAliasDialog() {
        SelectAliasTypeDialog selectAliasTypeDialog = new SelectAliasTypeDialog(getActivity());
        // Returns whatever SelectAliasTypeDialog.show reports.
        return selectAliasTypeDialog.show();
    }

    /**
     * The orientation is locked for the duration of the load; onPostExecute and onCancelled both
     * go through refreshList, which unlocks it.
     */
    class BackgroundLoadSerialCard extends AsyncTask<Void, Void, List<SerialNumberResultSDO>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MainContext.lockCurrentOrientation();
        }

        @Override
        protected List<SerialNumberResultSDO> doInBackground(final Void... arg0) {
            List<SerialNumberResultSDO> modelsLoaded = new ArrayList<SerialNumberResultSDO>();
            try {
                // The filter comes first from the wizard's service, then from this fragment's own
                // service field, else a new empty CardFilter; the two services can differ after
                // crateDialogFilter.
                cardFilter = guiWizard.getWizardSearchService().getCardFilter();
                if (cardFilter == null) {
                    if (wizardSearchService != null && wizardSearchService.getCardFilter() != null) {
                        cardFilter = getWizardSearchService().getCardFilter();
                    } else {
                        cardFilter = new CardFilter();
                    }
                }
                // Only ApiException and RemoteServiceException are caught, so a null
                // actualAliasType fails here as an uncaught exception rather than as an empty
                // result.
                cardFilter.setAliasTypeId(actualAliasType.getId());
                // The filter, now carrying the alias id, is stored back on the service so other
                // wizard steps see the same criteria.
                wizardSearchService.setCardFilter(cardFilter);
                searchSnByCard = guiWizard.getSearchSnByCard(cardFilter);
                modelsLoaded = searchSnByCard.loadModel();
            } catch (ApiException | RemoteServiceException e) {
                // On a remote failure the empty list is returned, so refreshList shows the error
                // text instead of rows.
                e.printStackTrace();
            }
            return modelsLoaded;
        }

        @Override
        protected void onPostExecute(final List<SerialNumberResultSDO> listResult) {
            super.onPostExecute(listResult);
            refreshList(listResult);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Passing null takes the empty branch of refreshList and also sets serialNumberList to
            // null, a case that filter() checks for.
            refreshList(null);
        }

    }




    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Filtering runs after every edit, including the programmatic clear in onResume.
        filter(editable.toString());
    }

    /**
     * A case-insensitive substring match on the alias, e.g. "ab" matches "XAB12" but not "A1B".
     * Only the adapter is narrowed; serialNumberList stays whole, so deleting characters widens
     * the result again.
     */
    private void filter(String text) {
        //new array list that will hold the filtered data
        ArrayList<SerialNumberResultSDO> filterdNames = new ArrayList<>();
        //looping through existing elements (the list is null after a cancelled load)
        if (this.serialNumberList != null) {
            for (SerialNumberResultSDO s : this.serialNumberList) {
                //if the existing elements contains the search input
                if (s.getSerialNumberAlias().toString().toLowerCase().contains(text.toLowerCase())) {
                    //adding the element to filtered list
                    filterdNames.add(s);
                }
            }
        }

        //calling a method of the adapter class and passing the filtered list
        this.cardAdapter.filterList(filterdNames);
    }

    @Override
    public void update() {
        updateHeader();
    }

    private void updateHeader() {

    }

    @Override
    public void onListItemClick(int clickedItemIndex) {
        // The index is a position in the adapter's filtered view; the item is read from the
        // adapter, so it matches the tapped row, and setSelectedRowId receives that same filtered
        // position.
        if (clickedItemIndex >= 0) {
            searchSnByCard.setSelectedRowId(clickedItemIndex);
            SerialNumberResultSDO item = cardAdapter.getItem(clickedItemIndex);
            Log.i("SeriesYearSearch", "sn [" + item.getSerialNumberAlias() + "] serie [" + item.getSeriesDescription() + "]");
            guiWizard.getWizardSearchService().setSerialNumberResult(item);
            // When the key data has been stored, the task calls onKeyDataSet, which advances the
            // wizard.
            new BackgroundGetKeyDataByCardTask(MainContext.getInstance(), wizardSearchService.getCardResult(), this).execute();
        }
    }

    @Override
    public void onKeyDataSet() {
        // Moves the pager to the page whose number is the step of the next wizard asset.
        guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return false;
    }

    @Override
    public void cancel() {
        // Showing the refresh layout lets the user pull to retry. cancel(true) leads to
        // onCancelled, which calls refreshList(null). loadSnCard must already hold a task started
        // by one of the load paths.
        this.refreshLayout.setVisibility(View.VISIBLE);
        this.refreshLayout.setRefreshing(false);
        this.loadSnCard.cancel(true);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returns true only for the back key, so that key counts as consumed wherever this
        // listener is attached.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
