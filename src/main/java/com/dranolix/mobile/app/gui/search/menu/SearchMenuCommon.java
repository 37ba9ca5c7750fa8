/*
 * Defines the shared base for each search-menu tab fragment that a container shows for one kind of
 * search. Each concrete subclass reports its kind of search, clears its own fields, defines its
 * own move to the modify-and-cut review, and refreshes itself in update(). The base routes Clear
 * and Next button state to an optional SearchNavigatorManager injected through the setter, and
 * clears search data through the wizard search service of the current machine context.
 */
package com.dranolix.mobile.app.gui.search.menu;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.FragmentTabCommon;
import com.dranolix.mobile.app.gui.search.KindOfSearch;
import com.dranolix.mobile.app.gui.search.SearchNavigatorManager;
import com.dranolix.mobile.app.util.display.DisplayUtil;

public abstract class SearchMenuCommon extends FragmentTabCommon {
    private SearchNavigatorManager searchNavigatorManager;

    public SearchMenuCommon() {
        super("SearchMenu", false, true);
    }

    public abstract KindOfSearch getKindOfSearch();

    public SearchNavigatorManager getSearchNavigatorManager() {
        return searchNavigatorManager;
    }

    public void setSearchNavigatorManager(SearchNavigatorManager searchNavigatorManager) {
        this.searchNavigatorManager = searchNavigatorManager;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume, asks the main activity to lay itself out for the number of fragments
        // that suit the current orientation.
        MainContext.getInstance().getMainActivity().configureLayoutByNumberOfFragment(getNumberOfFragmentByOrientation());
    }

    public void clearCurrentData() {
        // Resets the service data first, then the subclass fields, then disables Clear and Next,
        // since there is nothing left to clear or advance.
        MainContext.getInstance().getCurrentMachineContext().getServices().getWizardSearchService().resetCurrentData();
        clearCurrentDataSpecific();
        enableClear(false);
        enableNext(false);
    }

    protected abstract void clearCurrentDataSpecific();

    /**
     * Touches only the code-match and bitting data in the service and leaves the subclass fields
     * and button states as they are.
     */
    public void clearCodeMatchAndBittings() {
        MainContext.getInstance().getCurrentMachineContext().getServices().getWizardSearchService().resetCodeMatchAndBittings();
    }

    public void closeKeyboard() {
        if (getView() != null) {
            // Does nothing when the fragment has no view. A NullPointerException raised while
            // reaching the window token is printed rather than thrown.
            try {
                InputMethodManager imm = (InputMethodManager) getView().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(this.getView().getWindowToken(), 0);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    public void goToModifyCutReview() {
        // Records the review asset id in MainContext before the subclass navigates, so the target
        // screen is already current when the subclass runs.
        MainContext.getInstance().setCurrentAssetId(FragmentAssetEnum.modifyAndCutReview.getAssetId());
        goToModifyCutReviewSpecific();
    }

    public abstract void goToModifyCutReviewSpecific();

    public void enableClear(boolean enable) {
        if (getSearchNavigatorManager() != null) {
            getSearchNavigatorManager().enableClear(enable);
        }
    }

    public void enableNext(boolean enable) {
        if (getSearchNavigatorManager() != null) {
            getSearchNavigatorManager().enableNext(enable);
        }
    }

    /**
     * Returns true whenever a navigator manager is attached. Without one, the result follows the
     * landscape check.
     */
    protected boolean hideSearchMenuButtons() {
        if (getSearchNavigatorManager() != null) {
            return true;
        }
        return DisplayUtil.isLandscape(getContext());
    }

    @Override
    public boolean isNeedsOnBackStack() {
        // Even when the parent says no, the fragment joins the back stack in portrait, so Back
        // returns to it there.
        boolean ret = super.isNeedsOnBackStack();
        if (!ret) {
            ret = !isLandScape();
        }
        return ret;
    }

    @Override
    public abstract void update();
}
