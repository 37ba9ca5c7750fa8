/*
 * Sends a command picked from an enum type: the constant's name becomes the remote command name,
 * and the inherited execute sends it.
 */
package com.dranolix.KLRemote.client;

import com.dranolix.KLRemote.common.KLRemoteChannelClientBase;
import com.dranolix.KLRemote.common.KLRemoteRequest;

/**
 * Remote channel client implementation for command input interface.
 * 
 */
public class KLRemoteChannelClientEnum<EnumType extends Enum> extends KLRemoteChannelClientBase {
	
	public Object execute(EnumType command,String[] params) {
		KLRemoteRequest requestBean=new KLRemoteRequest(command.name(), params);
		return execute(requestBean);
	}
	
}
