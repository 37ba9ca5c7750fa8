/*
 * Holds a product with a serial, battery accessories, features and extra codes, and renders itself
 * as a small JSON-like string. The model text comes from ProductOld through the superclass
 * constructor and getModel. Batteries and features are collected through add methods that create
 * their lists on first use.
 */
package com.dranolix.mobile.app.user.profile.products;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe specifica per i prodotti propri
 */
@Deprecated
public class KeylineProductOld extends ProductOld {

    private String serial;
    private List<BatteryOld> batteryList;
    private String code;
    private String jsonCode;
    private String strict;
    /**
     * Stays null until addFeature or setFeatureList is called, so getFeatureList can return null.
     */
    private List<FeatureOld> featureList;
    private String mac;

    /**
     * Stores the given list itself, so later changes the caller makes to it show up here. A null
     * list is kept until addBattery replaces it.
     */
    public KeylineProductOld(String modelDescription, String serialCode, List<BatteryOld> bl) {
        //attributi specifici del dominio
        super(modelDescription);
        this.serial = serialCode;
        this.batteryList = bl;
    }

    /**
     * Starts with an empty battery list, so toString can check its size straight away.
     */
    public KeylineProductOld(String modelDescription, String serialCode) {
        //attributi specifici del dominio
        super(modelDescription);
        this.serial = serialCode;
        this.batteryList = new ArrayList<BatteryOld>();
    }

    public List<BatteryOld> getBatteryList() {
        return batteryList;
    }

    public void addBattery(BatteryOld battery) {
        if (batteryList == null)
            batteryList = new ArrayList<BatteryOld>();
        batteryList.add(battery);
    }

    public void setBatteryList(List<BatteryOld> batteryList) {
        this.batteryList = batteryList;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getJsonCode() {
        return jsonCode;
    }

    public void setJsonCode(String jsonCode) {
        this.jsonCode = jsonCode;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getStrict() {
        return strict;
    }

    public void setStrict(String strict) {
        this.strict = strict;
    }

    public List<FeatureOld> getFeatureList() {
        return featureList;
    }

    public void setFeatureList(List<FeatureOld> featureList) {
        this.featureList = featureList;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void addFeature(FeatureOld feature) {
        if (featureList == null)
            featureList = new ArrayList<FeatureOld>();
        featureList.add(feature);
    }

    @Override
    public String getProductKeylineJSON() {
        // Builds the text by plain concatenation of model and serial and leaves out accessories,
        // unlike toString.
        return "{\"model\": \""+getModel()+"\", \"serial\": \""+serial+"\" }";
    }
    
    @Override
    public String toString() {
        // Accessories are appended only when at least one battery exists. They are rendered by
        // List.toString as bracketed, comma-separated elements, each using BatteryOld's own
        // toString.
        if (batteryList.size() > 0) {
            return "{\"model\": \""+getModel()+"\", \"serial\": \""+serial+"\", \"accessories\": "+getBatteryList()+"}";
        } else {
            return "{\"model\": \""+getModel()+"\", \"serial\": \""+serial+"\" }";
        }

    }
}
