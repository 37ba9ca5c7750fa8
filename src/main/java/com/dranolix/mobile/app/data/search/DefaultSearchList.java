/*
 * Search base that also serves as a wizard step, and keeps its input data in a field reached
 * through overridable hooks.
 */
package com.dranolix.mobile.app.data.search;

import com.dranolix.mobile.app.data.search.commons.wizard.DefaultWizard;
import com.dranolix.remote.service.exception.RemoteServiceException;

public abstract class DefaultSearchList<RowType, Input, Result>
		extends DefaultSearch<RowType> implements DefaultWizard<Input, Result> {
	
	private Input inputData;

	/**
	 * This method is final but delegates to the hook, so subclasses can change where the input is
	 * stored.
	 */
	@Override	
	public final Input getInputData() {
		return getInputDataSpecific();
	}

	protected void setInputDataSpecific(Input inputData) {
		this.inputData = inputData;
	}
	
	protected Input getInputDataSpecific() {
		return inputData;
	}
	
	@Override
	public final void setInputData(Input inputData) {
		setInputDataSpecific(inputData);
	}
	
	/**
	 * Subclasses that produce results must override this, because the default gives null.
	 */
	@Override
	public Result getResultData() throws RemoteServiceException {
		System.out.println("WARNING: EMPTY METHOD CALLED - Should override getResultData()");
		return null;
	}

}
