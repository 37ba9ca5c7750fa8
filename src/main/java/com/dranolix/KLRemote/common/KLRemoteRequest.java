/*
 * Pairs a command name with its string parameters for the channel client.
 */
package com.dranolix.KLRemote.common;

/**
 * Input command bean representing a particular command.
 * 
 */
public class KLRemoteRequest {

	private final String command;
	
	private final String[] parameters;

	public KLRemoteRequest(String command, String[] parameters) {
		this.command = command;
		// A null parameter array is stored as an empty one, so getParameters never returns null.
		if (parameters != null) {
			this.parameters = parameters;
		} else {
			this.parameters = new String[0];
		}
	}

	public final String getCommand() {
		return command;
	}

	public final String[] getParameters() {
		return parameters;
	}

}
