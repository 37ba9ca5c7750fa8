/*
 * Marker for remote services backed by the SDK client, adding no methods.
 */
package com.dranolix.remote.service;

public interface SdkwService extends RemoteService {

}
