/*
 * Sends console utility commands over the KLRemote client of a MachineRemoteSdkw. Each command is
 * one processRequest call with a request name and a null argument, and any exception becomes
 * GENERIC_ERROR. Restart and reboot first switch the display on, then send their request, then
 * disconnect the client. The display commands leave the connection open.
 */
package com.dranolix.mobile.app.utility.impl;

import com.dranolix.KLRemote.server.KLRemoteAvailableRequest;
import com.dranolix.mobile.app.machine.MachineRemote;
import com.dranolix.mobile.app.machine.impl.MachineRemoteSdkw;
import com.dranolix.mobile.app.sdkw.client.KLRemoteClientAndroid;
import com.dranolix.sdkw.SdkwReturnType;

public class UtilitySdkw extends UtilityBase {

    protected UtilitySdkw(MachineRemote machineRemote) {
        super(machineRemote);
    }

    @Override
    public SdkwReturnType restartConsole() {

        SdkwReturnType retValue;

        // The cast expects a MachineRemoteSdkw, as UtilityFactory arranges; it sits outside the
        // try, so another type would throw instead of returning an error code.
        KLRemoteClientAndroid klRemoteClientAndroid = ((MachineRemoteSdkw) machineRemote).getClient();

        // Display-on is sent first and its result is discarded, so the returned value reflects
        // only the restart request.
        consoleMonitorOn();

        try {
            retValue = klRemoteClientAndroid.processRequest(KLRemoteAvailableRequest.UTILITY_RESTART.toString(), null);
        } catch(Exception e) {
            retValue = SdkwReturnType.GENERIC_ERROR;
        }

        try {
            // The client is disconnected whatever the restart result, and a failed disconnect is
            // ignored so it cannot replace retValue.
            klRemoteClientAndroid.disconnect();
        } catch(Exception e) {
            ;
        }

        return retValue;
    }

    @Override
    public SdkwReturnType rebootConsole() {

        SdkwReturnType retValue;

        KLRemoteClientAndroid klRemoteClientAndroid = ((MachineRemoteSdkw) machineRemote).getClient();

        // Same order as restartConsole: display on, then the reboot request, then disconnect.
        consoleMonitorOn();

        try {
            retValue = klRemoteClientAndroid.processRequest(KLRemoteAvailableRequest.UTILITY_REBOOT.toString(), null);
        } catch(Exception e) {
            retValue = SdkwReturnType.GENERIC_ERROR;
        }

        try {
            klRemoteClientAndroid.disconnect();
        } catch(Exception e) {
            ;
        }

        return retValue;
    }

    @Override
    public SdkwReturnType consoleMonitorOn() {

        SdkwReturnType retValue;

        KLRemoteClientAndroid klRemoteClientAndroid = ((MachineRemoteSdkw) machineRemote).getClient();

        try {
            retValue = klRemoteClientAndroid.processRequest(KLRemoteAvailableRequest.UTILITY_DISPLAY_ON.toString(), null);
        } catch(Exception e) {
            retValue = SdkwReturnType.GENERIC_ERROR;
        }

        return retValue;
    }

    @Override
    public SdkwReturnType consoleMonitorOff() {

        SdkwReturnType retValue;

        KLRemoteClientAndroid klRemoteClientAndroid = ((MachineRemoteSdkw) machineRemote).getClient();

        try {
            retValue = klRemoteClientAndroid.processRequest(KLRemoteAvailableRequest.UTILITY_DISPLAY_OFF.toString(), null);
        } catch(Exception e) {
            retValue = SdkwReturnType.GENERIC_ERROR;
        }

        return retValue;
    }


}
