/*
 * Shows a two-button command bar, with clear and next, inside a RecyclerView, and hands button
 * clicks to the SearchMenuCommon given through setSearchMenuCurrent. onCreateView builds the
 * button list and adapter and then sets the layout orientation. Landscape gives a vertical column
 * and portrait gives a horizontal row. enableClear and enableNext switch a button on or off by its
 * fixed position in the list. Because a click calls searchMenuCurrent without a null check,
 * setSearchMenuCurrent must be called before the user can press a button.
 */
package com.dranolix.mobile.app.gui.sidebar.navigator;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.navigator.NavigatorBar;
import com.dranolix.mobile.app.gui.navigator.NavigatorBarButtonType;
import com.dranolix.mobile.app.gui.search.menu.SearchMenuCommon;
import com.dranolix.mobile.app.gui.sidebar.SideBarAdapter;
import com.dranolix.mobile.app.gui.sidebar.SideBarButton;
import com.dranolix.mobile.app.util.display.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class NavigatorBarFragment extends FragmentCommon implements SideBarAdapter.ListItemClickListener, NavigatorBar {

    /*/!\ORDINE BUTTON IN SHOW COMMAND BAR IMPORTANT!!!!!!!!/*/
    //0- CLEAR, 1- NEXT
    /**MAIN DATA VIEW**/
    private SearchMenuCommon searchMenuCurrent;
    /**
     * Backs the adapter. It is rebuilt each time onCreateView runs, so the flags set through
     * enableClear and enableNext start as off on every new view.
     */
    private List<SideBarButton> commandButtonListAvailable;
    private SideBarAdapter commandBarSearchAdapter;
    private RecyclerView commandButtonListView;



    public static NavigatorBarFragment newInstance() {
        return new NavigatorBarFragment();
    }

    public void setSearchMenuCurrent(SearchMenuCommon searchMenuCurrent) {
        this.searchMenuCurrent = searchMenuCurrent;
    }

    public NavigatorBarFragment() {
        super("NavigatorBar",false,true);
    }

    private void updateHeader(){
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateHeader();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // The layout is inflated with attachToRoot false because the fragment returns the view and
        // the container attaches it. The cast on the next line requires the host activity to be
        // MainActivity.
        View view =inflater.inflate(R.layout.fragment_command_bar_list, container, false);
        ((MainActivity)getActivity()).enableToolbarMenu(false);
        //INIT COMMAND BUTTON
        commandButtonListAvailable = new ArrayList<>();
        // enableClear reads position 0 and enableNext reads position 1, so swapping these two adds
        // changes which button each method toggles.
        commandButtonListAvailable.add(new SideBarButton(NavigatorBarButtonType.CLEAR,false));
        commandButtonListAvailable.add(new SideBarButton(NavigatorBarButtonType.NEXT,false));
        // INIT ADAPTER
        commandBarSearchAdapter = new SideBarAdapter(commandButtonListAvailable, this,getContext(),getActivity());
        //INIT RECYCLE VIEW
        commandButtonListView = (RecyclerView) view.findViewById(R.id.commandBarItemListView);
        // setButtonAllignment replaces this manager a few lines below, so the orientation finally
        // used comes from there.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        commandButtonListView.setLayoutManager(layoutManager);
        commandButtonListView.setAdapter(commandBarSearchAdapter);
        setButtonAllignment();
        updateHeader();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void update(){
        updateHeader();
    }





    /**
     * Makes a new manager on each call and picks the orientation from the current screen
     * orientation. The null check makes a call before onCreateView has found the list do nothing.
     */
    private void setButtonAllignment(){
        LinearLayoutManager layoutManager;
        if (DisplayUtil.isLandscape(getContext())) {
           layoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);

        }else{
           layoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false);
        }
        if(commandButtonListView!=null){
            commandButtonListView.setLayoutManager(layoutManager);
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }



    /**
     * The clicked position indexes commandButtonListAvailable directly, so it relies on the
     * adapter showing the items in the same order. For CLEAR, both buttons are switched off before
     * the search data is cleared.
     */
    @Override
    public void onListItemClick(int clickedItemIndex) {
        //BUTTON PRESS LISTENER
        SideBarButton item=commandButtonListAvailable.get(clickedItemIndex);
        if(item.getType()== NavigatorBarButtonType.NEXT){
            searchMenuCurrent.goToModifyCutReview();
        }
        if(item.getType()== NavigatorBarButtonType.CLEAR){
            enableClear(false);
            enableNext(false);
            searchMenuCurrent.clearCurrentData();
        }



        // Redraws every row so that changes made through searchMenuCurrent show up.
        commandBarSearchAdapter.notifyDataSetChanged();
    }

    /**
     * Only valid after onCreateView, because both the list and the adapter are null until then.
     */
    public void enableClear(boolean isFlag) {
        SideBarButton button=commandButtonListAvailable.get(0);
        button.setOn(isFlag);
        commandBarSearchAdapter.notifyDataSetChanged();
    }
    /**
     * Same rule as enableClear, but for position 1, the NEXT button.
     */
    public void enableNext(boolean isFlag) {
        SideBarButton button=commandButtonListAvailable.get(1);
        button.setOn(isFlag);
        commandBarSearchAdapter.notifyDataSetChanged();
    }
}
