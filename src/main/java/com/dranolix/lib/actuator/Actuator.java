/*
 * Contract for a device link: check, open, send string commands, close.
 */
package com.dranolix.lib.actuator;

public interface Actuator
{

	boolean isOpen();

	ActuatorReturn open();

	ActuatorReturn tx(String aString);

	ActuatorReturn close();
}
