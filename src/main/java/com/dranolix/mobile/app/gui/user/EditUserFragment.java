/*
 * Hosts a user-profile editing wizard in a ViewPager2 above a row of four step indicators, plus a
 * back button. On the first view creation it starts TaskLoadProfile. That task shows a waiting
 * dialog, loads the current user and profile in the background, and then builds the wizard pages
 * and the pager adapter on the main thread. A page-change callback activates indicators and hides
 * the back button as pages are selected. The fragment registers as the activity's back listener.
 * goBack then either moves the pager to the previous wizard page or unregisters and hands the back
 * press to the activity. onDetach finishes the wizard once it exists.
 */
package com.dranolix.mobile.app.gui.user;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.OnBackPressedListener;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.common.OnWizardFinish;
import com.dranolix.mobile.app.gui.user.wizard.GuiUserEditWizard;
import com.dranolix.mobile.app.gui.user.wizard.UserEditAssetEnum;
import com.dranolix.mobile.app.gui.user.wizard.adapter.WizardUserPageAdapter;
import com.dranolix.mobile.app.service.MainServices;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.service.user.profile.UserProfileService;
import com.dranolix.mobile.app.user.wizard.UserEditWizardDefault;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

import java.util.ArrayList;
import java.util.List;

public class EditUserFragment extends FragmentCommon implements OnBackPressedListener, OnCancelPressedListener, OnWizardFinish {
    private View view;
    private static final String TAG = "EditUserFragment";
    private WizardUserPageAdapter sectionPagerAdapter;
    private ViewPager2 viewPager;
    private List<FragmentWizard> fragmentStepList;
    private ConstraintLayout tabLayoutIndicator;
    /**
     * Index 0 to 3 hold step_1 to step_4; the page callback and goBack index into it by page
     * number and step number.
     */
    private List<View> stepView;
    private View step1;
    private View step2;
    private View step3;
    private View step4;
    private ViewPager2.OnPageChangeCallback viewPagerCallback;
    private ImageButton backButton;
    /**
     * Both wizard fields stay null until TaskLoadProfile finishes, which is why goBack and
     * onDetach check for null.
     */
    private UserEditWizardDefault editWizard;
    private GuiUserEditWizard guiUserEditWizard;
    private TaskLoadProfile taskLoadProfile;
    /**
     * Written by doInBackground on a worker thread and read in onPostExecute on the main thread.
     */
    private UserBean userBean;
    private UserProfileBean userProfileBean;

    public EditUserFragment() {
        super(FragmentAssetEnum.REGISTRATION_USER.getAssetId(), true, true);
    }

    public static EditUserFragment newInstance() {
        return new EditUserFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void update() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A recreated view reuses the cached one: it is removed from the container first, so it is
        // not added twice, and no second load task starts on this path.
        if (view != null) {
            container.removeView(view);
            return view;
        }

        view = inflater.inflate(R.layout.fragment_edit_user, container, false);
        backButton = (ImageButton) view.findViewById(R.id.back_registration);
        viewPager = view.findViewById(R.id.pager);
        tabLayoutIndicator = view.findViewById(R.id.tab_layout_indicator);

        // The task gets this fragment as both its cancel listener and its finish listener; later
        // it passes them on to the wizard.
        taskLoadProfile = new TaskLoadProfile(this, this);
        // onPreExecute runs synchronously inside execute, so the waiting dialog appears before the
        // step views are looked up.
        taskLoadProfile.execute();

        step1 = view.findViewById(R.id.step_1);
        step2 = view.findViewById(R.id.step_2);
        step3 = view.findViewById(R.id.step_3);
        step4 = view.findViewById(R.id.step_4);

        stepView = new ArrayList<>();
        stepView.add(step1);
        stepView.add(step2);
        stepView.add(step3);
        stepView.add(step4);


        backButton.setContentDescription(TranslationUtil.getStringByMessageId("dialog_option_back"));
        viewPagerCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // The first indicator is activated on every page.
                stepView.get(0).setActivated(true);
                // Page 0 resets indicators 2 to 4 and shows the indicator row again, which page 4
                // hides.
                if (position == 0) {
                    backButton.setVisibility(View.GONE);
                    tabLayoutIndicator.setVisibility(View.VISIBLE);

                    stepView.get(1).setActivated(false);
                    stepView.get(2).setActivated(false);
                    stepView.get(3).setActivated(false);

                }else if(position == 2){
                    stepView.get(position-1).setActivated(true);
                    stepView.get(position).setActivated(true);
                }
                else if (position == 4) {
                    backButton.setVisibility(View.GONE);
                    tabLayoutIndicator.setVisibility(View.GONE);
                } else {

                    backButton.setVisibility(View.GONE);
                    stepView.get(position).setActivated(true);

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
        viewPager.registerOnPageChangeCallback(viewPagerCallback);
        // The listener is removed again on each path that leaves the screen, in goBack and
        // onCancelListener, and in onFinish.
        MainContext.getInstance().getMainActivity().addOnBackListener(this);

        return view;
    }

    private void goBack() {
        logDebug(TAG, "Go Back");
        if(guiUserEditWizard != null) {
            // At END_REGISTRATION a back press leaves the screen instead of stepping back.
            if(guiUserEditWizard.getCurrentAsset()!=UserEditAssetEnum.END_REGISTRATION) {
                FragmentWizard fragment = guiUserEditWizard.getPrevious();
                if (fragment != null) {
                    // A previous step with getStep() of 1 deactivates stepView index 2 (step_3)
                    // and selects page 1. The page callback then reactivates index 1.
                    stepView.get(fragment.getWizardAssetEnum().getStep() + 1).setActivated(false);
                    guiUserEditWizard.getViewPager().setCurrentItem(fragment.getWizardAssetEnum().getStep());
                } else {
                    // There is no previous page, so this fragment unregisters before delegating,
                    // and it stops receiving back events from the activity.
                    MainContext.getInstance().getMainActivity().removeOnBackListener(this);
                    MainContext.getInstance().getMainActivity().onBackPressed();
                }
            }else{
                MainContext.getInstance().getMainActivity().removeOnBackListener(this);
                MainContext.getInstance().getMainActivity().onBackPressed();

            }
        }else{
            // A back press before the load completes leaves the screen directly.
            MainContext.getInstance().getMainActivity().removeOnBackListener(this);
            MainContext.getInstance().getMainActivity().onBackPressed();

        }
    }

    public void hideBack(boolean isHide) {
        if (isHide)
            backButton.setVisibility(View.GONE);
        else
            backButton.setVisibility(View.VISIBLE);
    }


    /**
     * Returns true after leaving the screen the same way goBack does when it has no previous page.
     */
    @Override
    public boolean onCancelListener() {
        MainContext.getInstance().getMainActivity().removeOnBackListener(this);
        MainContext.getInstance().getMainActivity().onBackPressed();
        return true;

    }

    /**
     * Always returns true once goBack has handled the press.
     */
    @Override
    public boolean onBackPressed() {
        goBack();
        return true;
    }

    @Override
    public void onFinish() {
        // Only unregisters the back listener; it does not navigate away.
        MainContext.getInstance().getMainActivity().removeOnBackListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The wizard exists only if onPostExecute ran, so detaching during the load skips this.
        if (editWizard != null) {
            editWizard.finish();
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * An inner class, so it writes the fragment's userBean, userProfileBean and wizard fields
     * directly.
     */
    public class TaskLoadProfile extends AsyncTask<Void, Void, UserProfileBean> {

        private OnCancelPressedListener onCancelPressedListener;
        private OnWizardFinish onWizardFinish;

        public TaskLoadProfile( OnCancelPressedListener onCancelPressedListener, OnWizardFinish onWizardFinish) {
            this.onCancelPressedListener = onCancelPressedListener;
            this.onWizardFinish = onWizardFinish;
        }
            @Override
            protected void onPreExecute () {
                super.onPreExecute();
                // Catches a NullPointerException from the lookup chain, such as a missing main
                // activity, so the load still goes ahead without a dialog.
                try {
                    MainContext.getInstance().getMainActivity()
                            .showWaiting("",
                                    TranslationUtil.getStringByMessageId("wait.message"),
                                    false,
                                    null);
                }catch(NullPointerException e){
                    e.printStackTrace();
                }


            }

            @Override
            protected UserProfileBean doInBackground (Void...params){
                // Reset first, so a failed load leaves the profile null rather than holding an
                // earlier value.
                userProfileBean = null;
                final MainServices mainServices = MainContext.getInstance().getMainServices();
                final UserProfileService userProfileService = mainServices.getUserProfileService();
                try {
                    userBean = mainServices.getUserService().getCurrentUser();
                    userProfileBean = userProfileService.getUserProfile(userBean);
                } catch (UserServiceException e) {
                    e.printStackTrace();
                    return null;
                }
                return userProfileBean;
            }

            @Override
            protected void onPostExecute(UserProfileBean response) {

                // The dialog is closed before the activity check, so it closes even when the
                // screen was left during the load.
                MainContext.getInstance().getMainActivity().closeWaiting();
                // Nothing is built once the screen has been left during the load.
                if (getActivity() == null) {
                    return;
                }
                editWizard = new UserEditWizardDefault(MainContext.getInstance());
                // Reads the userProfileBean field rather than the response parameter;
                // doInBackground makes both the same value.
                guiUserEditWizard = new GuiUserEditWizard(editWizard, userProfileBean, viewPager, onCancelPressedListener, onWizardFinish);
                guiUserEditWizard.create();
                fragmentStepList = guiUserEditWizard.getWizardList();


                sectionPagerAdapter = new WizardUserPageAdapter(getActivity(), fragmentStepList);
                // Swiping is disabled, so pages change only through setCurrentItem calls such as
                // the one in goBack.
                viewPager.setUserInputEnabled(false);
                viewPager.setOffscreenPageLimit(1);
                viewPager.setAdapter(sectionPagerAdapter);
                taskLoadProfile.cancel(true);

            }
        }

        }
