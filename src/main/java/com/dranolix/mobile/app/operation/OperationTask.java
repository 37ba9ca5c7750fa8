/*
 * Lets a caller pause, resume or stop a running operation task.
 */
package com.dranolix.mobile.app.operation;

public interface OperationTask {
	
	public void pause();
	
	public void resume();
	
	public void stop();
	
}
