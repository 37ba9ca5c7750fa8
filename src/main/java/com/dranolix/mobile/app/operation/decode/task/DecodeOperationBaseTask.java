/*
 * Shared lifecycle for decode tasks. onPreExecute marks the task running, notifies the listener,
 * locks screen orientation and registers the task for machine events. doInBackground checks
 * operation permission and cam service availability, hands the real work to the subclass and
 * records key history on an OK result. onPostExecute undoes the lock and the listener registration
 * and reports an END event. Subclasses use the volatile running flag to hold the background work
 * open until stop or a machine event clears it.
 */
package com.dranolix.mobile.app.operation.decode.task;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.KDTReturnType;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.audit.AuditEvent;
import com.dranolix.mobile.app.database.keyhistory.KeyHistoryType;
import com.dranolix.mobile.app.database.keyhistory.bean.KeyHistoryBean;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.handler.sdkw.CustomMachineEventHandler;
import com.dranolix.mobile.app.operation.MachineEventListener;
import com.dranolix.mobile.app.operation.MachineOperationListener;
import com.dranolix.mobile.app.operation.MachineOperationType;
import com.dranolix.mobile.app.operation.OperationTask;
import com.dranolix.mobile.app.operation.decode.DecodeOperationInput;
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

import java.util.logging.Level;

public abstract class DecodeOperationBaseTask extends BackgroundAsyncTask<DecodeOperationInput, Void, KDTReturn> 
implements OperationTask, DecodeOperationTask, MachineEventListener {

    /** Parent operation listener interface */
	private MachineOperationListener operationListener;

	// flag used for stop operation
	private volatile boolean isRunning = false;
	
	public DecodeOperationBaseTask(MainContext mainContext, MachineOperationListener operationListener) {
		super(mainContext);
		this.operationListener = operationListener;
	}

	protected MachineOperationListener getOperationListener () {
		return operationListener;
	}
	
	/**
	 * Same as calling execute with this one input.
	 */
	public void decode (DecodeOperationInput decodeOperationInput) {
		this.execute(decodeOperationInput);
	}	
	
	/**
	 * The flag is written by stop and by machine event callbacks and polled by the background wait
	 * loop; volatile makes those writes visible to the loop.
	 */
	protected void setRunning (boolean flag) {
		isRunning = flag;
	}
	
	protected boolean isRunning() {
		return isRunning;
	}
	
	@Override
	protected void onPreExecute() {
		// onSetup is reported before the orientation lock and the listener registration.
		// onPreExecuteSpecific runs last, so subclasses see a task that is already running and
		// registered.
		setRunning(true);
		getOperationListener().onSetup();
		MainContext.lockCurrentOrientation();
		
		// Store operation listener to be notified with machine event
		((CustomMachineEventHandler 
				)MainContext.getInstance().getMachineEventHandler()).addMachineEventListener(this);
		
		// Task specific setup
		onPreExecuteSpecific();
	}
	
	protected abstract void onPreExecuteSpecific();
	
	protected abstract KDTReturn doInBackgroundSpecific(DecodeOperationInput decodeOperationInput);

	protected abstract SdkwReturn checkConnection(CamService camService);
	
	@Override
	protected KDTReturn doInBackground (DecodeOperationInput... decodeOperationInputs) {	
		getOperationListener().onStart();
		
        // Only the first input is used. A null or empty array leaves it null, and that null still
        // goes to the subclass and to the history builder.
        DecodeOperationInput decodeOperationInput = null;
        if (decodeOperationInputs != null && decodeOperationInputs.length > 0) {
        	decodeOperationInput = decodeOperationInputs[0];
        }
        
        // Permission is checked before service availability, so a disallowed decode reports
        // NOT_YET_IMPLEMENTED even when the cam service is down.
        if (!getMachineContext().canDoOperation(RemoteOperationType.DECODE)) {
			LogListener.logMessage(Level.WARNING, "Operation not valid");
			return new KDTReturn(SdkwReturnType.NOT_YET_IMPLEMENTED);
		}
		
		if (getMachineContext().isCamServiceAvailable()) {
			
			KDTReturn kdtReturn = doInBackgroundSpecific(decodeOperationInput);
			
			// Insert history in database
			if (kdtReturn.getSdkwReturnType() == SdkwReturnType.OK) {
				
				// History is written only for an OK result and inside the background step, so it
				// is stored before onPostExecute reports the end. A null bean from the builder
				// means nothing is stored.
				KeyHistoryService keyHistoryService = getMainServices().getKeyHistoryService();
				
				KeyHistoryBean bean = keyHistoryService.getKeyHistoryBuilder().build(
						getMachineContext().getServices().getWizardSearchService(),
						KeyHistoryType.KEY_DECODE, decodeOperationInput, kdtReturn);
				
				if (bean != null) {
					keyHistoryService.addHistory(bean);
				}
				
			}
			return kdtReturn;
		} else {
			// The subclass work is skipped here, so no audit or history is written.
			return new KDTReturn(KDTReturnType.SERVICES_ERROR, null);
		}
	}
	
	@Override
	protected void onPostExecute(KDTReturn kdtReturn) {
		MainContext.unLockCurrentOrientation();
		
		// Remove all callback operation listener
		((CustomMachineEventHandler 
				)MainContext.getInstance().getMachineEventHandler()).removeMachineEventListeners();
		
		// The END event carries the SdkwReturn held in kdtReturn. The subclass hook runs before
		// the listener's onEnd, so its cleanup is done by the time the listener reacts.
		MachineOperationListener.MachineOperationEvent event = new MachineOperationListener.MachineOperationEvent(MachineOperationType.DECODE, 
				MachineOperationListener.MachineOperationEventType.END, kdtReturn.getSdkwReturn());
		onPostExecuteSpecific(kdtReturn);
		getOperationListener().onEnd(event);
	}	
	
	protected abstract void onPostExecuteSpecific(KDTReturn kdtReturn);
	
	@Override
	protected void onCancelled() {
		super.onCancelled();
		// Releases the orientation lock taken in onPreExecute.
		MainContext.unLockCurrentOrientation();
	}
	
	protected RCInputData createRcInputData (RCMachineVariant machineVariant, String serialNumber, int cardInstanceID) {
		// The request carries the serial number, the variant (which may be null) and the card
		// instance id, plus the current display width, height and language id.
		return CamServiceUtil.createInputDataForDecode(serialNumber, 
				machineVariant,
				cardInstanceID, DisplayUtil.getDisplayWidth(getMachineContext().getContext()), 
				DisplayUtil.getDisplayHeight(getMachineContext().getContext()),
				MainContext.getInstance().getLanguageContext().getCurrentLanguageId());
	}	
	
	protected void audit (AuditEvent auditEvent, RCInputData rcInputData, RCElementResult rcElementResult) {
		AuditService auditService = getMainServices().getAuditService();
		WizardSearchService wizardSearchService = getMachineContext().getServices().getWizardSearchService();
		// The key data comes from the wizard search service's current return, not from the task
		// input.
		auditService.auditOperation(
				auditEvent, wizardSearchService, rcInputData, rcElementResult, 
				wizardSearchService.getKeyDataReturn(), 1);	
	}	
	
}
