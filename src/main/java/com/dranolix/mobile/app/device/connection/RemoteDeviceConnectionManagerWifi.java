/*
 * Connects to a machine over WiFi by joining the device's network, proving reachability with a
 * ping, then checking the machine's variant, version and user registration. Preparation makes the
 * bean WifiService's current device, and the later hooks read the current MachineContext from
 * MainContext, so that context must exist. Whenever the join, the ping, the machine link or the
 * services fail, checkConnectionErrorSpecific inspects the phone's WiFi and network state to
 * choose a specific error and message key.
 */
package com.dranolix.mobile.app.device.connection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.KDTReturnType;
import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.machine.impl.MachineRemoteSdkw;
import com.dranolix.mobile.app.service.connection.wifi.WifiService;
import com.dranolix.mobile.app.service.exception.MachineServicesException;
import com.dranolix.mobile.app.util.LogListener;
import com.dranolix.mobile.app.util.network.NetworkUtils;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;

import java.util.logging.Level;

public class RemoteDeviceConnectionManagerWifi extends RemoteDeviceConnectionManagerBase{

	protected RemoteDeviceConnectionManagerWifi(MainContext mainContext, RemoteDeviceBean remoteDeviceBean, boolean isDebugMode) {
		super(mainContext, remoteDeviceBean, isDebugMode);
	}

	@Override
	protected KDTReturn checkBeforeConnectSpecific() {

		WifiService wifiService=MainContext.getInstance().getServices().getWifiService();
		boolean connectSucceded=wifiService.connect(remoteDeviceBean);

		// One initial attempt plus up to eight retries one second apart: count runs 1 to 8, so in
		// the worst case connect is called nine times over about eight seconds; an interrupt only
		// cuts that pause short.
		int count=1;
		int attempts=8;
		while(!connectSucceded && count<=attempts){

			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			connectSucceded=wifiService.connect(remoteDeviceBean);
			count++;
		}

		//riga di log per debug
		Log.d("WifiServiceAdvance", "Wifi dopo connection ["+wifiService.getSsid()+"] with ip ["+
				wifiService.getIpAddress()+"] gateway=["+wifiService.getGatewayIpAddress()+"]");
// The ping runs only after the WiFi join succeeded; either failure leads to the same diagnosis
// below.
if(connectSucceded)
		connectSucceded = NetworkUtils.ping(remoteDeviceBean.getIpAddress());
		Log.d("WifiServiceAdvance", "Fine " + connectSucceded);
		if(! connectSucceded ){
			LogListener.logMessage(Level.WARNING, "Ping non riuscito");
			return checkConnectionErrorSpecific();
		}

		return new KDTReturn(SdkwReturnType.OK);
	}

	@Override
	protected KDTReturn prepareBeforeConnectSpecific() {
		WifiService wifiService=MainContext.getInstance().getServices().getWifiService();

		MachineContext newMachineContext = MainContext.getInstance().getCurrentMachineContext();

		// The previous device bean is cleared only when a current context already holds a remote
		// device, before the new bean becomes WifiService's current one.
		if(newMachineContext!=null && newMachineContext.getMachineRemote().getRemoteDevice()!=null){
			wifiService.removeCurrentDeviceBean();
		}
		wifiService.setCurrentDeviceBean(remoteDeviceBean);
		return new KDTReturn(SdkwReturnType.OK);
	}
	@Override
	protected KDTReturn prepareContextBeforeConnectSpecific() {
		MachineContext mc=MainContext.getInstance().getCurrentMachineContext();

		try {
			mc.getServices().reload();
		} catch (MachineServicesException e) {
			e.printStackTrace();
			// Unlike the after-connect path, a reload failure here drops the exception's property
			// and reports SERVICES_ERROR.
			return new KDTReturn(SdkwReturnType.GENERIC_ERROR,KDTReturnType.SERVICES_ERROR);
		}
		return new KDTReturn(SdkwReturnType.OK);
	}

	@Override
	public KDTReturn connectSpecific(RCElementResult result) {

		KDTReturn kdtReturn=new KDTReturn(SdkwReturnType.OK);
		MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();

		// The machine's self-reported variant must equal the bean's; a mismatch sets
		// ERROR_MACHINE_NOT_SUPPORTED on the otherwise OK result. The cast requires the current
		// remote to be a MachineRemoteSdkw.
		String machineVariant=((MachineRemoteSdkw)machineContext.getMachineRemote()).getWhoIam();
		if(!machineVariant.equals(remoteDeviceBean.getMachineVariant())){
			kdtReturn.setSdkwReturnType(SdkwReturnType.ERROR_MACHINE_NOT_SUPPORTED);
		}
		return kdtReturn;
	}

	@Override
	protected KDTReturn checkAfterConnectSpecific() throws KctException {
		KDTReturn connectionNotAvailableError = null;

		MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
		try {
			// Version compatibility is checked first; an incompatible result returns
			// APPLICATION_NEED_TO_UPDATE before link state or registration are looked at.
			boolean isCompatible=machineContext.getServices().checkVersion().isIsValid();
			if(!isCompatible){
				return new KDTReturn(SdkwReturnType.GENERIC_ERROR,KDTReturnType.APPLICATION_NEED_TO_UPDATE,"application.app.applicationNeedToUpdate");
			}

			if(!machineContext.getMachineRemote().isConnected()){
				connectionNotAvailableError = checkConnectionErrorSpecific();
			}else{
				boolean isRegistered=isRegistered(remoteDeviceBean);
				if(!isRegistered){
					// An unregistered console tears down the current machine context before
					// CONSOLE_NOT_REGISTERED is reported.
					MainContext.getInstance().destroyCurrentMachineContext();
					return new KDTReturn(SdkwReturnType.GENERIC_ERROR,KDTReturnType.CONSOLE_NOT_REGISTERED,"application.app.device.deviceNotRegistered");
				}else if(isRegistered){ 
					return new KDTReturn(SdkwReturnType.OK);
				}
				return new KDTReturn(SdkwReturnType.GENERIC_ERROR);
			}

		} catch (MachineServicesException e) {
			e.printStackTrace();
			KDTReturn kdtr = checkConnectionErrorSpecific();

			// The diagnosed error keeps its own message key; the exception's property fills in
			// only when that key is null or empty.
			if(kdtr.getProperty()==null || kdtr.getProperty().isEmpty()){
				kdtr.setProperty(e.getProperty());
			}
			return kdtr;
		}catch (NullPointerException npe) {
			return new KDTReturn(SdkwReturnType.GENERIC_ERROR);
		}
		// Reached only when the machine link is down, returning the diagnosed connection error.
		return connectionNotAvailableError;
	}

	private KDTReturn checkConnectionErrorSpecific(){
		WifiManager wifiManager=(WifiManager) getMainContext().getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo connectionInfo=wifiManager.getConnectionInfo();
		String ssidWifi="";
		if(connectionInfo.getSupplicantState()==SupplicantState.COMPLETED){
			ssidWifi=connectionInfo.getSSID().replaceAll("\"","");
		}else{
			ssidWifi="";
		}
		// Android reports SSIDs wrapped in double quotes, so they are stripped before comparing: a
		// reported "ABC" matches a bean SSID of ABC. A null bean SSID or a mismatch gives
		// CONNECTION_ERROR with the wrong-SSID message key.
		if(remoteDeviceBean.getWifiSsid()!=null && remoteDeviceBean.getWifiSsid().equals(connectionInfo.getSSID().replaceAll("\"",""))){
			// On the right network but without a working machine link: on API level 23 exactly,
			// the user is told to connect manually; above 23, an active mobile-data network gives
			// CONNECTIVTY_MOBILE_DATA_WARNING; every other case ends in MACHINE_UNREACHABLE.
			if(Build.VERSION.SDK_INT==Build.VERSION_CODES.M){
				return new KDTReturn(SdkwReturnType.GENERIC_ERROR,KDTReturnType.CONNECT_MANUALLY_WIFI,"application.app.testConnection.manualWifiConnection");
			}
			else if(Build.VERSION.SDK_INT>Build.VERSION_CODES.M){
				//verifico se la connessione attiva è quella dati mobile
				ConnectivityManager cm =(ConnectivityManager)MainContext.getInstance().getActivity(). getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
				boolean isConnectedMobile = (activeNetwork != null && activeNetwork.getType()==ConnectivityManager.TYPE_MOBILE);
				if(isConnectedMobile){
					Log.e("ManagerWifi","prova connessione senza lte");
					return new KDTReturn(SdkwReturnType.GENERIC_ERROR,KDTReturnType.CONNECTIVTY_MOBILE_DATA_WARNING,"application.app.errorConnection.connectionLTE");
				}
			}
			return new KDTReturn(SdkwReturnType.GENERIC_ERROR,KDTReturnType.MACHINE_UNREACHABLE,"application.app.device.machineUnreachable");
		}else{
			return new KDTReturn(SdkwReturnType.GENERIC_ERROR,KDTReturnType.CONNECTION_ERROR,"application.app.wifiConnectionSSdWrong");
		}
	}
}
