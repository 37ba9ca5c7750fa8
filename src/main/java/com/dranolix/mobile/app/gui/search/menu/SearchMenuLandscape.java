/*
 * Lays out the landscape search menu as a navigator bar in the left slot and a
 * MenuSearchBarFragment in the right slot, then puts the tab fragment for the current kind of
 * search into the right slot. Fragment transactions on the main activity's fragment manager do the
 * placement, with slot ids resolved by FragmentUtil from each fragment's position. The navigator
 * manager and an optional target asset are injected through newInstance. The menu search bar is
 * built lazily and shared by onCreateSpecific, getMenuSearchBarFragment and the kind-selection
 * hook.
 */
package com.dranolix.mobile.app.gui.search.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.MainKDTActivity;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.NavigatorManager;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.search.SearchNavigatorManager;
import com.dranolix.mobile.app.util.FragmentUtil;
import com.dranolix.mobile.app.util.display.DisplayUtil;

public class SearchMenuLandscape extends SearchMenuContainer {


    /**
     * The manager must be set before onCreateView runs, because getNavigatorBar() reads it.
     */
    protected static SearchMenuContainer newInstance(SearchNavigatorManager searchNavigatorManager, FragmentAssetEnum currAssetEnum) {
        SearchMenuLandscape fragmentTab = new SearchMenuLandscape();
        fragmentTab.setSearchNavigatorManager(searchNavigatorManager);
        fragmentTab.setCurrAssetEnum(currAssetEnum);
        return fragmentTab;
    }

    /**
     * When not null, onCreateView navigates to this asset after building the layout.
     */
    private FragmentAssetEnum currAssetEnum;

    private void setCurrAssetEnum(FragmentAssetEnum currAssetEnum) {
        this.currAssetEnum = currAssetEnum;
    }

    @Override
    protected void onCreateSpecific(Bundle savedInstanceState) {
        // The bar is seeded with the current kind index, so its initial selection matches the
        // wizard search service.
        if (menuSearchBarFragment == null) {
            menuSearchBarFragment = MenuSearchBarFragment.newInstance(getSearchNavigatorManager(), this, getActualKindOfSearchIndex());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_menu, container, false);

        // In portrait, only the inflated layout is returned and no child fragments are placed.
        if (!isLandscape())
            return view;

        // Any exception here, such as a failed cast to MainActivity, is ignored so the layout
        // still gets built.
        try {
            ((MainActivity) getActivity()).setCenterPanelHeight(true);
        } catch (Exception ex) {
        }

        MainKDTActivity mainKDTActivity = MainContext.getInstance().getMainActivity();
        FragmentTransaction fragmentTransaction = mainKDTActivity.getSupportFragmentManager().beginTransaction();

        // The navigator bar replaces whatever sits in the left slot, tagged with its own name.
        int leftFragment = FragmentUtil.getIdPositionOfFragment(mainKDTActivity, getNavigatorBar().getFragmentPosition());
        fragmentTransaction.replace(leftFragment, getNavigatorBar(), getNavigatorBar().getName());

        // The menu search bar goes into the slot derived from its own position. The same
        // transaction also shows the navigator bar before it commits.
        int rightFragment = FragmentUtil.getIdPositionOfFragment(mainKDTActivity, menuSearchBarFragment.getFragmentPosition());
        fragmentTransaction.replace(rightFragment, menuSearchBarFragment, menuSearchBarFragment.getName());

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // The fragment count comes from this container's position and the current orientation.
        int numberOfFragment = FragmentUtil.getNumberOfFragmentByOrientation(mainKDTActivity, getFragmentPosition());
        mainKDTActivity.configureLayoutByNumberOfFragment(numberOfFragment);

        fragmentTransaction.show(getNavigatorBar());
        fragmentTransaction.commit();

        ((MainActivity) getActivity()).updateToolBarRight();

        // Opens the tab for the kind already chosen in the service. An unknown kind gives index 0,
        // so the first tab opens.
        goToSelectedFragment(getActualKindOfSearchIndex());

        if (currAssetEnum != null) {
            NavigatorManager navigatorManager = MainContext.getInstance().getNavigatorManager();
            navigatorManager.goToNewFragment(navigatorManager.getFragmentAssetId(currAssetEnum));
        }

        return view;
    }

    @Override
    protected void setSelectedKindOfSearchSpecific(int selectedKindOfSearch) {
        // Passes the index on so the side bar shows the same selection as the service.
        menuSearchBarFragment.setSelectedKindOfSearch(selectedKindOfSearch);
    }

    @Override
    protected void updateSpecific() {
        isLandscape();
    }

    private MenuSearchBarFragment menuSearchBarFragment;

    public MenuSearchBarFragment getMenuSearchBarFragment() {
        // Builds the bar on demand as well, so callers get a bar even before onCreate runs.
        if (menuSearchBarFragment == null) {
            menuSearchBarFragment = MenuSearchBarFragment.newInstance(getSearchNavigatorManager(), this, getActualKindOfSearchIndex());
        }
        return menuSearchBarFragment;
    }

    protected void goToSelectedFragment(int chosenFragment) {
        // Does nothing in portrait.
        if (!DisplayUtil.isLandscape(getContext())) {
            return;
        }
        // An index of -1 is changed to 1, so -1 opens the second tab while 0 and other values are
        // kept.
        chosenFragment = chosenFragment != -1 ? chosenFragment : 1;
        FragmentTransaction fragmentTransaction = MainContext.getInstance().getMainActivity().getSupportFragmentManager().beginTransaction();
        FragmentCommon currentChoosed = getAvailableSearchFragment().get(chosenFragment);
        // The chosen fragment becomes the current search menu on both navigator managers before
        // the transaction replaces the right slot.
        updateCurrentSearchMenu((SearchMenuCommon) currentChoosed);
        int rightFragment = FragmentUtil.getIdPositionOfFragment(getContext(), currentChoosed.getFragmentPosition());
        fragmentTransaction.replace(rightFragment, currentChoosed, currentChoosed.getName());

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.commit();
    }

}
