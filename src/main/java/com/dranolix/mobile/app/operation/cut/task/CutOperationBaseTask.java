/*
 * Runs one key-cut job as a background task. cut hands the input to the counter and starts
 * execution. onPreExecute marks the task running, locks orientation and registers it for machine
 * events, and doInBackground checks the machine and CAM service before a subclass does the cut.
 * onPostExecute undoes that setup and reports the end to the listener. The running flag is shared:
 * subclasses poll it on the worker thread while machine events or stop clear it, and stop, pause
 * and resume call a subclass hook and then set the matching remote status.
 */
package com.dranolix.mobile.app.operation.cut.task;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.KDTReturnType;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.audit.AuditEvent;
import com.dranolix.mobile.app.data.material.MaterialType;
import com.dranolix.mobile.app.database.keyhistory.KeyHistoryType;
import com.dranolix.mobile.app.database.keyhistory.bean.KeyHistoryBean;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.handler.sdkw.CustomMachineEventHandler;
import com.dranolix.mobile.app.machine.MachineRemote;
import com.dranolix.mobile.app.machine.MachineRemoteStatus;
import com.dranolix.mobile.app.operation.MachineEventListener;
import com.dranolix.mobile.app.operation.MachineOperationListener;
import com.dranolix.mobile.app.operation.MachineOperationType;
import com.dranolix.mobile.app.operation.OperationTask;
import com.dranolix.mobile.app.operation.cut.CutOperationCounter;
import com.dranolix.mobile.app.operation.cut.CutOperationInput;
import com.dranolix.mobile.app.operation.cut.MachineCutOperationListener;
import com.dranolix.mobile.app.service.audit.AuditService;
import com.dranolix.mobile.app.service.keyhistory.KeyHistoryService;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.mobile.app.util.LogListener;
import com.dranolix.mobile.app.util.display.DisplayUtil;
import com.dranolix.remote.RemoteOperationType;
import com.dranolix.remote.service.cam.CamService;
import com.dranolix.remote.service.cam.CamServiceUtil;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;
import com.dranolix.ws.cam.svc.protocol.RCInputData;
import com.dranolix.ws.cam.svc.protocol.RCMachineVariant;
import com.dranolix.ws.cam.svc.protocol.RCUserRole;

import java.util.logging.Level;

public abstract class CutOperationBaseTask extends BackgroundAsyncTask<CutOperationInput, Void, KDTReturn> implements OperationTask, CutOperationTask, MachineEventListener {
	
	/**
	 * Volatile because the worker thread's wait loop reads it while other calls, such as a machine
	 * event or stop, clear it.
	 */
	private volatile boolean isRunning = false; 
	private String TAG = "CutOperationBaseTask";
	private MachineCutOperationListener operationListener;
	/**
	 * Given the input in cut before execution, and increased in doInBackground only when the cut
	 * returns OK.
	 */
	private CutOperationCounter cutOperationCounter;
	
	public CutOperationBaseTask(MainContext mainContext, MachineCutOperationListener operationListener, CutOperationCounter cutOperationCounter) {
		super(mainContext);
		this.operationListener = operationListener;
		this.cutOperationCounter = cutOperationCounter;
	}
	
	protected MachineCutOperationListener getOperationListener() {
		return this.operationListener;
	}
	
	protected void setRunning(boolean isRunning) {
		this.isRunning = isRunning;
	}
	
	protected boolean isRunning() {
		return isRunning;
	}	
	
	private MachineRemote getMachineRemote() {
		return getMachineContext().getMachineRemote();
	}
	
	protected RCUserRole getRcUserRole() {
		return getMainServices().getUserService().getCurrentUserRole().getRcUserRole();
	}
	
	@Override
	public void cut(CutOperationInput cutOperationInput) {
		// The counter sees the input before the task starts, so it is updated even if the cut is
		// later refused or fails.
		cutOperationCounter.updateCopiesDone(cutOperationInput);
		this.execute(cutOperationInput);
	}

	/**
	 * Hooks for each connection type; doInBackgroundSpecific must return a non-null KDTReturn,
	 * since its type is read right after the call.
	 */
	protected abstract void stopSpecific();
	protected abstract void pauseSpecific();
	protected abstract void resumeSpecific();
	protected abstract KDTReturn doInBackgroundSpecific(CutOperationInput cutOperationInput);
	protected abstract void onPostExecuteSpecific(KDTReturn kdtReturn);
	protected abstract void onPreExecuteSpecific();
	protected abstract SdkwReturn checkConnection(CamService camService);
	
	@Override
	public void stop() {
		stopSpecific();
		getMachineRemote().setStatus(MachineRemoteStatus.IDLE);
	}

	@Override
	public void pause() {
		pauseSpecific();
		getMachineRemote().setStatus(MachineRemoteStatus.PAUSE);		
	}

	@Override
	public void resume() {
		resumeSpecific();
		getMachineRemote().setStatus(MachineRemoteStatus.WORKING);		
	}	
	
	@Override
	protected void onPreExecute()  {
		// Set before doInBackground runs, so a subclass's wait loop finds the task running until a
		// machine event or stop clears it.
		setRunning(true);
		this.operationListener.onSetup();
		MainContext.lockCurrentOrientation();

		CustomMachineEventHandler machineEventHandler = (CustomMachineEventHandler)MainContext.getInstance().getMachineEventHandler();
		// Registration lets the subclass's notifyMachineEvent end the wait; onPostExecute removes
		// the listeners again.
		machineEventHandler.addMachineEventListener(this);			
		onPreExecuteSpecific();
	}
	
	@Override
	protected KDTReturn doInBackground(CutOperationInput... cutOperationInputs) {
		
		operationListener.onStart();
		
		// A null or empty argument array leaves the input null; CutOperationSdkwTask and
		// CutOperationWsTask dereference it inside their try blocks, so it comes back as
		// GENERIC_ERROR.
		CutOperationInput cutOperationInput = null;
		if(cutOperationInputs != null && cutOperationInputs.length > 0) {
			cutOperationInput = cutOperationInputs[0];
		}
		
		// Both early returns skip doInBackgroundSpecific, so no connection, audit, counter change
		// or history entry takes place.
		if(!getMachineContext().canDoOperation(RemoteOperationType.CUT)) {
			LogListener.logMessage(Level.WARNING, "CUT Operation not implemented");
			return new KDTReturn(SdkwReturnType.NOT_YET_IMPLEMENTED);
		}
		
		if(!getMachineContext().isCamServiceAvailable()) {
			return new KDTReturn(KDTReturnType.SERVICES_ERROR, null);
		}
		
		KDTReturn kdtr = doInBackgroundSpecific(cutOperationInput);
		// Only an OK result raises the counter and can add history; when the builder returns null,
		// nothing is stored.
		if(kdtr.getSdkwReturnType() == SdkwReturnType.OK) {
			cutOperationCounter.increaseCutCopiesDone();
			
			//registro solo se ritorno OK
			KeyHistoryService keyHistoryService = getMainServices().getKeyHistoryService();
			KeyHistoryBean bean = keyHistoryService.getKeyHistoryBuilder().build(getMachineContext().getServices().getWizardSearchService(), KeyHistoryType.KEY_CUT, cutOperationInput, kdtr);
			if(bean != null) {
				keyHistoryService.addHistory(bean);
			}
 		}
		return kdtr;
	}

	@Override
	protected void onPostExecute(KDTReturn kdtReturn) {
		MainContext.unLockCurrentOrientation();
		CustomMachineEventHandler machineEventHandler = (CustomMachineEventHandler)MainContext.getInstance().getMachineEventHandler();
		machineEventHandler.removeMachineEventListeners();		
		// The END event carries the finished task's SDKW return; it is built before the subclass
		// hook, and the listener receives it last.
		MachineOperationListener.MachineOperationEvent event = new MachineOperationListener.MachineOperationEvent(MachineOperationType.CUT, MachineOperationListener.MachineOperationEventType.END, kdtReturn.getSdkwReturn());
	   	onPostExecuteSpecific(kdtReturn);
		this.getOperationListener().onEnd(event);
	}
	
	@Override
	protected void onCancelled() {
		// Only the orientation lock is released here; the listener removal and END event done in
		// onPostExecute are not part of this method.
		super.onCancelled();
		MainContext.unLockCurrentOrientation();		
	}
	
	/**
	 * Builds the CAM cut request. A null material sends a null code, the style id is the current
	 * language id, and the display size comes from the machine context's Android context. The
	 * current user's role is set on the result.
	 */
	protected RCInputData createRcInputData(RCMachineVariant machineVariant, String machineSerialNumber, int cardInstanceId, String bittings, MaterialType material) {
		
		if(material != null) {
			logDebug(TAG, "createRcInputData: " + material.getCode());	
		} else {
			logDebug(TAG, "createRcInputData: NULL");
		}
		
		String styleId = MainContext.getInstance().getLanguageContext().getCurrentLanguageId();
		int displayWidth = DisplayUtil.getDisplayWidth(this.getMachineContext().getContext());
		int displayHeight = DisplayUtil.getDisplayHeight(this.getMachineContext().getContext()); 
		RCInputData rcInputData = CamServiceUtil.createInputDataForCut(machineSerialNumber, machineVariant, cardInstanceId, bittings, material != null ? material.getCode() : null, displayWidth, displayHeight, styleId);
		rcInputData.setUserRole(getRcUserRole());
		return rcInputData;
	}

	protected void audit(AuditEvent auditEvent, RCInputData rcInputData, RCElementResult ret) {
		
		AuditService auditService = getMainServices().getAuditService();
		WizardSearchService wizardSearchService = getMachineContext().getServices().getWizardSearchService();
		// Each call audits against whatever key-data return the wizard search service holds at
		// that moment.
		auditService.auditOperation(auditEvent, wizardSearchService, rcInputData, ret, wizardSearchService.getKeyDataReturn(), 1);
	}	
	
}
