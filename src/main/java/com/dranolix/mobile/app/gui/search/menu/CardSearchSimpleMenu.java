/*
 * Runs the card search as a step wizard inside a fragment. onCreateView inflates the layout once,
 * builds a GuiSearchCardWizardDefault around the pager and hands the wizard's step list to a
 * WizardPageAdapter. Each page change reaches onPageSelected, which reports the position to the
 * shared header listener, shows the back arrow and title only after the first page, and puts the
 * card alias in the title on page 1. The back arrow, the hardware back key and the activity's
 * back-listener list each lead to goBack, which moves the pager to the previous step's index. The
 * activity listener is added on every onCreateView and removed in onFinish and onDestroyView.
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

import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.OnBackPressedListener;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.common.OnWizardFinish;
import com.dranolix.mobile.app.gui.search.KindOfSearch;
import com.dranolix.mobile.app.gui.search.card.wizard.GuiSearchCardWizard;
import com.dranolix.mobile.app.gui.search.card.wizard.GuiSearchCardWizardDefault;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundLoadAliasTypeListTask;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.adapter.WizardPageAdapter;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.adapter.WizardSectionPagerAdapter;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.remote.search.sn.domain.AliasTypeSDO;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;

import java.util.List;

public class CardSearchSimpleMenu extends SearchMenuCommon implements View.OnClickListener, OnCancelPressedListener, OnBackPressedListener, OnWizardFinish {

    private ImageButton backButton;
    private View view;
    /**
     * Static, so one value serves every instance of this class: the latest newInstance(listener)
     * call sets it for all of them, and onPageSelected reads it on every page change.
     */
    private static GuiKeyTabListener headerListener;
    private TextView titleWizard;
    private MachineContext machineContext;
    private List<AliasTypeSDO> aliasTypes;
    private List<FragmentWizard> fragmentStepList;
    private ViewPager2 viewPager;
    private ViewPager2.OnPageChangeCallback viewPagerCallback;
    private WizardSectionPagerAdapter wizardSectionPagerAdapter;

    private BackgroundLoadAliasTypeListTask backgroundLoadAliasTypeListTask;
    private GuiSearchCardWizard guiSearchCardWizard;


/**
 * Builds a fragment with no arguments and stores the listener in the static field instead of on
 * the new instance.
 */
public static CardSearchSimpleMenu newInstance(GuiKeyTabListener listener) {
        CardSearchSimpleMenu fragment = new CardSearchSimpleMenu();
        headerListener = listener;
        return fragment;
    }


    @Override
    public KindOfSearch getKindOfSearch() {
        return KindOfSearch.CARD_SEARCH;
    }

    /**
     * Leaves the static header listener as it was, so page changes report to whatever listener was
     * set last.
     */
    protected static CardSearchSimpleMenu newInstance() {
        CardSearchSimpleMenu fragment = new CardSearchSimpleMenu();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSearchFields();
        if (isAdded() && fragmentStepList != null) {
            fragmentStepList.get(0).update();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view inflated earlier is returned as-is, so the wizard, adapter and callbacks are
        // built only once per instance; the back listener is still added again because
        // onDestroyView removed it.
        if (view != null && container != null) {
            container.removeView(view);
            MainContext.getInstance().getMainActivity().addOnBackListener(this);
            return view;
        }

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_card_search_simple_menu, container, false);

        backButton = view.findViewById(R.id.back_arrow);

        titleWizard = view.findViewById(R.id.title_wizard);

        viewPager = view.findViewById(R.id.pager_card);

        machineContext = MainContext.getInstance().getCurrentMachineContext();

        // The wizard gets this fragment as its second argument and builds the pages; getWizardList
        // must be called after create so that it returns the built steps.
        guiSearchCardWizard = new GuiSearchCardWizardDefault(viewPager, this);

        guiSearchCardWizard.create();

        fragmentStepList = guiSearchCardWizard.getWizardList();

        wizardSectionPagerAdapter = new WizardPageAdapter(getActivity(), fragmentStepList);

        // With swiping off, pages change only through setCurrentItem calls such as the one in
        // goBack.
        viewPager.setUserInputEnabled(false);
        // Keeps one page on each side of the current one alive, so the next and previous steps are
        // not rebuilt on every move.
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
                // Throws if no header listener was ever stored, since the static field is read
                // without a null check.
                headerListener.setWizardPosition(position, KindOfSearch.CARD_SEARCH);

                // Page 0 is the first step, so there is nothing to go back to and no title to
                // show.
                if(position == 0) {
                    backButton.setVisibility(View.GONE);
                    titleWizard.setVisibility(View.GONE);
                } else {
                    backButton.setVisibility(View.VISIBLE);
                    titleWizard.setVisibility(View.VISIBLE);

                    if (position == 1) {
                        // Reads the alias from the search service's card result when page 1 is
                        // selected, so page 1 always shows the alias stored when it was reached.
                        titleWizard.setText(String.valueOf(guiSearchCardWizard.getWizardSearchService().getCardResult().getCardInstanceAlias()));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        };

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        view.setFocusableInTouchMode(true);
        view.requestFocus();

        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {

                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK: {
                            guiSearchCardWizard.getCurrentAsset();
                            // Consumes the back key only when a previous step exists; on the first
                            // step getPrevious returns null and the key goes on to other handlers.
                            if (guiSearchCardWizard.getPrevious() != null) {
                                goBack();
                                return true;
                            }
                            break;
                        }
                    }
                }
                // Returns false unless a back step was taken, so other handlers still see the event.
                return false;
            }
        });


        viewPager.registerOnPageChangeCallback(viewPagerCallback);

        // Stays registered until onFinish or onDestroyView removes it.
        MainContext.getInstance().getMainActivity().addOnBackListener(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Matches the addOnBackListener calls in onCreateView, so a destroyed view no longer
        // receives back presses.
        MainContext.getInstance().getMainActivity().removeOnBackListener(this);
        super.onDestroyView();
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
    public void update() {

        // The wizard is null until the first onCreateView, so an earlier update only closes the
        // keyboard.
        if (guiSearchCardWizard != null) {
            guiSearchCardWizard.getWizardSearchService().setKindOfSearch(KindOfSearch.CARD_SEARCH);
        }
        updateSearchFields();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Moves to the previous step's index. For example, if the previous step's asset enum reports
     * step 0, the pager shows page 0 and onPageSelected hides the back arrow and the title.
     */
    private void goBack(){
        guiSearchCardWizard.getCurrentAsset();
        FragmentWizard previous = guiSearchCardWizard.getPrevious();
        if (previous != null) {
            guiSearchCardWizard.getViewPager().setCurrentItem(previous.getWizardAssetEnum().getStep());
        }
    }


    private void updateSearchFields() {
        // Called from onResume and update.
        closeKeyboard();
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    protected void clearCurrentDataSpecific() {

    }


    @Override
    public void goToModifyCutReviewSpecific() {

    }

    private void goToSearchCard() {
        MachineContext ctx = MainContext.getInstance().getCurrentMachineContext();
        WizardSearchService wizardSearchService = ctx.getServices().getWizardSearchService();

        AliasTypeSDO aliasTypeSDO = wizardSearchService.getAliasTypeSDO();

        resetOnlyFields();
        wizardSearchService.resetCurrentData();
        wizardSearchService.setKindOfSearch(getKindOfSearch());
        wizardSearchService.setAliasTypeSDO(aliasTypeSDO);

        SerialNumberFilter serialNumberFilter = new SerialNumberFilter();
        serialNumberFilter.setAliasTypeId(wizardSearchService.getAliasTypeSDO().getId());
        wizardSearchService.setSerialNumberFilter(serialNumberFilter);

        MainContext.getInstance().getNavigatorManager().goToAssetId(
                FragmentAssetEnum.cardSearch
        );
    }


    private void resetOnlyFields() {

    }

    private void goToSearchSerialNumber() {
        clearCodeMatchAndBittings();
        MainContext.getInstance().getNavigatorManager().goToAssetId(
                FragmentAssetEnum.snByCardSearch
        );
    }

    /**
     * Only the field changes; the adapter and page callback set in onCreateView stay on the pager
     * they were given.
     */
    @Override
    public void setViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * Returns false whether or not goBack moved the wizard.
     */
    @Override
    public boolean onBackPressed() {
        goBack();
        return false;
    }

    /**
     * Returns true after the call, with no check of the current step.
     */
    @Override
    public boolean onCancelListener() {
        guiSearchCardWizard.getCurrentAsset();
        return true;
    }

    /**
     * Removes only the activity back listener; the pager callback stays registered.
     */
    @Override
    public void onFinish() {
        MainContext.getInstance().getMainActivity().removeOnBackListener(this);
    }


}
