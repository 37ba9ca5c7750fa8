package com.dranolix.remote.service.search;

import com.dranolix.remote.service.RemoteService;

/**
 * Generic search service.
 * 
 * 
 */
public interface SearchService extends RemoteService {

	/**
	 * Returns TAG used for logging purpose
	 * 
	 * @return TAG
	 */
	String getTAG();

	/**
	 * Reset cache of data already collected by the service.
	 * 
	 * @return <code>true</code> if success, otherwise <code>false</code>
	 */
	boolean resetCache();
}
