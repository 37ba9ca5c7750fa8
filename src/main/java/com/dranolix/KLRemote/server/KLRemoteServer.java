/*
 * Holds the two outgoing channels the server uses to call back into a connected client: one for
 * user requests and one for machine events. A handshake handler connects both channels to the
 * client's address and ports, a disconnect handler closes them, and the event and user-request
 * handlers adapt local callbacks into remote requests sent over those channels. A request counter
 * shared by every instance is bumped by the handler mapping each time a non-test command is
 * dispatched, and is read back as a string for trace messages.
 */
package com.dranolix.KLRemote.server;

import com.dranolix.KLRemote.common.KLRemoteChannelClientBase;
import com.dranolix.KLRemote.common.KLRemoteCommon;
import com.dranolix.KLRemote.common.SdkwMachineEvent_to_KLRemoteRequest_Adaptor;
import com.dranolix.KLRemote.common.SdkwUserRequestBean;
import com.dranolix.KLRemote.common.SdkwUserRequestBean_to_KLRemoteRequest_Adaptor;
import com.dranolix.sdkw.SdkwMachineEvent;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwMachineEventReturn;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.sdkw.SdkwUserRequestReturn;
import com.dranolix.sdkw.SdkwUserRequestType;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.XmlRpcHandler;
import org.apache.xmlrpc.XmlRpcRequest;

public class KLRemoteServer {
	
	protected static void trace(String message) {
		KLRemoteCommon.trace(message);
	}

	/**
	 * Static, so one counter covers all instances; both its writer and its reader lock on the
	 * KLRemoteServer class object.
	 */
	private static long requestId = 0;
	private int commandServerPort;
	private int controlServerPort;

	// machine connection 
	private String machineId = null;

	// version of the service
	private String version = null;
	
	private KLRemoteChannelClientBase requestClient;	//can be a command client or a control client
	private KLRemoteChannelClientBase eventClient; 		// it's always an event client!

	public KLRemoteServer() { 
		
		requestClient = new KLRemoteChannelClientBase();
		eventClient = new KLRemoteChannelClientBase();
		
	}
	
	public int getCommandServerPort() {
		return commandServerPort;
	}

	public int getControlServerPort() {
		return controlServerPort;
	}
	
	/**
	 * Sets the version of the service
	 * @param version
	 */
	public void setVersion(String version) {
		this.version = version;
	}
	
	/**
	 * Returns version of the service
	 * @return version
	 */
	public String getVersion() {
		return version;
	}
	
	
	/**
	 * True only when both the request and event channels report themselves initialized; one ready
	 * channel is not enough.
	 */
	public boolean isReady() {
		return requestClient.isInitialized() && eventClient.isInitialized();
	}

	

	//*****************************************************************
	//*** NETWORK PART

	protected void incrementRequestId() {
		// Locks the class rather than this instance because the counter is static; the static
		// synchronized getRequestId holds the same monitor, so reads see each increment.
		synchronized (KLRemoteServer.class) {
			requestId++;
		}
	}

	public static synchronized String getRequestId() {
		return "" + requestId;
	}

	public HandleHandshake createHandleHandshake() {
		return new HandleHandshake();
	}
	
	private class HandleHandshake implements XmlRpcHandler {
		@Override
		public Object execute(XmlRpcRequest request) throws XmlRpcException {
			// Expects exactly three parameters, all as strings: client address, request port and
			// event port; a port such as "8081" is parsed to 8081, while a non-numeric port or a
			// non-string parameter throws inside the try and yields GENERIC_ERROR.
			if(request.getParameterCount() == 3) {
				try {
					String clientIp = (String) request.getParameter(0);
					Integer requestPort = Integer.parseInt((String) request.getParameter(1));
					Integer eventPort = Integer.parseInt((String) request.getParameter(2));
					trace(getRequestId() + ">handshake (" + clientIp + "," + requestPort + "," + eventPort + ")");
					// The event channel is only tried after the request channel has connected;
					// either failure returns UNABLE_TO_LOCATE_SERVER.
					if ( !requestClient.connect(clientIp, requestPort) ) {
						System.err.println("Cannot find requestServer on client");
						return SdkwReturnType.UNABLE_TO_LOCATE_SERVER;
					}
					if ( !eventClient.connect(clientIp, eventPort) ) {
						System.err.println("Cannot find eventServer on client");
						return SdkwReturnType.UNABLE_TO_LOCATE_SERVER;
					}
				} catch (Exception e) {
					e.printStackTrace();
					return SdkwReturnType.GENERIC_ERROR;
				}
			} else {
				return SdkwReturnType.WRONG_NUMBER_OF_PARAMETERS;
			}
			return SdkwReturnType.OK;
		}
	}
	
	/**
	 * Creates the handler that disconnects both client channels
	 */
	public XmlRpcHandler createHandleDisconnect() {
		return new HandleDisconnect();
	}
	
	private class HandleDisconnect implements XmlRpcHandler {
		@Override
		public Object execute(XmlRpcRequest request) throws XmlRpcException {
			// Ignores any parameters and always returns OK after asking both channels to
			// disconnect.
			requestClient.disconnect();
			eventClient.disconnect();
			return SdkwReturnType.OK;
		}
	}

	/**
	 * Creates the handler that forwards machine events to the client's event server
	 */
	public SdkwMachineEventHandler createMachineEventHandler() {
		return new KLRemoteServerEventHandler();
	}

	/**
	 * Forwards machine events to the client's event server
	 */
	private class KLRemoteServerEventHandler 
			implements SdkwMachineEventHandler {
		@Override
		public SdkwMachineEventReturn processEvent(SdkwMachineEvent eventData) {
			// The event is adapted into a remote request and sent on the event channel; the reply
			// is cast, so a non-null reply of another type raises ClassCastException.
			return (SdkwMachineEventReturn)eventClient.execute(SdkwMachineEvent_to_KLRemoteRequest_Adaptor.adapt(eventData));
		}
	}

	/**
	 * Creates the handler that forwards user requests to the client's user request server
	 */
	public SdkwUserRequestHandler createUserRequestHandler() {
		return new KLRemoteServerUserRequestHandler();
	}

	/**
	 * Forwards user requests to the client's user request server
	 */
	private class KLRemoteServerUserRequestHandler
			implements SdkwUserRequestHandler {
		@Override
		public SdkwUserRequestReturn handleRequest(SdkwUserRequestType requestType, String message, Object extraData) {
			// The three arguments are bundled into a bean, adapted and sent on the request
			// channel, with the reply cast to SdkwUserRequestReturn.
			return (SdkwUserRequestReturn)requestClient.execute(SdkwUserRequestBean_to_KLRemoteRequest_Adaptor.adapt(new SdkwUserRequestBean(requestType, message, extraData)));
		}
	}
	
}
