/*
 * Manages one waiting box, an AlertDialog with an indeterminate spinner beside a message, through
 * static methods on a lazily created singleton. Every show overload resolves its strings and ends
 * in showWaitingBox. That method, closeWaitingBox and hideWaitingBox do their UI work in runnables
 * passed to the main activity's runOnUiThread. If the caller is already on the UI thread the work
 * runs at once; otherwise it is queued and the call returns first. Only one box is held at a time:
 * a new show dismisses the previous box, and close dismisses it and clears the reference, after
 * which isShowing returns false.
 */
package com.dranolix.mobile.app.gui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialog.Builder;
import androidx.core.content.ContextCompat;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.util.TranslationUtil;

public class CustomWaitingDialog {

	private static CustomWaitingDialog waitingDialog;
	/**
	 * Null until a box is built and again after close. It is written only inside UI-thread
	 * runnables, while isShowing reads it from the caller's thread.
	 */
	private AlertDialog progressDialog;

	private CustomWaitingDialog() {
	}

	private static CustomWaitingDialog getInstance() {
		if (waitingDialog == null) {
			waitingDialog = new CustomWaitingDialog();
		}
		return waitingDialog;
	}

	/**
	 * Uses a null title with isStoppable false, and passes the resolved message to the
	 * six-argument show overload.
	 */
	private static void show(Context context, int strRef, boolean isCanel, final CustomWaitingDialogListener listener) {

		String message = context.getResources().getString(strRef);
		show(context, null, message, isCanel, listener, false);

	}

	public static void show(Context context, int titleId, int messageId, boolean isCanel,
                            final CustomWaitingDialogListener listener) {
		String title = context.getResources().getString(titleId);
		String message = context.getResources().getString(messageId);
		getInstance().showWaitingBox(context, title, message, isCanel, listener, false);
	}

	public static void show(Context context, String title, String message, boolean isCanel,
                            final CustomWaitingDialogListener listener) {
		getInstance().showWaitingBox(context, title, message, isCanel, listener, false);
	}

	/**
	 * Same result as the five-argument show, with isStoppable fixed to false.
	 */
	public static void showProgressDialog(Context context, String title, String message, boolean isCanel,
                                          final CustomWaitingDialogListener listener) {
		getInstance().showWaitingBox(context, title, message, isCanel, listener, false);
	}

	public static void show(Context context, String title, String message, boolean isCanel,
                            final CustomWaitingDialogListener listener, boolean isStoppable) {
		getInstance().showWaitingBox(context, title, message, isCanel, listener, isStoppable);
	}

	public static void close() {
		getInstance().closeWaitingBox();
	}

	public static boolean isShowing() {
		return getInstance().isWaitingBoxShowing();
	}

	public static void hide(boolean hide) {
		getInstance().hideWaitingBox(hide);
	}

	private boolean isWaitingBoxShowing() {
		if (progressDialog == null)
			return false;
		return progressDialog.isShowing();
	}

	/**
	 * Gives the same result as isWaitingBoxShowing: false when no box exists, otherwise the
	 * dialog's own isShowing.
	 */
	private boolean isWaitingProgressDialogBoxShowing() {
		if (progressDialog == null)
			return false;
		return progressDialog.isShowing();
	}

	public static void enableCancel() {
		CustomWaitingDialog.getInstance().setEnableCancel(true);
	}

	public static void disableCancel() {
		CustomWaitingDialog.getInstance().setEnableCancel(false);

	}

	private void setEnableCancel(boolean isTrue) {
		// Does nothing when no box exists. The negative button exists only on boxes shown with
		// isCancel true.
		if (progressDialog != null) progressDialog.getButton(Dialog.BUTTON_NEGATIVE).setEnabled(isTrue);
	}

	private void showWaitingBox(final Context context, final String title, final String message,
                                final boolean isCancel, final CustomWaitingDialogListener listener, boolean isStoppable) {

		MainContext.getInstance().getActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {

				LinearLayout layout = new LinearLayout(context);
				layout.setOrientation(LinearLayout.HORIZONTAL);
				// Padding in pixels: 2 on the left and 30 on the top, right and bottom. The same
				// WRAP_CONTENT, centered params object is shared by the row and the spinner.
				layout.setPadding(2, 30, 30, 30);
				layout.setGravity(Gravity.LEFT);
				LayoutParams layoutParamsControl = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				layoutParamsControl.gravity = Gravity.CENTER;
				layout.setLayoutParams(layoutParamsControl);

				ProgressBar progress = new ProgressBar(context);
				progress.setIndeterminate(true);
				progress.setPadding(0, 0, 30, 0);
				progress.setLayoutParams(layoutParamsControl);

				LayoutParams layoutParamsControl1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				layoutParamsControl1.gravity = Gravity.CENTER;
				TextView tvText = new TextView(context);
				tvText.setText(message);
				tvText.setTextColor(Color.parseColor("#000000"));
				tvText.setLayoutParams(layoutParamsControl1);

				layout.addView(progress);
				layout.addView(tvText);
				Builder builder = new Builder(context);
                // With isStoppable false, the back key cannot cancel the box.
                builder.setCancelable(isStoppable);
				if(isCancel){
					// A null click listener here is replaced below by a listener set directly on
					// the button once the dialog is shown.
					builder.setNegativeButton(TranslationUtil.getStringByMessageId("button_cancel"), null);
				}
				builder.setView(layout);
				builder.setTitle(title);
				// Dismissing any previous box keeps only one on screen, since the field is about
				// to be overwritten.
				if (progressDialog != null) progressDialog.dismiss();
				progressDialog = builder.create();
				progressDialog.show();


				if(isCancel){
					// AlertDialog buttons exist only after show(). Setting the button's own
					// OnClickListener replaces the dialog's default handler, so pressing Cancel
					// calls listener.cancel() without closing the box. listener must be non-null
					// whenever isCancel is true.
					Button buttonCancel = progressDialog.getButton(Dialog.BUTTON_NEGATIVE);
					buttonCancel.setTextColor(ContextCompat.getColor(context, R.color.brand_primary));
					buttonCancel.setOnClickListener(new View.OnClickListener(){
						@Override
						public void onClick(View v) {
							listener.cancel();
						}
					});
				}

				if(progressDialog.getWindow() != null){
					// Sets the window's width and height to WRAP_CONTENT, so the box shrinks to
					// the spinner row instead of the theme's default dialog width.
					WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
					lp.copyFrom(progressDialog.getWindow().getAttributes());
					lp.width = LayoutParams.WRAP_CONTENT;
					lp.height = LayoutParams.WRAP_CONTENT;
					progressDialog.getWindow().setAttributes(lp);
				}
			}
		});

	}

	private void closeWaitingBox() {

		MainContext.getInstance().getActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if(progressDialog != null) {
					try{
						// An exception thrown by dismiss is printed, and the field is still
						// cleared below.
						progressDialog.dismiss();
					} catch (Exception e) {
						e.printStackTrace();
					}
					progressDialog = null;
				}
			}
		});

	}

	/**
	 * Public, unlike the other instance helpers. hide true hides only a box that is showing, and
	 * every other case calls show. isShowing() here is the static method, which reads the same
	 * field.
	 */
	public void hideWaitingBox(final boolean hide) {
		MainContext.getInstance().getActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (progressDialog != null) {
					if (hide && isShowing()) {
						progressDialog.hide();
					} else {
						progressDialog.show();
					}
				}
			}
		});

	}

}
