/*
 * Asks the CAD service, on a background thread, to apply a bittings string to a card instance and
 * return key data with its image, then passes that result to a SetImageListener on the UI thread.
 * All inputs come in through the constructor, and onPreExecute locks the screen orientation first.
 * On success the returned image data is also copied into the KeyDataReturn held by the wizard's
 * search service.
 */
package com.dranolix.mobile.app.gui.modifyandcut.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.search.GuiSearchWizard;
import com.dranolix.remote.service.cad.CadService;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.ws.cad.svc.KeyDataReturn;

public class BackgroundSetBittingsImage extends AsyncTask<Void, Void, KeyDataReturn> {

	GuiSearchWizard guiWizard;
	CadService cadService;

	int cardInstanceId;
	String bittings;
	String viewSize;
	SdkwMachineVariant machineVariant;
	SetImageListener setImageListener;

	public BackgroundSetBittingsImage(GuiSearchWizard guiWizard, CadService cadService, int cardInstanceId,
									  String bittings, String viewSize, SdkwMachineVariant machineVariant,
									  SetImageListener setImageListener) {
		super();
		this.setImageListener = setImageListener;
		this.guiWizard = guiWizard;
		this.cadService = cadService;
		this.cardInstanceId = cardInstanceId;
		this.bittings = bittings;
		this.viewSize = viewSize;
		this.machineVariant = machineVariant;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		MainContext.lockCurrentOrientation();
	}

	@Override
	protected KeyDataReturn doInBackground(Void... params) {

		KeyDataReturn setBittings = null;
		try {
			// A RemoteServiceException is only printed and leaves setBittings null; the null skips
			// the image copy and reaches the listener as the result.
			setBittings = cadService.setBittings(cardInstanceId, bittings, viewSize, machineVariant);
		} catch (RemoteServiceException e) {
			e.printStackTrace();
		}

		if (setBittings != null) {
			// Only the image data is replaced, and the wizard search service must already hold a
			// KeyDataReturn for this call to work.
			guiWizard.getWizardSearchService().getKeyDataReturn().setImageData(setBittings.getImageData());
		}
		return setBittings;
	}

	@Override
	protected void onPostExecute(KeyDataReturn setBittings) {
		super.onPostExecute(setBittings);
		// Runs on the UI thread; the listener must accept a null result after a remote failure.
		setImageListener.onImageCreate(setBittings);
	}
	
	@Override	
	protected void onCancelled() {
		super.onCancelled();
	}

	/**
	 * Receives the CAD result when the task ends, or null when the remote call failed.
	 */
	public interface SetImageListener {
		public void onImageCreate(KeyDataReturn result);
	}

}
