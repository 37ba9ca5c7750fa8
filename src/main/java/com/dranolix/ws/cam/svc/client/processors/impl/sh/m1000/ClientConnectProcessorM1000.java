/*
 * Brings an M1000 controller to a known state on connect. It clears alarms and resets, reads and
 * parses the firmware version, makes sure two parameter sets hold fixed values, sends a fixed
 * series of setup commands, waits for the shield to close and then runs homing. Each checked reply
 * goes through checkReturn, so the first reply that is not ok throws and the method returns
 * ERROR_RC_CLIENT_COMMAND_FAILED. A homing result other than OK is returned unchanged.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.sh.m1000;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.lib.actuator.ActuatorReturn;
import com.dranolix.lib.actuator.ActuatorReturnType;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.impl.ClientConnectProcessor;
import com.dranolix.ws.cam.svc.client.processors.impl.sh.WaitUntilShieldClosedProcessorSh;
import com.dranolix.ws.cam.svc.protocol.RCElement;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;
import com.dranolix.ws.cam.svc.protocol.RCElementType;

public class ClientConnectProcessorM1000 extends ClientConnectProcessor {

    public ClientConnectProcessorM1000(ShM1000Commands shM1000Commands, Actuator actuator,
            SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
        super(shM1000Commands, actuator, userRequestHandler, machineEventHandler);
    }

    @Override
    protected RCElementResult initActuator() {

        ShM1000Commands shCommands = (ShM1000Commands) commands;

        try {
            shCommands.resetAlarm(getActuator());
            shCommands.reset(getActuator());

            // The %99 reply becomes the firmware string. The %199 reply replaces it only when it
            // is ok, longer than four characters and contains "AKYL"; that case also puts the
            // commands object into AKYL mode.
            ActuatorReturn ar0 = getActuator().tx("%99\r");
            checkReturn(ar0);
            String fws = ar0.getData();


            ActuatorReturn ar1 = getActuator().tx("%199\r");		
            if (ar1.isOk()) {
                String fws1 = ar1.getData();
                if (null!=fws1 && fws1.length() > 4 && fws1.contains("AKYL")) {
                    shCommands.setAKYL(true);
                    fws = fws1;
                }
            }

            // The last character of the reply is dropped before parsing; an empty reply here
            // throws and ends up as the failure result.
            fws=fws.substring(0, fws.length() - 1);
            shCommands.parseFirmwareVersions(fws);
            shCommands.manageFirmwareVersions();


            checkReturn(getActuator().tx("G67P15\r"));

            ar0 = getActuator().tx("%11\r");
            checkReturn(ar0);
            fws = ar0.getData();

            boolean toReset=false;

            // The %11 read-back must match exactly, including the trailing "$". Otherwise the
            // expected values are written with @11 and a reset cycle is scheduled; the %12 check
            // below works the same way.
            if (!fws.equals("X1.5Y1.5Z1.5$")) {
                checkReturn(getActuator().tx("@11X1.5Y1.5Z1.5\r"));
                toReset=true;
            }

            ar0 = getActuator().tx("%12\r");
            checkReturn(ar0);
            fws = ar0.getData();

            if (!fws.equals("X0.3Y0.3Z0.3$")) {
                checkReturn(getActuator().tx("@12X0.3Y0.3Z0.3\r"));
                toReset=true;
            }

            // If either parameter set was rewritten, the controller is forced into alarm, reset
            // and cleared, with 20 ms pauses between steps. If a pause is interrupted, reset and
            // alarm clearing are still tried, the thread's interrupt flag is restored, and the
            // connection fails.
            if(toReset){
                try {
                    Thread.sleep(20);
                    shCommands.forceAlarm(getActuator());
                    Thread.sleep(20);
                    shCommands.reset(getActuator());
                    shCommands.resetAlarm(getActuator());	
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    try {
                        shCommands.reset(getActuator());
                        shCommands.resetAlarm(getActuator());
                    } finally {
                        Thread.currentThread().interrupt();
                    }
                    return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_COMMAND_FAILED, null);
                }
            }


            checkReturn(getActuator().tx("@85,0\r"));


            checkReturn(getActuator().tx("G71\r"));
            checkReturn(getActuator().tx("@71X2Y2Z2\r"));



            checkReturn(getActuator().tx("G68 H4,0,0,0\r"));



            checkReturn(getActuator().tx("@31 X1 Y1 Z0\r"));
            checkReturn(getActuator().tx("@06 X1 Y1 Z1\r"));


            // These three settings are sent only when the firmware did not report AKYL.
            if(!shCommands.isAKYL()){

                checkReturn(getActuator().tx("@56 X400 Y400 Z400\r"));

                checkReturn(getActuator().tx("@53 X1000 Y1000 Z1000\r"));


                checkReturn(getActuator().tx("@57 X1Y1Z1\r"));


            }


            checkReturn(getActuator().tx("@84,0\r"));



            checkReturn(getActuator().tx("@54 X120000\r"));
            checkReturn(getActuator().tx("@54 Y120000\r"));
            checkReturn(getActuator().tx("@54 Z120000\r"));



            checkReturn(getActuator().tx("G67 H5\r"));

            checkReturn(getActuator().tx("@01 I4,0,0\r"));

            checkReturn(getActuator().tx("@99\r"));

            checkReturn(getActuator().tx("S=10000\r"));



            checkReturn(getActuator().tx("G57,1\r"));

            // A CamRequestWaitUntilShieldClosed element is built locally and processed directly,
            // so homing starts only after that processor returns.
            RCElement emulElement = new RCElement(-1, RCElementType.CamRequestWaitUntilShieldClosed, null);			
            new WaitUntilShieldClosedProcessorSh(shCommands,getActuator(), getUserRequestHandler(), getMachineEventHandler()).processElement(emulElement);


            SearchHomePositionProcessorM1000 homing = new SearchHomePositionProcessorM1000(shCommands, this.getActuator(), getUserRequestHandler(), getMachineEventHandler());
            RCElementResult homingResult = homing.doHomingSpecific();
            if (!SdkwReturnType.OK.equals(homingResult.getReturnType()))
                return homingResult;


        } catch (Exception e) {
            e.printStackTrace();
            return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_COMMAND_FAILED, null);
        }

        return RCElementResult.createOk();
    }


    /**
     * Any reply whose type is not ok throws, and the outer catch in initActuator turns that into
     * ERROR_RC_CLIENT_COMMAND_FAILED.
     */
    private void checkReturn(ActuatorReturn ar) throws Exception {
        if (ar.getType() != ActuatorReturnType.ok)
            throw new Exception("Command failed");
    }

}
