/*
 * Carries the details of one key blank: two Integer ids, a key application id, a SKU and a
 * manufacturer name, each with its own getter and setter and no validation.
 */
package com.dranolix.remote.search.keyblank.domain;

public class KeyBlankDetailsSDO {
    /**
     * blankId and keyBlankId are separate Integer fields, so both start as null rather than 0
     * until a setter fills them.
     */
    private Integer blankId;
    private String keyApplicationId;
    private Integer keyBlankId;
    private String keyBlankSKU;
    private String manufacturerName;

    public Integer getKeyBlankId() {
        return this.keyBlankId;
    }

    public void setKeyBlankId(Integer keyBlankId) {
        this.keyBlankId = keyBlankId;
    }

    public String getManufacturerName() {
        return this.manufacturerName;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public String getKeyBlankSKU() {
        return this.keyBlankSKU;
    }

    public void setKeyBlankSKU(String keyBlankSKU) {
        this.keyBlankSKU = keyBlankSKU;
    }

    public String getKeyApplicationId() {
        return this.keyApplicationId;
    }

    public void setKeyApplicationId(String keyApplicationId) {
        this.keyApplicationId = keyApplicationId;
    }

    public Integer getBlankId() {
        return this.blankId;
    }

    public void setBlankId(Integer blankId) {
        this.blankId = blankId;
    }
}
