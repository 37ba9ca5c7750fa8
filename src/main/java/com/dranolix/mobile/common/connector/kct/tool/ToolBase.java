package com.dranolix.mobile.common.connector.kct.tool;

import com.dranolix.mobile.common.connector.kct.common.ObjectCommon;

/**
 * Common part of the user's tools and other products: the model they were built from.
 */
public abstract class ToolBase extends ObjectCommon {

    private final String model;

    protected ToolBase(String model) {
        this.model = model;
    }

    public String getModel() {
        return model;
    }
}
