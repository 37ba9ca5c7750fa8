package com.dranolix.remote.service.search;

import com.dranolix.remote.service.RemoteService;

/**
 * Search service through web service.
 * 
 * 
 */
public interface WsSearchService extends RemoteService {

	/**
	 * Set information about linked machine.
	 * 
	 * @param machineData
	 *            string json containing machine data
	 */
	void setMachineData(String machineData);
}
