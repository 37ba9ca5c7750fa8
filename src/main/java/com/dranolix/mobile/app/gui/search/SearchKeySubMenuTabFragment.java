/*
 * Shows the sub-menu search kinds as tabs over a ViewPager2 that pages only under program control.
 * onViewCreated gives the pager an adapter built from a null fragment list and attaches a
 * TabLayoutMediator that labels tabs from kindOfSearchListAvailable. Later, update() builds the
 * tab fragments through SearchMenuFactory, installs them in a new adapter and re-attaches a
 * mediator that labels tabs from fragmentKindList. The page-change callback pauses the tab
 * fragment that was selected before and updates the newly selected one, looking both up in
 * fragmentList by position. The tab fragments report their wizard steps back through
 * setWizardPosition, which shows or hides the tab bar and forwards the step.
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
import com.dranolix.mobile.app.gui.common.FragmentTabCommon;
import com.dranolix.mobile.app.gui.common.SectionPagerAdapter;
import com.dranolix.mobile.app.gui.search.menu.GuiKeyTabListener;
import com.dranolix.mobile.app.gui.search.menu.SearchMenuCommon;
import com.dranolix.mobile.app.gui.search.menu.SearchMenuFactory;
import com.dranolix.mobile.app.util.TranslationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the sub-menu search kinds as tabs over a ViewPager2 that cannot be swiped, and passes
 * wizard steps from the tab fragments on to its header listener, if it has one.
 */
public class SearchKeySubMenuTabFragment extends SearchMenuCommon implements GuiKeyTabListener {

    /**
     * Replaced on each update() call by an adapter that holds the real tab fragments.
     */
    private SectionPagerAdapter sectionPagerAdapter;
    private ViewPager2 viewPager;
    private ViewPager2.OnPageChangeCallback viewPagerCallback;
    private TabLayout viewPagerTab;
    private CardView viewPagerTabLayout;
    private View view;
    /**
     * Icon of the tab tinted as selected last time, so the next selection can tint it back to the
     * dark colour.
     */
    private ImageView lastSelect;
    private SubMenuHeaderListener subMenuHeaderListener;

    /**
     * Fetched once and then cached, so later calls return the same list for the lifetime of this
     * fragment.
     */
    private List<KindOfSearch> kindOfSearchListAvailable;
    /**
     * Built lazily on the first update() call and reused afterwards; entry i is page i of the
     * adapter and is what the page callback pauses or updates.
     */
    private List<FragmentTabCommon> fragmentList;
    /**
     * Kept parallel to fragmentList: a kind whose factory call returns null is skipped in both
     * lists. For example, kinds [A, B, C] with no fragment for B give fragments [fA, fC] and kinds
     * [A, C], so the label at each position matches its page.
     */
    private List<KindOfSearch> fragmentKindList;
    /**
     * Kept in a field so update() can detach the previous mediator before attaching a new one.
     */
    private TabLayoutMediator tabLayoutMediator;

    /**
     * The listener passed to newInstance(GuiKeyTabListener); null when made by newInstance() or
     * re-created by the system.
     */
    private GuiKeyTabListener headerListener;

    int headerHeight = 0;

    /**
     * Index of the last selected tab of this instance. It picks which tab fragment gets paused
     * when the page changes.
     */
    private int lastSelectedID = 0;

    public interface SubMenuHeaderListener {
        void onHeaderChanged(int position);
    }

    /**
     * Leaves headerListener null, so wizard steps are handled here but never forwarded.
     */
    public static SearchKeySubMenuTabFragment newInstance() {
        SearchKeySubMenuTabFragment fragment = new SearchKeySubMenuTabFragment();
        return fragment;
    }

    public static SearchKeySubMenuTabFragment newInstance(GuiKeyTabListener activity) {
        SearchKeySubMenuTabFragment fragment = new SearchKeySubMenuTabFragment();
        fragment.headerListener = activity;
        return fragment;
    }

    /**
     * The call on the next line also fills fragmentKindList, which the new mediator's labels read,
     * so it must run before attach(). Repeated calls reuse the same fragment objects and only
     * replace the adapter and the mediator.
     */
    public void update(){

        sectionPagerAdapter = new SearchSelectionPageAdapter(MainContext.getInstance().getMainActivity(), getAvailableSearchFragment());
        viewPager.setAdapter(sectionPagerAdapter);

        kindOfSearchListAvailable = getAvailableKindOfSearch();
        // Detaching removes the old mediator's listeners, so only one mediator drives the tab
        // layout and the pager.
        if(tabLayoutMediator != null)
            tabLayoutMediator.detach();
        tabLayoutMediator = new TabLayoutMediator(viewPagerTab, viewPager,
                (tab, position) -> tab.setText(TranslationUtil.getStringByMessageId(
                        fragmentKindList.get(position).getName()))
        );
        tabLayoutMediator.attach();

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
        view = inflater.inflate(R.layout.fragment_search_sub_menu, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All three views come from the layout inflated in onCreateView; the callback and
        // setWizardPosition use them without null checks.
        viewPager = view.findViewById(R.id.selection_view_pager_search);
        viewPagerTab = view.findViewById(R.id.selection_view_pager_tabs);
        viewPagerTabLayout = view.findViewById(R.id.selection_view_pager_layout);

        // This adapter gets a null fragment list; the pages that fragmentList holds are only
        // installed by update().
        sectionPagerAdapter = new SearchSelectionPageAdapter(getActivity(),null);

        // With user input disabled, the page changes only when currentItem is set, for example by
        // the mediator when a tab is tapped.
        viewPager.setUserInputEnabled(false);

        viewPagerCallback = new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);


                // On the first selection of page 0, lastSelectedID is already 0, so nothing is
                // paused. onPause() is called directly on the fragment object, outside the
                // FragmentManager lifecycle.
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

        viewPager.setAdapter(sectionPagerAdapter);


        // tab bar takes the action bar height
        final TypedValue value = new TypedValue();
        // Stays 0 when the theme does not resolve actionBarSize, which gives the tab bar zero
        // height.
        int tabHeight = 0;
        if (getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            // Converts the complex dimension to pixels, for example 56dp at density 3.0 becomes
            // 168 px.
            tabHeight = TypedValue.complexToDimensionPixelSize(value.data, getResources().getDisplayMetrics());
        }

        ViewGroup.LayoutParams params = viewPagerTab.getLayoutParams();
        params.height = tabHeight;

        // Filled before the mediator below is attached, because its label callback reads this list
        // by position.
        kindOfSearchListAvailable = getAvailableKindOfSearch();

        viewPagerTab.setLayoutParams(params);

        //make the tab have the viewpager2
        tabLayoutMediator = new TabLayoutMediator(viewPagerTab, viewPager,
                (tab, position) -> tab.setText(TranslationUtil.getStringByMessageId(
                        kindOfSearchListAvailable.get(position).getName()))
        );
        // These labels index kindOfSearchListAvailable, which still holds kinds that have no
        // fragment; the mediator from update() reads the filtered fragmentKindList instead.
        tabLayoutMediator.attach();
    }

    /**
     * Asks SearchAvailable for the kinds allowed by the current machine context and user role. The
     * result is cached, so a later role change does not change this instance's tabs.
     */
    private List<KindOfSearch> getAvailableKindOfSearch(){
        if(kindOfSearchListAvailable == null) {
            kindOfSearchListAvailable = SearchAvailable.getAvailableSubMenuKindOfSearch(MainContext.getInstance().getCurrentMachineContext(),  MainContext.getInstance().getServices().getUserService().getCurrentUserRole());
            Log.d("SearchMenuManagerFac", "new getAvailableKindOfSearch");
        }
        return kindOfSearchListAvailable;
    }

    /**
     * Passes this fragment as the GuiKeyTabListener to each created tab fragment, which is how
     * their wizard steps reach setWizardPosition.
     */
    private List<FragmentTabCommon> getAvailableSearchFragment(){
        if(fragmentList == null) {

            fragmentList = new ArrayList<>();
            fragmentKindList = new ArrayList<>();
            for(KindOfSearch k : getAvailableKindOfSearch()) {
                SearchMenuCommon tempFrag = SearchMenuFactory.create(k, this);
                if(tempFrag != null) {
                    fragmentList.add(tempFrag);
                    fragmentKindList.add(k);
                }
            }
            Log.d("SearchMenuManagerFac", "new getAvailableSearchFragment");
        }
        return fragmentList;
    }

    /**
     * getTabAt returns null for an out-of-range position. The resulting NullPointerException is
     * caught and printed, and lastSelect is left unchanged.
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

    /**
     * For the five listed kinds, the step goes on to headerListener, if there is one, and the tab
     * bar is hidden on the last step. Steps not listed change nothing. Any other kind never
     * notifies the listener and shows the tab bar only on steps 0 and 1.
     */
    @Override
    public void setWizardPosition(int wizardPosition, KindOfSearch kindOfSearch) {

        switch (kindOfSearch){
            case KEYBLANK_SEARCH:
                switch (wizardPosition){
                    case 0:
                        viewPagerTabLayout.setVisibility(View.VISIBLE);
                        if (headerListener != null) headerListener.setWizardPosition(0, kindOfSearch);
                        break;
                    case 1:
                        viewPagerTabLayout.setVisibility(View.GONE);
                        if (headerListener != null) headerListener.setWizardPosition(1, kindOfSearch);
                        break;
                }
                break;
            // This kind has three steps here: step 1 keeps the tab bar visible and only step 2
            // hides it. The listener is notified before the bar is hidden.
            case SN_CYLINDER_SEARCH:
                switch (wizardPosition){
                    case 0:
                        viewPagerTabLayout.setVisibility(View.VISIBLE);
                        if (headerListener != null) headerListener.setWizardPosition(0, kindOfSearch);
                        break;
                    case 1:
                        viewPagerTabLayout.setVisibility(View.VISIBLE);
                        if (headerListener != null) headerListener.setWizardPosition(1, kindOfSearch);
                        break;
                    case 2:
                        if (headerListener != null) headerListener.setWizardPosition(2, kindOfSearch);
                        viewPagerTabLayout.setVisibility(View.GONE);
                        break;
                }
                break;
            case SN_CODE_SEARCH:
                switch (wizardPosition){
                    case 0:
                        viewPagerTabLayout.setVisibility(View.VISIBLE);
                        if (headerListener != null) headerListener.setWizardPosition(0, kindOfSearch);
                        break;
                    case 1:
                        viewPagerTabLayout.setVisibility(View.GONE);
                        if (headerListener != null) headerListener.setWizardPosition(1, kindOfSearch);
                        break;
                }
                break;
            case CARD_SEARCH:
                switch (wizardPosition){
                    case 0:
                        viewPagerTabLayout.setVisibility(View.VISIBLE);
                        if (headerListener != null) headerListener.setWizardPosition(0, kindOfSearch);
                        break;
                    case 1:
                        viewPagerTabLayout.setVisibility(View.GONE);
                        if (headerListener != null) headerListener.setWizardPosition(1, kindOfSearch);
                        break;
                }
                break;
            case RN_SEARCH:
                switch (wizardPosition){
                    case 0:
                        viewPagerTabLayout.setVisibility(View.VISIBLE);
                        if (headerListener != null) headerListener.setWizardPosition(0, kindOfSearch);
                        break;
                    case 1:
                        viewPagerTabLayout.setVisibility(View.GONE);
                        if (headerListener != null) headerListener.setWizardPosition(1, kindOfSearch);
                        break;
                }
                break;
            // Besides any step of 2 or more, negative steps also reach the inner default and hide
            // the tab bar.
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

    @Override
    public void setHeaderVisibility(int visibility) {

    }
}
