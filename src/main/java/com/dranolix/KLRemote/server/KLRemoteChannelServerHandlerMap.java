package com.dranolix.KLRemote.server;

import com.dranolix.KLRemote.common.KLRemoteChannelServerBase;

import java.util.Map;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.XmlRpcHandler;
import org.apache.xmlrpc.server.XmlRpcHandlerMapping;
import org.apache.xmlrpc.server.XmlRpcNoSuchHandlerException;

abstract public class KLRemoteChannelServerHandlerMap<OperationsEnum> 
		extends KLRemoteChannelServerBase {

	private final KLRemoteServer klremoteServer;
	
	public KLRemoteChannelServerHandlerMap(KLRemoteServer server) {
		klremoteServer = server;
	}

	public final KLRemoteServer getKLRemoteServer() {
		return klremoteServer;
	}
	
	/**
	 * Checks the string to see whether it is the testConnection token.
	 * The 'klremote client' checks the server connection with this command.
	 * @param s constant to determine whether it is the 'testConnection".
	 */
	public static boolean isTestConnection (String s) {
		return s.equals("@testConnection@");
	}

	@Override
	abstract protected KLRemoteChannelServerHandlerMap<OperationsEnum>.HandlerMapping createHandler();
	
	/**
	 *  Maps incoming command names to their {@link XmlRpcHandler}.
	 */
	protected abstract class HandlerMapping
			implements XmlRpcHandlerMapping {

		private final KLRemoteServer klremoteServer = KLRemoteChannelServerHandlerMap.this.klremoteServer;

		public HandlerMapping(KLRemoteServer server) {
		}

		protected final KLRemoteServer getKlremoteServer() {
			return klremoteServer;
		}

//******************************************************************************************
//* ABSTRACT METHODS
		protected abstract Map<OperationsEnum, XmlRpcHandler> createHandlerMap();

		/**
		 * Creates a OperationsEnum from the command name.
		 * This method is called in order to get the {@link XmlRpcHandler} to be used on the request.
		 * @param cmdName, name of the command sent by xmlRpc
		 * @return the corresponding OperationsEnum, null otherwise.
		 */
		protected abstract OperationsEnum valueOf (String cmdName);

//******************************************************************************************
//* PUBLIC METHODS
		/**
		 * Maps the low level command string to an existing java method
		 * @see XmlRpcHandlerMapping
		 */
		@Override
		public final XmlRpcHandler getHandler(String commandName) 
				throws XmlRpcNoSuchHandlerException, XmlRpcException {
			if (isTestConnection(commandName)) {
				return new TestConnectionHandler(klremoteServer);
			}		
			OperationsEnum cmd = valueOf(commandName);
			if (cmd == null) {
				System.err.println("Cannot execute command '" + commandName + "'");
				throw new XmlRpcException(commandName + " : unknown");
			}
			XmlRpcHandler out = getHandlerByServerCommand(cmd);
			klremoteServer.incrementRequestId();
			return out;
		}

//******************************************************************************************
//* PRIVATE METHODS
	    private final Map<OperationsEnum, XmlRpcHandler> map = createHandlerMap();
	    
		private XmlRpcHandler getHandlerByServerCommand(OperationsEnum cmd) 
				throws XmlRpcException {
			return map.get(cmd);
	    }
		
	}

	
	
	
}
