/*
 * Shows one step of a vehicle search wizard: it loads the series/year list for the wizard's
 * current vehicle filter and lets the user narrow and pick an entry. Loading runs in an AsyncTask
 * kept in the task field, so only one load is current at a time. The task locks the screen
 * orientation before it starts, and refreshList unlocks it when results arrive or when the current
 * task is cancelled. Picking a usable entry starts a key-data task with this fragment as its
 * listener. When key data is set, onKeyDataSet moves the wizard's view pager to the next step.
 */
package com.dranolix.mobile.app.gui.search.vehicle.wizard.stepfragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.data.search.vehicle.SeriesYearSearch;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.app.gui.search.common.FragmentSearchWizard;
import com.dranolix.mobile.app.gui.search.keydata.BackgroundGetKeyDataByVehicleTask;
import com.dranolix.mobile.app.gui.search.keydata.BackgroundGetKeyDataTask;
import com.dranolix.mobile.app.gui.search.vehicle.adapter.SeriesYearAdapterRecycler;
import com.dranolix.mobile.app.gui.search.vehicle.task.SeriesYearListener;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.GuiSearchVehicleWizard;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.SearchVehicleAssetEnum;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.app.util.network.InternetConnectionUtil;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.search.vehicle.domain.SeriesYearSDO;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;

import java.util.ArrayList;
import java.util.List;

public class SeriesYearSearchFragment extends FragmentSearchWizard implements SeriesYearAdapterRecycler.ListItemClickListener, CustomWaitingDialogListener, BackgroundGetKeyDataTask.BackgroundSetKeyDataListener, SeriesYearListener, TextWatcher, View.OnKeyListener {

    /**
     * Full result of the last load, replaced by refreshList. The text filter always reads from
     * this list, so filtering never narrows an already filtered list.
     */
    private List<SeriesYearSDO> seriesYearList;
    private SeriesYearAdapterRecycler seriesYearAdapter;
    private TextView emptyResult;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView vehicleSeriesYearListView;
    private TextInputEditText inputSearch;
    private SeriesYearSearch seriesYearSearch;
    /**
     * The entry last clicked. setSerialNumberResultSDO later stores it in the wizard service.
     */
    private SeriesYearSDO currSeriesYear;
    private GuiSearchVehicleWizard guiWizard;
    private int idLoader = 0;
    private ProgressBar loaderYear;

    /**
     * The load in flight, or the last one started. onCancelled compares itself with this field to
     * tell the current load from a superseded one.
     */
    private BackgroundLoadSeriesYear task;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them. This
     * path leaves guiWizard unset.
     */
    public SeriesYearSearchFragment() {
    }

    public SeriesYearSearchFragment(GuiSearchVehicleWizard guiWizard, OnCancelPressedListener onCancelPressed) {
        super(SearchVehicleAssetEnum.SEARCH_SERIES_YEAR, guiWizard, onCancelPressed);
        this.guiWizard = guiWizard;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainActivity activity = (MainActivity) getActivity();
        activity.updateToolBarTitle(TranslationUtil.getStringByMessageId("application.app.search.seriesYearLabel", true));

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MainActivity activity = (MainActivity) getActivity();
        activity.enableToolbarMenu(true);

        View rootView = inflater.inflate(R.layout.fragment_car_vehicle_series_year_search, container, false);

        emptyResult = (TextView) rootView.findViewById(R.id.emptyResult);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.pullToRefresh);
        inputSearch = (TextInputEditText) rootView.findViewById(R.id.carVehicleModelSearchInput);
        loaderYear = rootView.findViewById(R.id.loader_year);

        inputSearch.addTextChangedListener(this);

        seriesYearList = new ArrayList<SeriesYearSDO>();
        seriesYearAdapter = new SeriesYearAdapterRecycler(getContext(), seriesYearList, this);
        vehicleSeriesYearListView = (RecyclerView) rootView.findViewById(R.id.carVehicleSeriesYearSearchList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        vehicleSeriesYearListView.setLayoutManager(layoutManager);
        vehicleSeriesYearListView.setAdapter(seriesYearAdapter);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startRefresh();
            }
        });

        return rootView;
    }

    /**
     * Cancels any running load before starting a new one, so a swipe or a resume never leaves two
     * loads writing to the list.
     */
    private void startRefresh() {
        if(loaderYear != null) {
            loaderYear.setVisibility(View.VISIBLE);
        }
        if (task != null) {
            task.cancel(true);
        }
        task = new BackgroundLoadSeriesYear();
        task.execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the text fires afterTextChanged, which runs filter("") and shows the whole
        // current list before the reload starts.
        if(inputSearch != null) {
            inputSearch.setText("");
        }
        startRefresh();
    }

    @Override
    public void afterTextChanged(Editable s) {
        filter(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Builds a new list and gives it to the adapter. seriesYearList keeps the full set. Empty text
     * keeps every entry; any other text keeps the entries that
     * BrandModelYearSearchFragment.isYearInRange accepts.
     */
    private void filter(String text) {
        ArrayList<SeriesYearSDO> filteredList = new ArrayList<>();
        if (seriesYearList == null) {
            return;
        }
        for(SeriesYearSDO serie : seriesYearList){
            if(text.equals("") || BrandModelYearSearchFragment.isYearInRange(text, serie)) filteredList.add(serie);
        }
        seriesYearAdapter.filterList(filteredList);
    }

    /**
     * Called with null on cancellation and with an empty list when no filter is set or the remote
     * call fails. Both cases take the else branch and show the connection error text.
     */
    public void refreshList(List<SeriesYearSDO> listResult) {
        if(loaderYear != null) {
            loaderYear.setVisibility(View.GONE);
        }
        seriesYearList = listResult;
        if (seriesYearList != null && seriesYearList.size() > 0) {
            refreshLayout.setVisibility(View.GONE);
            emptyResult.setVisibility(View.GONE);
            // Builds a fresh adapter on the new list. The one created in onCreateView still wraps
            // the old empty list.
            seriesYearAdapter = new SeriesYearAdapterRecycler(getContext(), seriesYearList, this);
            vehicleSeriesYearListView.setAdapter(seriesYearAdapter);
            vehicleSeriesYearListView.setFocusable(true);
            seriesYearAdapter.notifyDataSetChanged();
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            emptyResult.setVisibility(View.VISIBLE);
            emptyResult.setText(InternetConnectionUtil.getError());
        }
        // Runs for both outcomes, so the swipe spinner stops, the waiting dialog closes and the
        // orientation lock from onPreExecute is released.
        refreshLayout.setRefreshing(false);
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
    public void update() {
        updateHeader();
    }

    /**
     * Asks the wizard search service for its series/year. Nothing in this fragment reads the
     * result.
     */
    private void updateHeader() {
        this.guiWizard.getWizardSearchService().getSeriesYear();
    }

    /**
     * Null clicks are ignored. An entry that is not usable only shows an info dialog and starts no
     * task.
     */
    @Override
    public void onListItemClick(SeriesYearSDO seriesYearSDO) {
        if (seriesYearSDO == null) {
            return;
        }
        currSeriesYear = seriesYearSDO;
        String yearString = currSeriesYear.getYearFrom() + "-" + currSeriesYear.getYearTo();
        Log.d(this.getClass().getSimpleName(), "Select: " + currSeriesYear.toString());
        if (currSeriesYear.isUsable()) {
            BackgroundGetKeyDataByVehicleTask backgroundGetKeyDataTask = new BackgroundGetKeyDataByVehicleTask( MainContext.getInstance(),currSeriesYear, this);
            backgroundGetKeyDataTask.execute();
        } else {
            CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, getContext(), "", "noUsable.message");
        }
    }

    /**
     * Does nothing unless the wizard already has a model. Otherwise it stores the chosen
     * series/year and the serial-number result in the wizard service, then starts the key-data
     * task for currSeriesYear.
     */
    @Override
    public void setSerialNumberResultSDO(SerialNumberResultSDO result) {
        if (this.guiWizard.getWizardSearchService().getModel() != null) {
            this.guiWizard.getWizardSearchService().setSeriesYear(currSeriesYear);
            this.guiWizard.getWizardSearchService().setSerialNumberResult(result);
            BackgroundGetKeyDataByVehicleTask backgroundGetKeyDataTask = new BackgroundGetKeyDataByVehicleTask(MainContext.getInstance(), currSeriesYear, this);
            backgroundGetKeyDataTask.execute();
        }
    }

    /**
     * The target page index is the step number of the next wizard asset.
     */
    @Override
    public void onKeyDataSet() {
        this.guiWizard.getViewPager().setCurrentItem(this.guiWizard.getNext().getWizardAssetEnum().getStep());
    }

    /**
     * Cancels the current load. Because task still points to it, its onCancelled calls
     * refreshList(null), which shows the empty-result message.
     */
    @Override
    public void cancel() {
        this.refreshLayout.setVisibility(View.VISIBLE);
        this.refreshLayout.setRefreshing(false);
        task.cancel(true);
    }

    /**
     * Consumes the back key by returning true for it. Every other key is passed on.
     */
    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        return KeyEvent.KEYCODE_BACK == i ? true : false;
    }

    class BackgroundLoadSeriesYear extends AsyncTask<Void, Void, List<SeriesYearSDO>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MainContext.lockCurrentOrientation();
        }

        /**
         * Returns an empty list when the wizard has no vehicle filter. The region id is written
         * into the wizard's own filter object before it builds the search.
         */
        @Override
        protected List<SeriesYearSDO> doInBackground(Void... voids) {
            List<SeriesYearSDO> listResult = new ArrayList<SeriesYearSDO>();
            VehicleFilter vehicleFilter = guiWizard.getWizardSearchService().getVehicleFilter();
            if (vehicleFilter != null) {
                vehicleFilter.setRegionId(guiWizard.getWizardSearchService().getRegionSDO().getRegionId());
                seriesYearSearch = guiWizard.getSeriesYearSearch(vehicleFilter);
                try {
                    listResult = seriesYearSearch.loadModel();

                } catch (RemoteServiceException e) {
                    e.printStackTrace();
                }
            }
            return listResult;
        }

        @Override
        protected void onPostExecute(List<SeriesYearSDO> result) {
            super.onPostExecute(result);
            refreshList(result);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // onCancelled runs on the main thread after startRefresh has already replaced the
            // field. A superseded load therefore does not blank the list the new load is about to
            // fill.
            if (task == this) {
                refreshList(null);
            }
        }
    }
}
