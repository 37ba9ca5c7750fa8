/*
 * Fragment that hosts the history wizard in a ViewPager2 and routes back presses to it.
 * onCreateView builds a GuiHistoryWizardDefault on the pager and feeds its step fragments to a
 * page adapter. It also wires the back button, the hardware back key and the activity back
 * listener to goBack. goBack asks the wizard for the previous step and moves the pager to that
 * step number, so page position follows the step. A page callback hides the back button and title
 * on the first page, and the built view is kept and reused on later creations.
 */
package com.dranolix.mobile.app.gui.history.wizard;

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
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.OnBackPressedListener;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.common.OnWizardFinish;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogNoModal;
import com.dranolix.mobile.app.gui.search.KindOfSearch;
import com.dranolix.mobile.app.gui.search.menu.SearchMenuCommon;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.adapter.WizardPageAdapter;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.adapter.WizardSectionPagerAdapter;
import com.dranolix.mobile.app.util.TranslationUtil;

import java.util.List;

/**
 * Hosts the history wizard pages, associated to KindOfSearch.HISTORY.
 */
public class HistoryWizardContainer extends SearchMenuCommon implements OnCancelPressedListener, OnBackPressedListener, OnWizardFinish {

    private View view;
    private ViewPager2 viewPager;
    private WizardSectionPagerAdapter wizardSectionPagerAdapter;
    private MachineContext machineContext;
    private List<FragmentWizard> fragmentStepList;
    private GuiHistoryWizard guiWizardHistory;
    private ImageButton backButton;
    private ViewPager2.OnPageChangeCallback viewPagerCallback;
    private TextView titleWizard;

    /**
     * Static factory; the constructor it calls does nothing.
     */
    protected static HistoryWizardContainer newInstance() {
        return new HistoryWizardContainer();
    }

    @Override
    public KindOfSearch getKindOfSearch() {
        return KindOfSearch.HISTORY;
    }

    public HistoryWizardContainer() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        if (view != null && container != null) {
            // A view built earlier is reused: it is removed from the container first, and the back
            // listener is added again because onDestroyView removes it.
            container.removeView(view);
            MainContext.getInstance().getMainActivity().addOnBackListener(this);
            return view;
        }
        // Reached on first creation, and also when a view is kept but container is null, which
        // rebuilds the whole wizard.
        view = inflater.inflate(R.layout.fragment_history_wizard, container, false);
        ((MainActivity) getActivity()).enableToolbarMenu(false);
        backButton = view.findViewById(R.id.back_registration);
        viewPager = view.findViewById(R.id.pager_history);
        titleWizard = view.findViewById(R.id.title_wizard);

        machineContext = MainContext.getInstance().getCurrentMachineContext();

        // The container passes itself as the cancel listener; create runs before the step list is
        // read for the adapter.
        guiWizardHistory = new GuiHistoryWizardDefault(viewPager, this);
        guiWizardHistory.create();

        fragmentStepList = guiWizardHistory.getWizardList();
        wizardSectionPagerAdapter = new WizardPageAdapter(getActivity(), fragmentStepList);

        // Swiping is off, so pages change only through setCurrentItem calls such as the one in
        // goBack; one page on each side stays alive offscreen.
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
                // Position 0 is the first step, with nothing to go back to; any later page, e.g.
                // 1, shows the back button and title.
                if (position == 0) {
                    backButton.setVisibility(View.GONE);
                    titleWizard.setVisibility(View.GONE);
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
        backButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        // The root view takes focus so that it receives the key events handled below.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener( new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean ret = false;
                // Only ACTION_DOWN is handled, so one press calls goBack once. A press that moved
                // the wizard is consumed, so the activity's back listener does not step back again.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                        int before = guiWizardHistory.getViewPager().getCurrentItem();
                        goBack();
                        ret = guiWizardHistory.getViewPager().getCurrentItem() != before;
                }
                // Returning true would consume the key event

                return ret;
            }
        });
        viewPager.registerOnPageChangeCallback(viewPagerCallback);
        // Removed again in onFinish and onDestroyView.
        MainContext.getInstance().getMainActivity().addOnBackListener(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the addOnBackListener calls in onCreateView, so a destroyed view stops
        // receiving activity back presses.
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
        guiWizardHistory.getCurrentAsset();
        // getPrevious returns null on the first step, which leaves the pager alone; otherwise the
        // pager goes to the returned step number, e.g. from step 1 to page 0.
        FragmentWizard fragmentWizard = guiWizardHistory.getPrevious();
        if (fragmentWizard != null)
            guiWizardHistory.getViewPager().setCurrentItem(fragmentWizard.getWizardAssetEnum().getStep());

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start runs update, which calls closeKeyboard.
        update();
    }


    private void updateSearchFields() {
        closeKeyboard();
    }



    private void resetOnlyFields(){
    }

    @Override
    public void clearCurrentDataSpecific() {
    }

    @Override
    public void goToModifyCutReviewSpecific() {
        // With a machine context that cannot go to modify, cut and review, an info dialog is
        // shown; with no machine context the same message appears as an error dialog. When
        // navigation is allowed, nothing happens here.
        if (MainContext.getInstance().getCurrentMachineContext() != null) {
            if (!MainContext.getInstance().canGoToModifyCutAndReview()) {
                String message = TranslationUtil.getStringByMessageId("application.app.device.connectionMachineError");
                CustomMessageDialogNoModal.showInfoDialog(getContext(), message, null);
                return;
            }
        }
        else {
            String message = TranslationUtil.getStringByMessageId("application.app.device.connectionMachineError");
            CustomMessageDialogNoModal.showErrorDialog(getContext(), message, null);
        }
    }

    /**
     * Replaces only this field; goBack and the key handler move the pager taken from
     * guiWizardHistory, which was set when the view was created.
     */
    public void setViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public boolean onCancelListener() {
        guiWizardHistory.getCurrentAsset();
        // Always returns true, whatever the wizard state.
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // Steps the wizard back one page when possible, and always returns false whether or not it
        // moved.
        goBack();
        return false;
    }

    @Override
    public void onFinish() {
        // Once the wizard finishes, activity back presses no longer reach this container.
        MainContext.getInstance().getMainActivity().removeOnBackListener(this);
    }

    protected OnBackPressedListener getOnBackPressedListener() {
        // The container itself handles back presses through onBackPressed.
        return this;
    }
}
