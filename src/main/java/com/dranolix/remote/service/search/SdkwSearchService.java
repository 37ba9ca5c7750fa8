/*
 * Marker type for Sdkw-based search services, adding nothing to RemoteService.
 */
package com.dranolix.remote.service.search;

import com.dranolix.remote.service.RemoteService;

public interface SdkwSearchService extends RemoteService {
}
