/*
 * A wizard step that loads key blanks in the background, lists them in a RecyclerView, and narrows
 * that list by typed text and a manufacturer filter. A swipe-to-refresh or a call to update()
 * starts BackgroundLoadKeyblank only while the list is still empty. onListLoaded then stores the
 * result and installs a new adapter. Typing and the manufacturer dialog both go through filter,
 * which combines tempSearch with manufacturerFilter. Tapping a blank builds a SerialNumberFilter
 * from the wizard's search service, stores it and loads the blank's image. onKeyblankImageLoaded
 * saves the blank and moves the view pager to the next step, and onPause cancels a pending list
 * load.
 */
package com.dranolix.mobile.app.gui.search.keyblank.wizard.stepfragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.app.gui.search.common.FragmentSearchWizard;
import com.dranolix.mobile.app.gui.search.keyblank.adapter.KeyBlankSearchAdapterRecycler;
import com.dranolix.mobile.app.gui.search.keyblank.task.BackgroundLoadKeyblank;
import com.dranolix.mobile.app.gui.search.keyblank.task.BackgroundLoadKeyblankImage;
import com.dranolix.mobile.app.gui.search.keyblank.wizard.GuiSearchKeyBlankWizard;
import com.dranolix.mobile.app.gui.search.keyblank.wizard.SearchKeyblankAssetEnum;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.search.keyblank.filter.KeyBlankFilter;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for list taps, keys, text edits, the waiting dialog and both background
 * tasks, so every callback below lands on this instance.
 */
public class KeyBlankSearchFragment extends FragmentSearchWizard implements KeyBlankSearchAdapterRecycler.ListItemClickListener, View.OnKeyListener, CustomWaitingDialogListener, TextWatcher, BackgroundLoadKeyblankImage.BackgroundLoadKeyblankImageListener, BackgroundLoadKeyblank.BackgroundLoadKeyblankListener{

    private KeyBlankSearchAdapterRecycler keyBlankAdapter;
    private RecyclerView keyBlankListRecyclerView;
    private List<KeyBlankSDO> keyBlankList;
    private List<KeyBlankSDO> keyBlankListFiltered;
    private KeyBlankFilter keyBlankFilter;
    private EditText inputSearch;
    private ProgressBar loaderKeyblank;
    /**
     * Static, so the value set by update() is shared by every instance of this fragment.
     */
    private static boolean fragmentFromSecondWizard;
    private GuiSearchKeyBlankWizard guiWizard;
    private BackgroundLoadKeyblank task;
    private SwipeRefreshLayout refreshLayout;
    private AppCompatButton manufacturerFilterButton;
    /**
     * Kept across dialog openings and only replaced when the dialog returns a non-null value.
     */
    private String manufacturerFilter = "";
    /**
     * Last search text, kept so the manufacturer dialog can reapply it without reading the
     * EditText.
     */
    private String tempSearch = "";

    public KeyBlankSearchFragment() {

    }

    public KeyBlankSearchFragment(GuiSearchKeyBlankWizard guiSearchKeyBlankWizard, OnCancelPressedListener onCancelPressedListener) {
        super(SearchKeyblankAssetEnum.SEARCH_KEYBLANK, guiSearchKeyBlankWizard, onCancelPressedListener);
        guiWizard = guiSearchKeyBlankWizard;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_key_blank_search_menu, container, false);

        refreshLayout = view.findViewById(R.id.pullToRefresh);

        inputSearch = view.findViewById(R.id.keyblankSearchInput);
        // Of the three TextWatcher callbacks, only afterTextChanged does any work.
        inputSearch.addTextChangedListener(this);

        loaderKeyblank = view.findViewById(R.id.loader_keyblank);

        manufacturerFilterButton = view.findViewById(R.id.manufacturer_filter);

        // Starts empty, so the first refresh or update() call passes the empty-list check in
        // startRefresh and loads.
        keyBlankList = new ArrayList<>();

        keyBlankAdapter = new KeyBlankSearchAdapterRecycler(keyBlankList, this, guiWizard);

        keyBlankListRecyclerView = view.findViewById(R.id.keyblank_recycler);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        keyBlankListRecyclerView.setLayoutManager(layoutManager);
        keyBlankListRecyclerView.setAdapter(keyBlankAdapter);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startRefresh();
            }
        });

        manufacturerFilterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's return value replaces the manufacturer filter, then the current
                // search text is applied again on top of it. A cancelled dialog keeps the filter.
                String filter = CustomMessageDialog.showDialog(CustomMessageDialogType.SET_FILTER, MainContext.getInstance().getMainActivity(), //
                        TranslationUtil.getStringByMessageId("app.filter.search"), "", //
                        TranslationUtil.getStringByMessageId("asset.asFilterKeyBlankManufacturer.titleId"), TranslationUtil.getStringByMessageId("app.filter.apply"));
                if (filter != null) {
                    manufacturerFilter = filter;
                }
                filter(tempSearch);
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Loads only when the list is null or empty. Once a non-empty list has arrived, later swipes
     * and update() calls start no new task.
     */
    private void startRefresh() {
        if(keyBlankList == null || keyBlankList.size() <= 0) {
            // Every load uses a new KeyBlankFilter with no settings applied here.
            keyBlankFilter = new KeyBlankFilter();
            // The adapter is cleared and the loader shown only when the view has been inflated.
            // The task still starts when it has not.
            if(loaderKeyblank != null) {
                keyBlankAdapter.clearData();
                loaderKeyblank.setVisibility(View.VISIBLE);
            }
            task = new BackgroundLoadKeyblank(guiWizard, keyBlankFilter, this);
            task.execute();
        }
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
    public void onPause() {
        super.onPause();
        // Cancelling with interrupt leaves keyBlankList as it was. If no list had arrived yet, the
        // next refresh starts a fresh load.
        if(task != null) {
            task.cancel(true);
            task = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the text fires afterTextChanged, which refilters by the current manufacturer
        // filter alone.
        if(inputSearch != null)
            inputSearch.setText("");
    }

    @Override
    public void update() {
        fragmentFromSecondWizard = true;
        startRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onListItemClick(int elementView) {
        // Negative positions, such as RecyclerView.NO_POSITION (-1), are ignored.
        if (elementView >= 0) {
            KeyBlankSDO keyBlankSDOTemp = keyBlankAdapter.getItem(elementView);
            // The serial-number search inherits machines, key families and region from the
            // wizard's earlier steps, plus the tapped blank.
            SerialNumberFilter serialNumberFilter = new SerialNumberFilter();
            serialNumberFilter.setMachineSet(getWizardSearchService().getMachineSet());
            serialNumberFilter.setKeyFamilySet(getWizardSearchService().getKeyFamilySet());
            serialNumberFilter.setRegionId(getWizardSearchService().getRegionSDO().getRegionId());
            serialNumberFilter.setKeyBlankName(keyBlankSDOTemp);
            // Only an Error from storing the filter or starting the image task is caught and
            // printed, and the toolbar title is still updated afterwards.
            try {
                getWizardSearchService().setSerialNumberFilter(serialNumberFilter);
                BackgroundLoadKeyblankImage getKeyblankImageTask = new BackgroundLoadKeyblankImage(guiWizard, keyBlankSDOTemp, this);
                getKeyblankImageTask.execute();
            } catch (Error e) {
                e.printStackTrace();
            }
            ((MainActivity)getActivity()).updateToolBarTitle(keyBlankSDOTemp.getKeyBlankName());
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Stored before filtering so a later manufacturer change keeps this text.
        tempSearch = s.toString();
        filter(s.toString());
    }

    /**
     * Shows the key blanks whose name contains the text and whose manufacturer matches the current manufacturer filter.
     */
    private void filter(String text){
        // Both tests are case-insensitive substring checks. For example, text "ab" with
        // manufacturer filter "q" keeps a blank named "XAB7" from manufacturer "Mfr-Q".
        ArrayList<KeyBlankSDO> filteredList = new ArrayList<>();
        // Walks the full loaded list, not the shown subset, so narrowing and then widening the
        // text restores items. Before any load it walks the empty initial list.
        for (KeyBlankSDO item : keyBlankList) {
            if (item.getKeyBlankName().toLowerCase().contains(text.toLowerCase()) && item.getKeyBlankManufacturer().toLowerCase().contains(manufacturerFilter.toLowerCase())) {
                filteredList.add(item);
            }
        }
        // The adapter shows only the matches. keyBlankList itself is left unchanged.
        keyBlankAdapter.filterList(filteredList);
    }

    /**
     * Matches on manufacturer only and ignores tempSearch.
     */
    private void filterManufacturer(String text){
        ArrayList<KeyBlankSDO> filteredList = new ArrayList<>();
        for (KeyBlankSDO item : keyBlankList) {
            if (item.getKeyBlankManufacturer().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        keyBlankAdapter.filterList(filteredList);
    }

    @Override
    public void cancel() {
        refreshLayout.setVisibility(View.VISIBLE);
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onListLoaded(List<KeyBlankSDO> list) {
        // From here on, filtering uses this list, and startRefresh sees a non-empty list and skips
        // further loads.
        keyBlankList = list;
        if(loaderKeyblank != null)
            loaderKeyblank.setVisibility(View.GONE);
        // A new adapter, built without the wizard, replaces the one from onCreateView. The full
        // list is shown even if search text or a manufacturer filter is set.
        keyBlankAdapter = new KeyBlankSearchAdapterRecycler(list, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The view may not exist if the task finishes before inflation. The list is then only
        // stored, not shown.
        if(keyBlankListRecyclerView!= null) {
            keyBlankListRecyclerView.setLayoutManager(layoutManager);
            keyBlankListRecyclerView.setAdapter(keyBlankAdapter);
        }
    }

    @Override
    public void onKeyblankImageLoaded(KeyBlankSDO keyBlankSDO) {
        // Stored before paging so the next step can read the selected blank from the search
        // service.
        getWizardSearchService().setKeyBlankSDO(keyBlankSDO);
        // Jumps straight to the page index given by the next wizard asset's step number.
        guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
    }

    private void updateHeader() {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Reports the back key as handled and lets every other key pass.
        return keyCode == KeyEvent.KEYCODE_BACK ;
    }

}
