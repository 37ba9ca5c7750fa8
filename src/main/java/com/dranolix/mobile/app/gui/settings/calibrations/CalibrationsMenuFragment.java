/*
 * Shows the calibration settings menu with up to three buttons (tracer setup, tracer adjustment
 * and jaw calibration), hiding each one when the current machine context cannot perform its remote
 * operation. onCreateView builds and sizes the buttons and sends their clicks to onClick. Tracer
 * setup and tracer adjustment first ask for confirmation in an OK/Cancel dialog, whose image is
 * picked from the default jaw's code, and then start the machine operation. Errors come back on
 * two paths: the return type of the start call and the event passed to onEnd. The jaw entry
 * instead replaces this fragment with JawCalibrationsMenuFragment and pushes the change onto the
 * back stack.
 */
package com.dranolix.mobile.app.gui.settings.calibrations;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.FragmentPosition;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.gui.settings.calibrations.jaw.JawCalibrationsMenuFragment;
import com.dranolix.mobile.app.jaw.JawBean;
import com.dranolix.mobile.app.operation.MachineOperationListener;
import com.dranolix.mobile.app.util.FragmentUtil;
import com.dranolix.mobile.app.util.ImageUtil;
import com.dranolix.mobile.app.util.ResourceUtil;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.remote.RemoteOperationType;
import com.dranolix.sdkw.SdkwReturnType;

public class CalibrationsMenuFragment extends FragmentCommon implements NavigationView.OnNavigationItemSelectedListener,View.OnClickListener {
    public CalibrationsMenuFragment() {
        // Name and container position are fixed here. goToJawSetupMenu reads the same kind of
        // values from the next fragment, through getName and getFragmentPosition, to pick its tag
        // and container.
        super("CalibrationPanel", FragmentPosition.MAIN_CONTAINER, true, true, true);
    }

    public static CalibrationsMenuFragment newInstance() {
        return new CalibrationsMenuFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar title is set as soon as the fragment is created, and again through update
        // when the view is built. The host activity must be a MainActivity or the cast fails.
        this.updateHeader();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true);

        View view = inflater.inflate(R.layout.fragment_calibrations_menu_list, container, false);
        MainActivity mainActivity = (MainActivity) getActivity();
        // Runs on every view creation, including when the user comes back to this menu from the
        // back stack.
        mainActivity.enableToolbarMenu(true);

        Button menuTracerSetup= (Button) view.findViewById(R.id.menu_tracer_setup);
        Button menuTracerAdjusment= (Button) view.findViewById(R.id.menu_tracer_adjusment);
        Button menuJawCalibration= (Button) view.findViewById(R.id.menu_jaw_calibration);

        menuTracerSetup.setText(TranslationUtil.getStringByMessageId("application.app.calibration.tracerCalibration",true));
        menuTracerAdjusment.setText(TranslationUtil.getStringByMessageId("application.app.calibration.tracerAdjustament",true));
        menuJawCalibration.setText(TranslationUtil.getStringByMessageId("application.app.calibration.jawSetupMenu",true));

        // A single height from ImageUtil is applied to all three buttons, so a change to button
        // sizing belongs in that helper rather than here.
        int height= ImageUtil.getModifyAndCutButtonHeight(getContext());

        menuTracerSetup.setHeight(height);
        menuTracerAdjusment.setHeight(height);
        menuJawCalibration.setHeight(height);

        // Capabilities of the connected machine decide visibility. A button is set to GONE, which
        // removes it from the layout, when canDoOperation returns false for its operation type.
        MachineContext machineContext = getMainContext().getCurrentMachineContext();

        // Visibilità in base alle features del device

        if(!machineContext.canDoOperation(RemoteOperationType.CALIBRATE_JAW)) {
            menuJawCalibration.setVisibility(View.GONE);
        }

        if(!machineContext.canDoOperation(RemoteOperationType.CALIBRATE_TRACER)) {
            menuTracerSetup.setVisibility(View.GONE);
        }

        if(!machineContext.canDoOperation(RemoteOperationType.ADJUST_TRACER)) {
            menuTracerAdjusment.setVisibility(View.GONE);
        }



        // All three buttons share this fragment as their listener, and onClick tells them apart by
        // view id.
        menuTracerSetup.setOnClickListener(this);
        menuTracerAdjusment.setOnClickListener(this);
        menuJawCalibration.setOnClickListener(this);


        // Here update only refreshes the header title.
        this.update();

        return view;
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

        this.updateHeader();
    }

    private void updateHeader() {

        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.updateToolBarTitle(TranslationUtil.getStringByMessageId("application.app.menu.settings.calibrations"));

    }
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

         int id = item.getItemId();

        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);



    }

    @Override
    public void onClick(View view) {

        int id= view.getId();

        MainContext mainContext=MainContext.getInstance();
        MachineContext machineContext= mainContext.getCurrentMachineContext();

        // The default jaw's code picks the dialog image for both tracer actions. For example, a
        // jaw code LS makes the setup branch look up the image id tracer_setup_ls.
        JawBean jawBean= machineContext.getDefaultJaw();


        if(id==R.id.menu_tracer_setup) {
            // showDialog hands back the user's choice directly, so the calibration starts only
            // after OK. Cancel does nothing.
            CustomMessageDialogReturn ret= CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, this.getContext(),"","Use jaw calibrate template", ResourceUtil.getMipmapByImageId(this.getContext(),"tracer_setup_"+jawBean.getCode().toLowerCase()));

            if(ret== CustomMessageDialogReturn.YES_OR_OK) {

                // Errors arrive on two paths. The returned SdkwReturnType is checked at once for
                // NOT_YET_IMPLEMENTED, while any non-OK result of the running calibration arrives
                // later in onEnd.
                SdkwReturnType opReturnType=  machineContext.calibrateCutterTracer(new MachineOperationListener() {
                    @Override
                    public void onSetup() {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onEnd(MachineOperationEvent event) {
                        // Any return type other than OK shows the calibration error, with the
                        // translated text for that return type as the detail.
                        if(event.getSdkwReturn().getSdkwReturnType() != SdkwReturnType.OK) {

                            CustomMessageDialog.showError(CalibrationsMenuFragment.this.getContext(), TranslationUtil.getStringByMessageId("exception.calibration.calibrationError"),
                                    TranslationUtil.getStringBySdkwReturnType(event.getSdkwReturn().getSdkwReturnType()));

                        }

                    }
                }).getSdkwReturnType();

                if(opReturnType==SdkwReturnType.NOT_YET_IMPLEMENTED ) {

                    CustomMessageDialog.showError(this.getContext(), "", TranslationUtil.getStringByMessageId("application.app.notImplemented"));

                }
            }
            else if(ret == null) {

                // A null dialog result is reported as a device connection error.
                CustomMessageDialog.showError(this.getContext(), "", TranslationUtil.getStringByMessageId("application.app.device.connectionError"));

            }

        }
        else if(id==R.id.menu_tracer_adjusment) {

            // Same flow as tracer setup, but with the tracer_adjustment_ image prefix and
            // adjustTracer as the operation.
            CustomMessageDialogReturn ret= CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, this.getContext(),"","Use jaw calibrate template", ResourceUtil.getMipmapByImageId(this.getContext(),"tracer_adjustment_"+jawBean.getCode().toLowerCase()));
            if(ret== CustomMessageDialogReturn.YES_OR_OK) {



                SdkwReturnType opReturnType=  machineContext.adjustTracer(new MachineOperationListener() {
                    @Override
                    public void onSetup() {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onEnd(MachineOperationEvent event) {
                        if(event.getSdkwReturn().getSdkwReturnType() != SdkwReturnType.OK) {
                            CustomMessageDialog.showError(CalibrationsMenuFragment.this.getContext(), TranslationUtil.getStringByMessageId("exception.calibration.calibrationError"),
                                    TranslationUtil.getStringBySdkwReturnType(event.getSdkwReturn().getSdkwReturnType()));
                        }

                    }
                }).getSdkwReturnType();
                if(opReturnType==SdkwReturnType.NOT_YET_IMPLEMENTED ) {
                    CustomMessageDialog.showError(this.getContext(), "", TranslationUtil.getStringByMessageId("application.app.notImplemented"));

                }
            }
        }
        else if(id==R.id.menu_jaw_calibration) {

            goToJawSetupMenu();

        }
    }

    /**
     * Replaces the main content with the jaw calibration list. The change is recorded on the back
     * stack under JawCalibrationsMenu, so Back returns to this menu.
     */
    private void goToJawSetupMenu() {

        JawCalibrationsMenuFragment jawCalibrationsMenuFragment= JawCalibrationsMenuFragment.newInstance();

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();


        try {
            // The layout is reconfigured for the number of fragments the target position needs in
            // the current orientation, before the replace is queued. A NullPointerException here
            // is only logged, so navigation still goes ahead.
            int numberOfFragment = FragmentUtil.getNumberOfFragmentByOrientation(this.getContext(), jawCalibrationsMenuFragment.getFragmentPosition());

            ((MainActivity) this.getActivity()).configureLayoutByNumberOfFragment(numberOfFragment);
        }
        catch(NullPointerException ex) {
            ex.printStackTrace();
        }
        // Both the container id and the tag come from the new fragment, so its FragmentPosition
        // decides where it is shown.
        transaction.replace(FragmentUtil.getIdPositionOfFragment(this.getContext(), jawCalibrationsMenuFragment.getFragmentPosition()), jawCalibrationsMenuFragment, jawCalibrationsMenuFragment.getName());
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        transaction.addToBackStack("JawCalibrationsMenu");
        // Commit the transaction
        transaction.commit();

    }

}
