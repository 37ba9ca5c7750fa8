/*
 * Holds one accessory as built by AccessoryParser: its id, serial, MAC, owning tool id and an
 * optional model, with name and code read through that model.
 */
package com.dranolix.mobile.common.connector.kct.accessory;

import com.dranolix.mobile.common.connector.kct.common.ObjectCommon;

/**
 * Accessory entity.
 */

public class Accessory extends ObjectCommon {

    private Long id;
    private String serial;
    private String mac;
    private Long toolId;
    private AccessoryModel accessoryModel;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public Long getToolId() {
        return toolId;
    }

    public void setToolId(Long toolId) {
        this.toolId = toolId;
    }

    public AccessoryModel getAccessoryModel() {
        return accessoryModel;
    }

    public void setAccessoryModel(AccessoryModel accessoryModel) {
        this.accessoryModel = accessoryModel;
    }

    /**
     * Delegates to the model and returns null when none is attached, as for an accessory parsed
     * without an accessory_model object.
     */
    public String getName() {
        String name = null;
        if (accessoryModel != null) {
            name = accessoryModel.getName();
        }
        return name;
    }

    @Override
    public String getCode() {
        String code = null;
        if (accessoryModel != null) {
            code = accessoryModel.getCode();
        }
        return code;
    }

    /**
     * Fixed category string for the common base type.
     */
    @Override
    protected String getCategory() {
        return "accessory";
    }
}
