/*
 * Shows a full-screen dialog with an animated key-cut image and a cancel button, and reports a
 * stop request to the caller. One lazily created instance holds the current dialog and animation,
 * so close() can dismiss whatever showCutDialog last put up. Cancelling by back, outside tap or
 * the button leads to onStopCut. When the dialog's layout leaves the window, the instance forgets
 * that dialog only if no newer one has replaced it. Each show ends by starting the main context's
 * looper.
 */
package com.dranolix.mobile.app.gui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.util.ImageUtil;
import com.dranolix.mobile.app.util.display.DisplayUtil;

public class CustomCutDialog {

    //instance
    private static CustomCutDialog cutDialog = null;

    /**
     * Lazily creates the single instance shared by showCutDialog and close.
     */
    public static CustomCutDialog getInstance() {
        if (null == cutDialog) {
            cutDialog = new CustomCutDialog();
        }
        return cutDialog;
    }

    private OnClickListener listener;
    private AlertDialog dialogCut;
    /**
     * Animation of the dialog currently shown; set to null when that dialog's layout detaches.
     */
    private AnimationDrawable cutAnimation;

    private CustomCutDialog() {
    }

    private void startLooper() {
        MainContext.getInstance().startLooper();
    }

    /**
     * Does nothing when no dialog has been shown or the last one has already detached and been
     * cleared.
     */
    public void close() {
        if (dialogCut != null) {
            dialogCut.dismiss();
        }
    }

    public static void showCutDialog(Activity activity, OnClickListener listener) {
        getInstance().cutDialogShow(activity, listener);
    }

    private void cutDialogShow(Activity activity, OnClickListener listener) {

        dialogCut = null;
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.comparative_dialog);
        // Back or an outside tap cancels the dialog, and the cancel listener then calls onStopCut.
        // The cancel button notifies the listener itself.
        builder.setCancelable(true);
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(final DialogInterface dialog) {
                listener.onStopCut();
            }
        });
        final Context context = MainContext.getInstance().getContext();

        final View view = View.inflate(activity, R.layout.cut_dialog_layout, null);

        // Wrapper layout sized from the display width and height, each passed through
        // ImageUtil.dpToPixel.
        LinearLayout layout = new LinearLayout(activity.getApplicationContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        final int width = ImageUtil.dpToPixel(DisplayUtil.getDisplayWidth(context),
                MainContext.getInstance().getMainActivity());
        final int height = ImageUtil.dpToPixel(DisplayUtil.getDisplayHeight(context),
                MainContext.getInstance().getMainActivity());
        layout.setLayoutParams(new LinearLayout.LayoutParams(width, height));

        ImageView cutImage = view.findViewById(R.id.cut_image);

        cutImage.setBackgroundResource(R.drawable.key_cut_gif);

        // The cast requires the key_cut_gif resource to load as an AnimationDrawable; any other
        // drawable type throws ClassCastException here.
        cutAnimation = (AnimationDrawable) cutImage.getBackground();

        final AppCompatButton cancelButton = view.findViewById(R.id.cancel_button);

        layout.addView(view);
        builder.setView(layout);

        cutAnimation.start();

        dialogCut = builder.create();
        // Captures this call's dialog so the handlers below act on it even if a later call
        // reassigns dialogCut.
        final AlertDialog shownDialog = dialogCut;

        layout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(final View v) {
            }

            @Override
            public void onViewDetachedFromWindow(final View v) {
                // Clears state only if dialogCut still points to this dialog; if a second
                // showCutDialog ran before the first detached, dialogCut holds the second dialog
                // and is left alone.
                if (dialogCut == shownDialog) {
                    dialogCut = null;
                    cutAnimation = null;
                }
            }
        });

        // Must come before show(), since the window's features are fixed once the dialog installs
        // its content.
        dialogCut.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialogCut.show();

        // Set after show() so the framework does not reset it.
        dialogCut.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                shownDialog.dismiss();
                listener.onStopCut();
            }
        });

        // Runs on every show, after the dialog is on screen.
        startLooper();
    }

    /**
     * Called once per cancellation, either from the cancel button or from the dialog's cancel
     * listener.
     */
    public interface OnClickListener {
        void onStopCut();
    }
}
