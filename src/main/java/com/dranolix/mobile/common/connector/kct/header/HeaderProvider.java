/*
 * Contract for building a header map, plus the single KCT header value and its key.
 */
package com.dranolix.mobile.common.connector.kct.header;

import java.util.Map;

public interface HeaderProvider {
    Map<String, String> getHeaders();
    String getKctHeader();
    String getKctKeyHeader();
}
