/*
 * Connection and work states of a remote machine, each with fixed id 0 to 6.
 */
package com.dranolix.mobile.app.machine;

public enum MachineRemoteStatus {
	NOT_CONNECTED(0),
	CONNECTING(1),
	CONNECTED(2),
	DISCONNECTING(3),
	IDLE(4),
	WORKING(5),
	PAUSE(6);

	private final int id;

	MachineRemoteStatus(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
