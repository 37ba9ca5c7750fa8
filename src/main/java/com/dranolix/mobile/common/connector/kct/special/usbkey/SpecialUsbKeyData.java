/*
 * Immutable value carrying the five strings sent to make a user special on a USB key: email,
 * password, serial number, MAC address and timestamp. SpecialUsbKeyDataParser builds JSON from it
 * only when all five are non-empty, and toString prints every field except the password text.
 */
package com.dranolix.mobile.common.connector.kct.special.usbkey;

public class SpecialUsbKeyData {

    // Contains the email of the user we want to make special.
    private final String specialEmail;

    // Password of the special user.
    private final String specialPassword;

    /**
     * Serial number, MAC address and timestamp are kept as plain strings and passed to JSON
     * unchanged; no format is checked anywhere in this class.
     */
    private final String serialNumber;
    private final String macAddress;
    private final String timestamp;

    public SpecialUsbKeyData(String specialEmail, String specialPassword, String serialNumber, String macAddress, String timestamp) {
        this.specialEmail = specialEmail;
        this.specialPassword = specialPassword;
        this.serialNumber = serialNumber;
        this.macAddress = macAddress;
        this.timestamp = timestamp;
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

    public String getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("SpecialUsbKeyData{");
        sb.append("specialEmail='").append(specialEmail).append('\'');
        // The password is masked: a non-null password prints as *** and a null one as null, so the
        // actual password text never appears in this output.
        sb.append(", specialPassword='").append(specialPassword == null ? null : "***").append('\'');
        sb.append(", serialNumber='").append(serialNumber).append('\'');
        sb.append(", macAddress='").append(macAddress).append('\'');
        sb.append(", timestamp='").append(timestamp).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
