/*
 * Drives the history wizard on a ViewPager2 by tracking a current asset whose step number selects
 * the page fragment. createSpecific adds the history list and direct panel fragments and points at
 * HISTORY_LIST. getNext, getPrevious and getStep move that pointer one step, or to a named asset,
 * and return the fragment found for the new step. reset and closeSpecific rewind to the first
 * asset and invalidate the history service cache.
 */
package com.dranolix.mobile.app.gui.history.wizard;

import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.app.database.keyhistory.bean.KeyHistoryBean;
import com.dranolix.mobile.app.gui.archive.wizard.ArchiveWizardAssetEnum;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;
import com.dranolix.mobile.app.gui.direct.DirectPanelFragment;
import com.dranolix.mobile.app.gui.history.wizard.stepfragment.HistoryFragment;
import com.dranolix.mobile.app.gui.search.GuiSearchWizardBase;
import com.dranolix.mobile.app.gui.search.serial.wizard.SearchSerialNumberAssetEnum;
import com.dranolix.mobile.app.log.KLog;
import com.dranolix.mobile.app.service.keyhistory.KeyHistoryService;

public class GuiHistoryWizardDefault extends GuiSearchWizardBase implements GuiHistoryWizard{

    private final static String TAG = "GuiHistoryWizard";
    /**
     * Step 0 asset that createSpecific, reset and closeSpecific return to, and where getNext
     * starts when no asset is current.
     */
    private static HistoryWizardAssetEnum FIRST_ASSET = HistoryWizardAssetEnum.HISTORY_LIST;
    private OnCancelPressedListener onCancelPressedListener;
    private KeyHistoryBean selectedHistoryBean;

    public GuiHistoryWizardDefault(ViewPager2 viewPager, OnCancelPressedListener onCancelPressedListener) {
        super(viewPager, onCancelPressedListener);
        this.onCancelPressedListener = onCancelPressedListener;
    }


    @Override
    protected OnCancelPressedListener getOnCancelPressedListener() {
        return onCancelPressedListener;
    }


    @Override
    protected void createSpecific() {
        addWizardStep(new HistoryFragment(this,  getOnCancelPressedListener()));
        addWizardStep(new DirectPanelFragment(HistoryWizardAssetEnum.DIRECT_PANEL, this, getOnCancelPressedListener()));
        setCurrAsset(FIRST_ASSET);
    }

    @Override
    public FragmentWizard getNext() {

        FragmentWizard ret;
        if (getCurrentAsset() == null) {
            setCurrAsset(FIRST_ASSET);
            ret = getWizardStep(getCurrentAsset().getStep());
        } else {

            if (hasNext()) {
                // Advancing fetches the fragment at the next step number and makes that fragment's
                // own asset current; e.g. from HISTORY_LIST (step 0) it returns the step 1
                // fragment.
                ret = getWizardStep(getCurrentAsset().getStep() + 1);
                setCurrAsset(ret.getWizardAssetEnum());
            } else {
                // At the last step the current fragment is returned again, so repeated calls stay
                // on it.
                ret = getWizardStep(getCurrentAsset().getStep());

            }
        }
        if (ret == null)
            KLog.d(getTAG(),"getNext: null");
        else
            KLog.d(getTAG(),"getNext: " + ret.getWizardAssetEnum().toString());
        return ret;

    }

    @Override
    public FragmentWizard getPrevious() {
        FragmentWizard ret;
        if (getCurrentAsset() == null)
            return null;

        // Step 0 has no predecessor; returning null lets callers leave the pager where it is.
        if (getCurrentAsset().getStep() == 0)
            return null;

        // Example: on step 1 this fetches the step 0 fragment and makes its asset current, so a
        // following getPrevious returns null.
        ret = getWizardStep(getCurrentAsset().getStep() - 1);
        setCurrAsset(ret.getWizardAssetEnum());
        KLog.d(getTAG(),"getPrevious: " + ret.getWizardAssetEnum().toString());
        return ret;

    }


    protected void closeSpecific() {
        // Same rewind as reset: back to step 0 with the history service cache invalidated.
        setCurrAsset(FIRST_ASSET);
        getHistoryService().invalidateCache();
    }

    @Override
    public void reset() {
        setCurrAsset(FIRST_ASSET);
        getHistoryService().invalidateCache();
    }

    @Override
    protected WizardAssetEnum[] getWizardAssets() {
        return ArchiveWizardAssetEnum.values();
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    @Override
    public KeyHistoryService getHistoryService() {
        // Looked up through the main services on each call rather than stored.
        return getMainServices().getKeyHistoryService() ;
    }

    @Override
    public void setSelectedHistory(KeyHistoryBean historyBean) {
        // Null until a caller sets it; the value is stored without any check.
        selectedHistoryBean = historyBean;
    }

    @Override
    public KeyHistoryBean getSelectedHistory() {
        return selectedHistoryBean;
    }

    @Override
    public FragmentWizard  getStep(WizardAssetEnum wizardAssetEnum) {
        if ((!SearchSerialNumberAssetEnum.isSearchAsset(wizardAssetEnum))) { // unknown assets keep the current step
            return getCurrent();
        } else {
            FragmentWizard ret;
            // The requested asset's step number picks the fragment, and the current asset is then
            // taken from that fragment rather than from the argument.
            ret = getWizardStep(wizardAssetEnum.getStep());
            setCurrAsset(ret.getWizardAssetEnum());
            KLog.d(getTAG(), "getStep: " + ret.getWizardAssetEnum().toString());
            return ret;
        }
    }
}
