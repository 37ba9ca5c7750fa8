/*
 * Carries out a cut over Bluetooth with the same steps as the Wi-Fi task: check the link, connect
 * the CAM service if needed, send the cut, poll the running flag until a machine event clears it,
 * and audit the start and then the end or interruption. Unlike the Wi-Fi task, it sends the
 * machine variant and material in the request and always calls the one-argument cut. It also ends
 * the wait on any machine event except PROGRAM_BEGIN.
 */
package com.dranolix.mobile.app.operation.cut.task;

import android.util.Log;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.audit.AuditEvent;
import com.dranolix.mobile.app.machine.MachineRemote;
import com.dranolix.mobile.app.machine.MachineRemoteStatus;
import com.dranolix.mobile.app.operation.cut.CutOperationCounter;
import com.dranolix.mobile.app.operation.cut.CutOperationInput;
import com.dranolix.mobile.app.operation.cut.MachineCutOperationListener;
import com.dranolix.mobile.app.service.connection.bluetooth.BluetoothService;
import com.dranolix.mobile.app.util.LogListener;
import com.dranolix.remote.service.cam.CamService;
import com.dranolix.sdkw.SdkwMachineEvent;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;
import com.dranolix.ws.cam.svc.protocol.RCInputData;

import java.util.logging.Level;

public class CutOperationWsTask extends CutOperationBaseTask {
	
	/**
	 * Set in doInBackgroundSpecific; the stop, pause and resume hooks use it.
	 */
	private CamService camService;	
	private static final String TAG = "CutOperationWsTask";
	
	public CutOperationWsTask(MainContext mainContext, MachineCutOperationListener operationListener, CutOperationCounter cutOperationCounter) {
		super(mainContext, operationListener, cutOperationCounter);
	}

	@Override
	protected void stopSpecific() {
		// The running flag is left as it is; in this class the worker's wait loop ends when
		// notifyMachineEvent clears it.
		camService.stop();
	}

	@Override
	protected void pauseSpecific() {
		camService.pause();
	}

	@Override
	public void resumeSpecific() {
		camService.resume();
	}
	
	@Override
	protected KDTReturn doInBackgroundSpecific(CutOperationInput cutOperationInput) {

		MachineRemote machineRemote = getMachineContext().getMachineRemote();
		SdkwReturn sdkwReturn = null;
		try {
			
			cutOperationInput.getCutDataInput().getKeyData().setBittings(cutOperationInput.getCutDataInput().getBittings());
			
			String serialNumber = machineRemote.getRemoteDevice().getSerialNumber();
			// getCutParametersInput is read for the material without a null check, so a null
			// cut-parameters input throws and the catch below turns it into GENERIC_ERROR.
			RCInputData rcInputData = createRcInputData(machineRemote.getRCMachineVariant(), serialNumber, cutOperationInput.getCutDataInput().getCardInstanceId(), cutOperationInput.getCutDataInput().getBittings(), cutOperationInput.getCutParametersInput().getMaterial());
			
			camService = getMachineContext().getServices().getCamService();
			
			SdkwReturn sdkwReturnConnection = checkConnection(camService);
			if (sdkwReturnConnection.getSdkwReturnType() != SdkwReturnType.OK) {
				LogListener.logMessage(Level.WARNING, "BT non connesso: " + sdkwReturnConnection.getSdkwReturnType());				
				return new KDTReturn(sdkwReturnConnection);
			}
			RCElementResult rcElementResult = null;
			// Only the connected state is checked here, not availability as on the Wi-Fi path.
			if(!camService.isConnected()) {
				LogListener.logMessage(Level.WARNING, "CAM non connesso, riconnetto");				
				rcElementResult = camService.connect();
			} else {
				rcElementResult = new RCElementResult();
				rcElementResult.setReturnType(SdkwReturnType.OK);
			}
				
			// WORKING is set even when the connect failed; the IDLE at the end resets it.
			machineRemote.setStatus(MachineRemoteStatus.WORKING);
			
			if (rcElementResult.getReturnType() == SdkwReturnType.OK) { 
				
				audit(AuditEvent.startCutEvent, rcInputData, rcElementResult);
				
				// Cut parameters only supply the material in the request; they are not passed to
				// cut.
				sdkwReturn = camService.cut(rcInputData);					

				if (sdkwReturn.getSdkwReturnType() == SdkwReturnType.OK) {
					
					// Polls every 50 ms and ignores interrupts until notifyMachineEvent clears the
					// flag.
					while (isRunning()) { //  lo tolgo da notifyMachineEvent(SdkwMachineEvent event)
						try {
							Thread.sleep(50);
						} catch (InterruptedException e) {
						}
					}
					
					audit(AuditEvent.endCutEvent, rcInputData, rcElementResult);
					
					
				} else {
					
					audit(AuditEvent.interruptedCutEvent, rcInputData, rcElementResult);
					
				}
				
			} else {
				sdkwReturn = new SdkwReturn();
				sdkwReturn.setSdkwReturnType(rcElementResult.getReturnType());		
				// A failed connect returns its type and sends the machine home without an audit
				// entry.
				camService.goToHome();
			}			
		} catch (Exception e) {
			e.printStackTrace();
			sdkwReturn = new SdkwReturn();
			sdkwReturn.setSdkwReturnType(SdkwReturnType.GENERIC_ERROR);
		}
		
		machineRemote.setStatus(MachineRemoteStatus.IDLE);
		return new KDTReturn(sdkwReturn);
	}

	@Override
	public void notifyMachineEvent(SdkwMachineEvent sdkwMachineEvent) {
		
		switch (sdkwMachineEvent.getType()) {
		// Every event type except PROGRAM_BEGIN ends the wait, including unlisted types through
		// the default branch.
		case PROGRAM_BEGIN:
			break;
		case PROGRAM_INTERRUPTED:
		case PROGRAM_END:
		case PROGRAM_COMPLETED:			
			setRunning(false);
			break;
		default:
			setRunning(false);
			break;
		}		
	}

	@Override
	protected void onPreExecuteSpecific() {
	}

	@Override
	protected void onPostExecuteSpecific(KDTReturn kdtReturn) {
	}

	@Override
	protected SdkwReturn checkConnection(CamService camService) {
		SdkwReturn sdkwReturnConnection = new SdkwReturn();
		sdkwReturnConnection.setSdkwReturnType(SdkwReturnType.OK);									

		// controlla la connessione BT
		BluetoothService bluetoothService = MainContext.getInstance().getServices().getBluetoothService();
		// Only whether Bluetooth is enabled is checked. If it already is, the result is OK and
		// doInBackgroundSpecific connects the CAM service.
		if(!bluetoothService.isEnabledBluetooth()) {
			Log.d("DecodeOperationWs", "Bluetooth is not enable. Enable bluetooth...");
			camService.disconnect();
			bluetoothService.enableBluetooth();
			int count = 0;
			// count runs from 0 to 5, so there are at most six 500 ms waits, about 3 s, before
			// CONNECTION_TIMEOUT.
			while(!bluetoothService.isEnabledBluetooth() && count <= 5) {
				Log.d("CutOperationWs", "Wait bluetooth is enabled...");
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				count++;
			}
			if(!bluetoothService.isEnabledBluetooth()) {
				Log.d("CutOperationWs","Bluetooth is not enabled");
				sdkwReturnConnection.setSdkwReturnType(SdkwReturnType.CONNECTION_TIMEOUT);
			}
			
			if(sdkwReturnConnection.getSdkwReturnType() == SdkwReturnType.OK) {
				Log.d("CutOperationWs", "Connect CAM service...");
				RCElementResult rcElementResult = camService.connect();
				if(rcElementResult.getReturnType() != SdkwReturnType.OK) {
					sdkwReturnConnection.setSdkwReturnType(rcElementResult.getReturnType());
				} else {
					// An OK connect that still leaves the service disconnected counts as a
					// timeout.
					if(!camService.isConnected()) {
						Log.d("CutOperationWs", "Cam service is not connected");
						sdkwReturnConnection.setSdkwReturnType(SdkwReturnType.CONNECTION_TIMEOUT);
					} else {
						Log.d("CutOperationWs","Cam service is connected");
					}
				}
			}
		}
		return sdkwReturnConnection;
	}
		
	@Override
	protected String getTAG() {
		return TAG;
	}

}
