package com.dranolix.lib.actuator.logger;

/**
 * Receives every command an actuator transmits, until the actuator is closed.
 */
public interface ActuatorLogger {

	void log(String cmd);

	void close();
}
