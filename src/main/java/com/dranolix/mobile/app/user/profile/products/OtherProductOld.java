package com.dranolix.mobile.app.user.profile.products;

/**
 * A product of another maker: its model is an OtherProductTypeEnumOld JSON code and its type an
 * OtherProductKeyTypeEnumOld JSON code.
 */
@Deprecated
public class OtherProductOld extends ProductOld {

    private String type;

    public OtherProductOld(String model, String type) {
        super(model);
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
