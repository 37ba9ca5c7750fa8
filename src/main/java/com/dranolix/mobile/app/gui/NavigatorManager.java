/*
 * Turns a screen identifier, given as an asset id string or a FragmentAssetEnum value, into a
 * navigation action. goToAssetId(String) resolves the enum with FragmentAssetEnum.getAssetEnumById
 * and hands it to the enum overload, whose switch picks a helper for each case. Most helpers build
 * a fragment through newInstance or a factory and pass it to goToNewFragment, while a few call the
 * main activity directly. Screen orientation decides some routes: in landscape, code search and
 * the direct panel open the modify-and-cut screen in a given state, and search-step fragments go
 * through the activity's search menu. Every activity and context lookup goes through the
 * MainContext singleton, so it must already hold its activities before any navigation method runs.
 */
package com.dranolix.mobile.app.gui;

import android.content.Context;

import androidx.fragment.app.FragmentTransaction;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.MainKDTActivity;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.diagnosis.DiagnosisMenuFragment;
import com.dranolix.mobile.app.gui.direct.DirectPanelFragment;
import com.dranolix.mobile.app.gui.modifyandcut.ModifyAndCutFactory;
import com.dranolix.mobile.app.gui.modifyandcut.ModifyAndCutReviewFragment;
import com.dranolix.mobile.app.gui.search.SearchCommon;
import com.dranolix.mobile.app.gui.search.card.wizard.stepfragment.CardSearchFragment;
import com.dranolix.mobile.app.gui.search.card.wizard.stepfragment.SnByCardSearchFragment;
import com.dranolix.mobile.app.gui.search.code.wizard.stepfragment.CodeSearchFragment;
import com.dranolix.mobile.app.gui.search.cylinder.wizard.stepfragment.CylinderSearchFragment;
import com.dranolix.mobile.app.gui.search.cylinder.wizard.stepfragment.LockSystemByCylinderSearchFragment;
import com.dranolix.mobile.app.gui.search.cylinder.wizard.stepfragment.SnByCylinderSearchFragment;
import com.dranolix.mobile.app.gui.search.keyblank.wizard.stepfragment.KeyBlankSearchFragment;
import com.dranolix.mobile.app.gui.search.keyblank.wizard.stepfragment.KeyBlankSerialNumberSearchFragment;
import com.dranolix.mobile.app.gui.search.serial.wizard.stepfragment.SerialNumberSearchFragment;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.stepfragment.BrandSearchFragment;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.stepfragment.ModelSearchFragment;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.stepfragment.SeriesYearSearchFragment;
import com.dranolix.mobile.app.gui.settings.SettingsMenuFragment;
import com.dranolix.mobile.app.gui.settings.calibrations.CalibrationsMenuFragment;
import com.dranolix.mobile.app.gui.settings.calibrations.jaw.JawCalibrationsMenuFragment;
import com.dranolix.mobile.app.gui.settings.language.LanguageListFragment;
import com.dranolix.mobile.app.gui.settings.params.ParamsListFragment;
import com.dranolix.mobile.app.gui.settings.utility.UtilityMenuFragment;
import com.dranolix.mobile.app.gui.settings.utility.changehardware.DetectedDevicesChangeHardwareListFragment;
import com.dranolix.mobile.app.gui.settings.utility.info.InfoFragment;
import com.dranolix.mobile.app.gui.sidebar.command.CommandBarFragment;
import com.dranolix.mobile.app.gui.user.profile.MyProfileFragment;
import com.dranolix.mobile.app.util.FragmentUtil;
import com.dranolix.mobile.app.util.display.DisplayUtil;

public class NavigatorManager{
    /**
     * Search-step fragments that getFragmentAssetId returns for enum values with no case of their
     * own in goToAssetId.
     */
    private CardSearchFragment cardSearchFragment;
    private BrandSearchFragment brandSearchFragment;
    private ModelSearchFragment modelSearchFragment;
    private SeriesYearSearchFragment seriesYearSearchFragment ;

    private SerialNumberSearchFragment serialNumberSearchFragment;
    private CylinderSearchFragment cylinderSearchFragment;
    private LockSystemByCylinderSearchFragment lockSystemByCylinderSearchFragment;
    private KeyBlankSerialNumberSearchFragment keyBlankSerialNumberSearchFragment;
    private SnByCardSearchFragment snByCardSearchFragment;
    private SnByCylinderSearchFragment snByCylinderSearchFragment;
    private KeyBlankSearchFragment keyBlankSearchFragment;
    private CodeSearchFragment codeSearchFragment;

    public void goToNewFragment(FragmentCommon fragmentCommon) {
    }

    /**
     * A null id is ignored. Otherwise the resolved enum goes to the enum overload, which also does
     * nothing when that enum is null.
     */
    public void goToAssetId(String assetId) {
        if (assetId != null) {
            FragmentAssetEnum fragmentAssetEnum = FragmentAssetEnum.getAssetEnumById(assetId);
            goToAssetId(fragmentAssetEnum);
        }
    }

    /**
     * Enum values without their own case fall through to default, which looks up a stored
     * search-step fragment. A null value does nothing.
     */
    public void goToAssetId(FragmentAssetEnum fragmentAssetEnum) {

        if (fragmentAssetEnum != null) {
            // Fetched once up front, though only the detectedDeviceList and searchMenu cases use
            // it.
            MainKDTActivity mainActivity = MainContext.getInstance().getMainActivity();
            // isTablet comes from orientation alone. Any device in landscape takes the tablet
            // branches below, whatever its screen size.
            boolean isTablet = isLandScape();
            switch (fragmentAssetEnum) {
                case codeSearch:
                    if (isTablet) {
                        // In landscape, code search is shown as a state of the modify-and-cut
                        // screen rather than as its own panel. For example, codeSearch in
                        // landscape calls goToModifyAndCut(CODE_SEARCH_STATE), and in portrait it
                        // calls goToCodeSearchPanel.
                        goToModifyAndCut(ModifyAndCutReviewFragment.ModifyAndCutReviewState.CODE_SEARCH_STATE);
                    } else {
                        goToCodeSearchPanel();
                    }
                    break;
                case directPanel:
                    if (isTablet) {
                        goToModifyAndCut(ModifyAndCutReviewFragment.ModifyAndCutReviewState.DIRECT_STATE);
                    } else {
                        goToDirectPanel();
                    }
                    break;
                case modifyAndCutContainer:
                    // Both modify-and-cut entries pass a null state, so what appears depends on
                    // how ModifyAndCutFactory.create handles null.
                    goToModifyAndCut(null);
                    break;
                case modifyAndCutReview:
                    goToModifyAndCut(null);
                    break;

                case detectedDeviceList:
                    mainActivity.goToDetectedDevice(false);
                    break;
                case paramMenu:
                    goToSettingsMenuParams();
                    break;
                case languageList:
                    goToSettingsMenuLanguage();
                    break;
                case jawCalibrationMenu:
                    goToJawCalibration();
                    break;
                case utilityMenu:
                    goToUtilityFragment();
                    break;
                case infoMenu:
                    goToInfo();
                    break;
                case changeHardware:
                    goToChangeHardware();
                    break;
                case searchMenu:
                    mainActivity.goToSearchMenu();
                    break;
                case settingMenu:
                    goToSettingsMenu();
                    break;
                case diagnosisMenu:
                    goToDiagnosisMenu();
                    break;
                case registration:
                    goToRegistration();
                    break;
                case profile:
                    goToProfile();
                    break;
                case calibrationMenu:
                    goToCalibrationMenu();
                    break;
                case profileProducts:
                    // profileProducts shares the profile route, including its logged-in check.
                    goToProfile();
                    break;

                default:
                    // Reached by the search-step enums and by any other unlisted value. For the
                    // unlisted ones getFragmentAssetId returns null, and goToGenericFragment then
                    // does nothing.
                    FragmentCommon fragmentCommon = getFragmentAssetId(fragmentAssetEnum);
                    goToGenericFragment(fragmentCommon);
                    break;
            }
        }
    }




    /**
     * Maps each search-step enum to its field. Returns null for a null enum and for any value not
     * listed, so callers must allow for null.
     */
    public FragmentCommon getFragmentAssetId(FragmentAssetEnum fragmentAssetEnum) {

        if (fragmentAssetEnum != null) {
            switch (fragmentAssetEnum) {

                case serialNumberSearch:
                    return serialNumberSearchFragment;
                case cylinderSearch:
                    return cylinderSearchFragment;
                case codeSearch:
                    return codeSearchFragment;
                case lockSystemByCylinderSearch:
                    return lockSystemByCylinderSearchFragment;
                case keyBlankSerialNumberSearch:
                    return keyBlankSerialNumberSearchFragment;
                case snByCardSearch:
                    return snByCardSearchFragment;
                case snByCylinderSearch:
                    return snByCylinderSearchFragment;
                case keyBlankSearch:
                    return keyBlankSearchFragment;
                case cardSearch:
                    return cardSearchFragment;

                case brandSearch:
                    return brandSearchFragment;
                case modelSearch:
                    return modelSearchFragment;
                case seriesYearSearch:
                    return seriesYearSearchFragment;

            }
        }

        return null;


    }

    /**
     * In landscape, a SearchCommon fragment is shown through the activity's search menu, keyed by
     * the fragment's own asset enum. Any other fragment, or any fragment in portrait, goes to
     * goToNewFragment. A null fragment is ignored.
     */
    private void goToGenericFragment(FragmentCommon fragmentCommon) {
        if (fragmentCommon != null) {
            if ((fragmentCommon instanceof SearchCommon) && isLandScape()) {
                MainContext.getInstance().getMainActivity().goToSearchMenu(fragmentCommon.getFragmentAssetEnum());
            } else {
                goToNewFragment(fragmentCommon);

            }
        }
    }

    private boolean isLandScape() {
        // Reads orientation from the application context of the main activity held by MainContext.
        return DisplayUtil.isLandscape(MainContext.getInstance().getMainActivity().getApplicationContext());
    }

    private void goToCodeSearchPanel() {
    }

    public void goToModifyAndCut(ModifyAndCutReviewFragment.ModifyAndCutReviewState modifyAndCutReviewState) {
        // The factory builds the fragment for the requested state, and the search menu's asset id
        // is recorded as its back asset id before navigating.
        FragmentCommon fragment = ModifyAndCutFactory.create(getContext(), modifyAndCutReviewState);
        fragment.setBackAssetId(FragmentAssetEnum.searchMenu.getAssetId());
        goToNewFragment(fragment);
    }

    private void goToSettingsMenuParams() {
        FragmentCommon fragment = ParamsListFragment.newInstance();
        // Unlike the other settings helpers, the params list also records the search menu as its
        // back asset id.
        fragment.setBackAssetId(FragmentAssetEnum.searchMenu.getAssetId());
        goToNewFragment(fragment);
    }


    private void goToJawCalibration() {
        goToNewFragment(JawCalibrationsMenuFragment.newInstance());
    }

    private void goToCalibrationMenu() {
        goToNewFragment(CalibrationsMenuFragment.newInstance());
    }


    private void goToUtilityFragment() {
        goToNewFragment(UtilityMenuFragment.newInstance());
    }

    private void goToChangeHardware() {
        goToNewFragment(DetectedDevicesChangeHardwareListFragment.newInstance());
    }

    private void goToInfo() {
        goToNewFragment(InfoFragment.newInstance());
    }

    private void goToSettingsMenuLanguage() {
        goToNewFragment(LanguageListFragment.newInstance());
    }

    private void goToProfile() {
        // Only a logged-in user reaches the profile. Anyone else is sent back to the activity's
        // initial view.
        if (MainContext.getInstance().getServices().getUserService().isLogged()) {
            goToNewFragment(MyProfileFragment.newInstance());
        } else {
            MainKDTActivity activity = MainContext.getInstance().getMainActivity();
            activity.goToInitialView();
        }
    }

    private void goToDirectPanel() {
        // Portrait path: a command bar is placed in the container found from its fragment position
        // and linked to a new direct panel fragment. The transaction is committed, the current
        // asset id is set to the panel's id, and only then does the panel go to goToNewFragment.
        FragmentTransaction ft = MainContext.getInstance().getMainActivity().getSupportFragmentManager().beginTransaction();
        FragmentCommon fragment = DirectPanelFragment.newInstance(false, false);
        CommandBarFragment commandBarFragment = CommandBarFragment.newInstance();
        commandBarFragment.setDirectPanelFragment(fragment);
        // The command bar's name serves as the fragment tag, so the bar can later be found by that
        // name.
        ft.replace(FragmentUtil.getIdPositionOfFragment(getContext(), commandBarFragment.getFragmentPosition()), commandBarFragment, commandBarFragment.getName());
        ft.commit();
        MainContext.getInstance().setCurrentAssetId(fragment.getAssetId());
        goToNewFragment(fragment);
    }


    private void goToSettingsMenu() {
        // Containers are cancelled on the activity before the settings menu fragment is created
        // and sent.
        MainContext.getInstance().getMainActivity().cancelAllContainer();
        FragmentCommon settingsMenuFragment = SettingsMenuFragment.newInstance();
        goToNewFragment(settingsMenuFragment);
    }

    private void goToDiagnosisMenu() {
        goToNewFragment(DiagnosisMenuFragment.newInstance());
    }

    private void goToRegistration() {
    }

    private Context getContext() {
        // Uses MainContext.getActivity here, while the other methods use getMainActivity. This
        // application context is what the factory and FragmentUtil receive.
        return MainContext.getInstance().getActivity().getApplicationContext();
    }
}
