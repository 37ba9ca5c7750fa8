package com.dranolix.lib.actuator.impl;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.lib.actuator.ActuatorReturn;
import com.dranolix.lib.actuator.ActuatorReturnType;
import com.dranolix.lib.actuator.logger.ActuatorLogger;

/**
 * Template for open, tx and close. The public entry points are final and synchronized, and
 * subclasses supply the steps.
 */
public abstract class ActuatorBase implements Actuator {

	/* flag to enable trace logging */
	private boolean debug = true;

	private ActuatorLogger logger = null;

	@Override
	public final synchronized ActuatorReturn tx(String cmd) {
		if (logger != null) {
			logger.log(cmd);
		}
		// txSpecific must not return null, because its type is dereferenced below.
		ActuatorReturn ret = txSpecific(cmd);
		// Non-ok results are still returned to the caller; the print is only a diagnostic.
		if (ret.getType() != ActuatorReturnType.ok) {
			System.out.println("ERROR !!! : command \"" + cmd + "\" tx return type = " + ret.getType().name());
		}
		return ret;
	}

	@Override
	public final synchronized ActuatorReturn close() {
		if (logger != null) {
			logger.close();
		}
		return closeSpecific();
	}

	public final void setLogger(ActuatorLogger logger) {
		this.logger = logger;
	}

	/**
	 * Initialize actuator.
	 * 
	 * @return
	 */
	@Override
	public final synchronized ActuatorReturn open() {

		traceLog(getClass(), "open: Open actuator...");
		
		/* configure connection */
		ActuatorReturn actuatorReturn = configureConnection();
		if (actuatorReturn.getType() != ActuatorReturnType.ok) {
			return actuatorReturn;
		}

		/* init communication */
		if (isOpen()) {
			// Communication is attempted only if configureConnection left the port open.
			actuatorReturn = initCommunication();
		} else {
			/* connection not open */
			actuatorReturn = new ActuatorReturn(ActuatorReturnType.error, null);
		}
		
		/* init actuator */
		if (actuatorReturn.getType() == ActuatorReturnType.ok) {
			// initActuator calls tx, which takes the same monitor again; Java monitors are
			// reentrant, so this cannot deadlock.
			actuatorReturn = initActuator();
		}

		if (actuatorReturn.getType() == ActuatorReturnType.ok) {
			return actuatorReturn;
		} else {
			// Any failure after configureConnection goes through close(), which also closes the
			// logger.
			close();
			return actuatorReturn;
		}
	}

	public boolean isDebug() {
		return this.debug;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	/**
	 * Configure the connection keeping into account the actuator managed
	 * 
	 * @return
	 */
	protected abstract ActuatorReturn configureConnection();

	/**
	 * Closes the connection
	 * 
	 * @return
	 */
	protected abstract ActuatorReturn closeSpecific();

	/**
	 * Attempts to communicate with actuator
	 * 
	 * @return
	 */
	protected abstract ActuatorReturn initCommunication();

	/**
	 * Perform the actuator initialization via prescribed command
	 * 
	 * @return
	 */
	protected abstract ActuatorReturn initActuator();

	/**
	 * Transmit a command to the actuator. The command must contain every
	 * occurring whitespace, command terminator and everything
	 * 
	 * @param cmd
	 * @return
	 */
	protected abstract ActuatorReturn txSpecific(String cmd);

	/* utilities */

	protected void traceLog(Class<?> caller, String msg) {
		if (isDebug()) {
			// CR is shown as a literal backslash-r, so each trace message stays on one line.
			System.err.println(caller.getSimpleName() + ": " + msg.replaceAll("\\r", "\\\\r"));
		}
	}

}
