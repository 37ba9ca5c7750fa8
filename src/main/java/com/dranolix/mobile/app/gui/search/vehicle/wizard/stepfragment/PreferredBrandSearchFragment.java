/*
 * Wizard step that shows a grid of preferred brand logos together with a region selector. On each
 * resume it shows a waiting dialog if none is running, then chains three background tasks through
 * the listener callbacks. The region list arrives in getRegionListSDO, which then loads the
 * current region. getRegionSDO receives that region, labels the selector and loads the preferred
 * brands. setPreferedBrandListSDO builds the logo grid and closes the waiting dialog. Choosing a
 * different region in the picker clears the wizard data and runs BackgroundSetRegionTask, whose
 * setRegionSDO callback reloads the brands.
 */
package com.dranolix.mobile.app.gui.search.vehicle.wizard.stepfragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.data.search.vehicle.PreferredBrandSearch;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.dialog.util.DialogUtil;
import com.dranolix.mobile.app.gui.search.common.FragmentSearchWizard;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundLoadRegionListTask;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundLoadRegionTask;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundSetRegionTask;
import com.dranolix.mobile.app.gui.search.menu.task.RegionListener;
import com.dranolix.mobile.app.gui.search.vehicle.adapter.BrandLogoAdapterRecycler;
import com.dranolix.mobile.app.gui.search.vehicle.task.BackgroundLoadPreferredBrandListTask;
import com.dranolix.mobile.app.gui.search.vehicle.task.PreferedBrandListener;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.GuiSearchVehicleWizard;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.SearchVehicleAssetEnum;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.mobile.app.util.ImageUtil;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.app.util.display.DisplayUtil;
import com.dranolix.remote.search.vehicle.domain.BrandSDO;
import com.dranolix.remote.search.vehicle.domain.RegionSDO;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;

import java.util.List;
import java.util.Objects;

public class PreferredBrandSearchFragment extends FragmentSearchWizard
        implements PreferedBrandListener, RegionListener, View.OnClickListener, BrandLogoAdapterRecycler.ListItemClickListener {

    private RecyclerView brandsRecyclerList;
    private AppCompatButton showAllBrandButton;
    private AppCompatButton searchBrandButton;
    private AppCompatButton vehicleFilterView;
    private View view;
    private MachineContext machineContext;
    private GuiSearchVehicleWizard guiWizard;
    private BackgroundLoadRegionTask backgroundLoadRegionTask;
    private BackgroundLoadRegionListTask backgroundLoadRegionListTask;
    private BackgroundLoadPreferredBrandListTask loadPreferredBrandListTask;
    private PreferredBrandSearch preferredBrandSearch;
    private BrandLogoAdapterRecycler brandAdapter;
    /**
     * Null until getRegionListSDO runs, which keeps the region picker disabled until then.
     */
    private List<RegionSDO> regions;
    private RegionSDO actualRegion;

    public PreferredBrandSearchFragment(GuiSearchVehicleWizard guiWizard, OnCancelPressedListener listener) {

        super(SearchVehicleAssetEnum.SEARCH_BRAND_PREFERED, guiWizard, listener);

        this.guiWizard = guiWizard;
    }

    public PreferredBrandSearchFragment() {
    }

    protected static PreferredBrandSearchFragment newInstance() {
        return new PreferredBrandSearchFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse the already inflated view when it can be detached from the container
        if (view != null && container != null) {
            // The cached view is removed from its old parent because a view can have only one
            // parent when it is returned again.
            container.removeView(view);
            return view;
        }
        view = inflater.inflate(R.layout.fragment_car_search, container, false);

        searchBrandButton = (AppCompatButton) view.findViewById(R.id.search_brand_button);

        vehicleFilterView = view.findViewById(R.id.editText_vehicle_filter);

        brandsRecyclerList = view.findViewById(R.id.brandsRecyclerList);

        showAllBrandButton = view.findViewById(R.id.show_all);

        machineContext = getMainContext().getCurrentMachineContext();

        searchBrandButton.setOnClickListener(this);

        vehicleFilterView.setOnClickListener(this);

        showAllBrandButton.setOnClickListener(this);

        // The search object comes from the wizard, so the brand list and the brand-tap filter are
        // built from the same instance.
        preferredBrandSearch = guiWizard.getPreferredBrandSearch();

        return view;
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
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both buttons do the same thing: the pager is moved to this step, then to the step
            // the wizard reports as next.
            case R.id.search_brand_button:

                guiWizard.getViewPager().setCurrentItem(guiWizard.getStep(SearchVehicleAssetEnum.SEARCH_BRAND_PREFERED).getWizardAssetEnum().getStep());
                guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());

                break;
            case R.id.show_all:
                guiWizard.getViewPager().setCurrentItem(guiWizard.getStep(SearchVehicleAssetEnum.SEARCH_BRAND_PREFERED).getWizardAssetEnum().getStep());
                guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
                break;
            case R.id.editText_vehicle_filter:
                // Tapping before the region list has loaded does nothing.
                if (regions == null) break;
                AlertDialog.Builder builderSingle = new AlertDialog.Builder(requireContext());
                // Items are added in the same order as regions, so the tapped index "which"
                // selects the matching RegionSDO below.
                final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
                for (int i = 0; i < regions.size(); i++) {
                    arrayAdapter.add(regions.get(i).getDescription());
                }
                builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        vehicleFilterView.setText(arrayAdapter.getItem(which));
                        setRegionFilterView(arrayAdapter.getItem(which));

                        final WizardSearchService wizardSearchService = machineContext.getServices().getWizardSearchService();

                        RegionSDO newRegionFilter = regions.get(which);

                        // Compared by id: any other region counts as a change, clearing the
                        // wizard data and setting the region in the background. Picking the
                        // current region only updates the label.
                        if (!Objects.equals(newRegionFilter.getRegionId(), wizardSearchService.getRegionSDO().getRegionId())) {
                            wizardSearchService.resetCurrentData();
                            resetOnlyFields();
                            setNewRegion(wizardSearchService, newRegionFilter);
                        }
                    }
                });
                AlertDialog dialog = builderSingle.create();
                dialog.show();
                WindowManager wm = requireActivity().getWindowManager();
                DisplayMetrics metrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(metrics);

                int width = metrics.widthPixels;


                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                // The dialog width is 60% of the screen width; on a 1080-pixel-wide screen it is
                // (int)(1080 * 0.6) = 648 pixels. The position comes from DialogUtil.
                lp.width = (int) (width * 0.6f);
                lp.gravity = DialogUtil.getSearchDialogPosition(getContext());
                dialog.getWindow().setAttributes(lp);
                break;
            default:

        }
    }

    private void resetOnlyFields() {
    }

    private void setNewRegion(WizardSearchService wizardSearchService, RegionSDO newRegionFilter) {
        // The task receives this fragment as its RegionListener, so it reports back through
        // setRegionSDO, which reloads the brand list.
        BackgroundSetRegionTask task = new BackgroundSetRegionTask(machineContext.getMainContext(), wizardSearchService, newRegionFilter, this);
        task.execute();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The check avoids stacking a second waiting dialog; setPreferedBrandListSDO closes the
        // dialog at the end of the task chain.
        if (!MainContext.getInstance().getMainActivity().waitingIsRunning())
            MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
        backgroundLoadRegionListTask = new BackgroundLoadRegionListTask(MainContext.getInstance(), this);
        backgroundLoadRegionListTask.execute();

    }


    @Override
    public void onStart() {
        super.onStart();
        update();
    }

    /**
     * The name is compared without regard to case: "North America" lets the selector wrap its
     * content, and any other region fixes its height at 28 dp converted to pixels.
     */
    public void setRegionFilterView(String regionSelected) {
        ViewGroup.LayoutParams lp = vehicleFilterView.getLayoutParams();
        if (regionSelected.equalsIgnoreCase("North America")) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            vehicleFilterView.setLayoutParams(lp);
        } else {
            int height = 28;
            lp.height = ImageUtil.dpToPixel(height, (MainContext.getInstance().getMainActivity()));

            vehicleFilterView.setLayoutParams(lp);
        }
    }


    @Override
    public void getRegionSDO(RegionSDO regionSDO) {
        actualRegion = regionSDO;

        if (regionSDO != null) {
            vehicleFilterView.setText(regionSDO.getDescription());
            setRegionFilterView(actualRegion.getDescription());
        }

        loadPreferredBrandListTask = new BackgroundLoadPreferredBrandListTask(getMainContext(), preferredBrandSearch, this);
        loadPreferredBrandListTask.execute();

    }

    @Override
    public void getRegionListSDO(List<RegionSDO> regionListSDO) {
        regions = regionListSDO;
        backgroundLoadRegionTask = new BackgroundLoadRegionTask(MainContext.getInstance(), guiWizard.getWizardSearchService(), this);
        backgroundLoadRegionTask.execute();
    }

    @Override
    public void setRegionSDO(final RegionSDO newRegion) {
        actualRegion = newRegion;

        loadPreferredBrandListTask = new BackgroundLoadPreferredBrandListTask(getMainContext(), preferredBrandSearch, this);
        loadPreferredBrandListTask.execute();

    }

    @Override
    public void onListItemClick(int clickedItemIndex) {

        BrandSDO brand = brandAdapter.getItem(clickedItemIndex);

        // The filter is stored on both the search service and the wizard. ModelSearchFragment
        // reads the wizard's copy in its background load and overwrites only its region id.
        VehicleFilter filter = guiWizard.getPreferredBrandSearch().getResultData(brand);
        guiWizard.getWizardSearchService().setBrand(brand);
        guiWizard.getWizardSearchService().setVehicleFilter(filter);
        guiWizard.setVehicleFilter(filter);
        // In landscape the pager goes through this step to the wizard's next step. In portrait it
        // jumps straight to the model search step.
        if(DisplayUtil.isLandscape(getContext())){
            guiWizard.getViewPager().setCurrentItem(guiWizard.getStep(SearchVehicleAssetEnum.SEARCH_BRAND_PREFERED).getWizardAssetEnum().getStep());
            guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
        }else{
            guiWizard.getViewPager().setCurrentItem(guiWizard.getStep(SearchVehicleAssetEnum.SEARCH_MODEL).getWizardAssetEnum().getStep());
        }
    }

    @Override
    public void setPreferedBrandListSDO(List<BrandSDO> list) {
        // A new adapter is built for every list. The flexbox manager lays the logos out in rows,
        // spread across each row with space between them.
        brandAdapter = new BrandLogoAdapterRecycler( list, this);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.SPACE_BETWEEN);
        brandsRecyclerList.setLayoutManager(flexboxLayoutManager);
        brandsRecyclerList.setAdapter(brandAdapter);
        brandsRecyclerList.setFocusable(true);
        brandAdapter.notifyDataSetChanged();
        getMainContext().getMainActivity().closeWaiting();
    }
}
