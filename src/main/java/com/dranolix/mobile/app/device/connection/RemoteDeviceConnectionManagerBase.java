/*
 * Runs the shared part of each connection step and hands device-specific work to an abstract hook.
 * The MainContext singleton holds the current machine context. prepareContextBeforeConnect creates
 * that context for the bean, and connect and checkAfterConnect read it back, so that step must run
 * first. connect retries the CAM service connection and updates the machine remote status.
 * checkAfterConnect runs its follow-ups only when the subclass check succeeded. The bean is saved
 * as the current remote device after successful preparation and again after a successful
 * after-connect check.
 */
package com.dranolix.mobile.app.device.connection;

import android.util.Log;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.audit.AuditEvent;
import com.dranolix.mobile.app.audit.Auditable;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.log.LogableBase;
import com.dranolix.mobile.app.machine.MachineRemoteStatus;
import com.dranolix.mobile.app.service.news.VersionNewsService;
import com.dranolix.mobile.app.service.product.ProductService;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.util.LogListener;
import com.dranolix.mobile.app.util.PermissionUtil;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.remote.service.cam.CamService;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.version.VersionService;
import com.dranolix.remote.service.version.impl.ApplicationType;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;
import com.dranolix.ws.update.client.swagger.model.VersionNewsResultDTO;

import java.util.logging.Level;

public abstract class RemoteDeviceConnectionManagerBase extends LogableBase implements RemoteDeviceConnectionManager
{
	/**
	 * The first connect plus retries while iterations is at most 5 gives at most six
	 * camService.connect calls, with a 200 ms sleep before each retry.
	 */
	private static final int MAX_CONNECTION_ATTEMPTS = 5;
	private static final long TIMEOUT_BETWEEN_CONNECTION_ATTEMPTS = 200L;

	protected static final String TAG = "RemoteDeviceConnectionManager";

	private MainContext mainContext;
	/**
	 * This bean is shared with subclasses. The steps write pairing, tool and server versions onto
	 * it and save it as the current remote device.
	 */
	protected RemoteDeviceBean remoteDeviceBean;
	private boolean isDebugMode = false;

	protected RemoteDeviceConnectionManagerBase(MainContext mainContext, RemoteDeviceBean remoteDeviceBean, boolean isDebugMode)
	{
		this.remoteDeviceBean = remoteDeviceBean;
		this.mainContext = mainContext;
		this.isDebugMode = isDebugMode;
	}

	@Override
	protected boolean isDebugMode()
	{
		return isDebugMode;
	}

	protected MainContext getMainContext()
	{
		return mainContext;
	}

	protected abstract KDTReturn checkBeforeConnectSpecific() throws UserServiceException, KctException;
	protected abstract KDTReturn prepareBeforeConnectSpecific();
	protected abstract KDTReturn prepareContextBeforeConnectSpecific();
	public abstract KDTReturn connectSpecific(RCElementResult rcElementResult);
	protected abstract  KDTReturn checkAfterConnectSpecific() throws KctException;

	@Override
	public KDTReturn checkBeforeConnect() throws UserServiceException, KctException
	{
		// No machine context survives this check; prepareContextBeforeConnect builds the new one
		// later.
		if (MainContext.getInstance().getCurrentMachineContext() != null)
			MainContext.getInstance().destroyCurrentMachineContext();

		// Check permissions
		if(!PermissionUtil.checkIfAlreadyhavePermission())
		{
			LogListener.logMessage(Level.INFO, PermissionUtil.getPermissionsRefused());
		}
		// A bean without a serial number fails here, before the subclass checks run.
		if (remoteDeviceBean.getSerialNumber() == null)
			return new KDTReturn(SdkwReturnType.GENERIC_ERROR, "application.app.device.connectionError");
		return checkBeforeConnectSpecific();
	}

	@Override
	public KDTReturn prepareBeforeConnect()
	{
		// The bean is saved as the current remote device only when the subclass preparation
		// returned OK.
		KDTReturn kdtr = prepareBeforeConnectSpecific();
		if (kdtr.getSdkwReturnType() == SdkwReturnType.OK)
			MainContext.getInstance().getServices().getConfigurationService().setCurrentRemoteDeviceAndSave(remoteDeviceBean);
		return kdtr;
	}

	@Override
	public KDTReturn prepareContextBeforeConnect() {
		// The context is replaced with one built for this bean; connect and checkAfterConnect read
		// it back from MainContext.
		if (MainContext.getInstance().getCurrentMachineContext() != null)
			MainContext.getInstance().destroyCurrentMachineContext();

		MachineContext machineContext = new MachineContext(MainContext.getInstance(), remoteDeviceBean);
		MainContext.getInstance().setCurrentMachineContext(machineContext);

		return prepareContextBeforeConnectSpecific();
	}

	@Override
	public KDTReturn connect()
	{
		// The existing context is disconnected and then reused. When it is null, getConnection
		// returns GENERIC_ERROR, so initMachineRemote below is never called on null.
		MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
		if (machineContext != null)
		{
			machineContext.disconnect();
		}

		RCElementResult rcElementResult = getConnection();

		if (rcElementResult.getReturnType()  == SdkwReturnType.OK)
			machineContext.initMachineRemote(remoteDeviceBean);
		// The subclass turns the raw result into a KDTReturn, whether or not the connection
		// succeeded.
		return connectSpecific(rcElementResult);
	}

	/**
	 * Returns false when no product service exists, so false can also mean the service is missing.
	 */
	protected boolean isRegistered(RemoteDeviceBean remoteDeviceBean) throws KctException
	{
		boolean isRegistered = false;
		MainContext mainContext = MainContext.getInstance();
		ProductService productService = mainContext.getServices().getProductService();

		if (productService != null)
			isRegistered = productService.isRegister(remoteDeviceBean);
		return isRegistered;
	}

	@Override
	public KDTReturn checkAfterConnect() throws KctException {

		// A KctException from the subclass becomes GENERIC_ERROR, so every follow-up below is
		// skipped instead of the exception propagating.
		KDTReturn kdtr = null;
		try {
			kdtr = checkAfterConnectSpecific();
		} catch (KctException e) {
			e.printStackTrace();
			kdtr = new KDTReturn(SdkwReturnType.GENERIC_ERROR, "application.app.device.connectionError");
		}

		MainContext mainContext = MainContext.getInstance();
		MachineContext machineContext = mainContext.getCurrentMachineContext();

		// Each follow-up runs only on OK: fetching server versions, saving the device, showing
		// version news, then loading parameters and refreshing the user role. Remote version
		// failures are only printed.
		if (kdtr.getSdkwReturnType() == SdkwReturnType.OK)
		{
			try
			{
				VersionService versionService;
				versionService = machineContext.getServices().getVersionService();
				SdkwReturn serversVersions = versionService.getServerVersions();
				if (serversVersions.getSdkwReturnType() == SdkwReturnType.OK)
					remoteDeviceBean.setServerVersions(serversVersions.getData());
			} catch (RemoteServiceException e)
			{
				e.printStackTrace();
			}
		}

		if (kdtr.getSdkwReturnType() == SdkwReturnType.OK)
			MainContext.getInstance().getServices().getConfigurationService().setCurrentRemoteDeviceAndSave(remoteDeviceBean);

		VersionService versionService;
		if (kdtr.getSdkwReturnType() == SdkwReturnType.OK)
		{
			versionService = machineContext.getServices().getVersionService();
			try {
				// News is requested for the Android app version and current language, and stored
				// under M1000StdClean whatever variant is connected.
				VersionNewsResultDTO versionNewsResultDTO = versionService.currentVersionNews(ApplicationType.ANDROID.toString(), mainContext.getAppVersion(false), mainContext.getLanguageContext().getCurrentLanguageId());

				VersionNewsService versionNewsService = mainContext.getServices().getVersionNewsService();
				if (versionNewsResultDTO != null && versionNewsResultDTO.getNews() != null)
				{
					versionNewsService.addVersionNews(SdkwMachineVariant.M1000StdClean, versionNewsResultDTO);

					// The dialog appears only for unread news other than "XXXXX". The news is
					// marked read only when the dialog returns true.
					if (!versionNewsService.isReadedVersionsNews(SdkwMachineVariant.M1000StdClean, versionNewsResultDTO)&&
								!versionNewsResultDTO.getNews().equals("XXXXX"))
					{
						String id_button = "application.app.settings.utility.infoButton";
						String title = TranslationUtil.getStringByMessageId(id_button);

						final boolean result = CustomMessageDialog.showUserRememberNoticeDialog(
								getMainContext().getActivity(),
								title,
								versionNewsResultDTO.getNews());

						if (result)
						{
							versionNewsService.setReadedVersionNews(SdkwMachineVariant.M1000StdClean, versionNewsResultDTO, true);
						}
						Log.d("testcheckbox", "onCheckedChanged: " + result);
					}
				}
			} catch (RemoteServiceException e) {
				e.printStackTrace();
			}
		}

		if (kdtr.getSdkwReturnType() == SdkwReturnType.OK)
		{
			mainContext.getServices().getParamService().loadParameters();
			mainContext.getServices().getUserService().updateCurrentUserRole();
		}

		return kdtr;
	}

	/**
	 * Looks up the tool by serial number, sets the device MAC address as its uid, and attaches it
	 * to the same bean that is returned.
	 */
	protected RemoteDeviceBean updateTool(RemoteDeviceBean remoteDeviceBean) throws KctException
	{
		MainContext mainContext = MainContext.getInstance();
		ToolModelView toolModelView = mainContext.getServices().getProfileToolService().getToolModelView(remoteDeviceBean.getSerialNumber());

		toolModelView.getTool().setUid(remoteDeviceBean.getMacAddress());
		remoteDeviceBean.setToolModelView(toolModelView);
		return remoteDeviceBean;
	}

	/**
	 * Connects the CAM service with retries. On success the machine remote status goes CONNECTING,
	 * CONNECTED, WORKING, then IDLE after goToHome, and a boot event is audited; on failure it
	 * goes to NOT_CONNECTED. A missing context gives GENERIC_ERROR, and missing services give
	 * UNABLE_TO_LOCATE_SERVER, both without touching status.
	 */
	private RCElementResult getConnection() {
		RCElementResult actuatorResponse;
		MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
		try {
			if(machineContext == null) {
				actuatorResponse = new RCElementResult();
				actuatorResponse.setReturnType(SdkwReturnType.GENERIC_ERROR);
				return actuatorResponse;
			}

			if ((machineContext.getServices() == null || machineContext.getServices().getCamService() == null)) {
				actuatorResponse = new RCElementResult();
				actuatorResponse.setReturnType(SdkwReturnType.UNABLE_TO_LOCATE_SERVER);
				return actuatorResponse;
			}

			CamService camService = machineContext.getServices().getCamService();

			machineContext.getMachineRemote().setStatus(MachineRemoteStatus.CONNECTING);
			actuatorResponse = camService.connect();
			int iterations = 1;
			while (actuatorResponse.getReturnType() != SdkwReturnType.OK && iterations <= MAX_CONNECTION_ATTEMPTS) {
				try {
					// An interrupt is only printed, and retrying continues.
					Thread.sleep(TIMEOUT_BETWEEN_CONNECTION_ATTEMPTS);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				iterations++;

				logError(TAG, ">>>>Connection actuator attempt " + iterations + " of " + MAX_CONNECTION_ATTEMPTS + "<<<<");
				actuatorResponse = camService.connect();
			}

			if ( actuatorResponse.getReturnType() == SdkwReturnType.OK )
			{
				machineContext.getMachineRemote().setStatus(MachineRemoteStatus.CONNECTED);
				machineContext.getMachineRemote().setStatus(MachineRemoteStatus.WORKING);
				camService.goToHome();
				machineContext.getMachineRemote().setStatus(MachineRemoteStatus.IDLE);
				audit(AuditEvent.bootEvent, null);
			} else {
				machineContext.getMachineRemote().setStatus(MachineRemoteStatus.NOT_CONNECTED);
			}
		} catch (Exception e) {
			e.printStackTrace();
			actuatorResponse = new RCElementResult();
			actuatorResponse.setReturnType(SdkwReturnType.GENERIC_ERROR);
			machineContext.getMachineRemote().setStatus(MachineRemoteStatus.NOT_CONNECTED);
		}

		return actuatorResponse;
	}

	private void audit(AuditEvent auditEvent, Auditable auditable)
	{
		getMainContext().getServices().getAuditService().audit(auditEvent, auditable);
	}

}
