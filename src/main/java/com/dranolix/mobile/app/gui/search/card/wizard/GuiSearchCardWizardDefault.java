/*
 * Drives the card search wizard. Three step fragments are registered in step order, and the
 * current asset records which step is shown. getNext, getPrevious and getStep move between steps
 * by each asset's step number, and each closes the soft keyboard before moving. The wizard keeps
 * one SearchCard and one SearchSnByCard: each is built on first request and only refiltered after
 * that. reset and closeSpecific drop both searches, return to the first asset and invalidate the
 * search service cache.
 */
package com.dranolix.mobile.app.gui.search.card.wizard;

import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.app.data.search.card.SearchCard;
import com.dranolix.mobile.app.data.search.card.SearchCardFactory;
import com.dranolix.mobile.app.data.search.sn.SearchSnByCard;
import com.dranolix.mobile.app.data.search.sn.SearchSnByCardFactory;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;
import com.dranolix.mobile.app.gui.direct.DirectPanelFragment;
import com.dranolix.mobile.app.gui.modifyandcut.ModifyAndCutReviewFragment;
import com.dranolix.mobile.app.gui.search.GuiSearchWizardBase;
import com.dranolix.mobile.app.gui.search.card.wizard.stepfragment.CardSearchFragment;
import com.dranolix.mobile.app.gui.search.serial.wizard.SearchSerialNumberAssetEnum;
import com.dranolix.mobile.app.log.KLog;
import com.dranolix.remote.search.card.filter.CardFilter;

/**
 * Wizard for searching cards
 */
public class GuiSearchCardWizardDefault extends GuiSearchWizardBase implements GuiSearchCardWizard {

    /**
     * Log tag returned by getTAG.
     */
    private static final String TAG = "GuiSearchCodeWizard";
    /**
     * The asset the wizard starts from, and returns to on reset or close.
     */
    private static SearchCardAssetEnum FIRST_ASSET = SearchCardAssetEnum.SEARCH_CARD;
    private SearchCard searchCard;
    private SearchSnByCard searchSnByCard;

    /**
     * Creates an instance of {@link GuiSearchCardWizardDefault}
     *
     * @param viewPager
     * @param onCancelPressedListener
     */
    public GuiSearchCardWizardDefault(ViewPager2 viewPager, //
                                      OnCancelPressedListener onCancelPressedListener) {
        super(viewPager, onCancelPressedListener);
    }

    @Override
    protected void createSpecific() {
        // Added in step order 0, 1, 2, matching the step numbers of their assets in
        // SearchCardAssetEnum.
        addWizardStep(new CardSearchFragment(this, getOnCancelPressedListener()));   //Questa viene creata per prima
        addWizardStep(new ModifyAndCutReviewFragment(SearchCardAssetEnum.MODIFY_AND_CUT_REVIEW,this, getOnCancelPressedListener()));
        addWizardStep(new DirectPanelFragment(SearchCardAssetEnum.DIRECT_PANEL,this, getOnCancelPressedListener()));

        setCurrAsset(FIRST_ASSET);
    }

    @Override
    protected WizardAssetEnum[] getWizardAssets() { return SearchCardAssetEnum.values();}

    @Override
    public FragmentWizard getNext() {
        closeSoftKeyboard();
        FragmentWizard wizardStep;

        // With no current asset, the wizard restarts at the first asset instead of moving forward.
        if (getCurrentAsset() == null) {
            setCurrAsset(FIRST_ASSET);
            wizardStep = getWizardStep(getCurrentAsset().getStep());
        } else {
            if (hasNext()) {
                // The next step is found by the current step number plus 1. For example, review
                // step 1 leads to direct panel step 2, and the current asset is then taken from
                // that fragment's own asset.
                wizardStep = getWizardStep(getCurrentAsset().getStep() + 1);
                setCurrAsset(wizardStep.getWizardAssetEnum());
            } else {
                // At the last step the wizard stays where it is and returns the current step
                // again.
                wizardStep = getWizardStep(getCurrentAsset().getStep());
            }
        }

        // This only logs; a null step is still returned to the caller.
        if (wizardStep == null) {
            KLog.d(getTAG(), "getNext: null");
        } else {
            KLog.d(getTAG(), "getNext: " + wizardStep.getWizardAssetEnum().toString());
        }

        return wizardStep;
    }

    @Override
    public FragmentWizard getPrevious() {
        closeSoftKeyboard();
        if (getCurrentAsset() == null) {
            return null;
        } else {
            // Step 0 is the first step and has nothing before it, so the caller receives null.
            if (getCurrentAsset().getStep() == 0) {
                return null;
            } else {
                FragmentWizard wizardStep = getWizardStep(getCurrentAsset().getStep() - 1);
                setCurrAsset(wizardStep.getWizardAssetEnum());
                KLog.d(getTAG(), "getPrevious: " + wizardStep.getWizardAssetEnum().toString());
                return wizardStep;
            }
        }
    }

    @Override
    public FragmentWizard getStep(WizardAssetEnum nextAsset) {
        // Only assets that SearchSerialNumberAssetEnum.isSearchAsset accepts cause a jump. Any
        // other asset leaves the current asset unchanged and returns the current step.
        if (SearchSerialNumberAssetEnum.isSearchAsset(nextAsset)) {
            closeSoftKeyboard();
            FragmentWizard wizardStep = getWizardStep(nextAsset.getStep());
            setCurrAsset(wizardStep.getWizardAssetEnum());
            KLog.d(getTAG(), "getStep: " + wizardStep.getWizardAssetEnum().toString());
            return wizardStep;
        } else {
            return getCurrent();
        }
    }

    @Override
    protected void closeSpecific() {
        // With both searches dropped, the next getSearchCard or getSearchSnByCard call builds a
        // new one from its factory.
        searchCard = null;
        searchSnByCard = null;
        setCurrAsset(FIRST_ASSET);
        getWizardSearchService().invalidateCache();
    }

    @Override
    public void reset() {
        // Does the same clearing as closeSpecific, but can be called publicly outside the close
        // path.
        searchCard = null;
        searchSnByCard = null;
        setCurrAsset(FIRST_ASSET);
        getWizardSearchService().invalidateCache();
    }

    @Override
    public SearchCard getSearchCard(CardFilter filter) {
        // Builds the search once and after that only updates its input filter, so all callers
        // share one SearchCard and the filter from the last call applies.
        if (this.searchCard == null) {
            this.searchCard = SearchCardFactory.create(filter);
        } else {
            this.searchCard.setInputData(filter);
        }

        return this.searchCard;
    }

    @Override
    public SearchSnByCard getSearchSnByCard(CardFilter filter) {
        // The serial-number search follows the same reuse rule and is kept separate from the card
        // search.
        if (this.searchSnByCard == null) {
            this.searchSnByCard = SearchSnByCardFactory.create(filter);
        } else {
            this.searchSnByCard.setInputData(filter);
        }

        return this.searchSnByCard;
    }


    @Override
    protected String getTAG() { return TAG; }
}
