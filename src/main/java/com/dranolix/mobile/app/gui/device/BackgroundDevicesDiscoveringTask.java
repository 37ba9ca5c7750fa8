/*
 * Scans for remote devices while a waiting dialog is shown, polling the discovering manager once a
 * second and passing each interim list to a DevicesDiscoveringListener. onPreExecute locks
 * orientation, prepares the manager, shows the dialog with this task as its listener, then starts
 * discovery; doInBackground loops until the manager stops discovering. onPostExecute and
 * onCancelled both stop discovery, close the dialog, mark the list as scanned and unlock
 * orientation, so the lock taken at the start is released on either path.
 */
package com.dranolix.mobile.app.gui.device;

import android.util.Log;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.discovering.RemoteDeviceDiscoveringManager;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.app.util.TranslationUtil;

import java.util.List;

public class BackgroundDevicesDiscoveringTask extends BackgroundAsyncTask<Void, Void, List<RemoteDeviceBean>> implements CustomWaitingDialogListener {

    private static final String TAG = "BackgroundDevicesDiscoveringTask";

    /**
     * Written on the background thread at each poll and read in onProgressUpdate; stays null if
     * discovery ends before the first one-second poll, so the final result may be null.
     */
    private List<RemoteDeviceBean> remoteDeviceBeanList;
    private final RemoteDeviceDiscoveringManager remoteDeviceDiscoveringManager;
    private final DevicesDiscoveringListener listener;
    private final boolean hardwareChanged;

    public BackgroundDevicesDiscoveringTask(MainContext mainContext,
                                            RemoteDeviceDiscoveringManager remoteDeviceDiscoveringManager,
                                            DevicesDiscoveringListener listener,
                                            boolean hardwareChanged) {
        super(mainContext);
        this.remoteDeviceDiscoveringManager = remoteDeviceDiscoveringManager;
        this.listener = listener;
        this.hardwareChanged = hardwareChanged;
    }

    @Override
    protected void onPreExecute() {
        MainContext.lockCurrentOrientation();
        // prepare must come before startDiscover, and the dialog is shown between them so it is
        // visible once scanning begins.
        remoteDeviceDiscoveringManager.prepare();

        showWaiting("", TranslationUtil.getStringByMessageId("application.app.device.scanning"),true,this, true);

        remoteDeviceDiscoveringManager.startDiscover();
    }

    @Override
    protected List<RemoteDeviceBean> doInBackground(Void... params) {
        // The loop ends only when the manager reports discovery over; each pass waits 1000 ms
        // first, so the first list arrives no sooner than one second after start.
        while (remoteDeviceDiscoveringManager.isDiscovering()) {
            try {
                // If the sleep is interrupted, that pass skips the read and publish, and the loop
                // checks isDiscovering again.
                Thread.sleep(1000);
                remoteDeviceBeanList = remoteDeviceDiscoveringManager.getDetectedDevice(false, hardwareChanged);
                // Sends no values; onProgressUpdate reads the shared field instead.
                publishProgress();
            } catch (InterruptedException e) {
            }
            Log.d("Detected device list", "Waiting discovering end...");
        }
        Log.d("Detected device list", "Discovering end");
        return remoteDeviceBeanList;
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
        listener.refreshDeviceList(remoteDeviceBeanList);
    }

    @Override
    protected void onPostExecute(List<RemoteDeviceBean> listDekDevice) {
        remoteDeviceDiscoveringManager.stopDiscover();
        listener.refreshDeviceList(listDekDevice);
        closeWaiting();
        listener.setAlreadyScanned(true);
        MainContext.unLockCurrentOrientation();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        remoteDeviceDiscoveringManager.stopDiscover();
        // On cancel the listener gets updateDeviceList(false) rather than the partial list
        // gathered so far.
        listener.updateDeviceList(false);
        closeWaiting();
        listener.setAlreadyScanned(true);
        MainContext.unLockCurrentOrientation();
    }

    @Override
    public void cancel() {
        // Runs the onCancelled cleanup directly; it does not itself end doInBackground, whose loop
        // stops only when isDiscovering returns false.
        onCancelled();
    }

    @Override
    protected String getTAG() {
        return TAG;
    }
}
