/*
 * Header provider contract adding a KDT header: getKdtKeyHeader gives its name and getKdtHeader
 * its JSON value.
 */
package com.dranolix.remote.service.header;

import com.dranolix.mobile.common.connector.kct.header.HeaderProvider;

import java.util.Map;

public interface KdtHeaderProvider extends HeaderProvider {

    @Override
    Map<String, String> getHeaders();

    String getKdtKeyHeader();

    String getKdtHeader();

}
