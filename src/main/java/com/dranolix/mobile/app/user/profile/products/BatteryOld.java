package com.dranolix.mobile.app.user.profile.products;

/**
 * A battery accessory of a product, by model and serial.
 */
@Deprecated
public class BatteryOld {

    private String model;
    private String serial;

    public BatteryOld(String model, String serial) {
        this.model = model;
        this.serial = serial;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    /**
     * The JSON object that KeylineProductOld.toString lists under "accessories".
     */
    @Override
    public String toString() {
        return "{\"model\": \"" + model + "\", \"serial\": \"" + serial + "\" }";
    }
}
