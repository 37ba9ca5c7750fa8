/*
 * Shows the vehicle-brand step of the search wizard: a list of brands for the current region, a
 * search box that narrows that list, and a button that opens a region picker. Each resume starts a
 * chain of background tasks that report back through the RegionListener callbacks: a delivered
 * region list leads to loading the current region, and a received or newly set region starts
 * BackgroundLoadBrand. That load's result goes to refreshList, which rebuilds the adapter or shows
 * an error text. Picking a region with a different id resets the wizard service's data and starts
 * BackgroundSetRegionTask. Choosing a brand stores the brand and its VehicleFilter in the wizard
 * service and moves the pager to the next step. Screen orientation stays locked from the start of
 * a brand load until refreshList runs.
 */
package com.dranolix.mobile.app.gui.search.vehicle.wizard.stepfragment;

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
import com.dranolix.mobile.app.data.search.vehicle.BrandSearch;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.app.gui.dialog.util.DialogUtil;
import com.dranolix.mobile.app.gui.search.common.FragmentSearchWizard;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundLoadRegionListTask;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundLoadRegionTask;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundSetRegionTask;
import com.dranolix.mobile.app.gui.search.menu.task.RegionListener;
import com.dranolix.mobile.app.gui.search.vehicle.adapter.BrandAdapterRecycler;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.GuiSearchVehicleWizard;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.SearchVehicleAssetEnum;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.mobile.app.util.FragmentUtil;
import com.dranolix.mobile.app.util.ImageUtil;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.app.util.network.InternetConnectionUtil;
import com.dranolix.remote.search.vehicle.domain.BrandSDO;
import com.dranolix.remote.search.vehicle.domain.RegionSDO;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.ws.data.client.swagger.ApiException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BrandSearchFragment extends FragmentSearchWizard
        implements BrandAdapterRecycler.ListItemClickListener, TextWatcher, RegionListener, View.OnClickListener, CustomWaitingDialogListener, View.OnKeyListener {

    private TextView emptyResult;
    private SwipeRefreshLayout refreshLayout;

    private RecyclerView vehicleBrandListView;
    /**
     * Holds the full, unfiltered result of the last load; filter() always searches this list, so
     * the adapter can show a subset while this list stays whole.
     */
    private List<BrandSDO> brandList;
    private BrandAdapterRecycler brandAdapter;

    private ProgressBar loaderBrand;

    private GuiSearchVehicleWizard guiWizard;

    private EditText inputSearch;
    private AppCompatButton vehicleFilterView;

    /**
     * Set only inside BackgroundLoadBrand.doInBackground; onBrandSelectedClick relies on a load
     * having run before it.
     */
    private BrandSearch brandSearch;

    /**
     * Rows offered in the region picker; null until getRegionListSDO delivers them, and onClick
     * does nothing while it is null.
     */
    private List<RegionSDO> regions;

    /**
     * Region the brands are loaded for; set by getRegionSDO or setRegionSDO, and its label is
     * reapplied on each pull-to-refresh.
     */
    private RegionSDO actualRegion;
    /**
     * Most recent brand load; cancel() acts on this one, and each new load replaces the reference
     * without cancelling the previous task.
     */
    private BackgroundLoadBrand task;
    private BackgroundLoadRegionListTask backgroundLoadRegionListTask;
    private BackgroundLoadRegionTask backgroundLoadRegionTask;

    /**
     * Its services supply the WizardSearchService used when the user picks a new region.
     */
    private MachineContext machineContext;

    /**
     * Leaves guiWizard unset; the brand load, the region task and the brand click all read it.
     */
    public BrandSearchFragment() {}

    public BrandSearchFragment(GuiSearchVehicleWizard guiWizard, OnCancelPressedListener onCancelPressedListener) {
        super(SearchVehicleAssetEnum.SEARCH_BRAND, guiWizard, onCancelPressedListener);
        this.guiWizard = guiWizard;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateToolBarTitle(TranslationUtil.getStringByMessageId("application.app.search.makeLabel", true));
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        enableToolbarMenu(true);
        View view = inflater.inflate(R.layout.fragment_car_vehicle_make_search, container, false);


        // inizializzo tutte le view
        emptyResult = view.findViewById(R.id.emptyResult);
        refreshLayout = view.findViewById(R.id.pullToRefresh);
        vehicleFilterView = view.findViewById(R.id.editText_vehicle_filter);
        loaderBrand = view.findViewById(R.id.loader_brand);

        // Model filter
        this.inputSearch = view.findViewById(R.id.carVehicleMakeSearchInput);
        inputSearch.setHint(TranslationUtil.getStringByMessageId("application.app.searchMakeHintText", true));
        // Every edit runs afterTextChanged, which narrows the shown brands.
        this.inputSearch.addTextChangedListener(this);

        FragmentUtil.setInputSearchDimension(getContext(), inputSearch);

        // Set up vehicle brand list view
        this.brandList = new ArrayList<>();
        this.brandAdapter = new BrandAdapterRecycler(brandList, this);

        vehicleBrandListView = view.findViewById(R.id.carVehicleMakeSearchList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());

        vehicleBrandListView.setLayoutManager(layoutManager);

        vehicleBrandListView.setAdapter(brandAdapter);

        //region
        this.machineContext = getMainContext().getCurrentMachineContext();

        // Pull-to-refresh reloads brands for the region already held, without fetching the region
        // list again.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startRefresh();
            }
        });

        vehicleFilterView.setOnClickListener(this);

        return view;
    }

    /**
     * Shows the loader, reapplies the current region's label and button height when one is set,
     * then starts a fresh BackgroundLoadBrand.
     */
    private void startRefresh() {
        if (loaderBrand != null) loaderBrand.setVisibility(View.VISIBLE);

        if (this.actualRegion != null) {
            this.vehicleFilterView.setText(this.actualRegion.getDescription());
            setRegionFilterView(actualRegion.getDescription());
        }

        task = new BackgroundLoadBrand();
        task.execute();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clearing the box fires afterTextChanged with an empty string, which every description
        // contains, so the full list shows again.
        if (this.inputSearch != null) inputSearch.setText("");

        // Restarts the region chain on each resume: region list, then current region, then brands.
        backgroundLoadRegionListTask = new BackgroundLoadRegionListTask(MainContext.getInstance(), this);
        backgroundLoadRegionListTask.execute();
    }

    /* Click event */
    @Override
    public void onBrandSelectedClick(BrandSDO brand) {
        if (brand != null) {
            // The filter built for this brand is stored in both the service and the wizard, so
            // later steps read the same filter.
            VehicleFilter filter = this.brandSearch.getResultData(brand);

            getWizardSearchService().setBrand(brand);
            getWizardSearchService().setVehicleFilter(filter);
            guiWizard.setVehicleFilter(filter);

            // Moves to the step number of the next page's asset rather than to the current
            // position plus one.
            guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
        }
    }

    @Override
    public void getRegionSDO(RegionSDO actualRegion) {
        // A null region still triggers a brand load; only the button label and height stay
        // unchanged.
        this.actualRegion = actualRegion;
        if (this.actualRegion != null) {
            this.vehicleFilterView.setText(this.actualRegion.getDescription());
            setRegionFilterView(actualRegion.getDescription());
        }

        task = new BackgroundLoadBrand();
        task.execute();
    }

    @Override
    public void getRegionListSDO(List<RegionSDO> list) {
        // The list is kept for the picker before the current region is requested, so regions is
        // already set when the brand load runs.
        this.regions = list;

        backgroundLoadRegionTask = new BackgroundLoadRegionTask(MainContext.getInstance(), guiWizard.getWizardSearchService(), this);
        backgroundLoadRegionTask.execute();
    }

    @Override
    public void setRegionSDO(RegionSDO regionSDO) {
        // Unlike getRegionSDO, this leaves the button label alone, since the dialog click has
        // already set it.
        this.actualRegion = regionSDO;

        task = new BackgroundLoadBrand();
        task.execute();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.editText_vehicle_filter) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext());
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);


            // The builder and adapter are created before this check; with no regions loaded yet,
            // the click simply returns.
            if (regions == null) return;

            for (int i = 0; i < regions.size(); i++)
                arrayAdapter.add(regions.get(i).getDescription());

            DialogInterface.OnClickListener mOnClickListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // which is the clicked row index, and it matches the index in regions because
                    // the adapter was filled from regions in the same order.
                    vehicleFilterView.setText(arrayAdapter.getItem(which));
                    setRegionFilterView(arrayAdapter.getItem(which));

                    WizardSearchService mWizardSearchService = machineContext.getServices().getWizardSearchService();

                    RegionSDO newRegionFilter = regions.get(which);

                    // Regions are compared by id, so the same region held as a different object
                    // does not reset the wizard data.
                    if (!Objects.equals(newRegionFilter.getRegionId(), mWizardSearchService.getRegionSDO().getRegionId())) {
                        mWizardSearchService.resetCurrentData();
                        // Runs only after the reset, so the region change starts from cleared
                        // wizard data.
                        setNewRegion(mWizardSearchService, newRegionFilter);
                    }
                }
            };

            // A list set through setAdapter closes the dialog on a row click and passes that row's
            // index to mOnClickListener.
            builder.setAdapter(arrayAdapter, mOnClickListener);

            AlertDialog dialog = builder.create(); // create alert dialog
            dialog.show(); // show it


            // Rendo la finestra di dialogo un 60% della dimensione in larghezza dello schermo
            DisplayMetrics displaymetrics = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int sizeWidth = displaymetrics.widthPixels;

            WindowManager.LayoutParams lwp1 = new WindowManager.LayoutParams();
            lwp1.copyFrom(dialog.getWindow().getAttributes());
            lwp1.width = WindowManager.LayoutParams.WRAP_CONTENT;
            // Overrides the WRAP_CONTENT set just above: on a 1080-pixel-wide display, (int)(1080
            // × 0.60) gives a 648-pixel-wide dialog.
            lwp1.width = (int) (((float) sizeWidth) * 0.60f);
            lwp1.gravity = DialogUtil.getSearchDialogPosition(getContext());

            dialog.getWindow().setAttributes(lwp1);
        }
    }

    /**
     * Compares the whole name, ignoring case. "North America" lets the button wrap its content,
     * while every other region fixes the height at 28 dp converted to pixels. A null description
     * would throw here.
     */
    public void setRegionFilterView(String regionSelected) {
        ViewGroup.LayoutParams params = vehicleFilterView.getLayoutParams();

        if (regionSelected.equalsIgnoreCase("North America")) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            vehicleFilterView.setLayoutParams(params);
        } else {
            params.height = ImageUtil.dpToPixel(28, (MainContext.getInstance().getMainActivity()));
            vehicleFilterView.setLayoutParams(params);
        }
    }

    private void setNewRegion(WizardSearchService mWizardSearchService, RegionSDO newRegionFilter) {
        // Passes this fragment as the listener, so the task's result comes back through the
        // RegionListener callbacks.
        BackgroundSetRegionTask task = new BackgroundSetRegionTask(this.machineContext.getMainContext(),mWizardSearchService, newRegionFilter, this);
        task.execute();
    }

    /**
     * Called from the brand task after a load or a cancel; a null list is treated as an empty one.
     */
    public void refreshList(List<BrandSDO> listResult) {
        if (loaderBrand != null) loaderBrand.setVisibility(View.GONE);

        this.brandList = listResult != null ? listResult : new ArrayList<>();

        if (listResult != null && listResult.size() > 0) {
            refreshLayout.setVisibility(View.GONE);
            emptyResult.setVisibility(View.GONE);

            // A new adapter is built on the loaded list, so brandList and the adapter start from
            // the same data and any earlier filtering is dropped.
            brandAdapter = new BrandAdapterRecycler(listResult, this);
            vehicleBrandListView.setAdapter(brandAdapter);
            vehicleBrandListView.setFocusable(true);
            brandAdapter.notifyDataSetChanged();

        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            emptyResult.setVisibility(View.VISIBLE);
            // An empty or failed load shows the network error text, and the pull-to-refresh area
            // stays visible so the user can retry.
            emptyResult.setText(InternetConnectionUtil.getError());
        }

        refreshLayout.setRefreshing(false);

        // Matches lockCurrentOrientation in onPreExecute; reached on both the success path and the
        // cancel path.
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
    public void update() {
        // Sets the toolbar title to the brand stored in the wizard service.
        updateHeader();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        filter(s.toString());
    }

    /**
     * Matches by case-insensitive substring on the description. For example, "ro" keeps any brand
     * whose description contains "RO", "Ro" or "ro". brandList stays whole; only the adapter's
     * shown list changes.
     */
    private void filter(String text) {
        ArrayList<BrandSDO> filterdNames = new ArrayList<>();

        for (BrandSDO s : this.brandList) {
            if (s.getDescription().toLowerCase().contains(text.toLowerCase())) {
                filterdNames.add(s);
            }
        }
        this.brandAdapter.filterList(filterdNames);
    }

    private void updateHeader() {
        String contentTitle = "";
        BrandSDO brand = getWizardSearchService().getBrand();

        // Change title.
        contentTitle = brand != null && brand.getDescription() != null ? brand.getDescription() : "";

        // The cast requires the host activity to be a MainActivity.
        MainActivity mainActivity = (MainActivity) requireActivity();
        mainActivity.updateToolBarTitle(contentTitle);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void cancel() {
        refreshLayout.setVisibility(View.VISIBLE);
        refreshLayout.setRefreshing(false);
        // task must already exist, so a brand load must have started. cancel(true) leads to
        // onCancelled, which shows the empty-result state and unlocks the orientation.
        task.cancel(true);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // When attached to a view, consumes the back key; every other key passes on.
        if (keyCode == KeyEvent.KEYCODE_BACK) return true;
        return false;
    }


    /* Classe per il caricamento in background */
    class BackgroundLoadBrand extends AsyncTask<Void, Void, List<BrandSDO>> {

        /**
         * Loads brands off the UI thread through the wizard's BrandSearch and hands the result to
         * refreshList on the UI thread.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Keeps the orientation fixed while the load runs; refreshList unlocks it.
            MainContext.lockCurrentOrientation();
        }

        @Override
        protected List<BrandSDO> doInBackground(Void... voids) {
            List<BrandSDO> brandList = new ArrayList<>();
            // Fetched from the wizard on every load, so brandSearch always points at the wizard's
            // current BrandSearch.
            brandSearch = guiWizard.getBrandSearch();
            try {
                brandList = brandSearch.loadModel();
            } catch (ApiException | RemoteServiceException e) {
                // API and remote failures are only logged, and the empty list is returned, so
                // refreshList shows the error text.
                e.printStackTrace();
            }
            return brandList;
        }

        @Override
        protected void onPostExecute(List<BrandSDO> listResult) {
            super.onPostExecute(listResult);
            refreshList(listResult);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // A cancelled load is displayed as an empty result, which also unlocks the
            // orientation.
            refreshList(null);
        }
    }
}
