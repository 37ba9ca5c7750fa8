/*
 * Builds a settings screen of seven tappable tiles, each a ConstraintLayout holding a title, a
 * description and an icon, and sends each tap to navigation, a machine operation or a
 * cache-clearing task. onCreateView inflates the layout, fills each tile's texts from translation
 * ids and its icon from a drawable, then hides the four machine tiles (jaw calibration, tracer
 * setup, tracer adjustment, tracer tower setup) unless the current machine context reports it can
 * perform the matching remote operation. onClick dispatches on the tapped tile's id, and the three
 * tracer cases assume a current machine context exists, which is the case whenever their tiles
 * were made visible. Cache clearing runs in a BackgroundCancelCacheData task that receives this
 * fragment as its CancelCacheListener, and onCacheCancelled shows an info dialog.
 */
package com.dranolix.mobile.app.gui.settings.utility;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.FragmentPosition;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.gui.settings.utility.task.BackgroundCancelCacheData;
import com.dranolix.mobile.app.jaw.JawBean;
import com.dranolix.mobile.app.operation.MachineOperationListener;
import com.dranolix.mobile.app.util.ResourceUtil;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.remote.RemoteOperationType;
import com.dranolix.sdkw.SdkwReturnType;

public class UtilityFragment extends FragmentCommon implements View.OnClickListener, BackgroundCancelCacheData.CancelCacheListener {
    /**
     * Tile containers: each one receives the click listener and holds the title, description and
     * icon views declared below it.
     */
    private ConstraintLayout tracerSetup;
    private ConstraintLayout tracerAdjusment;
    private ConstraintLayout jawCalibration;
    private ConstraintLayout changeHardware;
    private ConstraintLayout infoButton;
    private ConstraintLayout cleanCacheButton;
    private ConstraintLayout tracerTowerSetup;
    /**
     * Section header above the machine tiles, hidden when no machine context is current.
     */
    private TextView calibrationTitle;
    private TextView tracerSetupTitle;
    private TextView tracerSetupDescription;
    private ImageView tracerSetupIcon;
    private TextView tracerAdjusmentTitle;
    private TextView tracerAdjusmentDescription;
    private ImageView tracerAdjusmentIcon;
    private TextView jawCalibrationTitle;
    private TextView jawCalibrationDescription;
    private ImageView jawCalibrationIcon;
    private TextView tracerTowerSetupTitle;
    private TextView tracerTowerSetupDescription;
    private ImageView tracerTowerSetupIcon;
    private TextView changeHardwareTitle;
    private TextView changeHardwareDescription;
    private ImageView changeHardwareIcon;
    private TextView infoButtonTitle;
    private TextView infoButtonDescription;
    private ImageView infoButtonIcon;
    private TextView cleanCacheButtonTitle;
    private TextView cleanCacheButtonDescription;
    private ImageView cleanCacheButtonIcon;

    public UtilityFragment() {
        // Passes the fragment tag, its container position and three flags unchanged to
        // FragmentCommon.
        super("UtilityFragment", FragmentPosition.MAIN_CONTAINER, true, true, true);
    }

    public static UtilityFragment newInstance() {
        return new UtilityFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_utility, container, false);

        // Every tile has the same child ids (title_utility, description_utility, item_image), so
        // each child lookup starts at its own tile container. A lookup from rootView would return
        // the first matching view in the hierarchy, which belongs to the first tile.
        tracerSetup = rootView.findViewById(R.id.tracer_setup);
        tracerSetupTitle = tracerSetup.findViewById(R.id.title_utility);
        tracerSetupDescription = tracerSetup.findViewById(R.id.description_utility);
        tracerSetupIcon = tracerSetup.findViewById(R.id.item_image);

        tracerAdjusment = rootView.findViewById(R.id.tracer_adjusment);
        tracerAdjusmentTitle = tracerAdjusment.findViewById(R.id.title_utility);
        tracerAdjusmentDescription = tracerAdjusment.findViewById(R.id.description_utility);
        tracerAdjusmentIcon = tracerAdjusment.findViewById(R.id.item_image);

        jawCalibration = rootView.findViewById(R.id.jaw_calibration);
        jawCalibrationTitle = jawCalibration.findViewById(R.id.title_utility);
        jawCalibrationDescription = jawCalibration.findViewById(R.id.description_utility);
        jawCalibrationIcon = jawCalibration.findViewById(R.id.item_image);

        tracerTowerSetup = rootView.findViewById(R.id.tracer_tower_setup);
        tracerTowerSetupTitle = tracerTowerSetup.findViewById(R.id.title_utility);
        tracerTowerSetupDescription = tracerTowerSetup.findViewById(R.id.description_utility);
        tracerTowerSetupIcon = tracerTowerSetup.findViewById(R.id.item_image);

        changeHardware = rootView.findViewById(R.id.change_hardware);
        changeHardwareTitle = changeHardware.findViewById(R.id.title_utility);
        changeHardwareDescription = changeHardware.findViewById(R.id.description_utility);
        changeHardwareIcon = changeHardware.findViewById(R.id.item_image);

        infoButton = rootView.findViewById(R.id.info_button);
        infoButtonTitle = infoButton.findViewById(R.id.title_utility);
        infoButtonDescription = infoButton.findViewById(R.id.description_utility);
        infoButtonIcon = infoButton.findViewById(R.id.item_image);

        cleanCacheButton = rootView.findViewById(R.id.clean_cache_button);
        cleanCacheButtonTitle = cleanCacheButton.findViewById(R.id.title_utility);
        cleanCacheButtonDescription = cleanCacheButton.findViewById(R.id.description_utility);
        cleanCacheButtonIcon = cleanCacheButton.findViewById(R.id.item_image);

        calibrationTitle = rootView.findViewById(R.id.calibration_title);

        // Titles are resolved through TranslationUtil on every view creation, so they follow the
        // current language each time the screen is built.
        tracerSetupTitle.setText(TranslationUtil.getStringByMessageId("application.app.calibration.tracerCalibration", true));
        tracerAdjusmentTitle.setText(TranslationUtil.getStringByMessageId("application.app.calibration.tracerAdjustament", true));
        jawCalibrationTitle.setText(TranslationUtil.getStringByMessageId("application.app.calibration.jawSetupMenu", true));
        tracerTowerSetupTitle.setText(TranslationUtil.getStringByMessageId("asset.tracerTowerSetup.titleId_M999", true));
        changeHardwareTitle.setText(TranslationUtil.getStringByMessageId("application.app.settings.utility.changeHardware", true));
        infoButtonTitle.setText(TranslationUtil.getStringByMessageId("application.app.settings.utility.infoButton", true));
        cleanCacheButtonTitle.setText(TranslationUtil.getStringByMessageId("application.app.settings.utility.cleanCaheSearch", true));

        tracerSetupDescription.setText(TranslationUtil.getStringByMessageId("application.tracer.setup.description", true));
        tracerAdjusmentDescription.setText(TranslationUtil.getStringByMessageId("application.tracer.adjusment.description", true));
        jawCalibrationDescription.setText(TranslationUtil.getStringByMessageId("application.jaw.calibration.description", true));
        tracerTowerSetupDescription.setText(TranslationUtil.getStringByMessageId("asset.tracerTowerSetup.titleId_M999", true));
        changeHardwareDescription.setText(TranslationUtil.getStringByMessageId("application.app.settings.utility.changeHardware", true));
        // The info tile shows only its title. INVISIBLE keeps the description's space in the
        // layout, while GONE would drop it.
        infoButtonDescription.setVisibility(View.INVISIBLE);
        cleanCacheButtonDescription.setText(TranslationUtil.getStringByMessageId("application.app.settings.utility.cleanCaheSearch.description", true));

        // Icons are set as backgrounds, so each drawable is scaled to the ImageView's bounds.
        tracerSetupIcon.setBackgroundResource(R.drawable.ic_kdt_tracersetup_menu);
        tracerAdjusmentIcon.setBackgroundResource(R.drawable.ic_kdt_traceradjustment_menu);
        tracerTowerSetupIcon.setBackgroundResource(R.drawable.ic_kdt_traceradjustment_menu);
        jawCalibrationIcon.setBackgroundResource(R.drawable.ic_kdt_jawsetup_menu);
        changeHardwareIcon.setBackgroundResource(R.drawable.ic_hardware_change);
        infoButtonIcon.setBackgroundResource(R.drawable.ic_info_icon);
        cleanCacheButtonIcon.setBackgroundResource(R.drawable.ic_delete);

        // A null context means no machine is currently selected. In that case all four machine
        // tiles below are hidden and their header goes too.
        MachineContext machineContext = getMainContext().getCurrentMachineContext();
        if (machineContext == null) {
            calibrationTitle.setVisibility(View.GONE);
        }

        // The null check comes first in each condition, so canDoOperation is never called on a
        // null context. Example: a machine that allows CALIBRATE_JAW but not ADJUST_TRACER gets a
        // visible jaw tile and a GONE adjustment tile.
        if (machineContext != null && machineContext.canDoOperation(RemoteOperationType.CALIBRATE_JAW)) {
            jawCalibration.setVisibility(View.VISIBLE);
        } else {
            jawCalibration.setVisibility(View.GONE);
        }

        if (machineContext != null && machineContext.canDoOperation(RemoteOperationType.CALIBRATE_TRACER)) {
            tracerSetup.setVisibility(View.VISIBLE);
        } else {
            tracerSetup.setVisibility(View.GONE);
        }

        if (machineContext != null && machineContext.canDoOperation(RemoteOperationType.ADJUST_TRACER)) {
            tracerAdjusment.setVisibility(View.VISIBLE);
        } else {
            tracerAdjusment.setVisibility(View.GONE);
        }

        if (machineContext != null && machineContext.canDoOperation(RemoteOperationType.TRACER_TOWER_SETUP)) {
            tracerTowerSetup.setVisibility(View.VISIBLE);
        } else {
            tracerTowerSetup.setVisibility(View.GONE);
        }

        // Listeners are attached even to hidden tiles; a GONE view gets no touches, so those cases
        // in onClick are reached only for tiles that are shown.
        tracerSetup.setOnClickListener(this);
        tracerAdjusment.setOnClickListener(this);
        jawCalibration.setOnClickListener(this);
        tracerTowerSetup.setOnClickListener(this);

        // These three tiles do not depend on a machine and are always visible.
        changeHardware.setOnClickListener(this);
        infoButton.setOnClickListener(this);
        cleanCacheButton.setOnClickListener(this);

        // Runs here because the fragment is already attached, so getActivity() returns the host
        // activity.
        updateHeader();

        return rootView;
    }

    @Override
    public void update() {
        updateHeader();
    }

    private void updateHeader() {
        // Requires the host to be a MainActivity; another host throws ClassCastException, and a
        // detached fragment gets null here.
        MainActivity mainActivity = (MainActivity) getActivity();

        mainActivity.updateToolBarTitle(TranslationUtil.getStringByMessageId("application.app.settings.params.paramsTitle"));
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tile container's id, because the listener was registered on the
        // containers and not on their children.
        switch (v.getId()) {
            case R.id.change_hardware:
                // Navigation happens only for a logged-in user; otherwise the tap does nothing.
                if (MainContext.getInstance().getMainServices().getUserService().isLogged()) {
                    goToFragment(R.id.action_nav_utility_to_change_hardware);
                }
                break;
            case R.id.info_button:
                goToFragment(R.id.action_nav_utility_to_info);
                break;
            case R.id.jaw_calibration:
                goToJawSetupMenu();
                break;
            case R.id.tracer_setup:
                // Requires a current machine context and a default jaw; the tile is shown only
                // when canDoOperation passed on a non-null context.
                MachineContext machine = MainContext.getInstance().getCurrentMachineContext();
                JawBean jaw = machine.getDefaultJaw();

                // The dialog's answer is returned directly. Only YES_OR_OK starts the calibration.
                // No answer at all (the dialog could not be shown) shows the connection error
                // message; a declined dialog shows nothing.
                CustomMessageDialogReturn answer = CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, getContext(), "",
                        "Use jaw calibrate template",
                        ResourceUtil.getMipmapByImageId(getContext(), "tracer_setup_" + jaw.getCode().toLowerCase()));
                if (answer == CustomMessageDialogReturn.YES_OR_OK) {
                    // calibrateCutterTracer returns a result at once, and only NOT_YET_IMPLEMENTED
                    // is handled from it; errors during the run arrive later through onEnd.
                    if (machine.calibrateCutterTracer(new MachineOperationListener() {
                        @Override
                        public void onSetup() {

                        }

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onEnd(MachineOperationEvent operationEvent) {
                            // Any final return type other than OK shows the calibration error,
                            // with the translated return type as its message.
                            if (operationEvent.getSdkwReturn().getSdkwReturnType() != SdkwReturnType.OK) {
                                CustomMessageDialog.showError(getContext(),
                                        TranslationUtil.getStringByMessageId("exception.calibration.calibrationError"),
                                        TranslationUtil.getStringBySdkwReturnType(operationEvent.getSdkwReturn().getSdkwReturnType()));
                            }
                        }
                    }).getSdkwReturnType() == SdkwReturnType.NOT_YET_IMPLEMENTED) {
                        CustomMessageDialog.showError(getContext(), "", TranslationUtil.getStringByMessageId("application.app.notImplemented"));
                    }
                } else if (answer == null) {
                    CustomMessageDialog.showError(getContext(), "", TranslationUtil.getStringByMessageId("application.app.device.connectionError"));
                }

                break;
            case R.id.tracer_adjusment:
                machine = MainContext.getInstance().getCurrentMachineContext();
                jaw = machine.getDefaultJaw();

                // Same flow as tracer setup with the "tracer_adjustment_" image prefix, but the
                // answer is not kept: both a declined dialog and no answer show nothing.
                if (CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, getContext(), "",
                        "Use jaw calibrate template",
                        ResourceUtil.getMipmapByImageId(getContext(), "tracer_adjustment_" + jaw.getCode().toLowerCase())) == CustomMessageDialogReturn.YES_OR_OK) {
                    if (machine.adjustTracer(new MachineOperationListener() {
                        @Override
                        public void onSetup() {

                        }

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onEnd(MachineOperationEvent machineOperationEvent) {
                            if (machineOperationEvent.getSdkwReturn().getSdkwReturnType() != SdkwReturnType.OK) {
                                CustomMessageDialog.showError(getContext(),
                                        TranslationUtil.getStringByMessageId("exception.calibration.calibrationError"),
                                        TranslationUtil.getStringBySdkwReturnType(machineOperationEvent.getSdkwReturn().getSdkwReturnType()));
                            }
                        }
                    }).getSdkwReturnType() == SdkwReturnType.NOT_YET_IMPLEMENTED) {
                        CustomMessageDialog.showError(getContext(), "", TranslationUtil.getStringByMessageId("application.app.notImplemented"));
                    }
                }
                break;
            case R.id.tracer_tower_setup:
                machine = MainContext.getInstance().getCurrentMachineContext();
                machine.getDefaultJaw();

                // Unlike the two cases above, the tower setup starts at once with no confirmation
                // dialog.
                if (machine.tracerTowerSetup(new MachineOperationListener() {
                    @Override
                    public void onSetup() {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onEnd(MachineOperationEvent operationEvent) {
                        // A non-OK result at the end shows the same calibration error dialog as
                        // the other two operations.
                        if (operationEvent.getSdkwReturn().getSdkwReturnType() != SdkwReturnType.OK) {
                            CustomMessageDialog.showError(getContext(),
                                    TranslationUtil.getStringByMessageId("exception.calibration.calibrationError"),
                                    TranslationUtil.getStringBySdkwReturnType(operationEvent.getSdkwReturn().getSdkwReturnType()));
                        }
                    }
                }).getSdkwReturnType() == SdkwReturnType.NOT_YET_IMPLEMENTED) {
                    CustomMessageDialog.showError(getContext(), "", TranslationUtil.getStringByMessageId("application.app.notImplemented"));
                }

                break;
            case R.id.clean_cache_button:
                // A new task is created on each tap, and this fragment is passed in as its
                // listener.
                new BackgroundCancelCacheData(getMainContext(), UtilityFragment.this).execute();
                break;
            default:
                break;
        }
    }

    private void goToJawSetupMenu() {
        // Navigates to the jaw setup menu through the same navigation call as the other tiles.
        goToFragment(R.id.action_nav_utility_to_jaw_setup_menu);
    }

    @Override
    public void onCacheCancelled() {
        // The dialog uses the main activity held by MainContext as its context, not this
        // fragment's own context.
        CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, MainContext.getInstance().getMainActivity(), "", TranslationUtil.getStringByMessageId("application.app.settings.utility.searchDataClean"));
    }
}
