package com.dranolix.mobile.common.connector.kct.accessory;

/**
 * Model of an accessory, read from the accessory_model object.
 */
public class AccessoryModel {

    private Long id;
    private String name;
    private String code;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
