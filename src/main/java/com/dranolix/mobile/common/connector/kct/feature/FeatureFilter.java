/*
 * Collects optional criteria for querying features and renders them as a URL query string via
 * getFilter. Each criterion stays null until set and is then appended as a name=value pair, with
 * sort always first and defaulting to code. setFeatureCode and setFeatureGroupCode write the
 * string fields from the enums, and the matching getters map the strings back, yielding UNKNOW or
 * UNKNOWN for unmatched or null values. visible and withCanBuy are carried on the object but
 * getFilter does not write them.
 */
package com.dranolix.mobile.common.connector.kct.feature;

import java.util.Objects;

public class FeatureFilter {

    /**
     * Never null by default, so getFilter can call sort.toString() unless a caller sets null.
     */
    private FeatureSort sort = FeatureSort.code;
    private Long feature_id = null;
    private Long group_id = null;
    private String group_code = null;
    private String code = null;
    private String description = null;
    private Boolean active = null;
    private Boolean visible = null;
    /**
     * Primitive flag, false unless set; it is not part of the query string, equals or hashCode.
     */
    private boolean withCanBuy = false;

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public Boolean getVisible() {
        return visible;
    }

    public FeatureSort getSort() {
        return sort;
    }

    public void setSort(FeatureSort sort) {
        this.sort = sort;
    }

    public Long getFeature_id() {
        return feature_id;
    }

    public void setFeature_id(Long feature_id) {
        this.feature_id = feature_id;
    }

    public Long getGroup_id() {
        return group_id;
    }

    public void setGroup_id(Long group_id) {
        this.group_id = group_id;
    }

    public String getGroup_code() {
        return group_code;
    }

    public void setGroup_code(String group_code) {
        this.group_code = group_code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    /**
     * Overwrites both code and group_code from the enum, so a later setGroup_code or setCode
     * replaces only that one part.
     */
    public void setFeatureCode(FeatureCode featureCode) {
        this.setCode(featureCode.getFeatureCode());
        this.setFeatureGroupCode(featureCode.getFeatureGroupCode());
    }

    public FeatureCode getFeatureCode() {
        return FeatureCode.getFeatureCode(this.getGroup_code(), this.getCode());
    }

    public void setFeatureGroupCode(FeatureGroupCode featureGroupCode) {
        this.setGroup_code(featureGroupCode.getGroupCode());
    }

    public FeatureGroupCode getFeatureGroupCode() {
        // A null or unknown group_code maps to FeatureGroupCode.UNKNOWN.
        return FeatureGroupCode.getFeatureGroupEnum(this.getGroup_code());
    }

    public boolean isWithCanBuy() {
        return withCanBuy;
    }

    public void setWithCanBuy(boolean withCanBuy) {
        this.withCanBuy = withCanBuy;
    }

    public String getFilter() {
        // With the default sort, group_code "RNPUBLIC" and active true this builds
        // "?sort=code&group_code=RNPUBLIC&active=true"; criteria follow a fixed order regardless
        // of setter order.
        String filter = "?sort=" + sort.toString();

        if (feature_id != null)
            filter += "&feature_id=" + feature_id;

        if (group_id != null)
            filter += "&group_id=" + group_id;

        if (group_code != null)
            filter += "&group_code=" + group_code;

        if (code != null)
            filter += "&code=" + code;

        if (description != null)
            filter += "&description=" + description;

        // A Boolean is written as "true" or "false"; null skips the pair, so leaving it unset
        // requests no active constraint.
        if (active != null)
            filter += "&active=" + active;

        return filter;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        FeatureFilter that = (FeatureFilter) o;
        // Two filters are equal when sort and the six criteria that getFilter writes all match, so
        // equal filters produce the same query string.
        return Objects.equals(sort, that.sort) && Objects.equals(feature_id, that.feature_id) && Objects
                .equals(group_id, that.group_id) && Objects.equals(group_code, that.group_code) && Objects
                .equals(code, that.code) && Objects.equals(description, that.description) && Objects
                .equals(active, that.active);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields equals compares, keeping the two consistent for use as a
        // map key.
        return Objects.hash(sort, feature_id, group_id, group_code, code, description, active);
    }

    /**
     * Constant names are lower-case so toString yields the exact query value, for example
     * "tool_feature_id".
     */
    public enum FeatureSort {
        feature_id,
        tool_feature_id,
        group_code,
        description,
        code
    }
}
