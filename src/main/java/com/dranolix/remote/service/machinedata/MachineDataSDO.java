/*
 * Holds data about one connected machine: four identifying values fixed at construction, plus five
 * optional special-user values that stay null until their setters are called.
 * MachineDataProviderDefault fills the optional values only after a hardware-key check, then
 * serializes the object to JSON.
 */
package com.dranolix.remote.service.machinedata;

public class MachineDataSDO {

    /**
     * Set once in the constructor; all four are written to JSON whenever an instance exists.
     */
    private final String machineVariant;
    private final String toolModelCode;
    private final String serialNumber;
    private final String machineSet;
    /**
     * Null unless set after construction; the JSON adapter writes the special block only when
     * email, password, MAC address and timestamp are all non-null.
     */
    private String specialEmail;
    private String specialPassword;
    private String macAddress;
    private String timestamp;
    /**
     * Not part of that null check, so it can be null even when the other special values are
     * written.
     */
    private String specialUser;

    public MachineDataSDO(String machineVariant, String toolModelCode, String serialNumber, String machineSet) {
        this.machineVariant = machineVariant;
        this.toolModelCode = toolModelCode;
        this.serialNumber = serialNumber;
        this.machineSet = machineSet;
    }

    public String getMachineVariant() {
        return machineVariant;
    }

    public String getToolModelCode() {
        return toolModelCode;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getMachineSet() {
        return machineSet;
    }

    public String getSpecialEmail() {
        return specialEmail;
    }

    public void setSpecialEmail(String specialEmail) {
        this.specialEmail = specialEmail;
    }

    public String getSpecialPassword() {
        return specialPassword;
    }

    public void setSpecialPassword(String specialPassword) {
        this.specialPassword = specialPassword;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSpecialUser() {
        return specialUser;
    }

    public void setSpecialUser(String specialUser) {
        this.specialUser = specialUser;
    }

    /**
     * Lists all nine fields in declaration order; StringBuffer renders an unset field as the text
     * null, for example machineVariant='null'.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("MachineDataSDO{");
        sb.append("machineVariant='").append(machineVariant).append('\'');
        sb.append(", toolModelCode='").append(toolModelCode).append('\'');
        sb.append(", serialNumber='").append(serialNumber).append('\'');
        sb.append(", machineSet='").append(machineSet).append('\'');
        sb.append(", specialEmail='").append(specialEmail).append('\'');
        sb.append(", specialPassword='").append(specialPassword).append('\'');
        sb.append(", macAddress='").append(macAddress).append('\'');
        sb.append(", timestamp='").append(timestamp).append('\'');
        sb.append(", specialUser='").append(specialUser).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
