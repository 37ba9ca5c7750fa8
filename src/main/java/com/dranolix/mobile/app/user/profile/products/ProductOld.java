package com.dranolix.mobile.app.user.profile.products;

/**
 * Base of the products a user declares, identified by model.
 */
@Deprecated
public class ProductOld {

    private String model;

    public ProductOld(String model) {
        this.model = model;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getProductKeylineJSON() {
        return "{\"model\": \"" + model + "\" }";
    }
}
