/*
 * Contract for HTTP web-service clients: callers set credentials, headers and machine data, and
 * can fetch service info.
 */
package com.dranolix.remote.service;

import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.remote.service.info.WsInfoBean;

public interface WsService extends RemoteService {

    void setAccessToken(String accessToken);

    void setHeader(String key, String value);

    void setMachineData(String machineData);

    WsInfoBean getInfo() throws RemoteWsServiceException;

}
