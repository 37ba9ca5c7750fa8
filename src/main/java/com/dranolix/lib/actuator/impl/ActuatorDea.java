/*
 * Abstract ActuatorSh subtype that only forwards the port name and adds no behaviour.
 */
package com.dranolix.lib.actuator.impl;

public abstract class ActuatorDea extends ActuatorSh {

	
	public ActuatorDea(String comPort) {
		super(comPort);
	}

}
