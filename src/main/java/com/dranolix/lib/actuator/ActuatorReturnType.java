/*
 * Outcome kinds of an actuator call; only ok counts as success.
 */
package com.dranolix.lib.actuator;

public enum ActuatorReturnType {
	ok, warning, error, timeout
}
