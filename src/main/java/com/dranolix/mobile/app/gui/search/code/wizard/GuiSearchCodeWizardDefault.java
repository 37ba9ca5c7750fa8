/*
 * Drives a three-step code search wizard on a ViewPager2: the code search step, then the
 * modify-and-cut review, then the direct panel. createSpecific registers the step fragments and
 * sets the current asset to the search step. getNext, getPrevious and getStep close the soft
 * keyboard, move the current asset by step number and return the fragment to show. The wizard also
 * owns one lazily built SearchCode that the search step shares. closeSpecific and reset drop it
 * and clear the search service cache, so the next search starts again from the default filter.
 */
package com.dranolix.mobile.app.gui.search.code.wizard;

import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.app.data.search.code.SearchCode;
import com.dranolix.mobile.app.data.search.code.SearchCodeFactory;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;
import com.dranolix.mobile.app.gui.direct.DirectPanelFragment;
import com.dranolix.mobile.app.gui.modifyandcut.ModifyAndCutReviewFragment;
import com.dranolix.mobile.app.gui.search.GuiSearchWizardBase;
import com.dranolix.mobile.app.gui.search.code.wizard.stepfragment.CodeSearchFragment;
import com.dranolix.mobile.app.gui.search.serial.wizard.SearchSerialNumberAssetEnum;
import com.dranolix.mobile.app.log.KLog;
import com.dranolix.remote.search.code.filter.CodeFilter;

public class GuiSearchCodeWizardDefault extends GuiSearchWizardBase implements GuiSearchCodeWizard {

    private static final String TAG = "GuiSearchCodeWizard";
    private static SearchCodeAssetEnum FIRST_ASSET = SearchCodeAssetEnum.SEARCH_CODE;
    private SearchCode searchCode;

    public GuiSearchCodeWizardDefault(final ViewPager2 viewPager,
                                      final OnCancelPressedListener onCancelPressedListener) {
        super(viewPager, onCancelPressedListener);
    }

    @Override
    protected void createSpecific() {
        // Steps are added in the same order as their step numbers in SearchCodeAssetEnum (0, 1,
        // 2), which getNext and getPrevious rely on when they find a neighbour by adding or
        // subtracting one.
        addWizardStep(
                new CodeSearchFragment(this, getOnCancelPressedListener()));
        addWizardStep(
                new ModifyAndCutReviewFragment(SearchCodeAssetEnum.MODIFY_AND_CUT_REVIEW, this,
                        getOnCancelPressedListener()));
        addWizardStep(
                new DirectPanelFragment(SearchCodeAssetEnum.DIRECT_PANEL, this, getOnCancelPressedListener()));

        setCurrAsset(FIRST_ASSET);
    }


    @Override
    protected WizardAssetEnum[] getWizardAssets() {
        return SearchCodeAssetEnum.values();
    }

    @Override
    public FragmentWizard getNext() {
        closeSoftKeyboard();
        FragmentWizard ret;
        // With no current asset the wizard restarts at the search step; when hasNext is false the
        // same step is returned again, so on DIRECT_PANEL (step 2) getNext returns step 2.
        if (getCurrentAsset() == null) {
            setCurrAsset(FIRST_ASSET);
            ret = getWizardStep(getCurrentAsset().getStep());
        } else if (hasNext()) {
            ret = getWizardStep(getCurrentAsset().getStep() + 1);
            setCurrAsset(ret.getWizardAssetEnum());
        } else {
            ret = getWizardStep(getCurrentAsset().getStep());
        }
        if (ret == null) {
            KLog.d(getTAG(), "getNext: " + null);
        } else {
            KLog.d(getTAG(), "getNext: " + ret.getWizardAssetEnum().toString());
        }

        return ret;
    }

    @Override
    public FragmentWizard getPrevious() {
        closeSoftKeyboard();
        FragmentWizard ret = null;
        if (getCurrentAsset() == null)
            return null;
        // The first step has no predecessor, so null is returned and the current asset is left
        // unchanged.
        if (getCurrentAsset().getStep() == 0)
            return null;
        else {
            ret = getWizardStep(getCurrentAsset().getStep() - 1);
            setCurrAsset(ret.getWizardAssetEnum());
        }
        KLog.d(getTAG(), "getPrevious: " + ret.getWizardAssetEnum().toString());
        return ret;
    }

    @Override
    public FragmentWizard getStep(WizardAssetEnum asset) {
        FragmentWizard ret = null;
        if (!SearchSerialNumberAssetEnum.isSearchAsset(asset))
            ret = getCurrent();
        else {
            closeSoftKeyboard();
            ret = getWizardStep(asset.getStep());
            setCurrAsset(ret.getWizardAssetEnum());
            KLog.d(getTAG(), "getStep: " + ret.getWizardAssetEnum().toString());
        }
        return ret;
    }

    @Override
    protected void closeSpecific() {
        // Dropping searchCode makes the next getSearchCode call build a new one, so a reopened
        // wizard does not reuse the previous code input.
        searchCode = null;
        setCurrAsset(FIRST_ASSET);
        getWizardSearchService().invalidateCache();
    }

    @Override
    public void reset() {
        searchCode = null;
        setCurrAsset(FIRST_ASSET);
        getWizardSearchService().invalidateCache();
    }

    @Override
    public SearchCode getSearchCode(final CodeFilter params) {
        // The first call builds the SearchCode from params; later calls keep the same instance and
        // only replace its input, so every holder of it sees the new filter.
        if (searchCode == null) {
            searchCode = SearchCodeFactory.create(params);
        } else {
            searchCode.setInputData(params);
        }

        return searchCode;
    }

    @Override
    public SearchCode getSearchCode() {
        // Built here only when no earlier call has created it, using the filter taken from the
        // wizard search service.
        if (searchCode == null) {
            searchCode = SearchCodeFactory.create(getDefaultCodeFilter());
        }
        return searchCode;
    }

    private CodeFilter getDefaultCodeFilter() {
        // The filter copies the current search service selections: machine set, key family set,
        // region id and alias type id.
        CodeFilter cf = new CodeFilter();
        cf.setMachineSet(getWizardSearchService().getMachineSet());
        cf.setKeyFamilySet(getWizardSearchService().getKeyFamilySet());
        cf.setRegionId(getWizardSearchService().getRegionSDO().getRegionId());
        cf.setAliasTypeId(getWizardSearchService().getAliasTypeSDO().getId());
        return cf;
    }

    @Override
    protected String getTAG() {
        return TAG;
    }
}
