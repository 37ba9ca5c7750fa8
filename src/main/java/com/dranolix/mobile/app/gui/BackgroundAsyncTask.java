package com.dranolix.mobile.app.gui;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.log.LogableBase;
import com.dranolix.mobile.app.service.MainServices;

/**
 * 
 * When user must perform operation in background is necessary use this
 * abstraction.
 * 
 * It'll give the correct way to use context and show correct wait message.
 * 
 * This class uses common {@link AsyncTask}
 * 
 *
 * @param <Params>
 *            Parameters to pass to background task
 * @param <Progress>
 *            Type to indicate process progress
 * @param <Result>
 *            Return type in case of correctly executed task
 */

public abstract class BackgroundAsyncTask<Params, Progress, Result>
		extends AsyncTask<Params, Progress, Result> implements Logable {

	private MainContext mainContext;

	private LogableBase logger;

	/**
	 * Debug mode is read from mainContext on each check, so switching it takes effect without
	 * rebuilding the task.
	 */
	public BackgroundAsyncTask(final MainContext mainContext) {
		this.mainContext = mainContext;
		this.logger = new LogableBase() {
			@Override
			protected boolean isDebugMode() {
				return mainContext.isDebug();
			}
		};
	}

	protected abstract String getTAG();

	protected MainContext getMainContext() {
		return mainContext;
	}
	
	/**
	 * Dereferences the main context directly, so it needs a non-null mainContext.
	 */
	protected MainServices getMainServices() {
		return getMainContext().getMainServices();
	}

	/**
	 * Returns null when there is no main context; otherwise it returns whatever that context
	 * reports as current.
	 */
	protected MachineContext getMachineContext() {
		MachineContext ret = null;
		if (getMainContext() != null) {
			ret = getMainContext().getCurrentMachineContext();
		}
		return ret;
	}

	/**
	 * Delegates to the main activity, so the task needs a context whose main activity is set.
	 */
	protected void showWaiting(String titleId, String messageId,
			boolean isCancelButton, CustomWaitingDialogListener listener,boolean isStoppable) {
		mainContext.getMainActivity().showWaiting(titleId, messageId,
				isCancelButton, listener, isStoppable);
	}
	/**
	 * Same as the full form with isStoppable set to true.
	 */
	protected void showWaiting(String titleId, String messageId,
			boolean isCancelButton, CustomWaitingDialogListener listener) {
		showWaiting(titleId, messageId,	isCancelButton, listener, true);
	}

	protected void closeWaiting() {
		mainContext.getMainActivity().closeWaiting();
	}

	/**
	 * The logging methods all forward to the shared logger, which uses the debug flag above.
	 */
	@Override
	public void logDebug(String TAG, String text) {
		logger.logDebug(TAG, text);
	}

	@Override
	public void logWarning(String TAG, String text) {
		logger.logWarning(TAG, text);
	}

	@Override
	public void logError(String TAG, String text) {
		logger.logError(TAG, text);
	}

	@Override
	public void logError(String TAG, String text, Throwable e) {
		logger.logError(TAG, text, e);
	}

	@Override
	public void logInfo(String TAG, String text) {
		logger.logInfo(TAG, text);
	}

	@Override
	public Long logDebugTimeElapsed(String TAG, String message) {
		return logger.logDebugTimeElapsed(TAG, message);
	}

	@Override
	public Long logDebugTimeElapsed(String TAG, Long refTime, String message) {
		return logger.logDebugTimeElapsed(TAG, refTime, message);
	}


}
