/*
 * Holds the JSON key names that FeatureParser reads from each element of a feature list; being
 * protected, they are reachable from this package and subclasses.
 */
package com.dranolix.mobile.common.connector.kct.feature;

public class FeatureFields {
    protected static final String FEATURE_ID = "feature_id";
    protected static final String TOOL_FEATURE_ID = "tool_feature_id";
    protected static final String GROUP_ID = "group_id";
    protected static final String GROUP_CODE = "group_code";
    protected static final String CODE = "code";
    protected static final String DESCRIPTION = "description";
    protected static final String ACTIVE_FROM = "active_from";
    protected static final String ACTIVE_TO = "active_to";
    protected static final String ACTIVE = "active";
}
