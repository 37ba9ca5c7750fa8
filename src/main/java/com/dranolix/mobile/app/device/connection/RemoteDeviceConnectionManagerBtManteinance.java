package com.dranolix.mobile.app.device.connection;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.KDTReturnType;
import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.service.exception.MachineServicesException;
import com.dranolix.mobile.app.service.product.ProductService;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.util.network.InternetConnectionUtil;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.sdkw.SdkwReturnType;

/**
 * Maintenance variant of the Bluetooth manager. The factory uses it only when isMaintenance is
 * true and the connection type is BT.
 */
public class RemoteDeviceConnectionManagerBtManteinance extends RemoteDeviceConnectionManagerBt{

	protected RemoteDeviceConnectionManagerBtManteinance(MainContext mainContext , RemoteDeviceBean remoteDeviceBean, boolean isDebugMode) {
		super(mainContext, remoteDeviceBean,isDebugMode);
	}


	/**
	 * Esegue il check prima della connessione alla macchina remota.
	 * Verifica anche se l'utente è registrato sulla machina
	 * 
	 * @return KDTReturn con il codice di ritorno
	 * @throws KctException 
	 * @throws UserServiceException 
	 */
	@Override
	protected KDTReturn checkBeforeConnectSpecific() throws UserServiceException, KctException {
		//verifica disponibilità connessione internet
		if(!InternetConnectionUtil.isConnected(MainContext.getInstance().getMainActivity())){
			// Without internet the check stops here, before any registration lookup or tool
			// update.
			return new KDTReturn(
					SdkwReturnType.GENERIC_ERROR, KDTReturnType.INTERNET_NOT_AVAILABLE,"application.app.remote.service.error.serviceNotAvailable");
		}
		
		boolean isRegistered = true;
		
		// Devices whose name contains "RIC" anywhere (case-sensitive) skip the registration check
		// and go straight to the tool update.
		if(remoteDeviceBean.getName().contains("RIC")){
			
			updateTool(remoteDeviceBean);
			return new KDTReturn(SdkwReturnType.OK);
			
		}else {
			// Every other device must be registered for the user. An unregistered one fails
			// without updating the tool, and exceptions from either call propagate to the caller.
			isRegistered = isRegistered(remoteDeviceBean);

			if (!isRegistered) {
				return new KDTReturn(SdkwReturnType.GENERIC_ERROR, KDTReturnType.DEVICE_USER_NOT_REGISTERED);
			} else {				
				updateTool(remoteDeviceBean);
				return new KDTReturn(SdkwReturnType.OK);
			}
		}

	}

	/**
	 * Esegue il preparamento alla connessione
	 * 
	 * @return KDTReturn con il codice di ritorno
	 */
	@Override
	public KDTReturn prepareBeforeConnect() {
		// Returns the result of the specific preparation step unchanged.
		return prepareBeforeConnectSpecific();
	}
	@Override
	public KDTReturn prepareContextBeforeConnect() {
		// Any existing machine context is destroyed first, so only the one for this device stays
		// current.
		if(MainContext.getInstance().getCurrentMachineContext()!=null){
			MainContext.getInstance().destroyCurrentMachineContext();
		}
		MachineContext currentMachineContext=new MachineContext(MainContext.getInstance(),remoteDeviceBean);
		MainContext.getInstance().setCurrentMachineContext(currentMachineContext);
		// This must run after setCurrentMachineContext, because the specific step reads the
		// context back from MainContext.
		return prepareContextBeforeConnectSpecific();
	}


	/**
	 * @return l'utente ha almeno un dispositivo di tipo Bluetooth registrato
	 */
	private boolean userHasBtDeviceRegistered() {
		ProductService productService = MainContext.getInstance().getServices().getProductService();
		if(productService!=null){
			return productService.hasProductByConnectionTypeRegistered(RemoteDeviceConnectionType.BT);
		}else{
			return false;
		}
	}

	/**
	 * @return true se il remoteDeviceBean che si sta cercando di utilizzare è registrato sulla macchina, false altrimenti.
	 * @throws KctException eccezione generata da errori di comunicazione
	 */
	private boolean isBtDeviceRegistered(RemoteDeviceBean remoteDeviceBean) throws KctException {
		ProductService productService = MainContext.getInstance().getServices().getProductService();
		if(productService!=null){
			return productService.isRegister(remoteDeviceBean);
		}else{
			return false;
		}
	}

	@Override
	protected KDTReturn prepareContextBeforeConnectSpecific() {
		MachineContext machineContext=MainContext.getInstance().getCurrentMachineContext();

		try {
			// A reload failure becomes a GENERIC_ERROR carrying the exception's property instead
			// of being thrown.
			machineContext.getServices().reload(true);
			return new KDTReturn(SdkwReturnType.OK);
		} catch (MachineServicesException e) {
			e.printStackTrace();
			String property=e.getProperty();
			return new KDTReturn(SdkwReturnType.GENERIC_ERROR, KDTReturnType.GENERIC_ERROR,property);
		}
	}

	@Override
	public KDTReturn checkAfterConnect() {

		KDTReturn kdtr = checkAfterConnectSpecific();

		MainContext mainContext = MainContext.getInstance();
		MachineContext machineContext = mainContext.getCurrentMachineContext();

		// Parameters are loaded only on an OK result. In maintenance mode
		// checkAfterConnectSpecific always returns OK, so they are always loaded.
		if(kdtr.getSdkwReturnType()==SdkwReturnType.OK){
			mainContext.getServices().getParamService().loadParameters();
		}
		return kdtr;
	}

	/**
	 * In manutenzione non vengono eseguiti controlli dopo la connessione.
	 * 
	 * @return KDTReturn con esito OK
	 */
	@Override
	protected KDTReturn checkAfterConnectSpecific(){

		return new KDTReturn(SdkwReturnType.OK);
	}


}
