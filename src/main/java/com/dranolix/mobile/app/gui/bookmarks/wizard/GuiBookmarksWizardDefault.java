/*
 * Builds and navigates the three-step bookmarks wizard on top of the shared search wizard base.
 * createSpecific adds the list, review and direct panel fragments and starts at the list. getNext,
 * getPrevious and getStep each move the current asset and return the fragment to show, and the
 * caller then selects that fragment in the pager. closeSpecific and reset both return to the list
 * and invalidate the bookmark service cache. The bookmark the user picked is held here between
 * steps.
 */
package com.dranolix.mobile.app.gui.bookmarks.wizard;

import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.app.database.bookmark.bean.BookmarkBean;
import com.dranolix.mobile.app.gui.bookmarks.wizard.stepfragment.BookmarksFragment;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;
import com.dranolix.mobile.app.gui.direct.DirectPanelFragment;
import com.dranolix.mobile.app.gui.modifyandcut.ModifyAndCutReviewFragment;
import com.dranolix.mobile.app.gui.search.GuiSearchWizardBase;
import com.dranolix.mobile.app.gui.search.serial.wizard.SearchSerialNumberAssetEnum;
import com.dranolix.mobile.app.log.KLog;
import com.dranolix.mobile.app.service.bookmark.BookmarkService;

public class GuiBookmarksWizardDefault extends GuiSearchWizardBase implements GuiBookmarksWizard {

    private static final String TAG = "GuiBookmarkWizard";

    /**
     * The start page, used at creation, when no asset is current, and on close or reset.
     */
    private static BookmarksWizardAssetEnum FIRST_ASSET = BookmarksWizardAssetEnum.BOOKMARKS_LIST;
    private OnCancelPressedListener onCancelPressedListener;
    private BookmarkBean selectedBookmarkBean;


    public GuiBookmarksWizardDefault(ViewPager2 viewPager, OnCancelPressedListener onCancelPressedListener) {
        super(viewPager, onCancelPressedListener);
        this.onCancelPressedListener = onCancelPressedListener;
    }

    @Override
    protected OnCancelPressedListener getOnCancelPressedListener() {
        return onCancelPressedListener;
    }

    /**
     * Added in the order of the enum steps 0, 1, 2, since later lookups pass a step number to
     * getWizardStep.
     */
    @Override
    protected void createSpecific() {
        addWizardStep(new BookmarksFragment(this, getOnCancelPressedListener()));
        addWizardStep(new ModifyAndCutReviewFragment(BookmarksWizardAssetEnum.MODIFY_AND_CUT_REVIEW, this, getOnCancelPressedListener()));
        addWizardStep(new DirectPanelFragment(BookmarksWizardAssetEnum.DIRECT_PANEL, this, getOnCancelPressedListener()));

        setCurrAsset(FIRST_ASSET);
    }

    /**
     * With no current asset the first step is chosen. Otherwise the wizard advances one step when
     * hasNext allows, for example from MODIFY_AND_CUT_REVIEW (1) to DIRECT_PANEL (2). On the last
     * step it returns the current fragment unchanged.
     */
    @Override
    public FragmentWizard getNext() {
        FragmentWizard fragment;
        if (getCurrentAsset() == null){
            setCurrAsset(FIRST_ASSET);
            fragment = getWizardStep(getCurrentAsset().getStep());
        } else if (hasNext()){
            fragment = getWizardStep(getCurrentAsset().getStep() + 1);
            setCurrAsset(fragment.getWizardAssetEnum());
        } else {
            fragment = getWizardStep(getCurrentAsset().getStep());
        }

        // Only logs; a null fragment is still returned to the caller.
        if (fragment == null) {
            KLog.d(getTAG(), "getNext: null");
        } else {
            KLog.d(getTAG(), "getNext: " + fragment.getWizardAssetEnum().toString());
        }

        return fragment;
    }

    /**
     * Returns null when there is no current asset or the current asset is on step 0. Otherwise the
     * step one lower becomes current; for example, step 2 gives the review step at 1.
     */
    @Override
    public FragmentWizard getPrevious(){
        if (getCurrentAsset() == null){
            return null;
        } else if (getCurrentAsset().getStep() == 0){
            return null;
        } else {
            FragmentWizard fragment = getWizardStep(getCurrentAsset().getStep() - 1);
            setCurrAsset(fragment.getWizardAssetEnum());

            KLog.d(getTAG(), "getPrevious: " + fragment.getWizardAssetEnum().toString());

            return fragment;
        }
    }

    /**
     * When SearchSerialNumberAssetEnum.isSearchAsset accepts the asset, the wizard jumps straight
     * to its step and makes that step current. For any other asset it stays where it is and
     * returns the current fragment.
     */
    @Override
    public FragmentWizard getStep(WizardAssetEnum wizardAssetEnum) {
        boolean isSearchAsset = SearchSerialNumberAssetEnum.isSearchAsset(wizardAssetEnum);
        if(isSearchAsset) {
            FragmentWizard fragment = getWizardStep(wizardAssetEnum.getStep());
            setCurrAsset(fragment.getWizardAssetEnum());

            KLog.d(getTAG(), "getStep: " + fragment.getWizardAssetEnum().toString());

            return fragment;
        } else return getCurrent();
    }

    /**
     * Has the same effect as reset: the next run starts at the list, with the bookmark service
     * cache invalidated.
     */
    @Override
    protected void closeSpecific() {
        setCurrAsset(FIRST_ASSET);
        getBookmarksService().invalidateCache();
    }

    @Override
    public void reset() {
        setCurrAsset(FIRST_ASSET);
        getBookmarksService().invalidateCache();
    }

    @Override
    protected WizardAssetEnum[] getWizardAssets() {
        return BookmarksWizardAssetEnum.values();
    }

    /**
     * Looked up from the main services on each call rather than stored.
     */
    @Override
    public BookmarkService getBookmarksService() {
        return getMainServices().getBookmarkService();
    }

    /**
     * Keeps the chosen bookmark for later steps; passing null clears it.
     */
    @Override
    public void setSelectedBookmark(BookmarkBean archiveBean) {
        selectedBookmarkBean = archiveBean;
    }

    @Override
    public BookmarkBean getSelectedBookmark() {
        return selectedBookmarkBean;
    }

    @Override
    protected String getTAG() {
        return TAG;
    }
}
