/*
 * Drives the wizard step that shows the user's preferred cylinders as a grid of logos and sends
 * the user on to a serial-number search. Loading is a chain of background tasks with this fragment
 * as listener: onResume starts the alias-type list load, getAliasTypeListSDO stores that list and
 * starts loading the current alias type, and getAliasTypeSDO starts the preferred-cylinder load
 * that onCylinderLoad displays. Picking another alias type in the filter dialog starts a set task,
 * and setAliasTypeSDO reloads the cylinders. Taps on a logo, on the search input or on show-all
 * write the kind of search and a SerialNumberFilter into the WizardSearchService, then move the
 * wizard's ViewPager.
 */
package com.dranolix.mobile.app.gui.search.cylinder.wizard.stepfragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.data.search.cylinder.CylinderSearch;
import com.dranolix.mobile.app.data.search.cylinder.PreferredCylinderSearch;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.app.gui.dialog.util.DialogUtil;
import com.dranolix.mobile.app.gui.search.KindOfSearch;
import com.dranolix.mobile.app.gui.search.common.FragmentSearchWizard;
import com.dranolix.mobile.app.gui.search.cylinder.adapter.CylinderLogoAdapterRecycler;
import com.dranolix.mobile.app.gui.search.cylinder.task.BackgroundLoadPreferredCylinderListTask;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are filled in two phases: views, adapter and services in onCreateView, and alias-type
 * data in the task callbacks, so any handler that reads aliasTypeList or actualAliasType depends
 * on those callbacks having already run.
 */
public class PreferedCylinderSearchFragment extends FragmentSearchWizard implements CylinderLogoAdapterRecycler.ListItemClickListener,
                                                                                   BackgroundLoadPreferredCylinderListTask.PreferedCylinderListener, AliasTypeListener, CustomWaitingDialogListener,
                                                                                   View.OnClickListener {

    @SuppressWarnings("FieldCanBeLocal")
    private AppCompatButton aliasTypeFilter;

    @SuppressWarnings("FieldCanBeLocal")
    private AppCompatButton inputSearch;

    private AppCompatButton showAllBrandButton;
    private BackgroundLoadPreferredCylinderListTask loadPreferredCylinderListTask;
    private BackgroundLoadAliasTypeTask backgroundLoadAliasTypeTask;
    private PreferredCylinderSearch preferredCylinderSearch;

    private List<AliasTypeSDO> aliasTypeList;
    /**
     * Starts true and nothing in this class reassigns it. It is passed to every adapter built
     * here, and it guards the buy-cylinder dialog branches in onClick and update.
     */
    private boolean isUsable = true;
    private TextView emptyResult;

    private SerialNumberFilter serialNumberFilter;
    private AliasTypeSDO actualAliasType;

    private WizardSearchService wizardSearchService;
    private BackgroundLoadAliasTypeListTask backgroundLoadAliasTypeListTask;
    /**
     * Static, so the value set by update() is shared by every instance of this fragment and
     * outlives any single one.
     */
    private static boolean fragmentFromSecondWizard;

    private CylinderLogoAdapterRecycler cylinderAdapter;
    private List<CylinderResultSDO> cylinderList;
    private RecyclerView cylinderListView;
    private MachineContext machineContext;

    private CylinderSearch cylinderSearch;

    private GuiSearchCylinderWizard guiWizard;

    public PreferedCylinderSearchFragment(){}

    /**
     * Only this constructor sets guiWizard, which onCreateView dereferences at once; the
     * no-argument constructor leaves it null.
     */
    public PreferedCylinderSearchFragment(GuiSearchCylinderWizard pGuiWizard, OnCancelPressedListener pOnCancelPressedListener) {
        super(SearchCylinderAssetEnum.SEARCH_PREFFERED_CYLINDER, pGuiWizard, pOnCancelPressedListener);
        guiWizard = pGuiWizard;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_prefered_cylinder_search, container, false);

        emptyResult = layout.findViewById(R.id.emptyResult);

        // Get the search cylinder
        cylinderSearch = guiWizard.getCylinderSearch();

        inputSearch = layout.findViewById(R.id.cylinderSearchInput);
        inputSearch.setOnClickListener(this);
        aliasTypeFilter = layout.findViewById(R.id.editText_alias_type_filter);
        showAllBrandButton = layout.findViewById(R.id.show_all);
        showAllBrandButton.setOnClickListener(this);
        // The first adapter wraps an empty list under a vertical LinearLayoutManager;
        // onCylinderLoad later replaces both the adapter and the layout manager once data arrives.
        cylinderList = new ArrayList<>();
        cylinderAdapter = new CylinderLogoAdapterRecycler(cylinderList, this, isUsable);

        cylinderListView = layout.findViewById(R.id.cylinderSearchList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        cylinderListView.setLayoutManager(linearLayoutManager);
        cylinderListView.setAdapter(cylinderAdapter);

        // Used by the filter dialog to fetch the search service again and to get the MainContext
        // handed to the set-alias task.
        machineContext = (MainContext.getInstance()).getCurrentMachineContext();
        wizardSearchService = guiWizard.getWizardSearchService();

        // Open the dialog for choosing the alias type
        aliasTypeFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                crateDialogFilter();
            }
        });

        preferredCylinderSearch = guiWizard.getPreferredCylinderSearch();

        return layout;
    }

    // Show a AlertDialog filter
    public void crateDialogFilter() {
        // Requires aliasTypeList from getAliasTypeListSDO. Each row shows one description, and the
        // tapped position indexes back into aliasTypeList, so the adapter and the list must stay
        // in the same order.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this.getContext(), android.R.layout.simple_list_item_1);
        for (int i = 0; i < aliasTypeList.size(); i++) {
            arrayAdapter.add(aliasTypeList.get(i).getDescription());
        }

        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @SuppressWarnings("Convert2Diamond")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                aliasTypeFilter.setText(arrayAdapter.getItem(which));
                // Replaces the field with the service from the machine context; later handlers
                // then use this one instead of the one taken from guiWizard.
                wizardSearchService = machineContext.getServices().getWizardSearchService();
                AliasTypeSDO newAliasTypeFilterSDO = aliasTypeList.get(which);
                // Only a choice whose id differs from the alias type the service already holds
                // starts a set task; picking the current one just rewrites the button text.
                if (newAliasTypeFilterSDO.getId() != wizardSearchService.getAliasTypeSDO().getId()) {
                    setNewAliasType(machineContext.getMainContext(), wizardSearchService, newAliasTypeFilterSDO);
                }
            }
        });

        // The dialog is shown before its window attributes change; the layout params are copied
        // from the live window and then overwritten.
        final AlertDialog filterDialog = builder.create();
        filterDialog.show();

        DisplayMetrics displaymetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenWidth = displaymetrics.widthPixels;

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(filterDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width ends up at 60 percent of the screen, e.g. 648 px on a 1080 px wide display;
        // the gravity comes from DialogUtil.
        lp.width = (int) (0.6f * screenWidth);
        lp.gravity = DialogUtil.getSearchDialogPosition(getContext());

        filterDialog.getWindow().setAttributes(lp);
    }

    private void setNewAliasType(MainContext mainContext, WizardSearchService wizardSearchService, AliasTypeSDO newAliasTypeFilterSDO) {
        // This fragment is passed as listener; setAliasTypeSDO is the listener method in this
        // class that reloads the cylinder list for the new type.
        BackgroundSetAliasTypeTask setAliasTypeSDOTask = new BackgroundSetAliasTypeTask(mainContext, wizardSearchService, newAliasTypeFilterSDO, this);
        setAliasTypeSDOTask.execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cylinderSearchInput:
            case R.id.show_all:
                // Both the search input and show-all start a serial-number search whose filter
                // carries only the alias type id, so actualAliasType must already have been set by
                // a callback.
                if (isUsable) {
                    wizardSearchService.setKindOfSearch(KindOfSearch.SN_CYLINDER_SEARCH);
                    serialNumberFilter = new SerialNumberFilter();
                    serialNumberFilter.setAliasTypeId(actualAliasType.getId());
                    wizardSearchService.setSerialNumberFilter(serialNumberFilter);
                    // The pager is first set to this fragment's own step and then to the step of
                    // guiWizard.getNext().
                    guiWizard.getViewPager().setCurrentItem(guiWizard.getStep(SearchCylinderAssetEnum.SEARCH_PREFFERED_CYLINDER).getWizardAssetEnum().getStep());
                    guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
                } else {
                    CustomMessageDialog.showBuyCylindeDialog(MainContext.getInstance().getMainActivity(), "BuyCylinder", "");
                }
                break;
        }
    }

    @Override
    public void onCylinderLoad(List<CylinderResultSDO> cylinderList) {
        aliasTypeFilter.setText(actualAliasType.getDescription());
        // Builds a fresh adapter over the received list and swaps the vertical layout for a
        // row-wise Flexbox that wraps the logos and spreads them with space between.
        // onListItemClick reads items from this adapter, so clicked indices map to this list; the
        // cylinderList field stays as it was because the parameter shadows it.
        cylinderAdapter = new CylinderLogoAdapterRecycler(cylinderList, this, isUsable);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this.getContext(), FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.SPACE_BETWEEN);
        cylinderListView.setLayoutManager(flexboxLayoutManager);
        cylinderListView.setAdapter(cylinderAdapter);
        cylinderListView.setFocusable(true);
        cylinderAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the field and disables clicks on the search input in both branches. A null or empty
     * list keeps the old adapter and shows the connection error text instead, while a non-empty
     * one gets a new adapter under whatever layout manager is current.
     */
    public void refreshList(List<CylinderResultSDO> listResult) {
        cylinderList = listResult;
        inputSearch.setClickable(false);
        if (listResult != null && listResult.size() > 0) {
            emptyResult.setVisibility(View.GONE);
            emptyResult.setVisibility(View.GONE);
            cylinderAdapter = new CylinderLogoAdapterRecycler(listResult, this, isUsable);
            cylinderListView.setAdapter(cylinderAdapter);
            cylinderListView.setFocusable(true);
            cylinderAdapter.notifyDataSetChanged();
        } else {
            emptyResult.setVisibility(View.VISIBLE);
            emptyResult.setText(InternetConnectionUtil.getError());
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();

            // Restarts the whole load chain on every resume, so returning to this step fetches
            // alias types and cylinders again.
            backgroundLoadAliasTypeListTask = new BackgroundLoadAliasTypeListTask(MainContext.getInstance(), this);
            backgroundLoadAliasTypeListTask.execute();
        }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Called when the wizard brings this step up; besides setting the shared flag, it shows the
     * buy dialog only when isUsable is false.
     */
    @Override
    public void update() {
        updateHeader();
        fragmentFromSecondWizard = true;
        if (!isUsable) {
            CustomMessageDialog.showBuyCylindeDialog(MainContext.getInstance().getMainActivity(), "BuyCylinder", "");
        }
    }

    private void updateHeader() {

    }

    private void uploadAliasTypeList() {
        new BackgroundLoadAliasTypeListTask(MainContext.getInstance(), this).execute();
    }

    @Override
    public void getAliasTypeSDO(AliasTypeSDO aliasTypeSDO) {
        actualAliasType = aliasTypeSDO;
        // A null alias type is stored but ends the chain, leaving the displayed list as it was and
        // actualAliasType null for later clicks.
        if (aliasTypeSDO != null) {
            loadPreferredCylinderListTask = new BackgroundLoadPreferredCylinderListTask(getMainContext(), preferredCylinderSearch, this);
            loadPreferredCylinderListTask.execute();
        }
    }

    @Override
    public void getAliasTypeListSDO(List<AliasTypeSDO> aliasTypeSDOList) {
        aliasTypeList = aliasTypeSDOList;
        // Stores the list for the filter dialog, then asks for the alias type currently selected
        // in guiWizard's service; getAliasTypeSDO handles that answer.
        backgroundLoadAliasTypeTask = new BackgroundLoadAliasTypeTask(getMainContext(), guiWizard.getWizardSearchService(), this);
        backgroundLoadAliasTypeTask.execute();
    }

    @Override
    public void setAliasTypeSDO(AliasTypeSDO aliasTypeSDO) {
        actualAliasType = aliasTypeSDO;
        // Reuses the service's existing filter when it has one, otherwise starts from a new empty
        // filter, before reloading the preferred cylinders.
        if (getWizardSearchService().getSerialNumberFilter() == null) {
            serialNumberFilter = new SerialNumberFilter();
        } else {
            serialNumberFilter = getWizardSearchService().getSerialNumberFilter();
        }
        loadPreferredCylinderListTask = new BackgroundLoadPreferredCylinderListTask(getMainContext(), preferredCylinderSearch, this);
        loadPreferredCylinderListTask.execute();
    }

    @Override
    public void onListItemClick(int clickedItemIndex) {
        // A non-negative index selects that adapter item, e.g. 0 for the first logo; a negative
        // index shows the buy-cylinder dialog instead.
        if (clickedItemIndex >= 0) {
            wizardSearchService.setKindOfSearch(KindOfSearch.SN_CYLINDER_SEARCH);
            CylinderResultSDO cylinder = cylinderAdapter.getItem(clickedItemIndex);
            wizardSearchService.setCylinder(cylinder);
            serialNumberFilter = new SerialNumberFilter();
            serialNumberFilter.setAliasTypeId(actualAliasType.getId());
            // This filter carries both the alias type and the chosen manufacturer, and the pager
            // jumps straight to the serial-number-by-cylinder step rather than to the next step.
            serialNumberFilter.setCylinderManufacturer(cylinder);
            wizardSearchService.setSerialNumberFilter(serialNumberFilter);
            guiWizard.getViewPager().setCurrentItem(guiWizard.getStep(SearchCylinderAssetEnum.SEARCH_SERIAL_NUMBER_BY_CYLINDER).getWizardAssetEnum().getStep());
        } else {
            CustomMessageDialog.showBuyCylindeDialog(MainContext.getInstance().getMainActivity(), "BuyCylinder", "");
        }
    }

    @Override
    public void cancel() {
        // Cancels only the preferred-cylinder load. loadPreferredCylinderListTask is set in
        // getAliasTypeSDO or setAliasTypeSDO, so cancel must not run before one of them has.
        loadPreferredCylinderListTask.cancel(true);
    }
}
