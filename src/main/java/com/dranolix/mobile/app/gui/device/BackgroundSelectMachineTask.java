/*
 * Builds in the background the list of registered remote devices to offer when choosing a machine,
 * then passes it to a listener together with the device chosen by the caller. `doInBackground`
 * reads the current remote device from the configuration service. When that device uses BT or
 * BT_BLE and the product service reports it as registered, `RemoteDeviceUtil.reorder` is applied
 * to the registered list with it; otherwise the registered list is used as returned.
 * `onPostExecute` calls `SelectMachineListener.onSelectMachine` with both values.
 */
package com.dranolix.mobile.app.gui.device;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.RemoteDeviceUtil;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.service.product.ProductService;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;

import java.util.ArrayList;
import java.util.List;

public class BackgroundSelectMachineTask extends BackgroundAsyncTask<Void,Void,List<RemoteDeviceBean>> {

    private static final String TAG = "BackgroundSelectMachineTask";
    /**
     * Passed through unchanged to the listener; it plays no part in building the list.
     */
    private RemoteDeviceBean selectedDeviceBean;
    private final SelectMachineListener listener;

    public BackgroundSelectMachineTask(MainContext mainContext, SelectMachineListener listener, RemoteDeviceBean selectedDeviceBean) {
        super(mainContext);
        this.selectedDeviceBean=selectedDeviceBean;
        this.listener = listener;
    }

    @Override
    protected List<RemoteDeviceBean> doInBackground(Void... voids) {

        // Services come from the base task's `getMainServices()`, while `getDeviceRegistered()`
        // below reaches them through `MainContext.getInstance()`.
        RemoteDeviceBean currentRemoteDevice = getMainServices().getConfigurationService().getCurrentRemoteDevice();
        ProductService productService = getMainServices().getProductService();

        List<RemoteDeviceBean> deviceBeanList = new ArrayList<>();
        // Only a current device on BT or BT_BLE that is registered is passed to reorder. If
        // isRegister throws, the registered list is passed without reordering.
        if (currentRemoteDevice != null && (currentRemoteDevice.getConnectionType() == RemoteDeviceConnectionType.BT || currentRemoteDevice.getConnectionType() == RemoteDeviceConnectionType.BT_BLE)) {
            try {
                if (productService.isRegister(currentRemoteDevice)) deviceBeanList = RemoteDeviceUtil.reorder(getDeviceRegistered(),currentRemoteDevice);
                else deviceBeanList = getDeviceRegistered();
            } catch (KctException e) {
                e.printStackTrace();
                deviceBeanList = getDeviceRegistered();
            }
        } else {
            deviceBeanList = getDeviceRegistered();
        }

        return deviceBeanList;
    }

    @Override
    protected void onPostExecute(List<RemoteDeviceBean> remoteDeviceBeanList) {
        super.onPostExecute(remoteDeviceBeanList);
        // `listener` has no null check, so callers must supply one; it receives the constructor's
        // device and the list returned by `doInBackground`.
        listener.onSelectMachine(selectedDeviceBean, remoteDeviceBeanList);
    }

    /**
     * Always asks for connection type BT, including when the current device is BT_BLE.
     */
    private List<RemoteDeviceBean> getDeviceRegistered() {
        return MainContext.getInstance().getServices().getProductService().getRemoteDeviceRegisteredByConnectionType(RemoteDeviceConnectionType.BT);
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    public interface SelectMachineListener {
        public void onSelectMachine(RemoteDeviceBean selectedDeviceBean, List<RemoteDeviceBean> remoteDeviceBeanList);
    }
}
