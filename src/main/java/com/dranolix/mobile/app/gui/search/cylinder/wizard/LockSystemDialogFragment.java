/*
 * Shows a dialog listing lock-system names that are loaded in the background from the
 * serial-number results given through setResultSdo, and passes the user's choice to an
 * OnClickLockSystem listener. onResume and swipe-to-refresh each start a new
 * BackgroundLoadLockSystemCylinderTask with resultSdoList. The task calls back lockSystemLoaded,
 * which either puts a new adapter into the RecyclerView or shows an error text, then closes the
 * main activity's waiting dialog. Call setListener before the user can tap an item or the
 * cancel-filter text, because both paths call callback directly. The waiting dialog's cancel
 * callback re-shows the refresh area so a swipe can retry the load.
 */
package com.dranolix.mobile.app.gui.search.cylinder.wizard;

import android.app.Dialog;
import android.content.Context;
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

import androidx.annotation.NonNull;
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
import com.dranolix.mobile.app.gui.search.cylinder.task.BackgroundLoadLockSystemCylinderTask;
import com.dranolix.mobile.app.gui.search.cylinder.wizard.adapter.LockSystemAdapterRecycler;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.mobile.app.util.network.InternetConnectionUtil;
import com.dranolix.remote.search.keyblankmanufacturer.filter.ManufacturerFilter;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;

import java.util.ArrayList;
import java.util.List;

public class LockSystemDialogFragment extends DialogFragment
        implements LockSystemAdapterRecycler.ListItemClickListener, View.OnKeyListener, CustomWaitingDialogListener,
        BackgroundLoadLockSystemCylinderTask.OnLoadLockSystem,NavigationView.OnNavigationItemSelectedListener {


    private int aliasTypeId;
    private int idLoader = 0;
    BackgroundLoadLockSystemCylinderTask backgroundLoadLockSystemCylinderTask;
    /**
     * Serial-number results passed to every load task; if setResultSdo was not called before the
     * fragment resumes, the task receives null.
     */
    private List<SerialNumberResultSDO> resultSdoList;
    private View loadingIndicator;
    private List<String> lockSystemList;
    private RecyclerView lockSystemListView;
    private LockSystemAdapterRecycler lockSystemAdapter;
    private MachineContext machineContext;
    private final String name = "LockSystemFragment";
    private final boolean isFullScreen = false;
    private ImageView backArrow;
    private TextView cancelFilter;
    private WizardSearchService wizardSearchService;
    private ManufacturerFilter manufacturerFilter;
    /**
     * Receives the chosen lock-system name, or an empty string when the filter is cancelled.
     */
    private OnClickLockSystem callback;
    private SwipeRefreshLayout refreshLayout;
    private TextView emptyResult;
    private int serialNumberAlias;

    @Override
    public void lockSystemLoaded(List<String> lockSystemsList) {
        // Runs when the background task finishes; an empty list shows the connection error text
        // with the pull-to-refresh area visible so the user can swipe to retry.
        loadingIndicator.setVisibility(View.GONE);
        this.lockSystemList=lockSystemsList;
        if(lockSystemsList.size()==0){
            refreshLayout.setVisibility(View.VISIBLE);
            emptyResult.setVisibility(View.VISIBLE);
            emptyResult.setText(InternetConnectionUtil.getError());
        }else{
            // With results, the refresh area and error text are hidden and a new adapter is built
            // around the returned list, which also becomes lockSystemList.
            refreshLayout.setVisibility(View.GONE);
            emptyResult.setVisibility(View.GONE);
            refreshView(lockSystemsList);
        }
        // Both branches stop the refresh spinner, close the main activity's waiting dialog and
        // call MainContext to unlock the orientation.
        refreshLayout.setRefreshing(false);
        MainContext.getInstance().getMainActivity().closeWaiting();
        MainContext.unLockCurrentOrientation();
    }

    public void setResultSdo(List<SerialNumberResultSDO> resultSdo){
        this.resultSdoList=resultSdo;
    }

    public List<SerialNumberResultSDO> getResultSdo(){
        return resultSdoList;
    }

    public LockSystemDialogFragment() {
    }

    public static LockSystemDialogFragment newInstance() {
        return new LockSystemDialogFragment();
    }

    public String getName() {
        return name;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    public void setListener(OnClickLockSystem listener){
        callback = listener;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lock_system_search, container, false);
        emptyResult  = (TextView) view.findViewById(R.id.emptyResult);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.pullToRefresh);
        loadingIndicator = view.findViewById(R.id.loading_bar);
        backArrow = (ImageView) view.findViewById(R.id.back_arrow);
        cancelFilter = (TextView) view.findViewById(R.id.cancel_filter);
        machineContext = MainContext.getInstance().getCurrentMachineContext();
        wizardSearchService = machineContext.getServices().getWizardSearchService();

        // Starts with an empty list so the RecyclerView has an adapter before the first load
        // started in onResume returns.
        lockSystemList = new ArrayList<>();

        lockSystemListView = (RecyclerView)
                view.findViewById(R.id.lockSystemSearchListRecycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        lockSystemListView.setLayoutManager(layoutManager);

        refreshView(lockSystemList);

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                dismissFragment();
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startRefresh();
            }
        });


        cancelFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling the filter reports an empty string to the listener instead of a name,
                // then closes the dialog.
                callback.setLockSystem("");
                LockSystemDialogFragment.this.dismiss();
            }
        });


        return view;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {


    }

    private void dismissFragment() {
        dismiss();
    }



    /**
     * Swipe-to-refresh builds a new task object on each run and passes the same resultSdoList as
     * onResume.
     */
    private void startRefresh() {
        backgroundLoadLockSystemCylinderTask = new BackgroundLoadLockSystemCylinderTask(
                MainContext.getInstance(),this,resultSdoList);
        backgroundLoadLockSystemCylinderTask.execute();
    }

    /**
     * Replaces the adapter instead of updating the old one, so the list shows exactly listResult
     * and earlier items are dropped.
     */
    private void refreshView(List<String>listResult) {
        lockSystemAdapter =
                new LockSystemAdapterRecycler(getContext(), listResult, this);
        lockSystemListView.setAdapter(lockSystemAdapter);
        lockSystemListView.setFocusable(true);
        lockSystemAdapter.notifyDataSetChanged();

    }

    private void updateHeader() {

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
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The back key is consumed by returning true; every other key returns false and is passed
        // on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return true;
        }

        return false;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        item.getItemId();
        return false;
    }

    @Override
    public void onSelectedLockSystemClick(String selectedLockSystem) {
        // The dialog is dismissed before the listener receives the selected name.
        dismiss();
        callback.setLockSystem(selectedLockSystem);
    }

    public FragmentPosition getFragmentPosition() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume, including the first display, starts a fresh load, so the list is reloaded
        // whenever the dialog returns to the foreground.
        backgroundLoadLockSystemCylinderTask = new BackgroundLoadLockSystemCylinderTask(
                MainContext.getInstance(),this,resultSdoList);
        backgroundLoadLockSystemCylinderTask.execute();
    }

    @Override
    public void cancel() {
        // Called when the waiting dialog is cancelled: the refresh area is shown and its spinner
        // stopped so a swipe can start a new load.
        refreshLayout.setVisibility(View.VISIBLE);
        refreshLayout.setRefreshing(false);
    }

    public interface OnClickLockSystem{
        void setLockSystem(String lockSystem);
    }
}
