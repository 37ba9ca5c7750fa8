/*
 * Holds the state that every connection service shares. This covers the validator and adapter that
 * subclasses use on device beans, the currently selected device bean, an optional status listener
 * and a debug flag that gates toast messages. Status updates reach the listener only after
 * setRemoteDeviceStatusService has been called. Before that, notifyStatus drops them without
 * error.
 */
package com.dranolix.mobile.app.service.connection.common;

import android.util.Log;
import android.widget.Toast;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.adapter.RemoteDeviceAdapter;
import com.dranolix.mobile.app.device.validator.RemoteDeviceValidator;
import com.dranolix.mobile.app.service.ServiceBase;
import com.dranolix.mobile.app.service.connection.ConnectionService;
import com.dranolix.mobile.app.service.device.RemoteDeviceStatus;
import com.dranolix.mobile.app.service.device.RemoteDeviceStatusService;

public abstract class ConnectionServiceBase extends ServiceBase implements ConnectionService {

    /**
     * Separate from the debugMode passed to the superclass constructor. It starts false whatever
     * that argument is, so showToastDebug shows nothing until enableDebug(true) is called.
     */
    private boolean debug = false;



    /**
     * A null value means no device is selected. It is set and cleared only through the two methods
     * below.
     */
    private RemoteDeviceBean currentDeviceBean;
    protected RemoteDeviceValidator validator;
    protected RemoteDeviceAdapter adapter;
    private RemoteDeviceStatusService remoteDeviceStatusService;

    public ConnectionServiceBase(MainContext mainContext, RemoteDeviceValidator validator,
                                 RemoteDeviceAdapter adapter, boolean debugMode) {
        super(mainContext, debugMode);
        this.validator = validator;
        this.adapter = adapter;
    }

    @Override
    public void setRemoteDeviceStatusService(RemoteDeviceStatusService remoteDeviceStatusService) {
        this.remoteDeviceStatusService = remoteDeviceStatusService;
    }

    /**
     * Does nothing while no status service is registered, so callers need no null check.
     */
    protected void notifyStatus(RemoteDeviceStatus status) {
        if (remoteDeviceStatusService != null) {
            remoteDeviceStatusService.notifyStatus(status);
        }
    }



    @Override
    public void enableDebug(boolean value) {
        this.debug = value;
    }

    @Override
    public boolean isDebug() {
        return debug;
    }

    @Override
    public RemoteDeviceBean getCurrentDeviceBean() {
        return currentDeviceBean;
    }

    /**
     * Null is accepted and clears the selection like removeCurrentDeviceBean. The log line is
     * skipped in that case to avoid calling getName on null.
     */
    @Override
    public void setCurrentDeviceBean(RemoteDeviceBean currentDeviceDetected) {
        if (currentDeviceDetected != null) {
            Log.d("ConnectionService", "set current device [" + currentDeviceDetected.getName() + "]");
        }
        currentDeviceBean = currentDeviceDetected;
    }

    @Override
    public void removeCurrentDeviceBean() {
        if (currentDeviceBean != null) {
            Log.d("ConnectionService", "remove current device [" + currentDeviceBean.getName() + "]");
        }
        currentDeviceBean = null;
    }

    /**
     * Uses the context from ServiceBase. Nothing is shown unless the debug flag above is true.
     */
    protected void showToastDebug(String msg) {
        if (isDebug()) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }


}
