/*
 * Describes a key blank manufacturer: an int id and name, the name of a key blank, an alias type,
 * a serial number alias and a key application id. The int fields start at 0, and every value is
 * read and written through its own getter and setter.
 */
package com.dranolix.remote.search.keyblankmanufacturer.domain;

public class KeyBlankManufacturerSDO {
    private int aliasType;
    private int id;
    private String keyApplicationId;
    private String keyBlankName;
    private String name;
    private int serialNumberAlias;

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKeyBlankName() {
        return this.keyBlankName;
    }

    public void setKeyBlankName(String keyBlankName) {
        this.keyBlankName = keyBlankName;
    }

    public int getAliasType() {
        return this.aliasType;
    }

    public void setAliasType(int aliasType) {
        this.aliasType = aliasType;
    }

    public int getSerialNumberAlias() {
        return this.serialNumberAlias;
    }

    public void setSerialNumberAlias(int serialNumberAlias) {
        this.serialNumberAlias = serialNumberAlias;
    }

    public final String getKeyApplicationId() {
        return this.keyApplicationId;
    }

    public final void setKeyApplicationId(String keyApplicationId) {
        this.keyApplicationId = keyApplicationId;
    }

    /**
     * Lists every field for logging, but labels keyApplicationId as keyApplication; a fresh
     * instance prints 0 for the ints and null for the strings.
     */
    public String toString() {
        return "KeyBlankManufacturerSDO [id=" + this.id + ", name=" + this.name + ", keyBlankName=" + this.keyBlankName + ", aliasType=" + this.aliasType + ", serialNumberAlias=" + this.serialNumberAlias + ", keyApplication=" + this.keyApplicationId + "]";
    }
}
