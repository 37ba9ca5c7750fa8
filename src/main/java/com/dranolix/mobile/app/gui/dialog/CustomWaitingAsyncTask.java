/*
 * Shows a spinner ProgressDialog and runs a background AsyncTask that loops until the dialog is
 * closed, all through one static instance. show builds and shows the dialog, starts the task, and
 * then blocks the calling thread until the dialog reports that it is showing. close dismisses the
 * dialog and sets a flag that ends the background loop. It then cancels the task and clears the
 * static instance, so the next show creates a new task object.
 */
package com.dranolix.mobile.app.gui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

@Deprecated
public class CustomWaitingAsyncTask extends AsyncTask<Void, Void, Void> {

	/**
	 * Shared instance: null before the first show and again after close, so each show that follows
	 * a close gets a new task.
	 */
	private static CustomWaitingAsyncTask waiting;
	private ProgressDialog progressDialog;
	private Context context;
	/**
	 * Volatile so that the polling loop in doInBackground sees the write that closeDialog makes on
	 * another thread.
	 */
	private volatile boolean close = false;

	private CustomWaitingAsyncTask() {
	}

	private static CustomWaitingAsyncTask getInstance() {
		if (waiting == null) {
			waiting = new CustomWaitingAsyncTask();
		}
		return waiting;
	}

	private void showDialog(Context context, String message) {
		this.context = context;
		close = false;
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(true);
		progressDialog.setMessage(message);
		progressDialog.show();
		waiting.execute();
		// Waits in steps of 10 ms until progressDialog exists and isShowing() returns true.
		waitForWaitingBoxShown();
	}

	public static void show(Context context, String message) {
		getInstance().showDialog(context, message);
	}
	
	private void hideDialog(boolean hide) {
		 if(waiting != null) {
			 // Hides only a dialog that is currently showing. Any other call, with hide false or a
			 // dialog already hidden, calls show.
			 if(hide && progressDialog.isShowing()){
		   	   progressDialog.hide();
		   }else{
			   progressDialog.show();
		   }
		 }
		
	}

	public static void hide(boolean hide) {
		if (waiting != null) {
			waiting.hideDialog(hide);
		}
	}
	

	private void closeDialog() {
		if (waiting != null) {
			progressDialog.dismiss();
			// The flag is set before cancel so the loop ends on its next 500 ms check, even though
			// the interruption below is swallowed.
			close = true;
			waiting.cancel(true);
			// After this, hide and close do nothing until the next show.
			waiting = null;
		}
	}

	public static void close() {
		if (waiting != null) {
			waiting.closeDialog();
		}
	}

	protected void onPreExecute() {
		progressDialog.show();
	}

	@Override
	protected Void doInBackground(Void... unused) {
		// keeps the task alive until the dialog is closed
		while (!close) {
			try {
				// An interruption from cancel(true) is swallowed, and the loop goes back to
				// checking close.
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void unused) {
	}

	private void waitForWaitingBoxShown() {

		try {
			while (progressDialog == null) {
				Thread.sleep(10);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		try {
			while (progressDialog.isShowing() == false) {
				Thread.sleep(10);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

	}

}
