/*
 * The four answers a handler can give, DONE, YES, NO and CANCEL, with fixed ids 0 to 3 in
 * declaration order.
 */
package com.dranolix.sdkw;

public enum SdkwMachineEventReturn {
	DONE(0),YES(1),NO(2),CANCEL(3);
	
	private int id;

	private SdkwMachineEventReturn(int id) {
		this.id = id;
	}

	public final int getId() {
		return id;
	}
	
}
