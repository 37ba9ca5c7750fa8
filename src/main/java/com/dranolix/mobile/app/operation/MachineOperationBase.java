/*
 * Abstract base for machine operations. It keeps the Android context, an optional MainContext and
 * the listener that progress is reported to, and it takes its debug switch from MainContext.
 */
package com.dranolix.mobile.app.operation;

import android.content.Context;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.log.LogableBase;

public abstract class MachineOperationBase extends LogableBase implements
		MachineOperation {

	private MachineOperationListener operationListener;
	private MainContext mainContext;

	protected Context context;

	/**
	 * This constructor leaves mainContext null, so getMainContext returns null and isDebugMode
	 * needs the other constructor.
	 */
	protected MachineOperationBase(Context context,
			MachineOperationListener operationListener) {
		this.context = context;
		this.operationListener = operationListener;
	}

	protected MachineOperationBase(MainContext mainContext,
						   MachineOperationListener operationListener) {
		this.context = mainContext.getContext();
		this.mainContext = mainContext;

		this.operationListener = operationListener;
	}

	protected MainContext getMainContext() {
		return mainContext;
	}

	/**
	 * Dereferences mainContext, so it works only for instances built with the MainContext
	 * constructor.
	 */
	@Override
	protected boolean isDebugMode() {
		return mainContext.isDebug();
	}

	protected MachineOperationListener getOperationListener() {
		return operationListener;
	}

	/**
	 * Subclasses supply the tag used for their log output.
	 */
	protected abstract String getTAG();

}
