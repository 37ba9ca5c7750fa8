/*
 * Receives machine events from the sdkw library and logs each one. When a program completes, is
 * interrupted or ends, it closes the main activity's waiting dialog. It then passes the event to
 * the single registered listener, if any, and answers DONE to the library for every event.
 */
package com.dranolix.mobile.app.handler.sdkw;

import android.util.Log;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.operation.MachineEventListener;
import com.dranolix.sdkw.SdkwMachineEvent;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwMachineEventReturn;
import com.dranolix.sdkw.SdkwMachineEventType;

public class CustomMachineEventHandler implements SdkwMachineEventHandler {

    /**
     * There is one slot: addMachineEventListener replaces any earlier listener instead of adding
     * to a list.
     */
    private MachineEventListener machineEventListener = null;

    public void addMachineEventListener(MachineEventListener listener) {
        machineEventListener = listener;
    }

    public void removeMachineEventListeners() {
        machineEventListener = null;
    }

    @Override
    public SdkwMachineEventReturn processEvent(SdkwMachineEvent event) {
        Log.d("MachineEventHandler", "event: "+event.getType()+":"+event.getOperationRequestType()+":"+event.getEventData() );
        System.err.println("*** event *** "+event.getType()+":"+event.getOperationRequestType() );
        switch (event.getType()) {
            default:
                break;
        }
        SdkwMachineEventType type = SdkwMachineEventType.PROGRAM_BEGIN;
        if (event.getType() == SdkwMachineEventType.PROGRAM_COMPLETED || event.getType() == SdkwMachineEventType.PROGRAM_INTERRUPTED || event.getType() == SdkwMachineEventType.PROGRAM_END){
            // Unlike the fragment code, this call has no NullPointerException guard, so it relies
            // on the main activity being present.
            MainContext.getInstance().getMainActivity().closeWaiting();
        }
        if (machineEventListener != null) {
            machineEventListener.notifyMachineEvent(event);
        }
        return SdkwMachineEventReturn.DONE;
    }

}
