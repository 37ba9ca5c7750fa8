/*
 * Mutable record of the hardware in use: machine, cutter, tracer, jaw and adaptor codes, plus the
 * operation and the last used turret code. All are strings that start as null and are set one by
 * one.
 */
package com.dranolix.ws.cam.svc.protocol;

public class RCHardwareSet {

	private String machineCode = null;
	private String cutterCode = null;
	private String tracerCode = null;
	private String jawCode = null;
	private String adaptorCode = null;
	private String operation = null;
	private String lastUsedTurretCode = null;

	/**
	 * All getters and setters here are final, so a subclass cannot change how these fields are
	 * read or written.
	 */
	public final String getMachineCode() {
		return machineCode;
	}

	public final String getCutterCode() {
		return cutterCode;
	}

	public final String getTracerCode() {
		return tracerCode;
	}

	public final String getJawCode() {
		return jawCode;
	}

	public final String getAdaptorCode() {
		return adaptorCode;
	}

	public final String getOperation() {
		return operation;
	}

	public final String getLastUsedTurretCode() {
		return lastUsedTurretCode;
	}

	public final void setMachineCode(String machineCode) {
		this.machineCode = machineCode;
	}

	public final void setCutterCode(String cutterCode) {
		this.cutterCode = cutterCode;
	}

	public final void setTracerCode(String tracerCode) {
		this.tracerCode = tracerCode;
	}

	public final void setJawCode(String jawCode) {
		this.jawCode = jawCode;
	}

	public final void setAdaptorCode(String adaptorCode) {
		this.adaptorCode = adaptorCode;
	}

	public final void setOperation(String operation) {
		this.operation = operation;
	}

	public final void setLastUsedTurretCode(String lastUsedTurretCode) {
		this.lastUsedTurretCode = lastUsedTurretCode;
	}

	@Override
	public String toString() {
		// Unset fields print as null rather than being left out, so every instance prints the same
		// seven keys.
		return "RCHardwareSet [machineCode=" + machineCode + ", cutterCode=" + cutterCode + ", tracerCode=" + tracerCode + ", jawCode=" + jawCode + ", adaptorCode=" + adaptorCode + ", operation=" + operation + ", lastUsedTurretCode=" + lastUsedTurretCode + "]";
	}

}
