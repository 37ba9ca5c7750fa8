/*
 * Keeps the configured remote devices and the current device in memory, and stores both as Gson
 * JSON in a private SharedPreferences file. The list loads lazily the first time
 * getConfiguredPhysicalDevices finds it null. Each AndSave method changes memory, writes
 * everything back, then reloads, so the objects held afterwards are fresh copies read from
 * storage. Devices match when their serial number, connection type, name and machine variant
 * agree, except on deletion, which uses equals. Being abstract, the class leaves members such as
 * the service type to subclasses.
 */
package com.dranolix.mobile.app.service.configuration.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.service.ServiceBase;
import com.dranolix.mobile.app.service.configuration.ConfigurationService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ConfigurationBaseService extends ServiceBase implements ConfigurationService {

    private static final String TAG = "ConfigurationService";
    /**
     * Name of the SharedPreferences file; the two keys below are entries inside it.
     */
    private static final String REMOTE_DEVICE_CONFIGURATION = "remoteDeviceConfigurationList";
    private static final String REMOTE_DEVICE_CONFIGURATION_KEY = "RemoteDeviceList";
    private static final String REMOTE_LAST_DEVICE_USED_KEY = "LastRemoteDeviceUsed";

    /**
     * Null means not loaded yet; getConfiguredPhysicalDevices uses that to trigger the first load.
     */
    private List<RemoteDeviceBean> remoteDeviceBeans;
    /**
     * Set from storage on load or through setCurrentRemoteDevice; cleared when the matching device
     * is deleted.
     */
    private RemoteDeviceBean currRemoteDeviceBean;

    public ConfigurationBaseService(MainContext context, boolean enabledDebug) {
        super(context, enabledDebug);
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    @Override
    public void saveRemoteDeviceConfiguration() {
        Gson gson = new Gson();
        String jsonRemoteDeviceBeans = gson.toJson(remoteDeviceBeans);
        SharedPreferences settings = getContext().getSharedPreferences(REMOTE_DEVICE_CONFIGURATION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Every key is removed first, so when no current device is set the last-used entry
        // disappears from storage rather than keeping an old value.
        editor.clear();
        editor.putString(REMOTE_DEVICE_CONFIGURATION_KEY, jsonRemoteDeviceBeans);
        if (currRemoteDeviceBean != null) {
            String jsonRemoteDevice = gson.toJson(currRemoteDeviceBean);
            editor.putString(REMOTE_LAST_DEVICE_USED_KEY, jsonRemoteDevice);
        }
        editor.commit();
    }

    @Override
    public void loadRemoteDeviceConfiguration() {
        Gson gson = new Gson();
        SharedPreferences settings = getContext().getSharedPreferences(REMOTE_DEVICE_CONFIGURATION, Context.MODE_PRIVATE);
        // An empty default covers a first run; Gson returns null for empty input, which the null
        // check below handles.
        String jsonRemoteDeviceBeans = settings.getString(REMOTE_DEVICE_CONFIGURATION_KEY, "");
        RemoteDeviceBean[] array = gson.fromJson(jsonRemoteDeviceBeans, RemoteDeviceBean[].class);
        // A new list replaces the old one, so lists returned by earlier
        // getConfiguredPhysicalDevices calls no longer reflect later changes.
        this.remoteDeviceBeans = new ArrayList<>();
        if (array != null) {
            Collections.addAll(this.remoteDeviceBeans, array);
        }
        String jsonSavedRemoteDevice = settings.getString(REMOTE_LAST_DEVICE_USED_KEY, "");
        RemoteDeviceBean remoteDeviceBean = gson.fromJson(jsonSavedRemoteDevice, RemoteDeviceBean.class);
        // With no stored last device, the current device keeps its in-memory value; otherwise the
        // stored one also replaces its matching list entry.
        if (remoteDeviceBean != null) {
            setCurrentRemoteDevice(remoteDeviceBean);
        }
    }

    @Override
    public List<RemoteDeviceBean> getConfiguredPhysicalDevices() {
        // The empty list is replaced during loading; the returned list is live, so caller edits
        // reach storage on the next save.
        if (remoteDeviceBeans == null) {
            remoteDeviceBeans = new ArrayList<>();
            loadRemoteDeviceConfiguration();
        }
        return remoteDeviceBeans;
    }

    @Override
    public List<RemoteDeviceBean> getConfiguredPhysicalDevice(RemoteDeviceConnectionType remoteDeviceConnectionType) {
        List<RemoteDeviceBean> listRemote = new ArrayList<>();
        for (RemoteDeviceBean remoteDeviceBean : getConfiguredPhysicalDevices()) {
            if (remoteDeviceBean.getConnectionType() == remoteDeviceConnectionType) {
                listRemote.add(remoteDeviceBean);
            }
        }
        return listRemote;
    }

    @Override
    public boolean exist(RemoteDeviceBean remoteDeviceBean) {
        // This does not load the list, so it answers false until something has loaded it.
        if (remoteDeviceBeans != null && remoteDeviceBeans.size() > 0) {
            for (RemoteDeviceBean remote : this.remoteDeviceBeans) {
                if (isRemoteDeviceBeansEquals(remote, remoteDeviceBean)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * remote1 must have non-null serial number, name and machine variant, or a
     * NullPointerException results; each && stops comparing at the first mismatch.
     */
    private boolean isRemoteDeviceBeansEquals(RemoteDeviceBean remote1, RemoteDeviceBean remote2) {
        boolean isEqual = true;
        isEqual = isEqual && remote1.getSerialNumber().equals(remote2.getSerialNumber());
        isEqual = isEqual && remote1.getConnectionType() == remote2.getConnectionType();
        isEqual = isEqual && (remote1.getName().equals(remote2.getName()));
        isEqual = isEqual && (remote1.getMachineVariant().equals(remote2.getMachineVariant()));
        return isEqual;
    }

    private void addRemoteDevice(RemoteDeviceBean remoteDeviceBean) {
        // Loads first because exist does not; an already configured match is replaced by the new
        // instance rather than duplicated.
        getConfiguredPhysicalDevices();
        if (!exist(remoteDeviceBean)) {
            getConfiguredPhysicalDevices().add(remoteDeviceBean);
        } else {
            editDevice(remoteDeviceBean);
        }
    }

    private void editDevice(RemoteDeviceBean remoteDeviceBean) {
        if (remoteDeviceBeans != null && remoteDeviceBeans.size() > 0) {
            for (int i = 0; i < remoteDeviceBeans.size(); i++) {
                if (isRemoteDeviceBeansEquals(remoteDeviceBeans.get(i), remoteDeviceBean)) {
                    // Every matching index is replaced, so duplicate matches all point at the new
                    // instance.
                    remoteDeviceBeans.set(i, remoteDeviceBean);
                }
            }
        }
    }

    private void deleteRemoteDevice(RemoteDeviceBean remoteDeviceBean) {
        // Uses equals, not the field match used elsewhere, for both the current device and the
        // list removal.
        if (currRemoteDeviceBean != null && currRemoteDeviceBean.equals(remoteDeviceBean)) {
            currRemoteDeviceBean = null;
        }
        if (getConfiguredPhysicalDevices().size() > 0) {
            getConfiguredPhysicalDevices().remove(remoteDeviceBean);
        }
    }

    private void setCurrentRemoteDevice(RemoteDeviceBean remoteDeviceBean) {
        currRemoteDeviceBean = remoteDeviceBean;
        updateDevice(remoteDeviceBean);
    }

    private void updateDevice(RemoteDeviceBean remoteDeviceBean) {
        if (remoteDeviceBeans != null && remoteDeviceBeans.size() > 0) {
            for (int i = 0; i < remoteDeviceBeans.size(); i++) {
                if (isRemoteDeviceBeansEquals(remoteDeviceBean, remoteDeviceBeans.get(i))) {
                    // Removing then inserting at i keeps the list order.
                    remoteDeviceBeans.remove(i);
                    remoteDeviceBeans.add(i, remoteDeviceBean);
                }
            }
        }
    }

    @Override
    public RemoteDeviceBean getCurrentRemoteDevice() {
        return currRemoteDeviceBean;
    }

    @Override
    public void setCurrentRemoteDeviceAndSave(RemoteDeviceBean remoteDeviceBean) {
        // Without loading first, a null list would be saved as JSON null and the stored devices
        // would be lost.
        getConfiguredPhysicalDevices();
        setCurrentRemoteDevice(remoteDeviceBean);
        saveRemoteDeviceConfiguration();
        loadRemoteDeviceConfiguration();
    }

    @Override
    public void deleteRemoteDeviceAndSave(RemoteDeviceBean remoteDeviceBean) {
        // Loading happens inside deleteRemoteDevice through getConfiguredPhysicalDevices.
        deleteRemoteDevice(remoteDeviceBean);
        saveRemoteDeviceConfiguration();
        loadRemoteDeviceConfiguration();
    }

    @Override
    public void addRemoteDeviceAndSave(RemoteDeviceBean remoteDeviceBean) {
        addRemoteDevice(remoteDeviceBean);
        saveRemoteDeviceConfiguration();
        loadRemoteDeviceConfiguration();
    }

    @Override
    public boolean needLogin(RemoteDeviceBean remoteDeviceBean) {
        if (remoteDeviceBean == null) {
            return false;
        }
        // Any type other than WIFI, including a null type, needs login.
        return remoteDeviceBean.getConnectionType() != RemoteDeviceConnectionType.WIFI;
    }

    @Override
    public boolean isCurrentRemoteConnectionType(RemoteDeviceConnectionType connectionType) {
        RemoteDeviceBean device = getCurrentRemoteDevice();
        if (device == null) {
            return false;
        }
        return device.getConnectionType() == connectionType;
    }

}
