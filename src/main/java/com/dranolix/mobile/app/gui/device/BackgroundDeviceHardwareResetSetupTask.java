/*
 * Resets a remote device's Bluetooth name off the UI thread, showing a waiting dialog before the
 * call and closing it afterwards. doInBackground asks the machine remote's device setup to reset
 * the name and turns the boolean answer into a KDTReturn. onPostExecute passes that result to the
 * ResetBtNameListener given at construction, which is the only way callers learn the outcome.
 */
package com.dranolix.mobile.app.gui.device;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.KDTReturnType;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.exception.MachineRemoteException;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;

public class BackgroundDeviceHardwareResetSetupTask extends BackgroundAsyncTask<Void, Void, KDTReturn> {

    private static final String TAG = "BackgroundDeviceHardwareResetSetupTask";

    private RemoteDeviceBean remoteDeviceBean;

    private ResetBtNameListener resetBtNameListener;

    public BackgroundDeviceHardwareResetSetupTask(MainContext main, RemoteDeviceBean remoteDeviceBean, ResetBtNameListener resetBtNameListener) {
        super(main);
        this.remoteDeviceBean = remoteDeviceBean;
        this.resetBtNameListener = resetBtNameListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        MainContext.getInstance().getMainActivity().showWaiting("", "application.app.device.hwChanged.configuration.inProgress", false, null);
    }

    @Override
    protected void onPostExecute(KDTReturn result) {
        super.onPostExecute(result);
        MainContext.getInstance().getMainActivity().closeWaiting();
        // Runs after closeWaiting, so the listener sees the dialog already gone; the listener is
        // called without a null check and must be set.
        resetBtNameListener.onBTNameReset(result);
    }

    @Override
    protected KDTReturn doInBackground(Void... params) {
        // Starts as GENERIC_ERROR so that both a false answer and a caught MachineRemoteException
        // yield an error; only a true answer replaces it with OK.
        KDTReturn kdtr = new KDTReturn(KDTReturnType.GENERIC_ERROR);
        try {
            if(getMachineContext().getMachineRemote().getDeviceSetup().resetBtName(remoteDeviceBean)){
                kdtr = new KDTReturn(KDTReturnType.OK);
            }

        } catch (MachineRemoteException e) {
            e.printStackTrace();
        }
        return kdtr;
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    /**
     * Receives either OK or GENERIC_ERROR from this task, on the thread that runs onPostExecute.
     */
    public interface ResetBtNameListener{
        void onBTNameReset(KDTReturn resetBTNameKDTReturn);
    }
}
