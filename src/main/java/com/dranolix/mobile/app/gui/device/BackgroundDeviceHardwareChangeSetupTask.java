/*
 * Renames the connected machine's Bluetooth name in the background from a device bean, showing a
 * waiting message meanwhile. onPreExecute shows the in-progress message. doInBackground asks the
 * machine remote's device setup to change the Bluetooth name and maps a true result to OK.
 * onPostExecute closes the wait and passes the result to ChangeBtNameListener.
 */
package com.dranolix.mobile.app.gui.device;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.KDTReturnType;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.exception.MachineRemoteException;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;

public class BackgroundDeviceHardwareChangeSetupTask extends BackgroundAsyncTask<Void, Void, KDTReturn> {

    private static final String TAG = "BackgroundDeviceHardwareChangeSetupTask";

    private RemoteDeviceBean remoteDeviceBean;

    /**
     * Receives the rename outcome: OK when the device setup accepted the change, GENERIC_ERROR
     * otherwise.
     */
    public interface ChangeBtNameListener {

        public void onBTNameChanged(KDTReturn kdtReturn);

    }

    private ChangeBtNameListener changeBtNameListener;

    public BackgroundDeviceHardwareChangeSetupTask(MainContext mainContext, RemoteDeviceBean remoteDeviceBean, ChangeBtNameListener changeBtNameListener) {
        super(mainContext);
        this.remoteDeviceBean = remoteDeviceBean;
        this.changeBtNameListener = changeBtNameListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Shown before the background work starts and closed in onPostExecute.
        MainContext.getInstance().getMainActivity().showWaiting("", "application.app.device.hwChanged.configuration.inProgress", false, null);
    }

    @Override
    protected void onPostExecute(KDTReturn kdtReturn) {
        super.onPostExecute(kdtReturn);
        MainContext.getInstance().getMainActivity().closeWaiting();
        changeBtNameListener.onBTNameChanged(kdtReturn);
    }

    @Override
    protected KDTReturn doInBackground(Void... voids) {

        // GENERIC_ERROR is the starting value, so a false return or a MachineRemoteException both
        // report failure, and the exception is only printed.
        KDTReturn kdtResult = new KDTReturn(KDTReturnType.GENERIC_ERROR);
        try {
            // A current machine context with a machine remote must exist here, because the call
            // chain has no null checks.
            if (getMachineContext().getMachineRemote().getDeviceSetup().changeBluetoothName(remoteDeviceBean)) {
                kdtResult = new KDTReturn(KDTReturnType.OK);
            }
        } catch (MachineRemoteException e) {
            e.printStackTrace();
        }
        return kdtResult;
    }

    @Override
    protected String getTAG() {
        return TAG;
    }
}
