/*
 * Hosts the search menu as a fragment that holds the available kinds of search and a parallel list
 * of tab fragments, where index i in one list matches index i in the other. Subclasses fill in
 * creation, refreshing and kind selection through the *Specific hooks, and the base calls these
 * from onCreate, onAttach, onResume and setSelectedKindOfSearch. The selected kind itself lives in
 * the current machine context's WizardSearchService, so the container maps between that value and
 * list indexes. Both lists and the navigator manager are injected before the fragment is attached.
 */
package com.dranolix.mobile.app.gui.search.menu;

import android.content.Context;
import android.os.Bundle;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.common.FragmentTabCommon;
import com.dranolix.mobile.app.gui.common.ToolBarUtil;
import com.dranolix.mobile.app.gui.navigator.NavigatorBar;
import com.dranolix.mobile.app.gui.search.KindOfSearch;
import com.dranolix.mobile.app.gui.search.SearchNavigatorManager;
import com.dranolix.mobile.app.gui.sidebar.navigator.NavigatorBarFragment;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.mobile.app.util.display.DisplayUtil;

import java.util.List;

public abstract class SearchMenuContainer extends FragmentCommon {
    private SearchNavigatorManager searchNavigatorManager;
    private List<KindOfSearch> kindOfSearchListAvailable;
    /**
     * List of fragment that compose the search menu
     */
    private List<FragmentTabCommon> fragmentList;
    /**
     * Package-visible, and cleared in every onCreate.
     */
    SearchMenuManagerFactory searchMenuManagerFactory;

    protected SearchMenuContainer() {
        super("SearchMenu", true, true);
    }

    protected SearchNavigatorManager getSearchNavigatorManager() {
        return searchNavigatorManager;
    }

    protected void setSearchNavigatorManager(SearchNavigatorManager searchNavigatorManager) {
        this.searchNavigatorManager = searchNavigatorManager;
    }

    protected boolean isLandscape() {
        return DisplayUtil.isLandscape(getContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Instance retention is turned off, so the fragment and its fields are rebuilt after a
        // configuration change such as rotation.
        setRetainInstance(false);

        searchMenuManagerFactory = null;

        onCreateSpecific(savedInstanceState);
    }

    protected abstract void onCreateSpecific(Bundle savedInstanceState);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs update() on attach, before any view exists, and again in onResume.
        update();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        update();

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    protected abstract void setSelectedKindOfSearchSpecific(int indexSelected);

    protected void setSelectedKindOfSearch(int indexSelected) {
        WizardSearchService wizardSearchService = MainContext.getInstance().getCurrentMachineContext().getServices().getWizardSearchService();

        // The index must be valid for the available kind list. For example, with kinds [A, B, C]
        // and B already selected, index 1 resets nothing and calls no hook, while index 2 clears
        // the current data, stores C and notifies the subclass.
        KindOfSearch kindOfSearchToBeSelected = getAvailableKindOfSearch().get(indexSelected);
        if (wizardSearchService.getKindOfSearch() != kindOfSearchToBeSelected) {
            wizardSearchService.resetCurrentData();
            wizardSearchService.setKindOfSearch(kindOfSearchToBeSelected);
            setSelectedKindOfSearchSpecific(indexSelected);
        }

        // The toolbar title is refreshed even when the kind did not change.
        MainContext.getInstance().getMainActivity().updateToolBarTitle(ToolBarUtil.getToolBarTitle());
    }

    @Override
    public void update() {
        updateSpecific();
    }

    protected abstract void updateSpecific();

    protected NavigatorBarFragment getNavigatorBar() {
        // Requires the navigator manager to be set and its bar to be a NavigatorBarFragment,
        // otherwise this throws.
        return (NavigatorBarFragment) searchNavigatorManager.getNavigatorBar();
    }
    protected void setNavigatorBar(NavigatorBar navigatorBar) { }

    protected List<FragmentTabCommon> getAvailableSearchFragment() {
        return fragmentList;

    }
    protected void setAvailableSearchFragment(List<FragmentTabCommon> fragmentList) {
        this.fragmentList = fragmentList;
    }

    protected List<KindOfSearch> getAvailableKindOfSearch() {
        return kindOfSearchListAvailable;
    }

    protected void setAvailableKindOfSearch(List<KindOfSearch> kindOfSearchListAvailable) {
        this.kindOfSearchListAvailable = kindOfSearchListAvailable;
    }

    /**
     *
     * @return index on current kind of search
     */
    protected int getActualKindOfSearchIndex() {
        // Falls back to index 0 when there is no machine context, no service or no selected kind.
        // The loop has no break, so the last matching position wins, and a kind that is not in the
        // list also gives 0.
        final MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
        final WizardSearchService wizardSearchService = (machineContext!=null) ? machineContext.getServices().getWizardSearchService() : null;
        int ret = 0;
        if (wizardSearchService!=null) {
            final KindOfSearch kind = wizardSearchService.getKindOfSearch();
            if (kind != null) {
                // find the current kindOfSearch
                for (int i = 0; i < getAvailableKindOfSearch().size(); i++) {
                    if (kind.equals(getAvailableKindOfSearch().get(i))) {
                        ret = i;
                    }
                }
            }
        }
        return ret;
    }

    protected void updateCurrentSearchMenu(int indexCurrentSearchMenu) {
        // The fragment at that index must be a SearchMenuCommon, or the cast fails.
        updateCurrentSearchMenu((SearchMenuCommon) getAvailableSearchFragment().get(indexCurrentSearchMenu));
    }

    protected void updateCurrentSearchMenu(SearchMenuCommon searchMenuCommon) {
        // Both the container's manager and the main activity's manager receive the new current
        // menu, but only if this container has a manager.
        if (getSearchNavigatorManager() != null) {
            getSearchNavigatorManager().setCurrentSearchMenu(searchMenuCommon);
            MainContext.getInstance().getMainActivity().getSearchNavigatorManager().setCurrentSearchMenu(searchMenuCommon);
        }
    }

    @Override
    public boolean isNeedsOnBackStack() {
        // Same rule as SearchMenuCommon: fragments in portrait are always placed on the back
        // stack.
        boolean ret = super.isNeedsOnBackStack();
        if (!ret) {
            ret = !isLandscape();
        }
        return ret;
    }

    public abstract MenuSearchBarFragment getMenuSearchBarFragment();

}
