/*
 * Shows a bottom-anchored dialog that lists the choices for one advanced-search filter type, lets
 * the user narrow them by typing, and applies the picked value to the search. A static entry point
 * chooses the layout, and showFilterSelectionDialog builds the views, starts the background loader
 * for that type, shows the dialog and then waits in a nested looper until the dialog is dismissed.
 * Each loader reports back through an on...Create callback, which stores the full list, installs a
 * fresh adapter and hides the progress bar. Text edits filter that stored list locally, except for
 * codes, which are queried again. A click starts a set-filter task whose onFilterSet hands the
 * updated search to the caller's listener and dismisses the dialog. One shared instance serves
 * every show, so its fields carry over from one show to the next until they are overwritten.
 */
package com.dranolix.mobile.app.gui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.data.search.advanced.AdvancedSearch;
import com.dranolix.mobile.app.data.search.advanced.AdvancedSearchAvailableFilterType;
import com.dranolix.mobile.app.gui.search.advanced.adapter.AxisCutAdapterRecycler;
import com.dranolix.mobile.app.gui.search.advanced.adapter.CardAdapterRecycler;
import com.dranolix.mobile.app.gui.search.advanced.adapter.CodeAdapterRecycler;
import com.dranolix.mobile.app.gui.search.advanced.adapter.CylinderManufacturerAdapterRecycler;
import com.dranolix.mobile.app.gui.search.advanced.adapter.KeyTypeAdapterRecycler;
import com.dranolix.mobile.app.gui.search.advanced.adapter.KeyblankAdapterRecycler;
import com.dranolix.mobile.app.gui.search.advanced.adapter.KeyblankManufacturerAdapterRecycler;
import com.dranolix.mobile.app.gui.search.advanced.adapter.LockSystemAdapterRecycler;
import com.dranolix.mobile.app.gui.search.advanced.adapter.ModelWithBrandAdapterRecycler;
import com.dranolix.mobile.app.gui.search.advanced.adapter.YearAdapterRecycler;
import com.dranolix.mobile.app.gui.search.advanced.task.BackgroundLoadAxisCutsFilter;
import com.dranolix.mobile.app.gui.search.advanced.task.BackgroundLoadCardInstanceFilter;
import com.dranolix.mobile.app.gui.search.advanced.task.BackgroundLoadCodeFilter;
import com.dranolix.mobile.app.gui.search.advanced.task.BackgroundLoadCylinderManufacturerFilter;
import com.dranolix.mobile.app.gui.search.advanced.task.BackgroundLoadKeyTypeFilter;
import com.dranolix.mobile.app.gui.search.advanced.task.BackgroundLoadKeyblankFilter;
import com.dranolix.mobile.app.gui.search.advanced.task.BackgroundLoadKeyblankManufacturerFilter;
import com.dranolix.mobile.app.gui.search.advanced.task.BackgroundLoadLockSystemFilter;
import com.dranolix.mobile.app.gui.search.advanced.task.BackgroundLoadRegionFilter;
import com.dranolix.mobile.app.gui.search.advanced.task.BackgroundLoadVehicleManufacturerFilter;
import com.dranolix.mobile.app.gui.search.advanced.task.BackgroundLoadVehicleModelFilter;
import com.dranolix.mobile.app.gui.search.advanced.task.BackgroundLoadVehicleYearFilter;
import com.dranolix.mobile.app.gui.search.advanced.task.BackgroundSetCodeFilter;
import com.dranolix.mobile.app.gui.search.advanced.task.BackgroundSetFilter;
import com.dranolix.mobile.app.gui.search.advanced.wizard.GuiSearchAdvencedWizard;
import com.dranolix.mobile.app.gui.search.vehicle.adapter.BrandAdapterRecycler;
import com.dranolix.mobile.app.gui.search.vehicle.adapter.RegionAdapterRecycler;
import com.dranolix.remote.search.advanced.domain.KeyBlankManufacturerDataResultSDO;
import com.dranolix.remote.search.advanced.domain.KeyTypeResultSDO;
import com.dranolix.remote.search.card.domain.CardResultSDO;
import com.dranolix.remote.search.code.domain.CodeMatchAndSerialNumberSDO;
import com.dranolix.remote.search.cylinder.domain.CylinderResultSDO;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.search.vehicle.domain.BrandSDO;
import com.dranolix.remote.search.vehicle.domain.ModelWithBrandSDO;
import com.dranolix.remote.search.vehicle.domain.RegionSDO;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the listener interface of every loader task and adapter, so this one object receives
 * load results, item clicks, set-filter results and text edits, and passes itself as the listener
 * wherever a task or adapter is created.
 */
public class SelectionFiltersDialog
        implements
        KeyTypeAdapterRecycler.KeyTypeItemClickListener, BackgroundLoadKeyTypeFilter.ListKeyTypeCreateListener,
        AxisCutAdapterRecycler.ListItemClickListener, BackgroundLoadAxisCutsFilter.ListAxisCutsCreateListener,
        CardAdapterRecycler.ListItemClickListener, BackgroundLoadCardInstanceFilter.ListCardInstanceCreateListener,
        CodeAdapterRecycler.ListItemClickListener, BackgroundLoadCodeFilter.ListCodeCreateListener,
        CylinderManufacturerAdapterRecycler.ListItemClickListener, BackgroundLoadCylinderManufacturerFilter.ListCylinderManufacturerCreateListener,
        KeyblankAdapterRecycler.ListItemClickListener, BackgroundLoadKeyblankFilter.ListKeyblankCreateListener,
        KeyblankManufacturerAdapterRecycler.ListItemClickListener, BackgroundLoadKeyblankManufacturerFilter.ListKeyblankManufacturerCreateListener,
        LockSystemAdapterRecycler.ListItemClickListener, BackgroundLoadLockSystemFilter.ListLockSystemCreateListener,
        BrandAdapterRecycler.ListItemClickListener, BackgroundLoadVehicleManufacturerFilter.ListBrandCreateListener,
        ModelWithBrandAdapterRecycler.ListItemClickListener, BackgroundLoadVehicleModelFilter.ListModelCreateListener,
        YearAdapterRecycler.ListItemClickListener, BackgroundLoadVehicleYearFilter.ListYearListCreateListener,
        RegionAdapterRecycler.ListItemClickListener, BackgroundLoadRegionFilter.ListRegionCreateListener,
        BackgroundSetCodeFilter.SetFilterCodeListener, BackgroundSetFilter.SetFilterListener, TextWatcher
{

    // Set on each show; filter switches on it, so it must match the loader started for the current
    // show, or typing would search a list that is never loaded.
    AdvancedSearchAvailableFilterType advancedSearchAvailableFilterType;

    // Created lazily by the first getInstance call and returned to every later caller.
    private static SelectionFiltersDialog selectionFiltersDialog;
    // Static because the static entry points set it before showFilterSelectionDialog inflates it;
    // it holds whichever layout the last entry point chose.
    private static int selectedLayout;
    View view;
    private AdvancedSearch advancedSearch;
    GuiSearchAdvencedWizard guiSearchAdvancedWizard;
    // Caller's callback; onFilterSet passes the updated search to it just before the dialog
    // closes.
    private ListItemClickListener mOnClickListener;
    // Dialog of the current show; the cancel button and onFilterSet dismiss it, and that dismissal
    // ends the wait started in showFilterSelectionDialog.
    private AlertDialog dialog;
    // Stays visible until a list callback hides it, so it shows while a background load is
    // running.
    private ProgressBar loaderAdvanced;

    private RecyclerView filterListView;
    private AppCompatButton cancelButton;
    // Its text drives filter on every edit and is also passed to BackgroundSetCodeFilter when a
    // code is picked.
    private EditText inputEdit;

    // One adapter per filter type; filter calls filterList on the adapter of the current type, and
    // each adapter is built only by its matching create callback.
    private KeyTypeAdapterRecycler keyTypeAdapter;
    private AxisCutAdapterRecycler axisCutsAdapter;
    private CardAdapterRecycler cardInstanceAdapter;
    private CodeAdapterRecycler codeAdapter;
    private CylinderManufacturerAdapterRecycler cylinderManufacturerAdapter;
    private KeyblankAdapterRecycler keyblankAdapter;
    private KeyblankManufacturerAdapterRecycler keyblankManufacturerAdapter;
    private LockSystemAdapterRecycler lockSystemAdapter;
    private BrandAdapterRecycler brandAdapter;
    private ModelWithBrandAdapterRecycler modelAdapter;
    private YearAdapterRecycler yearAdapter;
    private RegionAdapterRecycler regionAdapter;

    // Full, unfiltered results from the last load of each type, kept so each keystroke filters the
    // complete set rather than the previous subset; each stays null until its loader reports, and
    // filter skips a type whose list is null.
    private List<BrandSDO> brandList;
    private List<ModelWithBrandSDO> modelList;
    private List<Integer> yearList;
    private List<KeyBlankSDO> keyblankList;
    private List<KeyTypeResultSDO> keyTypeList;
    private List<CardResultSDO> cardInstanceList;
    private List<CylinderResultSDO> cylinderManufacturerList;
    private List<KeyBlankManufacturerDataResultSDO> keyblankManufacturerList;
    // Unlike the other lists, this one is not searched locally; it is handed to
    // BackgroundSetCodeFilter along with the picked code.
    private List<CodeMatchAndSerialNumberSDO> codeMatchList;
    private List<String> lockSystemList;
    private List<String> axisCutsList;
    private List<RegionSDO> regionList;

    // Receives the dismiss message; it is created once and reused by later shows.
    private Handler handler;
    private AlertDialog alertDialog;

    // Private so that getInstance is the only way to get an instance.
    private SelectionFiltersDialog()
    {
    }

    // Lazily creates the shared instance; later calls return the same object with its fields from
    // the previous show.
    public static SelectionFiltersDialog getInstance()
    {
        if (selectionFiltersDialog == null)
            selectionFiltersDialog = new SelectionFiltersDialog();

        return selectionFiltersDialog;
    }

    // Hands control to MainContext's looper, so a show method does not return until the dismiss
    // message is handled.
    private void startLooper() {
        MainContext.getInstance().startLooper();
    }

    private void prepareLooper() {
        MainContext.getInstance().prepareLooper();
    }

    // Opens the dialog with the plain layout; callers use these static methods rather than holding
    // the instance.
    public static void showSelectionFilterDialog(Activity activity, AdvancedSearch advancedSearch, GuiSearchAdvencedWizard guiSearchAdvancedWizard,
                                                 AdvancedSearchAvailableFilterType advancedSearchAvailableFilterType,
                                                 ListItemClickListener onClickListener){
        selectedLayout = R.layout.menu_selection_filter_layout;
        getInstance().showFilterSelectionDialog(activity, advancedSearch, guiSearchAdvancedWizard, advancedSearchAvailableFilterType, onClickListener);
    }

    // Same as showSelectionFilterDialog but inflates the layout variant with a header.
    public static void showSelectionFilterDialogWithHeader(Activity activity, AdvancedSearch advancedSearch,
                                                           GuiSearchAdvencedWizard guiSearchAdvancedWizard,
                                                           AdvancedSearchAvailableFilterType advancedSearchAvailableFilterType,
                                                           ListItemClickListener onClickListener){
        selectedLayout = R.layout.menu_selection_filter_layout_header;

        getInstance().showFilterSelectionDialog(activity, advancedSearch, guiSearchAdvancedWizard, advancedSearchAvailableFilterType, onClickListener);
    }

    // Builds and shows the dialog for one filter type, then blocks in startLooper until it is
    // dismissed. The views are looked up before generateFilterSelectionView runs because the
    // loader callbacks write to filterListView and loaderAdvanced. The arguments are stored in
    // fields because clicks and text edits, which arrive later, read them.
    private void showFilterSelectionDialog(Activity activity, AdvancedSearch advancedSearch,
                                        GuiSearchAdvencedWizard guiSearchAdvancedWizard,
                                        AdvancedSearchAvailableFilterType advancedSearchAvailableFilterType,
                                        ListItemClickListener onClickListener)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.filter_menu_dialog);
        // A cancelable dialog can also be closed with the back key; that closes it through the
        // same dismiss listener as the cancel button.
        builder.setCancelable(true);

        // Reads the static selectedLayout, so the entry point must set it before this call.
        view = View.inflate(activity, selectedLayout, null);
        filterListView = view.findViewById(R.id.filterSelectionList);
        loaderAdvanced = view.findViewById(R.id.loader_advanced);
        cancelButton = view.findViewById(R.id.cancel_filter_button);

        // The list needs a layout manager before any adapter is set, or the RecyclerView shows no
        // rows.
        LinearLayoutManager linearLayoutManagerCode = new LinearLayoutManager(MainContext.getInstance().getContext());
        filterListView.setLayoutManager(linearLayoutManagerCode);

        this.advancedSearch = advancedSearch;
        this.guiSearchAdvancedWizard = guiSearchAdvancedWizard;
        this.mOnClickListener = onClickListener;
        this.advancedSearchAvailableFilterType = advancedSearchAvailableFilterType;

        // Only starts the load; the list is filled later when the matching on...Create callback
        // arrives.
        generateFilterSelectionView(advancedSearchAvailableFilterType, advancedSearch);

        inputEdit = view.findViewById(R.id.findFilterSearchInput);
        // Registered after the load has started; typing before the list arrives reaches a null
        // list in filter and changes nothing.
        inputEdit.addTextChangedListener(this);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Wraps the inflated view in a full-width vertical container, which becomes the dialog
        // content.
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(view);

        builder.setView(layout);
        dialog = builder.create();
        // A transparent window background leaves only the inflated layout visible instead of the
        // theme's default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        // Bottom gravity anchors the dialog to the lower edge, and the dim flag darkens the
        // activity behind it.
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        // Closing the dialog, by a choice or a cancel, posts to handler, which breaks out of the
        // nested looper
        if(handler == null) handler = new Handler() {
            public void handleMessage(Message msg) {
                // The message content is ignored; throwing is what unwinds the dispatch out of the
                // loop that startLooper entered.
                throw new RuntimeException();
            }
        };
        // Every dismissal sends one message, whether from the cancel button, the back key or
        // onFilterSet, so each way of closing ends the wait.
        dialog.setOnDismissListener(d -> handler.sendMessage(handler.obtainMessage()));
        // Must come last: everything after it would run only once the dialog has closed.
        startLooper();
    }

    // Only afterTextChanged is used; the other two TextWatcher methods are required by the
    // interface and do nothing.
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    // Runs filter on the whole current text after each edit, not just on the changed characters.
    @Override
    public void afterTextChanged(Editable editable) {
        filter(editable.toString());
    }

    // Narrows the current type's list by a case-insensitive substring match on one display field
    // and hands the matches to that type's adapter. For example, typing "ab" keeps an item
    // described "AbC", because both sides are lowercased before contains. Empty text matches every
    // item, because contains("") is true, so clearing the box restores the full list. Each call
    // builds a new result list, and the stored full list is never changed.
    private void filter(String text) {
        switch (advancedSearchAvailableFilterType){
            case Region: {
                ArrayList<RegionSDO> quickSearchSearchResultListSDOArrayList = new ArrayList<>();
                // The null check skips filtering while the load for this type has not reported
                // yet.
                if (regionList == null) break;
                for (RegionSDO item : regionList) {
                    if (item.getDescription().toLowerCase().contains(text.toLowerCase())) {
                        quickSearchSearchResultListSDOArrayList.add(item);
                    }
                }
                regionAdapter.filterList(quickSearchSearchResultListSDOArrayList);
                break;
            }
            case KeyType: {
                ArrayList<KeyTypeResultSDO> quickSearchSearchResultListSDOArrayList = new ArrayList<>();
                if (keyTypeList == null) break;
                for (KeyTypeResultSDO item : keyTypeList) {
                    // Key types are matched on their code, not on a description.
                    if (item.getKeyTypeCode().toLowerCase().contains(text.toLowerCase())) {
                        quickSearchSearchResultListSDOArrayList.add(item);
                    }
                }
                keyTypeAdapter.filterList(quickSearchSearchResultListSDOArrayList);
                break;
            }
            case CylinderManufacturer: {
                ArrayList<CylinderResultSDO> quickSearchSearchResultListSDOArrayList = new ArrayList<>();
                if (cylinderManufacturerList == null) break;
                for (CylinderResultSDO item : cylinderManufacturerList) {
                    if (item.getDescription().toLowerCase().contains(text.toLowerCase())) {
                        quickSearchSearchResultListSDOArrayList.add(item);
                    }
                }
                cylinderManufacturerAdapter.filterList(quickSearchSearchResultListSDOArrayList);
                break;
            }
            case LockSystem:{
                ArrayList<String> quickSearchSearchResultListSDOArrayList = new ArrayList<>();
                if (lockSystemList == null) break;
                for (String item : lockSystemList) {
                    if (item.toLowerCase().contains(text.toLowerCase())) {
                        quickSearchSearchResultListSDOArrayList.add(item);
                    }
                }
                lockSystemAdapter.filterList(quickSearchSearchResultListSDOArrayList);
                break;
            }
            case CardInstance: {
                ArrayList<CardResultSDO> quickSearchSearchResultListSDOArrayList = new ArrayList<>();
                if (cardInstanceList == null) break;
                for (CardResultSDO item : cardInstanceList) {
                    // Matches against the string form of the card instance alias, using
                    // String.valueOf, so the alias does not need to be a String.
                    if (String.valueOf(item.getCardInstanceAlias()).contains(text.toLowerCase())) {
                        quickSearchSearchResultListSDOArrayList.add(item);
                    }
                }
                cardInstanceAdapter.filterList(quickSearchSearchResultListSDOArrayList);
                break;
            }
            case AxisCuts:{
                ArrayList<String> quickSearchSearchResultListSDOArrayList = new ArrayList<>();
                if (axisCutsList == null) break;
                for (String item : axisCutsList) {
                    if (item.toLowerCase().contains(text.toLowerCase())) {
                        quickSearchSearchResultListSDOArrayList.add(item);
                    }
                }
                axisCutsAdapter.filterList(quickSearchSearchResultListSDOArrayList);
                break;
            }
            case Code:{

                // Codes are not filtered locally: each edit starts a new load with the typed text,
                // and its result replaces the adapter in onCodeCreate.
                new BackgroundLoadCodeFilter(advancedSearch,this,text).execute();

                break;
            }
            case KeyblankManufacturer: {

                ArrayList<KeyBlankManufacturerDataResultSDO> quickSearchSearchResultListSDOArrayList = new ArrayList<>();
                if (keyblankManufacturerList == null) break;
                for (KeyBlankManufacturerDataResultSDO item : keyblankManufacturerList) {
                    // Keyblank manufacturers are matched on their name.
                    if (item.getName().toLowerCase().contains(text.toLowerCase())) {
                        quickSearchSearchResultListSDOArrayList.add(item);
                    }
                }
                keyblankManufacturerAdapter.filterList(quickSearchSearchResultListSDOArrayList);
                break;

            }
            case Keyblank: {
                ArrayList<KeyBlankSDO> quickSearchSearchResultListSDOArrayList = new ArrayList<>();
                if (keyblankList == null) break;
                for (KeyBlankSDO item : keyblankList) {
                    // Keyblanks are matched on their keyblank name.
                    if (item.getKeyBlankName().toLowerCase().contains(text.toLowerCase())) {
                        quickSearchSearchResultListSDOArrayList.add(item);
                    }
                }
                keyblankAdapter.filterList(quickSearchSearchResultListSDOArrayList);
                break;
            }

            case VehicleManufacturer:
            {
                ArrayList<BrandSDO> quickSearchSearchResultListSDOArrayList = new ArrayList<>();
                if (brandList == null) break;
                for (BrandSDO item : brandList) {
                    if (item.getDescription().toLowerCase().contains(text.toLowerCase())) {
                        quickSearchSearchResultListSDOArrayList.add(item);
                    }
                }
                brandAdapter.filterList(quickSearchSearchResultListSDOArrayList);
                break;
            }
            case VehicleModel:
            {
                ArrayList<ModelWithBrandSDO> quickSearchSearchResultListSDOArrayList = new ArrayList<>();
                if (modelList == null) break;
                for (ModelWithBrandSDO item : modelList) {
                    if (item.getDescription().toLowerCase().contains(text.toLowerCase())) {
                        quickSearchSearchResultListSDOArrayList.add(item);
                    }
                }
                modelAdapter.filterList(quickSearchSearchResultListSDOArrayList);
                break;
            }
            case VehicleYear:
            {
                ArrayList<Integer> quickSearchSearchResultListSDOArrayList = new ArrayList<>();
                if (yearList == null) break;
                // Years are matched on their decimal text, so "19" keeps both 2019 and 1998.
                for (Integer item : yearList) {
                    if (item.toString().toLowerCase().contains(text.toLowerCase())) {
                        quickSearchSearchResultListSDOArrayList.add(item);
                    }
                }
                yearAdapter.filterList(quickSearchSearchResultListSDOArrayList);
                break;
            }
        }

    }

    // Starts the background loader for the given type with this dialog as its listener; each
    // loader reports through its own on...Create callback. The switch has no default case, so a
    // type not listed here starts no load, and the progress bar then stays visible.
    private void generateFilterSelectionView(AdvancedSearchAvailableFilterType advancedSearchAvailableFilterType, AdvancedSearch advancedSearch) {

        switch (advancedSearchAvailableFilterType){

            case Region:
            {
                new BackgroundLoadRegionFilter(advancedSearch, this).execute();
                break;
            }

            case KeyType:
            {
                BackgroundLoadKeyTypeFilter backgroundLoadKeyTypeFilter = new BackgroundLoadKeyTypeFilter(advancedSearch, this);
                backgroundLoadKeyTypeFilter.execute();
                break;
            }
            case CylinderManufacturer:
            {
                BackgroundLoadCylinderManufacturerFilter cylinderManufacturerFilter = new BackgroundLoadCylinderManufacturerFilter(advancedSearch,this);
                cylinderManufacturerFilter.execute();
                break;
            }
            case LockSystem:
            {
                BackgroundLoadLockSystemFilter lockSystemFilter = new BackgroundLoadLockSystemFilter(advancedSearch,this);
                lockSystemFilter.execute();
                break;
            }
            case CardInstance:
            {
                BackgroundLoadCardInstanceFilter cardInstanceFilter = new BackgroundLoadCardInstanceFilter(advancedSearch, this);
                cardInstanceFilter.execute();
                break;
            }
            case AxisCuts:
            {
                BackgroundLoadAxisCutsFilter backgroundLoadAxisCutsFilter = new BackgroundLoadAxisCutsFilter(advancedSearch,this);
                backgroundLoadAxisCutsFilter.execute();

                break;
            }
            case Code:
            {
               // The first code load uses an empty query; later queries come from filter with the
               // typed text.
               new BackgroundLoadCodeFilter(advancedSearch, this,"").execute();
                break;
            }
            case KeyblankManufacturer:
            {
                BackgroundLoadKeyblankManufacturerFilter backgroundLoadKeyblankManufacturerFilter = new BackgroundLoadKeyblankManufacturerFilter(advancedSearch,this);
                backgroundLoadKeyblankManufacturerFilter.execute();
                break;
            }

            case Keyblank:
            {
                BackgroundLoadKeyblankFilter backgroundLoadKeyblankFilter = new BackgroundLoadKeyblankFilter(advancedSearch,this);
                backgroundLoadKeyblankFilter.execute();
                break;
            }

            case VehicleManufacturer:
            {
                BackgroundLoadVehicleManufacturerFilter backgroundLoadVehicleManufacturerFilter = new BackgroundLoadVehicleManufacturerFilter(advancedSearch,this);
                backgroundLoadVehicleManufacturerFilter.execute();
                break;
            }
            case VehicleModel:
            {
                BackgroundLoadVehicleModelFilter backgroundLoadVehicleModelFilter = new BackgroundLoadVehicleModelFilter(advancedSearch,this);
                backgroundLoadVehicleModelFilter.execute();
                break;
            }
            case VehicleYear:
            {
                BackgroundLoadVehicleYearFilter backgroundLoadVehicleYearFilter = new BackgroundLoadVehicleYearFilter(advancedSearch, this);
                backgroundLoadVehicleYearFilter.execute();
                break;
            }

        }
    }

    // Called by a set-filter task once the chosen value has been applied to the search.
    @Override
    public void onFilterSet(AdvancedSearch advancedSearch) {

        // The listener is notified before dismissal, so the caller has the new search before the
        // wait in showFilterSelectionDialog ends.
        mOnClickListener.onFilterAddedClick(advancedSearch);

        dialog.dismiss();
    }

    // Despite its name, the parameter is the clicked item itself; it is passed, with the Region
    // type, to a BackgroundSetFilter task that reports back through onFilterSet.
    @Override
    public void onRegionListItemClick(RegionSDO clickedItemIndex) {
        BackgroundSetFilter backgroundSetFilter = new BackgroundSetFilter(advancedSearch, this, AdvancedSearchAvailableFilterType.Region, clickedItemIndex);
        backgroundSetFilter.execute();
    }

    // Shared pattern of every create callback: keep the full list for filter, build a new adapter
    // that sends clicks back to this object, show it, and hide the progress bar.
    @Override
    public void onRegionListCreate(List<RegionSDO> regionList) {

        this.regionList = regionList;
        regionAdapter  = new RegionAdapterRecycler(regionList, this);
        filterListView.setAdapter(regionAdapter);
        loaderAdvanced.setVisibility(View.GONE);
    }

    @Override
    public void onKeyTypeListCreate(List<KeyTypeResultSDO> keyTypeResultSDOS) {

        keyTypeList = keyTypeResultSDOS;
        keyTypeAdapter = new KeyTypeAdapterRecycler(keyTypeResultSDOS, this);
        filterListView.setAdapter(keyTypeAdapter);
        loaderAdvanced.setVisibility(View.GONE);

    }

    @Override
    public void onKeyTypeSelected(KeyTypeResultSDO clickedItemIndex) {

        BackgroundSetFilter backgroundSetFilter = new BackgroundSetFilter(advancedSearch, this, AdvancedSearchAvailableFilterType.KeyType, clickedItemIndex);
        backgroundSetFilter.execute();

    }

    @Override
    public void onBrandListCreate(List<BrandSDO> brandList) {

        this.brandList = brandList;

        brandAdapter = new BrandAdapterRecycler(brandList, this);
        filterListView.setAdapter(brandAdapter);
        loaderAdvanced.setVisibility(View.GONE);

    }

    @Override
    public void onBrandSelectedClick(BrandSDO clickedItemIndex) {

        BackgroundSetFilter backgroundSetFilter = new BackgroundSetFilter(advancedSearch, this, AdvancedSearchAvailableFilterType.VehicleManufacturer, clickedItemIndex);
        backgroundSetFilter.execute();

    }

    // Runs after the initial load and again after each keystroke, so the stored list and the
    // adapter are replaced each time with the latest query's results.
    @Override
    public void onCodeCreate(List<CodeMatchAndSerialNumberSDO> codeMatchAndSerialNumberSDOS) {

       this.codeMatchList = codeMatchAndSerialNumberSDOS;
        codeAdapter = new CodeAdapterRecycler(codeMatchAndSerialNumberSDOS, this);
        filterListView.setAdapter(codeAdapter);
        loaderAdvanced.setVisibility(View.GONE);
    }

    // Uses a dedicated task that receives the current search text and the whole displayed code
    // list along with the clicked code, not just the single item.
    @Override
    public void onCodeSelected(CodeMatchAndSerialNumberSDO clickedItemIndex) {

        BackgroundSetCodeFilter backgroundSetCodeFilter = new BackgroundSetCodeFilter(advancedSearch, this, inputEdit.getText().toString(), codeMatchList, clickedItemIndex);
        backgroundSetCodeFilter.execute();
    }

    @Override
    public void onAxisCutsListCreate(List<String> axisCutsList) {

        this.axisCutsList = axisCutsList;

        axisCutsAdapter = new AxisCutAdapterRecycler(axisCutsList,this);
        filterListView.setAdapter(axisCutsAdapter);
        loaderAdvanced.setVisibility(View.GONE);

    }

    @Override
    public void onAxisCutSelected(String clickedItemIndex) {

        BackgroundSetFilter backgroundSetFilter = new BackgroundSetFilter(advancedSearch, this, AdvancedSearchAvailableFilterType.AxisCuts, clickedItemIndex);
        backgroundSetFilter.execute();

    }

    @Override
    public void onCardInstanceListCreate(List<CardResultSDO> cardResultSDOS) {

        this.cardInstanceList = cardResultSDOS;

        // Debug log of how many card instances were loaded.
        Log.d("cardtest", "onCardInstanceListCreate: " + cardResultSDOS.size());

        cardInstanceAdapter = new CardAdapterRecycler(cardResultSDOS,this);
        filterListView.setAdapter(cardInstanceAdapter);
        loaderAdvanced.setVisibility(View.GONE);

    }

    @Override
    public void onCardSelected(CardResultSDO clickedItemIndex) {

        BackgroundSetFilter backgroundSetFilter = new BackgroundSetFilter(advancedSearch, this, AdvancedSearchAvailableFilterType.CardInstance, clickedItemIndex);
        backgroundSetFilter.execute();

    }

    @Override
    public void onCylinderManufacturerListCreate(List<CylinderResultSDO> cylinderResultSDOS) {

        this.cylinderManufacturerList = cylinderResultSDOS;

        cylinderManufacturerAdapter = new CylinderManufacturerAdapterRecycler(cylinderResultSDOS,this);
        filterListView.setAdapter(cylinderManufacturerAdapter);
        loaderAdvanced.setVisibility(View.GONE);

    }

    @Override
    public void onCylinderManufacturerSelected(CylinderResultSDO clickedItemIndex) {

        BackgroundSetFilter backgroundSetFilter = new BackgroundSetFilter(advancedSearch, this, AdvancedSearchAvailableFilterType.CylinderManufacturer, clickedItemIndex);
        backgroundSetFilter.execute();
    }

    @Override
    public void onKeyblankListCreate(List<KeyBlankSDO> keyBlankSDOS) {

        this.keyblankList = keyBlankSDOS;

        keyblankAdapter = new KeyblankAdapterRecycler(keyBlankSDOS,this);
        filterListView.setAdapter(keyblankAdapter);
        loaderAdvanced.setVisibility(View.GONE);
    }

    @Override
    public void onKeyblankSelected(KeyBlankSDO clickedItemIndex) {

        BackgroundSetFilter backgroundSetFilter = new BackgroundSetFilter(advancedSearch, this, AdvancedSearchAvailableFilterType.Keyblank, clickedItemIndex);
        backgroundSetFilter.execute();

    }

    @Override
    public void onLockSystemCreateListenerListCreate(List<String> listLockSystem) {

        this.lockSystemList = listLockSystem;
        lockSystemAdapter = new LockSystemAdapterRecycler(listLockSystem,this);
        filterListView.setAdapter(lockSystemAdapter);
        loaderAdvanced.setVisibility(View.GONE);

    }

    @Override
    public void onLockSystemSelected(String clickedItemIndex) {

       BackgroundSetFilter backgroundSetFilter = new BackgroundSetFilter(advancedSearch, this, AdvancedSearchAvailableFilterType.LockSystem, clickedItemIndex);
       backgroundSetFilter.execute();


    }

    @Override
    public void onModelListCreate(List<ModelWithBrandSDO> modelWithBrand) {

        this.modelList =  modelWithBrand;
        modelAdapter = new ModelWithBrandAdapterRecycler(modelWithBrand, this);
        filterListView.setAdapter(modelAdapter);
        loaderAdvanced.setVisibility(View.GONE);

    }

    @Override
    public void onModelWithBrandSelected(ModelWithBrandSDO clickedItemIndex) {

        BackgroundSetFilter backgroundSetFilter = new BackgroundSetFilter(advancedSearch, this, AdvancedSearchAvailableFilterType.VehicleModel, clickedItemIndex);
        backgroundSetFilter.execute();

    }


    @Override
    public void onYearListCreate(List<Integer> yearList) {

        this.yearList = yearList;
        yearAdapter = new YearAdapterRecycler(yearList,this);
        filterListView.setAdapter(yearAdapter);
        loaderAdvanced.setVisibility(View.GONE);
    }

    @Override
    public void onYearSelected(Integer clickedItemIndex) {

        BackgroundSetFilter backgroundSetFilter = new BackgroundSetFilter(advancedSearch, this, AdvancedSearchAvailableFilterType.VehicleYear, clickedItemIndex);
        backgroundSetFilter.execute();

    }

    @Override
    public void onKeyblankManufacturerListCreate(List<KeyBlankManufacturerDataResultSDO> keyBlankManufacturerDataResultSDOS) {

        this.keyblankManufacturerList = keyBlankManufacturerDataResultSDOS;
        keyblankManufacturerAdapter = new KeyblankManufacturerAdapterRecycler(keyBlankManufacturerDataResultSDOS,this);
        filterListView.setAdapter(keyblankManufacturerAdapter);
        loaderAdvanced.setVisibility(View.GONE);
    }

    @Override
    public void onKeyBlankManufacturerSelected(KeyBlankManufacturerDataResultSDO clickedItemIndex) {

        BackgroundSetFilter backgroundSetFilter = new BackgroundSetFilter(advancedSearch, this, AdvancedSearchAvailableFilterType.KeyblankManufacturer, clickedItemIndex);
        backgroundSetFilter.execute();

    }

    // Implemented by the code that opens the dialog; onFilterAddedClick receives the search after
    // the chosen filter has been applied, and is called only when a value was picked, not when the
    // dialog is cancelled.
    public interface ListItemClickListener
    {
        void onFilterAddedClick(AdvancedSearch advancedSearchResult);
    }  
}
