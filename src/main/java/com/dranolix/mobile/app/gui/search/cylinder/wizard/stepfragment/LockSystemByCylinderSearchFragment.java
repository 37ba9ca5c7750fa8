/*
 * A wizard step that shows the serial number results for the cylinder chosen in the earlier step,
 * keeping only results with a non-blank lock system. Each resume clears the search text, builds
 * the search from the wizard's shared serial number filter and starts a background load.
 * Pull-to-refresh reruns the same load. Results go through refreshList, which either swaps in a
 * new adapter or shows the connection error text, and always stops the spinner, closes the waiting
 * dialog and unlocks orientation. Typing filters rows by lock system, and a tap records the chosen
 * result in the search service and moves the pager to the next step.
 */
package com.dranolix.mobile.app.gui.search.cylinder.wizard.stepfragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.data.search.sn.SearchSnByCylinder;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.app.gui.search.common.FragmentSearchWizard;
import com.dranolix.mobile.app.gui.search.cylinder.adapter.LockSystemByCylinderAdapterRecycler;
import com.dranolix.mobile.app.gui.search.cylinder.wizard.GuiSearchCylinderWizard;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.mobile.app.util.FragmentUtil;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.app.util.network.InternetConnectionUtil;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.ws.data.client.swagger.ApiException;

import java.util.ArrayList;
import java.util.List;

public class LockSystemByCylinderSearchFragment extends FragmentSearchWizard 
        implements LockSystemByCylinderAdapterRecycler.ListItemClickListener, TextWatcher, CustomWaitingDialogListener, View.OnKeyListener {

    private TextView emptyResult;

    private SwipeRefreshLayout refreshLayout;

    private RecyclerView cylinderListView;

    private EditText inputSearch;

    private List<SerialNumberResultSDO> cylinderList;

    private LockSystemByCylinderAdapterRecycler cylinderAdapter;

    private BackgroundLoadLockSystem task;

    private SearchSnByCylinder searchSnByCylinder;

    private GuiSearchCylinderWizard guiWizard;

    private LinearLayout layoutSearch;

    private int idLoader = 0;

    public LockSystemByCylinderSearchFragment() {
        // Required empty public constructor
    }

    /**
     * Only the wizard is stored; the listener argument is not kept and the superclass gets no step
     * value.
     */
    public LockSystemByCylinderSearchFragment(GuiSearchCylinderWizard guiWizard, OnCancelPressedListener fragmentDone) {
        this.guiWizard = guiWizard;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // update toolbar
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.updateToolBarTitle(TranslationUtil.getStringByMessageId("searchCar.seriesYear.table.column.lockSystem", true));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        // abilito il pulsante menu
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.enableToolbarMenu(true);

        View view = inflater.inflate(R.layout.fragment_locksystem_by_cylinder_search, container, false);
        emptyResult = (TextView) view.findViewById(R.id.emptyResult);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.pullToRefresh);
        layoutSearch = (LinearLayout) view.findViewById(R.id.layoutSearch);
        inputSearch = (EditText) view.findViewById(R.id.locksystemByCylinderSearchInput);
        inputSearch.addTextChangedListener(this);

        // set dimensione della zona di ricerca
        FragmentUtil.setInputSearchDimension(getContext(), inputSearch);

        cylinderList = new ArrayList<SerialNumberResultSDO>();
        cylinderAdapter = new LockSystemByCylinderAdapterRecycler(cylinderList,this);
        cylinderListView = (RecyclerView) view.findViewById(R.id.snByCylinderSearchList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        cylinderListView.setLayoutManager(layoutManager);
        cylinderListView.setAdapter(cylinderAdapter);

        refreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        startRefresh();
                    }
                }
        );


        return view;
    }

    private void startRefresh(){
        // METODO PER AGGIORNARE IL MODELLO
        task = new BackgroundLoadLockSystem();
        task.execute();
    }

    /**
     * A null result and an empty one both show the error text; only a non-empty list replaces the
     * adapter.
     */
    public void refreshList(List<SerialNumberResultSDO> result) {

        if (result != null) {
            if (result.size() > 0) {
                refreshLayout.setVisibility(View.GONE);
                emptyResult.setVisibility(View.GONE);
                // Replaced so that filter searches the latest loaded rows.
                cylinderList = result;
                cylinderAdapter = new LockSystemByCylinderAdapterRecycler(result,this);
                cylinderListView.setAdapter(cylinderAdapter);
                cylinderListView.setFocusable(true);
                cylinderAdapter.notifyDataSetChanged();
            } else {
                refreshLayout.setVisibility(View.VISIBLE);
                emptyResult.setVisibility(View.VISIBLE);
                emptyResult.setText(InternetConnectionUtil.getError());
            }
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            emptyResult.setVisibility(View.VISIBLE);
            emptyResult.setText(InternetConnectionUtil.getError());
        }

        // end refresh
        refreshLayout.setRefreshing(false);
        MainContext.getInstance().getMainActivity().closeWaiting();
        MainContext.unLockCurrentOrientation();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(inputSearch != null) {
            inputSearch.setText("");

        }
        // The search is rebuilt on every resume from the service's current filter, which picks up
        // the cylinder written by the previous step. It must be set before startRefresh, because
        // doInBackground reads this field.
        this.searchSnByCylinder = guiWizard.getSearchSnByCylinder(getWizardSearchService().getSerialNumberFilter());
        startRefresh();
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Consumes both the down and the up event of the back key; every other key returns false
        // and is passed on.
        return i == KeyEvent.KEYCODE_BACK ;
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
     * Loaded rows all have a non-null, non-blank lock system, so the lock system can be lowercased
     * safely. The match is a case-insensitive substring over the full list; for example, "k2"
     * keeps "LK2-A".
     */
    private void filter(String text) {
        // create a new list and filter data
        ArrayList<SerialNumberResultSDO> filterNames = new ArrayList<>();

        for (SerialNumberResultSDO s : cylinderList) {
            if (s.getLockSystem().toLowerCase().contains(text.toLowerCase())) {
                filterNames.add(s);
            }
        }
        cylinderAdapter.filterList(filterNames);
    }

    @Override
    public void update() {
        updateHeader();
    }

    @Override
    public void onListItemClick(int position) {
        if (position >= 0) {
            // The position is the adapter's row index, recorded on the search before the result is
            // stored in the service.
            this.searchSnByCylinder.setSelectedRowId(position);
            SerialNumberResultSDO serialNumberResultSDO = this.cylinderAdapter.getItem(position);
            WizardSearchService wizardSearchService = guiWizard.getWizardSearchService();
            wizardSearchService.setSerialNumberResult(serialNumberResultSDO);
            SerialNumberFilter serialNumberFilter = wizardSearchService.getSerialNumberFilter();

            // Sets the cylinder to its current value, so the filter keeps the cylinder chosen in
            // the previous step. The same filter object is then written back to the service.
            serialNumberFilter.setCylinderManufacturer(serialNumberFilter.getCylinderManufacturer());
            wizardSearchService.setSerialNumberFilter(serialNumberFilter);

            // vado nello step successivo del wizard
            guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
        }
    }

    @Override
    public void cancel() {
        refreshLayout.setVisibility(View.VISIBLE);

        refreshLayout.setRefreshing(false);
        // Makes the task call onCancelled, which runs refreshList(null) and so shows the error
        // state and unlocks orientation.
        task.cancel(true);
    }

    private void updateHeader() {
    }


    // BackgroundTask
    class BackgroundLoadLockSystem extends AsyncTask<Void, Void, List<SerialNumberResultSDO>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Released in refreshList, which both onPostExecute and onCancelled reach.
            MainContext.lockCurrentOrientation();
        }

        @Override
        protected List<SerialNumberResultSDO> doInBackground(Void... voids) {

            List<SerialNumberResultSDO> serialNumberResultSDOList = new ArrayList<>();
            try {
                List<SerialNumberResultSDO> tempAllList = searchSnByCylinder.loadModel();
                List<SerialNumberResultSDO> tempList = new ArrayList<>();
                if (tempAllList != null) {
                    for(SerialNumberResultSDO serialNumber: tempAllList){
                        // Rows whose lock system is null, empty or only spaces are dropped; "  "
                        // is removed and "A1" is kept.
                        if(serialNumber.getLockSystem() != null && !serialNumber.getLockSystem().trim().equals("")){
                            tempList.add(serialNumber);
                        }
                    }
                }
                serialNumberResultSDOList = tempList;
            } catch (ApiException | RemoteServiceException e) {
                e.printStackTrace();
            }
            return serialNumberResultSDOList;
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


}
