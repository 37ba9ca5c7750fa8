/*
 * Abstract base joining the shared machine-operation plumbing to the decode contract. It only
 * forwards the context and listener to the superclass, and each concrete subclass supplies decode,
 * stop, pause and resume.
 */
package com.dranolix.mobile.app.operation.decode.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.operation.MachineOperationBase;
import com.dranolix.mobile.app.operation.MachineOperationListener;
import com.dranolix.mobile.app.operation.decode.DecodeOperation;

public abstract class DecodeOperationBase extends MachineOperationBase implements DecodeOperation {

	protected DecodeOperationBase(MainContext mainContext,
			MachineOperationListener operationListener) {
		super (mainContext, operationListener);
	}
	
}
