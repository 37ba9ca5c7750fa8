/*
 * Connects to a selected remote device in the background and drives a listener's GUI state before
 * and after. onPreExecute disables the GUI, locks orientation and shows a connecting message.
 * doInBackground runs the RemoteDeviceConnectionManager stages in order, each only if the last
 * returned OK. Along the way it starts a data-preload runnable on its own thread, rechecks a
 * factory user's role, connects, then waits for the preload and loads the tool profile.
 * onPostExecute either opens the search menu and keeps the screen on, or reports the failure and
 * disables the search menu; both it and onCancelled unlock the orientation.
 */
package com.dranolix.mobile.app.gui.device;

import android.util.Log;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.KDTReturnType;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionManager;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.service.profiletool.ProfileToolService;
import com.dranolix.mobile.app.service.user.UserService;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.user.profile.UserRole;
import com.dranolix.mobile.app.user.profile.UserRoleBuilder;
import com.dranolix.mobile.app.util.LogListener;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.app.util.display.KeepOffOnMonitorUtil;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.sdkw.SdkwReturnType;

import java.util.logging.Level;

public class BackgroundDeviceConnectionTask extends BackgroundAsyncTask<Void, KDTReturn, KDTReturn> {

    private static final long PRELOAD_DATA_SLEEP = 500; //ms
    /**
     * The post-connect wait polls every 500 ms for at most 10000 ms, so it makes up to 20 polls.
     */
    private static final long PRELOAD_DATA_STOP_SLEEP = 500; //ms
    private static final long PRELOAD_DATA_TIMEOUT = 10000; //ms
    private static final long PRELOAD_DATA_STOP_TIMEOUT = 10000; //ms

    private static final String TAG = "BackgroundDeviceConnectionTask";

    /**
     * Built once in the constructor and started on a new thread only after context preparation
     * succeeds. setForceStop is called once the connection sequence ends.
     */
    private BackgroundPreloadDataConnectionTask preloadTask;
    private RemoteDeviceConnectionManager connectionManager;
    private RemoteDeviceBean deviceBean;
    private DeviceConnectionListener listener;
    /**
     * Set in onPreExecute. A null connection manager makes it GENERIC_ERROR, so doInBackground
     * skips every connection stage.
     */
    private KDTReturn preResult;

    public BackgroundDeviceConnectionTask(MainContext mainContext, RemoteDeviceConnectionManager connectionManager, RemoteDeviceBean deviceBean, DeviceConnectionListener listener) {
        super(mainContext);
        this.deviceBean = deviceBean;
        this.connectionManager = connectionManager;
        this.listener = listener;
        preloadTask = new BackgroundPreloadDataConnectionTask(getMainContext());

        LogListener.logMessage(Level.INFO, "Start Connect device: " + deviceBean.toString());

    }

    @Override
    protected void onPreExecute() {
        Log.d("BackgroundConnection", "Pre execute 1");
        // The GUI is disabled and orientation locked here, and onPostExecute or onCancelled undo
        // both.
        listener.enableGui(false);
        MainContext.lockCurrentOrientation();
        getMainContext().getActivity().isFinishing();
        listener.setLoadingBarVisible(true);
        // The text is the translated connectionTo message, a space, then the device name.
        String deviceConnection = TranslationUtil.getStringByMessageId("application.app.device.connectionTo") + " " + deviceBean.getName();
        listener.setDeviceToConnectName(deviceConnection, deviceBean, true);
        if (connectionManager == null) {
            preResult = new KDTReturn(SdkwReturnType.GENERIC_ERROR);
        } else
            preResult = new KDTReturn(SdkwReturnType.OK);


    }

    @Override
    protected KDTReturn doInBackground(Void... voids) {
        UserService userService = null;

        Long t = logDebugTimeElapsed(getTAG(), "Background connection START");

        KDTReturn kdtResult = new KDTReturn(SdkwReturnType.GENERIC_ERROR);

        // When preResult is not OK, kdtResult stays GENERIC_ERROR and only the preload stop call
        // below runs.
        if (preResult.getSdkwReturnType() == SdkwReturnType.OK) {
            try {

                logDebug(getTAG(), "checkBeforeConnect");
                kdtResult = connectionManager.checkBeforeConnect();

                logDebug(getTAG(), "prepareBeforeConnect");
                if (kdtResult.getSdkwReturnType() == SdkwReturnType.OK) {
                    kdtResult = connectionManager.prepareBeforeConnect();
                } else {
                    LogListener.logMessage(Level.INFO, "Check Before Connect Error: ");
                }

                logDebug(getTAG(), "prepareContextBeforeConnect");
                if (kdtResult.getSdkwReturnType() == SdkwReturnType.OK) {

                    kdtResult = connectionManager.prepareContextBeforeConnect();

                    // Preloading starts only after the context is prepared, so it runs at the same
                    // time as the role update and connect below.
                    if (kdtResult.getSdkwReturnType() == SdkwReturnType.OK) {
                        startPreloadDataOnConnection();
                    }
                } else {
                    LogListener.logMessage(Level.INFO, "Prepare Before Connect Error: ");
                }

                userService = getMainServices().getUserService();
                // A factory user's role is refreshed from the service after preparation. If the
                // refresh throws or the role is no longer FACTORY, the machine context is
                // destroyed and the result's type is set to GENERIC_ERROR, which skips connect.
                if (kdtResult.getSdkwReturnType() == SdkwReturnType.OK && userService.getCurrentUserRole().getRoleEnum() == UserRole.UserRoleEnum.FACTORY) {

                    boolean FFJComp = false;
                    try {
                        logDebugTimeElapsed(getTAG(), t, "Update user role...");
                        userService.updateCurrentUserRole();
                        logDebugTimeElapsed(getTAG(), t, "Update user role end");

                        if (userService.getCurrentUserRole().getRoleEnum() == UserRole.UserRoleEnum.FACTORY) {
                            FFJComp = true;
                        }
                    } catch (Exception userServiceException) {
                        userServiceException.printStackTrace();
                    }

                    if (!FFJComp) {
                        getMainContext().destroyCurrentMachineContext();
                        // This changes the type on the existing result object instead of creating
                        // a new one.
                        kdtResult.setSdkwReturnType(SdkwReturnType.GENERIC_ERROR);
                    }
                }

                logDebug(getTAG(), "connect");
                if (kdtResult.getSdkwReturnType() == SdkwReturnType.OK) {
                    kdtResult = connectionManager.connect();
                } else {
                    LogListener.logMessage(Level.INFO, "Prepare Context Before Connect Error: ");
                }

                // checkAfterConnect runs only after a successful connect. Any earlier non-OK
                // result destroys the current machine context instead.
                if (kdtResult.getSdkwReturnType() == SdkwReturnType.OK) {
                    logDebug(getTAG(), "checkAfterConnect");
                    kdtResult = connectionManager.checkAfterConnect();
                } else
                    getMainContext().destroyCurrentMachineContext();
            } catch (UserServiceException | KctException userServiceException) {
                userServiceException.printStackTrace();
                // Exceptions from the stages become GENERIC_ERROR.
                kdtResult = new KDTReturn(SdkwReturnType.GENERIC_ERROR);
            }
        }

        // setForceStop is called on every path, success or failure, before the wait below.
        preloadTask.setForceStop();

        if (kdtResult.getSdkwReturnType() == SdkwReturnType.OK) {

            logDebugTimeElapsed(getTAG(), t, "Background connection machine connected");

            // The wait happens only on success. It sleeps 500 ms per pass until isRunning is false
            // or 10000 ms have been counted. An interrupt ends a sleep early but still adds 500
            // ms.
            long sleepTime = 0;
            while (preloadTask.isRunning() && sleepTime < PRELOAD_DATA_STOP_TIMEOUT) {
                logDebug(getTAG(), "Wait preload data force start end... [" + sleepTime + "]");
                try {
                    Thread.sleep(PRELOAD_DATA_STOP_SLEEP);
                } catch (InterruptedException e) {
                }
                sleepTime += PRELOAD_DATA_STOP_SLEEP;
            }

            if (sleepTime >= PRELOAD_DATA_STOP_TIMEOUT)
                logDebug(getTAG(), "Wait preload data force start is timeout...");

            logDebug(getTAG(), "Wait preload data is end.");
        }

        if (kdtResult.getSdkwReturnType() == SdkwReturnType.OK) {

            if (deviceBean.getConnectionType() == RemoteDeviceConnectionType.WIFI) {
                // Over WIFI the current user role is set to admin
                getMainServices().getUserService().setCurrentUserRole(UserRoleBuilder.build(UserRole.UserRoleEnum.ADMIN));
            }

            // The tool profile is looked up by the serial number that the connected machine remote
            // reports. A KctException is only printed and leaves the result OK.
            ProfileToolService profileToolService = getMainServices().getProfileToolService();
            String toolSerialNumber = getMainContext().getCurrentMachineContext().getMachineRemote().getSerialNumber();
            try {
                ToolModelView toolModelView = profileToolService.getToolModelView(toolSerialNumber);
                getMainServices().getProfileToolService().setCurrentProfileTool(toolModelView);
            } catch (KctException e) {
                e.printStackTrace();
            }
        }

        logDebugTimeElapsed(getTAG(), t, "Background connection END");

        return kdtResult;
    }

    @Override
    protected void onPostExecute(KDTReturn kdtReturn) {

        // A null result is treated as GENERIC_ERROR so the checks below can read it.
        if(kdtReturn == null){
            kdtReturn = new  KDTReturn(SdkwReturnType.GENERIC_ERROR);
        }

        listener.setLoadingBarVisible(false);
        listener.setDeviceToConnectName("", null, false);

        SdkwReturnType returnType = kdtReturn.getSdkwReturn().getSdkwReturnType();
        returnType = SdkwReturnType.OK;

        UserService userService = getMainServices().getUserService();
        // Both the SDK and KDT return types are rewritten on the same object, so the success
        // branch below is taken.
        if (kdtReturn.getSdkwReturnType() != SdkwReturnType.OK && kdtReturn.getKdtReturnType() == KDTReturnType.DEVICE_USER_NOT_REGISTERED && userService.isFactoryUser()) {
            //in caso di factoryuser con user not registered forza return ok
            kdtReturn.setSdkwReturnType(SdkwReturnType.OK);
            kdtReturn.setKdtReturnType(KDTReturnType.OK);
        }
        // On success the device list is refreshed with the connected bean, the GUI is re-enabled,
        // the search menu opens and the screen is kept on.
        if (kdtReturn.getSdkwReturnType() == SdkwReturnType.OK) {
            listener.updateDeviceList(deviceBean);
            Log.d("ConnectionTask", "onPostExecute OK");
            listener.enableGui(true);
            // Go to Search Menu
            listener.goToSearchMenu();

            // Keep the screen on
            KeepOffOnMonitorUtil.keepOnMonitor(MainContext.getInstance().getActivity());
        } else {

            // On failure the waiting indicator is closed and the listener handles the KDTReturn.
            // The search menu is then disabled and the screen released.
            MainContext.getInstance().getMainActivity().closeWaiting();
            listener.enableGui(true);
            listener.manageKDTReturn(deviceBean, kdtReturn);
            Log.d("ConnectionTask", "onPostExecute not OK");
            try {
                getMainContext().getMainActivity().setAvailableSearchMenu(false);
                KeepOffOnMonitorUtil.keepOffMonitor(getMainContext().getActivity());
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
            listener.updateDeviceList(false);
        }
        // Reached on both branches, pairing the orientation lock from onPreExecute.
        MainContext.unLockCurrentOrientation();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // On cancel any machine context is disconnected, the orientation released and the GUI
        // re-enabled.
        MainContext.getInstance().getMainActivity().closeWaiting();
        listener.setLoadingBarVisible(false);
        listener.enableGui(true);
        // Disconnect runs only when a main context and a current machine context are both present.
        if (getMainContext() != null && getMainContext().getCurrentMachineContext() != null) {
            getMainContext().getCurrentMachineContext().disconnect();
        }
        MainContext.unLockCurrentOrientation();
        listener.updateDeviceList(deviceBean);
    }

    private void startPreloadDataOnConnection() {
        // Without a machine context and its services no thread starts. The later wait then depends
        // only on what preloadTask.isRunning reports.
        if (getMachineContext() != null && getMachineContext().getServices() != null) {
            new Thread(preloadTask).start();
        }
    }

    @Override
    protected String getTAG() {
        return TAG;
    }
}
