/*
 * Shows the serial numbers found for a cylinder in one step of a search wizard, and lets the user
 * narrow the list and pick a row. On resume, a chain of background tasks runs: the alias type list
 * loads, then the current alias type, and only a non-null alias type starts the serial number
 * load, whose result reaches refreshList on the main thread. The last loaded list is kept in
 * cylinderList, and both the text filter and the lock system filter build their subset from it and
 * hand that subset to the adapter. Picking a usable row stores it in the wizard's search service
 * and fetches key data, and that callback moves the wizard pager to the next step.
 */
package com.dranolix.mobile.app.gui.search.cylinder.wizard.stepfragment;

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
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.data.search.sn.SearchSnByCylinder;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.app.gui.dialog.util.DialogUtil;
import com.dranolix.mobile.app.gui.search.common.FragmentSearchWizard;
import com.dranolix.mobile.app.gui.search.cylinder.adapter.SnByCylinderAdapterRecycler;
import com.dranolix.mobile.app.gui.search.cylinder.wizard.GuiSearchCylinderWizard;
import com.dranolix.mobile.app.gui.search.cylinder.wizard.LockSystemDialogFragment;
import com.dranolix.mobile.app.gui.search.cylinder.wizard.SearchCylinderAssetEnum;
import com.dranolix.mobile.app.gui.search.filter.SelectAliasTypeDialog;
import com.dranolix.mobile.app.gui.search.keydata.BackgroundGetKeyDataByCylinderTask;
import com.dranolix.mobile.app.gui.search.keydata.BackgroundGetKeyDataTask;
import com.dranolix.mobile.app.gui.search.menu.task.AliasTypeListener;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundLoadAliasTypeListTask;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundLoadAliasTypeTask;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundSetAliasTypeTask;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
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
 * One object serves as the listener for the list rows, the search box, the waiting dialog, the
 * alias type tasks, the key data task, the lock system dialog and key events.
 */
public class SnByCylinderSearchFragment extends FragmentSearchWizard implements SnByCylinderAdapterRecycler.ListItemClickListener, TextWatcher, CustomWaitingDialogListener,
        AliasTypeListener, BackgroundGetKeyDataTask.BackgroundSetKeyDataListener, LockSystemDialogFragment.OnClickLockSystem, View.OnKeyListener {

    /**
     * Log tag used when a row is chosen.
     */
    static final String TAG = "SeriesYearSearch";
    private WizardSearchService wizardSearchService;
    private SerialNumberFilter serialNumberFilter;
    private SearchSnByCylinder searchSnByCylinder;
    private SnByCylinderAdapterRecycler cylinderAdapter; //adapter recycler
    private GuiSearchCylinderWizard guiWizard;
    private EditText inputSearch;
    private LinearLayout layoutSearch;
    private AppCompatButton aliasTypeFilter, lockSystemFilter;
    private TextView emptyResult;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView cylinderListView;
    /**
     * Set only by pull-to-refresh, and cancel() acts on this task; loads started by the alias type
     * callbacks are stored in loadSnCylinder instead.
     */
    private BackgroundLoadSnByCylinder task;
    /**
     * Full result of the last load, replaced by refreshList (with null after a cancelled load).
     * Both filters read from it but never change it.
     */
    private List<SerialNumberResultSDO> cylinderList;
    private MachineContext machineContext;
    /**
     * Alias type whose id is written into the serial number filter before each load.
     */
    private AliasTypeSDO actualAliasType;
    /**
     * Null until the alias type list task reports back; the alias filter dialog reads it.
     */
    private List<AliasTypeSDO> aliasTypeList;
    private BackgroundLoadAliasTypeListTask backgroundLoadAliasTypeListTask;
    private BackgroundLoadAliasTypeTask backgroundLoadAliasTypeTask;
    private BackgroundLoadSnByCylinder loadSnCylinder;

    public SnByCylinderSearchFragment() {
        // Required empty public constructor

    }

    /**
     * Binds the fragment to the serial-number-by-cylinder wizard step; guiWizard is kept because
     * the loading code reads the search service and the search model from it.
     */
    public SnByCylinderSearchFragment(GuiSearchCylinderWizard gui, OnCancelPressedListener cancelListener) {
        super(SearchCylinderAssetEnum.SEARCH_SERIAL_NUMBER_BY_CYLINDER, gui, cancelListener);
        guiWizard = gui;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onOptionsItemSelected is called for this fragment.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        ((MainActivity) getActivity()).enableToolbarMenu(true);

        View view = inflater.inflate(R.layout.fragment_sn_by_cylinder_search, container, false);
        lockSystemFilter = view.findViewById(R.id.lock_system_filter);
        emptyResult = view.findViewById(R.id.emptyResult);
        refreshLayout = view.findViewById(R.id.pullToRefresh);
        layoutSearch = view.findViewById(R.id.layoutSearch);
        inputSearch = view.findViewById(R.id.snByCylinderSearchInput);
        // The fragment watches the search box itself, so each edit reruns filter on the loaded
        // list.
        inputSearch.addTextChangedListener(this);

        aliasTypeFilter = view.findViewById(R.id.editText_alias_type_filter);
        cylinderList = new ArrayList<>();
        // The adapter starts on an empty list; after each non-empty load, refreshList puts a new
        // adapter in its place.
        cylinderAdapter = new SnByCylinderAdapterRecycler(cylinderList, this);
        cylinderListView = view.findViewById(R.id.snByCylinderSearchList);


        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        // Taken from the wizard here; choosing an alias type later replaces it with the machine
        // context's service.
        wizardSearchService = guiWizard.getWizardSearchService();
        machineContext = MainContext.getInstance().getCurrentMachineContext();
        cylinderListView.setLayoutManager(mLayoutManager);
        cylinderListView.setAdapter(cylinderAdapter);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startRefresh();
            }
        });

        aliasTypeFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crateDialogFilter();
            }
        });

        lockSystemFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                crateDialogLockSystemFilter();
            }
        });
        return view;
    }

    private void crateDialogLockSystemFilter() {
        LockSystemDialogFragment dialogFragment = LockSystemDialogFragment.newInstance();
        dialogFragment.setListener(this);
        // The dialog gets the full loaded list, and the user's choice comes back through
        // setLockSystem.
        dialogFragment.setResultSdo(cylinderList);
        dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFullScreenFragmentTheme);
        dialogFragment.show(MainContext.getInstance().getMainActivity().getSupportFragmentManager(), "LockSystem");
    }

    /**
     * Pull-to-refresh reloads with the current alias type and shows a waiting dialog; cancelling
     * that dialog comes back to cancel(), and refreshList closes it.
     */
    private void startRefresh() {
        task = new BackgroundLoadSnByCylinder();
        task.execute();
        MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), true, this);
    }

    /**
     * Adds the descriptions in the same order as aliasTypeList, so the clicked position indexes
     * both the adapter and aliasTypeList. It needs aliasTypeList to be loaded by the resume chain
     * first.
     */
    public void crateDialogFilter() {

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        for (int i = 0; i < aliasTypeList.size(); i++) {
            arrayAdapter.add(aliasTypeList.get(i).getDescription());
        }
        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                aliasTypeFilter.setText(arrayAdapter.getItem(which));
                wizardSearchService = machineContext.getServices().getWizardSearchService();

                AliasTypeSDO newAliasTypeFilterSDO = aliasTypeList.get(which);
                // Comparing ids means that picking the active type only updates the button text; a
                // different type goes to a background task that gets this fragment as its
                // listener.
                if (newAliasTypeFilterSDO.getId() != wizardSearchService.getAliasTypeSDO().getId()) {
                    setNewAliasType(machineContext.getMainContext(), wizardSearchService, newAliasTypeFilterSDO);
                }
            }
        });

        AlertDialog dialog = builder.create();

        dialog.show();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // The first width assignment is overwritten, so the dialog is 60% of the screen width, for
        // example 648 px on a display 1080 px wide.
        layoutParams.width = (int) (width * 0.6f);
        layoutParams.gravity = DialogUtil.getSearchDialogPosition(getContext());
        dialog.getWindow().setAttributes(layoutParams);
    }

    private void setNewAliasType(MainContext mainContext, WizardSearchService wizardSearchService, AliasTypeSDO newAliasTypeFilterSDO) {
        BackgroundSetAliasTypeTask backgroundSetAliasTypeTask = new BackgroundSetAliasTypeTask(mainContext, wizardSearchService, newAliasTypeFilterSDO, this);
        backgroundSetAliasTypeTask.execute();
    }

    /**
     * Callback of the current alias type task: a null alias type ends the chain, so the list stays
     * as it was and no load starts.
     */
    @Override
    public void getAliasTypeSDO(AliasTypeSDO sdo) {
        actualAliasType = sdo;
        if (sdo != null) {
            aliasTypeFilter.setText(sdo.getDescription());
            loadSnCylinder = new BackgroundLoadSnByCylinder();
            loadSnCylinder.execute();
        }
    }

    /**
     * Second step of the resume chain: keeps the list for the alias dialog, then asks for the
     * current alias type with this fragment as the listener.
     */
    @Override
    public void getAliasTypeListSDO(List<AliasTypeSDO> aliasTypeSDOList) {
        aliasTypeList = aliasTypeSDOList;
        backgroundLoadAliasTypeTask = new BackgroundLoadAliasTypeTask(getMainContext(), guiWizard.getWizardSearchService(), this);
        backgroundLoadAliasTypeTask.execute();
    }

    @Override
    public void setAliasTypeSDO(AliasTypeSDO aliasTypeSDO) {
        // Stores the new type both here and in the search service, then reloads the serial numbers
        // so the list matches it.
        actualAliasType = aliasTypeSDO;
        wizardSearchService.setAliasTypeSDO(aliasTypeSDO);
        loadSnCylinder = new BackgroundLoadSnByCylinder();
        loadSnCylinder.execute();
    }

    @Override
    public void setLockSystem(String des) {
        // An empty description keeps every loaded row. Otherwise a row is kept only if its lock
        // system equals the description, ignoring case: "ab" keeps a row with "AB" but not one
        // with "ABC" or with no lock system. The subset goes only to the adapter, and cylinderList
        // stays whole.
        ArrayList<SerialNumberResultSDO> listSn = new ArrayList<>();

        if (des.isEmpty()) {
            listSn.addAll(cylinderList);
        } else {
            for (SerialNumberResultSDO sdo : cylinderList) {
                if (sdo.getLockSystem() != null && !sdo.getLockSystem().isEmpty() && sdo.getLockSystem().equalsIgnoreCase(des)) {
                    listSn.add(sdo);
                }
            }
        }
        cylinderAdapter.filterList(listSn);
    }

    /**
     * Loads serial numbers off the main thread. Screen orientation is locked in onPreExecute, and
     * refreshList unlocks it both after completion and after a cancel.
     */
    class BackgroundLoadSnByCylinder extends AsyncTask<Void, Void, List<SerialNumberResultSDO>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MainContext.lockCurrentOrientation();

        }

        @Override
        protected List<SerialNumberResultSDO> doInBackground(Void... voids) {


            List<SerialNumberResultSDO> resultSDOS = new ArrayList<>();

            try {

                // The filter comes first from the wizard's service, then from the stored service,
                // and otherwise is a new empty filter.
                serialNumberFilter = guiWizard.getWizardSearchService().getSerialNumberFilter();

                if (serialNumberFilter == null) {
                    if (wizardSearchService != null && wizardSearchService.getSerialNumberFilter() != null) {
                        serialNumberFilter = getWizardSearchService().getSerialNumberFilter();

                    } else {
                        serialNumberFilter = new SerialNumberFilter();
                    }
                }

                // actualAliasType must be set before execute, and each caller that starts a load
                // sets it first.
                serialNumberFilter.setAliasTypeId(actualAliasType.getId());
                // Storing the filter back in the service lets the next load reuse it.
                wizardSearchService.setSerialNumberFilter(serialNumberFilter);


                // Kept in a field so that onListItemClick can mark the selected row on the same
                // model.
                searchSnByCylinder = guiWizard.getSearchSnByCylinder(serialNumberFilter);
                resultSDOS = searchSnByCylinder.loadModel();

            } catch (ApiException | RemoteServiceException e) {
                e.printStackTrace();
            }
            return resultSDOS;

        }

        @Override
        protected void onPostExecute(List<SerialNumberResultSDO> listResult) {
            super.onPostExecute(listResult);
            refreshList(listResult, "");

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // A cancelled load goes through the same cleanup with no result, so the waiting dialog
            // closes and orientation unlocks.
            refreshList(null, "");

        }
    }

    /**
     * A non-empty result gets a new adapter and the pull-to-refresh layout is hidden. A null or
     * empty result shows that layout with the error message from InternetConnectionUtil. In both
     * cases the spinner stops, the waiting dialog closes and orientation unlocks.
     */
    public void refreshList(List<SerialNumberResultSDO> listResult, String alias) {
        cylinderList = listResult;
        if (listResult != null && listResult.size() > 0) {
            refreshLayout.setVisibility(View.GONE);
            emptyResult.setVisibility(View.GONE);
            cylinderAdapter = new SnByCylinderAdapterRecycler(listResult, this);
            cylinderListView.setAdapter(cylinderAdapter);
            cylinderListView.setFocusable(true);
            cylinderAdapter.notifyDataSetChanged();
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            emptyResult.setVisibility(View.VISIBLE);
            emptyResult.setText(InternetConnectionUtil.getError());
        }
        refreshLayout.setRefreshing(false);
        MainContext.getInstance().getMainActivity().closeWaiting();
        MainContext.unLockCurrentOrientation();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (inputSearch != null) {
            inputSearch.setText("");
        }

        // Read again on each resume, so a type changed elsewhere in the search service is used.
        actualAliasType = guiWizard.getWizardSearchService().getAliasTypeSDO();

        // Starts the chain: alias type list, then current alias type, then serial numbers.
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

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        filter(text);
    }

    /**
     * Matches the search text as a case-insensitive substring of each serial number alias in the
     * full loaded list. For example, "12" keeps "A12B" and "a-120", and empty text keeps every
     * row. The result takes the place of whatever the lock system filter showed.
     */
    private void filter(String text) {
        ArrayList<SerialNumberResultSDO> resultSDOS = new ArrayList<>();
        //looping through existing elements
        for (SerialNumberResultSDO sdo : cylinderList) {
            //if the existing elements contains the search input
            if (sdo.getSerialNumberAlias().toString().toLowerCase().contains(text.toLowerCase())) {
                //adding the sdo to filtered list
                resultSDOS.add(sdo);
            }
        }

        //calling a method of the adapter class and passing the filtered list
        cylinderAdapter.filterList(resultSDOS);
    }

    @Override
    public void update() {
        updateHeader();
    }

    private void updateHeader() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false leaves menu item handling to others.
        return false;
    }

    @Override
    public void onListItemClick(int selectedPosition) {

        // Reads the row from the adapter rather than from cylinderList. Unusable rows only get an
        // info dialog and do not move the wizard on.
        if (selectedPosition >= 0) {
            searchSnByCylinder.setSelectedRowId(selectedPosition);
            SerialNumberResultSDO serialNumberResultSDO = cylinderAdapter.getItem(selectedPosition);
            if (serialNumberResultSDO.isUsable()) {
                Log.i(TAG, "sn [" + serialNumberResultSDO.getSerialNumberAlias() + "] serie [" + serialNumberResultSDO.getSeriesDescription() + "]");
                guiWizard.getWizardSearchService().setSerialNumberResult(serialNumberResultSDO);

                BackgroundGetKeyDataByCylinderTask backgroundGetKeyDataByCylinderTask = new BackgroundGetKeyDataByCylinderTask(getMainContext(), serialNumberResultSDO, this);
                backgroundGetKeyDataByCylinderTask.execute();
            } else {
                CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, getContext(), TranslationUtil.getStringByMessageId("application.app.settings.utility.infoButton"), TranslationUtil.getStringByMessageId("noUsable.message"));
            }
        }
    }

    @Override
    public void onKeyDataSet() {
        // Key data for the chosen row is ready, so the pager moves to the step of the next wizard
        // page.
        guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
    }

    private boolean showSelectAliasDialog() {
        SelectAliasTypeDialog selectAliasTypeDialog = new SelectAliasTypeDialog(getActivity());
        return selectAliasTypeDialog.show();
    }

    @Override
    public void cancel() {
        // Runs when the waiting dialog is cancelled. cancel(true) may interrupt the load, and
        // onCancelled then runs refreshList with null instead of onPostExecute.
        refreshLayout.setVisibility(View.VISIBLE);
        refreshLayout.setRefreshing(false);

        task.cancel(true);
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Returning true consumes the back key, so it does nothing while this listener is
        // attached.
        if (i == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

}
