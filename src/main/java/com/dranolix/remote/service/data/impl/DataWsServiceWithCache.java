/*
 * Declares no members of its own and only extends DataServiceWithCache.
 */
package com.dranolix.remote.service.data.impl;

import com.dranolix.remote.service.data.DataServiceWithCache;

public interface DataWsServiceWithCache extends DataServiceWithCache {

    
}
