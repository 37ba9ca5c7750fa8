/*
 * Contract for a handler that names its watched parameter keys, reacts to load or change passes,
 * and counts its runs.
 */
package com.dranolix.mobile.app.params.handler;

import com.dranolix.mobile.app.params.IParamKey;

import java.util.List;

public interface ChangeParamHandler
{
	public List<IParamKey> getMonitoredParams();
	public void handle(boolean pForLoad);
	public void handle(boolean pForLoad, List<IParamKey> pModifiedParams);
	public int getHandleCount();
}
