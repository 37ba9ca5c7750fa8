/*
 * Holds vehicle search criteria: a vehicle type, brand and model ids, and their descriptions, on
 * top of the DefaultDataFilter state. Each field is an object, and null means unset. getJSON
 * writes only the non-null fields, and load overwrites only the keys present, so a round trip
 * keeps nulls as nulls. CarFilter and BikeFilter fix the type in their constructors.
 */
package com.dranolix.remote.search.vehicle.filter;

import com.dranolix.remote.search.commons.DefaultDataFilter;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class VehicleFilter extends DefaultDataFilter {

    private static final long serialVersionUID = 1L;

    /**
     * Type codes for vehicleTypeId. CarFilter sets CAR and BikeFilter sets BIKE.
     */
    public static final int NONE = 0;
    public static final int CAR = 1;
    public static final int BIKE = 2;

    /**
     * Stays null until setVehicleTypeId runs, so a plain VehicleFilter starts with no type.
     */
    private Integer vehicleTypeId;
    private Integer brandId;
    private Integer modelId;
    private String brandDescription;
    private String modelDescription;

    public final Integer getModelId() {
        return modelId;
    }

    public final void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

    public final Integer getBrandId() {
        return brandId;
    }

    public final void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public final String getBrandDescription() {
        return brandDescription;
    }

    public final void setBrandDescription(String brandDescription) {
        this.brandDescription = brandDescription;
    }

    public final String getModelDescription() {
        return modelDescription;
    }

    public final void setModelDescription(String modelDescription) {
        this.modelDescription = modelDescription;
    }

    public final Integer getVehicleTypeId() {
        return vehicleTypeId;
    }

    /**
     * Takes a primitive, which is boxed on assignment, so no caller can reset the type to null.
     */
    public final void setVehicleTypeId(int vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    @Override
    public String toString() {
        return "VehicleFilter [vehicleTypeId=" + vehicleTypeId + ", brandId=" + brandId + ", modelId=" + modelId
                + ", brandDescription=" + brandDescription + ", modelDescription=" + modelDescription + "]";
    }

    /**
     * Starts from the parent's JSON and adds each field only when it is not null. A filter with
     * brandId 7 and nothing else set adds only "brandId":7.
     */
    @Override
    public JSONObject getJSON() throws JSONException {
        JSONObject json = super.getJSON();

        if (vehicleTypeId != null) {
            json.put("vehicleTypeId", vehicleTypeId);
        }

        if (brandId != null) {
            json.put("brandId", brandId);
        }

        if (modelId != null) {
            json.put("modelId", modelId);
        }

        if (brandDescription != null) {
            json.put("brandDescription", brandDescription);
        }

        if (modelDescription != null) {
            json.put("modelDescription", modelDescription);
        }

        return json;
    }

    /**
     * Loads the parent's state first, then each field whose key is present. Absent keys keep the
     * current values, and getInt or getString throws JSONException on a value of the wrong type.
     */
    @Override
    public void load(JSONObject obj) throws JSONException {
        super.load(obj);

        if (obj.has("vehicleTypeId"))
            this.setVehicleTypeId(obj.getInt("vehicleTypeId"));

        if (obj.has("brandId"))
            this.setBrandId(obj.getInt("brandId"));

        if (obj.has("modelId"))
            this.setModelId(obj.getInt("modelId"));

        if (obj.has("brandDescription"))
            this.setBrandDescription(obj.getString("brandDescription"));

        if (obj.has("modelDescription"))
            this.setModelDescription(obj.getString("modelDescription"));
    }

    /**
     * Narrows the return type to VehicleFilter. CarFilter and BikeFilter narrow it again to their
     * own class.
     */
    public VehicleFilter clone() throws CloneNotSupportedException {
        return (VehicleFilter) super.clone();
    }

    /**
     * Compares only the five fields declared here. Because it checks getClass, a CarFilter and a
     * BikeFilter are never equal, and neither equals a plain VehicleFilter.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VehicleFilter that = (VehicleFilter) o;
        return Objects.equals(vehicleTypeId, that.vehicleTypeId) && Objects.equals(brandId, that.brandId) && Objects.equals(modelId, that.modelId) && Objects.equals(brandDescription, that.brandDescription) && Objects.equals(modelDescription, that.modelDescription);
    }

    /**
     * Hashes the same five fields that equals compares, so equal filters share a hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(vehicleTypeId, brandId, modelId, brandDescription, modelDescription);
    }
}
