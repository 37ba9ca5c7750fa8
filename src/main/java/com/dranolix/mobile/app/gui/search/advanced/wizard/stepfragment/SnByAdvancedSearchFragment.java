/*
 * Drives the serial number step through a chain of background tasks whose callbacks land back in
 * this fragment. Each resume loads the alias type list, then the current alias type, then the
 * results; picking another alias type stores it, applies it as a filter and reloads. Results
 * replace a full list kept in serialNumberList, and the search box narrows the adapter's rows from
 * that list. A tap stores the chosen result on the search service, fetches its key data and, once
 * that is set, moves the view pager to the next step.
 */
package com.dranolix.mobile.app.gui.search.advanced.wizard.stepfragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.advanced.AdvancedSearchAvailableFilterType;
import com.dranolix.mobile.app.data.search.advanced.AdvancedSearch;
import com.dranolix.mobile.app.databinding.FragmentSnByAdvancedSearchBinding;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.search.advanced.adapter.SnByAdvancedAdapterRecycler;
import com.dranolix.mobile.app.gui.search.advanced.task.BackgroundLoadSerialNumberAdvanced;
import com.dranolix.mobile.app.gui.search.advanced.task.BackgroundSetFilter;
import com.dranolix.mobile.app.gui.search.advanced.wizard.GuiSearchAdvencedWizard;
import com.dranolix.mobile.app.gui.search.advanced.wizard.SearchAdvancedAssetEnum;
import com.dranolix.mobile.app.gui.search.common.FragmentSearchWizard;
import com.dranolix.mobile.app.gui.search.keydata.BackgroundGetKeyDataBySerialNumberTask;
import com.dranolix.mobile.app.gui.search.keydata.BackgroundGetKeyDataTask;
import com.dranolix.mobile.app.gui.search.menu.task.AliasTypeListener;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundLoadAliasTypeListTask;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundLoadAliasTypeTask;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundSetAliasTypeTask;
import com.dranolix.mobile.app.util.network.InternetConnectionUtil;
import com.dranolix.remote.search.sn.domain.AliasTypeSDO;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;

import java.util.ArrayList;
import java.util.List;

/**
 * Step two of the advanced search: lists the serial numbers that match the filters chosen in step
 * one, under the current alias type, and narrows the list as the user types. A picked row loads
 * its key data and moves the wizard on.
 */
public class SnByAdvancedSearchFragment extends FragmentSearchWizard implements SnByAdvancedAdapterRecycler.ListItemClickListener, TextWatcher,
        AliasTypeListener, BackgroundSetFilter.SetFilterListener, BackgroundLoadSerialNumberAdvanced.ListSerialNumberCreateListener,
        BackgroundGetKeyDataTask.BackgroundSetKeyDataListener {

    private static final String TAG = "SnByAdvancedSearch";
    private GuiSearchAdvencedWizard guiWizard;
    private FragmentSnByAdvancedSearchBinding binding;
    private SnByAdvancedAdapterRecycler advancedAdapter;
    /**
     * Full, unfiltered result list; the adapter shows this list or a subset of it.
     */
    private List<SerialNumberResultSDO> serialNumberList;
    /**
     * Null until BackgroundLoadAliasTypeListTask reports back; createDialogFilter returns at once
     * before then.
     */
    private List<AliasTypeSDO> aliasTypeList;

    public SnByAdvancedSearchFragment() {
    }

    /**
     * Only this constructor sets guiWizard, which loadResults, setAliasTypeSDO, onListItemClick
     * and onKeyDataSet read.
     */
    public SnByAdvancedSearchFragment(GuiSearchAdvencedWizard guiWizard, OnCancelPressedListener onCancelPressedListener) {
        super(SearchAdvancedAssetEnum.SEARCH_SERIAL_NUMBER, guiWizard, onCancelPressedListener);
        this.guiWizard = guiWizard;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).enableToolbarMenu(true);
        binding = FragmentSnByAdvancedSearchBinding.inflate(inflater, container, false);
        binding.snByAdvancedSearchInput.addTextChangedListener(this);

        // An empty list and adapter exist from the start, because filter and the empty-result
        // branch call the adapter before any results arrive.
        serialNumberList = new ArrayList<>();
        advancedAdapter = new SnByAdvancedAdapterRecycler(serialNumberList, this);
        binding.snByAdvancedSearchList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.snByAdvancedSearchList.setAdapter(advancedAdapter);

        // Pull to refresh reloads the results under the filters already set; it does not reload
        // the alias types.
        binding.pullToRefresh.setOnRefreshListener(this::loadResults);
        binding.editTextAliasTypeFilter.setOnClickListener(v -> createDialogFilter());
        return binding.getRoot();
    }

    /**
     * The list is reloaded each time the step is shown, since the filters of step one may have
     * changed. The chain is: alias type list, current alias type, results.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (binding != null) {
            // Clearing the box fires afterTextChanged, so the previous list is shown unfiltered
            // until the new results replace it.
            binding.snByAdvancedSearchInput.setText("");
        }
        // Start of the chain: getAliasTypeListSDO, then getAliasTypeSDO, then loadResults.
        new BackgroundLoadAliasTypeListTask(MainContext.getInstance(), this).execute();
    }

    private void loadResults() {
        new BackgroundLoadSerialNumberAdvanced(guiWizard.getAdvancedSearch(), this).execute();
    }

    /**
     * Alias type picker: rows are added in aliasTypeList order, so "which" indexes aliasTypeList.
     */
    private void createDialogFilter() {
        if (aliasTypeList == null) {
            return;
        }
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        for (AliasTypeSDO aliasType : aliasTypeList) {
            arrayAdapter.add(aliasType.getDescription());
        }
        new AlertDialog.Builder(requireContext()).setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AliasTypeSDO aliasType = aliasTypeList.get(which);
                binding.editTextAliasTypeFilter.setText(aliasType.getDescription());
                // Picking the alias type that is already set only updates the text; no task runs
                // and the list is not reloaded.
                if (aliasType.getId() != getWizardSearchService().getAliasTypeSDO().getId()) {
                    new BackgroundSetAliasTypeTask(MainContext.getInstance(), getWizardSearchService(), aliasType, SnByAdvancedSearchFragment.this).execute();
                }
            }
        }).show();
    }

    @Override
    public void getAliasTypeListSDO(List<AliasTypeSDO> aliasTypeSDOList) {
        aliasTypeList = aliasTypeSDOList;
        // Loads the alias type currently stored on the search service; its callback is
        // getAliasTypeSDO.
        new BackgroundLoadAliasTypeTask(MainContext.getInstance(), getWizardSearchService(), this).execute();
    }

    @Override
    public void getAliasTypeSDO(AliasTypeSDO aliasTypeSDO) {
        // A null alias type leaves the field and the list as they were.
        if (aliasTypeSDO != null) {
            binding.editTextAliasTypeFilter.setText(aliasTypeSDO.getDescription());
            loadResults();
        }
    }

    /**
     * The new alias type is stored on the service; it is then applied to the advanced search,
     * whose results are reloaded in onFilterSet.
     */
    @Override
    public void setAliasTypeSDO(AliasTypeSDO aliasTypeSDO) {
        new BackgroundSetFilter(guiWizard.getAdvancedSearch(), this, AdvancedSearchAvailableFilterType.AliasType, aliasTypeSDO).execute();
    }

    @Override
    public void onFilterSet(AdvancedSearch advancedSearch) {
        loadResults();
    }

    /**
     * Replaces the full list that the text search narrows. An empty result shows the error text
     * and the pull-to-refresh area. The orientation lock of the load task is released here.
     */
    @Override
    public void onSerialNumberListCreate(List<SerialNumberResultSDO> list) {
        serialNumberList = list;
        // A non-empty list gets a new adapter, which shows every row even if text is still in the
        // search box, until the next edit.
        if (list != null && list.size() > 0) {
            binding.emptyResult.setVisibility(View.GONE);
            advancedAdapter = new SnByAdvancedAdapterRecycler(list, this);
            binding.snByAdvancedSearchList.setAdapter(advancedAdapter);
        } else {
            binding.emptyResult.setVisibility(View.VISIBLE);
            binding.emptyResult.setText(InternetConnectionUtil.getError());
            // On null or empty results the existing adapter is emptied instead; serialNumberList
            // still holds that value, so later typing finds nothing.
            advancedAdapter.filterList(new ArrayList<>());
        }
        binding.pullToRefresh.setRefreshing(false);
        MainContext.unLockCurrentOrientation();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Each edit filters again from the full list, so deleting characters widens the result.
        filter(editable.toString());
    }

    /**
     * Case-insensitive substring match on the serial number alias, always from the full list.
     */
    private void filter(String text) {
        ArrayList<SerialNumberResultSDO> filtered = new ArrayList<>();
        if (serialNumberList != null) {
            for (SerialNumberResultSDO sdo : serialNumberList) {
                // Both sides are lower-cased, so typing "ab" keeps an alias whose text is "XAB12".
                if (sdo.getSerialNumberAlias().toString().toLowerCase().contains(text.toLowerCase())) {
                    filtered.add(sdo);
                }
            }
        }
        advancedAdapter.filterList(filtered);
    }

    /**
     * The index refers to the adapter's current, possibly filtered, rows.
     */
    @Override
    public void onListItemClick(int clickedItemIndex) {
        // Negative indices are ignored.
        if (clickedItemIndex >= 0) {
            guiWizard.getAdvancedSearch().setSelectedRowId(clickedItemIndex);
            // The item is read from the adapter, not from serialNumberList, so it is the row that
            // was tapped even while the list is filtered.
            SerialNumberResultSDO item = advancedAdapter.getItem(clickedItemIndex);
            Log.i(TAG, "sn [" + item.getSerialNumberAlias() + "] serie [" + item.getSeriesDescription() + "]");
            getWizardSearchService().setSerialNumberResult(item);
            // The wizard moves on only in onKeyDataSet, after this task reports the key data as
            // set.
            new BackgroundGetKeyDataBySerialNumberTask(MainContext.getInstance(), item, this).execute();
        }
    }

    @Override
    public void onKeyDataSet() {
        // getNext advances the wizard's current step, and that step's number then picks the pager
        // page.
        guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
    }

    /**
     * Nothing to refresh here; reloading happens in onResume.
     */
    @Override
    public void update() {
    }
}
