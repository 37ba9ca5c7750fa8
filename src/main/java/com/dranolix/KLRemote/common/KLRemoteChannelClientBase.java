/*
 * Sends named commands with string parameters over HTTP to a remote XML-RPC server and returns its
 * replies. connect builds a client with initClient, which keeps it only if a test call answers OK
 * or HANDSHAKE_NEEDED. The client field is the state that isInitialized, isConnected, disconnect
 * and execute share. Before each command, execute repeats the test call and, when the server asks
 * for a handshake, first runs the registered HandshakeCallback. Serialized reply objects are read
 * by ReplyObjectParser, which admits classes only from the listed packages.
 */
package com.dranolix.KLRemote.common;

import android.util.Log;

import com.dranolix.KLRemote.server.KLRemoteServerCommand;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.sdkw.SdkwReturnType;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import org.apache.ws.commons.util.NamespaceContextImpl;
import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.client.XmlRpcClient;
import org.apache.xmlrpc.client.XmlRpcClientConfigImpl;
import org.apache.xmlrpc.common.TypeFactoryImpl;
import org.apache.xmlrpc.common.XmlRpcStreamConfig;
import org.apache.xmlrpc.parser.ByteArrayParser;
import org.apache.xmlrpc.parser.TypeParser;
import org.apache.xmlrpc.serializer.SerializableSerializer;
import org.apache.xmlrpc.serializer.XmlRpcWriter;

/**
 * Command input interface client implementation.
 * 
 */
public class KLRemoteChannelClientBase {

	/**
	 * The live XML-RPC client, or null before a successful connect and after disconnect; every
	 * command goes through it.
	 */
	private XmlRpcClient client = null;

	/**
	 * Method name of the test call that initClient, isConnected and execute send before doing
	 * anything else.
	 */
	public static final String CMD_TESTCONNECTION = "@testConnection@";

	/** Packages of the classes that a serialized reply may hold: the replies and what they contain. */
	private static final List<String> REPLY_PACKAGES = Arrays.asList("com.dranolix.sdkw", "com.dranolix.ws.cad.svc",
			"java.lang", "java.util");

	/**
	 * Called by execute when the server answers HANDSHAKE_NEEDED; with none set, that status is
	 * returned to the caller instead of the command's reply.
	 */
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
			// initClient returns null unless the test call answers OK or HANDSHAKE_NEEDED, which
			// gives false here; a malformed address throws instead and is caught below.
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

	/**
	 * Only drops the client reference; nothing is sent to the server.
	 */
	public void disconnect() {
		this.client = null;
	}

	public boolean isConnected() {
		if (this.client == null) {
			return false;
		}
		SdkwReturnType test = testConnection(this.client);
		// Any status other than MISSING_CONNECTION counts as connected, HANDSHAKE_NEEDED included.
		return test == SdkwReturnType.MISSING_CONNECTION ? false : true;
	}

	public static XmlRpcClient initClient(String serverAddress, int serverPort)
			throws MalformedURLException {
		String newUrl = "http://" + serverAddress + ":" + serverPort;

		XmlRpcClientConfigImpl clientConfig = new XmlRpcClientConfigImpl();
		clientConfig.setServerURL(new URL(newUrl));
		clientConfig.setEnabledForExtensions(true);
		// Ten seconds to open the connection; a reply timeout of zero puts no limit on ordinary
		// commands.
		clientConfig.setConnectionTimeout(10000);
		clientConfig.setReplyTimeout(0);

		XmlRpcClient client = new XmlRpcClient();
		client.setConfig(clientConfig);
		// Replaces only the parser for the extension tag that carries a Java-serialized object;
		// every other value type keeps the library's parsers.
		client.setTypeFactory(new TypeFactoryImpl(client) {
			@Override
			public TypeParser getParser(XmlRpcStreamConfig pConfig, NamespaceContextImpl pContext, String pURI,
					String pLocalName) {
				if (XmlRpcWriter.EXTENSIONS_URI.equals(pURI)
						&& SerializableSerializer.SERIALIZABLE_TAG.equals(pLocalName)) {
					return new ReplyObjectParser();
				}
				return super.getParser(pConfig, pContext, pURI, pLocalName);
			}
		});

		SdkwReturnType test = testConnection(client);
		switch (test) {
		case OK:
		// A server that wants a handshake still counts as reachable; execute performs the
		// handshake later.
		case HANDSHAKE_NEEDED:
			KLRemoteCommon.trace("Test connection: " + newUrl + " HANDSHAKE");
			return client;
		default:
			KLRemoteCommon.trace("Test connection: " + newUrl + " UNABLE TO CONNECT");
			return null;
		}
	}

	/** Reads a serialized reply object as the library's parser does, admitting only the reply classes. */
	private static class ReplyObjectParser extends ByteArrayParser {
		@Override
		public Object getResult() throws XmlRpcException {
			try {
				return new ObjectInputStream(new ByteArrayInputStream((byte[]) super.getResult())) {
					@Override
					protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
						// an array is checked by its element class; an array of primitives gives ""
						String name = desc.getName().replaceAll("^\\[+(L(.*);|[ZBCSIJFD])$", "$2");
						int dot = name.lastIndexOf('.');
						// Example: "[[Ljava.util.Date;" becomes "java.util.Date", whose package
						// java.util is listed. The package must match an entry exactly, so
						// java.util.concurrent or a class with no package is rejected.
						if (!name.isEmpty() && (dot < 0 || !REPLY_PACKAGES.contains(name.substring(0, dot)))) {
							throw new InvalidClassException(desc.getName(), "not a reply class");
						}
						return super.resolveClass(desc);
					}

					@Override
					protected Class<?> resolveProxyClass(String[] interfaces) throws IOException {
						// Dynamic proxy classes in a reply are refused whatever interfaces they
						// name.
						throw new InvalidClassException("proxy", "not a reply class");
					}
				}.readObject();
			} catch (IOException | ClassNotFoundException e) {
				// Any read failure, a refused class included, surfaces as an XmlRpcException from
				// the call that received the reply.
				throw new XmlRpcException("Failed to read result object: " + e.getMessage(), e);
			}
		}
	}

	/**
	 * Returns the status the server sends for the test call, or MISSING_CONNECTION when the call
	 * throws XmlRpcException.
	 */
	private static SdkwReturnType testConnection(XmlRpcClient xmlRpcClient) {
		try {
			// Only the connection test has a reply timeout: a command such as a cut or a user
			// request waits on the machine or the user for as long as that takes.
			XmlRpcClientConfigImpl testConfig = ((XmlRpcClientConfigImpl) xmlRpcClient.getClientConfig()).cloneMe();
			// Thirty seconds, set on a copy so the shared client config keeps its unlimited reply
			// timeout.
			testConfig.setReplyTimeout(30000);
			// Sends no parameters; the reply is cast to SdkwReturnType.
			Object obj = xmlRpcClient.execute(testConfig, CMD_TESTCONNECTION, (List) null);
			Log.d("KLRemoteChannelClientBa", "testConnection 1: " + obj.toString());
			return (SdkwReturnType) obj;
		} catch (XmlRpcException e) {
			KLRemoteCommon.printStackTraceIfIsDebug(e);
			Log.d("KLRemoteChannelClientBa", "testConnection 2: Missing Connection");
			return SdkwReturnType.MISSING_CONNECTION;
		}
	}

	/**
	 * Returns the server's reply, or a status from the connection test or handshake when the
	 * command is not sent, GENERIC_ERROR when the call fails, or null when no client exists.
	 */
	public Object execute(KLRemoteRequest requestBean) {
		if (!isInitialized()) {
			System.err.println("Client not initialized");
			// Starts a reconnect through the current machine's remote link but does not retry this
			// command; the caller gets null.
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
				// A request named handshake is sent without invoking the callback; any other
				// command needs the callback to return OK first.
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
		// Parameters are never null because KLRemoteRequest replaces null with an empty array, so
		// this logs the first one or a placeholder.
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
