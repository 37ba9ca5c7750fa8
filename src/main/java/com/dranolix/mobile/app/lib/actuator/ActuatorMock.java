/*
 * Actuator that prints open, close and each sent command to standard output and reports success
 * for every call, with isOpen always true. It keeps no state, so its calls work in any order.
 */
package com.dranolix.mobile.app.lib.actuator;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.lib.actuator.ActuatorReturn;
import com.dranolix.lib.actuator.ActuatorReturnType;

public class ActuatorMock implements Actuator {
	
	public ActuatorMock() {
	}
	
	@Override
	public ActuatorReturn open() {
		System.out.println("*** Open ***");
		return new ActuatorReturn(ActuatorReturnType.ok, null);
	}

	@Override
	public ActuatorReturn close() {
		System.out.println("*** Close ***");
		return new ActuatorReturn(ActuatorReturnType.ok, null);
	}

	@Override
	public ActuatorReturn tx(String send) {
		System.out.println(" > " + send);
		// Every command gets the same "$" response, whatever was sent.
		return new ActuatorReturn(ActuatorReturnType.ok, "$");
	}
	
	@Override
	public boolean isOpen() {
		return true;
	}

}
