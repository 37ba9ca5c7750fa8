package com.dranolix.ws.cad.svc;

import java.io.Serializable;

/**
 * One bitting cell of a key image: the axis and space symbols it shows, and its centre (x, y),
 * width and height in image units.
 */
public class SdkwBucketItem implements Serializable {
    private String ax;
    private String sp;
    private double x;
    private double y;
    private double w;
    private double h;

    public String getAx() {
        return ax;
    }

    public String getSp() {
        return sp;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getW() {
        return w;
    }

    public double getH() {
        return h;
    }
}
