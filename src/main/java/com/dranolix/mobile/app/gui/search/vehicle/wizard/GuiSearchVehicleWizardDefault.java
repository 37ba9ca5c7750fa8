/*
 * Builds and drives the vehicle search wizard. It picks the step fragments by screen orientation,
 * moves between them by step number, and lazily creates the search objects the steps use. Filter,
 * vehicle type, region and cache live in the wizard search service from the base class; this class
 * keeps only the search objects, which are reused and fed fresh input. getNext, getPrevious and
 * getStep look a fragment up by step and then take the current asset from that fragment, while
 * closeSpecific and reset return to the preferred-brand step.
 */
package com.dranolix.mobile.app.gui.search.vehicle.wizard;

import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.vehicle.BrandSearch;
import com.dranolix.mobile.app.data.search.vehicle.BrandSearchFactory;
import com.dranolix.mobile.app.data.search.vehicle.ModelSearch;
import com.dranolix.mobile.app.data.search.vehicle.ModelSearchFactory;
import com.dranolix.mobile.app.data.search.vehicle.PreferredBrandSearch;
import com.dranolix.mobile.app.data.search.vehicle.PreferredBrandSearchFactory;
import com.dranolix.mobile.app.data.search.vehicle.SeriesYearSearch;
import com.dranolix.mobile.app.data.search.vehicle.SeriesYearSearchFactory;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;
import com.dranolix.mobile.app.gui.direct.DirectPanelFragment;
import com.dranolix.mobile.app.gui.modifyandcut.ModifyAndCutReviewFragment;
import com.dranolix.mobile.app.gui.search.GuiSearchWizardBase;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.stepfragment.BrandModelYearSearchFragment;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.stepfragment.BrandSearchFragment;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.stepfragment.ModelSearchFragment;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.stepfragment.PreferredBrandSearchFragment;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.stepfragment.SeriesYearSearchFragment;
import com.dranolix.mobile.app.log.KLog;
import com.dranolix.mobile.app.util.display.DisplayUtil;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;

public class GuiSearchVehicleWizardDefault extends GuiSearchWizardBase implements GuiSearchVehicleWizard {

    private static final String TAG = "GuiSearchVehicleWizard";

    /**
     * Step 0 asset; navigation falls back to it when no current asset is set, and close and reset
     * return to it.
     */
    private static SearchVehicleAssetEnum FIRST_ASSET = SearchVehicleAssetEnum.SEARCH_BRAND_PREFERED;

    /**
     * Kept so createSpecific can push it into the search service; setVehicleType later writes only
     * to the service.
     */
    private final int vehicleType;

    private PreferredBrandSearch preferredBrandSearch;
    private BrandSearch brandSearch;
    private ModelSearch modelSearch;
    private SeriesYearSearch seriesYearSearch;

    public GuiSearchVehicleWizardDefault(int vehicleType, ViewPager2 viewPager, OnCancelPressedListener onCancelPressedListener) {
        super(viewPager, onCancelPressedListener);
        this.vehicleType = vehicleType;
    }

    @Override
    protected void createSpecific() {
        // With no service the type is only logged, not stored, and the steps are still added.
        if (getWizardSearchService() != null) {
            getWizardSearchService().setVehicleType(vehicleType);
        } else {
            Log.d(TAG, "createSpecific: ERROR");
        }

        addWizardStep(new PreferredBrandSearchFragment(this, getOnCancelPressedListener()));
        // Orientation is read at this call: landscape adds one combined brand/model/year step,
        // portrait adds three separate ones. The add order follows the step numbers in
        // SearchVehicleAssetEnum: portrait puts review at 4 and panel at 5, landscape puts them at
        // 2 and 3.
        if (DisplayUtil.isLandscape(MainContext.getInstance().getContext())) {
            addWizardStep(new BrandModelYearSearchFragment(this, getOnCancelPressedListener()));
        } else {
            addWizardStep(new BrandSearchFragment(this, getOnCancelPressedListener()));
            addWizardStep(new ModelSearchFragment(this, getOnCancelPressedListener()));
            addWizardStep(new SeriesYearSearchFragment(this, getOnCancelPressedListener()));
        }
        addWizardStep(new ModifyAndCutReviewFragment(SearchVehicleAssetEnum.MODIFY_AND_CUT_REVIEW, this, getOnCancelPressedListener()));
        addWizardStep(new DirectPanelFragment(SearchVehicleAssetEnum.DIRECT_PANEL, this, getOnCancelPressedListener()));

        setCurrAsset(FIRST_ASSET);
    }


    @Override
    public void setVehicleFilter(VehicleFilter vehicleFilter) {
        getWizardSearchService().setVehicleFilter(vehicleFilter);

    }

    @Override
    public VehicleFilter getVehicleFilter() {

        return getWizardSearchService().getVehicleFilter();
    }

    @Override
    public void setVehicleType(int vehicleType) {
        getWizardSearchService().setVehicleType(vehicleType);
    }

    @Override
    public PreferredBrandSearch getPreferredBrandSearch() {
        // Built once from the service's vehicle type; later type changes do not rebuild it, and
        // neither closeSpecific nor reset clears it.
        if (preferredBrandSearch == null) {
            preferredBrandSearch = PreferredBrandSearchFactory.create(getWizardSearchService().getVehicleType());
        }

        return preferredBrandSearch;
    }


    @Override
    public BrandSearch getBrandSearch() {
        // Created on first call from the service's vehicle type and kept until closeSpecific or
        // reset sets it to null.
        if (brandSearch == null) {
            brandSearch = BrandSearchFactory.create(getWizardSearchService().getVehicleType());
        }

        return brandSearch;
    }

    @Override
    public ModelSearch getModelSearch() {
        // The region id is set on the filter on every call, before the search is created or
        // updated, so the search gets the region selected at that moment.
        VehicleFilter vF = getVehicleFilter();
        // la regione del filtro viene presa da quella selezionata nel servizio
        vF.setRegionId(getWizardSearchService().getRegionSDO().getRegionId());
        if (modelSearch == null) {
            modelSearch = ModelSearchFactory.create(vF);
        } else {
            modelSearch.setInputData(vF);
        }
        return modelSearch;
    }

    @Override
    public ModelSearch getModelSearch(VehicleFilter vehicleFilter) {

        // Uses the given filter as is, with no region copied from the service; an existing search
        // is reused and only gets new input.
        if (modelSearch == null) {
            modelSearch = ModelSearchFactory.create(vehicleFilter);
        } else {
            modelSearch.setInputData(vehicleFilter);
        }
        return modelSearch;
    }

    @Override
    public SeriesYearSearch getSeriesYearSearch() {
        VehicleFilter vF = getWizardSearchService().getVehicleFilter();
        // la regione del filtro viene presa da quella selezionata nel servizio
        vF.setRegionId(getWizardSearchService().getRegionSDO().getRegionId());
        if (seriesYearSearch == null) {
            seriesYearSearch = SeriesYearSearchFactory.create(vF);
        } else {
            seriesYearSearch.setInputData(vF);
        }
        return seriesYearSearch;
    }

    @Override
    public SeriesYearSearch getSeriesYearSearch(VehicleFilter vehicleFilter) {

        if (seriesYearSearch == null) {
            seriesYearSearch = SeriesYearSearchFactory.create(vehicleFilter);
        } else {
            seriesYearSearch.setInputData(vehicleFilter);
        }
        return seriesYearSearch;
    }


    @Override
    public FragmentWizard getNext() {

        closeSoftKeyboard();

        FragmentWizard next;
        // No current asset yet: start at FIRST_ASSET and return its step 0 fragment.
        if (getCurrentAsset() == null) {
            setCurrAsset(FIRST_ASSET);
            next = getWizardStep(getCurrentAsset().getStep());
        } else {
            // Moves to step + 1; for example, SEARCH_MODEL (2) in portrait gives the step 3
            // fragment. When hasNext is false, the same step's fragment is returned and the
            // current asset is left as it is.
            if (hasNext()) {
                next = getWizardStep(getCurrentAsset().getStep() + 1);
                // The current asset comes from the fragment, not from whichever enum entry has
                // that step number.
                setCurrAsset(next.getWizardAssetEnum());
            } else {
                next = getWizardStep(getCurrentAsset().getStep());
            }
        }

        if (next == null) {
            KLog.d(getTAG(), "getNext: null");
        } else {
            KLog.d(getTAG(), "getNext: " + next.getWizardAssetEnum().toString());
        }
        return next;
    }

    @Override
    public FragmentWizard getPrevious() {

        closeSoftKeyboard();

        if (getCurrentAsset() == null) {
            return null;
        }

        // Step 0 has no predecessor, so null is returned and the current asset is unchanged.
        if (getCurrentAsset().getStep() == 0) {
            return null;
        }

        FragmentWizard prev = getWizardStep(getCurrentAsset().getStep() - 1);
        setCurrAsset(prev.getWizardAssetEnum());

        KLog.d(getTAG(), "getPrevious: " + prev.getWizardAssetEnum().toString());



        return prev;
    }

    /**
     * Permette di arrivare al singolo step
     */
    @Override
    public FragmentWizard getStep(WizardAssetEnum stepAsset) {
        // Assets of other wizards leave the current asset untouched and just return the current
        // fragment.
        if (!SearchVehicleAssetEnum.isSearchAsset(stepAsset)) {
            // l'asset passato non appartiene a questo wizard
            return getCurrent();
        }

        closeSoftKeyboard();

        FragmentWizard step = getWizardStep(stepAsset.getStep());
        // As in getNext, the current asset is taken from the fragment found at that step, which
        // can differ from stepAsset when two entries share a step number.
        setCurrAsset(step.getWizardAssetEnum());

        KLog.d(getTAG(), "getStep: " + step.getWizardAssetEnum().toString());

        return step;
    }

    @Override
    protected WizardAssetEnum[] getWizardAssets() {
        return SearchVehicleAssetEnum.values();
    }

    @Override
    protected void closeSpecific() {
        setCurrAsset(FIRST_ASSET);
        // The cache is invalidated and the step searches are dropped, so the next getter builds
        // new ones from the factories.
        getWizardSearchService().invalidateCache();
        brandSearch = null;
        modelSearch = null;
        seriesYearSearch = null;
    }

    @Override
    public void reset() {
        setCurrAsset(FIRST_ASSET);
        getWizardSearchService().invalidateCache();
        brandSearch = null;
        modelSearch = null;
        seriesYearSearch = null;
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

}
