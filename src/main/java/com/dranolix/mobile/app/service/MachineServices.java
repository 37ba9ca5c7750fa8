/*
 * Builds and holds the per-machine service set (data, CAD, CAM and version services plus a wizard
 * search service) from factories driven by the machine context's source mode. reload() checks the
 * source mode and rebuilds everything, destroying the old instances first. checkVersion() builds
 * the version service on demand and asks it about the Android app version. Services that extend
 * WsServiceDefaultBase get a getInfo() call right after creation, and its failures are only
 * printed. Getters return whatever the last rebuild produced, or null until a service has been
 * built.
 */
package com.dranolix.mobile.app.service;

import android.util.Log;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.conf.service.SourceModeEnum;
import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.log.LogableBase;
import com.dranolix.mobile.app.machine.MachineRemote;
import com.dranolix.mobile.app.machine.impl.MachineRemoteSdkw;
import com.dranolix.mobile.app.sdkw.client.KLRemoteClientAndroid;
import com.dranolix.mobile.app.service.cad.CadServiceFactory;
import com.dranolix.mobile.app.service.cam.CamServiceFactory;
import com.dranolix.mobile.app.service.data.DataServiceFactory;
import com.dranolix.mobile.app.service.exception.MachineServicesException;
import com.dranolix.mobile.app.service.version.VersionServiceFactory;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.mobile.app.service.wizard.impl.WizardSearchBusinessService;
import com.dranolix.remote.service.WsServiceDefaultBase;
import com.dranolix.remote.service.cad.CadService;
import com.dranolix.remote.service.cam.CamService;
import com.dranolix.remote.service.data.DataService;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.remote.service.version.VersionService;
import com.dranolix.remote.service.version.impl.ApplicationType;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.update.client.swagger.model.CheckVersionResultDTO;

/**
 * This class manage all services inside app.
 * 
 * For each <b>Machine</b> there is a specific <b>Data Services</b>, so to load the Machine Services
 * use {@link #reloadRemoteServices(boolean, boolean)}.
 * 
 * <b>Remote Services</b>:<ol>
 * <li>{@link CadService} <b>CAD services</b></li>
 * <li>{@link CamService} <b>CAM services</b></li>
 * <li>{@link DataService} <b>DATA services</b></li>
 * </ol>
 * 
 * 
 */
public class MachineServices {
	
	/**
	 * Passed to DataServiceFactory as its cache flag, so every data service built here is created
	 * with caching on.
	 */
	private static final boolean WITH_CACHE = true;
	
	private MachineContext machineContext = null; 
	private SdkwUserRequestHandler userRequestHandler = null;
	private SdkwMachineEventHandler machineEventHandler = null;
	
	private Logable logger = null;
	
	private CadService cadService;
	private CamService camService;
	private DataService dataService;
	private VersionService versionService;
	
	private WizardSearchService wizardSearchService;
	



	public MachineServices(MachineContext machineContext, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		super();
		this.machineContext = machineContext;
		this.userRequestHandler = userRequestHandler;
		this.machineEventHandler = machineEventHandler;
		// The debug check reads the main context on each call, so a change to the debug flag
		// reaches this logger without rebuilding the services.
		this.logger = new LogableBase() {
			@Override
			protected boolean isDebugMode() {
				return machineContext.getMainContext().isDebug();
			}
		};
	}

	public CheckVersionResultDTO checkVersion() throws MachineServicesException {
		try {
			MainContext mainContext = MainContext.getInstance();
			// Lets checkVersion() work before any reload(); a version service built here is
			// replaced by the next rebuild.
			if(versionService == null) {
				initVersionService();
			}
			return versionService.checkVersion(ApplicationType.ANDROID.toString(), mainContext.getAppVersion(false));
		} catch (RemoteServiceException e) {
			e.printStackTrace();
			// Only RemoteServiceException is converted, into loadServicesError carrying the remote
			// message and property; other exceptions pass through unchanged.
			throw MachineServicesException.loadServicesError.setExceptionDetails(e.getMessage()).setProperty(e.getProperty());
		}
	}
	
	
	
	public void reload() throws MachineServicesException {
		reload(false);
	}
	
	public void reload(boolean hardwareChanged) throws MachineServicesException {
		// Every factory below takes the source mode, so a null mode is rejected before anything is
		// built or destroyed.
		if(machineContext.getSourceMode() == null) {
			throw MachineServicesException.loadServicesError.setExceptionDetails("No source mode");
		}
		
		reloadRemoteServices(true, hardwareChanged);
	}
	
	
	
	public void reloadRemoteServices(boolean destroy, boolean hardwareChanged) {
		// With destroy false the old services are not destroyed; their references are simply
		// overwritten by the new instances.
		if(destroy)
		{
			if (dataService!=null)
				dataService.destroy();
			if (cadService!=null)
				cadService.destroy();
			if (camService!=null)
				camService.destroy();
			if (versionService!=null)
				versionService.destroy();
		}
		
		// initDataServices() also assigns a fresh, unconfigured search service, so it must run
		// before reloadSearchService() below, which replaces that instance with one set up for the
		// machine.
		initDataServices();
		initCadService();
		initCamService();
		initVersionService();
		
		// Machine dependent search 
		if(!hardwareChanged) {
			reloadSearchService();
		}
	}

	private void initVersionService() {
		versionService = VersionServiceFactory.create(machineContext.getContext(), machineContext.getSourceMode(), logger);
		// getInfo() failures are printed and swallowed, so the service stays assigned even if its
		// first remote call failed.
		if(versionService instanceof WsServiceDefaultBase) {
			try {
				((WsServiceDefaultBase)versionService).getInfo();
			} catch (RemoteWsServiceException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void reloadSearchService() {
		setupMachineSpecificDataSearch();
	}
	
	/**
	 * Creates the search service and sets it up with the current machine's search data.
	 */
	private void setupMachineSpecificDataSearch() {
		// Needs a non-null machine remote; its search machine set, key family set and default kind
		// of search configure the new search service.
		MachineRemote remote = machineContext.getMachineRemote();
		wizardSearchService = new WizardSearchBusinessService(machineContext.getMainContext(), machineContext.getMainContext().getMainServices().isDebugMode());
		wizardSearchService.setMachineId(remote.getSearchMachineSet());
		wizardSearchService.setKeyFamilySet(remote.getKeyFamilySet());
		wizardSearchService.setKindOfSearch(remote.getDefaultKindOfSearch());
	}
	
	private void initDataServices() {
		
		SourceModeEnum sourceMode = machineContext.getSourceMode();
		KLRemoteClientAndroid client = null;
		// Only an SDKW machine remote supplies a client; for any other remote the data service
		// factory receives null.
		if(machineContext.getMachineRemote() instanceof MachineRemoteSdkw) {
			client = ((MachineRemoteSdkw)machineContext.getMachineRemote()).getClient();
		}
		
		dataService = DataServiceFactory.create(machineContext.getContext(), 
				sourceMode, 
				client, 
				WITH_CACHE,
				logger);
		if(dataService instanceof WsServiceDefaultBase) {
			try {
				((WsServiceDefaultBase)dataService).getInfo();
			} catch (RemoteWsServiceException e) {
				e.printStackTrace();
			}
		}
		wizardSearchService = new WizardSearchBusinessService(machineContext.getMainContext(), machineContext.getMainContext().getMainServices().isDebugMode());
		

	}
	
	private void initCadService() {
		cadService = CadServiceFactory.create(machineContext.getSourceMode(), logger);
		if(cadService instanceof WsServiceDefaultBase) {
			try {
				((WsServiceDefaultBase)cadService).getInfo();
			} catch (RemoteWsServiceException e) {
				e.printStackTrace();
			}
		}
	}
	
	private void initCamService() {
		camService = CamServiceFactory.create(machineContext.getContext(), 
				machineContext.getSourceMode(), 
				machineContext.getMachineRemote(), 
				userRequestHandler, machineEventHandler, 
				logger);
		if(camService instanceof WsServiceDefaultBase) {
			try {
				((WsServiceDefaultBase)camService).getInfo();
			} catch (RemoteWsServiceException e) {
				e.printStackTrace();
			}
		}
	}


	public WizardSearchService getWizardSearchService() {
		return wizardSearchService;
	}


	public DataService getDataService() {
		return dataService;
	}
	
	public CadService getCadService() {
		return cadService;
	}
	
	public CamService getCamService() {
		return camService;
	}
	
	public VersionService getVersionService() {
		return versionService;
	}

	/**
	 * Only resets the search service's current data; the data, CAD, CAM and version services are
	 * destroyed solely by reloadRemoteServices with destroy true.
	 */
	public void destroy() {
		Log.d(getClass().getSimpleName(), "destroy machine services");
		// reset search data
		if(getWizardSearchService()!=null)
			getWizardSearchService().resetCurrentData();
	}
}
