/*
 * Declares the controls a cut task offers: start a cut with an input, then stop, pause or resume
 * it.
 */
package com.dranolix.mobile.app.operation.cut.task;

import com.dranolix.mobile.app.operation.cut.CutOperation;
import com.dranolix.mobile.app.operation.cut.CutOperationInput;

public interface CutOperationTask extends CutOperation {
	void cut(CutOperationInput cutOperationInput);	
	void stop();
	void pause();
	void resume();	
}
