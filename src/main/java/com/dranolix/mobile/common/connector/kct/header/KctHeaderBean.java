/*
 * Anything that can render itself as JSON text for a header.
 */
package com.dranolix.mobile.common.connector.kct.header;

public interface KctHeaderBean {
    String getJson();
}
