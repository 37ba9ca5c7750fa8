/*
 * Hosts the archive wizard as a fragment. It builds the step model, hands its step fragments to a
 * ViewPager2, and moves pages only through setCurrentItem, because swiping is disabled. Back
 * presses arrive either through the view's key listener or through the activity's back-listener
 * registration, and both go to goBack. goBack asks the wizard for the previous step and shows that
 * step's page. A page-change callback shows or hides the back button and title by position, and on
 * the last page it shows the archive name as the title. When the fragment is opened from the
 * direct panel, an archive is built from the wizard's search service and stored as the selection.
 */
package com.dranolix.mobile.app.gui.archive.wizard;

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
import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.database.archive.bean.ArchiveBean;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.OnBackPressedListener;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.common.OnWizardFinish;
import com.dranolix.mobile.app.gui.search.KindOfSearch;
import com.dranolix.mobile.app.gui.search.menu.SearchMenuCommon;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.adapter.WizardPageAdapter;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.adapter.WizardSectionPagerAdapter;
import com.dranolix.mobile.app.util.TranslationUtil;

import java.util.List;

public class ArchiveWizardContainer extends SearchMenuCommon implements OnCancelPressedListener, OnBackPressedListener, OnWizardFinish {

    private List<FragmentWizard> fragmentStepList;
    private GuiArchiveWizard guiWizardArchive;
    private ViewPager2 viewPager;
    private WizardSectionPagerAdapter wizardSectionPagerAdapter;
    private ViewPager2.OnPageChangeCallback viewPagerCallback;
    private ImageButton backButton;
    private TextView titleWizard;
    private MachineContext machineContext;
    private ArchiveBean archiveBeanSelected;
    /**
     * Kept across onCreateView calls so that the same inflated hierarchy, and the wizard state
     * behind it, is returned when the fragment's view is recreated.
     */
    private View view;



    public static ArchiveWizardContainer newInstance() {

        return new ArchiveWizardContainer();
    }

    @Override
    public KindOfSearch getKindOfSearch() {
        return KindOfSearch.ARCHIVE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reuse the already inflated view, detaching it from its previous parent
        if (view != null && container != null) {
            container.removeView(view);
            // Registers again because onDestroyView removed this listener when the old view went
            // away.
            MainContext.getInstance().getMainActivity().addOnBackListener(this);
            return view;
        }

        view = inflater.inflate(R.layout.fragment_archive_wizard, container,false);

        ((MainActivity)this.getActivity()).enableToolbarMenu(false);

        backButton = view.findViewById(R.id.back_registration);
        viewPager = view.findViewById(R.id.pager_archive);
        titleWizard = view.findViewById(R.id.title_wizard);

        machineContext = MainContext.getInstance().getCurrentMachineContext();
        // The step list is read only after create(), the call that adds the wizard's step
        // fragments.
        guiWizardArchive = new GuiArchvieWizardDefault(viewPager, this);
        guiWizardArchive.create();
        fragmentStepList = guiWizardArchive.getWizardList();

        wizardSectionPagerAdapter = new WizardPageAdapter(getActivity(), fragmentStepList);
        // With swiping off, pages change only through setCurrentItem calls such as the one in
        // goBack. An offscreen limit of 1 keeps one neighbouring page on each side alive.
        viewPager.setUserInputEnabled(false);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(wizardSectionPagerAdapter);

        backButton.setContentDescription(TranslationUtil.getStringByMessageId("dialog_option_back"));

        // When arguments are present they must carry "fromAssetId". An archive is prebuilt only
        // when that value equals the direct panel's asset id.
        if(getArguments() != null && getArguments().getString("fromAssetId").equals(FragmentAssetEnum.directPanel.getAssetId())) {
            // Builds the archive from the wizard's search service state and makes it the wizard's
            // selected archive before any page is shown.
            archiveBeanSelected = getMainContext().getServices().getArchiveService().getArchiveBuilder().
                    build(guiWizardArchive.getWizardSearchService());
            guiWizardArchive.setSelectedArchive(archiveBeanSelected);
        }

        viewPagerCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Positions follow the order the wizard added its fragments: 0 group, 1 sub-group,
                // 2 archive, 3 direct panel. The first page has no previous step, so it has no
                // back button.
                if (position == 0) {
                    backButton.setVisibility(View.GONE);
                    titleWizard.setVisibility(View.GONE);
                } else if (position == 3) {
                    backButton.setVisibility(View.VISIBLE);
                    titleWizard.setVisibility(View.VISIBLE);
                    // Relies on the search service already holding an archive whenever the direct
                    // panel page is selected.
                    titleWizard.setText(guiWizardArchive.getWizardSearchService().getArchive().getName());
                } else {
                    backButton.setVisibility(View.VISIBLE);
                    titleWizard.setVisibility(View.VISIBLE);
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
        view.setOnKeyListener(new View.OnKeyListener(){
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is handled, so the matching key-up cannot step the wizard back a
                // second time.
                if( event.getAction() == KeyEvent.ACTION_DOWN ) {
                    switch( keyCode ) {
                        case KeyEvent.KEYCODE_BACK:
                            // Example: on page 2, goBack moves to page 1, 1 differs from 2, and
                            // true is returned. On page 0, getPrevious gives null, the page stays
                            // 0, and false lets the key pass on.
                            int before = guiWizardArchive.getViewPager().getCurrentItem();
                            goBack();
                            // A press that moved the wizard is consumed, so the activity's back
                            // listener does not step back again.
                            return guiWizardArchive.getViewPager().getCurrentItem() != before;
                    }
                }
                return false;
            }
        });

        viewPager.registerOnPageChangeCallback(viewPagerCallback);
        // Paired with removal in onFinish and onDestroyView. The view-reuse path registers again.
        MainContext.getInstance().getMainActivity().addOnBackListener(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops the activity from routing back presses to this fragment while it has no view.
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
        updateSearchFields();
    }

    private void goBack() {
        guiWizardArchive.getCurrentAsset();

        // getPrevious moves the wizard's current asset back one step and returns that fragment,
        // and its step number becomes the page index: from step 2 the pager goes to item 1. At
        // step 0 it returns null and the pager stays where it is.
        FragmentWizard previousFragmentStep = guiWizardArchive.getPrevious();
        if (previousFragmentStep != null) {
            guiWizardArchive.getViewPager().setCurrentItem(previousFragmentStep.getWizardAssetEnum().getStep());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on each resume, so the wizard's search service is in archive mode whenever
        // this fragment returns to the foreground.
        guiWizardArchive.getWizardSearchService().setKindOfSearch(KindOfSearch.ARCHIVE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // update only closes the keyboard, through updateSearchFields.
        this.update();
    }

    private void updateSearchFields() {
        closeKeyboard();
    }

    private void resetOnlyFields() {

    }

    @Override
    public void clearCurrentDataSpecific() {

    }

    protected OnBackPressedListener getOnBackPressedListener() {
        return this;
    }

    @Override
    public void goToModifyCutReviewSpecific() {

    }

    /**
     * Replaces only this field. The wizard model keeps the pager it was built with, and goBack
     * uses that one.
     */
    @Override
    public void setViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public boolean onCancelListener() {
        // Always reports the cancel as handled.
        guiWizardArchive.getCurrentAsset();

        return true;
    }

    @Override
    public boolean onBackPressed() {
        // Steps back but always returns false, unlike the key listener, which reports whether the
        // page actually changed.
        goBack();
        return false;
    }

    @Override
    public void onFinish() {
        // Unregisters on finish so that later back presses no longer reach this wizard.
        MainContext.getInstance().getMainActivity().removeOnBackListener(this);
    }
}
