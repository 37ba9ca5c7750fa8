/*
 * Holds the tool, machine, user, release and service fields of the KDT header on top of the common
 * client fields of KctCommonHeaderBean, and renders them all as one flat JSON object of string
 * values. The provider fills it at creation and later overwrites the machine fields, language and
 * client time through the setters.
 */
package com.dranolix.remote.service.header;

import com.dranolix.mobile.common.connector.kct.header.KctCommonHeaderBean;

public class KdtHeaderDefaultBean extends KctCommonHeaderBean implements KdtHeaderBean {

    private String toolModelCode;
    private String machineVariant;
    private String serialNumber;
    /**
     * Fixed at construction; unlike the other fields it has no setter.
     */
    private final String user;
    /**
     * Release and services stay null until their setters run, and getJson then writes them as the
     * text null.
     */
    private String release;
    private String services;


    public KdtHeaderDefaultBean(String toolModelCode, String machineVariant, String serialNumber, String user) {
        this.toolModelCode = toolModelCode;
        this.machineVariant = machineVariant;
        this.serialNumber = serialNumber;
        this.user = user;
    }

    public void setRelease(String release) {
        this.release = release;
    }

    public void setServices(String services) {
        this.services = services;
    }

    @Override
    public String getToolModelCode() {
        return toolModelCode;
    }

    @Override
    public void setToolModelCode(String toolModelCode) {
        this.toolModelCode = toolModelCode;
    }

    @Override
    public String getMachineVariant() {
        return machineVariant;
    }

    @Override
    public void setMachineVariant(String machineVariant) {
        this.machineVariant = machineVariant;
    }

    @Override
    public String getSerialNumber() {
        return serialNumber;
    }

    @Override
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getUser() {
        return user;
    }

    public String getRelease() { return release;  }

    public String getServices() { return services;  }


    @Override
    public String getJson() {
        // Builds the JSON by plain string concatenation: each value goes between quotes as-is, and
        // a null field becomes "null" in quotes, so a null toolModelCode gives "toolModelCode":
        // "null". Lang, app name, OS, version and now come from the superclass getters.
        return "{" +
                "\"toolModelCode\": \"" + toolModelCode +
                "\",\"machineVariant\": \"" + machineVariant +
                "\",\"serialNumber\": \"" + serialNumber +
                "\",\"user\": \"" + user +
                "\",\"release\": \"" + release +
                "\",\"services\": \"" + services +
                "\",\"lang\":\"" + getLang() +
                "\",\"appName\": \"" + getClientAppName() +
                "\",\"os\": \"" + getClientOs() +
                "\",\"version\": \"" + getClientVersion() +
                "\",\"now\": \"" + getClientNow() + "\"" +
                "}";
    }

}
