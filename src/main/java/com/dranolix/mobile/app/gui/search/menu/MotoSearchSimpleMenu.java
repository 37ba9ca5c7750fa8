/*
 * Runs the make-model-year search for the motorbike kind as a paged wizard. onCreateView builds a
 * GuiSearchVehicleWizardDefault for vehicle type 2, feeds its step fragments to a ViewPager2, and
 * lets the wizard drive page changes. Each page change goes to the static header listener and sets
 * the back arrow and a title that follows the selections so far: brand, then model, then model
 * with its series year range. The back arrow, the view's key listener and the activity's
 * back-listener list all call goBack(), and update() resets the wizard's kind, vehicle type and
 * page. The inflated view is cached and reused on re-attachment.
 */
package com.dranolix.mobile.app.gui.search.menu;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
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
import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.OnBackPressedListener;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.common.OnWizardFinish;
import com.dranolix.mobile.app.gui.modifyandcut.ModifyAndCutDetail;
import com.dranolix.mobile.app.gui.search.KindOfSearch;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.GuiSearchVehicleWizard;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.GuiSearchVehicleWizardDefault;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.adapter.WizardPageAdapter;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.adapter.WizardSectionPagerAdapter;
import com.dranolix.mobile.app.util.TranslationUtil;

import java.util.List;

public class MotoSearchSimpleMenu extends VehicleSearchSimpleMenu implements OnCancelPressedListener, OnBackPressedListener, OnWizardFinish {

    private View view;


    private TextView titleWizard;
    /**
     * Static field of this class: all its instances share it and each newInstance(listener) call
     * replaces it; it is separate from the same-named field in the key-blank menu.
     */
    private static GuiKeyTabListener headerListener;

    private MachineContext machineContext;
    private ViewPager2 viewPager;
    private List<FragmentWizard> fragmentStepList;

    private WizardSectionPagerAdapter wizardSectionPagerAdapter;

    private ViewPager2.OnPageChangeCallback viewPagerCallback;


    private GuiSearchVehicleWizard guiWizardSearchVehicle;

    private ImageButton backButton;

    protected static MotoSearchSimpleMenu newInstance() {
        Log.d("MotoSearchSimpleMenu", "MotoSearchSimpleMenu new Instance");
        return new MotoSearchSimpleMenu();
    }

    protected static MotoSearchSimpleMenu newInstance(GuiKeyTabListener guiKeyTabListener) {
        Log.d("CarSearchSimpleMenu", "CarSearchSimpleMenu new Instance");
        MotoSearchSimpleMenu result = new MotoSearchSimpleMenu();
        headerListener = guiKeyTabListener;
        return result;
    }


    @Override
    public KindOfSearch getKindOfSearch() {
        return KindOfSearch.MAKE_MODEL_YEAR_SERIES_SEARCH_MOTORBYKE;
    }


    @Override
    public int getVehicleType() {
        return 2;
    }




    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        /*Reuse the already inflated view when it is attached again to a container*/
        if (view != null && container != null) {
            // A view can have only one parent, so the cached view leaves its old container first.
            // The back listener is added again because onDestroyView removed it.
            container.removeView(view);
            MainContext.getInstance().getMainActivity().addOnBackListener(this);
            return view;
        }


        view = inflater.inflate(R.layout.fragment_vehicle_wizard, container, false);
        ((MainActivity) getActivity()).enableToolbarMenu(false);
        backButton = view.findViewById(R.id.back_registration);
        viewPager = view.findViewById(R.id.pager_vehicle);
        titleWizard = view.findViewById(R.id.title_wizard);

        machineContext = MainContext.getInstance().getCurrentMachineContext();


        // Built with getVehicleType(), so the wizard starts with this menu's type; its step list
        // is read only after create() has built it.
        guiWizardSearchVehicle = new GuiSearchVehicleWizardDefault(getVehicleType(), viewPager, this);
        guiWizardSearchVehicle.create();
        fragmentStepList = guiWizardSearchVehicle.getWizardList();


        wizardSectionPagerAdapter = new WizardPageAdapter(getActivity(), fragmentStepList);

        // With swiping off, the page moves only when code calls setCurrentItem; one neighbouring
        // page on each side stays alive.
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
                headerListener.setWizardPosition(position, KindOfSearch.MAKE_MODEL_YEAR_SERIES_SEARCH_MOTORBYKE);
                // Header by position: 0 hides the arrow and title, 1 shows only the arrow, and 2
                // or above shows both, with a title taken from the wizard search service.
                if (position == 0 ) {
                    backButton.setVisibility(View.GONE);
                    titleWizard.setVisibility(View.GONE);

                } else if (position ==1){
                    backButton.setVisibility(View.VISIBLE);
                    titleWizard.setVisibility(View.GONE);
                }else{
                    backButton.setVisibility(View.VISIBLE);
                    titleWizard.setVisibility(View.VISIBLE);
                    // At step 2 the title is the brand description and at step 3 the model
                    // description. Each is set only when that selection exists; otherwise, and on
                    // steps above 4, the previous title text remains.
                    if (position == 2) {
                        if (guiWizardSearchVehicle.getWizardSearchService().getBrand() != null)
                            titleWizard.setText(guiWizardSearchVehicle.getWizardSearchService().getBrand().getDescription());
                    }
                    if (position == 3) {
                        if (guiWizardSearchVehicle.getWizardSearchService().getModel() != null)
                            titleWizard.setText(guiWizardSearchVehicle.getWizardSearchService().getModel().getDescription());
                    }
                    if (position == 4) {

                        // Joins the model description, a space, the series start year, a hyphen
                        // and the end year as formatted by ModifyAndCutDetail.getRefactorizedYear.
                        // It expects the model and the series year to be set when this page is
                        // shown.
                        titleWizard.setText(guiWizardSearchVehicle.getWizardSearchService().getModel().getDescription() + " " + guiWizardSearchVehicle.getWizardSearchService().getSeriesYear().getYearFrom() + "-" + ModifyAndCutDetail.getRefactorizedYear(guiWizardSearchVehicle.getWizardSearchService().getSeriesYear().getYearTo()));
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
                // The page index is taken before goBack() and compared after it, so the result is
                // true only when the wizard actually stepped back.
                int before = guiWizardSearchVehicle.getViewPager().getCurrentItem();
                goBack();
                return guiWizardSearchVehicle.getViewPager().getCurrentItem() != before;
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
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // Stops a destroyed view from reacting to activity back presses; a reused view registers
        // again in onCreateView.
        MainContext.getInstance().getMainActivity().removeOnBackListener(this);
        super.onDestroyView();
    }

    @Override
    public void update() {
        updateSearchFields();
        if (guiWizardSearchVehicle != null) {
            guiWizardSearchVehicle.getWizardSearchService().setKindOfSearch(KindOfSearch.MAKE_MODEL_YEAR_SERIES_SEARCH_MOTORBYKE);
            guiWizardSearchVehicle.setVehicleType(2);
        }
        if (guiWizardSearchVehicle != null) {
            guiWizardSearchVehicle.getViewPager().setCurrentItem(0);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    @Override
    public void goToModifyCutReviewSpecific(){

    }

    /**
     * Moves the pager to the step number of the wizard's previous fragment; when getPrevious()
     * returns null the page stays put.
     */
    private void goBack() {
        guiWizardSearchVehicle.getCurrentAsset();
        FragmentWizard previousFragment = guiWizardSearchVehicle.getPrevious();

        if (previousFragment != null) {
            guiWizardSearchVehicle.getViewPager().setCurrentItem(previousFragment.getWizardAssetEnum().getStep());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    private void resetOnlyFields() {

    }

    @Override
    public void clearCurrentDataSpecific() {

    }



    /**
     * Only closes the soft keyboard; update() calls it before touching the wizard.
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


        guiWizardSearchVehicle.getCurrentAsset();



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
}
