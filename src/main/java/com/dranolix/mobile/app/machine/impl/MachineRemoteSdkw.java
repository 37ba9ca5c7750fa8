/*
 * Drives a remote machine console through the SDKW remote client, adding connect, disconnect and
 * status checks plus parameter and info requests on top of MachineRemoteBase. One
 * KLRemoteClientAndroid held in client is shared by all methods. connectSpecific or getClient
 * create it from the remote device's address, port and variant, and disconnectSpecific discards
 * it. Connection checks push RemoteDeviceStatus changes through notifyStatus as they go. Most
 * request methods do nothing, or return null, an empty string, false or an empty list, when there
 * is no client or no connection.
 */
package com.dranolix.mobile.app.machine.impl;

import android.util.Log;

import com.dranolix.KLRemote.server.KLRemoteAvailableParams;
import com.dranolix.KLRemote.server.KLRemoteAvailableRequest;
import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.params.IParamKey;
import com.dranolix.mobile.app.params.KdtParamKey;
import com.dranolix.mobile.app.params.Param;
import com.dranolix.mobile.app.params.ParamBoolean;
import com.dranolix.mobile.app.params.ParamSdkwAdapter;
import com.dranolix.mobile.app.sdkw.client.KLRemoteClientAndroid;
import com.dranolix.mobile.app.service.connection.wifi.WifiService;
import com.dranolix.mobile.app.service.device.RemoteDeviceStatus;
import com.dranolix.mobile.app.service.util.PathService;
import com.dranolix.mobile.app.utility.Utility;
import com.dranolix.mobile.app.utility.impl.UtilityFactory;
import com.dranolix.mobile.app.utility.info.CncBoardInfoBean;
import com.dranolix.mobile.app.utility.info.CncBoardInfoUtil;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.sdkw.SdkwUserRequestHandler;

import java.util.ArrayList;
import java.util.List;

public class MachineRemoteSdkw extends MachineRemoteBase {

	/**
	 * Single remote client shared by every request method; it is null until connectSpecific or
	 * getClient builds it and is reset to null on each path through disconnectSpecific, so the
	 * next connect builds a new one.
	 */
	private KLRemoteClientAndroid client;
	
	/**
	 * Kept to pass the local Wi-Fi IP address to each new client; when it is null the client gets
	 * a null local address.
	 */
	private WifiService wifiService;

	protected MachineRemoteSdkw(MachineContext machineContext, WifiService wifiService, 
			PathService pathService, SdkwMachineEventHandler machineEventHandler, 
			SdkwUserRequestHandler userRequestHandler, RemoteDeviceBean remoteDevice, 
			SdkwMachineVariant variant, boolean enableLog, boolean enableDebug) {
		super(machineContext, wifiService, pathService, machineEventHandler, 
				userRequestHandler, remoteDevice, variant, enableLog, enableDebug);
		this.wifiService = wifiService;
	}

	@Override
	public String getLogFilePath() {
		return getLogBasePath() + "sdkw.log";
	}

	/**
	 * Checks reachability before asking the client for its connection state, and reports the
	 * result through notifyStatus; with no client, or when isConnected throws, it returns false
	 * without sending any status.
	 */
	@Override
	protected boolean isConnectedSpecific() {
		Log.d("MachineRemoteSdkw", "Check if is connect...");
		if(client != null) {
			if(!client.isReachable()) {
				
				notifyStatus(RemoteDeviceStatus.NOT_CONNECTED);
				return false;
				
			} else {
				try {
					boolean isConnected = client.isConnected();
					if(isConnected) {
						notifyStatus(RemoteDeviceStatus.CONNECTED);
					} else {
						notifyStatus(RemoteDeviceStatus.NOT_CONNECTED);
					}
					return isConnected;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return false;
	}

	/**
	 * When a live connection exists, turns the console display back on and then disconnects;
	 * errors from the display request are ignored so the disconnect still runs. The client is
	 * dropped whatever the outcome, and true is returned only when there was nothing to disconnect
	 * or the client reported OK.
	 */
	@Override
	protected boolean disconnectSpecific() {
		Log.d("MachineRemoteSdkw", "Disconnecting...");
		
		if(client == null) {
			notifyStatus(RemoteDeviceStatus.NOT_CONNECTED);
			Log.d("MachineRemoteSdkw", "Disconnected");
			client = null;
			return true;
		} else {
			try {
				if(!isConnected()) {
					notifyStatus(RemoteDeviceStatus.NOT_CONNECTED);
					Log.d("MachineRemoteSdkw", "Disconnected");
					client = null;
					return true;
				} else {
					try {
						// turn the console display back on before leaving remote control
						client.processRequest(KLRemoteAvailableRequest.UTILITY_DISPLAY_ON.toString(), null);
					} catch (Exception e) {
					}
					SdkwReturnType result = client.disconnect();
					if (result == SdkwReturnType.OK) {
						notifyStatus(RemoteDeviceStatus.NOT_CONNECTED);
						Log.d("MachineRemoteSdkw", "Disconnected");
						client = null;
						return true;
					} else {
						Log.d("MachineRemoteSdkw", "NOT Disconnected");
						client = null;
						return false;
					}
				}
			} catch (Exception e) {
				Log.d("MachineRemoteSdkw", "NOT Disconnected");
				client = null;
				return false;
			}

		}
	}

	/**
	 * Reports IN_CONNECTION, then stops with NOT_CONNECTED if no remote device or IP address is
	 * set. An existing client that is already connected returns true at once; otherwise connect()
	 * and then ping() must both return OK. A failed attempt keeps the client, so the next call
	 * reuses it instead of building a new one.
	 */
	@Override
	protected boolean connectSpecific() {
		Log.d("MachineRemoteSdkw", "Connecting...");
		notifyStatus(RemoteDeviceStatus.IN_CONNECTION);
		// Check for settings
		if(getRemoteDevice() == null) {
			notifyStatus(RemoteDeviceStatus.NOT_CONNECTED);
			return false;
		}
		
		if(getRemoteDevice().getIpAddress() == null) {
			notifyStatus(RemoteDeviceStatus.NOT_CONNECTED);
			return false;
		}

		SdkwReturnType result;

		if(client == null) {
			Log.d("MachineRemoteSdkw", "Create client...");
			// Create client and perform a connection sequence
			client = new KLRemoteClientAndroid(wifiService  != null ? wifiService.getIpAddress() : null, 
					getRemoteDevice().getIpAddress(), getRemoteDevice().getPort(), getRemoteDevice().getMachineVariant(),
					getUserRequestHandler(), getMachineEventHandler());
			
		} else {
			if(isConnected()) {
				notifyStatus(RemoteDeviceStatus.CONNECTED);
				// already connected
				return true;
			}
		}

		result = client.connect();

		if(result == SdkwReturnType.OK) {
			// test connection sending a ping request
			result = client.ping();
		}

		// A failure in stopCurrentOperation is only logged and does not undo the connection.
		if(result == SdkwReturnType.OK) {
			//success, perform post connection operations
			try {
				client.stopCurrentOperation();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			notifyStatus(RemoteDeviceStatus.CONNECTED);
			Log.d("MachineRemoteSdkw", "Connected");
			return true;
		} else {
			//fail
			notifyStatus(RemoteDeviceStatus.NOT_CONNECTED);
			Log.d("MachineRemoteSdkw", "Not Connected");
			return false;
		}
		
	}
	
	@Override
	public String getSerialNumber() {
		// for default serialnumber return the console sn, if inheritance override just the getSerialNumber
		return getConsoleSerialNumber();
	}
	
	/**
	 * Returns the first board entry from the GET_CNC_BOARD_INFO reply, or null when there is no
	 * connected client, the request is not OK or the reply adapts to an empty list.
	 */
	@Override
	public CncBoardInfoBean getCncBoardInfo() {
		if(client != null && client.isConnected()) {
			SdkwReturn sr = client.processRequestData(KLRemoteAvailableRequest.GET_CNC_BOARD_INFO.toString(), null);
			if(sr.getSdkwReturnType() == SdkwReturnType.OK) {
				List<CncBoardInfoBean> list = CncBoardInfoUtil.adapt(sr.getData());
				if(list != null && list.size() > 0) {
					return list.get(0);
				}				
			}
		}
		return null;
	}
	
	/**
	 * Writes a parameter only while connected. Keys that ParamSdkwAdapter maps are sent as a set
	 * request with the value's string form. consoleMonitorOnInRemoteControl has no mapping and is
	 * handled locally, where only a false boolean acts, by turning the console monitor off. Other
	 * keys are ignored.
	 */
	@Override
	public void setMachineParam(Param param) {
		if(isConnected()) {
			KLRemoteAvailableParams klrap = ParamSdkwAdapter.adapt(param.getKey());
			if(klrap != null) {
				try {
					client.setRequest(klrap.toString(), param.getStringValue());
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if(param.getKey() == KdtParamKey.consoleMonitorOnInRemoteControl) {
				if(param instanceof ParamBoolean) {
					ParamBoolean pb = (ParamBoolean)param;
					Utility utility = UtilityFactory.create(this);
					if(!pb.getValue()) {
						utility.consoleMonitorOff();
					}
				}
				
			}
		}
	}
	
	/**
	 * Reads each mapped key from the console in input order; unmapped keys and reads that throw
	 * are left out, so the result can be shorter than paramKeys, and it is empty when not
	 * connected.
	 */
	@Override
	public List<Param> getMachineParams(List<IParamKey> paramKeys) {
		List<Param> params = new ArrayList<Param>();
		if(isConnected()) {
			for(IParamKey key : paramKeys) {
				KLRemoteAvailableParams klrap = ParamSdkwAdapter.adapt(key);
				if(klrap != null) {
					try {
						params.add(ParamSdkwAdapter.adapt(key, client.getRequest(klrap.toString())));
					} catch (NumberFormatException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		return params; 
	}
	
	/**
	 * Builds the client on first use; it still returns null when no remote device or IP address is
	 * set.
	 */
	public KLRemoteClientAndroid getClient() {
		if(client == null) {
			createClient();
		}
		return client;
	}
	
	private void createClient() {
		// Check for settings
		if(getRemoteDevice() == null) {
			return;
		}
		
		if(getRemoteDevice().getIpAddress() == null) {
			return;
		}
		
		if(client != null){
			client.disconnect();
			client = null;
		}
		
		Log.d("MachineRemoteSdkw", "Create client...");
		// Create client and perform a connection sequence
		client = new KLRemoteClientAndroid(wifiService != null ? wifiService.getIpAddress() : null, getRemoteDevice().getIpAddress(), 
			getRemoteDevice().getPort(), getRemoteDevice().getMachineVariant(), getUserRequestHandler(), 
			getMachineEventHandler());
	}

	/**
	 * Tries one connect() when not already connected and maps the boolean outcome onto OK or
	 * GENERIC_ERROR.
	 */
	public SdkwReturnType checkConnection() {
		if(isConnected()) {
			return SdkwReturnType.OK;
		} else {
			if(connect()) {
				return SdkwReturnType.OK;
			} else {
				return SdkwReturnType.GENERIC_ERROR;
			}
		}
	}
	
	/**
	 * These getters return an empty string when no client exists and otherwise pass through
	 * whatever the request returns.
	 */
	public String getConsoleSerialNumber() {
		return client != null ? client.getRequest(KLRemoteAvailableParams.SETTINGS_SERIAL_NUMBER.name()) : "";		
	}
	
	public String getMachineSerialNumber() {
		return client != null ? client.getRequest(KLRemoteAvailableParams.SETTINGS_CONNECTED_MACHINE_SERIAL_NUMBER.name()) : "";	
	}
	
	public String getConsoleSwDbVersion() {
		return client != null ? client.getRequest(KLRemoteAvailableParams.SOFTWARE_VERSION.name()) : "";		
	}
	
	public String getWhoIam() {
		SdkwReturn sr = client != null ? client.processRequestData(KLRemoteAvailableRequest.WHOIAM.name(), null) : null;
		if(sr != null && sr.getSdkwReturnType() == SdkwReturnType.OK) {
			return sr.getData();
		}
		return null;		
	}
	
	/**
	 * Parses the WHOIAM reply as an enum constant name; valueOf throws IllegalArgumentException if
	 * the reply matches no constant, and null is returned when there is no reply.
	 */
	public SdkwMachineVariant getSdkwMachineVariant() {
		String whoIam = getWhoIam();
		if(whoIam != null) {
			return SdkwMachineVariant.valueOf(whoIam);
		}
		return null;
	}
	
	/**
	 * Boolean.parseBoolean turns any reply other than "true" (ignoring case) into false, as do a
	 * missing client, a lost connection or a null reply.
	 */
	public boolean isRegistered() {
		if(client != null && client.isConnected()) {
			String reg = client.getRequest(KLRemoteAvailableParams.APPLICATION_SETTINGS_KEYLINE_REGISTRATION_STATUS.name());
			if(reg != null) {
				return Boolean.parseBoolean(reg);
			}
		}
		return false;
	}
	
	@Override
	protected boolean initSpecific() {
		// do nothing
		return true;
	}

	@Override
	public boolean connectionNeeded() {
		return false;
	}
}
