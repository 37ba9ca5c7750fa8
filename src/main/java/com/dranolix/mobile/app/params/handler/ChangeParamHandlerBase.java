/*
 * Shared base for parameter handlers: it holds the monitored key list, sends both handle overloads
 * into the subclass hook, and counts runs. Subclasses pass their list to the constructor and fill
 * it afterwards, which works because only the reference is stored.
 */
package com.dranolix.mobile.app.params.handler;

import com.dranolix.mobile.app.params.IParamKey;

import java.util.List;

abstract public class ChangeParamHandlerBase implements ChangeParamHandler
{
	private List<IParamKey> monitoredParamsList;
	private int handleCount = 0;

	public ChangeParamHandlerBase(List<IParamKey> pMonitoredParamsList)
	{
		monitoredParamsList = pMonitoredParamsList;
	}

	final public void setMonitoredParams(List<IParamKey> pMonitoredParamsList)
	{
		monitoredParamsList = pMonitoredParamsList;
	}

	public final List<IParamKey> getMonitoredParams()
	{
		return monitoredParamsList;
	}

	@Override
	public void handle(boolean forLoad)
	{
		// With no explicit list, every monitored key is treated as modified.
		handle(forLoad, getMonitoredParams());
	}

	public void handle(boolean pForLoad, List<IParamKey> pModifiedParams)
	{
		handleSpecific(pForLoad, pModifiedParams);
		// Incremented only after the hook returns, so a run that throws is not counted.
		handleCount++;
	}

	@Override
	public int getHandleCount()
	{
		return handleCount;
	}

	abstract protected void handleSpecific(boolean pForLoad, List<IParamKey> pModifiedParams);
}
