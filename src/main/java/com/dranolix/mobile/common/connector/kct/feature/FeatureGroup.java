package com.dranolix.mobile.common.connector.kct.feature;

/**
 * A feature group entry from a tool's group list. Id and code are fixed at construction, and the
 * parser sets the description afterwards.
 */
public class FeatureGroup {

    private final Long id;
    private final String code;
    private String description;

    public FeatureGroup(Long id, String code) {
        this.id = id;
        this.code = code;
    }

    public Long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * A code that matches no known group gives UNKNOWN.
     */
    public FeatureGroupCode getFeatureGroupCode() {
        return FeatureGroupCode.getFeatureGroupEnum(code);
    }
}
