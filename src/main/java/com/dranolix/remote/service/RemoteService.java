/*
 * Contract for a remote service: availability check and teardown.
 */
package com.dranolix.remote.service;

import com.dranolix.remote.service.exception.RemoteServiceException;

public interface RemoteService {

    boolean isAvailable() throws RemoteServiceException;

    void destroy();

}
