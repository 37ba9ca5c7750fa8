/*
 * Builds the search-menu container that fits the current orientation, a landscape or a portrait
 * variant, each time one is requested, and removes the fragments of the previous container. It
 * loads the available kinds of search once from SearchAvailable, using the current machine context
 * and the user role, and caches them. It hands both cached lists and the main activity's
 * SearchNavigatorManager to the new container and its fragments. getSearchMenuContainer must be
 * called before getMenuSearchBar.
 */
package com.dranolix.mobile.app.gui.search.menu;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentTransaction;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.SearchAvailable;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.common.FragmentTabCommon;
import com.dranolix.mobile.app.gui.common.ToolBarUtil;
import com.dranolix.mobile.app.gui.search.KindOfSearch;
import com.dranolix.mobile.app.gui.search.SearchNavigatorManager;
import com.dranolix.mobile.app.gui.sidebar.navigator.NavigatorBarFragment;
import com.dranolix.mobile.app.util.display.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Use this class to create and manage all the search menu
 */
public class SearchMenuManagerFactory {

    /**
     * List of fragment that compose the search menu
     */
    private List<FragmentTabCommon> fragmentList;
    /**
     * Loaded on first use and then reused for every container this factory builds.
     */
    private List<KindOfSearch> kindOfSearchListAvailable;

    /**
     * The latest container, which is replaced on each create().
     */
    private SearchMenuContainer searchMenuContainer;


    private FragmentAssetEnum currAssetEnum;

    private Context context;

    /**
     * The context only decides orientation in create(). The asset is replaced on each
     * getSearchMenuContainer call.
     */
    public SearchMenuManagerFactory(Context context, FragmentAssetEnum currAssetEnum) {
        this.context = context;
        this.currAssetEnum = currAssetEnum;
    }

    /**
     * Create the search menu fragment
     */
    private void create() {
        Log.d("SearchMenuManagerFac", "create");
        // The previous container is removed in its own transaction before the new one is built.
        removeFragmentIfExist(searchMenuContainer);

        MainContext.getInstance().getMainActivity().updateToolBarTitle(ToolBarUtil.getToolBarTitle());

        SearchNavigatorManager searchNavigatorManager = MainContext.getInstance().getMainActivity().getSearchNavigatorManager();
        // In landscape, the manager also gets a new NavigatorBarFragment, which the landscape
        // container places in its left slot.
        if (DisplayUtil.isLandscape(context)) {
            searchMenuContainer = SearchMenuLandscape.newInstance(searchNavigatorManager, currAssetEnum);
            searchNavigatorManager.setCurrentNavigatorBar(NavigatorBarFragment.newInstance());
        } else {
            // In portrait, the previous container's menu search bar and the new container's
            // navigator bar are removed.
            if (searchMenuContainer != null) {
                removeFragmentIfExist(searchMenuContainer.getMenuSearchBarFragment());
            }
            searchMenuContainer = SearchMenuPortrait.newInstance(searchNavigatorManager);
            removeFragmentIfExist(searchMenuContainer.getNavigatorBar());
        }

        // The kind list and the fragment list are the same objects on each call, so their indexes
        // stay aligned across containers.
        searchMenuContainer.setAvailableKindOfSearch(getAvailableKindOfSearch());
        for (FragmentCommon sc : getAvailableSearchFragment()) {
            ((SearchMenuCommon) sc).setSearchNavigatorManager(searchNavigatorManager);
        }
        searchMenuContainer.setAvailableSearchFragment(getAvailableSearchFragment());
    }

    private List<FragmentTabCommon> getAvailableSearchFragment() {
        // Built once per factory and then returned unchanged.
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
            for (KindOfSearch kindOfSearch : getAvailableKindOfSearch()) {
            }
            Log.d("SearchMenuManagerFac", "new getAvailableSearchFragment");
        }
        return fragmentList;
    }

    private List<KindOfSearch> getAvailableKindOfSearch() {
        if (kindOfSearchListAvailable == null) {
            // Depends on the machine context and the user role at first use. Later changes to
            // either do not refresh the cached list.
            kindOfSearchListAvailable = SearchAvailable.getAvailableKindOfSearch(MainContext.getInstance().getCurrentMachineContext(),
                    MainContext.getInstance().getServices().getUserService().getCurrentUserRole());
            Log.d("SearchMenuManagerFac", "new getAvailableKindOfSearch");
        }
        return kindOfSearchListAvailable;
    }


    public SearchMenuContainer getSearchMenuContainer(FragmentAssetEnum currAssetEnum) {
        // Each call rebuilds the container and removes the old one, even if the orientation has
        // not changed.
        this.currAssetEnum = currAssetEnum;
        create();
        return searchMenuContainer;
    }

    public MenuSearchBarFragment getMenuSearchBar() {
        // Throws if no container has been created yet.
        return searchMenuContainer.getMenuSearchBarFragment();
    }


    private void removeFragmentIfExist(FragmentCommon fragment) {
        if (fragment != null) {
            // Each removal is committed in its own transaction. A null fragment is skipped.
            FragmentTransaction trans = MainContext.getInstance().getMainActivity().getSupportFragmentManager().beginTransaction();
            trans.remove(fragment);
            trans.commit();
        }
    }


}
