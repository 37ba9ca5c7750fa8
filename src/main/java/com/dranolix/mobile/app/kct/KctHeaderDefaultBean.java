/*
 * Holds header fields for connector requests: the inherited language and client data plus a client
 * serial, tool details, release and services. Callers fill it through the setters, then getJson
 * turns the current values into one JSON object with nested client and tool objects, built by
 * plain string concatenation. toString produces the same structure without release and services.
 * Nothing is validated or defaulted; each field declared here starts null until set.
 */
package com.dranolix.mobile.app.kct;

import com.dranolix.mobile.common.connector.kct.header.KctCommonHeaderBean;

public class KctHeaderDefaultBean extends KctCommonHeaderBean {

    //parametri del client
    private String clientSerial;

    //parametri del tool
    private String toolConnectionType;
    private String toolHwid;
    private String toolSerial;
    private String toolType;
    private String toolVersion;
    private String toolBluetoothAddress;
    /**
     * release and services are emitted only by getJson, as the last two keys of the client object;
     * toString leaves them out.
     */
    private String release;
    private String services;



    public String getClientSerial() {
        return clientSerial;
    }

    public void setClientSerial(String clientSerial) {
        this.clientSerial = clientSerial;
    }


    public String getToolConnectionType() {
        return toolConnectionType;
    }

    public void setToolConnectionType(String toolConnectionType) {
        this.toolConnectionType = toolConnectionType;
    }

    public void setToolHwid(String toolHwid) {
        this.toolHwid = toolHwid;
    }

    public void setToolSerial(String toolSerial) {
        this.toolSerial = toolSerial;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
    }

    public String getToolHwid() {
        return toolHwid;
    }

    public String getToolSerial() {
        return toolSerial;
    }

    public String getToolType() {
        return toolType;
    }

    public String getToolVersion() {
        return toolVersion;
    }

    public void setToolVersion(String toolVersion) {
        this.toolVersion = toolVersion;
    }

    public String getToolBluetoothAddress() {
        return toolBluetoothAddress;
    }

    public void setToolBluetoothAddress(String toolBluetoothAddress) {
        this.toolBluetoothAddress = toolBluetoothAddress;
    }

    public String getRelease() {
        return release;
    }

    public void setRelease(String release) {
        this.release = release;
    }

    public String getServices() {
        return services;
    }

    public void setServices(String services) {
        this.services = services;
    }

    /**
     * Matches getJson except that the client object stops at now, so converting the bean to a
     * string never shows release or services.
     */
    @Override
    public String toString() {

        // Each value is placed between quotes as it is, so a null field such as clientSerial comes
        // out as "serial": "null", a quoted string rather than a JSON null.
        return "{" +
                "\"lang\":\"" + getLang() + "\"," +
                "\"client\":{" +
                "\"appName\": \""+getClientAppName()+"\"," +
                "\"os\": \""+getClientOs()+"\"," +
                "\"serial\": \""+clientSerial+"\"," +
                "\"version\": \""+getClientVersion()+"\"," +
                "\"now\": \""+getClientNow()+"\"" +
                "}," +
                "\"tool\":{" +
                "\"connectionType\":\""+toolConnectionType+"\"," +
                "\"hwid\": \""+toolHwid+"\"," +
                "\"serial\": \""+toolSerial+"\"," +
                "\"type\": \""+toolType+"\"," +
                "\"version\": \""+toolVersion+"\"," +
                "\"bluetoothAddress\": \""+toolBluetoothAddress+"\"" +
                "}" +
                "}"
                ;
    }

    /**
     * Replaces the parent's JSON with this subclass's full header, reading release and services
     * through their getters while the other fields declared here are read directly.
     */
    @Override
    public String getJson() {

        // With setToolType("X") the tool object holds "type": "X", after serial and before
        // version; key order is fixed by this text, not by field order.
        return "{" +
                "\"lang\":\"" + getLang() + "\"," +
                "\"client\":{" +
                "\"appName\": \""+getClientAppName()+"\"," +
                "\"os\": \""+getClientOs()+"\"," +
                "\"serial\": \""+clientSerial+"\"," +
                "\"version\": \""+getClientVersion()+"\"," +
                "\"now\": \""+getClientNow()+"\"," +
                "\"release\": \""+getRelease()+"\"," +
                "\"services\": \""+getServices()+"\"" +
                "}," +
                "\"tool\":{" +
                "\"connectionType\":\""+toolConnectionType+"\"," +
                "\"hwid\": \""+toolHwid+"\"," +
                "\"serial\": \""+toolSerial+"\"," +
                "\"type\": \""+toolType+"\"," +
                "\"version\": \""+toolVersion+"\"," +
                "\"bluetoothAddress\": \""+toolBluetoothAddress+"\"" +
                "}" +
                "}"
                ;
    }

}
