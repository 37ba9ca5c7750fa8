/*
 * Fetches the jaw information list from the current machine's CAM service in the background and
 * reports the result to a MachineOperationListener. Its lifecycle matches the calibration task:
 * onPreExecute locks the orientation, registers for machine events and opens a progress dialog
 * with the calibration progress message, and onPostExecute or onCancelled undo this. Only
 * onPostExecute calls onEnd. Unlike calibration, doInBackground returns as soon as the service
 * call does, without waiting for machine events.
 */
package com.dranolix.mobile.app.operation.calibration.task;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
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
import com.dranolix.ws.cam.svc.protocol.RCInputData;

public abstract class GetJawsListBaseTask extends BackgroundAsyncTask<RCInputData, Void, SdkwReturn> implements MachineEventListener {

    /**
     * Created in onPreExecute; when it is null, onPostExecute and onCancelled also skip removing
     * the event listeners.
     */
    private CustomProgressDialog progressDialog;
    private SdkwReturn sdkwReturn;
    private boolean isRunning;
    private final MachineOperationListener operationListener;

    public GetJawsListBaseTask(MainContext mainContext, MachineOperationListener operationListener) {
        super(mainContext);
        this.isRunning = false;
        this.operationListener = operationListener;
    }

    @Override
    protected void onPreExecute() {
        MainContext.lockCurrentOrientation();

        CustomMachineEventHandler customMachineEventHandler = (CustomMachineEventHandler) MainContext.getInstance().getMachineEventHandler();
        customMachineEventHandler.addMachineEventListener(this);

        this.isRunning = true;

        this.progressDialog = new CustomProgressDialog(MainContext.getInstance().getActivity(), R.style.progress_dialog);
        this.progressDialog.setMessage(TranslationUtil.getStringByMessageId("calibration.calibrationProgress"));
        this.progressDialog.open();
    }

    @Override
    protected SdkwReturn doInBackground(RCInputData... rcData) {
        CamService camService = MainContext.getInstance().getCurrentMachineContext().getServices().getCamService();
        // Requires at least one input because rcData[0] is read unchecked: a null argument throws
        // NullPointerException, an empty one ArrayIndexOutOfBoundsException, and extra inputs are
        // ignored.
        sdkwReturn = camService.getJawInfoList(rcData[0]);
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

        // The result is reported as an END event with the CALIBRATION operation type.
        operationListener.onEnd(new MachineOperationListener.MachineOperationEvent(MachineOperationType.CALIBRATION, MachineOperationListener.MachineOperationEventType.END, result));
    }

    @Override
    protected void onCancelled() {
        // Cancellation cleans up the same way as onPostExecute but notifies no listener.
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
        // Any event other than PROGRAM_BEGIN clears isRunning, whether or not its type is named
        // here.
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


}
