package com.dranolix.KLRemote.server;

public enum KLRemoteServerCommand {
	ping(""),																//ping the server
	handshake("String clientIp, int userRequestServerPort, int machineEventServerPort"),			//start the connection with the client. the server gets the client ip and both ports
	disconnect(""),



	getVersion(""),	
	loadCurrentKey("int cardInstanceId"),
	decodeCurrentKey(""),
	cutCurrentKey(""),
	getCurrentKeyBittings(""),
	setCurrentKeyBittings("String bittings"),

	getKeyData(""),
	waitForMovementEnd(""),

	request ("String availableRequest, String data"),
	getRequest ("String availableParams"),
	setRequest ("String availableParams, String data"),
	requestData ("String availableRequest, String data");


	private final String signature;
	public final String getSignature() {return signature;}
	KLRemoteServerCommand (String signature){
		this.signature = signature;
	}
	

}
