/*
 * Converts between the remote server's parameter enum and KdtParamKey in both directions. It also
 * turns a key plus its text value into the matching typed Param. The two enum mappings mirror each
 * other over the same five keys; anything outside them maps to null, so callers must check the
 * result for null.
 */
package com.dranolix.mobile.app.params;

import com.dranolix.KLRemote.server.KLRemoteAvailableParams;

public class ParamSdkwAdapter {

    public static KdtParamKey adapt( KLRemoteAvailableParams param ) {
        switch ( param ) {
            case MACHINE_DEFAULT_SILENT_MODE_ACTIVATED:
                return KdtParamKey.machineDefaultSilentModeActivated;
            case MACHINE_SILENT_MODE_PASSES_RATIO:
                return KdtParamKey.machineSilentModePassesRatio;
            case MACHINE_SILENT_MODE_SPEED_RATIO:
                return KdtParamKey.machineSilentModeSpeedRatio;
            case SETTINGS_NETWORK_WIFI_AP_SSID:
                return KdtParamKey.settingsNetworkWifiApSsid;
            case SETTINGS_NETWORK_WIFI_AP_PASSWORD:
                return KdtParamKey.settingsNetworkWifiApPassword;
        }
        return null;
    }

    public static KLRemoteAvailableParams adapt( IParamKey key ) {
        // The key must be a KdtParamKey; any other IParamKey implementation makes this cast throw
        // ClassCastException.
        KdtParamKey kdtParamKey =  (KdtParamKey)key;
        switch ( kdtParamKey ) {
            case machineDefaultSilentModeActivated:
                return KLRemoteAvailableParams.MACHINE_DEFAULT_SILENT_MODE_ACTIVATED;
            case machineSilentModePassesRatio:
                return KLRemoteAvailableParams.MACHINE_SILENT_MODE_PASSES_RATIO;
            case machineSilentModeSpeedRatio:
                return KLRemoteAvailableParams.MACHINE_SILENT_MODE_SPEED_RATIO;
            case settingsNetworkWifiApSsid:
                return KLRemoteAvailableParams.SETTINGS_NETWORK_WIFI_AP_SSID;
            case settingsNetworkWifiApPassword:
                return KLRemoteAvailableParams.SETTINGS_NETWORK_WIFI_AP_PASSWORD;
        }
        return null;
    }

    public static Param adapt( IParamKey key, String value ) {
        ParamBoolean paramBoolean;
        ParamInt paramInt;
        ParamDouble paramDouble;
        ParamString paramString;
        // A null key or a null value yields null rather than a Param.
        if (key == null || value == null) return null;
        ParamType paramType = key.getParamType();
        switch ( paramType ) {
            case BOOLEAN:
                paramBoolean = new ParamBoolean();
                paramBoolean.setKey( key );
                // parseBoolean never throws: "true" in any letter case gives true, and any other
                // text, such as "yes", gives false.
                paramBoolean.setValue( Boolean.parseBoolean( value ) );
                return paramBoolean;
            case INTEGER:
                paramInt = new ParamInt();
                paramInt.setKey( key );
                // Unlike the boolean case, non-integer text such as "1.5" makes parseInt throw
                // NumberFormatException, which reaches the caller.
                paramInt.setValue( Integer.parseInt( value ) );
                return paramInt;
            case STRING:
                paramString = new ParamString();
                paramString.setKey( key );
                paramString.setValue( value );
                return paramString;
            case DOUBLE:
                paramDouble = new ParamDouble();
                paramDouble.setKey( key );
                // Non-numeric text throws NumberFormatException here as well.
                paramDouble.setValue( Double.parseDouble( value ) );
                return paramDouble;
            default:
                return null;
        }
    }
}
