package com.dranolix.mobile.common.connector.kct.feature;

/**
 * Query for a feature group list. Visible only travels with the filter: it selects visible or
 * hidden groups after the list is read, and null keeps them all.
 */
public class FeatureGroupFilter {

    private Boolean visible = null;

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    /**
     * Groups are listed sorted by code, the same default as FeatureFilter.
     */
    public String getFilter() {
        return "?sort=code";
    }
}
