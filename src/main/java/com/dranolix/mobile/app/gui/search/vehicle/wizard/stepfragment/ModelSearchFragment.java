/*
 * Shows the vehicle models for the brand picked earlier in the wizard, loads them off the UI
 * thread and filters them locally as the user types. Each resume clears the search text and calls
 * startRefresh, which runs BackgroundLoadModel. Its background step builds or reuses the wizard's
 * VehicleFilter, asks the wizard for a ModelSearch and loads the list, then hands the result to
 * refreshList on the UI thread. Screen orientation is locked when a load starts and unlocked in
 * refreshList. Tapping a model stores it in the wizard's search service and moves the view pager
 * to the next step.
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
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.data.search.vehicle.ModelSearch;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.app.gui.search.common.FragmentSearchWizard;
import com.dranolix.mobile.app.gui.search.vehicle.adapter.ModelAdapterRecycler;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.GuiSearchVehicleWizard;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.SearchVehicleAssetEnum;
import com.dranolix.mobile.app.util.network.InternetConnectionUtil;
import com.dranolix.remote.search.vehicle.domain.ModelSDO;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.ws.data.client.swagger.ApiException;

import java.util.ArrayList;
import java.util.List;

public class ModelSearchFragment extends FragmentSearchWizard implements ModelAdapterRecycler.ListItemClickListener, TextWatcher, CustomWaitingDialogListener, View.OnKeyListener {

    private EditText inputSearch;
    private TextView emptyResult;
    /**
     * Holds the full list from the last load; filter always searches this list, not the list the
     * adapter is showing.
     */
    private List<ModelSDO> modelList;
    private ModelAdapterRecycler modelAdapter;
    private MachineContext machineContext;
    private BackgroundLoadModel task;
    private RecyclerView vehicleModelListView;
    private GuiSearchVehicleWizard guiWizard;
    /**
     * Assigned only on the background thread in doInBackground, so onListItemClick needs at least
     * one load to have run.
     */
    private ModelSearch modelSearch;
    private SwipeRefreshLayout refreshLayout;
    private ProgressBar loaderModel;

    public ModelSearchFragment(GuiSearchVehicleWizard guiWizard, OnCancelPressedListener listener) {
        super(SearchVehicleAssetEnum.SEARCH_MODEL, guiWizard, listener);
        this.guiWizard = guiWizard;
    }

    public ModelSearchFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).enableToolbarMenu(true);
        View rootView = inflater.inflate(R.layout.fragment_car_vehicle_model_search, container, false);
        emptyResult = rootView.findViewById(R.id.emptyResult);
        refreshLayout = rootView.findViewById(R.id.pullToRefresh);
        loaderModel = rootView.findViewById(R.id.loader_model);
        machineContext = MainContext.getInstance().getCurrentMachineContext();
        inputSearch = (EditText) rootView.findViewById(R.id.carVehicleModelSearchInput);
        inputSearch.addTextChangedListener(this);
        modelList = new ArrayList<>();
        modelAdapter = new ModelAdapterRecycler(modelList, this);
        vehicleModelListView = rootView.findViewById(R.id.carVehicleModelSearchList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        vehicleModelListView.setLayoutManager(layoutManager);
        vehicleModelListView.setAdapter(modelAdapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startRefresh();
            }
        });
        return rootView;
    }

    /**
     * The loader null check covers calls made before onCreateView has bound the views. Each call
     * creates a new task, because an AsyncTask can be executed only once.
     */
    private void startRefresh() {
        if(loaderModel!=null)
            loaderModel.setVisibility(View.VISIBLE);
        task = new BackgroundLoadModel(this);
        task.execute();
    }

    /**
     * A null or empty result counts as a failure. The list is hidden behind the pull-to-refresh
     * layout and the connection error text is shown, so the user can swipe to retry. When there
     * are results, the pull-to-refresh layout is hidden and a new adapter replaces the old one.
     */
    public void refreshList(List<ModelSDO> result) {
        if(loaderModel!=null)
            loaderModel.setVisibility(View.GONE);
        modelList = result;
        if (result != null && result.size() > 0) {
            refreshLayout.setVisibility(View.GONE);
            emptyResult.setVisibility(View.GONE);
            modelAdapter = new ModelAdapterRecycler(result, this);
            vehicleModelListView.setAdapter(modelAdapter);
            vehicleModelListView.setFocusable(true);
            modelAdapter.notifyDataSetChanged();
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            emptyResult.setVisibility(View.VISIBLE);
            emptyResult.setText(InternetConnectionUtil.getError());
        }
        // Runs on both branches, so the swipe spinner stops and the orientation lock from
        // onPreExecute is released whatever the outcome.
        refreshLayout.setRefreshing(false);
        MainContext.unLockCurrentOrientation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the text fires afterTextChanged, which runs filter with an empty string and
        // resets the adapter before the fresh load starts.
        if (inputSearch != null)
            inputSearch.setText("");
        startRefresh();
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

    @Override
    public void afterTextChanged(Editable s) {
        filter(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returns true only for the back key, which marks that event as consumed; every other key
        // is passed on.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {
    }

    /**
     * The match is a case-insensitive substring test on the description. For example, typing "gol"
     * keeps "Golf" and drops "Polo", and an empty text keeps every model. While modelList is null,
     * the adapter is given an empty list.
     */
    private void filter(String text) {
        ArrayList<ModelSDO> filteredModelList = new ArrayList<>();
        if(modelList!=null){
            for (ModelSDO model : modelList) {
                if (model.getDescription().toLowerCase().contains(text.toLowerCase())) {
                    filteredModelList.add(model);
                }
            }
        }
        modelAdapter.filterList(filteredModelList);
    }

    /**
     * The toolbar title becomes the description of the model stored in the wizard, or an empty
     * string when no model or description is set.
     */
    private void updateHeader() {
        MachineContext currentMachineContext = MainContext.getInstance().getCurrentMachineContext();
        ModelSDO modelSDO = guiWizard.getWizardSearchService().getModel();
        String model = "";
        if (modelSDO != null && modelSDO.getDescription() != null) {
            model = modelSDO.getDescription();
        }
        ((MainActivity) getActivity()).updateToolBarTitle(model);
    }

    @Override
    public void onListItemClick(ModelSDO model) {
        // The model and filter are stored only when a brand is already set, but the pager still
        // advances to the next step either way.
        if (model != null) {
            VehicleFilter filter = modelSearch.getResultData(model);
            if (guiWizard.getWizardSearchService().getBrand() != null) {
                guiWizard.getWizardSearchService().setModel(model);
                guiWizard.getWizardSearchService().setVehicleFilter(filter);
            }
            guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
        }
    }

    /**
     * Called from the waiting dialog. Cancelling with interruption makes the task skip
     * onPostExecute and run onCancelled, which shows the empty/error state.
     */
    @Override
    public void cancel() {
        refreshLayout.setVisibility(View.VISIBLE);
        refreshLayout.setRefreshing(false);
        task.cancel(true);
    }

    class BackgroundLoadModel extends AsyncTask<Void, Void, List<ModelSDO>> {

        CustomWaitingDialogListener listener;

        public BackgroundLoadModel(CustomWaitingDialogListener listener) {
            this.listener = listener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MainContext.lockCurrentOrientation();
        }

        @Override
        protected List<ModelSDO> doInBackground(Void... voids) {

            List<ModelSDO> list = new ArrayList<>();
            // A filter already held by the wizard, set when a preferred brand was tapped, is
            // reused, and only its region id is overwritten with the current region.
            VehicleFilter vehicleFilter = guiWizard.getVehicleFilter();
            if (vehicleFilter != null) {
                vehicleFilter.setRegionId(guiWizard.getWizardSearchService().getRegionSDO().getRegionId());
                modelSearch = guiWizard.getModelSearch(vehicleFilter);
            } else {
                Log.d("ModelSearchFragment","vehicleFilter = NULL");
                // Without a wizard filter, one is built from the region, the vehicle type and, if
                // a brand is chosen, the brand id.
                vehicleFilter = new VehicleFilter();
                vehicleFilter.setRegionId(guiWizard.getWizardSearchService().getRegionSDO().getRegionId());
                vehicleFilter.setVehicleTypeId(guiWizard.getWizardSearchService().getVehicleType());
                if (guiWizard.getWizardSearchService().getBrand() != null)
                    vehicleFilter.setBrandId(guiWizard.getWizardSearchService().getBrand().getBrandId());
                modelSearch = guiWizard.getModelSearch(vehicleFilter);
            }
            try {
                list = modelSearch.loadModel();
            } catch (ApiException | RemoteServiceException e) {
                e.printStackTrace();
            }
            return list;
        }

        @Override
        protected void onPostExecute(List<ModelSDO> result) {
            super.onPostExecute(result);
            refreshList(result);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Passing null routes through the empty branch of refreshList, which also releases the
            // orientation lock; the waiting dialog is then closed.
            refreshList(null);
            ((MainContext.getInstance().getMainActivity())).closeWaiting();
        }
    }
}
