/*
 * Builds the JSON description of the machine linked to the current context. getMachineData reads
 * the machine context. When it is connected, it builds a MachineDataSDO from the remote device and
 * the wizard search service and lets setSpecialUserData add hardware-key credentials for
 * qualifying users. It then passes the result to adaptToJson. The JSON is logged at debug level,
 * with debug mode taken from the main context.
 */
package com.dranolix.remote.service.machinedata.impl;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.hardwarekey.HardwareKey;
import com.dranolix.mobile.app.hardwarekey.HardwareKeyBean;
import com.dranolix.mobile.app.log.LogableBase;
import com.dranolix.mobile.app.machine.MachineRemoteStatus;
import com.dranolix.mobile.app.service.user.UserService;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.mobile.app.user.profile.UserRole;
import com.dranolix.remote.service.machinedata.MachineDataProvider;
import com.dranolix.remote.service.machinedata.MachineDataSDO;

import org.json.JSONException;
import org.json.JSONObject;

public class MachineDataProviderDefault extends LogableBase implements MachineDataProvider {

    private static final String TAG = "MachineDataProvider";
    private static final String MACHINE_VARIANT_FIELD = "machineVariant";
    private static final String TOOL_MODEL_CODE_FIELD = "toolModelCode";
    private static final String SERIAL_NUMBER_FIELD = "serialNumber";
    private static final String MACHINE_SET_FIELD = "machineSet";
    private static final String SPECIAL_EMAIL = "specialEmail";
    private static final String SPECIAL_PASSWORD = "specialPassword";
    private static final String MAC_ADDRESS = "mac";
    private static final String TIMESTAMP = "timestamp";
    private static final String SPECIAL_USER = "specialUser";
    private final MainContext mainContext;

    public MachineDataProviderDefault(MainContext mainContext) {
        this.mainContext = mainContext;
    }

    /**
     * Any status other than NOT_CONNECTED or DISCONNECTING counts as linked. When not linked, the
     * SDO stays null and the result is the empty object "{}"; null comes back only when building
     * the JSON fails.
     */
    @Override
    public String getMachineData() {

        MachineContext machineContext = mainContext.getCurrentMachineContext();
        MachineDataSDO machineDataSDO = null;

        if (machineContext.getStatus() != MachineRemoteStatus.NOT_CONNECTED &&
            machineContext.getStatus() != MachineRemoteStatus.DISCONNECTING) {
            RemoteDeviceBean remoteDevice = machineContext.getMachineRemote().getRemoteDevice();
            WizardSearchService wizardSearchService = machineContext.getServices().getWizardSearchService();
            String machineVariant = remoteDevice.getMachineVariant();
            String toolModelCode = remoteDevice.getKctModelCode();
            String serialNumber = remoteDevice.getSerialNumber();
            String machineSet = wizardSearchService.getMachineSet();
            machineDataSDO = new MachineDataSDO(machineVariant, toolModelCode, serialNumber, machineSet);
            // setSpecialUserData returns the same instance it was given, so this reassignment
            // leaves the reference unchanged.
            machineDataSDO = setSpecialUserData(machineDataSDO, remoteDevice);
        }
        String json = adaptToJson(machineDataSDO);
        if(json != null) {
            logDebug(TAG, "getMachineData: " + json);
        }
        return json;
    }

    /**
     * Adds special data only when the user service reports a special user and the device is known.
     * The role test groups as (factory release and FACTORY) or SERVICE, so a SERVICE role passes
     * even outside a factory release, while FACTORY needs one.
     */
    private MachineDataSDO setSpecialUserData(MachineDataSDO machineData, RemoteDeviceBean remoteDeviceBean) {
        UserService userService = mainContext.getMainServices().getUserService();
        if (userService.isSpecialUser() && remoteDeviceBean !=null) {
            UserRole currentUserRole = userService.getCurrentUserRole();
            if (mainContext.isFactoryRelease()  && currentUserRole.getRoleEnum() == UserRole.UserRoleEnum.FACTORY ||
                currentUserRole.getRoleEnum() == UserRole.UserRoleEnum.SERVICE) {
                HardwareKey hardwareKey = HardwareKey.getInstance(mainContext);
                HardwareKeyBean hardwareKeyBean = hardwareKey.getHardwareKeyBean(currentUserRole);
                // The hardware key must exist for the role and carry the same serial number as the
                // connected device; otherwise the SDO is returned without special data.
                if (hardwareKeyBean != null && machineData.getSerialNumber().equals(hardwareKeyBean.getSerialNumber())) {
                    machineData.setSpecialEmail(hardwareKeyBean.getSpecialEmail());
                    machineData.setSpecialPassword(hardwareKeyBean.getSpecialPassword());
                    machineData.setMacAddress(hardwareKeyBean.getMacAddress());
                    machineData.setTimestamp(hardwareKeyBean.getTimestamp());
                    // Records the role's name, which becomes the specialUser JSON value.
                    machineData.setSpecialUser(currentUserRole.getRoleEnum().getName());
                }
            }
        }
        return machineData;
    }

    /**
     * Writes the four identifying fields whenever md is non-null, and returns "{}" for a null md.
     */
    private String adaptToJson(MachineDataSDO md) {
        JSONObject json = new JSONObject();
        try {
            if (md != null) {
                json.put(MACHINE_VARIANT_FIELD, md.getMachineVariant());
                json.put(TOOL_MODEL_CODE_FIELD, md.getToolModelCode());
                json.put(SERIAL_NUMBER_FIELD, md.getSerialNumber());
                json.put(MACHINE_SET_FIELD, md.getMachineSet());
                // The five special keys are added together, gated on four of them being non-null;
                // specialUser itself is not checked. For example, a missing timestamp drops email,
                // password, mac and specialUser from the output.
                if(md.getSpecialEmail()!=null && md.getSpecialPassword()!=null && md.getMacAddress()!=null && md.getTimestamp()!=null) {
                    json.put(SPECIAL_EMAIL, md.getSpecialEmail());
                    json.put(SPECIAL_PASSWORD, md.getSpecialPassword());
                    json.put(MAC_ADDRESS, md.getMacAddress());
                    json.put(TIMESTAMP, md.getTimestamp());
                    json.put(SPECIAL_USER, md.getSpecialUser());
                }
            }
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reports debug mode from the main context's debug flag.
     */
    @Override
    protected boolean isDebugMode() {
        return mainContext.isDebug();
    }
}
