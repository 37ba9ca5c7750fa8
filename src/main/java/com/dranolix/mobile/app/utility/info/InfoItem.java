package com.dranolix.mobile.app.utility.info;

/**
 * One row of the info screens: a message id (or plain label) for the name, the value shown, and
 * a drawable id for the image (0 for none).
 */
public class InfoItem {

    private final String name;
    private final String value;
    private final int imageId;

    public InfoItem(String name, String value, int imageId) {
        this.name = name;
        this.value = value;
        this.imageId = imageId;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public int getImageId() {
        return imageId;
    }
}
