/*
 * Keeps the status in memory only: load returns the very instance last saved, or an initial empty
 * RCStatus, and save always succeeds.
 */
package com.dranolix.ws.cam.svc.client.manager.impl;

import com.dranolix.ws.cam.svc.client.manager.RCStatusPersistenceManager;
import com.dranolix.ws.cam.svc.protocol.RCStatus;

public class RCHardwareSetPersistenceManagerMemory implements RCStatusPersistenceManager
{
    private RCStatus status = new RCStatus();

    @Override
    public RCStatus load()
    {
        return status;
    }

    @Override
    public boolean save(RCStatus status)
    {
        this.status = status;
        return true;
    }
}
