/*
 * Base for web-service search services. It stores the machine data JSON string passed to
 * setMachineData so subclasses can read it through getMachineData. It always reports itself
 * available and has no cache to reset.
 */
package com.dranolix.remote.service.search;

import com.dranolix.mobile.app.log.Logable;

/**
 * WsSearchService base implementation.
 * 
 * 
 */
public abstract class WsSearchServiceBase extends SearchServiceBase implements WsSearchService {

	private String machineData;

	public WsSearchServiceBase(Logable logger) {
		super(logger);
	}

	@Override
	public void setMachineData(String machineData) {
		this.machineData = machineData;
	}

	protected String getMachineData() {
		return machineData;
	}

	@Override
	public boolean isAvailable() {
		return true;
	}

	@Override
	public boolean resetCache() {
		// Nothing to do.
		return true;
	}
}
