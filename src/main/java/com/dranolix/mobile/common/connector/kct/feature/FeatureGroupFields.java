/*
 * JSON key names read by FeatureGroupParser from each group element.
 */
package com.dranolix.mobile.common.connector.kct.feature;

public class FeatureGroupFields {
    protected static final String ID = "id";
    protected static final String CODE = "code";
    protected static final String DESCRIPTION = "description";
}
