/*
 * Runs one calibration on the current machine in the background and reports its result to a
 * MachineOperationListener. onPreExecute locks the screen orientation, registers this task for
 * machine events, sets isRunning and opens a progress dialog. doInBackground calls the CAM service
 * and, on an OK return, polls until notifyMachineEvent clears isRunning. onPostExecute and
 * onCancelled both release the orientation lock, close the dialog and drop the event listeners,
 * but only onPostExecute calls onEnd; subclasses only supply the log tag through getTAG.
 */
package com.dranolix.mobile.app.operation.calibration.task;

import android.util.Log;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.audit.AuditEvent;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.gui.dialog.CustomProgressDialog;
import com.dranolix.mobile.app.handler.sdkw.CustomMachineEventHandler;
import com.dranolix.mobile.app.operation.MachineEventListener;
import com.dranolix.mobile.app.operation.MachineOperationListener;
import com.dranolix.mobile.app.operation.MachineOperationType;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.remote.service.cam.CamService;
import com.dranolix.sdkw.SdkwMachineEvent;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.cam.svc.protocol.RCInputData;

public abstract class CalibrationBaseTask extends BackgroundAsyncTask<RCInputData, Void, SdkwReturn> implements MachineEventListener {

    /**
     * Created in onPreExecute; when it is null, onPostExecute and onCancelled skip both closing it
     * and removing the event listeners.
     */
    private CustomProgressDialog progressDialog;
    private SdkwReturn sdkwReturn;
    /**
     * Written by notifyMachineEvent on whatever thread delivers machine events and read by the
     * polling loop in doInBackground; volatile makes the loop see that write.
     */
    private volatile boolean isRunning;
    private final MachineOperationListener operationListener;

    public CalibrationBaseTask(MainContext mainContext, MachineOperationListener operationListener) {
        super(mainContext);
        this.isRunning = false;
        this.operationListener = operationListener;
    }

    @Override
    protected void onPreExecute() {
        MainContext.lockCurrentOrientation();

        CustomMachineEventHandler customMachineEventHandler = (CustomMachineEventHandler) MainContext.getInstance().getMachineEventHandler();
        customMachineEventHandler.addMachineEventListener(this);

        // doInBackground waits only while this is true, so without this assignment the wait would
        // end at once.
        this.isRunning = true;

        this.progressDialog = new CustomProgressDialog(MainContext.getInstance().getActivity(), R.style.progress_dialog);
        this.progressDialog.setMessage(TranslationUtil.getStringByMessageId("calibration.calibrationProgress"));
        this.progressDialog.open();
    }

    @Override
    protected SdkwReturn doInBackground(RCInputData... rcData) {
        CamService camService = MainContext.getInstance().getCurrentMachineContext().getServices().getCamService();
        // A null or empty argument skips the service call and the audit and returns GENERIC_ERROR.
        if (rcData != null && rcData.length > 0) {
            sdkwReturn = camService.calibrate(rcData[0]);
            Log.d("CalibrateOperation", "sdkwReturnType [" +sdkwReturn.getSdkwReturnType().toString() + "]");
            // Any non-OK return skips the wait, so the audit and the return follow immediately.
            if (sdkwReturn.getSdkwReturnType() == SdkwReturnType.OK) {
                // Wait until a machine event signals the end of the calibration program
                while (this.isRunning) {
                    // Polls every 50 ms; an interrupt is swallowed and the loop goes on, so only a
                    // machine event that clears isRunning ends it.
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        // Intentional blank
                    }
                }
            }
            // Audits the input after every service call, whether the result was OK or not.
            audit(AuditEvent.calibrateEvent, rcData[0]);
        } else {
            sdkwReturn = new SdkwReturn(SdkwReturnType.GENERIC_ERROR);
        }
        return sdkwReturn;
    }

    @Override
    protected void onPostExecute(SdkwReturn result) {
        MainContext.unLockCurrentOrientation();

        if (this.progressDialog != null) {
            this.progressDialog.close();
            CustomMachineEventHandler customMachineEventHandler = (CustomMachineEventHandler) MainContext.getInstance().getMachineEventHandler();
            customMachineEventHandler.removeMachineEventListeners();
        }

        // Passes the service result on as an END event of type CALIBRATION; a cancelled task does
        // not reach this call.
        operationListener.onEnd(new MachineOperationListener.MachineOperationEvent(MachineOperationType.CALIBRATION, MachineOperationListener.MachineOperationEventType.END, result));
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();

        MainContext.unLockCurrentOrientation();

        if (this.progressDialog != null) {
            this.progressDialog.close();
            CustomMachineEventHandler customMachineEventHandler = (CustomMachineEventHandler) MainContext.getInstance().getMachineEventHandler();
            customMachineEventHandler.removeMachineEventListeners();
        }
    }

    @Override
    public void notifyMachineEvent(SdkwMachineEvent machineEvent) {

        // Only PROGRAM_BEGIN leaves isRunning set; every other event type, including ones not
        // named here, ends the wait in doInBackground.
        switch (machineEvent.getType()) {
            case PROGRAM_BEGIN: {
                break;
            }

            case PROGRAM_END: {
                this.isRunning = false;

                break;
            }

            case PROGRAM_INTERRUPTED: {
                this.isRunning = false;

                break;
            }

            case PROGRAM_COMPLETED: {
                this.isRunning = false;

                break;
            }

            default:
                this.isRunning = false;

                break;
        }
    }

    /**
     * Hands the event and the calibration input to the audit service of the main services.
     */
    private void audit(AuditEvent auditEvent, final RCInputData rcData) {
        MainContext.getInstance().getMainServices().getAuditService().auditOperation(auditEvent, rcData);
    }
}
