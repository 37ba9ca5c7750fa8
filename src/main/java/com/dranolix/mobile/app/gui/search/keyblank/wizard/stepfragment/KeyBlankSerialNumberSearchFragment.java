/*
 * Shows the serial numbers recorded for a key blank as one step of a search wizard, narrowed by an
 * alias type chosen in a popup list and by text typed in a search box. On resume the fragment
 * loads the alias type list, then the current alias type, and each of those callbacks leads to a
 * BackgroundLoadSerialKeyBlank run whose result reaches refreshList. That load reads
 * actualAliasType and the wizard service's serial number filter, and refreshList replaces
 * serialNumberList, which the text filter reads. Tapping a usable row stores it on the wizard
 * service, loads its key data and moves the pager to the next step. Each load locks the screen
 * orientation in onPreExecute, and refreshList unlocks it.
 */
package com.dranolix.mobile.app.gui.search.keyblank.wizard.stepfragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.dranolix.mobile.app.data.search.sn.SearchSerialNumber;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.app.gui.dialog.util.DialogUtil;
import com.dranolix.mobile.app.gui.search.common.FragmentSearchWizard;
import com.dranolix.mobile.app.gui.search.filter.SelectAliasTypeDialog;
import com.dranolix.mobile.app.gui.search.keyblank.adapter.KeyBlankSerialNumberAdapterRecycler;
import com.dranolix.mobile.app.gui.search.keyblank.wizard.GuiSearchKeyBlankWizard;
import com.dranolix.mobile.app.gui.search.keyblank.wizard.SearchKeyblankAssetEnum;
import com.dranolix.mobile.app.gui.search.keydata.BackgroundGetKeyDataByKeyBlankTask;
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

import java.util.ArrayList;
import java.util.List;

/**
 * The listener interfaces let this fragment receive row clicks from the adapter, edits in the
 * search box, alias type results from the background tasks and the key data callback.
 */
public class KeyBlankSerialNumberSearchFragment extends FragmentSearchWizard implements KeyBlankSerialNumberAdapterRecycler.ListItemClickListener, CustomWaitingDialogListener, TextWatcher, AliasTypeListener, BackgroundGetKeyDataTask.BackgroundSetKeyDataListener, View.OnKeyListener {

    private SerialNumberFilter serialNumberFilter;
    private RecyclerView serialNumberRecyclerView;
    private KeyBlankSerialNumberAdapterRecycler serialNumberAdapter;
    private SearchSerialNumber searchSerialNumber;
    private LinearLayout layoutSearch;
    private TextView emptyResult;
    /**
     * Only this reference is cancelled by cancel(), so loads started from the alias type callbacks
     * through loadSnByKeyblank keep running.
     */
    private BackgroundLoadSerialKeyBlank task;
    private ProgressBar loaderSerialNumber;
    private MachineContext machineContext;
    /**
     * Holds the unfiltered result of the latest load; the adapter may be given a filtered copy,
     * but filter always starts again from this list.
     */
    private List<SerialNumberResultSDO> serialNumberList;
    private EditText inputSearch;
    private AppCompatButton aliasTypeFilter;
    private BackgroundLoadAliasTypeListTask backgroundLoadAliasTypeListTask;
    private BackgroundLoadAliasTypeTask backgroundLoadAliasTypeTask;
    private List<AliasTypeSDO> aliasTypeList;
    /**
     * Its id is copied into the serial number filter on each load, so it must be non-null before
     * any BackgroundLoadSerialKeyBlank starts.
     */
    private AliasTypeSDO actualAliasType;
    private WizardSearchService wizardSearchService;
    private SwipeRefreshLayout refreshLayout;
    private BackgroundLoadSerialKeyBlank loadSnByKeyblank;
    private GuiSearchKeyBlankWizard guiWizard;
    public KeyBlankSerialNumberSearchFragment() {
    }
    /**
     * Passes the serial number step identifier to the wizard base class; guiWizard is kept here
     * because both onCreateView and onResume use it.
     */
    public KeyBlankSerialNumberSearchFragment(GuiSearchKeyBlankWizard guiWizard, OnCancelPressedListener onCancelPressedListener) {
        super(SearchKeyblankAssetEnum.SEARCH_KEYBLANK_SERIAL_NUMBER, guiWizard, onCancelPressedListener);

        this.guiWizard = guiWizard;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MainActivity) getActivity()).updateToolBarTitle(TranslationUtil.getStringByMessageId("application.app.searchSerialNumberLabel", true));

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).enableToolbarMenu(true);
        View view = inflater.inflate(R.layout.fragment_serial_number_search, container, false);
        layoutSearch = (LinearLayout) view.findViewById(R.id.layoutSearch);
        emptyResult = (TextView) view.findViewById(R.id.emptyResult);
        refreshLayout = view.findViewById(R.id.pullToRefresh);
        loaderSerialNumber = (ProgressBar) view.findViewById(R.id.loader_serial_number);
        machineContext = MainContext.getInstance().getCurrentMachineContext();
        // The wizard holds this object and records the selected row index in it when a row is
        // tapped.
        searchSerialNumber = guiWizard.getSearchSerialNumber(getWizardSearchService().getSerialNumberFilter());
        inputSearch = view.findViewById(R.id.serialNumberSearchInput);
        inputSearch.setHint(TranslationUtil.getStringByMessageId("application.app.searchSnByCylinderHintText", true));
        inputSearch.addTextChangedListener(this);
        aliasTypeFilter = view.findViewById(R.id.editText_alias_type_filter);
        serialNumberList = new ArrayList<>();
        // The adapter starts on an empty list; refreshList later replaces both the list and the
        // adapter.
        serialNumberAdapter = new KeyBlankSerialNumberAdapterRecycler(serialNumberList,this);
        serialNumberRecyclerView = (RecyclerView) view.findViewById(R.id.serial_search_list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        // The background load reads this field, so it has to be set before any load can run.
        wizardSearchService = guiWizard.getWizardSearchService();
        serialNumberRecyclerView.setLayoutManager(mLayoutManager);
        serialNumberRecyclerView.setAdapter(serialNumberAdapter);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startRefresh();
            }
        });

        aliasTypeFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                crateDialogFilter();
            }
        });

        return view;
    }
    /**
     * Clears the rows shown, but the spinner appears only when serialNumberList is null or empty,
     * so a refresh over earlier results shows just the swipe indicator.
     */
    private void startRefresh() {
        if(loaderSerialNumber != null){
            serialNumberAdapter.clearData();
            if ( serialNumberList == null || serialNumberList.size()<1)
                loaderSerialNumber.setVisibility(View.VISIBLE);
        }
        task = new BackgroundLoadSerialKeyBlank();
        task.execute();
    }
    /**
     * Descriptions are added in the same order as aliasTypeList, so the index the dialog reports
     * maps straight back to the list entry. aliasTypeList must already be set by
     * getAliasTypeListSDO before the button is tapped.
     */
    public void crateDialogFilter() {
        AlertDialog.Builder build = new AlertDialog.Builder(requireContext());
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1);
        for (int i = 0; i < aliasTypeList.size(); i++) {
            arrayAdapter.add(aliasTypeList.get(i).getDescription());
        }
        build.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                aliasTypeFilter.setText(arrayAdapter.getItem(which));
                // Replaces the field with the service taken from the current machine context
                // before the ids are compared.
                wizardSearchService = machineContext.getServices().getWizardSearchService();
                AliasTypeSDO newAliasTypeFilterSDO = aliasTypeList.get(which);

                // Picking the type already in use only changes the button text; a different id
                // starts the background task that applies it, and the fragment is that task's
                // listener.
                if (newAliasTypeFilterSDO.getId() != wizardSearchService.getAliasTypeSDO().getId()) {
                    setNewAliasType(machineContext.getMainContext(), wizardSearchService, newAliasTypeFilterSDO);
                }
            }
        });

        AlertDialog dialog = build.create();

        dialog.show();

        // The dialog width is 60% of the screen width, for example 1080 px gives (int)(1080 × 0.6)
        // = 648 px; the later assignment replaces WRAP_CONTENT.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = (int) (width * 0.6f);
        // Attributes are applied after show(), once the dialog window exists.
        layoutParams.gravity = DialogUtil.getSearchDialogPosition(getContext());
        dialog.getWindow().setAttributes(layoutParams);
    }
    private void setNewAliasType(MainContext mainContext, WizardSearchService wizardSearchService, AliasTypeSDO newAliasTypeFilterSDO) {

        BackgroundSetAliasTypeTask setAliasTask = new BackgroundSetAliasTypeTask(mainContext, wizardSearchService, newAliasTypeFilterSDO, this);
        setAliasTask.execute();

    }

    @Override
    public void getAliasTypeSDO(AliasTypeSDO aliasTypeSDO) {
        actualAliasType = aliasTypeSDO;
        if (aliasTypeSDO != null) {
            aliasTypeFilter.setText(aliasTypeSDO.getDescription());
            loadSnByKeyblank = new BackgroundLoadSerialKeyBlank();
            loadSnByKeyblank.execute();
        }
    }
    @Override
    public void getAliasTypeListSDO(List<AliasTypeSDO> aliasTypeSDOList) {
        aliasTypeList = aliasTypeSDOList;
        backgroundLoadAliasTypeTask = new BackgroundLoadAliasTypeTask(getMainContext(), guiWizard.getWizardSearchService(), this);
        backgroundLoadAliasTypeTask.execute();
    }

    @Override
    public void setAliasTypeSDO(AliasTypeSDO aliasTypeSDO) {
        actualAliasType = aliasTypeSDO;

        wizardSearchService.setAliasTypeSDO(aliasTypeSDO);

        loadSnByKeyblank = new BackgroundLoadSerialKeyBlank();
        loadSnByKeyblank.execute();
    }

    /**
     * Called after each load, with null when the task is cancelled or the remote call failed. A
     * non-empty result gets a fresh adapter, so text already in the search box is not reapplied
     * until it changes. An empty or null result shows the connection error text. Either way the
     * refresh indicator stops, the waiting dialog closes and the orientation lock taken in
     * onPreExecute is released.
     */
    public void refreshList(List<SerialNumberResultSDO> listResult) {
        serialNumberList = listResult;
        if (loaderSerialNumber != null) {
            loaderSerialNumber.setVisibility(View.GONE);
        }

        if (listResult != null && listResult.size() > 0) {
            refreshLayout.setVisibility(View.GONE);
            emptyResult.setVisibility(View.GONE);
            serialNumberList = listResult;
            serialNumberAdapter = new KeyBlankSerialNumberAdapterRecycler(listResult, this);
            serialNumberRecyclerView.setAdapter(serialNumberAdapter);
            serialNumberRecyclerView.setFocusable(true);
            serialNumberAdapter.notifyDataSetChanged();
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
        // Clearing the box fires afterTextChanged, which runs filter with an empty string and so
        // shows every row again.
        if (inputSearch != null) {
            inputSearch.setText("");
        }

        // Starts the alias type chain from the type the wizard service holds now.
        actualAliasType = guiWizard.getWizardSearchService().getAliasTypeSDO();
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
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        filter(text);

    }

    // Case-insensitive match of the typed text against each serial number alias
    private void filter(String text) {
        ArrayList<SerialNumberResultSDO> filteredList = new ArrayList<>();
        // An empty search string matches every row, because contains("") is true; a null list
        // gives an empty filtered list.
        if (serialNumberList != null) {
            for (SerialNumberResultSDO snResultSDO : serialNumberList) {
                if (snResultSDO.getSerialNumberAlias().toString().toLowerCase().contains(text.toLowerCase())) {
                    filteredList.add(snResultSDO);
                }
            }
        }
        // Only the adapter's rows change; serialNumberList stays whole, so a shorter query can
        // bring rows back.
        serialNumberAdapter.filterList(filteredList);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Consumes the back key; every other key returns false and is handled elsewhere.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return false;
    }

    @Override
    public void update() {
        updateHeader();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false leaves every menu item to other handlers.
        return false;
    }


    /**
     * The index is a position in the adapter's current, possibly filtered, rows, and that same
     * position is stored as the selected row id. Negative indexes are ignored.
     */
    @Override
    public void onListItemClick(int clickedItemIndex) {
        if (clickedItemIndex >= 0) {
            SerialNumberResultSDO row = serialNumberAdapter.getItem(clickedItemIndex);
            if (row.isUsable()) {
                searchSerialNumber.setSelectedRowId(clickedItemIndex);
                String title = "sn [" + row.getSerialNumberAlias() + "] " + TranslationUtil.getStringByMessageId("searchSN.modify.sn.title") + " [" + row.getSeriesDescription() + "]";
                // The row is stored on the wizard service before the key data task starts; the
                // task reports back through onKeyDataSet.
                guiWizard.getWizardSearchService().setSerialNumberResult(row);
                (new BackgroundGetKeyDataByKeyBlankTask(getMainContext(), row, this)).execute();
            } else {
                // Rows marked not usable only show an information dialog and leave the selection
                // unchanged.
                CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, getContext(), TranslationUtil.getStringByMessageId("application.app.settings.utility.infoButton"), TranslationUtil.getStringByMessageId("noUsable.message"));
            }
        }
    }

    @Override
    public void onKeyDataSet() {
        // Moves the pager to the page index of the step that follows this one.
        guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
    }

    private boolean showSelectAliasDialog() {
        SelectAliasTypeDialog selectAliasTypeDialog = new SelectAliasTypeDialog(getActivity());
        boolean open = selectAliasTypeDialog.show();
        return open;
    }

    /**
     * Cancelling the task makes AsyncTask call onCancelled instead of onPostExecute, which passes
     * null to refreshList and shows the empty message.
     */
    @Override
    public void cancel() {
        refreshLayout.setVisibility(View.VISIBLE);
        refreshLayout.setRefreshing(false);
        if (task != null) {
            task.cancel(true);
        }
    }

    private void updateHeader() {


    }
    /**
     * Inner non-static class, so it reads and writes the fragment's fields directly, including
     * serialNumberFilter.
     */
    class BackgroundLoadSerialKeyBlank extends AsyncTask<Void, Void, List<SerialNumberResultSDO>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Released in refreshList, which both onPostExecute and onCancelled call.
            MainContext.lockCurrentOrientation();
        }

        // Returns null when the remote lookup fails
        @Override
        protected List<SerialNumberResultSDO> doInBackground(Void... voids) {
            List<SerialNumberResultSDO> listSerialNumber = new ArrayList<>();
            // The service's filter object is changed in place on the background thread, setting
            // the alias type id before the remote query.
            serialNumberFilter = wizardSearchService.getSerialNumberFilter();
            serialNumberFilter.setAliasTypeId(actualAliasType.getId());
            try {
                listSerialNumber = machineContext.getServices().getDataService().getSerialNumberByKeyBlank(serialNumberFilter);
            } catch (RemoteServiceException e) {
                // A failed lookup becomes null, so refreshList shows the error text instead of an
                // empty list.
                e.printStackTrace();
                listSerialNumber = null;
            }
            return listSerialNumber;
        }

        @Override
        protected void onPostExecute(List<SerialNumberResultSDO> listSerialNumber) {
            super.onPostExecute(listSerialNumber);
            refreshList(listSerialNumber);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            refreshList(null);
        }
    }



}
