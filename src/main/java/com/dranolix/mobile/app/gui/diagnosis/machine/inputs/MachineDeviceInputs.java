/*
 * Fragment that shows a live list of five machine inputs: shield closed, X, Y and Z axis homing,
 * and tracer up. onCreateView builds one bean per input, binds the list to a
 * DiagnosisSpecificAdapter, and starts a background task. Every half second the task reads the
 * inputs through a freshly created DeviceInputs and writes each bean's status. It then publishes
 * progress so the adapter redraws on the UI thread. Polling goes on while the volatile inControl
 * flag is true; onDestroy and onDetach clear it, which ends the loop at its next check.
 */
package com.dranolix.mobile.app.gui.diagnosis.machine.inputs;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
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

public class MachineDeviceInputs extends FragmentCommon {
    private ListView listInputs;
    private List<MachineStatusInputBean> inputs;
    private DiagnosisSpecificAdapter inputStatusAdapter;
    /**
     * Volatile so the worker thread sees the false written by lifecycle callbacks on the UI
     * thread. Nothing here sets it back to true.
     */
    private volatile boolean  inControl = true;
    /**
     * These bean fields are the same objects held in inputs, so the worker's setStatus calls show
     * up through the adapter.
     */
    private MachineStatusInputBean shieldClosed;
    private MachineStatusInputBean xHoming;
    private MachineStatusInputBean yHoming;
    private MachineStatusInputBean zHoming;
    private MachineStatusInputBean tracerTowerOut;


    public MachineDeviceInputs() {
        super("MachineDeviceInputs", false, true);
    }

    public static MachineDeviceInputs newInstance() {
        return new MachineDeviceInputs();}

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("DeviceInputs", "onPause: ");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("DeviceInputs", "onStop: ");
        MainContext.unLockCurrentOrientation();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("DeviceInputs", "onCreate: ");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diagnosi_specific_list, container, false);
        MainContext.getInstance().getMainActivity().enableToolbarMenu(true);
        listInputs = (ListView) view.findViewById(R.id.inputsList);
        // Must run before the task starts, because the task dereferences the bean fields that this
        // call assigns.
        inputs = getInputs();
        inputStatusAdapter =
                new DiagnosisSpecificAdapter(this.getActivity(), inputs);
        listInputs.setAdapter(inputStatusAdapter);

        updateHeader();
        new BackgroundDeviceInputsTask().execute();
        return view;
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
        // Stops the polling loop at its next condition check.
        this.setInControl(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.setBackAssetId(FragmentAssetEnum.diagnosisMenu.getAssetId());
    }
    @Override
    public void onDetach() {
        super.onDetach();
        MainContext.unLockCurrentOrientation();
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

    private void updateHeader() {

        MainContext.getInstance().getMainActivity().updateToolBarTitle(TranslationUtil.getStringByMessageId("asset.inputsStatus.buttonTextId"));
    }

    /**
     * Each call makes a new list and new beans and replaces the fields. The adapter keeps the list
     * it was given, so a later call would leave it showing beans the worker no longer updates.
     */
    public List<MachineStatusInputBean> getInputs() {
        inputs = new ArrayList<MachineStatusInputBean>();
        // Every input shows DISABLE until the first poll, about 500 ms after the task starts.
        shieldClosed = new MachineStatusInputBean("Shield Closed", MachineStatusInputBean.StatusInputs.DISABLE);
        xHoming = new MachineStatusInputBean("Cutter X axis homing", MachineStatusInputBean.StatusInputs.DISABLE);
        yHoming = new MachineStatusInputBean("Cutter Y axis homing", MachineStatusInputBean.StatusInputs.DISABLE);
        zHoming = new MachineStatusInputBean("Cutter Z axis homing", MachineStatusInputBean.StatusInputs.DISABLE);
        tracerTowerOut = new MachineStatusInputBean("Tracer up", MachineStatusInputBean.StatusInputs.DISABLE);
        inputs.add(shieldClosed);
        inputs.add(xHoming);
        inputs.add(yHoming);
        inputs.add(zHoming);
        inputs.add(tracerTowerOut);
        return inputs;
    }

    private class BackgroundDeviceInputsTask extends AsyncTask<Void, Void, Void> {

        public BackgroundDeviceInputsTask() {
        }

        @Override
        protected void onPreExecute() {
            // The lock lasts for the whole polling loop and is released in onPostExecute or
            // onCancelled.
            MainContext.lockCurrentOrientation();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Polls the machine inputs until the fragment goes away
            while( MachineDeviceInputs.this.isInControl()) {
                // Created on every pass from the current machine remote, so a change of machine
                // context is picked up on the next poll.
                DeviceInputs devInputs = DeviceInputsFactory.create(MainContext.getInstance().getCurrentMachineContext().getMachineRemote());
                try {
                    // If a reader throws, the remaining updates and publishProgress are skipped
                    // for that round, and the loop tries again.
                    Thread.sleep(500);
                    xHoming.setStatus(devInputs.isXHomingActivated());
                    yHoming.setStatus(devInputs.isYHomingActivated());
                    zHoming.setStatus(devInputs.isZHomingActivated());
                    tracerTowerOut.setStatus(devInputs.isTracerTowerOut());
                    // The list shows shield closed, so the inverse of isShieldOpen is stored.
                    shieldClosed.setStatus(!devInputs.isShieldOpen());
                    publishProgress();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
            try {
                // Runs on the UI thread after each poll. Exceptions are only printed, so one
                // failed redraw does not stop the task.
                inputStatusAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPostExecute(Void result) {
            MainContext.unLockCurrentOrientation();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            MainContext.unLockCurrentOrientation();
        }
    }
}
