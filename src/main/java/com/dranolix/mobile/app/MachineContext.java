/*
 * Holds the state for one remote machine device. The constructor builds a MachineRemote through
 * the factory, using the connection service picked from the device's connection type, the handlers
 * from the MainContext singleton and the advanced-log setting, then builds MachineServices on top
 * of it. initMachineRemote runs the remote's init and then pushes the stored parameters to it.
 * Each calibration method checks the remote's capability, creates a new CalibrateOperation, and
 * wraps the call between showing and closing a waiting dialog. destroy sends the CAM to a safe
 * state before it tears down the services and disconnects.
 */
package com.dranolix.mobile.app;

import android.content.Context;
import android.util.Log;

import com.dranolix.mobile.app.conf.service.SourceModeEnum;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.jaw.JawAvailable;
import com.dranolix.mobile.app.jaw.JawBean;
import com.dranolix.mobile.app.machine.MachineRemote;
import com.dranolix.mobile.app.machine.MachineRemoteStatus;
import com.dranolix.mobile.app.machine.impl.MachineRemoteFactory;
import com.dranolix.mobile.app.machine.impl.MachineRemoteSdkw;
import com.dranolix.mobile.app.operation.MachineOperationListener;
import com.dranolix.mobile.app.operation.calibration.CalibrateOperation;
import com.dranolix.mobile.app.operation.calibration.impl.CalibrateOperationFactory;
import com.dranolix.mobile.app.params.KdtParamKey;
import com.dranolix.mobile.app.params.Param;
import com.dranolix.mobile.app.params.ParamBoolean;
import com.dranolix.mobile.app.params.ParamString;
import com.dranolix.mobile.app.service.MachineServices;
import com.dranolix.mobile.app.service.MainServices;
import com.dranolix.mobile.app.service.connection.ConnectionService;
import com.dranolix.mobile.app.service.params.ParamService;
import com.dranolix.mobile.app.util.LogListener;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.remote.RemoteContextBase;
import com.dranolix.remote.RemoteOperationType;
import com.dranolix.remote.service.cad.CadService;
import com.dranolix.remote.service.cam.CamService;
import com.dranolix.remote.service.data.DataService;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;

import java.util.List;
import java.util.logging.Level;

/*
 * Objetto que encapsula el contexto de una maquina.
 * 
 * */

public class MachineContext extends RemoteContextBase {

	private MainContext mainContext;
	private MainServices mainServices;
	private MachineRemote machineRemote;
	private MachineServices machineServices;	
	/**
	 * Derived once from the device bean in the constructor and never changed afterwards.
	 */
	private SourceModeEnum sourceMode = null;

	public MachineContext(MainContext mainContext,RemoteDeviceBean rd) {
		this.mainContext = mainContext;
		sourceMode = SourceModeEnum.getSourceMode(rd);
		ParamService paramService = MainContext.getInstance().getServices().getParamService();
		ParamBoolean logEnable = paramService.getParameterBoolean(KdtParamKey.settingsEnableAdvancedlog);
		// Must be assigned before the factory call below, because getConnectionServiceByDevice
		// reads mainServices.
		mainServices = MainContext.getInstance().getServices();				
		machineRemote = MachineRemoteFactory.create(this, MainContext.getInstance().getMachineEventHandler(), 
				MainContext.getInstance().getUserRequestHandler(),
				getConnectionServiceByDevice(rd), 
				rd, mainServices.getPathService(), logEnable.getValue(), isDebugMode());	
		machineRemote.setRemoteDeviceStatusService(mainServices.getRemoteDeviceStatusService());
		machineServices = new MachineServices(this,MainContext.getInstance().getUserRequestHandler(),MainContext.getInstance().getMachineEventHandler());
	}

	

	public MainContext getMainContext() {
		return mainContext;
	}	
	
	/**
	 * BT and BT_BLE fall through to the same Bluetooth service. USB, and any type with no case,
	 * returns null, so the remote is created without a connection service.
	 */
	private ConnectionService getConnectionServiceByDevice(RemoteDeviceBean rd){
		switch(rd.getConnectionType()){
		case BT: 
		case BT_BLE: 
			return mainServices.getBluetoothService();
		case WIFI: 
			return mainServices.getWifiService();		
		case USB:
			break;
		}
		return null;		
	}	

	public boolean initMachineRemote(RemoteDeviceBean remoteDeviceBean) {

		boolean init = false;
		// Installazione parametri
		ParamService paramService = MainContext.getInstance().getServices().getParamService();

		// The remote is rebuilt only when it is null. An existing remote is reused even if it was
		// created for a different device bean.
		if (machineRemote == null) {
			ParamBoolean logEnable = paramService.getParameterBoolean(KdtParamKey.settingsEnableAdvancedlog);
			machineRemote = MachineRemoteFactory.create(this,
					MainContext.getInstance().getMachineEventHandler(),
					MainContext.getInstance().getUserRequestHandler(),
					getConnectionServiceByDevice(remoteDeviceBean), remoteDeviceBean,
					mainServices.getPathService(), logEnable.getValue(),isDebugMode());

			machineRemote.setRemoteDeviceStatusService(MainContext.getInstance().getServices().getRemoteDeviceStatusService());
		}

		if (machineRemote != null) {
			List<Param> machineIntParams = paramService.getMachineParams(remoteDeviceBean);

			// Console parameters are appended to the machine parameters only for the SDK-backed
			// remote type.
			if (machineRemote instanceof MachineRemoteSdkw) {
				List<Param> consoleParams = paramService.getConsoleParams(remoteDeviceBean);
				if (consoleParams != null && consoleParams.size() > 0) {
					machineIntParams.addAll(consoleParams);
				}
			}

			// Parameters are sent only after init succeeds. A failed init returns false and sends
			// nothing.
			init = machineRemote.init();
			if (init) {
				for (Param p : machineIntParams) {

					// Only keys that have app priority and are not machine-specific are pushed.
					// For example, a key with app priority that is also machine-specific is
					// skipped.
					if (p.getKey().isAppPriority()) {
						if (!p.getKey().isMachineSpecific()) {
							machineRemote.setMachineParam(p);
						}
					}
				}
			}
		}

		return init;
	}	

	/**
	 * Returns true when the remote is already disconnected, so "nothing to do" counts as success.
	 */
	public boolean disconnect(){			
		boolean disconnect = true;
		if (machineRemote.isConnected()){			
			disconnect = getMachineRemote().disconnect();	
		}		
		return disconnect;
	}	

	public MachineServices getServices() {
		return machineServices;
	}
	

	public MainKDTActivity getActivity(){		
		return mainContext.getMainActivity();
	}	
	
	public MachineRemote getMachineRemote() {
		return machineRemote;
	}	
	
	public SourceModeEnum getSourceMode() {
		return sourceMode;
	}	

	public Context getContext() {
		return mainContext.getContext();
	}

	/**
	 * Legge lo stato del comando e lo verifica con le capacita' del sistema remoto.
	 */
	@Override
	public boolean canDoOperation(RemoteOperationType remoteOperationType){
		return this.getMachineRemote().canDoOperation(remoteOperationType);
	}

	@Override
	public boolean isDebugMode() {
		return mainContext.isDebugMode();
	}
	
	/**
	 * Compares each jaw code for the current variant with the upper-cased stored code. A code in
	 * the variant's list is matched only if it is written in upper case; when nothing matches, the
	 * variant's default jaw is returned.
	 */
	public JawBean getDefaultJaw(){
		String defaultJawCode = getDefaultJawCode();
		for(JawBean val : JawAvailable.getJaws(getMachineRemote().getMachineVariant())){
			if(val.getCode().equals(defaultJawCode.toUpperCase())){
				return val;
			}
		}
		return JawAvailable.getDefaultJaw(getMachineRemote().getMachineVariant());
	}

	private String getDefaultJawCode(){
		ParamService paramService = MainContext.getInstance().getServices().getParamService();
		ParamString defaultJawParam = paramService.getParameterString(KdtParamKey.devicesDefaultJaw);
		// A missing, null or empty setting is replaced by the variant's default jaw code and
		// saved. Later calls then read the stored value instead of falling back again.
		if(defaultJawParam == null || defaultJawParam.getValue() == null || defaultJawParam.getValue().equals("")){
			defaultJawParam = new ParamString();
			defaultJawParam.setKey(KdtParamKey.devicesDefaultJaw);
			defaultJawParam.setValue(JawAvailable.getDefaultJaw(getMachineRemote().getMachineVariant()).getCode());
			paramService.saveParameter(defaultJawParam);
		}
		return defaultJawParam.getValue().toUpperCase();
	}	

	/**
	 * When the remote cannot do the operation, the method returns NOT_YET_IMPLEMENTED without
	 * creating the operation or showing the dialog.
	 */
	public SdkwReturn calibrateCutterTracer(MachineOperationListener operationListener){
		SdkwReturn sr = new SdkwReturn();
		if(this.canDoOperation(RemoteOperationType.CALIBRATE_TRACER)){			
			CalibrateOperation calibrateOperation = CalibrateOperationFactory.create(getContext(), getMachineRemote(), operationListener);
			MainContext.getInstance().getMainActivity().showWaiting(null, TranslationUtil.getStringByMessageId("calibration.calibrationProgress"), false, null);
			sr = calibrateOperation.calibrateCutterTracer(getDefaultJawCode());
			MainContext.getInstance().getMainActivity().closeWaiting();
		}else{
			sr.setSdkwReturnType(SdkwReturnType.NOT_YET_IMPLEMENTED);
		}
		return sr;
	}	

	public SdkwReturn adjustTracer(MachineOperationListener operationListener){
		SdkwReturn sr = new SdkwReturn();
		if(this.canDoOperation(RemoteOperationType.ADJUST_TRACER)){
			CalibrateOperation calibrateOperation = CalibrateOperationFactory.create(getContext(), getMachineRemote(), operationListener);
			MainContext.getInstance().getMainActivity().showWaiting(null, TranslationUtil.getStringByMessageId("calibration.calibrationProgress"), false, null);
			sr =  calibrateOperation.adjustTracer(getDefaultJawCode());
			MainContext.getInstance().getMainActivity().closeWaiting();
		}else{
			sr.setSdkwReturnType(SdkwReturnType.NOT_YET_IMPLEMENTED);
		}
		return sr;
	}		

	public SdkwReturn tracerTowerSetup(MachineOperationListener operationListener){
		SdkwReturn sr = new SdkwReturn();
		if(this.canDoOperation(RemoteOperationType.TRACER_TOWER_SETUP)){
			CalibrateOperation calibrateOperation = CalibrateOperationFactory.create(getContext(), getMachineRemote(), operationListener);
			MainContext.getInstance().getMainActivity().showWaiting(null, TranslationUtil.getStringByMessageId("calibration.calibrationProgress"), false, null);
			// Unlike calibrateCutterTracer, this method also handles a null operation from the
			// factory: it returns NOT_YET_IMPLEMENTED and still closes the dialog.
			if(calibrateOperation != null){
				sr = calibrateOperation.tracerTowerSetup(getDefaultJawCode());
			}else{
				sr.setSdkwReturnType(SdkwReturnType.NOT_YET_IMPLEMENTED);
			}
			MainContext.getInstance().getMainActivity().closeWaiting();
		}else{
			sr.setSdkwReturnType(SdkwReturnType.NOT_YET_IMPLEMENTED);
		}
		return sr;
	}		

	/**
	 * Runs with no capability check, so it always creates the operation and shows the waiting
	 * dialog.
	 */
	public SdkwReturn getJaws(MachineOperationListener operationListener){
		SdkwReturn sr = new SdkwReturn();		
		CalibrateOperation calibrateOperation = CalibrateOperationFactory.create(getContext(), getMachineRemote(), operationListener);
		MainContext.getInstance().getMainActivity().showWaiting(null, TranslationUtil.getStringByMessageId("calibration.calibrationProgress"), false, null);
		sr = calibrateOperation.getJaws(getDefaultJawCode());
		MainContext.getInstance().getMainActivity().closeWaiting();
		return sr;
	}		

	/**
	 * Calibrates the jaw named by the caller instead of the stored default jaw.
	 */
	public SdkwReturn calibrateJaw(String jawName, MachineOperationListener operationListener){
		SdkwReturn sr = new SdkwReturn();
		if(this.canDoOperation(RemoteOperationType.CALIBRATE_JAW)){
			CalibrateOperation calibrateOperation = CalibrateOperationFactory.create(getContext(), getMachineRemote(), operationListener);
			MainContext.getInstance().getMainActivity().showWaiting(null, TranslationUtil.getStringByMessageId("calibration.calibrationProgress"), false, null);
			if(calibrateOperation != null){
				sr = calibrateOperation.calibrateJaw(jawName);
			}else{
				sr.setSdkwReturnType(SdkwReturnType.NOT_YET_IMPLEMENTED);
			}
			MainContext.getInstance().getMainActivity().closeWaiting();
		}else{
			sr.setSdkwReturnType(SdkwReturnType.NOT_YET_IMPLEMENTED);
		}
		return sr;
	}

	public boolean isCadServiceAvailable(){
		// Reads the CAD service through MainContext's current machine context, not through this
		// instance, and skips the connection check used by the CAM and data variants.
		CadService service = MainContext.getInstance().getCurrentMachineContext().getServices().getCadService();
		if(service != null){
			try {
				return service.isAvailable();
			} catch (RemoteServiceException e) {
				e.printStackTrace();
			}
		}
		return false;
	}
	
	public boolean isCamServiceAvailable(){
		// Returns false when disconnected or when there is no CAM service. A
		// RemoteServiceException is logged as a warning and also gives false.
		if(isConnected()){
			CamService service = getServices().getCamService();
			if(service != null){
				try {
					return service.isAvailable();
				} catch (RemoteServiceException e) {
					LogListener.logMessage(Level.WARNING, "CAM not aviable: " + e.getMessage());
					e.printStackTrace();
				} 
			}
		}
		return false;
	}
	
	public boolean isDataServiceAvailable(){
		if(isConnected()){
			DataService service = getServices().getDataService();
			if(service != null){
				try {
					return service.isAvailable();
				} catch (RemoteServiceException e) {
					e.printStackTrace();
				} 
			}
		}
		return false;
	}

	/**
	 * False when there is no CAM service. Otherwise the CAM service decides.
	 */
	public boolean canCalibrateCurrentMachine() {
		if(getServices().getCamService()==null) return false;
		return  getServices().getCamService().canCalibrate();
	}

	protected void destroy() {
		Log.d(getClass().getSimpleName(),"destroy");
		if(machineServices != null){
			// Must run before machineServices.destroy, because secureAction reaches the CAM
			// through machineServices.
			secureAction();
			machineServices.destroy();
		}
		
		// Exceptions from disconnect are swallowed, so machineServices is still cleared
		// afterwards.
		try{
			disconnect();
		}catch (Exception e) {
			
		}

		machineServices = null;
	}
	
	
	
	/**
	 * Sends the CAM home and then turns the spindle off. Returns silently when there are no
	 * services or no CAM service.
	 */
	private void secureAction() {
		if(machineServices == null){
			return;
		}
		if(machineServices.getCamService() == null){
			return;
		}
		machineServices.getCamService().goToHome();
		machineServices.getCamService().goSpindleOff();			
	}

	/**
	 * Delegates to the remote, so machineRemote must be non-null here.
	 */
	public boolean isConnected() {
		return getMachineRemote().isConnected();
	}

	public MachineRemoteStatus getStatus() {		
		return getMachineRemote().getStatus();
	}

}
