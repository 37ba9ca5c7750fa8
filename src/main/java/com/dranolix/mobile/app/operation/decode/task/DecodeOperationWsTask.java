/*
 * Runs one decode job on the current machine through its CAM service. doInBackgroundSpecific first
 * makes sure Bluetooth is on (through checkConnection) and connects the CAM service if needed. It
 * then marks the remote machine WORKING, asks the service to decode, and polls isRunning until
 * notifyMachineEvent reports that the program has finished. Start, end or interrupted audit events
 * are written around the job, the machine is set back to IDLE, and the outcome is wrapped in a
 * KDTReturn. stop, pause and resume forward to the CAM service stored by doInBackgroundSpecific,
 * so that method must have run first.
 */
package com.dranolix.mobile.app.operation.decode.task;

import android.util.Log;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.audit.AuditEvent;
import com.dranolix.mobile.app.machine.MachineRemote;
import com.dranolix.mobile.app.machine.MachineRemoteStatus;
import com.dranolix.mobile.app.operation.MachineOperationListener;
import com.dranolix.mobile.app.operation.decode.DecodeOperationInput;
import com.dranolix.mobile.app.service.connection.bluetooth.BluetoothService;
import com.dranolix.mobile.app.util.LogListener;
import com.dranolix.remote.service.cam.CamService;
import com.dranolix.sdkw.SdkwMachineEvent;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;
import com.dranolix.ws.cam.svc.protocol.RCInputData;

import java.util.logging.Level;

public class DecodeOperationWsTask extends DecodeOperationBaseTask {

    /**
     * Default TAG for LOG
     */
    private static final String TAG = DecodeOperationWsTask.class.getName();

    /**
     * Set in doInBackgroundSpecific from the current machine's services and stays null until then,
     * so stop, pause and resume depend on that call.
     */
    private CamService camService;

    public DecodeOperationWsTask(MainContext mainContext, MachineOperationListener mol) {
        super(mainContext, mol);
    }

    @Override
    public void stop() {
        camService.stop();
    }

    @Override
    public void pause() {
        camService.pause();
    }

    @Override
    public void resume() {
        camService.resume();
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    /**
     * Method to check connection. Is checked: CAM connection.
     * @return SdkwReturn connection state.
     */
    @Override
    protected SdkwReturn checkConnection(CamService camService) {
        // Starts as OK and changes only when Bluetooth was off. An adapter that is already enabled
        // returns OK without touching the CAM service, and doInBackgroundSpecific then checks the
        // CAM connection on its own.
        SdkwReturn vConnection = new SdkwReturn();
        vConnection.setSdkwReturnType(SdkwReturnType.OK);
        // verifica lo stato di connessione bluetooth
        BluetoothService bts = MainContext.getInstance().getServices().getBluetoothService();
        if (!bts.isEnabledBluetooth()) {
            LogListener.logMessage(Level.INFO, "BT non attivo");
            Log.d("DecodeOperationWs", "Bluetooth is not enable. Enable bluetooth...");

            // se il bluetooth non e' attivo lo attivo e faccio partire il polling
            camService.disconnect();

            // attiva dispositivo bluetooth
            bts.enableBluetooth();
            // mi assicuro che il bluetooth sia ora attivo
            int counter = 0;
            // Polls at most six times (counter 0 through 5) with 500 ms sleeps, so it gives up
            // after about three seconds. An interrupt only cuts one sleep short, and the loop
            // keeps counting.
            while (!bts.isEnabledBluetooth() && counter <= 5) {
                Log.d("DecodeOperationWs", "Wait bluetooth is enabled...");
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                counter++;
            }
            // forse il bluetooth non si è attivato positivamente
            if (!bts.isEnabledBluetooth()) {
                LogListener.logMessage(Level.INFO, "BT non attivo, Connection TIMEOUT");
                Log.d("DecodeOperationWs", "Bluetooth is not enabled");
                vConnection.setSdkwReturnType(SdkwReturnType.CONNECTION_TIMEOUT);
            }
            // The CAM service is reconnected only when Bluetooth came up. On timeout the method
            // returns CONNECTION_TIMEOUT without trying the CAM.
            if (vConnection.getSdkwReturnType() == SdkwReturnType.OK) {
                LogListener.logMessage(Level.INFO, "BT attivato");
                Log.d("DecodeOperationWs", "Connect CAM service...");
                // A non-OK result from connect is passed on unchanged. An OK result still becomes
                // CONNECTION_TIMEOUT when isConnected reports false afterwards.
                RCElementResult rcElementResult = camService.connect();
                if (rcElementResult.getReturnType() != SdkwReturnType.OK) {
                    LogListener.logMessage(Level.INFO, "Cam riconnesso");
                    vConnection.setSdkwReturnType(rcElementResult.getReturnType());
                } else {
                    if (!camService.isConnected()) {
                        LogListener.logMessage(Level.INFO, "Cam service is not connected");
                        Log.d("DecodeOperationWs", "Cam service is not connected");
                        vConnection.setSdkwReturnType(SdkwReturnType.CONNECTION_TIMEOUT);
                    } else {
                        LogListener.logMessage(Level.INFO, "Cam service is connected");
                        Log.d("DecodeOperationWs", "Cam service is connected");
                    }
                }
            }
        }
        return vConnection;
    }

    @Override
    protected void onPreExecuteSpecific() {
        // not used
    }

    /**
     * The result is the decode outcome, a connection or connect error, or GENERIC_ERROR when
     * anything in the try block throws.
     */
    @Override
    protected KDTReturn doInBackgroundSpecific(DecodeOperationInput param) {
        SdkwReturn sr;
        // ottengo lo stato della macchina
        MachineContext machine = MainContext.getInstance().getCurrentMachineContext();
        MachineRemote machineRemote = machine.getMachineRemote();
        try {

            // character to identify correctly lock
            // lock used after
            String serialNumber = machineRemote.getRemoteDevice().getSerialNumber();

            RCInputData rcInputData = createRcInputData(machineRemote.getRCMachineVariant(), serialNumber, param
                    .getDecodeDataInput().getCardInstanceId());

            RCElementResult rcElementResult;

            // cam service
            camService = machine.getServices().getCamService();

            // verifica lo stato di connessione bluetooth
            sr = checkConnection(camService);
            // Returning here skips the IDLE reset at the end, but at this point the machine has
            // not yet been marked WORKING.
            if (sr.getSdkwReturnType() != SdkwReturnType.OK) {
                LogListener.logMessage(Level.WARNING, "BT non connesso: " + sr.getSdkwReturnType());
                return new KDTReturn(sr);
            }

            // check connect
            if (!camService.isConnected()) {
                // set connect
                LogListener.logMessage(Level.WARNING, "CAM non connesso, riconnetto");
                // Needed because checkConnection leaves the CAM service alone when Bluetooth was
                // already on.
                rcElementResult = camService.connect();

            } else {
                rcElementResult = new RCElementResult();
                rcElementResult.setReturnType(SdkwReturnType.OK);
            }

            // set machine status = working
            machineRemote.setStatus(MachineRemoteStatus.WORKING);

            // Only an OK connect leads to decoding. Otherwise the connect return type becomes the
            // task result and the machine is sent home.
            if (rcElementResult.getReturnType() == SdkwReturnType.OK) {

                // space positioning - audit
                audit(AuditEvent.startDecodeEvent, rcInputData, rcElementResult);

                // decode
                sr = camService.decode(rcInputData);
                // When decode returns OK, the task blocks here and checks isRunning every 50 ms
                // until notifyMachineEvent clears it. A non-OK decode is audited as interrupted,
                // and its return value becomes the result.
                if (sr.getSdkwReturnType() == SdkwReturnType.OK) {

                    // wait until the machine event stops the task
                    while (isRunning()) {

                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException ex) {
                            // ignored
                        }

                    }
                    // insert the end decode audit
                    audit(AuditEvent.endDecodeEvent, rcInputData, rcElementResult);
                } else {
                    audit(AuditEvent.interruptedDecodeEvent, rcInputData, rcElementResult);
                }

            } else {
                // creo dummy
                sr = new SdkwReturn();
                sr.setSdkwReturnType(rcElementResult.getReturnType());
                camService.goToHome();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including one thrown before the machine is marked WORKING, ends as
            // GENERIC_ERROR and still reaches the IDLE reset below.
            sr = new SdkwReturn(SdkwReturnType.GENERIC_ERROR);
        }

        // set idle
        machineRemote.setStatus(MachineRemoteStatus.IDLE);

        return new KDTReturn(sr);
    }

    @Override
    protected void onPostExecuteSpecific(KDTReturn result) {
        // not used
    }

    /**
     * Any event other than PROGRAM_BEGIN, including types not listed, clears the running flag and
     * so ends the wait loop in doInBackgroundSpecific. PROGRAM_BEGIN leaves the job running.
     */
    @Override
    public void notifyMachineEvent(SdkwMachineEvent machineEvent) {
        // trasformo evento macchina in utility msg
        switch (machineEvent.getType()) {
            case PROGRAM_BEGIN:
                break;
            case PROGRAM_INTERRUPTED:
            case PROGRAM_END:
            case PROGRAM_COMPLETED:
            default:
                // fine processo
                this.setRunning(false);
        }
    }
}
