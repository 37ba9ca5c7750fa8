/*
 * Shows a live list of twelve machine input flags on a diagnosis screen and refreshes it from a
 * background poll. onCreateView builds the list beans through getInputs, binds them to a
 * DiagnosisSpecificAdapter and starts BackgroundDeviceInputsTask. That task writes new statuses
 * into those same bean objects and then asks the adapter to redraw. The volatile inControl flag is
 * the only stop signal: onDestroy and onDetach clear it, and the loop exits at its next check.
 * Screen orientation is locked when the task starts and released both when the task ends and from
 * several lifecycle callbacks.
 */
package com.dranolix.mobile.app.gui.diagnosis.machine.status;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.diagnosis.DiagnosisSpecificAdapter;
import com.dranolix.mobile.app.gui.diagnosis.MachineStatusInputBean;
import com.dranolix.mobile.app.machine.device.inputs.DeviceInputs;
import com.dranolix.mobile.app.machine.device.inputs.DeviceInputsFactory;
import com.dranolix.mobile.app.util.TranslationUtil;

import java.util.ArrayList;
import java.util.List;

public class MachineDeviceStatus extends FragmentCommon {

    private ListView listStatus;

    /**
     * The list handed to the adapter; its elements are the same objects as the twelve bean fields
     * below, so a status set through a field shows in the list without rebuilding it.
     */
    private List<MachineStatusInputBean> inputs ;

    private DiagnosisSpecificAdapter inputStatusAdapter;

    private MachineStatusInputBean electricProbeActive;

    private MachineStatusInputBean running;

    private MachineStatusInputBean stopped;

    private MachineStatusInputBean emergency;

    private MachineStatusInputBean xAxisDone;

    private MachineStatusInputBean yAxisDone;

    private MachineStatusInputBean zAxisDone;

    private MachineStatusInputBean cncUnderTreshold;

    private MachineStatusInputBean xAxisStopped;

    private MachineStatusInputBean yAxisStopped;

    private MachineStatusInputBean zAxisStopped;

    private MachineStatusInputBean deviceBusy;

    /**
     * Read by the polling thread and written from main-thread lifecycle callbacks, so it is
     * volatile for the loop to see the change; it starts true and nothing in this class sets it
     * back to true once cleared.
     */
    private volatile boolean inControl = true;

    public MachineDeviceStatus() {
        super("MachineDeviceStatus", false, true);
    }

    public static MachineDeviceStatus newInstance() {
        return new MachineDeviceStatus();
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_diagnosi_specific_list, container, false);
        MainContext.getInstance().getMainActivity().enableToolbarMenu(true);
        listStatus = (ListView) view.findViewById(R.id.inputsList);
        // getInputs replaces every bean field with a fresh object, so it has to run before the
        // task starts; the task writes into whatever objects the fields hold on each pass.
        inputs = getInputs();
        inputStatusAdapter = new DiagnosisSpecificAdapter(getActivity(), inputs);
        listStatus.setAdapter(inputStatusAdapter);
        updateHeader();
        // Started only after the adapter exists, so the first onProgressUpdate finds
        // inputStatusAdapter set.
        new BackgroundDeviceInputsTask().execute();
        return view;
    }

    private class BackgroundDeviceInputsTask extends AsyncTask<Void, Void, Void> {

        public BackgroundDeviceInputsTask(){
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground; this lock is undone by the unlock
            // calls in onPostExecute, onCancelled and the fragment's onStop, onDestroyView,
            // onDestroy and onDetach.
            MainContext.lockCurrentOrientation();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Polls the machine inputs until the fragment is detached or destroyed
            while (isInControl()) {
                // The machine context and its remote are read again on every pass, and a new
                // DeviceInputs is built from them each time.
                DeviceInputs device = DeviceInputsFactory.create(MainContext.getInstance().getCurrentMachineContext().getMachineRemote());
                try {
                    // The half-second wait comes before the reads, so the list refreshes about
                    // twice a second plus however long the reads take.
                    Thread.sleep(500);
                    // Each getter yields a boxed Boolean; if one is null, booleanValue() throws
                    // NullPointerException, the generic catch logs it, the flags after it keep
                    // their old status for that pass and publishProgress is skipped.
                    electricProbeActive.setStatus(device.isElectricProbeActive().booleanValue());
                    running.setStatus(device.isInRunning().booleanValue());
                    stopped.setStatus(device.isInStopped().booleanValue());
                    emergency.setStatus(device.isInEmergency().booleanValue());
                    xAxisDone.setStatus(device.isxAxisSetPointDone().booleanValue());
                    yAxisDone.setStatus(device.isyAxisSetPointDone().booleanValue());
                    zAxisDone.setStatus(device.iszAxisSetPointDone().booleanValue());
                    cncUnderTreshold.setStatus(device.isCncUnderThreshold().booleanValue());
                    xAxisStopped.setStatus(device.isxAxisSopped().booleanValue());
                    yAxisStopped.setStatus(device.isyAxisSopped().booleanValue());
                    zAxisStopped.setStatus(device.iszAxisSopped().booleanValue());
                    // No device reading is taken for this row; its status is set to null on every
                    // pass.
                    deviceBusy.setStatus(null);
                    // Hands control to onProgressUpdate on the main thread, while the bean writes
                    // above happen on the background thread.
                    publishProgress();
                } catch (InterruptedException e){
                    // An interrupt is only logged and the loop carries on; inControl alone ends
                    // it.
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
            try{
                // Any exception from the redraw is logged here instead of escaping the main-thread
                // callback.
                inputStatusAdapter.notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs only after doInBackground returns, which means after inControl has been
            // cleared.
            MainContext.unLockCurrentOrientation();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            MainContext.unLockCurrentOrientation();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        MainContext.unLockCurrentOrientation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MainContext.unLockCurrentOrientation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainContext.unLockCurrentOrientation();
        // Clearing the flag lets the polling loop finish its current pass and return, which then
        // leads to onPostExecute.
        this.setInControl(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setBackAssetId(FragmentAssetEnum.diagnosisMenu.getAssetId());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MainContext.unLockCurrentOrientation();
        // Same stop signal as in onDestroy; whichever callback runs first ends the loop and the
        // second write has no further effect.
        this.setInControl(false);
    }

    public boolean isInControl() {
        return inControl;
    }

    public void setInControl(boolean inControl) {
        this.inControl = inControl;
    }

    @Override
    public void update() {
        updateHeader();
    }

    private  void updateHeader() {
        MainContext.getInstance().getMainActivity().updateToolBarTitle(TranslationUtil.getStringByMessageId("asset.inputsStatus.buttonTextId"));
    }

    /**
     * Creates fresh beans, all starting at DISABLE, and adds them to a new list in display order;
     * each call replaces the list and every bean field, so a list from an earlier call no longer
     * receives polled updates.
     */
    public List<MachineStatusInputBean> getInputs() {
        inputs = new ArrayList<>();
        electricProbeActive = new MachineStatusInputBean("Electric probe active", MachineStatusInputBean.StatusInputs.DISABLE);
        running = new MachineStatusInputBean("Running", MachineStatusInputBean.StatusInputs.DISABLE);
        stopped = new MachineStatusInputBean("Stopped", MachineStatusInputBean.StatusInputs.DISABLE);
        emergency = new MachineStatusInputBean("Emergency", MachineStatusInputBean.StatusInputs.DISABLE);
        xAxisDone = new MachineStatusInputBean("X axis set point done", MachineStatusInputBean.StatusInputs.DISABLE);
        yAxisDone = new MachineStatusInputBean("Y axis set point done", MachineStatusInputBean.StatusInputs.DISABLE);
        zAxisDone = new MachineStatusInputBean("Z axis set point done", MachineStatusInputBean.StatusInputs.DISABLE);
        cncUnderTreshold = new MachineStatusInputBean("Cnc under treshold", MachineStatusInputBean.StatusInputs.DISABLE);
        xAxisStopped = new MachineStatusInputBean("X axis stopped", MachineStatusInputBean.StatusInputs.DISABLE);
        yAxisStopped = new MachineStatusInputBean("Y axis stopped", MachineStatusInputBean.StatusInputs.DISABLE);
        zAxisStopped = new MachineStatusInputBean("Z axis stopped", MachineStatusInputBean.StatusInputs.DISABLE);
        deviceBusy = new MachineStatusInputBean("Device busy", MachineStatusInputBean.StatusInputs.DISABLE);

        inputs.add(electricProbeActive);
        inputs.add(running);
        inputs.add(stopped);
        inputs.add(emergency);
        inputs.add(xAxisDone);
        inputs.add(yAxisDone);
        inputs.add(zAxisDone);
        inputs.add(cncUnderTreshold);
        inputs.add(xAxisStopped);
        inputs.add(yAxisStopped);
        inputs.add(zAxisStopped);
        inputs.add(deviceBusy);

        return  inputs;
    }
}
