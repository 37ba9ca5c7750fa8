/*
 * Holds a vehicle model's id with a description and a local description. toString returns the
 * description alone, not the local one. All accessors are final.
 */
package com.dranolix.remote.search.vehicle.domain;

import java.io.Serializable;

public class ModelSDO extends VehicleSDO implements Serializable {

    private int modelId;
    private String description;
    private String localDescription;

    public final int getModelId() {
        return modelId;
    }

    public final void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getLocalDescription() {
        return localDescription;
    }

    public final void setLocalDescription(String localDescription) {
        this.localDescription = localDescription;
    }

    @Override
    public String toString() {
        return description;
    }
}
