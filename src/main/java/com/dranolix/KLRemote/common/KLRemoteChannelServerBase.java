/*
 * Runs an XML-RPC web server on a given port, with command handlers supplied by the subclass's
 * createHandler. startServer first stops any running instance, then sets the handler mapping, a
 * type factory with no parser for Java-serialized values and the extension settings, and only then
 * starts. The single WebServer field is the state that startServer and stopServer share.
 * TestConnectionHandler answers the clients' connection test from the server's readiness.
 */
package com.dranolix.KLRemote.common;

import com.dranolix.KLRemote.server.KLRemoteServer;
import com.dranolix.sdkw.SdkwReturnType;

import java.io.IOException;

import org.apache.ws.commons.util.NamespaceContextImpl;
import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.XmlRpcHandler;
import org.apache.xmlrpc.XmlRpcRequest;
import org.apache.xmlrpc.common.TypeFactoryImpl;
import org.apache.xmlrpc.common.XmlRpcStreamConfig;
import org.apache.xmlrpc.parser.TypeParser;
import org.apache.xmlrpc.serializer.SerializableSerializer;
import org.apache.xmlrpc.serializer.XmlRpcWriter;
import org.apache.xmlrpc.server.XmlRpcHandlerMapping;
import org.apache.xmlrpc.server.XmlRpcServer;
import org.apache.xmlrpc.server.XmlRpcServerConfigImpl;
import org.apache.xmlrpc.webserver.WebServer;

/**
 * Common behavior for KLRemote server implementations.
 * 
 */
public abstract class KLRemoteChannelServerBase {

	/**
	 * Null whenever no server is running; set before start and cleared again if start fails.
	 */
	private WebServer xmlrpcServer = null;

	protected static void trace(String msg) {
		KLRemoteCommon.trace(msg);
	}

	/**
	 * Create an handler mapping for registering a particular command name to an
	 * handler implementation.
	 * 
	 * @return the handler mapping used by the server
	 */
	protected abstract XmlRpcHandlerMapping createHandler();

	/**
	 * Starts the server.
	 * 
	 * @param portNumber
	 *            port number where the server is listen. Any previously started
	 *            server will be stopped.
	 * @return true if server successfully started, false if not.
	 */
	public final boolean startServer(int portNumber) {
		stopServer();

		xmlrpcServer = new WebServer(portNumber);
		XmlRpcServer rpcServer = xmlrpcServer.getXmlRpcServer();
		rpcServer.setHandlerMapping(createHandler());
		rpcServer.setTypeFactory(new TypeFactoryImpl(rpcServer) {
			@Override
			public TypeParser getParser(XmlRpcStreamConfig pConfig, NamespaceContextImpl pContext, String pURI,
					String pLocalName) {
				if (XmlRpcWriter.EXTENSIONS_URI.equals(pURI)
						&& SerializableSerializer.SERIALIZABLE_TAG.equals(pLocalName)) {
					// No parser is offered for Java-serialized request values; all other types use
					// the library's parsers.
					return null;
				}
				return super.getParser(pConfig, pContext, pURI, pLocalName);
			}
		});
		XmlRpcServerConfigImpl serverConfig = (XmlRpcServerConfigImpl) rpcServer.getConfig();
		// Extensions stay enabled so messages may use extension types, and requests must declare
		// their content length.
		serverConfig.setEnabledForExtensions(true);
		serverConfig.setContentLengthOptional(false);

		try {
			trace("trying to start KLRemoteServer" + " on port '" + portNumber + "'");
			xmlrpcServer.start();
			trace("KLRemoteServer" + " started on port '" + portNumber + "'");
			return true;

		} catch (IOException e) {
			e.printStackTrace();
			// Shuts down and clears the half-started server so a later startServer or stopServer
			// sees no running instance.
			if (xmlrpcServer != null) {
				xmlrpcServer.shutdown();
				xmlrpcServer = null;
			}
			return false;
		}
	}

	/**
	 * Stops the server if started.
	 */
	public final void stopServer() {
		if (xmlrpcServer != null) {
			xmlrpcServer.shutdown();
			xmlrpcServer = null;
		}
	}

	/**
	 * Answers the clients' connection test: OK when no server is attached or the attached server
	 * is ready, HANDSHAKE_NEEDED otherwise.
	 */
	public class TestConnectionHandler implements XmlRpcHandler {

		private final KLRemoteServer server;

		public TestConnectionHandler(KLRemoteServer server) {
			this.server = server;
		}

		@Override
		public SdkwReturnType execute(XmlRpcRequest aXmlRpcRequest) throws XmlRpcException {
			if (server != null) {
				trace(KLRemoteServer.getRequestId() + ">testConnection.isReady()=" + server.isReady());
				if (server.isReady()) {
					return SdkwReturnType.OK;
				} else {
					return SdkwReturnType.HANDSHAKE_NEEDED;
				}
			}
			trace(KLRemoteServer.getRequestId() + ">testConnection");
			return SdkwReturnType.OK;
		}

	}

}
