/*
 * A wizard step that loads cylinder results in the background and shows them in a list that
 * filters live as the user types. It also lets the user pick an alias type from a dialog. On
 * resume it loads the alias type list, and its callback getAliasTypeListSDO stores the list and
 * starts a load of the current alias type. The callback getAliasTypeSDO then shows that type on
 * the filter button and loads the cylinders. Picking a different type runs a set task with this
 * fragment as listener, and setAliasTypeSDO writes the type into the wizard search service's
 * shared serial number filter and reloads. Tapping a cylinder records it and a fresh filter in
 * that service and moves the pager to the next step.
 */
package com.dranolix.mobile.app.gui.search.cylinder.wizard.stepfragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.data.search.cylinder.CylinderSearch;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.app.gui.dialog.util.DialogUtil;
import com.dranolix.mobile.app.gui.search.common.FragmentSearchWizard;
import com.dranolix.mobile.app.gui.search.cylinder.adapter.CylinderAdapterRecycler;
import com.dranolix.mobile.app.gui.search.cylinder.wizard.GuiSearchCylinderWizard;
import com.dranolix.mobile.app.gui.search.cylinder.wizard.SearchCylinderAssetEnum;
import com.dranolix.mobile.app.gui.search.menu.task.AliasTypeListener;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundLoadAliasTypeListTask;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundLoadAliasTypeTask;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundSetAliasTypeTask;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.mobile.app.util.network.InternetConnectionUtil;
import com.dranolix.remote.search.cylinder.domain.CylinderResultSDO;
import com.dranolix.remote.search.sn.domain.AliasTypeSDO;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.ws.data.client.swagger.ApiException;

import java.util.ArrayList;
import java.util.List;

public class CylinderSearchFragment extends FragmentSearchWizard
        implements CylinderAdapterRecycler.ListItemClickListener, TextWatcher, AliasTypeListener, CustomWaitingDialogListener, View.OnKeyListener {

    private TextView emptyResult;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView cylinderListView;
    private EditText inputSearch;
    private List<CylinderResultSDO> cylinderList;
    private CylinderAdapterRecycler cylinderAdapter;
    private BackgroundLoadCylinder task;
    private SerialNumberFilter serialNumberFilter;
    private CylinderSearch cylinderSearch;
    private BackgroundLoadAliasTypeTask backgroundLoadAliasTypeTask;
    private GuiSearchCylinderWizard guiWizard;
    /**
     * Static, so every instance of this fragment shares the flag; update sets it to true.
     */
    private static boolean fragmentFromSecondWizard;
    private AppCompatButton aliasTypeFilter;
    /**
     * Holds the last alias type passed to getAliasTypeSDO or setAliasTypeSDO. onListItemClick
     * reads its id, so a row tap needs a non-null type here.
     */
    private AliasTypeSDO actualAliasType;
    private BackgroundLoadAliasTypeListTask backgroundLoadAliasTypeListTask;
    /**
     * Set only by getAliasTypeListSDO. The dialog rows are built in this list's order, so a
     * clicked row position indexes straight into it.
     */
    private List<AliasTypeSDO> aliasTypeList;
    private MachineContext machineContext;
    private WizardSearchService wizardSearchService;


    /**
     * Leaves guiWizard null, yet onCreateView reads it, so only the two-argument constructor gives
     * a fragment that can build its view.
     */
    public CylinderSearchFragment() {
        // Required empty public constructor
    }

    /**
     * Passes the step enum and listener to the superclass and keeps the wizard, which supplies the
     * cylinder search and the search service.
     */
    public CylinderSearchFragment(GuiSearchCylinderWizard guiWizard, OnCancelPressedListener fragmentDone) {
        super(SearchCylinderAssetEnum.SEARCH_CYLINDER, guiWizard, fragmentDone);
        this.guiWizard = guiWizard;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cylinder_search, container, false);
        emptyResult = (TextView) view.findViewById(R.id.emptyResult);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.pullToRefresh);

        // The background load calls loadModel on this object, so it must be set before any refresh
        // starts.
        cylinderSearch = guiWizard.getCylinderSearch();

        inputSearch = (EditText) view.findViewById(R.id.cylinderSearchInput);
        inputSearch.addTextChangedListener(this);
        aliasTypeFilter = (AppCompatButton) view.findViewById(R.id.editText_alias_type_filter);

        // The list and adapter start empty; refreshList swaps in the loaded data later.
        cylinderList = new ArrayList<CylinderResultSDO>();
        cylinderAdapter = new CylinderAdapterRecycler(cylinderList,this);
        cylinderListView = (RecyclerView) view.findViewById(R.id.cylinderSearchList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        cylinderListView.setLayoutManager(layoutManager);
        cylinderListView.setAdapter(cylinderAdapter);

        // PULL TO REFRESH
        refreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        startRefresh();
                    }
                }
        );
        // Kept for the alias type dialog, which reads the search service and main context from it.
        machineContext = MainContext.getInstance().getCurrentMachineContext();
        wizardSearchService = guiWizard.getWizardSearchService();
        aliasTypeFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crateDialogFilter();
            }
        });

        return view;
    }

    /**
     * Builds one row per alias type description, so row 0 is aliasTypeList.get(0). A pick updates
     * the button text and runs the set task only when its id differs from the service's current
     * alias type. After showing, the window width becomes 60% of the screen width and its gravity
     * comes from DialogUtil.
     */
    public void crateDialogFilter() {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(requireContext());
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1);
        for (int i = 0; i < aliasTypeList.size(); i++) {
            arrayAdapter.add(aliasTypeList.get(i).getDescription());
        }

        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int position) {
                aliasTypeFilter.setText(arrayAdapter.getItem(position));
                wizardSearchService= machineContext.getServices().getWizardSearchService();
                AliasTypeSDO newAliasTypeFilterSDO = aliasTypeList.get(position);
                // Choosing the already active type changes only the button text, with no reload.
                if(newAliasTypeFilterSDO.getId() != wizardSearchService.getAliasTypeSDO().getId()){
                    setNewAliasType(machineContext.getMainContext(),wizardSearchService,newAliasTypeFilterSDO);
                }
            }
        });
        AlertDialog alertDialog = builderSingle.create();
        alertDialog.show();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity = requireActivity();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(alertDialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // This overrides the WRAP_CONTENT set just above; the float product is truncated, so a
        // 1080 px wide screen gives 648 px.
        params.width = (int) (width * 0.6f);
        params.gravity = DialogUtil.getSearchDialogPosition(getContext());
        alertDialog.getWindow().setAttributes(params);
    }

    /**
     * The set task gets this fragment as its listener, so the chosen type comes back through the
     * listener callbacks.
     */
    private void setNewAliasType(MainContext mainContext, WizardSearchService wizardSearchService, AliasTypeSDO newAliasTypeFilterSDO) {
        BackgroundSetAliasTypeTask backgroundLoadAliasTypeListTask = new BackgroundSetAliasTypeTask(
                mainContext,
                wizardSearchService,
                newAliasTypeFilterSDO,
                this);
        backgroundLoadAliasTypeListTask.execute();
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Consumes both the down and the up event of the back key; every other key returns false
        // and is passed on.
        return i == KeyEvent.KEYCODE_BACK ;
    }

    /**
     * Each refresh needs a new task because an AsyncTask instance can execute only once; the field
     * keeps the latest one so cancel can stop it.
     */
    private void startRefresh(){
        // METODO PER AGGIORNARE IL MODELLO
        task = new BackgroundLoadCylinder();
        task.execute();
    }

    /**
     * A non-empty result replaces the list and adapter. A null or empty result shows the
     * connection error text instead. Both branches stop the spinner, close the waiting dialog and
     * unlock the orientation that onPreExecute locked.
     */
    public void refreshList(List<CylinderResultSDO> cylinderList) {
        if (cylinderList != null && cylinderList.size() > 0) {
            this.cylinderList = cylinderList;
            refreshLayout.setVisibility(View.GONE);
            emptyResult.setVisibility(View.GONE);

            // mostra la lista
            refreshLayout.setVisibility(View.GONE);
            emptyResult.setVisibility(View.GONE);
            // A new adapter is built because the backing list was replaced; filter reads
            // this.cylinderList, so typing searches the latest result.
            cylinderAdapter = new CylinderAdapterRecycler(cylinderList,this);
            cylinderListView.setAdapter(cylinderAdapter);
            cylinderListView.setFocusable(true);
            cylinderAdapter.notifyDataSetChanged();

        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            emptyResult.setVisibility(View.VISIBLE);
            // mostra il messaggio
            emptyResult.setText(InternetConnectionUtil.getError());
        }
        // end refresh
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
    public void onResume() {
        super.onResume();
        // Clearing the text fires afterTextChanged with "", and every description contains "", so
        // the full list is shown again.
        if(inputSearch != null) {
            inputSearch.setText("");
        }
        // Starts the chain list load, then the current alias type load, then the cylinder load.
        BackgroundLoadAliasTypeListTask backgroundLoadAliasTypeListTask = new BackgroundLoadAliasTypeListTask(MainContext.getInstance(),this);
        backgroundLoadAliasTypeListTask.execute();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void update() {
        updateHeader();
        // Called when the wizard shows this step again; it sets the shared flag and reloads the
        // cylinders.
        fragmentFromSecondWizard = true;
        startRefresh();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        filter(text);
    }

    /**
     * A case-insensitive substring match on the description, run over the full loaded list rather
     * than the adapter's current subset, so deleting characters widens the result again. For
     * example, "ab" keeps "Abc-12" and drops "X9".
     */
    private void filter(String text) {
        // create a new list and filter data
        ArrayList<CylinderResultSDO> filterNames = new ArrayList<>();

        for (CylinderResultSDO s : cylinderList) {
            if (s.getDescription().toLowerCase().contains(text.toLowerCase())) {
                filterNames.add(s);
            }
        }
        cylinderAdapter.filterList(filterNames);
    }

    private void uploadAliasTypeList() {
        BackgroundLoadAliasTypeListTask aliasTypeListTask = new BackgroundLoadAliasTypeListTask(MainContext.getInstance(), this);
        aliasTypeListTask.execute();
    }

    @Override
    public void getAliasTypeSDO(AliasTypeSDO aliasTypeSDO) {
        // A null type is stored but starts no load and leaves the button text as it was.
        actualAliasType = aliasTypeSDO;
        if (aliasTypeSDO != null) {
            aliasTypeFilter.setText(aliasTypeSDO.getDescription());
            BackgroundLoadCylinder backgroundLoadCylinder = new BackgroundLoadCylinder();
            backgroundLoadCylinder.execute();
        }


    }

    @Override
    public void getAliasTypeListSDO(List<AliasTypeSDO> aliasTypeList) {
        this.aliasTypeList = aliasTypeList;
        // The current alias type is requested only after the list is stored, so the dialog has
        // rows once the button text appears.
        backgroundLoadAliasTypeTask = new BackgroundLoadAliasTypeTask(getMainContext(), guiWizard.getWizardSearchService(), this);
        backgroundLoadAliasTypeTask.execute();
    }

    @Override
    public void setAliasTypeSDO(AliasTypeSDO aliasTypeSDO) {
        actualAliasType = aliasTypeSDO;

        // The service's existing filter is reused so values set elsewhere are kept; a new one is
        // made only when none exists.
        if(getWizardSearchService().getSerialNumberFilter()==null){
            serialNumberFilter = new SerialNumberFilter();
        }else{
            serialNumberFilter = getWizardSearchService().getSerialNumberFilter();
        }

        wizardSearchService.setAliasTypeSDO(aliasTypeSDO);
        // aliasTypeSDO must be non-null here, since its id is read.
        serialNumberFilter.setAliasTypeId(aliasTypeSDO.getId());
        wizardSearchService.setSerialNumberFilter(serialNumberFilter);

        BackgroundLoadCylinder backgroundLoadCylinder = new BackgroundLoadCylinder();
        backgroundLoadCylinder.execute();
    }

    @Override
    public void onListItemClick(int position) {
        // Negative positions are ignored, so a tap with no valid row does nothing.
        if (position >= 0) {
            CylinderResultSDO selectedCilinder = cylinderAdapter.getItem(position);
            // scrivo il manufacturer selezionato nell'oggetto condiviso tra i wizard
            wizardSearchService.setCylinder(selectedCilinder);
            // A new filter replaces any earlier one and carries only the alias type id and the
            // chosen cylinder for the next step.
            serialNumberFilter = new SerialNumberFilter();
            serialNumberFilter.setAliasTypeId(actualAliasType.getId());
            serialNumberFilter.setCylinderManufacturer(selectedCilinder);
            wizardSearchService.setSerialNumberFilter(serialNumberFilter);

            // vado nello step successivo del wizard
            guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
        }
    }

    @Override
    public void cancel() {
        refreshLayout.setVisibility(View.VISIBLE);

        refreshLayout.setRefreshing(false);
        // Cancelling makes the task call onCancelled, which runs refreshList(null) and so shows
        // the error state and unlocks orientation.
        task.cancel(true);
    }


    // BackgroundTask
    class BackgroundLoadCylinder extends AsyncTask<Void, Void, List<CylinderResultSDO> > {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Released in refreshList, which both onPostExecute and onCancelled reach.
            MainContext.lockCurrentOrientation();
        }

        @Override
        protected List<CylinderResultSDO> doInBackground(Void... points) {

            List<CylinderResultSDO> cylinderResultSDOList = new ArrayList<>();
            try {
                // On ApiException or RemoteServiceException the empty list is returned, and
                // refreshList shows the error text; a null from loadModel ends the same way.
                cylinderResultSDOList = cylinderSearch.loadModel();
            } catch (ApiException | RemoteServiceException e) {
                e.printStackTrace();
            }
            return cylinderResultSDOList;
        }

        @Override
        protected void onPostExecute(List<CylinderResultSDO> listResult) {
            super.onPostExecute(listResult);
            refreshList(listResult);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            refreshList(null);
        }
    }

    private void updateHeader() {
    }


}
