/*
 * Drives the key blank search wizard by registering four step fragments and moving between them by
 * the step numbers of SearchKeyblankAssetEnum. getNext, getPrevious and getStep close the soft
 * keyboard, pick the fragment for the target step and record its asset as current. Closing or
 * resetting drops the cached search objects, returns to the first step and invalidates the wizard
 * search service cache. The search objects are created once from a filter and then reused with new
 * input.
 */
package com.dranolix.mobile.app.gui.search.keyblank.wizard;

import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.app.data.search.keyblank.SearchKeyblank;
import com.dranolix.mobile.app.data.search.keyblank.SearchKeyblankFactory;
import com.dranolix.mobile.app.data.search.sn.SearchSerialNumber;
import com.dranolix.mobile.app.data.search.sn.SearchSerialNumberFactory;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;
import com.dranolix.mobile.app.gui.direct.DirectPanelFragment;
import com.dranolix.mobile.app.gui.modifyandcut.ModifyAndCutReviewFragment;
import com.dranolix.mobile.app.gui.search.GuiSearchWizardBase;
import com.dranolix.mobile.app.gui.search.keyblank.wizard.stepfragment.KeyBlankSearchFragment;
import com.dranolix.mobile.app.gui.search.keyblank.wizard.stepfragment.KeyBlankSerialNumberSearchFragment;
import com.dranolix.mobile.app.gui.search.serial.wizard.SearchSerialNumberAssetEnum;
import com.dranolix.mobile.app.log.KLog;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.search.keyblank.filter.KeyBlankFilter;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;

public class GuiSearchKeyblankWizardDefault extends GuiSearchWizardBase implements
        GuiSearchKeyBlankWizard {

    private static final String TAG = "GuiSearchKeyBlankWizard";
    /**
     * The first step, restored by close and reset; getNext also falls back to it when no asset is
     * current.
     */
    private static SearchKeyblankAssetEnum FIRST_ASSET = SearchKeyblankAssetEnum.SEARCH_KEYBLANK;
    /**
     * Created on first request and reused afterwards; close and reset set it back to null so that
     * the next request builds a new one.
     */
    private SearchKeyblank searchKeyblank;
    private SearchSerialNumber searchSerialNumber;


    public GuiSearchKeyblankWizardDefault(ViewPager2 wizardPager,
                                          OnCancelPressedListener onCancelPressedListener) {
        super(wizardPager, onCancelPressedListener);
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    @Override
    protected void createSpecific() {

        //ADD ALL THE WIZARD PAGES/FRAGMENTS
        addWizardStep(new KeyBlankSearchFragment(this, getOnCancelPressedListener()));
        addWizardStep(new KeyBlankSerialNumberSearchFragment(this, getOnCancelPressedListener()));
        addWizardStep(new ModifyAndCutReviewFragment(SearchKeyblankAssetEnum.MODIFY_AND_CUT_REVIEW,this,getOnCancelPressedListener()));
        addWizardStep(new DirectPanelFragment(SearchKeyblankAssetEnum.DIRECT_PANEL,this,getOnCancelPressedListener()));
        // Steps are added in the order of their enum step numbers, 0 to 3; DECODE and CODE get no
        // fragment.
        setCurrAsset(FIRST_ASSET);

    }

    @Override
    protected WizardAssetEnum[] getWizardAssets() {
        return SearchKeyblankAssetEnum.values();
    }

    @Override
    public FragmentWizard getNext() {
        closeSoftKeyboard();
        FragmentWizard result = null;

        // With no current asset the wizard starts at the first step. Otherwise it moves one step
        // ahead when hasNext allows, for example from SEARCH_KEYBLANK_SERIAL_NUMBER at step 1 to
        // the fragment at step 2, MODIFY_AND_CUT_REVIEW. Once there is no next step, it returns
        // the current fragment again.
        if (getCurrentAsset() == null) {
            setCurrAsset(FIRST_ASSET);
            result = getWizardStep(getCurrentAsset().getStep());
        } else {
            if (hasNext()) {
                result = getWizardStep(getCurrentAsset().getStep() + 1);
                setCurrAsset(result.getWizardAssetEnum());
            } else { //STAYS UNCHANGED
                result = getWizardStep(getCurrentAsset().getStep());
            }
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

        closeSoftKeyboard();
        FragmentWizard result = null;
        if (getCurrentAsset() == null) {
            return result;
        }

        int step = getCurrentAsset().getStep();
        // At step 0, or without a current asset, null is returned and the current asset is left
        // unchanged. From step 3 it goes to the fragment at step 2 and makes that asset current.
        if (step == 0) { //ALREADY HAVE FIRST
            return result;
        } else {
            result = getWizardStep(getCurrentAsset().getStep() - 1);
            setCurrAsset(result.getWizardAssetEnum());
        }

        KLog.d(getTAG(), "getPrevious: " + result.getWizardAssetEnum().toString());
        return result;
    }

    @Override
    public FragmentWizard getStep(WizardAssetEnum wizardAssetEnum) {
        FragmentWizard result = getCurrent();
        // Assets rejected by SearchSerialNumberAssetEnum.isSearchAsset leave the wizard where it
        // is and return the current fragment, without closing the keyboard.
        if (!SearchSerialNumberAssetEnum.isSearchAsset(wizardAssetEnum)) {
            return result;
        }

        closeSoftKeyboard();

        result = getWizardStep(wizardAssetEnum.getStep());
        setCurrAsset(result.getWizardAssetEnum());
        KLog.d(getTAG(), "getStep: " + result.getWizardAssetEnum().toString());
        return result;
    }

    @Override
    protected void closeSpecific() {
        searchKeyblank = null;
        searchSerialNumber = null;
        setCurrAsset(FIRST_ASSET);
        getWizardSearchService().invalidateCache();
    }

    @Override
    public void reset() {
        // Same clean-up as closeSpecific, reachable through the public reset.
        searchKeyblank = null;
        searchSerialNumber = null;
        setCurrAsset(FIRST_ASSET);
        getWizardSearchService().invalidateCache();
    }

    @Override
    public SearchKeyblank getSearchKeyblank(KeyBlankFilter filter) {

        // The first call builds the search from the filter; later calls pass the new filter into
        // the same object, so every caller holds one shared instance.
        if (this.searchKeyblank == null) {
            this.searchKeyblank = SearchKeyblankFactory.create(filter);
        } else {
            this.searchKeyblank.setInputData(filter);
        }

        return this.searchKeyblank;

    }

    @Override
    public SearchSerialNumber getSearchSerialNumber (SerialNumberFilter filter) {

        if (this.searchSerialNumber == null) {
            this.searchSerialNumber = SearchSerialNumberFactory.create(filter);
        } else {
            this.searchSerialNumber.setInputData(filter);
        }

        return this.searchSerialNumber;

    }

    @Override
    public KeyBlankSDO getKeyBlankWithImage(KeyBlankSDO keyBlankSDO) throws RemoteServiceException {
        // Only the id of the given key blank is used; the full record is fetched again together
        // with its image.
        return getKeyBlankWithImage(keyBlankSDO.getId());
    }

    @Override
    public KeyBlankSDO getKeyBlankWithImage(int keyBlankId) throws RemoteServiceException {
        return getMachineContext().getServices().getDataService().getKeyBlankById(keyBlankId, true);
    }

}
