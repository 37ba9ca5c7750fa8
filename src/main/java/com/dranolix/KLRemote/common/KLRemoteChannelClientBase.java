package com.dranolix.KLRemote.common;

import android.util.Log;

import com.dranolix.KLRemote.server.KLRemoteServerCommand;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.sdkw.SdkwReturnType;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.client.XmlRpcClient;
import org.apache.xmlrpc.client.XmlRpcClientConfigImpl;

/**
 * Command input interface client implementation.
 * 
 */
public class KLRemoteChannelClientBase {

	private XmlRpcClient client = null;

	public static final String CMD_TESTCONNECTION = "@testConnection@";

	private HandshakeCallback handshakeCallback = null;

	public final HandshakeCallback getHandshakeCallback() {
		return this.handshakeCallback;
	}

	public final void setHandshakeCallback(HandshakeCallback aHandshakeCallback) {
		this.handshakeCallback = aHandshakeCallback;
	}

	public static interface HandshakeCallback {
		public SdkwReturnType handshake();
	}

	public boolean connect(String serverAddress, int serverPort) {
		try {
			Log.d("KLRemoteChannelClientBa", "Address= " + serverAddress + " ---- Port= " + serverPort);
			client = initClient(serverAddress, serverPort);
			return client != null ? true : false;
		} catch (Exception e) {
			Log.d("KLRemoteChannelClientBa", "Connect exception");
			KLRemoteCommon.printStackTraceIfIsDebug(e);
		}
		return false;
	}

	public boolean isInitialized() {
		return client != null;
	}

	public void disconnect() {
		this.client = null;
	}

	public boolean isConnected() {
		if (this.client == null) {
			return false;
		}
		SdkwReturnType test = testConnection(this.client);
		return test == SdkwReturnType.MISSING_CONNECTION ? false : true;
	}

	public static XmlRpcClient initClient(String serverAddress, int serverPort)
			throws MalformedURLException {
		String newUrl = "http://" + serverAddress + ":" + serverPort;

		XmlRpcClientConfigImpl clientConfig = new XmlRpcClientConfigImpl();
		clientConfig.setServerURL(new URL(newUrl));
		clientConfig.setEnabledForExtensions(true);
		clientConfig.setConnectionTimeout(10000);
		clientConfig.setReplyTimeout(0);

		XmlRpcClient client = new XmlRpcClient();
		client.setConfig(clientConfig);

		SdkwReturnType test = testConnection(client);
		switch (test) {
		case OK:
		case HANDSHAKE_NEEDED:
			KLRemoteCommon.trace("Test connection: " + newUrl + " HANDSHAKE");
			return client;
		default:
			KLRemoteCommon.trace("Test connection: " + newUrl + " UNABLE TO CONNECT");
			return null;
		}
	}

	private static SdkwReturnType testConnection(XmlRpcClient xmlRpcClient) {
		try {
			// Only the connection test has a reply timeout: a command such as a cut or a user
			// request waits on the machine or the user for as long as that takes.
			XmlRpcClientConfigImpl testConfig = ((XmlRpcClientConfigImpl) xmlRpcClient.getClientConfig()).cloneMe();
			testConfig.setReplyTimeout(30000);
			Object obj = xmlRpcClient.execute(testConfig, CMD_TESTCONNECTION, (List) null);
			Log.d("KLRemoteChannelClientBa", "testConnection 1: " + obj.toString());
			return (SdkwReturnType) obj;
		} catch (XmlRpcException e) {
			KLRemoteCommon.printStackTraceIfIsDebug(e);
			Log.d("KLRemoteChannelClientBa", "testConnection 2: Missing Connection");
			return SdkwReturnType.MISSING_CONNECTION;
		}
	}

	public Object execute(KLRemoteRequest requestBean) {
		if (!isInitialized()) {
			System.err.println("Client not initialized");
			MainContext.getInstance().getCurrentMachineContext().getMachineRemote()
					.connect();
			return null;
		}

		SdkwReturnType testConnectionResult = testConnection(client);
		Log.d("KLRemoteChannelClientBa", "execute TestConnection = "+testConnectionResult.getDescription());
	
		
		switch (testConnectionResult) {
			case OK:
				break;
	
			case HANDSHAKE_NEEDED:
				if (!requestBean.getCommand().equals(KLRemoteServerCommand.handshake.name())) {
					if (null == getHandshakeCallback()) {
						return testConnectionResult;
					} else {
						testConnectionResult = getHandshakeCallback().handshake();
						if (SdkwReturnType.OK != testConnectionResult) {
							return testConnectionResult;
						}
					}
				}
				break;
	
			default:
				return testConnectionResult;
			}
		try {
		Log.d("KLRemoteChannelClientBa", "Try Client Execute command: "+requestBean.getCommand() +" Parameters: "+(requestBean.getParameters().length>0?requestBean.getParameters()[0]:"no Param" ));

	//Qui... mando i parametri al server
			return client.execute(requestBean.getCommand(), requestBean.getParameters());
		} catch (XmlRpcException e) {
			e.printStackTrace();
		Log.d("KLRemoteChannelClientBa", "Try Client Execute ERROR");
			return SdkwReturnType.GENERIC_ERROR;
		}
	}
}
