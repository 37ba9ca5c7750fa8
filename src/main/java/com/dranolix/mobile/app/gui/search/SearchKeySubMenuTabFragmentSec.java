/*
 * Shows the sub-menu search kinds as tabs over a ViewPager2 that pages only under program control.
 * Unlike the other tab fragment, it builds everything in onViewCreated: it fetches the kind list,
 * creates one tab fragment per kind through SearchMenuFactory, and installs the adapter and a
 * TabLayoutMediator together. The page-change callback pauses the previously selected tab fragment
 * and updates the new one, while update() refreshes only the first tab fragment. Wizard steps
 * reported by the tab fragments arrive in setWizardPosition, which toggles the tab bar and
 * forwards the steps to a header listener held in a static field that every instance shares.
 */
package com.dranolix.mobile.app.gui.search;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.data.search.SearchAvailable;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.FragmentTabCommon;
import com.dranolix.mobile.app.gui.common.SectionPagerAdapter;
import com.dranolix.mobile.app.gui.search.menu.GuiKeyTabListener;
import com.dranolix.mobile.app.gui.search.menu.SearchMenuCommon;
import com.dranolix.mobile.app.gui.search.menu.SearchMenuFactory;
import com.dranolix.mobile.app.util.TranslationUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchKeySubMenuTabFragmentSec extends SearchMenuCommon implements GuiKeyTabListener {

    private SectionPagerAdapter sectionPagerAdapter;
    private ViewPager2 viewPager;
    private ViewPager2.OnPageChangeCallback viewPagerCallback;
    private TabLayout viewPagerTab;
    private CardView viewPagerTabLayout;
    private View view;
    /**
     * Icon of the tab tinted as selected last time, reset to the dark colour on the next
     * selection.
     */
    private ImageView lastSelect;
    private SubMenuHeaderListener subMenuHeaderListener;

    /**
     * Fetched once and cached; the tab labels index it by page position.
     */
    private List<KindOfSearch> kindOfSearchListAvailable;
    /**
     * Filled once in onViewCreated and reused afterwards; entry i is page i. No parallel kind list
     * is kept, so a kind whose factory call returns null is missing here but still present in
     * kindOfSearchListAvailable.
     */
    private List<FragmentTabCommon> fragmentList;

    /**
     * Because this field is static, one listener serves every instance. Each newInstance(listener)
     * call replaces it for existing instances too, newInstance() leaves it unchanged, and it
     * outlives re-creation of the fragment.
     */
    private static GuiKeyTabListener headerListener;

    int headerHeight = 0;

    /**
     * Index of the last selected tab of this instance. It picks which tab fragment gets paused.
     */
    private int lastSelectedID = 0;

    public interface SubMenuHeaderListener {
        void onHeaderChanged(int position);
    }

    public static SearchKeySubMenuTabFragmentSec newInstance() {
        SearchKeySubMenuTabFragmentSec fragment = new SearchKeySubMenuTabFragmentSec();
        return fragment;
    }

    /**
     * Writes the shared static field, not a field of the new fragment.
     */
    public static SearchKeySubMenuTabFragmentSec newInstance(GuiKeyTabListener activity) {
        SearchKeySubMenuTabFragmentSec fragment = new SearchKeySubMenuTabFragmentSec();
        headerListener = activity;
        return fragment;
    }

    /**
     * Refreshes only the tab fragment at index 0, whatever page is showing. Before onViewCreated
     * has built fragmentList, the call does nothing.
     */
    public void update(){

        if (fragmentList != null) {
            FragmentTabCommon frag = fragmentList.get(0);
            frag.update();
        }
    }

    @Override
    public KindOfSearch getKindOfSearch(){
        return KindOfSearch.SUBMENU_SEARCH;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates a layout separate from the non-Sec variant; the same three view ids are looked
        // up from it.
        view = inflater.inflate(R.layout.fragment_search_sub_menu_sec, container, false);




        return view;
    }

    @Override
    public FragmentAssetEnum getFragmentAssetEnum() {
        return super.getFragmentAssetEnum();


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = view.findViewById(R.id.selection_view_pager_search);
        viewPagerTab = view.findViewById(R.id.selection_view_pager_tabs);
        viewPagerTabLayout = view.findViewById(R.id.selection_view_pager_layout);

        // With user input disabled, the page changes only when currentItem is set, for example by
        // the mediator on a tab tap.
        viewPager.setUserInputEnabled(false);

        viewPagerCallback = new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);


                // Nothing is paused when the same index is reported again, including the first
                // selection of page 0.
                if(lastSelectedID != position)
                    ((FragmentTabCommon)fragmentList.get(lastSelectedID)).onPause();

                lastSelectedID = position;

                // Shows the tab bar again after setWizardPosition hid it on a final wizard step.
                viewPagerTabLayout.setVisibility(View.VISIBLE);

                Log.d("caricamento" , "position tab called: " + position);
                ((FragmentTabCommon)fragmentList.get(position)).update();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        };

        viewPager.registerOnPageChangeCallback(viewPagerCallback);

        // Keeps one page on each side of the current page created.
        viewPager.setOffscreenPageLimit(1);


        // tab bar takes the action bar height
        final TypedValue value = new TypedValue();
        // Stays 0 when the theme does not resolve actionBarSize, which gives the tab bar zero
        // height.
        int tabHeight = 0;
        if (getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            tabHeight = TypedValue.complexToDimensionPixelSize(value.data, getResources().getDisplayMetrics());
        }

        ViewGroup.LayoutParams params = viewPagerTab.getLayoutParams();
        params.height = tabHeight;

        // The first call here fetches and caches the list; the later call before the mediator
        // returns the same object.
        kindOfSearchListAvailable = getAvailableKindOfSearch();

        viewPagerTab.setLayoutParams(params);


        //viewPager must have an adapter
        sectionPagerAdapter = new SearchSelectionPageAdapter(MainContext.getInstance().getMainActivity(), getAvailableSearchFragment());
        // The adapter is built with MainContext's main activity. On a later view re-creation, the
        // cached fragmentList hands the same fragment objects to a new adapter.
        viewPager.setAdapter(sectionPagerAdapter);

        //make the tab have the viewpager2
        kindOfSearchListAvailable = getAvailableKindOfSearch();
        // The mediator is not kept in a field; it stays active through the listeners it registers
        // on the tab layout and the pager.
        new TabLayoutMediator(viewPagerTab, viewPager,
                (tab, position) -> tab.setText(TranslationUtil.getStringByMessageId(
                        kindOfSearchListAvailable.get(position).getName()))
        ).attach();
    }

    /**
     * Kinds allowed by the current machine context and user role, fetched once; later role changes
     * do not alter this instance's tabs.
     */
    private List<KindOfSearch> getAvailableKindOfSearch(){
        if(kindOfSearchListAvailable == null) {
            kindOfSearchListAvailable = SearchAvailable.getAvailableSubMenuKindOfSearch(MainContext.getInstance().getCurrentMachineContext(),  MainContext.getInstance().getServices().getUserService().getCurrentUserRole());
            Log.d("SearchMenuManagerFac", "new getAvailableKindOfSearch");
        }
        return kindOfSearchListAvailable;
    }

    /**
     * Each created tab fragment gets this fragment as its GuiKeyTabListener, so its wizard steps
     * come back to setWizardPosition.
     */
    private List<FragmentTabCommon> getAvailableSearchFragment(){
        if(fragmentList == null) {

            fragmentList = new ArrayList<>();
            for(KindOfSearch k : getAvailableKindOfSearch()) {
                SearchMenuCommon tempFrag = SearchMenuFactory.create(k, this);
                if(tempFrag != null) {
                    fragmentList.add(tempFrag);
                }
            }
            Log.d("SearchMenuManagerFac", "new getAvailableSearchFragment");
        }
        return fragmentList;
    }


    /**
     * Tints the custom view of tab pos light and the previously tinted one dark. A missing tab
     * throws a NullPointerException, which is printed, and lastSelect is left unchanged.
     */
    public void setIconPageSelected(int pos){

        try {
            // highlight the selected tab icon and reset the previous one
            ImageView selectedIcon = (ImageView) viewPagerTab.getTabAt(pos).getCustomView();
            if(selectedIcon != null)
                selectedIcon.setColorFilter(ContextCompat.getColor(MainContext.getInstance().getContext(), R.color.neutral_light_light));

            if(lastSelect != null){
                lastSelect.setColorFilter(ContextCompat.getColor(MainContext.getInstance().getContext(), R.color.neutral_dark_middle));
            }

            lastSelect = selectedIcon;
        }

        catch (NullPointerException nullPointerException){
            nullPointerException.printStackTrace();
        }
    }

    @Override
    protected void clearCurrentDataSpecific() {

    }

    @Override
    public void goToModifyCutReviewSpecific() {

    }

    @Override
    public void setViewPager(ViewPager2 viewPager) {
    }

    @Override
    public void setHeaderVisibility(int visibility) {

    }

    /**
     * For the five listed kinds, each handled step goes to the static headerListener with no null
     * check. That listener must therefore have been set through newInstance(listener) before a tab
     * fragment reports a step. Steps a kind does not list change nothing.
     */
    @Override
    public void setWizardPosition(int wizardPosition, KindOfSearch kindOfSearch) {

        switch (kindOfSearch){
            case KEYBLANK_SEARCH:
                switch (wizardPosition){
                    case 0:
                        viewPagerTabLayout.setVisibility(View.VISIBLE);
                        headerListener.setWizardPosition(0, kindOfSearch);
                        break;
                    case 1:
                        viewPagerTabLayout.setVisibility(View.GONE);
                        headerListener.setWizardPosition(1, kindOfSearch);
                        break;
                }
                break;
            // This kind has three steps: the tab bar stays visible through step 1 and is hidden at
            // step 2, after the listener is notified.
            case SN_CYLINDER_SEARCH:
                switch (wizardPosition){
                    case 0:
                        viewPagerTabLayout.setVisibility(View.VISIBLE);
                        headerListener.setWizardPosition(0, kindOfSearch);
                        break;
                    case 1:
                        viewPagerTabLayout.setVisibility(View.VISIBLE);
                        headerListener.setWizardPosition(1, kindOfSearch);
                        break;
                    case 2:
                        headerListener.setWizardPosition(2, kindOfSearch);
                        viewPagerTabLayout.setVisibility(View.GONE);
                        break;
                }
                break;
            case SN_CODE_SEARCH:
                switch (wizardPosition){
                    case 0:
                        viewPagerTabLayout.setVisibility(View.VISIBLE);
                        headerListener.setWizardPosition(0, kindOfSearch);
                        break;
                    case 1:
                        viewPagerTabLayout.setVisibility(View.GONE);
                        headerListener.setWizardPosition(1, kindOfSearch);
                        break;
                }
                break;
            case CARD_SEARCH:
                switch (wizardPosition){
                    case 0:
                        viewPagerTabLayout.setVisibility(View.VISIBLE);
                        headerListener.setWizardPosition(0, kindOfSearch);
                        break;
                    case 1:
                        viewPagerTabLayout.setVisibility(View.GONE);
                        headerListener.setWizardPosition(1, kindOfSearch);
                        break;
                }
                break;
            case RN_SEARCH:
                switch (wizardPosition){
                    case 0:
                        viewPagerTabLayout.setVisibility(View.VISIBLE);
                        headerListener.setWizardPosition(0, kindOfSearch);
                        break;
                    case 1:
                        viewPagerTabLayout.setVisibility(View.GONE);
                        headerListener.setWizardPosition(1, kindOfSearch);
                        break;
                }
                break;
            // Other kinds are never forwarded; steps 0 and 1 show the tab bar, and any other
            // value, negatives included, hides it.
            default:
                switch (wizardPosition){
                    case 0:
                        viewPagerTabLayout.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        viewPagerTabLayout.setVisibility(View.VISIBLE);
                        break;
                    default:
                        viewPagerTabLayout.setVisibility(View.GONE);
                }
                break;
        }
    }
}
