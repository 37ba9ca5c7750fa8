/*
 * Shows, in a dialog, the key blank manufacturers that match the serial number result held by the
 * wizard search service. Each resume and each swipe-to-refresh starts a BackgroundLoadKeyblank
 * task. The task builds a ManufacturerFilter and queries the data service off the main thread,
 * then in onPostExecute either installs a new adapter over the results or shows an error text when
 * nothing came back. A row tap hands the chosen manufacturer to the registered OnClickCallback and
 * dismisses the dialog. The task and the click handler share keyBlankList, so a row index always
 * refers to the most recently loaded list.
 */
package com.dranolix.mobile.app.gui.direct;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.FragmentPosition;
import com.dranolix.mobile.app.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.app.gui.direct.adapter.KeyBlankAdapterRecycler;
import com.dranolix.mobile.app.gui.search.keyblank.wizard.GuiSearchKeyBlankWizard;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.app.util.network.InternetConnectionUtil;
import com.dranolix.remote.search.keyblankmanufacturer.domain.KeyBlankManufacturerSDO;
import com.dranolix.remote.search.keyblankmanufacturer.filter.ManufacturerFilter;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;

import java.util.ArrayList;
import java.util.List;

public class KeyBlankComparativeSearchFragment extends DialogFragment implements KeyBlankAdapterRecycler.ListItemClickListener, View.OnKeyListener, CustomWaitingDialogListener, NavigationView.OnNavigationItemSelectedListener {

    private ImageView backArrow;

    private final String name = "KeyBlankFragment";


    /**
     * Always false; isFullScreen() just reports it.
     */
    private final boolean isFullScreen = false;

    private int idLoader = 0;

    /**
     * May stay null; a row click then only dismisses the dialog.
     */
    private OnClickCallback callback;

    private TextView emptyResult;
    private View loadingIndicator;

    private RecyclerView keyBlankListView;
    private SwipeRefreshLayout refreshLayout;

    private WizardSearchService wizardSearchService;
    private MachineContext machineContext;

    /**
     * Replaced wholesale by each finished load; onListItemClick indexes into it, so it must match
     * what the adapter was given.
     */
    private List<KeyBlankManufacturerSDO> keyBlankList;

    /**
     * These three fields are written by the background task on its worker thread each time it
     * runs.
     */
    private int serialNumberAlias;
    private ManufacturerFilter manufacturerFilter;
    private int aliasTypeId;
    /**
     * Holds the most recently started load; a new task object is created for every load.
     */
    private BackgroundLoadKeyblank backgroundLoadKeyblank;

    private KeyBlankAdapterRecycler keyBlankAdapter;

    public static KeyBlankComparativeSearchFragment newInstance() {
        return new KeyBlankComparativeSearchFragment();
    }

    public KeyBlankComparativeSearchFragment() {

    }

    public String getName() {
        return name;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    /**
     * Must be set before the user taps a row, or the selection is not reported.
     */
    public void setListener(OnClickCallback listener) {
        this.callback = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_key_blank_search, container, false);
        emptyResult = view.findViewById(R.id.emptyResult);
        refreshLayout = view.findViewById(R.id.pullToRefresh);
        loadingIndicator = view.findViewById(R.id.loading_bar);
        backArrow =  view.findViewById(R.id.back_arrow);

        // The context and search service are fetched here, before onResume starts the first load,
        // because doInBackground reads both fields.
        machineContext = MainContext.getInstance().getCurrentMachineContext();
        wizardSearchService = machineContext.getServices().getWizardSearchService();

        keyBlankList = new ArrayList<>();
        keyBlankListView = view.findViewById(R.id.keyBlankSearchList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        keyBlankListView.setLayoutManager(linearLayoutManager);
        // Installs an adapter over the empty list so the RecyclerView has one before any data
        // arrives.
        refreshView(keyBlankList);


        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFragment();
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startRefresh();
            }

        });

        return view;
    }

    private void closeFragment(){
        dismiss();
    }

    /*
     * perform background to fetch serial number result and refresh list
     */
    private void startRefresh(){

        // A fresh task is created each time because an AsyncTask instance can be executed only
        // once.
        this.backgroundLoadKeyblank = new BackgroundLoadKeyblank();
        this.backgroundLoadKeyblank.execute();
    }

    /**
     * Receives the manufacturer the user picked from the list.
     */
    public interface OnClickCallback {
        /**
         * Method used to manage the current key.
         */

        public void setKeyblankView(KeyBlankManufacturerSDO keyBlankManufacturer);
    }

    /**
     * An inner, non-static class, so it reads and writes the fragment's fields directly.
     */
    public class BackgroundLoadKeyblank extends AsyncTask<Void, Void, List<KeyBlankManufacturerSDO>>{

        GuiSearchKeyBlankWizard guiSearchKeyBlankWizard;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows a wait dialog and fixes the screen orientation; both are released in
            // onPostExecute.
            MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false,  null);
            MainContext.lockCurrentOrientation();
        }

        @Override
        protected List<KeyBlankManufacturerSDO> doInBackground(Void... params) {
            List<KeyBlankManufacturerSDO> listResult;
            SerialNumberResultSDO serialNumberResult = wizardSearchService.getSerialNumberResult();

            listResult = new ArrayList<>();

            serialNumberAlias = serialNumberResult.getSerialNumberAlias();
            aliasTypeId = serialNumberResult.getAliasTypeId();

            manufacturerFilter = new ManufacturerFilter();
            manufacturerFilter.setAliasTypeId(aliasTypeId);
            manufacturerFilter.setSerialNumberAlias(serialNumberAlias);

            // The vehicle id is set only when a series year has been chosen; otherwise the filter
            // carries just the alias and its type.
            if (wizardSearchService.getSeriesYear() != null) {
                manufacturerFilter.setVehicleId(wizardSearchService.getSeriesYear().getVehicleId());
            }

            // Starts as an empty list, so a RemoteServiceException reaches onPostExecute as an
            // empty result and is shown as the error text.
            List<KeyBlankManufacturerSDO> listKeyBlank = new ArrayList<>();
            try {
                listKeyBlank = machineContext.getServices().getDataService().getManufacturerBySerialAlias(manufacturerFilter);
            } catch (RemoteServiceException e) {
                e.printStackTrace();
            }

            return listKeyBlank;
        }

        @Override
        protected void onPostExecute(List<KeyBlankManufacturerSDO> listResult) {
            super.onPostExecute(listResult);

            loadingIndicator.setVisibility(View.GONE);
            keyBlankList = listResult;
            // With no results, the swipe layout and the error message are made visible so the user
            // can retry; with results, both are hidden and the list is rebuilt.
            if(keyBlankList.size()==0){
                refreshLayout.setVisibility(View.VISIBLE);
                emptyResult.setVisibility(View.VISIBLE);
                emptyResult.setText(InternetConnectionUtil.getError());
            }
            else{
                refreshLayout.setVisibility(View.GONE);
                emptyResult.setVisibility(View.GONE);
                refreshView(listResult);
            }

            // Stops the swipe spinner in both branches, whether the load was started by a swipe or
            // by onResume.
            refreshLayout.setRefreshing(false);
            MainContext.getInstance().getMainActivity().closeWaiting();
            MainContext.unLockCurrentOrientation();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            MainContext.getInstance().getMainActivity().closeWaiting();
        }
    }

    /*
     * Refresh view with updated data
     */
    private void refreshView(List<KeyBlankManufacturerSDO> listResult){
        // Builds a new adapter on every refresh instead of updating the old one, and passes this
        // fragment as its row-click listener.
        keyBlankAdapter = new KeyBlankAdapterRecycler(getContext(), listResult, this);
        keyBlankListView.setAdapter(keyBlankAdapter);
        keyBlankListView.setFocusable(true);
        keyBlankAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void updateHeader() {}

    public FragmentPosition getFragmentPosition() {
        return null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // The item id is read but not used; returning false marks every navigation item as
        // unhandled.
        menuItem.getItemId();
        return false;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning true consumes the back key for any view this listener is set on; all other
        // keys pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    @Override
    public void onListItemClick(int clickedItemIndex) {
        // Any row click reports the chosen manufacturer and closes the dialog.
        if (callback != null && clickedItemIndex != RecyclerView.NO_POSITION) {
            // The adapter position maps one-to-one onto keyBlankList because the adapter was built
            // from that same list.
            callback.setKeyblankView(keyBlankList.get(clickedItemIndex));
        }
        this.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, including the first display after onCreateView.
        this.backgroundLoadKeyblank = new BackgroundLoadKeyblank();
        this.backgroundLoadKeyblank.execute();
    }

    @Override
    public void cancel() {
        refreshLayout.setVisibility(View.VISIBLE);
        refreshLayout.setRefreshing(false);
    }
}
