/*
 * Shows the current machine's name, label and image both in this fragment's header and in matching
 * views of the main activity, then builds a tabbed pager with one page per search kind. The search
 * kinds come from SearchAvailable for the current machine context and user role. The page
 * fragments are built from those kinds by SearchMenuFactory. Both lists are created lazily once
 * and cached in fields. Selecting a page recolours the tab icons and refreshes that page. The
 * fragment passes itself to the factory as GuiKeyTabListener, whose setWizardPosition and
 * setHeaderVisibility methods show or hide the header and tab bar.
 */
package com.dranolix.mobile.app.gui.search;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.data.search.SearchAvailable;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.gui.common.FragmentTabCommon;
import com.dranolix.mobile.app.gui.common.SectionPagerAdapter;
import com.dranolix.mobile.app.gui.search.menu.GuiKeyTabListener;
import com.dranolix.mobile.app.gui.search.menu.SearchMenuCommon;
import com.dranolix.mobile.app.gui.search.menu.SearchMenuFactory;
import com.dranolix.mobile.app.util.ImageUtil;
import com.dranolix.mobile.app.util.display.DisplayUtil;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SearchKeyTabFragment extends FragmentTabCommon implements GuiKeyTabListener {

    private SectionPagerAdapter sectionPagerAdapter;
    private ViewPager2.OnPageChangeCallback viewPagerCallback;
    private ViewPager2 viewPager;
    private TabLayout viewPagerTab;
    private CardView viewPagerTabLayout;
    private View view;
    private TextView toolName;
    private TextView toolLabel;
    private ImageView toolImage;
    private TextView toolNameLeft;
    private TextView toolLabelLeft;
    private ImageView toolImageLeft;
    /**
     * Height of machineHeader, recorded by the one-shot layout listener that setHeaderVisibility
     * installs; it stays 0 until that listener has run.
     */
    int headerHeight = 0;
    private ConstraintLayout machineHeader;
    /**
     * Tab icon that currently has the light "selected" tint, kept so that the next selection can
     * turn it back to the dark tint.
     */
    private ImageView lastSelect;
    /**
     * Cached search kinds; null until getAvailableKindOfSearch is first called.
     */
    private List<KindOfSearch> kindOfSearchListAvailable;
    /**
     * Cached page fragments whose list positions are the pager positions, so onPageSelected
     * indexes this list directly.
     */
    private List<FragmentTabCommon> fragmentList;

    public SearchKeyTabFragment() {
        super("TabMenuFragment", true, true);
    }

    public static SearchKeyTabFragment newInstance() {
        SearchKeyTabFragment fragment = new SearchKeyTabFragment();
        return fragment;
    }

    @Override
    public void setViewPager(ViewPager2 viewPager) {

    }

    @Override
    public void update() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_search_menu, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = view.findViewById(R.id.selection_view_pager_search);
        viewPagerTab = view.findViewById(R.id.selection_view_pager_tabs);
        viewPagerTabLayout = view.findViewById(R.id.selection_view_pager_layout);
        toolName = view.findViewById(R.id.detail_title);
        toolLabel = view.findViewById(R.id.detail_label);
        toolImage = view.findViewById(R.id.detail_product_img);

        machineHeader = view.findViewById(R.id.machine_header);

        // These views are looked up in the main activity, not in this layout, so the same machine
        // details are mirrored in the activity's own header.
        toolNameLeft = MainContext.getInstance().getMainActivity().findViewById(R.id.machine_title);
        toolLabelLeft = MainContext.getInstance().getMainActivity().findViewById(R.id.machine_label);
        toolImageLeft = MainContext.getInstance().getMainActivity().findViewById(R.id.machine_img);

        // The tool label is preferred; when it is null, the device description fills both label
        // views instead.
        RemoteDeviceBean remoteDeviceBean = MainContext.getInstance().getCurrentMachineContext().getMachineRemote().getRemoteDevice();
        ToolModelView toolModelView = remoteDeviceBean.getToolModelView();
        toolName.setText(toolModelView.getGenericName());
        toolNameLeft.setText(toolModelView.getGenericName());
        if(toolModelView.getTool().getLabel() != null) {
            toolLabel.setText(toolModelView.getTool().getLabel());
            toolLabelLeft.setText(toolModelView.getTool().getLabel());
        } else {
            toolLabel.setText(remoteDeviceBean.getDescription());
            toolLabelLeft.setText(remoteDeviceBean.getDescription());
        }
        // A resource id of 0 counts as "no image", so both image views keep whatever they were
        // already showing.
        int img_id = ImageUtil.getDrawableFromString(toolModelView.getGenericImageFileName());
        if (img_id != 0){
            Picasso.get().load(img_id).into(toolImage);
            Picasso.get().load(img_id).into(toolImageLeft);
        }

        // The adapter receives the same cached list that the page callback later indexes, so
        // adapter positions and fragmentList positions match.
        sectionPagerAdapter = new SearchSelectionPageAdapter(getActivity(), getAvailableSearchFragment());
        // Swiping is disabled, so pages change only through tab taps handled by the
        // TabLayoutMediator or through programmatic calls.
        viewPager.setUserInputEnabled(false);
        viewPagerCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Each page change shows the header and tab bar again, undoing any hiding that
                // setWizardPosition applied for the previous page's wizard step.
                machineHeader.setVisibility(View.VISIBLE);
                viewPagerTabLayout.setVisibility(View.VISIBLE);

                setIconPageSelected(position);

                // Lets the newly shown page refresh itself each time it becomes current.
                fragmentList.get(position).update();

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        };

        viewPager.registerOnPageChangeCallback(viewPagerCallback);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(sectionPagerAdapter);
        // The tab bar height is set to the theme's actionBarSize in pixels; if the attribute does
        // not resolve, the height stays 0.
        TypedValue typedValue = new TypedValue();
        int actionBarSize = 0;
        if (getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true))
            actionBarSize = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
        ViewGroup.LayoutParams layoutParams = viewPagerTab.getLayoutParams();
        layoutParams.height = actionBarSize;
        viewPagerTab.setLayoutParams(layoutParams);
        // The icon padding depends on how many search kinds there are, and is converted from dp to
        // pixels for this activity.
        int paddingTab = ImageUtil.dpToPixel(ImageUtil.getPaddingSearchMenuIcon(getAvailableKindOfSearch().size()), getActivity());
        // The mediator creates one tab per adapter page; the text set here is replaced by the icon
        // custom views added in the loop below.
        new TabLayoutMediator(viewPagerTab, viewPager, (tab, position) -> {
            tab.setText("OBJECT " + (position + 1));
        }).attach();
        // The loop walks the search kinds, not the pages, and gives each tab a kind-specific icon.
        // The first icon gets the light "selected" tint and the rest get the dark tint.
        for(int i = 0; i < getAvailableKindOfSearch().size(); i++){
            try {
                ImageView iv = new ImageView(getContext());
                iv.setImageResource(ImageUtil.getDrawableFromKindOfSearch(getContext(), getAvailableKindOfSearch().get(i)));
                iv.setPadding(paddingTab, paddingTab, paddingTab, paddingTab);
                // getTabAt yields null when i is beyond the tab count, for example when the
                // factory produced no page for a kind; that icon is then left unattached.
                if (viewPagerTab != null) {
                    if(viewPagerTab.getTabAt(i) != null) {
                        viewPagerTab.getTabAt(i).setCustomView(iv);
                    }
                }
                iv.setColorFilter(ContextCompat.getColor(MainContext.getInstance().getContext(), R.color.neutral_dark_middle));
                if(i == 0){
                    iv.setColorFilter(ContextCompat.getColor(MainContext.getInstance().getContext(), R.color.neutral_light_light));
                }
            }catch (OutOfMemoryError e){
                e.printStackTrace();
            }
        }
    }

    /**
     * The list is fetched once per fragment instance; later calls return the cached list even if
     * the user role has changed since.
     */
    private List<KindOfSearch> getAvailableKindOfSearch() {
        if(kindOfSearchListAvailable == null){
            kindOfSearchListAvailable = SearchAvailable.getAvailableKindOfSearch(MainContext.getInstance().getCurrentMachineContext(), MainContext.getInstance().getServices().getUserService().getCurrentUserRole());
            Log.d("SearchMenuManagerFac","new getAvailableKindOfSearch");

        }

        return kindOfSearchListAvailable;
    }

    /**
     * Kinds for which the factory returns null get no page, so there can be fewer pages than
     * search kinds.
     */
    private List<FragmentTabCommon> getAvailableSearchFragment() {
        if(fragmentList == null){
            fragmentList = new ArrayList<>();

            for (KindOfSearch kindOfSearch : getAvailableKindOfSearch()){
                SearchMenuCommon fragment = SearchMenuFactory.create(kindOfSearch, this);
                if (fragment != null) {
                    fragmentList.add(fragment);
                }

            }

            Log.d("SearchMenuManagerFac","new getAvailableSearchFragment");
        }

        return fragmentList;
    }


    /**
     * Tints the new tab's icon light, resets the previously selected icon to dark, then remembers
     * the new one. Example: moving from tab 0 to tab 2 lights icon 2, darkens icon 0 and stores
     * icon 2. A missing tab makes the getCustomView call throw; the exception is caught and
     * printed, and lastSelect is left unchanged.
     */
    public void setIconPageSelected(int position){
            try {
                ImageView iv = (ImageView) viewPagerTab.getTabAt(position).getCustomView();
                if(iv != null) {
                    iv.setColorFilter(ContextCompat.getColor(MainContext.getInstance().getContext(), R.color.neutral_light_light));
                }
                if(lastSelect != null) {
                    lastSelect.setColorFilter(ContextCompat.getColor(MainContext.getInstance().getContext(), R.color.neutral_dark_middle));
                }
                lastSelect = iv;
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
    }

    @Override
    public void setHeaderVisibility(int visibility) {
        // The listener removes itself on its first callback, so it records headerHeight once,
        // after the next layout pass.
        ViewTreeObserver vto = machineHeader.getViewTreeObserver();
         vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                machineHeader.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                headerHeight = machineHeader.getHeight();
            }
        });

        if(visibility == View.GONE) {
            machineHeader.setVisibility(visibility);
        } else {
            machineHeader.setVisibility(visibility);
        }

    }

    @Override
    public void setWizardPosition(int position, KindOfSearch kindOfSearch) {

        // Maps a search kind and wizard step to the visibility of the header and tab bar. Step 0
        // shows both for every kind.
        switch (kindOfSearch) {
            // For these four kinds only steps 0 and 1 change anything; later steps leave the
            // visibility as it was.
            case SN_CODE_SEARCH:
            case CARD_SEARCH:
            case RN_SEARCH:
            case KEYBLANK_SEARCH: {
                switch (position) {
                    case 0: {
                        machineHeader.setVisibility(View.VISIBLE);
                        viewPagerTabLayout.setVisibility(View.VISIBLE);
                        break;
                    }
                    case 1: {
                        machineHeader.setVisibility(View.GONE);
                        viewPagerTabLayout.setVisibility(View.GONE);
                        break;
                    }
                }
                break;
            }
            // At step 1 only the header is hidden and the tab bar stays; from step 2 on, both are
            // hidden.
            case SN_CYLINDER_SEARCH: {
                switch (position) {
                    case 0: {
                        machineHeader.setVisibility(View.VISIBLE);
                        viewPagerTabLayout.setVisibility(View.VISIBLE);
                        break;
                    }
                    case 1: {
                        machineHeader.setVisibility(View.GONE);
                        viewPagerTabLayout.setVisibility(View.VISIBLE);
                        break;
                    }
                    default: {
                        machineHeader.setVisibility(View.GONE);
                        viewPagerTabLayout.setVisibility(View.GONE);
                        break;
                    }
                }
                break;
            }
            case MAKE_MODEL_YEAR_SERIES_SEARCH_VEHICLE:
            case MAKE_MODEL_YEAR_SERIES_SEARCH_MOTORBYKE: {
                switch (position) {
                    case 0: {
                        machineHeader.setVisibility(View.VISIBLE);
                        viewPagerTabLayout.setVisibility(View.VISIBLE);
                        break;
                    }
                    case 1: {
                        machineHeader.setVisibility(View.GONE);
                        viewPagerTabLayout.setVisibility(View.VISIBLE);
                        break;
                    }
                    // At step 2 the tab bar is hidden only in landscape; in portrait it stays
                    // visible while the header is hidden.
                    case 2: {
                        if(DisplayUtil.isLandscape(getContext())) {
                            machineHeader.setVisibility(View.GONE);
                            viewPagerTabLayout.setVisibility(View.GONE);
                        }else{
                            machineHeader.setVisibility(View.GONE);
                            viewPagerTabLayout.setVisibility(View.VISIBLE);
                        }

                        break;
                    }
                    default: {
                        machineHeader.setVisibility(View.GONE);
                        viewPagerTabLayout.setVisibility(View.GONE);
                        break;
                    }
                }
            }
            // Ends the make/model/year case; without it, control would fall into the default
            // branch and overwrite the visibility just set.
            break;
            // The remaining kinds keep both views visible through step 1 and hide both from step 2
            // on.
            default: {
                switch (position) {
                    case 0: {
                        machineHeader.setVisibility(View.VISIBLE);
                        viewPagerTabLayout.setVisibility(View.VISIBLE);
                        break;
                    }
                    case 1: {
                        machineHeader.setVisibility(View.VISIBLE);
                        viewPagerTabLayout.setVisibility(View.VISIBLE);
                        break;
                    }
                    default: {
                        machineHeader.setVisibility(View.GONE);
                        viewPagerTabLayout.setVisibility(View.GONE);
                        break;
                    }
                }
            }
                break;

        }

    }
}
