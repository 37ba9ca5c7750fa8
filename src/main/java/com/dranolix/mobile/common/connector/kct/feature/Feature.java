/*
 * Holds one feature record parsed from a JSON list by FeatureParser: ids and codes are fixed at
 * construction, while description, activation dates, tool id and flags are filled in afterwards
 * through setters. getFeatureCode maps the group code and code pair onto the FeatureCode enum,
 * falling back to UNKNOW when no constant matches. isExpired derives expiry from the active flag
 * and the presence of both date strings.
 */
package com.dranolix.mobile.common.connector.kct.feature;

import com.dranolix.mobile.common.connector.kct.common.ObjectCommon;

public class Feature extends ObjectCommon {

    /**
     * These four identifying values are final and only set by the constructor, so a record's
     * identity cannot change after parsing.
     */
    private final Long feature_id;
    private final Long group_id;
    private final String group_code;
    private final String code;
    private String description;

    private String active_from;
    private String active_to;

    private Long tool_feature_id;
    /**
     * Defaults to false until setActive is called, so an instance built without it counts as
     * inactive and, given both dates, as expired.
     */
    private boolean active = false;

    /**
     * FeatureParser never sets this flag, so parsed features keep false unless a caller sets it
     * later.
     */
    private boolean canBuy = false;

    public Feature(Long feature_id, Long group_id, String group_code, String code) {
        this.feature_id = feature_id;
        this.group_id = group_id;
        this.group_code = group_code;
        this.code = code;
    }

    public Long getFeature_id() {
        return feature_id;
    }

    public Long getTool_feature_id() {
        return tool_feature_id;
    }

    public void setTool_feature_id(Long tool_feature_id) {
        this.tool_feature_id = tool_feature_id;
    }

    public Long getGroup_id() {
        return group_id;
    }

    public String getGroup_code() {
        return group_code;
    }

    @Override
    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getActive_from() {
        return active_from;
    }

    public void setActive_from(String active_from) {
        this.active_from = active_from;
    }

    public String getActive_to() {
        return active_to;
    }

    public void setActive_to(String active_to) {
        this.active_to = active_to;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Returns the description, which stays null when the JSON lacked one.
     */
    public String getName() {
        return getDescription();
    }

    public FeatureCode getFeatureCode() {
        return FeatureCode.getFeatureCode(getGroup_code(), getCode());
    }

    public boolean isCanBuy() {
        return canBuy;
    }

    public void setCanBuy(boolean canBuy) {
        this.canBuy = canBuy;
    }

    // Expired: not active, but with both an activation start and end date set
    public boolean isExpired() {
        // Dates are only checked for presence and are never compared with a clock; for example
        // active false, active_from "a" and active_to "" gives false because the end string is
        // empty, while any non-empty end string would give true.
        boolean expired = false;

        if (!isActive()) {
            if ((getActive_from() != null) && (!getActive_from().isEmpty())) {
                if ((getActive_to() != null) && (!getActive_to().isEmpty())) {
                    expired = true;
                }
            }
        }

        return expired;
    }

    @Override
    public String getCategory() {
        // Fixed category string returned for every feature, whatever its group.
        return "feature";
    }
}
