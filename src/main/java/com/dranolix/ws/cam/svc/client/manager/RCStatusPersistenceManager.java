/*
 * Contract for loading and saving one RCStatus; save reports success.
 */
package com.dranolix.ws.cam.svc.client.manager;

import com.dranolix.ws.cam.svc.protocol.RCStatus;

public interface RCStatusPersistenceManager
{
    RCStatus load();

    boolean save(RCStatus status);
}
