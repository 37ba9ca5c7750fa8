/*
 * Runs a decode against the cam service over WIFI. The background step makes sure the WIFI link
 * and the cam service connection are up, then sends a decode request built from the current
 * machine's serial number and the input's card instance id. It then blocks, polling the running
 * flag, until a machine event or stop clears it. Audit events mark the start, end or interruption,
 * and the remote machine's status is set to WORKING once a connection result exists and back to
 * IDLE afterwards.
 */
package com.dranolix.mobile.app.operation.decode.task;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.audit.AuditEvent;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.machine.MachineRemote;
import com.dranolix.mobile.app.machine.MachineRemoteStatus;
import com.dranolix.mobile.app.operation.MachineOperationListener;
import com.dranolix.mobile.app.operation.decode.DecodeOperationInput;
import com.dranolix.mobile.app.service.connection.wifi.WifiService;
import com.dranolix.mobile.app.util.LogListener;
import com.dranolix.remote.service.cam.CamService;
import com.dranolix.sdkw.SdkwMachineEvent;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;
import com.dranolix.ws.cam.svc.protocol.RCInputData;
import com.dranolix.ws.cam.svc.protocol.RCMachineVariant;

import java.util.logging.Level;

public class DecodeOperationSdkwTask extends DecodeOperationBaseTask {

	private final static String TAG = DecodeOperationSdkwTask.class.getName();
	
	/**
	 * Assigned only in doInBackgroundSpecific, so stop, pause and resume depend on that step
	 * having already run.
	 */
	private CamService camService;
	
	public DecodeOperationSdkwTask(MainContext mainContext, MachineOperationListener operationListener) {
		super(mainContext, operationListener);
	}

	@Override
	protected String getTAG() {
		return TAG;
	}

	@Override
	protected void onPreExecuteSpecific() {
		// do nothing
	}

	@Override
	public void stop() {
		camService.stop();
		// Clearing the flag releases the polling loop in doInBackgroundSpecific, which then audits
		// the end of the decode.
		setRunning(false);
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
	protected KDTReturn doInBackgroundSpecific(DecodeOperationInput decodeOperationInput) {
		MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
		MachineRemote machineRemote = machineContext.getMachineRemote();
		
		SdkwReturn sdkwReturn = null;
		RCElementResult decodeResult = null;
		
		try {

			String serialNumber = machineRemote.getRemoteDevice().getSerialNumber();
			
			// The variant is filled in only for a BT connection type; for any other type the
			// request is built with a null variant.
			RCMachineVariant machineVariant = null;
			if (machineRemote.getRemoteDevice().getConnectionType() == RemoteDeviceConnectionType.BT) {
				machineVariant = machineRemote.getRCMachineVariant();
			}
			
			// Create input data
			RCInputData rcInputData = createRcInputData(machineVariant, 
					serialNumber, decodeOperationInput.getDecodeDataInput().getCardInstanceId());
				
			// Check wifi connection
			camService = machineContext.getServices().getCamService();
			sdkwReturn = checkConnection(camService);
			if (sdkwReturn.getSdkwReturnType() != SdkwReturnType.OK) {
				// Only the failing return type is kept, copied into a new result.
				SdkwReturnType checkReturnType = sdkwReturn.getSdkwReturnType();
				sdkwReturn = new SdkwReturn();
				sdkwReturn.setSdkwReturnType(checkReturnType);
				LogListener.logMessage(Level.WARNING, "WIFI non connesso: " + sdkwReturn.getSdkwReturnType());				
				
				// This return comes before the machine status is touched, so the status stays as
				// it was.
				return new KDTReturn(sdkwReturn);
			}
			
			// Check if is already connected
			if (camService.isConnected()) {
				// If machine is already connected is used that connection. 
				decodeResult = new RCElementResult();
				// A synthetic OK lets an existing connection be reused without calling connect
				// again.
				decodeResult.setReturnType(SdkwReturnType.OK);
			} else {
				decodeResult = camService.connect();
			}
			
			// The status becomes WORKING even when connect failed. The reset to IDLE after the try
			// block covers every path except the early return above, caught exceptions included.
			machineRemote.setStatus(MachineRemoteStatus.WORKING);
			if (decodeResult.getReturnType() == SdkwReturnType.OK) {
				audit(AuditEvent.startDecodeEvent, rcInputData, decodeResult); // Audit start decode
				sdkwReturn = this.camService.decode(rcInputData);
				if (sdkwReturn.getSdkwReturnType() == SdkwReturnType.OK) {
					// Wait until a machine event or stop ends the operation
					while (isRunning()) {
						// Polls every 50 ms. An interrupt is swallowed and the loop keeps waiting
						// while the flag is set.
						try {
							Thread.sleep(50);
						} catch (InterruptedException e) {
						}
					}
					
					audit(AuditEvent.endDecodeEvent, rcInputData, decodeResult); // Audit end decode
				} else {
					// A rejected decode request is audited as interrupted, and its return is
					// passed back unchanged.
					audit(AuditEvent.interruptedDecodeEvent, rcInputData, decodeResult); // Audit interrupted decode
				}
			} else {
				sdkwReturn = new SdkwReturn();
				sdkwReturn.setSdkwReturnType(decodeResult.getReturnType());
				
				// Return to home position
				camService.goToHome();				
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception in the steps above ends as GENERIC_ERROR after its stack trace is
			// printed.
			sdkwReturn = new SdkwReturn(SdkwReturnType.GENERIC_ERROR);
		}
		
		machineRemote.setStatus(MachineRemoteStatus.IDLE);
		
		return new KDTReturn(sdkwReturn);
	}
	
	@Override
	protected SdkwReturn checkConnection(CamService camService) {
		// Starts as OK. If WIFI is already enabled and connected, this OK is returned at once and
		// the cam service is left alone.
		SdkwReturn sdkwReturn = new SdkwReturn();
		sdkwReturn.setSdkwReturnType(SdkwReturnType.OK);
		
		// Check the WIFI connection
		WifiService wifiService = MainContext.getInstance().getServices().getWifiService();
		// Example: WIFI enabled but not connected takes this branch. It disconnects the cam
		// service first, then re-enables WIFI and waits.
		if (!wifiService.isEnabled() || !wifiService.isConnected()) {
			// Disconnect cam service
			camService.disconnect();
			
			// Check network
			wifiService.enableWifi();
			// Wait connection
			int count = 0;
			// At most six 500 ms waits (count 0 to 5, about 3 s). A link still down after them
			// gives CONNECTION_TIMEOUT.
			while (!wifiService.isConnected() && count <= 5) {
				logDebug(getTAG(), "Wait wifi connect is enabled...");
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				count++;
			}
			
			if (!wifiService.isConnected()) {
				logDebug(getTAG(), "Wifi is not enabled");
				sdkwReturn.setSdkwReturnType(SdkwReturnType.CONNECTION_TIMEOUT);
			}			
		
			// Wifi is enabled the connect with Cam Service
			if (sdkwReturn.getSdkwReturnType() == SdkwReturnType.OK) {
				logDebug(getTAG(), "Connect CAM service...");
				// The cam service is connected only when WIFI came up, and a connect failure
				// passes its own return type through.
				RCElementResult rcResult = camService.connect();
				if (rcResult.getReturnType() != SdkwReturnType.OK) {
					sdkwReturn.setSdkwReturnType(rcResult.getReturnType());
				} else {
					// Double check									
					boolean state = camService.isConnected();
					// connect reported OK but isConnected is still false, which counts as
					// CONNECTION_TIMEOUT.
					if (!state) {
						logDebug(getTAG(), "Cam service is not connected");
						sdkwReturn.setSdkwReturnType(SdkwReturnType.CONNECTION_TIMEOUT);
					} else {
						logDebug(getTAG(), "Cam service is connected");
					}	
				}			
			}
		}
		return sdkwReturn;
	}

	@Override
	public void notifyMachineEvent(SdkwMachineEvent event) {
		// Only PROGRAM_BEGIN keeps the task waiting. The three program-end events and any other
		// event type clear the flag and end the wait.
		switch (event.getType()) {
		case PROGRAM_BEGIN:
			break;
		case PROGRAM_COMPLETED:
		case PROGRAM_END:
		case PROGRAM_INTERRUPTED:
			setRunning(false);
			break;
		default:
			setRunning(false);
			break;
		}		
	}

	@Override
	protected void onPostExecuteSpecific(KDTReturn kdtReturn) {
		
	}	

}
