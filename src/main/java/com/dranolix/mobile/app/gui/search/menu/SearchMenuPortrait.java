package com.dranolix.mobile.app.gui.search.menu;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.common.SectionPagerAdapter;
import com.dranolix.mobile.app.gui.search.KindOfSearch;
import com.dranolix.mobile.app.gui.search.SearchNavigatorManager;
import com.dranolix.mobile.app.gui.search.SearchSelectionPageAdapter;
import com.dranolix.mobile.app.gui.sidebar.navigator.NavigatorBarFragment;
import com.dranolix.mobile.app.util.ImageUtil;
import com.dranolix.mobile.app.util.display.DisplayUtil;

/**
 * Portrait search menu with one pager page per available kind of search and a tab row of icons
 * above it, sized to the action bar height.
 */
public class SearchMenuPortrait extends SearchMenuContainer {
    /**
     * Fragment nel quale vengono inseriti i fragment per la ricerca dei veicoli in modalità portrait.
     */
    private ViewPager2 viewPager;
    /**
     * Adapter per mostrare i fragment di ricerca all'interno del {@link #viewPager}.
     */
    private SectionPagerAdapter sectionPagerAdapter;
    /**
     * Tab layout per implementare una navigazione a TAB.
     */
    private TabLayout tabLayout;
    /**
     * View inflate dal file .xml.
     */
    private View view;
    /**
     * Barra di navigazione.
     */
    private NavigatorBarFragment navigatorBar;
    /**
     * Icon that currently carries the white colour filter. setIconPageSelected moves that filter to
     * the new icon, so only one tab is tinted as selected.
     */
    private ImageView lastSelect;
    private ViewPager2.OnPageChangeCallback viewPagerCallback;

    /**
     * Crea un istanza di questo fragment.
     *
     * @return istanza {@link SearchMenuPortrait}
     */
    protected static SearchMenuContainer newInstance(SearchNavigatorManager searchNavigatorManager) {
        SearchMenuContainer searchMenuPortrait = new SearchMenuPortrait();
        searchMenuPortrait.setSearchNavigatorManager(searchNavigatorManager);
        return searchMenuPortrait;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TypedValue tv;
        Log.d("SearchMenuPortrait", "onCreateViewSpecific");
        // The inflated view is kept for the life of this instance. On later calls it is detached
        // from the container and reused, so the pager, adapter and callback are set up only once.
        if (view != null) {
            container.removeView(view);
            return view;
        }

        view = inflater.inflate(R.layout.fragment_search_menu, container, false);
		// In landscape the bare layout is returned and the pager, tab layout and icons stay null.
		if(isLandscape()) return view;

        viewPager = view.findViewById(R.id.selection_view_pager_search);

        tabLayout = view.findViewById(R.id.selection_view_pager_tabs);

        final MainActivity mainActivity = (MainActivity) MainContext.getInstance().getMainActivity();

        this.sectionPagerAdapter = new SearchSelectionPageAdapter(mainActivity, getAvailableSearchFragment());
        // On every page change, the icon tint, the selected kind of search and the current search
        // menu all follow the new position.
        viewPagerCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                setIconPageSelected(position);
                setSelectedKindOfSearch(position);
                updateCurrentSearchMenu(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        viewPager.registerOnPageChangeCallback(viewPagerCallback);
        int heightActionBar = 0;

        // Keeps up to two pages on each side of the current one alive, so switching between nearby
        // search pages does not recreate their fragments.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(sectionPagerAdapter);

        // The tab row takes the theme's action bar height. If the attribute does not resolve, the
        // height stays 0.
        tv = new TypedValue();
        if (this.getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            heightActionBar = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }

        ViewGroup.LayoutParams params = tabLayout.getLayoutParams();
        params.height = heightActionBar;
        tabLayout.setLayoutParams(params);
        int paddingDp = ImageUtil.getPaddingSearchMenuIcon(getAvailableKindOfSearch().size());
        int padding = ImageUtil.dpToPixel(paddingDp, getActivity());

        // The mediator must be attached before the icon loop, because it creates the tabs that
        // getTabAt(i) returns. The loop then replaces the text labels with icons.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText("OBJECT " + (position + 1))).attach();

        for (int i = 0; i < getAvailableKindOfSearch().size(); ++i) {
            try {
                ImageView imageView = new ImageView(this.getContext());
                int id = ImageUtil.getDrawableFromKindOfSearch(this.getContext(), this.getAvailableKindOfSearch().get(i));
                imageView.setImageResource(id);
                imageView.setPadding(padding, padding, padding, padding);
                if (!DisplayUtil.isLandscape(this.getContext()) && tabLayout != null
                        && tabLayout.getTabAt(i) != null) {
                    tabLayout.getTabAt(i).setCustomView(imageView);
                }
                // Every icon starts with the menuIconSelected colour. The first icon then gets white
                // as the selected tint and becomes lastSelect.
                imageView.setColorFilter(getContext().getResources().getColor(R.color.menuIconSelected));
                if (i == 0) {
                    this.lastSelect = imageView;
                    this.lastSelect.setColorFilter(Color.WHITE);
                }
            } catch (OutOfMemoryError error) {
                error.printStackTrace();
            }
        }
        // Restores the saved kind of search as the initial page without animation.
        int currentIndex = getActualKindOfSearchIndex();
        updateCurrentSearchMenu(currentIndex);
        viewPager.setCurrentItem(currentIndex, false);
        Log.d("SearchMenuPortrait", "onCreateViewSpecific end");
        return view;
    }

    /**
     * Al cambio di pagina rende selezionata l'icona raffiguante il ViewPager in modo
     * che l'utente si accorga di dove si trova.
     * Se stiamo in modalità landscape non esegue nulla perché le icone non vengono mostrate.
     *
     * @param position indice della pagina selezionata.
     */
    public void setIconPageSelected(int position) {
        try {
            if (!DisplayUtil.isLandscape(this.getContext())) {
                // A missing tab or custom view throws a NullPointerException that is caught below.
                // The previous icon then keeps its tint and lastSelect is unchanged.
                ImageView iconSelected = (ImageView) tabLayout.getTabAt(position).getCustomView();
                iconSelected.setColorFilter(Color.WHITE);
                this.lastSelect.setColorFilter(this.getContext().getResources().getColor(R.color.menuIconSelected));
                this.lastSelect = iconSelected;
            }
        } catch (NullPointerException nullPointerException) {
        }
    }

    /**
     * Se l'orientamento dello schermo è portrait, imposta l'altezza del pannello centrale e
     * crea la navigation bar se non ancora presente.
     */
    @Override
    public void updateSpecific() {
        if (!isLandscape()) {
            try {
                ((MainActivity) getActivity()).setCenterPanelHeight(true);
            } catch (Exception exception) {
            }
            MainContext.getInstance().getMainActivity();
            // The navigator bar is created only once per instance.
            if (navigatorBar == null) {
                navigatorBar = NavigatorBarFragment.newInstance();
                setNavigatorBar(navigatorBar);
            }
        }
    }

    @Override
    protected void setSelectedKindOfSearchSpecific(int index) {

    }

    @Override
    protected void onCreateSpecific(Bundle savedInstanceState) {

    }

    /**
     * This container has no menu search bar, so callers always get null.
     */
    @Override
    public MenuSearchBarFragment getMenuSearchBarFragment() {
        return null;
    }


}
