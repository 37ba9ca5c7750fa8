/*
 * Runs the shared flow that loads a card's key data in the background and reports the outcome.
 * onPreExecute locks the screen orientation and shows a waiting message, then runs the subclass
 * hook. doInBackground asks the subclass for a card instance id, checks that the key is supported,
 * requests the key data from the CAD service and, on success, stores it in the wizard search
 * service. onPostExecute removes the waiting message and the orientation lock, then either
 * notifies the listener or shows a translated error dialog. Each subclass only decides where the
 * card instance id comes from.
 */
package com.dranolix.mobile.app.gui.search.keydata;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.KDTReturnType;
import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.key.KeyDataFactory;
import com.dranolix.mobile.app.exception.KeyNotAppSupportedException;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogNoModal;
import com.dranolix.mobile.app.gui.dialog.DialogInfoReview;
import com.dranolix.mobile.app.gui.key.KeyDataViewUtil;
import com.dranolix.mobile.app.key.KeyAppSupported;
import com.dranolix.mobile.app.machine.impl.MachineRemoteSdkw;
import com.dranolix.mobile.app.service.exception.ArchiveServiceException;
import com.dranolix.mobile.app.service.exception.KeyHistoryServiceException;
import com.dranolix.mobile.app.util.LogListener;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.cad.svc.KeyDataReturn;

import java.util.logging.Level;

public abstract class BackgroundGetKeyDataTask extends BackgroundAsyncTask<Void, Void, SdkwReturn> {
	
	/**
	 * Called only when the final return type is OK; failures are never passed to it and are shown
	 * as dialogs here instead.
	 */
	private BackgroundSetKeyDataListener listener;
	
	public BackgroundGetKeyDataTask(MainContext mainContext, 
			BackgroundSetKeyDataListener listener) 
	{
		super(mainContext);
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The orientation lock and the waiting message are both undone in onPostExecute, so they
		// must stay paired with it.
		MainContext.lockCurrentOrientation();
		MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
		// The subclass hook runs after the waiting message is visible; every subclass shown leaves
		// it empty.
		onPreExecuteSpecific();
	}
	
	@Override
	protected SdkwReturn doInBackground(Void... data) {
		SdkwReturn sdkwReturn = null;
		KeyDataReturn keyDataReturnWebService = null;
		try {
			// Subclasses may update the wizard search service here, or run a remote lookup, before
			// any key data is requested.
			Integer cardInstanceId = getCardInstanceId();
			// Returning null sends no request, and onPostExecute then shows the generic error
			// message.
			if (cardInstanceId == null){
				return null;
			}
			
			// An unsupported key throws KeyNotAppSupportedException, and the return value that
			// exception carries is handed on below.
			KeyAppSupported.checkSupported(cardInstanceId);
			
			MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
			// The request carries the view size for the current context and the connected
			// machine's variant.
			keyDataReturnWebService = machineContext.getServices().getCadService().getKeyData(cardInstanceId,	KeyDataViewUtil.getViewSize(getMainContext().getContext()), machineContext.getMachineRemote().getMachineVariant());
			
			LogListener.logMessage(Level.CONFIG, DialogInfoReview.getInfoData(machineContext));
			
			// Both branches wrap the service's return type. They differ only in that key data is
			// stored when a key with a type is present and the type is OK. A missing key with an
			// OK type still counts as OK in onPostExecute.
			if ( keyDataReturnWebService.getKeyDataKey() == null || keyDataReturnWebService.getKeyDataKey().getKeyType() == null ) {
				sdkwReturn = new SdkwReturn(keyDataReturnWebService.getReturnType());
			} else {
				if (keyDataReturnWebService.getReturnType() == SdkwReturnType.OK) {
					machineContext.getServices().getWizardSearchService().setKeyDataReturn(KeyDataFactory.create(keyDataReturnWebService));
				}
				sdkwReturn = new SdkwReturn(keyDataReturnWebService.getReturnType());
			}		
		} catch (RemoteServiceException e) {
			// Any remote service failure, from the subclass or from the key-data call, is reported
			// as a missing connection.
			sdkwReturn = new SdkwReturn(SdkwReturnType.MISSING_CONNECTION);
		} catch (KeyNotAppSupportedException e) {
			LogListener.logMessage(Level.CONFIG, "Key not supported \n" + e.getMessage());
			sdkwReturn = e.getSdkwReturn();
		} catch (ArchiveServiceException | KeyHistoryServiceException e) {
			// Archive and key-history failures carry their own return value, which onPostExecute
			// may recognise as a NOT_LICENCED KDTReturn.
			sdkwReturn = e.getKdtReturn();
		}
		return sdkwReturn;
	}
	
	@Override
	protected void onPostExecute(SdkwReturn sdkwReturn) {
		super.onPostExecute(sdkwReturn);
		// This closes the waiting message and lifts the lock from onPreExecute on every outcome,
		// before any dialog is shown.
		MainContext.getInstance().getMainActivity().closeWaiting();
		MainContext.unLockCurrentOrientation();
		String errorDesc;
		if (sdkwReturn != null) {
			if (SdkwReturnType.OK == sdkwReturn.getSdkwReturnType()) {
				listener.onKeyDataSet();
			} else {
				// For a missing connection, the message id is chosen by machine type and stored as
				// data, so the data branch below picks it up.
				if (sdkwReturn.getSdkwReturnType() == SdkwReturnType.MISSING_CONNECTION) {
					LogListener.logMessage(Level.CONFIG, "Missing Connection");
					
					if (MainContext.getInstance().getCurrentMachineContext().getMachineRemote() instanceof MachineRemoteSdkw) {
						sdkwReturn.setData("application.app.remote.service.error.sdkw.serviceNotAvailable");
					} else {
						sdkwReturn.setData("application.app.remote.service.error.serviceNotAvailable");
					}
				}
				
				// The message is chosen in order: a NOT_LICENCED KDTReturn comes first, then any
				// message id in the data, then the text for the return type. For example, a
				// missing connection on a MachineRemoteSdkw machine shows the sdkw
				// serviceNotAvailable message.
				if (sdkwReturn instanceof KDTReturn && ((KDTReturn) sdkwReturn).getKdtReturnType() == KDTReturnType.NOT_LICENCED) {
					errorDesc = TranslationUtil.getStringByMessageId("item_notLicensed");
				} else if (sdkwReturn.getData() != null) {
					errorDesc = TranslationUtil.getStringByMessageId(sdkwReturn.getData());
				} else {
					errorDesc = TranslationUtil.getStringBySdkwReturnType(sdkwReturn.getSdkwReturnType());
				}
				LogListener.logMessage(Level.CONFIG, errorDesc);
				
				CustomMessageDialogNoModal.showErrorDialog(MainContext.getInstance().getMainActivity(), errorDesc, null);
			}
		} else {
			// A null result, such as when no card instance id was found, shows the generic error
			// text.
			LogListener.logMessage(Level.CONFIG, "sdkwReturn = null");
			errorDesc = TranslationUtil.getStringByMessageId(SdkwReturnType.GENERIC_ERROR.getDescription());
			CustomMessageDialogNoModal.showErrorDialog(MainContext.getInstance().getMainActivity(), errorDesc, null);
		}
	}

	/**
	 * Hook for subclass work after the waiting message is shown; it may be empty.
	 */
	protected abstract void onPreExecuteSpecific();
	
	/**
	 * Returns the card whose key data to load, or null when there is none. Exceptions thrown here
	 * are mapped to return values in doInBackground.
	 */
	protected abstract Integer getCardInstanceId() throws RemoteServiceException, ArchiveServiceException, KeyHistoryServiceException;
	
	/**
	 * Callback for the caller, run from onPostExecute only after the result came back OK.
	 */
	public interface BackgroundSetKeyDataListener {
		void onKeyDataSet();
	}
}
