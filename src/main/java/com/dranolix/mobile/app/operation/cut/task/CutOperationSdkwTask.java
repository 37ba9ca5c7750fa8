/*
 * Carries out a cut over Wi-Fi. doInBackgroundSpecific makes sure Wi-Fi and the CAM service are up
 * and sends the cut. It then polls the shared running flag until notifyMachineEvent or stop clears
 * it, and audits the start and then the end or interruption. The CAM service fetched there is kept
 * in a field so stop, pause and resume can reach it while the worker thread waits.
 */
package com.dranolix.mobile.app.operation.cut.task;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.audit.AuditEvent;
import com.dranolix.mobile.app.machine.MachineRemote;
import com.dranolix.mobile.app.machine.MachineRemoteStatus;
import com.dranolix.mobile.app.operation.cut.CutOperationCounter;
import com.dranolix.mobile.app.operation.cut.CutOperationInput;
import com.dranolix.mobile.app.operation.cut.MachineCutOperationListener;
import com.dranolix.mobile.app.service.connection.wifi.WifiService;
import com.dranolix.mobile.app.util.LogListener;
import com.dranolix.remote.service.cam.CamService;
import com.dranolix.sdkw.SdkwMachineEvent;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;
import com.dranolix.ws.cam.svc.protocol.RCInputData;

import java.util.logging.Level;

public class CutOperationSdkwTask extends CutOperationBaseTask {
	
	/**
	 * Assigned only in doInBackgroundSpecific, so the stop, pause and resume hooks need the cut to
	 * have reached that point.
	 */
	private CamService camService;
	private static final String TAG = "CutOperationSdkwTask";
	
	public CutOperationSdkwTask(MainContext mainContext, MachineCutOperationListener operationListener, CutOperationCounter cutOperationCounter) {
		super(mainContext, operationListener, cutOperationCounter);
	}

	@Override
	protected void stopSpecific() {
		camService.stop();
		// Clearing the flag ends the worker's wait loop, which then writes the end audit.
		setRunning(false); // leggo attraverso il polling ...
	}

	@Override
	protected void pauseSpecific() {
		camService.pause();		
	}

	@Override
	protected void resumeSpecific() {
		camService.resume();
	}

	@Override
	protected KDTReturn doInBackgroundSpecific(CutOperationInput cutOperationInput) {

		MachineRemote machineRemote = getMachineContext().getMachineRemote();
		SdkwReturn sdkwReturn = null;
		try {
			// The input's key data gets the same bittings that go into the CAM request.
			cutOperationInput.getCutDataInput().getKeyData().setBittings(cutOperationInput.getCutDataInput().getBittings());
			
			// No machine variant and no material are sent on this path; any cut parameters go to
			// cut separately.
			RCInputData rcInputData = createRcInputData(null, machineRemote.getRemoteDevice().getSerialNumber(), cutOperationInput.getCutDataInput().getCardInstanceId(), cutOperationInput.getCutDataInput().getBittings(), null);
			camService = getMachineContext().getServices().getCamService();
			SdkwReturn sdkwReturnConnection = checkConnection(camService);
			// A failed Wi-Fi or CAM check returns its own result before the machine status is
			// touched.
			if (sdkwReturnConnection.getSdkwReturnType() != SdkwReturnType.OK) {
				LogListener.logMessage(Level.WARNING, "WIFI non connesso: " + sdkwReturnConnection.getSdkwReturnType());
				return new KDTReturn(sdkwReturnConnection);
			}
			RCElementResult rcElementResult = null;
			// Connects when the service is either disconnected or unavailable; otherwise an OK
			// result is built locally so the code below takes the same path.
			if(!camService.isConnected() || !camService.isAvailable()) {
				rcElementResult = camService.connect();
			} else {
				rcElementResult = new RCElementResult();
				rcElementResult.setReturnType(SdkwReturnType.OK);
			}
				
			// WORKING is set before the connect outcome is checked; the IDLE at the end resets it
			// on every path that gets there, the exception path included.
			machineRemote.setStatus(MachineRemoteStatus.WORKING);
			
			if (rcElementResult.getReturnType() == SdkwReturnType.OK) {
				
				audit(AuditEvent.startCutEvent, rcInputData, rcElementResult);

				if (cutOperationInput.getCutParametersInput() != null) {
					sdkwReturn = camService.cut(rcInputData, cutOperationInput.getCutParametersInput());					
				} else {
					sdkwReturn = camService.cut(rcInputData);
				}

				logDebug(getTAG(), "sdkwReturnType [" + sdkwReturn.getSdkwReturnType().toString() + "]");
				
				if (sdkwReturn.getSdkwReturnType() == SdkwReturnType.OK) {

					// Polls every 50 ms; an interrupt is swallowed and the loop keeps waiting
					// until the flag is cleared.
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
				// On a failed connect, its result type becomes the return and the machine is sent
				// home; no audit entry is written.
				camService.goToHome();
			}			
		} catch (Exception e) {
			e.printStackTrace();
			sdkwReturn = new SdkwReturn();
			// Any exception in the steps above, a null input included, becomes GENERIC_ERROR.
			sdkwReturn.setSdkwReturnType(SdkwReturnType.GENERIC_ERROR);
		}
		machineRemote.setStatus(MachineRemoteStatus.IDLE);
		return new KDTReturn(sdkwReturn);
	}

	@Override
	public void notifyMachineEvent(SdkwMachineEvent sdkwMachineEvent) {
		switch (sdkwMachineEvent.getType()) {
		// Only the listed end and error events stop the wait; PROGRAM_BEGIN and any other type
		// leave the task running.
		case PROGRAM_BEGIN:
			break;

		case PROGRAM_INTERRUPTED:
		case PROGRAM_END:
		case PROGRAM_COMPLETED:
		case ERROR_WRONG_JAW:
		case ERROR_MISSING_KEY:
		case MACHINE_CLOSE:
			setRunning(false);
			break;

		default:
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
		// Starts as OK and changes only when Wi-Fi was off or disconnected. With Wi-Fi already up,
		// the CAM service is not touched here, and doInBackgroundSpecific decides whether to
		// connect.
		SdkwReturn sdkwReturnConnection = new SdkwReturn();
		sdkwReturnConnection.setSdkwReturnType(SdkwReturnType.OK);									

		// controlla la connessione WI-FI
		WifiService wifiService = MainContext.getInstance().getServices().getWifiService();
		if(!wifiService.isEnabled() || !wifiService.isConnected()) {
			camService.disconnect();
			wifiService.enableWifi();
			int count = 0;
			// count runs from 0 to 5, so there are at most six 500 ms waits, about 3 s, before
			// CONNECTION_TIMEOUT.
			while(!wifiService.isConnected() && count <= 5) {
				logDebug(getTAG(), "Wait wifi connect is enabled...");
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				count++;
			}
			if(!wifiService.isConnected()) {
				logDebug(getTAG(),"Wifi is not enabled");
				sdkwReturnConnection.setSdkwReturnType(SdkwReturnType.CONNECTION_TIMEOUT);
			}
			
			if(sdkwReturnConnection.getSdkwReturnType() == SdkwReturnType.OK) {
				logDebug(getTAG(), "Connect CAM service...");
				RCElementResult rcElementResult = camService.connect();
				// A connect that reports OK but leaves the service disconnected is still treated
				// as a timeout.
				if(rcElementResult.getReturnType() != SdkwReturnType.OK) {
					sdkwReturnConnection.setSdkwReturnType(rcElementResult.getReturnType());
				} else {
					if(!camService.isConnected()) {
						logDebug(getTAG(), "Cam service is not connected");
						sdkwReturnConnection.setSdkwReturnType(SdkwReturnType.CONNECTION_TIMEOUT);
					} else {
						logDebug(getTAG(),"Cam service is connected");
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
