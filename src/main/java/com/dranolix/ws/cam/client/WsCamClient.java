/*
 * Joins the manager and client-action contracts and adds setters for the access token and request
 * headers.
 */
package com.dranolix.ws.cam.client;

import com.dranolix.ws.cam.svc.client.RcCamClientActions;
import com.dranolix.ws.cam.svc.client.manager.RcCamManager;

public interface WsCamClient extends RcCamManager, RcCamClientActions {

    void setAccessToken(String accessToken);

    void setHeader(String key, String value);


}
