/*
 * Runs a three-page serial number search flow in a ViewPager2: search, modify-and-cut review, then
 * direct panel. The current position is kept as an asset enum, and its step number picks the
 * registered page. getNext, getPrevious and getStep move that position and return the fragment to
 * show. One SearchSerialNumber is kept across calls and refreshed with each new filter.
 * closeSpecific and reset clear it, go back to the first page and invalidate the search service
 * cache.
 */
package com.dranolix.mobile.app.gui.search.serial.wizard;

import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.app.data.search.sn.SearchSerialNumber;
import com.dranolix.mobile.app.data.search.sn.SearchSerialNumberFactory;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;
import com.dranolix.mobile.app.gui.direct.DirectPanelFragment;
import com.dranolix.mobile.app.gui.modifyandcut.ModifyAndCutReviewFragment;
import com.dranolix.mobile.app.gui.search.GuiSearchWizardBase;
import com.dranolix.mobile.app.gui.search.serial.wizard.stepfragment.SerialNumberSearchFragment;
import com.dranolix.mobile.app.log.KLog;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;

public class GuiSearchSerialNumberWizardDefault extends GuiSearchWizardBase implements GuiSearchSerialNumberWizard{

    private static final String TAG = "GuiSearchSerialNumberWizard";

    /**
     * The page the wizard starts on, and the page it returns to on close or reset.
     */
    private static SearchSerialNumberAssetEnum FIRST_ASSET = SearchSerialNumberAssetEnum.SEARCH_SERIAL_NUMBER;

    private SearchSerialNumber searchSerialNumber;

    public GuiSearchSerialNumberWizardDefault(ViewPager2 viewPager, OnCancelPressedListener onCancelPressedListener) {
        super(viewPager, onCancelPressedListener);
    }

    @Override
    protected void createSpecific() {
        // Pages are added in the order of their enum step numbers 0, 1 and 2, and navigation
        // fetches them by those numbers.
        addWizardStep(new SerialNumberSearchFragment(this, getOnCancelPressedListener()));
        addWizardStep(new ModifyAndCutReviewFragment(SearchSerialNumberAssetEnum.MODIFY_AND_CUT_REVIEW, this, getOnCancelPressedListener()));
        addWizardStep(new DirectPanelFragment(SearchSerialNumberAssetEnum.DIRECT_PANEL, this, getOnCancelPressedListener()));
        setCurrAsset(FIRST_ASSET);
    }

    @Override
    protected WizardAssetEnum[] getWizardAssets() {
        return SearchSerialNumberAssetEnum.values();
    }

    @Override
    public FragmentWizard getNext() {
        // Closes the soft keyboard before any page change.
        closeSoftKeyboard();

        FragmentWizard current = null;

        // With no current asset, the wizard goes to the first page instead of advancing.
        if(getCurrentAsset() == null)
        {
            setCurrAsset(FIRST_ASSET);
            current = getWizardStep(getCurrentAsset().getStep());
        }
        else if (hasNext()) {
            // Example: from MODIFY_AND_CUT_REVIEW (step 1) the next step is 2, giving
            // DIRECT_PANEL. The current asset is then taken from the returned fragment.
            int nextStep = getCurrentAsset().getStep()+1;
            current = getWizardStep(nextStep);
            setCurrAsset(current.getWizardAssetEnum());
        }
        else
        {
            // When hasNext reports no further page, the current page is returned again, so the
            // wizard stays put.
            current = getWizardStep(getCurrentAsset().getStep());
        }

        if(current==null){
            KLog.d(getTAG(), "getNext: " + "null");
        } else {
            KLog.d(getTAG(), "getNext: " + current.getWizardAssetEnum().toString());
        }
        return current;
    }

    @Override
    public FragmentWizard getPrevious() {
        closeSoftKeyboard();

        FragmentWizard current = null;

        // Returns null when nothing is selected or when the wizard is already on step 0; null
        // means there is no previous page.
        if(getCurrentAsset() == null)
        {
            current = null;
        }
        else if (getCurrentAsset().getStep() == 0) {
            current = null;
        }
        else
        {
            // Example: on step 2 this fetches step 1 and makes its asset current.
            int prev = getCurrentAsset().getStep();
            prev--;
            current = getWizardStep(prev);
            setCurrAsset(current.getWizardAssetEnum());
            KLog.d(getTAG(), "getPrevious: " + current.getWizardAssetEnum().toString());
        }

        return current;
    }

    @Override
    public FragmentWizard getStep(WizardAssetEnum wizardAssetEnum) {
        // An asset from another wizard does not move the position; the result of
        // super.getCurrent() is returned instead.
        if(!SearchSerialNumberAssetEnum.isSearchAsset(wizardAssetEnum))
        {
            return super.getCurrent();
        }
        else
        {
            closeSoftKeyboard();
            FragmentWizard current = getWizardStep(wizardAssetEnum.getStep());
            setCurrAsset(current.getWizardAssetEnum());

            KLog.d(getTAG(), "getStep: " + current.getWizardAssetEnum().toString());
            return current;
        }
    }

    @Override
    public SearchSerialNumber getSearchSerialNumber(SerialNumberFilter searchSerialNumberInput) {
        // The search object is created on the first call. Later calls reuse it and only set new
        // input data, so all callers share one instance until close or reset.
        if(searchSerialNumber==null) {
            searchSerialNumber= SearchSerialNumberFactory.create(searchSerialNumberInput);
        }
        else
        {
            searchSerialNumber.setInputData(searchSerialNumberInput);
        }
        return searchSerialNumber;
    }

    @Override
    protected void closeSpecific() {
        // Does the same three things as reset.
        searchSerialNumber = null;
        setCurrAsset(FIRST_ASSET);
        getWizardSearchService().invalidateCache();
    }

    @Override
    public void reset()
    {
        searchSerialNumber = null;
        setCurrAsset(FIRST_ASSET);
        getWizardSearchService().invalidateCache();
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    @Override
    public boolean isAdvancedSearch() {
        // This wizard always reports a simple search, never an advanced one.
        return false;
    }
}
