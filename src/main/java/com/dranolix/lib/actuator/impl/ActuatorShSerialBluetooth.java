/*
 * Serial actuator whose default and work protocols are both SerialProtocol._38400_8N1. Since they
 * are equal, changeProtocol is false and initCommunication only runs the handshake, with no
 * protocol command.
 */
package com.dranolix.lib.actuator.impl;

/* it does not change protocol */
public class ActuatorShSerialBluetooth extends ActuatorShSerial {

	public ActuatorShSerialBluetooth(String comPort) {
		super(comPort);
	}


	@Override
	protected SerialProtocol getDefaultSerialProtocol() {
		return SerialProtocol._38400_8N1;
	}
	

	@Override
	protected SerialProtocol getWorkSerialProtocol() {
		return SerialProtocol._38400_8N1;
	}


}
