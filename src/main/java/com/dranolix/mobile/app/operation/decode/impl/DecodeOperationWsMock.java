/*
 * The factory's choice for BT_MOCK and BT_BLE_MOCK connections; it adds nothing, so it decodes
 * exactly like DecodeOperationWs.
 */
package com.dranolix.mobile.app.operation.decode.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.operation.MachineOperationListener;

public class DecodeOperationWsMock extends DecodeOperationWs {

	protected DecodeOperationWsMock(MainContext mainContext,
			MachineOperationListener operationListener) {
		super(mainContext, operationListener);
	}

}
