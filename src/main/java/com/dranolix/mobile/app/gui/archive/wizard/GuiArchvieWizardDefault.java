/*
 * Implements the archive wizard as four steps: group, sub-group, archive and direct panel. They
 * are added in the same order as their step numbers 0 to 3, and are looked up by that number.
 * Navigation keeps a current asset: getNext and getPrevious move it one step and return the
 * matching fragment, while getStep jumps to a given step. Closing or resetting returns to the
 * group step and invalidates the archive service cache. The selected group, sub-group and archive
 * are held here, and each step fragment receives this wizard in its constructor.
 */
package com.dranolix.mobile.app.gui.archive.wizard;

import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.app.database.archive.bean.ArchiveBean;
import com.dranolix.mobile.app.database.archive.bean.ArchiveGroupBean;
import com.dranolix.mobile.app.database.archive.bean.ArchiveSubGroupBean;
import com.dranolix.mobile.app.gui.archive.wizard.stepfragment.ArchiveFragment;
import com.dranolix.mobile.app.gui.archive.wizard.stepfragment.GroupArchiveFragment;
import com.dranolix.mobile.app.gui.archive.wizard.stepfragment.SubGroupArchiveFragment;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;
import com.dranolix.mobile.app.gui.direct.DirectPanelFragment;
import com.dranolix.mobile.app.gui.search.GuiSearchWizardBase;
import com.dranolix.mobile.app.gui.search.serial.wizard.SearchSerialNumberAssetEnum;
import com.dranolix.mobile.app.log.KLog;
import com.dranolix.mobile.app.service.archive.ArchiveService;

public class GuiArchvieWizardDefault extends GuiSearchWizardBase implements GuiArchiveWizard {
    private static final String TAG = "GuiArchiveWizard";
    /**
     * Start point after creation, close and reset, and the fallback when getNext finds no current
     * asset.
     */
    private static ArchiveWizardAssetEnum FIRST_ASSET = ArchiveWizardAssetEnum.GROUP_ARCHIVE;
    private OnCancelPressedListener onCancelPressedListener;
    private ArchiveGroupBean selectedArchiveGroupBean;
    private ArchiveSubGroupBean selectedArchiveSubGroupBean;
    private ArchiveBean selectedArchiveBean;

    public GuiArchvieWizardDefault(ViewPager2 viewPager, OnCancelPressedListener onCancelPressedListener) {
        super(viewPager, onCancelPressedListener);
        this.onCancelPressedListener = onCancelPressedListener;
    }

    @Override
    protected OnCancelPressedListener getOnCancelPressedListener() {
        return onCancelPressedListener;
    }

    @Override
    protected void createSpecific() {
        addWizardStep(new GroupArchiveFragment(this, getOnCancelPressedListener()));
        addWizardStep(new SubGroupArchiveFragment(this, getOnCancelPressedListener()));
        addWizardStep(new ArchiveFragment(this, getOnCancelPressedListener()));
        addWizardStep(new DirectPanelFragment(ArchiveWizardAssetEnum.DIRECT_PANEL, this, getOnCancelPressedListener()));
        // The wizard starts on the group step once all four steps exist.
        setCurrAsset(FIRST_ASSET);
    }

    @Override
    public FragmentWizard getNext() {
        FragmentWizard retVal = null;

        // With no current asset, getNext starts at the group step instead of advancing.
        if (getCurrentAsset() == null) {
            setCurrAsset(FIRST_ASSET);
            retVal = getWizardStep(getCurrentAsset().getStep());
        } else if (hasNext()) {
            retVal = getWizardStep(getCurrentAsset().getStep() + 1);
            setCurrAsset(retVal.getWizardAssetEnum());
        } else {
            retVal = getWizardStep(getCurrentAsset().getStep());
        }


        if (retVal == null) {
            KLog.d(getTAG(), "getNext: " + "null");
        }
        else {
            KLog.d(getTAG(), "getNext: " + retVal.getWizardAssetEnum().toString());
        }
        return retVal;

    }

    @Override
    public FragmentWizard getPrevious() {
        FragmentWizard retVal = null;

        if (getCurrentAsset() == null) {
            return retVal;
        }

        // The first step has nothing before it, so null is returned and the current asset is
        // unchanged. The container treats null as no move.
        if (getCurrentAsset().getStep() == 0) {
            return retVal;
        }

        retVal = getWizardStep(getCurrentAsset().getStep() - 1);
        setCurrAsset(retVal.getWizardAssetEnum());

        KLog.d(getTAG(), "getPrevious: " + retVal.getWizardAssetEnum().toString());

        return retVal;
    }

    @Override
    public FragmentWizard getStep(WizardAssetEnum wizardAssetEnum) {
        FragmentWizard retVal = null;

        // Assets that fail this check leave the position unchanged and get the current fragment
        // back.
        if (!SearchSerialNumberAssetEnum.isSearchAsset(wizardAssetEnum)) {
            retVal = getCurrent();
            return retVal;
        }

        // Looks up by step number and takes the new current asset from the fragment found, not
        // from the argument.
        retVal = getWizardStep(wizardAssetEnum.getStep());
        setCurrAsset(retVal.getWizardAssetEnum());
        KLog.d(getTAG(), "getStep: " + retVal.getWizardAssetEnum().toString());
        return retVal;
    }

    @Override
    protected void closeSpecific() {
        setCurrAsset(FIRST_ASSET);
        // Same effect as reset: go back to the group step and invalidate the archive service
        // cache.
        getArchiveService().invalidateCache();
    }

    @Override
    public void reset() {
        setCurrAsset(FIRST_ASSET);
        // Puts the wizard at the group step and invalidates the archive service cache, the same as
        // closeSpecific.
        getArchiveService().invalidateCache();
    }

    @Override
    protected WizardAssetEnum[] getWizardAssets() {
        // Returns all four archive assets in declaration order.
        return ArchiveWizardAssetEnum.values();
    }

    @Override
    public ArchiveService getArchiveService() {
        // Fetched from the main services on every call rather than kept in a field.
        return getMainServices().getArchiveService();
    }

    @Override
    public void setSelectedArchiveGroup(ArchiveGroupBean archiveGroupBean) {
        selectedArchiveGroupBean = archiveGroupBean;
    }

    @Override
    public void setSelectedArchiveSubGroup(ArchiveSubGroupBean selectedArchiveSubGroup) {
        selectedArchiveSubGroupBean = selectedArchiveSubGroup;
    }

    @Override
    public void setSelectedArchive(ArchiveBean archiveBean) {
        selectedArchiveBean = archiveBean;
    }

    @Override
    public ArchiveGroupBean getSelectedArchiveGroup() {
        return selectedArchiveGroupBean;
    }

    @Override
    public ArchiveSubGroupBean getSelectedArchiveSubGroup() {
        return selectedArchiveSubGroupBean;
    }

    @Override
    public ArchiveBean getSelectedArchive() {
        return selectedArchiveBean;
    }

    @Override
    protected String getTAG() {
        return TAG;
    }
}
