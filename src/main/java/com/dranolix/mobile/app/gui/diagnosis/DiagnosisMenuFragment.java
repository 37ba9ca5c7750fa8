/*
 * Shows the diagnosis menu and sends each of its six buttons through one shared click handler,
 * either to a navigation action toward another diagnosis screen or to a background device test.
 * The inputs, status and advanced-test screens need a current machine context whose remote is not
 * a MachineRemoteBluetoothMock, while the network test always navigates. Each of the two tests
 * first asks for confirmation, then reads the DeviceTest from the current machine's remote and
 * hands it to a background task, with this fragment as the listener. The matching finish callback
 * turns the task's boolean result into an OK or KO dialog. The machine context is read from the
 * MainContext singleton at each step rather than cached in the fragment.
 */
package com.dranolix.mobile.app.gui.diagnosis;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationView;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.diagnosis.task.BackgroundCertificationTestTask;
import com.dranolix.mobile.app.gui.diagnosis.task.BackgroundLineaTestTask;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.machine.device.test.DeviceTest;
import com.dranolix.mobile.app.machine.impl.MachineRemoteBluetoothMock;
import com.dranolix.mobile.app.util.TranslationUtil;

import java.io.File;

/**
 * Diagnostic device menu.
 *
 */
public class DiagnosisMenuFragment extends FragmentCommon implements View.OnClickListener,
        NavigationView.OnNavigationItemSelectedListener,
        BackgroundLineaTestTask.LineaTestListener,
        BackgroundCertificationTestTask.CertificationTestListener{

    /**
     * Root of the layout inflated in onCreateView, which returns it to the framework.
     */
    private View view;

    public DiagnosisMenuFragment() { super("DiagnosisMenu", true, true); }

    public static DiagnosisMenuFragment newInstance() { return new DiagnosisMenuFragment(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateHeader();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Turns on options-menu callbacks for this fragment, so the host calls onCreateOptionsMenu
        // below.
        setHasOptionsMenu(true);
        updateHeader();
        view = inflater.inflate(R.layout.fragment_diagnosis_menu , container, false);

        Button menuTest = view.findViewById(R.id.diagnosis_machine_inputs);
        Button deviceTest = view.findViewById(R.id.diagnosis_machine_status);
        Button networkTest = view.findViewById(R.id.diagnosis_network_test);
        Button machineAdvancedTest = view.findViewById(R.id.machine_test);
        Button lineaTest = view.findViewById(R.id.diagnosis_test_linea);
        Button certificTest = view.findViewById(R.id.diagnosis_test_cert);

        // Only four buttons get translated labels here; the linea and certification buttons keep
        // the text their layout gives them.
        menuTest.setText( TranslationUtil.getStringByMessageId("asset.inputsStatus.buttonTextId",true));
        deviceTest.setText(TranslationUtil.getStringByMessageId("asset.deviceStatus.titleId",true));
        networkTest.setText(TranslationUtil.getStringByMessageId("asset.networkingTestMenu.buttonTextId",true));
        machineAdvancedTest.setText(TranslationUtil.getStringByMessageId("diagnosis.machineTest.header.title",true));

        // All six buttons share this fragment as their listener and onClick tells them apart by
        // view id, so a new button needs both a listener here and a case there.
        lineaTest.setOnClickListener(this);
        certificTest.setOnClickListener(this);
        menuTest.setOnClickListener(this);
        deviceTest.setOnClickListener(this);
        networkTest.setOnClickListener(this);
        machineAdvancedTest.setOnClickListener(this);
        update();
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
    public void update()
    {
        updateHeader();
    }

    @Override
    public void onClick(View v) {

        // An id with no case here falls through the switch and nothing happens.
        switch (v.getId()){
            case R.id.diagnosis_machine_inputs:
                // The inputs entry also checks the context here, so a null context shows the
                // not-implemented message, and the connection-error branch in goToMachineInputs is
                // reached only when the remote is a MachineRemoteBluetoothMock.
                if(MainContext.getInstance().getCurrentMachineContext() == null){
                    CustomMessageDialog.showError(getContext(), "", TranslationUtil.getStringByMessageId("application.app.notImplemented"));
                }else {
                    goToMachineInputs();
                }
                break;
            case R.id.diagnosis_machine_status:
                goToMachineStatus();
                break;
            case R.id.diagnosis_network_test:
                goToNetworkTest();
                break;
            case R.id.machine_test:
                goToMachineAdvancedTest();
                break;
            case R.id.diagnosis_test_linea:
                startLineaTest();
                break;
            case R.id.diagnosis_test_cert:
                startCertificationTest();
                break;
        }
    }


    /** Without a current machine context, shows the connection error and returns true. */
    private boolean showErrorWithoutMachine() {
        // A false result lets the caller go on to dereference the context; the dialog is shown on
        // the MainContext activity rather than on this fragment's context.
        if (MainContext.getInstance().getCurrentMachineContext() != null) {
            return false;
        }
        CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, MainContext.getInstance().getActivity(), "",
                TranslationUtil.getStringByMessageId("application.app.device.connectionMachineError"));
        return true;
    }

    private void startCertificationTest(){
        // Confirmation is asked before the machine check, so with no machine the user first
        // confirms and only then sees the connection error.
        CustomMessageDialogReturn returnButton = CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, getContext(), "",
                TranslationUtil.getStringByMessageId("app.testing.prestart.message"));

        // Any answer other than YES_OR_OK, such as cancel, leaves without starting anything.
        if (returnButton == CustomMessageDialogReturn.YES_OR_OK) {
            // Precondition: a current machine context with a remote must exist; without a context
            // the connection error is shown instead.
            if (showErrorWithoutMachine()) {
                return;
            }
            // The remote is reached through getMainContext() from the base class, while the task's
            // context comes from the MainContext singleton; both go through the current machine
            // context checked just above.
            DeviceTest deviceTest = getMainContext().getCurrentMachineContext().getMachineRemote().getDeviceTest();
            // Passing this as the listener routes the task's result to onCertificationTestFinish.
            BackgroundCertificationTestTask backgroundTask = new BackgroundCertificationTestTask(MainContext.getInstance().getCurrentMachineContext().getMainContext(),
                    deviceTest, this);
            // No result is read here; the method ends once the task has been started.
            backgroundTask.execute();
        }
    }


    /**
     * Follows the same confirm, check and start sequence as startCertificationTest, but uses
     * BackgroundLineaTestTask, whose result goes to onLineaTestFinish.
     */
    private void startLineaTest(){
        CustomMessageDialogReturn returnButton = CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, getContext(), "",
                TranslationUtil.getStringByMessageId("app.testing.prestart.message"));

        if (returnButton == CustomMessageDialogReturn.YES_OR_OK) {
            if (showErrorWithoutMachine()) {
                return;
            }
            DeviceTest deviceTest = getMainContext().getCurrentMachineContext().getMachineRemote().getDeviceTest();
            BackgroundLineaTestTask backgroundTask = new BackgroundLineaTestTask(MainContext.getInstance().getCurrentMachineContext().getMainContext(),
                    deviceTest, this);
            backgroundTask.execute();
        }
    }
    /**
     * After confirmation, builds a send intent with a fixed subject and body. If the log file
     * under external storage exists and can be read, it attaches the file as a file Uri and opens
     * a chooser; otherwise it shows an error dialog.
     */
    private void sendLog(){
        CustomMessageDialogReturn returnButton = CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, getContext(), "",
                TranslationUtil.getStringByMessageId("diagnosis.message.exportLogQuestion"));

        if (returnButton == CustomMessageDialogReturn.YES_OR_OK) {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            // The intent does not have a URI, so declare the "text/plain" MIME type
            emailIntent.setType("text/plain");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"log.recipient@mail.example"}); // recipients
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "TEST LOG");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "log body");

            File sd = Environment.getExternalStorageDirectory();
            File logKdt = new File(sd,"/KeylineStorage/log/logKDT.log");

            // Both existence and readability must hold before the chooser opens, so the chooser
            // never opens without the attachment.
            if (logKdt.exists() && logKdt.canRead()) {
                emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(logKdt));
                startActivity(Intent.createChooser(emailIntent, "Pick an Email provider"));
            }else{
                CustomMessageDialog.showDialog(CustomMessageDialogType.ERROR, getContext(), "",
                        TranslationUtil.getStringByMessageId("diagnosis.message.exportLogQuestion"));
            }
        }
    }

    private void updateHeader(){

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Only logs for the home id, and returns false for every item, so NavigationView does not
        // mark any item as selected.
        if(item.getItemId() == R.id.home){
            Log.d("pulsanteback", "onNavigationItemSelected: fatta");
        }
        return false;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * goes to machine inputs
     */
    private void goToMachineInputs() {
        MainContext main = MainContext.getInstance();
        // Both conditions must hold; a null context or a mock remote shows the connection-error
        // dialog instead of navigating.
        if(MainContext.getInstance().getCurrentMachineContext() != null && !(MainContext.getInstance().getCurrentMachineContext().getMachineRemote() instanceof MachineRemoteBluetoothMock)) {
            goToFragment(R.id.nav_diagnosis_menu_to_nav_machine_inputs);
        } else {
            CustomMessageDialogReturn customMessageDialogReturn = CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, main.getActivity(), "",
                    TranslationUtil.getStringByMessageId("application.app.device.connectionMachineError"));
        }
    }


    /**
     * go to machine status
     */
    private void goToMachineStatus() {
        MainContext main = MainContext.getInstance();
        // Same guard as goToMachineInputs, here for the status screen.
        if(MainContext.getInstance().getCurrentMachineContext() != null && !(MainContext.getInstance().getCurrentMachineContext().getMachineRemote() instanceof MachineRemoteBluetoothMock)) {
            goToFragment(R.id.nav_diagnosis_menu_to_nav_machine_status);
        } else {
            CustomMessageDialogReturn customMessageDialogReturn = CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, main.getActivity(), "",
                    TranslationUtil.getStringByMessageId("application.app.device.connectionMachineError"));
        }
    }


    /**
     * go to network test
     */
    private void goToNetworkTest() {
        // Unlike the other destinations, this one needs no machine context, so it opens even when
        // no machine is connected.
        goToFragment(R.id.nav_diagnosis_menu_to_nav_network_test);
    }

    /**
     * go to advanced machine test
     */
    private void goToMachineAdvancedTest() {
        // Same guard as goToMachineInputs, here for the advanced test screen.
        if(MainContext.getInstance().getCurrentMachineContext() != null && !(MainContext.getInstance().getCurrentMachineContext().getMachineRemote() instanceof MachineRemoteBluetoothMock)) {
            goToFragment(R.id.nav_diagnosis_menu_to_nav_machine_test);
        } else {
            CustomMessageDialogReturn customMessageDialogReturn = CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, MainContext.getInstance().getActivity(), "",
                    TranslationUtil.getStringByMessageId("application.app.device.connectionMachineError"));
        }
    }

    @Override
    public void onCertificationTestFinish(boolean testResult) {
        // Both outcomes use an INFO dialog and only the message id differs; the same two ids are
        // used by onLineaTestFinish.
        if(testResult){
            CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, MainContext.getInstance().getActivity(), "",
                    TranslationUtil.getStringByMessageId("diagnosis.netShareClientTest.testOk"));
        }else{
            CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, MainContext.getInstance().getActivity(), "",
                    TranslationUtil.getStringByMessageId("diagnosis.netShareClientTest.testKo"));
        }
    }

    @Override
    public void onLineaTestFinish(boolean testResult) {
        // Shows the same OK or KO dialogs as onCertificationTestFinish.
        if(testResult){
            CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, MainContext.getInstance().getActivity(), "",
                    TranslationUtil.getStringByMessageId("diagnosis.netShareClientTest.testOk"));
        }else{
            CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, MainContext.getInstance().getActivity(), "",
                    TranslationUtil.getStringByMessageId("diagnosis.netShareClientTest.testKo"));
        }
    }

}
