/*
 * Holds the role, derived email and password, device serial number, MAC address and build
 * timestamp for one hardware key. Only the valid flag can change after construction. It starts
 * false, and HardwareKey sets it from the service status check. The timestamp is the millisecond
 * value used in the password, stored as text. toString shows the credentials and device fields but
 * leaves out the role and the valid flag.
 */
package com.dranolix.mobile.app.hardwarekey;

import com.dranolix.mobile.app.user.profile.UserRole;

public class HardwareKeyBean {

    /**
     * Stays false until HardwareKey's verify has checked the key with the service.
     */
    private boolean isValid = false;
    /**
     * Compared with the current user's role to decide whether a cached key may be reused.
     */
    private final UserRole.UserRoleEnum userRoleEnum;
    private final String specialEmail;
    private final String specialPassword;
    private final String serialNumber;
    private final String macAddress;
    private final String timestamp;

    public HardwareKeyBean(UserRole.UserRoleEnum userRoleEnum, String specialEmail, String specialPassword, String serialNumber, String macAddress, String timestamp) {
        this.userRoleEnum = userRoleEnum;
        this.specialEmail = specialEmail;
        this.specialPassword = specialPassword;
        this.serialNumber = serialNumber;
        this.macAddress = macAddress;
        this.timestamp = timestamp;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public String getSpecialEmail() {
        return specialEmail;
    }

    public String getSpecialPassword() {
        return specialPassword;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getMacAddress() {
        return macAddress;
    }

    /**
     * Millisecond build time as a decimal string, the same value embedded in the special password.
     */
    public String getTimestamp() {
        return timestamp;
    }

    public UserRole.UserRoleEnum getUserRoleEnum() {
        return userRoleEnum;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("HardwareKeyBean{");
        sb.append("specialEmail='").append(specialEmail).append('\'');
        sb.append(", specialPassword='").append(specialPassword).append('\'');
        sb.append(", serialNumber='").append(serialNumber).append('\'');
        sb.append(", macAddress='").append(macAddress).append('\'');
        sb.append(", timestamp='").append(timestamp).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
