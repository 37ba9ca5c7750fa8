/*
 * Drives the four-step advanced search wizard shown in a ViewPager2: the search form, the
 * serial-number results, the modify-and-cut review and the direct panel. createSpecific registers
 * the steps and starts at SEARCH_ADVANCED. getNext, getPrevious and getStep move between steps by
 * the step numbers held in SearchAdvancedAssetEnum and record the new current asset. One
 * AdvancedSearch is created lazily and shared until reset or close drops it and clears the
 * search-service cache.
 */
package com.dranolix.mobile.app.gui.search.advanced.wizard;

import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.app.data.search.advanced.AdvancedSearch;
import com.dranolix.mobile.app.data.search.advanced.AdvancedSearchFactory;
import com.dranolix.mobile.app.data.search.sn.SearchSerialNumber;
import com.dranolix.mobile.app.data.search.sn.SearchSerialNumberFactory;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;
import com.dranolix.mobile.app.gui.direct.DirectPanelFragment;
import com.dranolix.mobile.app.gui.modifyandcut.ModifyAndCutReviewFragment;
import com.dranolix.mobile.app.gui.search.GuiSearchWizardBase;
import com.dranolix.mobile.app.gui.search.advanced.AdvancedSearchAssetEnum;
import com.dranolix.mobile.app.gui.search.advanced.wizard.stepfragment.AdvancedSearchFragment;
import com.dranolix.mobile.app.gui.search.advanced.wizard.stepfragment.SnByAdvancedSearchFragment;
import com.dranolix.mobile.app.gui.search.serial.wizard.GuiSearchSerialNumberWizard;
import com.dranolix.mobile.app.gui.search.serial.wizard.SearchSerialNumberAssetEnum;
import com.dranolix.mobile.app.log.KLog;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;

public class GuiSearchAdvencedWizardDefault extends GuiSearchWizardBase implements GuiSearchAdvencedWizard, GuiSearchSerialNumberWizard {

    private static final String TAG = "GuiSearchAdvencedWizard";
    private static SearchAdvancedAssetEnum FIRST_ASSET = SearchAdvancedAssetEnum.SEARCH_ADVANCED;
    private AdvancedSearch advancedSearch;
    private SearchSerialNumber searchSerialNumber;


    public GuiSearchAdvencedWizardDefault(ViewPager2 viewPager, OnCancelPressedListener onCancelPressedListener) {
        super(viewPager, onCancelPressedListener);
    }

    @Override
    protected void createSpecific() {
        // Steps are added in enum step order 0 to 3, which matches the numbers that getNext and
        // getPrevious add to or subtract from.
        this.addWizardStep(new AdvancedSearchFragment(this, this.getOnCancelPressedListener()));
        this.addWizardStep(new SnByAdvancedSearchFragment(this, this.getOnCancelPressedListener()));
        this.addWizardStep(new ModifyAndCutReviewFragment(AdvancedSearchAssetEnum.MODIFY_AND_CUT_REVIEW, this, this.getOnCancelPressedListener()));
        this.addWizardStep(new DirectPanelFragment(AdvancedSearchAssetEnum.DIRECT_PANEL, this, this.getOnCancelPressedListener()));

        this.setCurrAsset(FIRST_ASSET);
    }
    
    @Override
    protected WizardAssetEnum[] getWizardAssets() {
        return SearchAdvancedAssetEnum.values();
    }

    @Override
    public FragmentWizard getNext() {

        FragmentWizard result = null;

        closeSoftKeyboard();

        // There are three cases. With no current asset, it restarts at the first step. When
        // hasNext allows, it moves to step+1, so SEARCH_SERIAL_NUMBER (1) leads to the fragment
        // for step 2. Otherwise it returns the current step again.
        if (getCurrentAsset() == null) {
            setCurrAsset(FIRST_ASSET);
            result = getWizardStep(getCurrentAsset().getStep());
        } else if (hasNext()) {
            result = getWizardStep(getCurrentAsset().getStep() + 1);
            setCurrAsset(result.getWizardAssetEnum());
        } else {
            result = getWizardStep(getCurrentAsset().getStep());
        }

        if (result == null) {
            KLog.d(getTAG(), "getNext: null");
        } else {
            KLog.d(getTAG(), "getNext: " + result.getWizardAssetEnum().toString());
        }

        return result;
    }

    @Override
    public FragmentWizard getPrevious() {

        FragmentWizard result = null;

        closeSoftKeyboard();


        // controllo preliminari
        if (getCurrentAsset() == null) {
            return null;
        }

        // On the first step, or before any step is current, Back returns null and leaves the
        // current asset unchanged.
        if (getCurrentAsset().getStep() == 0) {
            return null;
        }

        result = getWizardStep(getCurrentAsset().getStep() - 1);
        setCurrAsset(result.getWizardAssetEnum());

        KLog.d(getTAG(), "getPrevious: " + result.getWizardAssetEnum().toString());

        return result;
    }

    @Override
    public FragmentWizard getStep(WizardAssetEnum waCard) {

        // An asset rejected by SearchSerialNumberAssetEnum.isSearchAsset leaves navigation where
        // it is. An accepted asset jumps straight to the fragment for its step number.
        if(!SearchSerialNumberAssetEnum.isSearchAsset(waCard)){
            return getCurrent();
        }

        FragmentWizard result = null;

        closeSoftKeyboard();

        result = getWizardStep(waCard.getStep());
        setCurrAsset(result.getWizardAssetEnum());

        KLog.d(getTAG(), "getStep: " + result.getWizardAssetEnum().toString());

        return result;
    }

    @Override
    protected void closeSpecific() {
        // Dropping the search makes the next getAdvancedSearch build a fresh one with defaults.
        // The serial-number search is kept and only gets new input.
        advancedSearch=null;
        this.setCurrAsset(FIRST_ASSET);
        this.getWizardSearchService().invalidateCache();
    }

    @Override
    public void reset() {
        advancedSearch=null;
        this.setCurrAsset(FIRST_ASSET);
        this.getWizardSearchService().invalidateCache();
    }

    @Override
    public AdvancedSearch getAdvancedSearch() {
        // A new search is seeded with the machine id, key family set and region from the wizard
        // search service. Later calls return this same instance until reset or close clears it.
        if(this.advancedSearch==null){
            this.advancedSearch= AdvancedSearchFactory.create();
            this.advancedSearch.setDefaults(this.getWizardSearchService().getMachineId(), this.getWizardSearchService().getKeyFamilySet(), this.getWizardSearchService().getRegionSDO());
        }
        return this.advancedSearch;
    }

    @Override
    public SearchSerialNumber getSearchSerialNumber(SerialNumberFilter filter) {

        // The first call creates the search from the filter. Later calls reuse the same object and
        // only replace its input, so every caller shares one instance.
        if (this.searchSerialNumber == null) {
            this.searchSerialNumber = SearchSerialNumberFactory.create(filter);
        } else {
            this.searchSerialNumber.setInputData(filter);
        }

        return this.searchSerialNumber;
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    @Override
    public boolean isAdvancedSearch() {
        return true;
    }
}
