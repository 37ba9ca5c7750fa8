/*
 * Path suffixes for the web service endpoints, plus full base URLs built by putting the production
 * URL from KdtWsType.WS_PROD in front of four of the suffixes.
 */
package com.dranolix.remote;

import com.dranolix.mobile.app.service.KdtWsType;

/**
 * Constants for all Remote Stuff
 *
 */
public class RemoteConstants {

    public static final String WS_DATA_POSTIFIX_PATH = "/api/v1/data";
    public static final String WS_CAD_POSTIFIX_PATH = "/api/v1/cad";
    public static final String WS_CAM_POSTIFIX_PATH = "/api/v1/cam";
    public static final String WS_VERSION_POSTIFIX_PATH = "/api/v1/update";
    /**
     * The info and health suffixes have no prebuilt base path here.
     */
    public static final String WS_INFO_POSTFIX_PATH = "/actuator/info";
    public static final String WS_HEALTH_POSTFIX_PATH = "/actuator/health";

    /**
     * Computed once when the class loads, so these base paths always point to production; for
     * example, the data base path is the WS_PROD URL followed by the data suffix.
     */
    public static final String WS_DATA_BASE_PATH 			= KdtWsType.WS_PROD.getUrl() + WS_DATA_POSTIFIX_PATH;
    public static final String WS_CAD_BASE_PATH 			= KdtWsType.WS_PROD.getUrl() + WS_CAD_POSTIFIX_PATH;
    public static final String WS_CAM_BASE_PATH 			= KdtWsType.WS_PROD.getUrl() + WS_CAM_POSTIFIX_PATH;
    public static final String WS_VERSION_BASE_PATH 		= KdtWsType.WS_PROD.getUrl() + WS_VERSION_POSTIFIX_PATH;

}
