/*
 * Settings menu screen: four buttons of equal, computed height with translated labels, each routed
 * by view id to a navigation action. The calibrations entry is gated. With no current machine
 * context it offers to go to device detection, and when the machine cannot be calibrated it shows
 * an info dialog. Only then does it size the layout for the calibrations fragment and navigate.
 * The toolbar title is set again on create, on view creation and on every update().
 */
package com.dranolix.mobile.app.gui.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;
import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.FragmentPosition;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.gui.settings.calibrations.CalibrationsMenuFragment;
import com.dranolix.mobile.app.util.FragmentUtil;
import com.dranolix.mobile.app.util.ImageUtil;
import com.dranolix.mobile.app.util.TranslationUtil;

public class SettingsMenuFragment extends FragmentCommon
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    private View view;
    private LinearLayout listLayout;

    /**
     * Registers the fragment under the tag "SettingMenu" in the main container.
     */
    public SettingsMenuFragment() {
        super("SettingMenu", FragmentPosition.MAIN_CONTAINER, true, true, true);
    }

    public static SettingsMenuFragment newInstance() {
        return new SettingsMenuFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateHeader();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        updateHeader();
        view = inflater.inflate(R.layout.fragment_settings_menu_list, container, false);

        MainActivity activity = (MainActivity) getActivity();
        activity.enableToolbarMenu(true);

        listLayout = (LinearLayout) view.findViewById(R.id.listLayout);
        Button calibrations = view.findViewById(R.id.settings_menu_calibrations);
        Button utility = view.findViewById(R.id.settings_menu_utility);
        Button parameters = view.findViewById(R.id.settings_menu_parameters);
        Button language = view.findViewById(R.id.settings_menu_language);

        // One height from ImageUtil is shared by all four buttons so they line up.
        int buttonSize = ImageUtil.getModifyAndCutButtonHeight(getContext());
        calibrations.setHeight(buttonSize);
        utility.setHeight(buttonSize);
        parameters.setHeight(buttonSize);
        language.setHeight(buttonSize);

        calibrations.setText(TranslationUtil.getStringByMessageId("application.app.menu.settings.calibrations", true));
        utility.setText(TranslationUtil.getStringByMessageId("application.app.menu.settings.utility", true));
        parameters.setText(TranslationUtil.getStringByMessageId("application.app.menu.settings.parameters", true));
        language.setText(TranslationUtil.getStringByMessageId("kct.user.profile.language", true));

        calibrations.setOnClickListener(this);
        utility.setOnClickListener(this);
        parameters.setOnClickListener(this);
        language.setOnClickListener(this);

        update();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Back navigation from this screen leads to the search menu.
        setBackAssetId(FragmentAssetEnum.searchMenu.getAssetId());
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Pops one back-stack entry if there is any, then always asks the activity to show the search
     * menu.
     */
    private void goBack() {
        FragmentManager fm = getFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        }
        ((MainActivity) getActivity()).goToSearchMenu();
    }

    @Override
    public void update() {
        updateHeader();
    }

    /**
     * Casts the host activity, so it needs an attached MainActivity. This holds in onCreate,
     * onCreateView and update.
     */
    private void updateHeader() {
        MainActivity activity = (MainActivity) getActivity();
        activity.updateToolBarTitle(TranslationUtil.getStringByMessageId("application.app.menu.settingsTitle"));
    }

    /**
     * Returning false reports every drawer item as not handled here.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Ids that match none of the four buttons are ignored.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.settings_menu_calibrations) {
            goToSettingsMenuCalibrations();
        } else if (viewId == R.id.settings_menu_utility) {
            goToSettingsMenuUtility();
        } else if (viewId == R.id.settings_menu_parameters) {
            goToSettingsMenuParams();
        } else if (viewId == R.id.settings_menu_language) {
            goToSettingsMenuLanguage();
        }
    }

    private void goToSettingsMenuCalibrations() {
        // The dialog result decides the path: YES_OR_OK opens device detection, and any other
        // answer just leaves the screen as it is. Both paths return without navigating.
        if(!(MainContext.getInstance().getCurrentMachineContext() != null)) {
            CustomMessageDialogReturn res = CustomMessageDialog.showDialog(CustomMessageDialogType.CANCEL_CONNECT,
                    getContext(), "", TranslationUtil.getStringByMessageId("application.app.settings.goToMachineMessage"));
            if (res == CustomMessageDialogReturn.YES_OR_OK) {
                ((MainActivity)getActivity()).goToDetectedDevice(false);
            }
            return;
        }
        // A connected machine that cannot be calibrated gets an info dialog and no navigation.
        if(!MainContext.getInstance().canCalibrateCurrentMachine()) {
            CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, getContext(), "",
                    TranslationUtil.getStringByMessageId("application.app.settings.notAvailableMachineCalibration"));
            return;
        }
        getActivity().getSupportFragmentManager().beginTransaction();
        FragmentCommon fragment = CalibrationsMenuFragment.newInstance();
        // The activity layout is set up for the fragment count that the calibrations fragment's
        // position needs in the current orientation.
        try {
            ((MainActivity) getActivity()).configureLayoutByNumberOfFragment(
                    FragmentUtil.getNumberOfFragmentByOrientation(getContext(), fragment.getFragmentPosition()));
        } catch (NullPointerException e) {
            // A NullPointerException during layout setup is only printed. Navigation to the
            // calibrations menu still happens.
            e.printStackTrace();
        }

        goToFragment(R.id.action_setting_menu_to_nav_calibration_menu);
    }

    /**
     * Unlike the other entries, parameters navigates straight to a destination id rather than
     * through an action.
     */
    private void goToSettingsMenuParams() {
        goToFragment(R.id.nav_param_menu);
    }

    private void goToSettingsMenuUtility() {
        goToFragment(R.id.action_setting_menu_to_nav_utility);
    }

    private void goToSettingsMenuLanguage() {
        goToFragment(R.id.action_setting_menu_to_nav_language_menu);
    }

    private void goToMainMenu() {
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.goToSearchMenu();
    }
}
