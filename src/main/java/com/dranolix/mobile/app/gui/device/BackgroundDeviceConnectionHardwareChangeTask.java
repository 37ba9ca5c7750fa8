/*
 * Reconnects to a remote device in the background after a hardware change, then reports the
 * outcome to a listener. doInBackground moves the RemoteDeviceConnectionManager through check,
 * prepare, context preparation, connect and post-connect check. Each stage runs only if the
 * previous one returned OK. Between preparation and context preparation, it loads the tool profile
 * for the bean's serial number and writes the derived machine variant onto the bean. onPostExecute
 * closes the main activity's waiting indicator and passes the result, the bean and the resetName
 * flag to ConnectionResultListener.
 */
package com.dranolix.mobile.app.gui.device;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionManager;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.machine.MachineVariant;
import com.dranolix.mobile.app.service.profiletool.ProfileToolService;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.util.LogListener;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.sdkw.SdkwReturnType;

import java.util.logging.Level;

public class BackgroundDeviceConnectionHardwareChangeTask extends BackgroundAsyncTask<Void, Void, KDTReturn> {

    private static final String TAG = "BackgroundDeviceConnectionHardwareChangeTask";

    private RemoteDeviceConnectionManager connectionManager;
    private RemoteDeviceBean deviceBean;

    private ConnectionResultListener connectionResultListener;

    /**
     * Not used by the task itself; it is passed through unchanged to onConnectionChangeResult.
     */
    private boolean resetName = false;

    public BackgroundDeviceConnectionHardwareChangeTask(MainContext mainContext, RemoteDeviceConnectionManager connectionManager,
                                                        RemoteDeviceBean deviceBean, ConnectionResultListener connectionResultListener,boolean resetName) {
        super(mainContext);
        this.deviceBean = deviceBean;
        this.connectionManager = connectionManager;
        this.connectionResultListener = connectionResultListener;
        this.resetName = resetName;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected KDTReturn doInBackground(Void... voids) {
        // Generic error is the starting value, so a failed stage or an exception never reports OK.
        KDTReturn kdtResult = new  KDTReturn(SdkwReturnType.GENERIC_ERROR);
        try {
            kdtResult = connectionManager.checkBeforeConnect();
            // Once a stage returns non-OK, every later stage is skipped and that result is carried
            // to the end.
            if (kdtResult.getSdkwReturnType() == SdkwReturnType.OK) {
                kdtResult = connectionManager.prepareBeforeConnect();
            } else {
                LogListener.logMessage(Level.INFO, "Check Before Connect Error: ");
            }

            if (kdtResult.getSdkwReturnType() == SdkwReturnType.OK) {

                // The tool profile is loaded only after a successful preparation. The machine
                // variant is derived from the KCT model code and stored on the bean by name before
                // the profile is made current.
                ProfileToolService profileToolService = MainContext.getInstance().getMainServices().getProfileToolService();
                String toolSerialNumber = deviceBean.getSerialNumber();
                try {
                    ToolModelView toolModelView = profileToolService.getToolModelView(toolSerialNumber);
                    SdkwMachineVariant machineVariant = MachineVariant.getSdkwMachineVariantFromKctModelCode(toolModelView.getTool().getCode());
                    deviceBean.setMachineVariant(machineVariant.name());
                    MainContext.getInstance().getMainServices().getProfileToolService().setCurrentProfileTool(toolModelView);
                } catch (KctException e) {
                    e.printStackTrace();
                }
            }

            if (kdtResult.getSdkwReturnType() == SdkwReturnType.OK) {
                kdtResult = connectionManager.prepareContextBeforeConnect();
            } else {
                LogListener.logMessage(Level.INFO, "Prepare Before Connect Error: ");
            }

            if (kdtResult.getSdkwReturnType() == SdkwReturnType.OK) {
                kdtResult = connectionManager.connect();
            } else {
                LogListener.logMessage(Level.INFO, "Prepare Context Before Connect Error: ");
            }

            // Any non-OK result before checkAfterConnect destroys the current machine context. A
            // non-OK result from checkAfterConnect itself does not.
            if (kdtResult.getSdkwReturnType() == SdkwReturnType.OK) {
                kdtResult = connectionManager.checkAfterConnect();
            }else
                getMainContext().destroyCurrentMachineContext();
        } catch (UserServiceException | KctException e) {
            e.printStackTrace();
            // Exceptions from any stage become GENERIC_ERROR and also destroy the current machine
            // context.
            kdtResult = new  KDTReturn(SdkwReturnType.GENERIC_ERROR);
            getMainContext().destroyCurrentMachineContext();
        }

        return kdtResult;
    }

    @Override
    protected void onPostExecute(KDTReturn kdtReturn) {
        MainContext.getInstance().getMainActivity().closeWaiting();
        // A null result is replaced with GENERIC_ERROR, so the listener always receives a non-null
        // KDTReturn.
        if(kdtReturn == null){
            kdtReturn = new  KDTReturn(SdkwReturnType.GENERIC_ERROR);
        }
        connectionResultListener.onConnectionChangeResult(kdtReturn,deviceBean,resetName);
    }

    @Override
    protected void onCancelled() {
        // Releases the orientation lock. This method does not notify the listener.
        super.onCancelled();
        MainContext.unLockCurrentOrientation();
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    /**
     * Receives the final result, the same device bean the task was built with, and the resetName
     * flag from the constructor.
     */
    public interface ConnectionResultListener {

        public void onConnectionChangeResult(KDTReturn kdtReturn, RemoteDeviceBean remoteDeviceBean,boolean resetName);

    }
}
