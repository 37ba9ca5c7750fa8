/*
 * Checks on a background thread whether the machine's CAD and CAM services are both available, and
 * reports the outcome as an SdkwReturn. onPreExecute locks the screen orientation through
 * MainContext before the work starts. doInBackground starts from a GENERIC_ERROR result. When both
 * services are present it takes the card instance id from the wizard's search results; otherwise
 * it switches to MISSING_CONNECTION with a translated message.
 */
package com.dranolix.mobile.app.gui.modifyandcut.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.database.archive.bean.ArchiveBean;
import com.dranolix.mobile.app.machine.impl.MachineRemoteSdkw;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.mobile.app.util.LogListener;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.remote.search.card.domain.CardResultSDO;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;

import java.util.List;
import java.util.logging.Level;

@Deprecated
public class BackgroundDecodeTask extends AsyncTask<Void, Void, SdkwReturn> {

	/**
	 * Supplies the availability flags, the wizard search service and the remote type; it is fixed
	 * at construction.
	 */
	private final MachineContext machineContext;
	/**
	 * Set from the wizard results; when neither result is present it keeps its earlier value,
	 * which is 0 on a new task.
	 */
	private int cardInstanceId;

	public BackgroundDecodeTask(MachineContext machineContext) {
		super();
		this.machineContext = machineContext;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		MainContext.lockCurrentOrientation();
	}

	@Override
	protected SdkwReturn doInBackground(Void... params) {
		SdkwReturn result = new SdkwReturn();
		// In the services-available branch nothing below changes this type, so the final check in
		// that branch sees GENERIC_ERROR and logs it as a warning.
		result.setSdkwReturnType(SdkwReturnType.GENERIC_ERROR);
		
		// Both services must report available; if either one is missing, the task returns
		// MISSING_CONNECTION.
		if(machineContext.isCadServiceAvailable() && machineContext.isCamServiceAvailable()) {
			WizardSearchService wizardSearchService = machineContext.getServices().getWizardSearchService();	
			final CardResultSDO cardResult = wizardSearchService.getCardResult();
			final SerialNumberResultSDO serialNumberResult = wizardSearchService.getSerialNumberResult();
	
			// the serial number takes precedence over the card
			if(serialNumberResult != null) {
				this.cardInstanceId = serialNumberResult.getCardInstanceId();
			} else if(cardResult != null) {
				this.cardInstanceId = cardResult.getCardInstanceId();
			}
	
			MainContext.getInstance().getServices();
	
			// OK and OPERATION_INTERRUPTED are not logged; any other type is logged by its enum
			// name.
			if(result.getSdkwReturnType() != SdkwReturnType.OK && result.getSdkwReturnType() != SdkwReturnType.OPERATION_INTERRUPTED) {
				LogListener.logMessage(Level.WARNING, result.getSdkwReturnType().toString());
			}
		} else {
			LogListener.logMessage(Level.WARNING, "Errore nei Servizi");
			result.setSdkwReturnType(SdkwReturnType.MISSING_CONNECTION);

			// An SDKW-based remote gets the SDKW-specific "service not available" text and any
			// other remote gets the generic one, stored as the result's data.
			if (machineContext.getMachineRemote() instanceof MachineRemoteSdkw) {
				result.setData(TranslationUtil.getStringByMessageId("application.app.remote.service.error.sdkw.serviceNotAvailable"));
			}
			else {
				result.setData(TranslationUtil.getStringByMessageId("application.app.remote.service.error.serviceNotAvailable"));
			}
		}
		
		return result;
	}

	@Override
	protected void onPostExecute(SdkwReturn result) {
		super.onPostExecute(result);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	public interface LoadArchiveDbListener {
		public void onArchiveDbListCreate(List<ArchiveBean> arrayList);
	}

}
