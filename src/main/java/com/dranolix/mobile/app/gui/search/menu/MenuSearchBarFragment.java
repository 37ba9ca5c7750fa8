/*
 * Lists the search kinds available to the current machine and user role in a RecyclerView and
 * turns a tap into a switch of search kind. The list is filled only in landscape; in portrait
 * onCreateView returns the inflated layout empty. newInstance wires in the navigator manager, the
 * landscape search menu and an initial index. onListItemClick forwards the chosen index to that
 * menu and then redraws the list.
 */
package com.dranolix.mobile.app.gui.search.menu;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.data.search.SearchAvailable;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.search.KindOfSearch;
import com.dranolix.mobile.app.gui.search.SearchNavigatorManager;
import com.dranolix.mobile.app.gui.search.menu.adapter.MenuSearchItemAdapter;
import com.dranolix.mobile.app.util.display.DisplayUtil;

import java.util.List;

public class MenuSearchBarFragment extends FragmentCommon implements MenuSearchItemAdapter.ListItemClickListener {

    private int kindOfSearchInitIndex;
    private SearchMenuLandscape searchMenu;

    private RecyclerView searchItemListView;

    private List<KindOfSearch> kindOfSearchListAvailable;

    private MenuSearchItemAdapter menuSearchAdapter;

    private SearchNavigatorManager searchNavigatorManager;

    /**
     * Sets the collaborators through the private setters; kindOfSearchInitIndex is later passed to
     * the adapter when it is built in onCreateView.
     */
    protected static MenuSearchBarFragment newInstance(SearchNavigatorManager searchNavigatorManager, SearchMenuLandscape searchMenu, int kindOfSearchInitIndex) {

        MenuSearchBarFragment result = new MenuSearchBarFragment();
        result.setSearchNavigatorManager(searchNavigatorManager);
        result.setSearchMenu(searchMenu);
        result.setKindOfSearchInitIndex(kindOfSearchInitIndex);
        return result;
    }

    private void setSearchMenu(SearchMenuLandscape searchMenu) {
        this.searchMenu = searchMenu;
    }

    private void setKindOfSearchInitIndex(int kindOfSearchInitIndex) {
        this.kindOfSearchInitIndex = kindOfSearchInitIndex;
    }

    private void setSearchNavigatorManager(SearchNavigatorManager searchNavigatorManager) {
        this.searchNavigatorManager = searchNavigatorManager;
    }

    public MenuSearchBarFragment() {
        super("MenuSearchBar", false, true);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        updateHeader();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {

        View view = inflater.inflate(R.layout.fragment_search_item_list, container, false);

        // In portrait the toolbar menu, list and adapter are left untouched, so menuSearchAdapter
        // and searchItemListView stay null.
        if (!DisplayUtil.isLandscape(getContext()))
            return view;

        ((MainActivity) getActivity()).enableToolbarMenu(false);

        // The available kinds depend on both the current machine context and the current user's
        // role; the adapter is built over this list.
        kindOfSearchListAvailable = SearchAvailable.getAvailableKindOfSearch(MainContext.getInstance().getCurrentMachineContext(), MainContext.getInstance().getServices().getUserService().getCurrentUserRole());

        menuSearchAdapter = new MenuSearchItemAdapter(kindOfSearchListAvailable, this, getContext(), getActivity(), kindOfSearchInitIndex);
        searchItemListView = (RecyclerView) view.findViewById(R.id.searchItemListView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        searchItemListView.setLayoutManager(layoutManager);
        searchItemListView.setAdapter(menuSearchAdapter);

        updateHeader();

        return view;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void update() {
        updateHeader();
    }

    private void updateHeader() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public void onListItemClick(int clickedItemIndex) {
        Log.d("MenuLand", "onClick: fragment" + clickedItemIndex);
        setSelectedKindOfSearch(clickedItemIndex);
        goToSelectedFragment(clickedItemIndex);
        menuSearchAdapter.notifyDataSetChanged();
    }

    protected void setSelectedKindOfSearch(int kindOfSearchIndex) {
        // Without a search menu there is nothing to select, so the fragment falls back to the home
        // search destination, and goToSelectedFragment then does nothing.
        if (searchMenu != null) {
            searchMenu.setSelectedKindOfSearch(kindOfSearchIndex);
        } else {
            goToFragment(R.id.nav_home_search);
        }
    }

    private void goToSelectedFragment(int searchKindIndex) {
        if (searchMenu != null)
            searchMenu.goToSelectedFragment(searchKindIndex);
    }
}
