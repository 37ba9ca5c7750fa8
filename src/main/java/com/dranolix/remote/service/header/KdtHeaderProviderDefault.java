/*
 * Builds the request headers for remote calls: on top of the base provider's headers it adds a
 * "KDT-Data" entry whose value is a JSON object describing the app, device, user and connected
 * machine. The KDT bean is created once, lazily, and then refreshed on each request: the timestamp
 * and language are updated, and the machine fields are refilled only while any of them is still
 * null or a placeholder and a machine is connected. It also implements the base class hooks that
 * create and refresh the Kct header bean from the current machine context. Logging calls are
 * forwarded to an optional Logable.
 */
package com.dranolix.remote.service.header;

import android.os.Build;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.context.KDTRelease;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.kct.KctHeaderDefaultBean;
import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.machine.MachineRemoteStatus;
import com.dranolix.mobile.app.service.KdtWsType;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.utility.info.InfoUtil;
import com.dranolix.mobile.common.connector.kct.header.HeaderBaseProvider;
import com.dranolix.mobile.common.connector.kct.header.KctCommonHeaderBean;

import java.util.Map;

public class KdtHeaderProviderDefault extends HeaderBaseProvider implements KdtHeaderProvider, Logable {

    private static final String TAG = KdtHeaderProvider.class.getSimpleName();

    private MainContext mainContext;

    /**
     * Created lazily by the first getKdtHeader or getHeaders call and reused afterwards; only its
     * fields are refreshed.
     */
    private KdtHeaderDefaultBean kdtHeaderBean;
    /**
     * Placeholders written when no machine is connected; needsUpdateKdtHeader treats them like
     * null, so later requests retry filling real values.
     */
    private static final String NO_TOOL_MODEL_CODE = "no_tool_model_code";
    private static final String NO_MACHINE_VARIANT = "no_machine_variant";
    private static final String NO_SERIAL_NUMBER = "no_serial_number";
    /**
     * These play the same role for the Kct bean's tool fields and are checked by
     * needsUpdateKctHeader.
     */
    private static final String NO_TOOL_TYPE = "no_toolType";
    private static final String NO_TOOL_HWID = "no_hwId";
    private static final String NO_TOOL_SERIAL = "no_toolSerial";
    /**
     * Used when looking up the current user throws UserServiceException.
     */
    private static final String NO_USER = "no_user_found";

    /**
     * May be null; the log methods then do nothing and the time-elapsed ones return null.
     */
    private Logable logable;

    public KdtHeaderProviderDefault(MainContext mainContext, Logable logable) {
        this.mainContext = mainContext;
        this.logable = logable;
    }

    @Override
    public String getKdtHeader() {
        // The first call only creates the bean, so language and client time are set only from the
        // next refresh on; getHeaders refreshes first and so always renders them set.
        if(kdtHeaderBean == null)
            createKdtHeader();
        else
            updateKdtHeader();
        return kdtHeaderBean.getJson();
    }

    private void updateKdtHeader() {
        if(kdtHeaderBean != null){
            // Stamps every refresh with the base provider's current time stamp, so each request
            // carries its own time.
            kdtHeaderBean.setClientNow(getCurrentTimeStamp());
            updateKdtHeaderSpecific(kdtHeaderBean);
        } else {
            createKdtHeader();
        }
    }

    /**
     * Language is refreshed on each call; the three machine fields are refilled only while any is
     * null or a placeholder and the machine is neither NOT_CONNECTED nor DISCONNECTING. For
     * example, a bean created while disconnected holds the three placeholders and gets all three
     * real values on the first refresh after a machine connects; once all are real they are not
     * refilled, even if the current machine changes.
     */
    private KdtHeaderBean updateKdtHeaderSpecific(KdtHeaderBean kdtHeaderBean) {
        if (mainContext.getLanguageContext() != null)
            kdtHeaderBean.setLang(mainContext.getLanguageContext().getCurrentLanguageId());
        if(needsUpdateKdtHeader(kdtHeaderBean)){
            MachineContext machineContext = mainContext.getCurrentMachineContext();
            if(machineContext != null && machineContext.getStatus() != MachineRemoteStatus.NOT_CONNECTED && machineContext.getStatus()!=MachineRemoteStatus.DISCONNECTING){
                RemoteDeviceBean remoteDevice = machineContext.getMachineRemote().getRemoteDevice();
                String toolModelCode = remoteDevice.getToolModelView().getToolModel().getCode();
                String machineVariant = remoteDevice.getMachineVariant();
                String serialNumber = remoteDevice.getSerialNumber();
                kdtHeaderBean.setToolModelCode(toolModelCode); kdtHeaderBean.setMachineVariant(machineVariant); kdtHeaderBean.setSerialNumber(serialNumber);
            }
        }
        return kdtHeaderBean;
    }

    public boolean needsUpdateKdtHeader(KdtHeaderBean kdtHeaderBean) {
        boolean result = false;
        // True when any one of the three fields is null or equals its placeholder, so a real tool
        // model code with a null machine variant still gives true.
        result = result || (kdtHeaderBean.getToolModelCode() == null || kdtHeaderBean.getToolModelCode().equals(NO_TOOL_MODEL_CODE));
        result = result || (kdtHeaderBean.getMachineVariant() == null || kdtHeaderBean.getMachineVariant().equals(NO_MACHINE_VARIANT));
        result = result || (kdtHeaderBean.getSerialNumber() == null || kdtHeaderBean.getSerialNumber().equals(NO_SERIAL_NUMBER));
        return result;
    }

    private void createKdtHeader() {
        MachineContext machineContext = mainContext.getCurrentMachineContext();
        String toolModelCode, machineVariant, serialNumber;
        String user;
        try {
            // Only UserServiceException is caught; the current user's email becomes the user
            // field, which has no setter afterwards.
            user = mainContext.getMainServices().getUserService().getCurrentUser().getEmail();
        } catch (UserServiceException e) {
            e.printStackTrace();
            user = NO_USER;
        }

        // Uses isConnected here, while the refresh path checks the remote status instead; without
        // a connection all three fields get placeholders.
        if(machineContext != null && machineContext.isConnected()){
            RemoteDeviceBean remoteDevice = machineContext.getMachineRemote().getRemoteDevice();
            toolModelCode = remoteDevice.getToolModelView().getToolModel().getCode();
            machineVariant = remoteDevice.getMachineVariant();
            serialNumber = remoteDevice.getSerialNumber();
        } else {
            toolModelCode = NO_TOOL_MODEL_CODE;
            machineVariant = NO_MACHINE_VARIANT;
            serialNumber = NO_SERIAL_NUMBER;
        }

        kdtHeaderBean = new KdtHeaderDefaultBean(toolModelCode, machineVariant, serialNumber, user);

        // Client version, app name, release, services and OS are set only here, once per bean, and
        // are not refreshed afterwards.
        kdtHeaderBean.setClientVersion(getVersion());
        kdtHeaderBean.setClientAppName(mainContext.getAppNameCode());

        kdtHeaderBean.setRelease(KDTRelease.getType().toString());
        KdtWsType kdtWsType = mainContext.getMainServices().getKdtWsType();
        kdtHeaderBean.setServices(kdtWsType.getKctServiceType().toString());

        kdtHeaderBean.setClientOs(getOsName());

    }

    @Override
    protected KctCommonHeaderBean updateKctHeaderSpecific(KctCommonHeaderBean kctCommonHeaderBean) {
        // Language is refreshed on each call; the tool fields are refilled only while any of them
        // is null or a placeholder.
        if (mainContext.getLanguageContext() != null)
            kctCommonHeaderBean.setLang(mainContext.getLanguageContext().getCurrentLanguageId());
        // The cast needs the bean to be a KctHeaderDefaultBean, as createKctHeaderSpecific makes;
        // any other subtype throws ClassCastException.
        KctHeaderDefaultBean kctHeaderBean = (KctHeaderDefaultBean) kctCommonHeaderBean;
        return needsUpdateKctHeader(kctHeaderBean) ? update(kctHeaderBean):kctCommonHeaderBean;
    }

    public boolean needsUpdateKctHeader(KctHeaderDefaultBean kctHeaderBean){
        boolean result = false;
        result = result || (kctHeaderBean.getToolType() == null || kctHeaderBean.getToolType().equals(NO_TOOL_TYPE));
        result = result || (kctHeaderBean.getToolHwid() == null || kctHeaderBean.getToolHwid().equals(NO_TOOL_HWID));
        result = result || (kctHeaderBean.getToolSerial() == null || kctHeaderBean.getToolSerial().equals(NO_TOOL_SERIAL));
        return result;
    }


    @Override
    protected KctCommonHeaderBean createKctHeaderSpecific() {
        return update(new KctHeaderDefaultBean());
    }

    /**
     * Fills the Kct bean from the current machine context; unlike the KDT path it checks only that
     * a context exists, not its connection status. The hardware id and the Bluetooth address both
     * come from the device's MAC address.
     */
    private KctHeaderDefaultBean update(KctHeaderDefaultBean kctHeaderBean) {
        String toolType, toolHwid, toolSerial;

        MachineContext machineContext = mainContext.getCurrentMachineContext();

        if(machineContext != null){
            RemoteDeviceBean remoteDevice = machineContext.getMachineRemote().getRemoteDevice();
            toolType = remoteDevice.getToolModelView().getToolModel().getCode();
            toolHwid = remoteDevice.getMacAddress();
            toolSerial = remoteDevice.getSerialNumber();
        } else {
            toolType = NO_TOOL_TYPE;
            toolHwid = NO_TOOL_HWID;
            toolSerial = NO_TOOL_SERIAL;
        }

        kctHeaderBean.setToolType(toolType);
        kctHeaderBean.setToolHwid(toolHwid);
        kctHeaderBean.setToolSerial(toolSerial);

        kctHeaderBean.setClientOs(getOsName());
        kctHeaderBean.setClientVersion(getVersion());
        kctHeaderBean.setClientAppName(mainContext.getAppNameCode());

        kctHeaderBean.setRelease(KDTRelease.getType().toString());
        KdtWsType kdtWsType = mainContext.getMainServices().getKdtWsType();
        kctHeaderBean.setServices(kdtWsType.getKctServiceType().toString());

        kctHeaderBean.setClientSerial(InfoUtil.getDeviceId());
        if (mainContext.getLanguageContext() != null)
            kctHeaderBean.setLang(mainContext.getLanguageContext().getCurrentLanguageId());

        // Connection details are set only when there is a machine context, and the tool version is
        // then written empty; without a context these fields keep whatever the bean already holds.
        if (machineContext != null) {
            kctHeaderBean.setToolVersion("");
            kctHeaderBean.setToolConnectionType(machineContext.getMachineRemote().getRemoteDevice().getConnectionType().getConnectionCode());
            kctHeaderBean.setToolBluetoothAddress(machineContext.getMachineRemote().getRemoteDevice().getMacAddress());
        }

        return kctHeaderBean;
    }


    /**
     * Gives "Android_13" when Build.VERSION.RELEASE is "13".
     */
    private String getOsName(){
        return "Android_" + Build.VERSION.RELEASE;
    }

    /**
     * Joins the app version (called with true), an underscore and the version code, so "2.1" and
     * 45 give "2.1_45".
     */
    private String getVersion() {
        return mainContext.getAppVersion(true) + "_" + InfoUtil.getVersionCode();
    }

    @Override
    public Map<String, String> getHeaders() {
        // Starts from the base provider's map and adds the KDT entry to it; the refresh here also
        // creates the bean on the first call, and getKdtHeader then refreshes it once more before
        // rendering the JSON.
        Map<String, String> base = super.getHeaders();
        updateKdtHeader();
        base.put(getKdtKeyHeader(), getKdtHeader());
        return base;
    }

    /**
     * Each log method forwards to the injected Logable when there is one.
     */
    @Override
    public void logDebug(String TAG, String text) {
        if(logable != null)
            logable.logDebug(TAG, text);
    }

    @Override
    public void logWarning(String TAG, String text) {
        if(logable != null)
            logable.logWarning(TAG, text);
    }

    @Override
    public void logError(String TAG, String text) {
        if(logable != null)
            logable.logError(TAG, text);
    }

    @Override
    public void logError(String TAG, String text, Throwable e) {
        if(logable != null)
            logable.logError(TAG, text, e);
    }

    @Override
    public void logInfo(String TAG, String text) {
        if(logable != null)
            logable.logInfo(TAG, text);
    }

    @Override
    public Long logDebugTimeElapsed(String TAG, String message) {
        if(logable != null)
            return logable.logDebugTimeElapsed(TAG, message);
        return null;
    }

    @Override
    public Long logDebugTimeElapsed(String TAG, Long refTime, String message) {
        if(logable != null)
            return logable.logDebugTimeElapsed(TAG, refTime, message);
        return null;
    }

    /**
     * Header name under which getHeaders puts the KDT JSON.
     */
    @Override
    public String getKdtKeyHeader() {
        return "KDT-Data";
    }
}
