/*
 * Runs one step of a vehicle search wizard in which the user picks a brand, then a model, then a
 * series-year range, each from its own list that a background task fills and a text field narrows
 * locally. Control flows as a chain of callbacks. onResume loads the region list, which loads the
 * current region, which loads brands. A brand click loads models, a model click loads series
 * years, and a year click fetches a result and key data before moving the wizard's pager to the
 * next step. The chosen brand, model, filter and region live in the wizard's search service, which
 * the tasks read. The search objects built by the load tasks are kept in fields that the later
 * click handlers reuse, so each list must have loaded before its items are clicked.
 */
package com.dranolix.mobile.app.gui.search.vehicle.wizard.stepfragment;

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
import com.dranolix.mobile.app.data.search.vehicle.ModelSearch;
import com.dranolix.mobile.app.data.search.vehicle.SeriesYearSearch;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.app.gui.dialog.util.DialogUtil;
import com.dranolix.mobile.app.gui.search.common.FragmentSearchWizard;
import com.dranolix.mobile.app.gui.search.keydata.BackgroundGetKeyDataByVehicleTask;
import com.dranolix.mobile.app.gui.search.keydata.BackgroundGetKeyDataTask;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundLoadRegionListTask;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundLoadRegionTask;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundSetRegionTask;
import com.dranolix.mobile.app.gui.search.menu.task.RegionListener;
import com.dranolix.mobile.app.gui.search.vehicle.adapter.BrandAdapterRecycler;
import com.dranolix.mobile.app.gui.search.vehicle.adapter.ModelAdapterRecycler;
import com.dranolix.mobile.app.gui.search.vehicle.adapter.SeriesYearAdapterRecycler;
import com.dranolix.mobile.app.gui.search.vehicle.task.BackgroundGetResultDataVeichleTask;
import com.dranolix.mobile.app.gui.search.vehicle.task.SeriesYearListener;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.GuiSearchVehicleWizard;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.SearchVehicleAssetEnum;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.mobile.app.util.ImageUtil;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.app.util.network.InternetConnectionUtil;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.search.vehicle.domain.BrandSDO;
import com.dranolix.remote.search.vehicle.domain.ModelSDO;
import com.dranolix.remote.search.vehicle.domain.RegionSDO;
import com.dranolix.remote.search.vehicle.domain.SeriesYearSDO;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.ws.data.client.swagger.ApiException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the listener for its own three adapters' item clicks, for the region and result tasks'
 * callbacks, and for the filter button's clicks, so every step of the chain calls back into this
 * one instance.
 */
public class BrandModelYearSearchFragment extends FragmentSearchWizard implements BrandAdapterRecycler.ListItemClickListener, SeriesYearAdapterRecycler.ListItemClickListener,
        ModelAdapterRecycler.ListItemClickListener,
        BackgroundGetKeyDataTask.BackgroundSetKeyDataListener, TextWatcher, SeriesYearListener, RegionListener, View.OnClickListener,
        CustomWaitingDialogListener, View.OnKeyListener {

    private SeriesYearAdapterRecycler seriesYearAdapter;
    private BrandAdapterRecycler brandAdapter;
    private ModelAdapterRecycler modelAdapter;
    /**
     * Full, unfiltered lists as last loaded; the filter methods read these, while the adapters may
     * hold a narrowed copy.
     */
    private List<BrandSDO> brandList;
    private List<ModelSDO> modelList;
    private List<SeriesYearSDO> seriesYearList;
    private RecyclerView vehicleBrandListView;
    private RecyclerView vehicleModelListView;
    private RecyclerView vehicleSeriesYearListView;
    private TextView emptyResult;
    private EditText inputSearchMake;
    private EditText inputSearchModel;
    private EditText inputSearchYear;
    private MachineContext machineContext;
    /**
     * Kept between the year click and the later setSerialNumberResultSDO callback, which stores it
     * in the search service.
     */
    private SeriesYearSDO currSeriesYear;
    private GuiSearchVehicleWizard guiWizard;
    private ProgressBar loaderModel, loaderYear, loaderBrand;
    private BackgroundLoadSeriesYear taskYear;
    private BackgroundLoadModel taskModel;
    /**
     * Held so that cancel() can stop a running brand load.
     */
    private BackgroundLoadBrand taskBrand;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Assigned inside the load tasks' doInBackground and read later by the click handlers, so a
     * click works only after the matching list has loaded.
     */
    private BrandSearch brandSearch;
    private ModelSearch modelSearch;
    private SeriesYearSearch seriesYearSearch;
    private AppCompatButton vehicleFilterView;


    private BackgroundLoadRegionTask backgroundLoadRegionTask;
    private BackgroundLoadRegionListTask backgroundLoadRegionListTask;
    /**
     * Filled by getRegionListSDO; while it is null, the filter button opens no dialog.
     */
    private List<RegionSDO> regions;
    private RegionSDO actualRegion;

    /**
     * True when the wizard's filter carries a non-empty brand description; refreshListBrand then
     * writes that description back into the make field after brands load.
     */
    private boolean isFromBrandPreferred;

    /**
     * Leaves guiWizard null; the methods that use the wizard rely on the two-argument constructor
     * having been used.
     */
    public BrandModelYearSearchFragment() {
    }

    public BrandModelYearSearchFragment(GuiSearchVehicleWizard wizard, OnCancelPressedListener listener) {
        // The step enum tells the wizard base class which step this fragment represents.
        super(SearchVehicleAssetEnum.SEARCH_BRAND_MODEL_YEAR, wizard, listener);
        this.guiWizard = wizard;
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
        View view = inflater.inflate(R.layout.fragment_make_model_year_search, container, false);

        //Initialize views
        emptyResult = (TextView) view.findViewById(R.id.emptyResult);
        refreshLayout = view.findViewById(R.id.pullToRefresh);
        vehicleFilterView = (AppCompatButton) view.findViewById(R.id.editText_vehicle_filter);
        loaderModel = (ProgressBar) view.findViewById(R.id.loader_model);
        loaderBrand = (ProgressBar) view.findViewById(R.id.loader_brand);
        loaderYear = (ProgressBar) view.findViewById(R.id.loader_year);
        inputSearchMake = view.findViewById(R.id.carVehicleMakeSearchInput);
        inputSearchModel = view.findViewById(R.id.carVehicleModelSearchInput);
        inputSearchYear = view.findViewById(R.id.carVehicleYearSearchInput);
        inputSearchMake.setHint(TranslationUtil.getStringByMessageId("application.app.searchMakeHintText", true));
        // Each field's afterTextChanged re-filters its own list on every change, including the
        // programmatic setText calls in onResume and refreshListBrand.
        inputSearchMake.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                filterBrand(s.toString());
            }
        });
        inputSearchModel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                filterModel(s.toString());
            }
        });
        inputSearchYear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                filterYear(s.toString());
            }
        });

        // Empty lists and adapters give each RecyclerView an adapter before any data arrives; the
        // refresh methods later replace both the list and the adapter.
        brandList = new ArrayList<>();
        modelList = new ArrayList<>();
        seriesYearList = new ArrayList<>();
        brandAdapter = new BrandAdapterRecycler(brandList, BrandModelYearSearchFragment.this);
        modelAdapter = new ModelAdapterRecycler(modelList, BrandModelYearSearchFragment.this);
        seriesYearAdapter = new SeriesYearAdapterRecycler(getContext(), seriesYearList, this);

        //Recycler View
        vehicleBrandListView = (RecyclerView) view.findViewById(R.id.carVehicleMakeSearchList);
        vehicleModelListView = (RecyclerView) view.findViewById(R.id.carVehicleModelSearchList);
        vehicleSeriesYearListView = (RecyclerView) view.findViewById(R.id.carVehicleSeriesYearSearchList);
        // Each RecyclerView needs its own LayoutManager instance, because one manager cannot be
        // attached to two views at once.
        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getContext());
        LinearLayoutManager horizontalLayoutManagaer_mod = new LinearLayoutManager(getContext());
        LinearLayoutManager horizontalLayoutManagaer_year = new LinearLayoutManager(getContext());


        vehicleBrandListView.setLayoutManager(horizontalLayoutManagaer);
        vehicleBrandListView.setAdapter(brandAdapter);

        vehicleModelListView.setLayoutManager(horizontalLayoutManagaer_mod);
        vehicleModelListView.setAdapter(modelAdapter);

        vehicleSeriesYearListView.setLayoutManager(horizontalLayoutManagaer_year);
        vehicleSeriesYearListView.setAdapter(seriesYearAdapter);

        // Used by the region dialog to reach the wizard search service and the main context.
        machineContext = getMainContext().getCurrentMachineContext();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads brands only; the region is not fetched again.
                startRefresh();
            }
        });

        vehicleFilterView.setOnClickListener(this);


        return view;


    }

    private void startRefresh() {
        if (actualRegion != null) {
            // Re-applies the label and height for the region already known before starting a new
            // brand load.
            vehicleFilterView.setText(actualRegion.getDescription());
            setRegionFilterView(actualRegion.getDescription());
        }
        taskBrand = new BackgroundLoadBrand();
        taskBrand.execute();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clears the make field first, so an empty description never leaves stale text behind.
        if (inputSearchMake != null)
            inputSearchMake.setText("");
        // Each of the three missing cases (no filter, null description, empty description) resets
        // the flag to false, so it reflects only the current filter.
        if (guiWizard.getVehicleFilter() != null) {
            if (guiWizard.getVehicleFilter().getBrandDescription() != null) {
                if (!guiWizard.getVehicleFilter().getBrandDescription().isEmpty()) {
                    isFromBrandPreferred = true;
                    inputSearchMake.setText(guiWizard.getVehicleFilter().getBrandDescription());
                } else
                    isFromBrandPreferred = false;
            } else
                isFromBrandPreferred = false;
        } else
            isFromBrandPreferred = false;

        // Starts the chain: region list, then current region, then brands (see getRegionListSDO
        // and getRegionSDO).
        backgroundLoadRegionListTask = new BackgroundLoadRegionListTask(MainContext.getInstance(), this);
        backgroundLoadRegionListTask.execute();
    }


    /*   RegionListener   */
    @Override
    public void getRegionSDO(RegionSDO regionSDO) {
        // A null region still triggers the brand load; only the button label and height update is
        // skipped.
        actualRegion = regionSDO;
        if (regionSDO != null) {
            vehicleFilterView.setText(regionSDO.getDescription());
            setRegionFilterView(actualRegion.getDescription());
        }
        taskBrand = new BackgroundLoadBrand();
        taskBrand.execute();
    }

    @Override
    public void getRegionListSDO(List<RegionSDO> regionListSDO) {

        // Storing the list before starting the region task means the dialog has data by the time
        // the brand load begins.
        regions = regionListSDO;
        backgroundLoadRegionTask = new BackgroundLoadRegionTask(MainContext.getInstance(), guiWizard.getWizardSearchService(), this);
        backgroundLoadRegionTask.execute();

    }

    @Override
    public void setRegionSDO(RegionSDO regionSDO) {
        // Reached after BackgroundSetRegionTask, which setNewRegion starts with this as its
        // listener. The label was already set in the dialog, so only the brand list is reloaded.
        actualRegion = regionSDO;
        taskBrand = new BackgroundLoadBrand();
        taskBrand.execute();
    }

    @Override
    public void onClick(View v) {
        // A tap that arrives before the region list has loaded does nothing.
        if (v.getId() == R.id.editText_vehicle_filter && regions != null) {

            final AlertDialog.Builder ownerTypeDialog = new AlertDialog.Builder(requireContext());

            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1);

            // Adapter positions mirror the indices of regions, so the dialog's which argument
            // indexes regions directly.
            for(int i=0; i<regions.size(); i++)
            {
                arrayAdapter.add(regions.get(i).getDescription());
            }

            ownerTypeDialog.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    vehicleFilterView.setText(arrayAdapter.getItem(which));
                    setRegionFilterView(arrayAdapter.getItem(which));
                    WizardSearchService wizardSearchService = (machineContext.getServices().getWizardSearchService());
                    RegionSDO selectedRegion = regions.get(which);
                    // The service's current region is compared with the pick; choosing the same
                    // region again keeps the loaded data.
                    RegionSDO currentRegion = wizardSearchService.getRegionSDO();

                    // Compared by id, so only a different region triggers a reset and a new
                    // region.
                    if(!Objects.equals(selectedRegion.getRegionId(), currentRegion.getRegionId()))
                    {
                        wizardSearchService.resetCurrentData();
                        setNewRegion(wizardSearchService, selectedRegion);
                    }

                }
            });

            AlertDialog alertDialog = ownerTypeDialog.create();
            alertDialog.show();

            DisplayMetrics displayMetrics = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int displayWidth = displayMetrics.widthPixels;

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            // Width is 60 percent of the display width, for example 1080 px becomes 648 px; the
            // gravity comes from DialogUtil.
            layoutParams.width = (int) (displayWidth * 0.6f);
            layoutParams.gravity = DialogUtil.getSearchDialogPosition(getContext());
            alertDialog.getWindow().setAttributes(layoutParams);

        }

    }



    /**
     * A region described as "North America", in any letter case, lets the button wrap its content;
     * every other region fixes its height at 28 dp converted to pixels.
     */
    public void setRegionFilterView(String regionSelected)
    {
        ViewGroup.LayoutParams params = vehicleFilterView.getLayoutParams();
        if (regionSelected.equalsIgnoreCase("North America")) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            vehicleFilterView.setLayoutParams(params);
        }
        else {
            params.height = ImageUtil.dpToPixel(28, MainContext.getInstance().getMainActivity());
            vehicleFilterView.setLayoutParams(params);
        }
    }

    private void setNewRegion(WizardSearchService wizardSearchService, RegionSDO newRegionFilter) {
        // The result arrives in setRegionSDO, which reloads brands for the new region.
        new BackgroundSetRegionTask(machineContext.getMainContext(), wizardSearchService, newRegionFilter, this).execute();
    }


    @Override
    public void onBrandSelectedClick(final BrandSDO brandSDO) {
        if (brandSDO != null) {

            VehicleFilter brandVehicleFilter = brandSearch.getResultData(brandSDO);
            getWizardSearchService().setBrand(brandSDO);
            getWizardSearchService().setVehicleFilter(brandVehicleFilter);
            guiWizard.setVehicleFilter(brandVehicleFilter);
            taskModel = new BackgroundLoadModel(this);
            taskModel.execute();
        }
        // Refresh list Year for emptying data
        refreshListYear(null);
    }


    @Override
    public void onListItemClick(ModelSDO modelSDO) {

        // The model is stored only when a brand is already set, yet the year load starts either
        // way and reads whatever filter the service holds.
        if (modelSDO != null) {
            VehicleFilter modelVehicleFilter = modelSearch.getResultData(modelSDO);
            if (guiWizard.getWizardSearchService().getBrand() != null) {
                guiWizard.getWizardSearchService().setModel(modelSDO);
                guiWizard.getWizardSearchService().setVehicleFilter(modelVehicleFilter);
            }

            taskYear = new BackgroundLoadSeriesYear();
            taskYear.execute();
        }


    }

    @Override
    public void onListItemClick(SeriesYearSDO seriesYearSDO) {
        if (seriesYearSDO != null) {
            currSeriesYear = seriesYearSDO;
            String curentYear = currSeriesYear.getYearFrom() + "-" + currSeriesYear.getYearTo();
            Log.d(getClass().getSimpleName(), "Select: " + currSeriesYear.toString());


            BackgroundGetResultDataVeichleTask task = new BackgroundGetResultDataVeichleTask(guiWizard, getMainContext(), seriesYearSearch, currSeriesYear, this);
            task.execute();
        }
    }


    @Override
    public void onKeyDataSet() {

        // Moves the pager to the page index given by the next step's asset enum.
        guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
    }

    @Override
    public void setSerialNumberResultSDO(SerialNumberResultSDO serialNumberResultSDO) {
        // Nothing happens without a model. Otherwise the chosen year and the result are stored,
        // and key data is loaded; its completion arrives in onKeyDataSet.
        if (guiWizard.getWizardSearchService().getModel() != null) {
            guiWizard.getWizardSearchService().setSeriesYear(currSeriesYear);
            guiWizard.getWizardSearchService().setSerialNumberResult(serialNumberResultSDO);
            BackgroundGetKeyDataByVehicleTask task = new BackgroundGetKeyDataByVehicleTask(MainContext.getInstance(), currSeriesYear, this);

            task.execute();
        }
    }

    /**
     * Also reached with null when the brand task is cancelled. Null or empty results show the
     * network error text and the pull-to-refresh area so the user can retry.
     */
    public void refreshListBrand(List<BrandSDO> listResult) {
        if (loaderBrand != null)
            loaderBrand.setVisibility(View.GONE);

        brandList = listResult;
        if (listResult != null && listResult.size() > 0) {
            refreshLayout.setVisibility(View.GONE);
            emptyResult.setVisibility(View.GONE);
            brandAdapter = new BrandAdapterRecycler(listResult, BrandModelYearSearchFragment.this);
            vehicleBrandListView.setAdapter(brandAdapter);
            vehicleBrandListView.setFocusable(true);
            if (isFromBrandPreferred) {
                // setText fires the make watcher, so the freshly loaded list is narrowed to the
                // preferred brand's description.
                inputSearchMake.setText(guiWizard.getVehicleFilter().getBrandDescription());
                if (brandAdapter.getItemCount() > 0) {
                    brandAdapter.notifyItemChanged(0);
                }
            }

        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            emptyResult.setVisibility(View.VISIBLE);
            emptyResult.setText(InternetConnectionUtil.getError());
        }

        //Select Brand
        if (guiWizard.getWizardSearchService().getBrand() != null) {
            taskModel = new BackgroundLoadModel(this);
            taskModel.execute();
        }

        refreshLayout.setRefreshing(false);
        // Releases the orientation lock that BackgroundLoadBrand's onPreExecute took.
        MainContext.unLockCurrentOrientation();


    }

    /**
     * Works like refreshListBrand for models, but starts no further load.
     */
    public void refreshListModel(List<ModelSDO> listResult) {
        if (loaderModel != null)
            loaderModel.setVisibility(View.GONE);
        modelList = listResult;
        if (listResult != null && listResult.size() > 0) {
            refreshLayout.setVisibility(View.GONE);
            emptyResult.setVisibility(View.GONE);
            modelAdapter = new ModelAdapterRecycler(listResult, BrandModelYearSearchFragment.this);
            vehicleModelListView.setAdapter(modelAdapter);
            vehicleModelListView.setFocusable(true);
            modelAdapter.notifyDataSetChanged();
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            emptyResult.setVisibility(View.VISIBLE);
            emptyResult.setText(InternetConnectionUtil.getError());
        }

        refreshLayout.setRefreshing(false);
        MainContext.unLockCurrentOrientation();

    }

    /**
     * Unlike the brand and model lists, a null or empty result clears the existing year adapter
     * and shows no error text. This method also closes the waiting dialog.
     */
    public void refreshListYear(List<SeriesYearSDO> listResult) {

        if (loaderYear != null)
            loaderYear.setVisibility(View.GONE);
        seriesYearList = listResult;
        if (listResult != null && listResult.size() > 0) {
            seriesYearAdapter = new SeriesYearAdapterRecycler(getContext(), listResult, this);
            vehicleSeriesYearListView.setAdapter(seriesYearAdapter);
            vehicleSeriesYearListView.setFocusable(true);

            seriesYearAdapter.notifyDataSetChanged();
        } else {
            seriesYearAdapter.clearData();
            seriesYearAdapter.notifyDataSetChanged();
        }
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
    public void update() {
        // Rewrites the toolbar title from the brand held in the search service.
        updateHeader();
    }

    /**
     * The class's own TextWatcher methods do nothing; each input field is filtered by the
     * anonymous watchers set up in onCreateView.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {


    }

    /**
     * Keeps brands whose description contains the text, ignoring case. For example, "bm" keeps
     * "BMW", and empty text keeps every brand because every string contains "".
     */
    private void filterBrand(String text) {

        ArrayList<BrandSDO> filteredlist = new ArrayList<BrandSDO>();

        // brandList is null only after a cancelled load passed null, and in that case the adapter
        // is left as it is.
        if (brandList == null) {
            return;
        }
        // running a for loop to compare elements.
        for (BrandSDO item : brandList) {
            // checking if the entered string matched with any item of our recycler view.
            if (item.getDescription().toLowerCase().contains(text.toLowerCase())) {
                // if the item is matched we are
                // adding it to our filtered list.
                filteredlist.add(item);
            }
        }
        brandAdapter.filterList(filteredlist);

    }

    /**
     * Uses the same case-insensitive substring match as filterBrand, applied to model
     * descriptions.
     */
    private void filterModel(String text) {

        ArrayList<ModelSDO> filteredlist = new ArrayList<ModelSDO>();

        if (modelList == null) {
            return;
        }
        // running a for loop to compare elements.
        for (ModelSDO item : modelList) {
            // checking if the entered string matched with any item of our recycler view.
            if (item.getDescription().toLowerCase().contains(text.toLowerCase())) {
                // if the item is matched we are
                // adding it to our filtered list.
                filteredlist.add(item);
            }
        }
        modelAdapter.filterList(filteredlist);

    }

    /**
     * Empty text keeps every range. Any other text must parse as a year inside a range, so partial
     * input such as "20" matches only ranges that include the year 20.
     */
    private void filterYear(String text) {

        ArrayList<SeriesYearSDO> filteredlist = new ArrayList<SeriesYearSDO>();

        if (seriesYearList == null) {
            return;
        }
        // running a for loop to compare elements.
        for (SeriesYearSDO item : seriesYearList) {
            // keep the item when no year is entered or the year falls in its range.
            if (text.equals("") || isYearInRange(text, item)) {
                // if the item is matched we are
                // adding it to our filtered list.
                filteredlist.add(item);
            }
        }
        seriesYearAdapter.filterList(filteredlist);

    }

    /** True when the text is a year within the item's range; text that is not a year matches none. */
    static boolean isYearInRange(String text, SeriesYearSDO item) {
        try {
            int year = Integer.parseInt(text);
            // Both bounds are inclusive: for a range 2010 to 2015, "2010" and "2015" match and
            // "2016" does not.
            return year >= item.getYearFrom() && year <= item.getYearTo();
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void updateHeader() {
        BrandSDO brandSDO = getWizardSearchService().getBrand();
        // A missing brand or description gives an empty title rather than null.
        String brand="";
        if (brandSDO!=null)
        {
            brand=brandSDO.getDescription()!= null ? brandSDO.getDescription() : "";

        }

        ((MainActivity) requireActivity()).updateToolBarTitle(brand);
    }

    /**
     * Loads the series-year ranges for the filter held in the service, stamped with the current
     * region's id. The search it builds stays in seriesYearSearch for the year click.
     */
    class BackgroundLoadSeriesYear extends AsyncTask<Void, Void, List<SeriesYearSDO>> {
        public BackgroundLoadSeriesYear() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (loaderYear != null)
                loaderYear.setVisibility(View.VISIBLE);
            // Locks the orientation while loading; refreshListYear unlocks it on both success and
            // cancel.
            MainContext.lockCurrentOrientation();
        }

        @Override
        protected List<SeriesYearSDO> doInBackground(Void... params) {

            List<SeriesYearSDO> seriesYears = new ArrayList<>();
            VehicleFilter seriesYearFilter = guiWizard.getWizardSearchService().getVehicleFilter();
            seriesYearFilter.setRegionId(guiWizard.getWizardSearchService().getRegionSDO().getRegionId());
            seriesYearSearch = guiWizard.getSeriesYearSearch(seriesYearFilter);
            try {
                seriesYears = seriesYearSearch.loadModel();
            } catch (RemoteServiceException e) {
                e.printStackTrace();
            }
            return seriesYears;
        }

        @Override
        protected void onPostExecute(List<SeriesYearSDO> listResult) {
            super.onPostExecute(listResult);
            refreshListYear(listResult);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            refreshListYear(null);
        }
    }

    /**
     * Loads models for the wizard's filter. Without one, it builds a filter from the service's
     * region, vehicle type and brand id.
     */
    class BackgroundLoadModel extends AsyncTask<Void, Void, List<ModelSDO>> {
        CustomWaitingDialogListener listener;

        public BackgroundLoadModel(CustomWaitingDialogListener myListener) {
            listener = myListener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (loaderModel != null)
                loaderModel.setVisibility(View.VISIBLE);

            MainContext.lockCurrentOrientation();
        }

        @Override
        protected List<ModelSDO> doInBackground(Void... params) {

            List<ModelSDO> models = new ArrayList<>();
            VehicleFilter modelvehicleFilter = guiWizard.getVehicleFilter();
            if (modelvehicleFilter != null) {
                modelvehicleFilter.setRegionId(guiWizard.getWizardSearchService().getRegionSDO().getRegionId());
                modelSearch = guiWizard.getModelSearch(modelvehicleFilter);
            } else {

                Log.d("ModelSearchFragment", "vehicleFilter = NULL");
                modelvehicleFilter = new VehicleFilter();
                modelvehicleFilter.setRegionId(guiWizard.getWizardSearchService().getRegionSDO().getRegionId());
                modelvehicleFilter.setVehicleTypeId(guiWizard.getWizardSearchService().getVehicleType());
                // This path needs a brand in the service; the brand-click path always sets the
                // wizard filter before this task starts.
                modelvehicleFilter.setBrandId(guiWizard.getWizardSearchService().getBrand().getBrandId());
                modelSearch = guiWizard.getModelSearch(modelvehicleFilter);

            }
            try {
                models = modelSearch.loadModel();
            } catch (ApiException | RemoteServiceException e) {
                e.printStackTrace();
            }
            return models;
        }

        @Override
        protected void onPostExecute(List<ModelSDO> listResult) {
            super.onPostExecute(listResult);
            refreshListModel(listResult);
            // Closes the waiting dialog after both outcomes, whether a result arrives or the task
            // is cancelled.
            MainContext.getInstance().getMainActivity().closeWaiting();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            refreshListModel(null);
            MainContext.getInstance().getMainActivity().closeWaiting();
        }
    }

    /**
     * Loads all brands through the wizard's brand search and keeps that search for brand clicks;
     * it takes no region argument here.
     */
    class BackgroundLoadBrand extends AsyncTask<Void, Void, List<BrandSDO>> {
        public BackgroundLoadBrand() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (loaderBrand != null)
                loaderBrand.setVisibility(View.VISIBLE);
            MainContext.lockCurrentOrientation();
        }

        @Override
        protected List<BrandSDO> doInBackground(Void... params) {
            List<BrandSDO> brands = new ArrayList<>();
            brandSearch = guiWizard.getBrandSearch();
            try {
                brands = brandSearch.loadModel();
            } catch (ApiException | RemoteServiceException e) {
                e.printStackTrace();
            }
            return brands;
        }

        @Override
        protected void onPostExecute(List<BrandSDO> listResult) {
            super.onPostExecute(listResult);
            refreshListBrand(listResult);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            refreshListBrand(null);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void cancel() {
        // Shows the pull-to-refresh area so the user can retry, then interrupts the brand load;
        // its onCancelled passes null to refreshListBrand.
        refreshLayout.setVisibility(View.VISIBLE);
        refreshLayout.setRefreshing(false);
        taskBrand.cancel(true);

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, and all other keys are passed on by
        // returning false.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }
}
