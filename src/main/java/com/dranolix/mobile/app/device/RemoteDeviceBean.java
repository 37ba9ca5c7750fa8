/*
 * Holds the identity, connection settings and status of one remote device as plain get/set
 * properties. Equality and hashing use connection type, name, serial number, type, port and IP
 * address, plus the MAC address for BT devices only. This lets beans built from separate scans
 * match one another in lists. getKctModelCode takes a model code from the attached ToolModelView
 * when one is set, otherwise from the machine variant string.
 */
package com.dranolix.mobile.app.device;

import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.machine.MachineCodingAdapter;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.sdkw.SdkwMachineVariant;

public class RemoteDeviceBean {
    /**
     * Set only by the constructors, since there is no setter, so a bean keeps its connection type
     * for life and equals and hashCode can rely on it.
     */
    private RemoteDeviceConnectionType connectionType;
    private String name;
    private String description;
    private String serialNumber;
    private String code;
    private String macAddress;
    private String machineVariant;
    private int bondState;
    private int type;
    private boolean isPaired;
    /**
     * These defaults hold for beans made with the one-argument constructor: noMachine false, port
     * 4444, detected true. The full constructor overwrites port.
     */
    private boolean noMachine = false;
    private int port = 4444;
    private String ipAddress;
    private boolean detected = true;
    private String serverVersions;
    private String wifiSsid;
    private String wifiPassword;
    private ToolModelView toolModelView;
    private String hwCncVersion;

    /**
     * Every other field keeps its default, so name stays null until setName is called, and isRic
     * would throw before then.
     */
    public RemoteDeviceBean(RemoteDeviceConnectionType connectionType) {
        this.connectionType = connectionType;
    }

    /**
     * Code, machine variant, server versions, wifi fields, tool model and hardware version are not
     * taken here and must be filled in through setters. The given port replaces the 4444 default.
     */
    public RemoteDeviceBean(RemoteDeviceConnectionType connectionType, String name, String description, String serialNumber, String
            macAddress, int bondState, int type, boolean isPaired, int port, String ipAddress) {
        this.connectionType = connectionType;
        this.name = name;
        this.description = description;
        this.serialNumber = serialNumber;
        this.macAddress = macAddress;
        this.bondState = bondState;
        this.type = type;
        this.isPaired = isPaired;
        this.port = port;
        this.ipAddress = ipAddress;
    }

    public RemoteDeviceConnectionType getConnectionType() {
        return connectionType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public int getBondState() {
        return bondState;
    }

    public void setBondState(int bondState) {
        this.bondState = bondState;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isPaired() {
        return isPaired;
    }

    public void setPaired(boolean paired) {
        isPaired = paired;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setMachineVariant(String machineVariant) {
        this.machineVariant = machineVariant;
    }

    public String getMachineVariant() {
        return machineVariant;
    }

    public boolean isNoMachine() {
        return noMachine;
    }

    public void setNoMachine(boolean noMachine) {
        this.noMachine = noMachine;
    }

    public String getServerVersions() {
        return serverVersions;
    }

    public void setServerVersions(String serverVersions) {
        this.serverVersions = serverVersions;
    }

    public boolean isDetected() {
        return detected;
    }

    public void setDetected(boolean detected) {
        this.detected = detected;
    }

    public String getWifiSsid() {
        return wifiSsid;
    }

    public void setWifiSsid(String wifiSsid) {
        this.wifiSsid = wifiSsid;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }

    public void setWifiPassword(String wifiPassword) {
        this.wifiPassword = wifiPassword;
    }

    public ToolModelView getToolModelView() {
        return toolModelView;
    }

    public void setToolModelView(ToolModelView toolModelView) {
        this.toolModelView = toolModelView;
    }

    /**
     * Without a ToolModelView, the stored machine variant must be the exact name of an
     * SdkwMachineVariant constant, or valueOf throws; MachineCodingAdapter then maps that constant
     * to the code. With a view, the tool model's code is used, and the tool's code only when the
     * tool model is null.
     */
    public String getKctModelCode() {

        if (toolModelView == null) {
            SdkwMachineVariant machineVariant = SdkwMachineVariant.valueOf(getMachineVariant());

            return MachineCodingAdapter.getKctModelCode(machineVariant);

        } else if (toolModelView.getToolModel() != null) {
            return toolModelView.getToolModel().getCode();
        } else {
            return toolModelView.getTool().getCode();
        }
    }

    public String getHwCncVersion() {
        return hwCncVersion;
    }

    public void setHwCncVersion(String hwCncVersion) {
        this.hwCncVersion = hwCncVersion;
    }

    /**
     * Matches RIC_BT_DEA_AKYL as a prefix, so both the bare name and longer names that start with
     * it give true. A null name throws.
     */
    public boolean isRic() {

        return getName().startsWith(RemoteDeviceDefinitions.RIC_BT_DEA_AKYL);

    }

    /**
     * Description, code, bond state, pairing, machine variant, versions, wifi fields and tool
     * model are ignored, so beans differing only there are equal. Connection types must be the
     * same enum constant.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RemoteDeviceBean)) return false;
        RemoteDeviceBean that = (RemoteDeviceBean) o;
        if (getType() != that.getType()) return false;
        if (getPort() != that.getPort()) return false;
        if (getConnectionType() != that.getConnectionType()) return false;
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) return false;
        if (getSerialNumber() != null ? !getSerialNumber().equals(that.getSerialNumber()) : that.getSerialNumber() != null) return
                false;
        // Since connection types already matched, both sides are BT here. For any other type, two
        // beans with different MACs can still be equal.
        if (getConnectionType() == RemoteDeviceConnectionType.BT && (getMacAddress() != null ? !getMacAddress().equals
                (that.getMacAddress
                        ()) : that.getMacAddress() !=
                null))
            return false;
        return getIpAddress() != null ? getIpAddress().equals(that.getIpAddress()) : that.getIpAddress() == null;
    }

    /**
     * Mixes the fields equals compares, each null as 0, with the 31 multiplier, so equal beans
     * hash alike. The MAC term is 0 unless the type is BT, matching equals.
     */
    @Override
    public int hashCode() {
        int result = getConnectionType() != null ? getConnectionType().hashCode() : 0;
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getSerialNumber() != null ? getSerialNumber().hashCode() : 0);
        result = 31 * result + (getConnectionType() == RemoteDeviceConnectionType.BT && getMacAddress() != null ? getMacAddress().hashCode() : 0);
        result = 31 * result + getType();
        result = 31 * result + getPort();
        result = 31 * result + (getIpAddress() != null ? getIpAddress().hashCode() : 0);
        return result;
    }

    /**
     * Leaves out code, the noMachine and detected flags, the wifi SSID and password, and the tool
     * model.
     */
    @Override
    public String toString() {
        return "RemoteDeviceBean{" +
                "connectionType=" + connectionType +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", macAddress='" + macAddress + '\'' +
                ", machineVariant='" + machineVariant + '\'' +
                ", bondState=" + bondState +
                ", type=" + type +
                ", isPaired=" + isPaired +
                ", port=" + port +
                ", ipAddress='" + ipAddress + '\'' +
                ", serverVersions='" + serverVersions + '\'' +
                ", hwCncVersion='" + hwCncVersion + '\'' +
                '}';
    }
}
