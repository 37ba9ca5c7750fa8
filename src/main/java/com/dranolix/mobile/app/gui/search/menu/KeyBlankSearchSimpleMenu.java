/*
 * Runs the key-blank search as a paged wizard. onCreateView builds a
 * GuiSearchKeyblankWizardDefault, gives its step fragments to a ViewPager2, and lets the wizard,
 * not swipes, choose the page shown. Each page change goes to the shared header listener and
 * toggles the back arrow and a title that shows the chosen key blank's name. Back navigation comes
 * from the on-screen arrow, the view's key listener and the activity's back-listener list, and
 * each of them calls goBack(), which steps to the wizard's previous fragment. The inflated view is
 * cached and returned again on re-attachment, so the wizard and pager are built once per instance.
 */
package com.dranolix.mobile.app.gui.search.menu;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.OnBackPressedListener;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.common.OnWizardFinish;
import com.dranolix.mobile.app.gui.search.KindOfSearch;
import com.dranolix.mobile.app.gui.search.keyblank.wizard.GuiSearchKeyBlankWizard;
import com.dranolix.mobile.app.gui.search.keyblank.wizard.GuiSearchKeyblankWizardDefault;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundLoadAliasTypeListTask;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.adapter.WizardPageAdapter;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.adapter.WizardSectionPagerAdapter;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.remote.search.sn.domain.AliasTypeSDO;

import java.util.List;

public class KeyBlankSearchSimpleMenu extends SearchMenuCommon implements OnCancelPressedListener, OnBackPressedListener, OnWizardFinish {

    private View view;


    private List<AliasTypeSDO> aliasTypes;

    private TextView titleWizard;
    /**
     * Static, so every instance of this class shares one listener and each newInstance(listener)
     * call replaces it; onPageSelected calls it on every page change.
     */
    private static GuiKeyTabListener headerListener;

    private MachineContext machineContext;
    private ViewPager2 viewPager;
    private List<FragmentWizard> fragmentStepList;

    private WizardSectionPagerAdapter wizardSectionPagerAdapter;

    private ViewPager2.OnPageChangeCallback viewPagerCallback;

    private BackgroundLoadAliasTypeListTask backgroundLoadAliasTypeListTask;


    private GuiSearchKeyBlankWizard guiSearchKeyBlankWizard;

    private ImageButton backButton;

    protected static KeyBlankSearchSimpleMenu newInstance() {
        return new KeyBlankSearchSimpleMenu();
    }

    /**
     * Stores the listener in the static field rather than on the new instance, so it also applies
     * to instances created earlier.
     */
    protected static KeyBlankSearchSimpleMenu newInstance(GuiKeyTabListener guiKeyTabListener) {
        KeyBlankSearchSimpleMenu result = new KeyBlankSearchSimpleMenu();
        headerListener = guiKeyTabListener;
        return result;
    }


    @Override
    public KindOfSearch getKindOfSearch() {
        return KindOfSearch.KEYBLANK_SEARCH;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }


    /**
     * Closes the keyboard and refreshes the first wizard step. The step list exists only after
     * onCreateView, and get(0) expects the wizard to have produced at least one step.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateSearchFields();
        if (isAdded()){
            if (fragmentStepList != null) {
                fragmentStepList.get(0).update();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        /*Reuse the already inflated view when it is attached again to a container*/
        if (view != null && container != null) {
            // A view can have only one parent, so the cached view is detached from its old
            // container before being returned. The back listener is registered again because
            // onDestroyView removed it.
            container.removeView(view);
            MainContext.getInstance().getMainActivity().addOnBackListener(this);
            return view;
        }



        view = inflater.inflate(R.layout.fragment_key_blank_search_simple_menu, container, false);
        backButton = view.findViewById(R.id.back_arrow);
        viewPager = view.findViewById(R.id.pager_keyblank);
        titleWizard = view.findViewById(R.id.title_wizard);

        machineContext = MainContext.getInstance().getCurrentMachineContext();


        // The wizard gets the pager and this fragment as its finish callback; getWizardList() is
        // read only after create() has built the steps the adapter pages through.
        guiSearchKeyBlankWizard = new GuiSearchKeyblankWizardDefault(viewPager, this);
        guiSearchKeyBlankWizard.create();
        fragmentStepList = guiSearchKeyBlankWizard.getWizardList();


        wizardSectionPagerAdapter = new WizardPageAdapter(getActivity(), fragmentStepList);

        // With swiping off, the page changes only through setCurrentItem calls from the wizard or
        // goBack(); one page on each side of the current one is kept alive.
        viewPager.setUserInputEnabled(false);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(wizardSectionPagerAdapter);

        backButton.setContentDescription(TranslationUtil.getStringByMessageId("dialog_option_back"));

        viewPagerCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                headerListener.setWizardPosition(position, KindOfSearch.KEYBLANK_SEARCH);
                // Position 0 is the first step, so the arrow and title are hidden. On any later
                // step both show, and the title takes the key blank name when the search service
                // holds one; otherwise it keeps its previous text.
                if (position == 0) {
                    backButton.setVisibility(View.GONE);
                    titleWizard.setVisibility(View.GONE);

                } else {
                    backButton.setVisibility(View.VISIBLE);
                    titleWizard.setVisibility(View.VISIBLE);
                    if (guiSearchKeyBlankWizard.getWizardSearchService().getKeyBlankSDO() != null) {
                        titleWizard.setText(guiSearchKeyBlankWizard.getWizardSearchService().getKeyBlankSDO().getKeyBlankName());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        };


        backButton.setOnClickListener(arg0 -> {
            goBack();
        });

        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // A back key that moved the wizard is consumed; otherwise other handlers still receive it.
        view.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                // The page index is taken before goBack() and compared after it, so the handler
                // can tell whether the wizard actually moved.
                int before = guiSearchKeyBlankWizard.getViewPager().getCurrentItem();
                goBack();
                return guiSearchKeyBlankWizard.getViewPager().getCurrentItem() != before;
            }
            return false;
        });


        // The callback uses backButton, titleWizard and the wizard, all assigned above.
        viewPager.registerOnPageChangeCallback(viewPagerCallback);


        // Routes activity back presses to onBackPressed(). The listener is removed in
        // onFinish() and onDestroyView().
        MainContext.getInstance().getMainActivity().addOnBackListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops a destroyed view from reacting to activity back presses; a reused view registers
        // again in onCreateView.
        MainContext.getInstance().getMainActivity().removeOnBackListener(this);
        super.onDestroyView();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        update();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void update() {
        updateSearchFields();
        if (guiSearchKeyBlankWizard != null) {
            guiSearchKeyBlankWizard.getWizardSearchService().setKindOfSearch(KindOfSearch.KEYBLANK_SEARCH);
        }
    }


    @Override
    public void goToModifyCutReviewSpecific() {

    }


    @Override
    protected void clearCurrentDataSpecific() {

    }

    /**
     * Moves the pager to the step number of the wizard's previous fragment; when getPrevious()
     * returns null the page stays where it is.
     */
    private void goBack() {
        guiSearchKeyBlankWizard.getCurrentAsset();
        FragmentWizard previousFragment = guiSearchKeyBlankWizard.getPrevious();

        if (previousFragment != null) {
            guiSearchKeyBlankWizard.getViewPager().setCurrentItem(previousFragment.getWizardAssetEnum().getStep());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }






    /**
     * Only closes the soft keyboard; onResume() and update() both call it.
     */
    private void updateSearchFields() {

        closeKeyboard();
    }

    protected OnBackPressedListener getOnBackPressedListener() {
        return this;
    }

    @Override
    public void setViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public boolean onCancelListener() {


        guiSearchKeyBlankWizard.getCurrentAsset();



        return true;
    }

    @Override
    public boolean onBackPressed() {
        goBack();
        return false;
    }

    @Override
    public void onFinish() {
        MainContext.getInstance().getMainActivity().removeOnBackListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
