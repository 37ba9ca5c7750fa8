/*
 * Narrows a list of detected devices to those the user has registered for Bluetooth, doing the
 * lookup and filter in the background and handing the result to a GetRegisteredDeviceListener.
 * doInBackground fetches the BT registrations from the product service and passes both lists, with
 * the flag true, to RemoteDeviceUtil.filterByUserDevicesRegistered; onPostExecute delivers
 * whatever list that returns.
 */
package com.dranolix.mobile.app.gui.device;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.RemoteDeviceUtil;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;

import java.util.List;

public class BackgroundGetRegisteredDeviceTask extends BackgroundAsyncTask<Void, Void, List<RemoteDeviceBean>> {

    private static final String TAG = "BackgroundGetRegisteredDeviceTask";

    private final GetRegisteredDeviceListener listener;

    /**
     * The detected list given at construction, read once in doInBackground.
     */
    private List<RemoteDeviceBean> deviceDetectedBeansTmp;

    public BackgroundGetRegisteredDeviceTask(MainContext main, GetRegisteredDeviceListener listener, List<RemoteDeviceBean> deviceDetectedBeansTmp) {
        super(main);
        this.listener = listener;
        this.deviceDetectedBeansTmp = deviceDetectedBeansTmp;
    }

    @Override
    protected List<RemoteDeviceBean> doInBackground(Void... params) {
        return RemoteDeviceUtil.filterByUserDevicesRegistered(deviceDetectedBeansTmp, getDeviceRegistered(), true);
    }

    @Override
    protected void onPostExecute(List<RemoteDeviceBean> result) {
        super.onPostExecute(result);
        listener.onGetRegistered(result);
    }

    /**
     * Called from doInBackground, so the service query runs off the UI thread; only BT-type
     * registrations are requested.
     */
    private List<RemoteDeviceBean> getDeviceRegistered() {
        return MainContext.getInstance().getServices().getProductService().getRemoteDeviceRegisteredByConnectionType(RemoteDeviceConnectionType.BT);
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    /**
     * Receives the filtered list in onPostExecute.
     */
    public interface GetRegisteredDeviceListener {
        void onGetRegistered(List<RemoteDeviceBean> deviceDetectedBeanList);
    }
}
