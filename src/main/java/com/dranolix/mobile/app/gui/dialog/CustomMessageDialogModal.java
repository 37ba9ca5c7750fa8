/*
 * Shows a dialog and blocks the calling thread until the user presses a button, then returns the
 * answer. The static show methods each create a new instance, so the fields and semaphore belong
 * to a single dialog. showDialog stores the inputs, posts mMyDialog to the activity's UI thread
 * and waits on a zero-permit semaphore; each button handler writes ret and releases one permit.
 * The type picks the button set, and OK_CANCEL builds a custom layout with its own buttons and
 * optional jaw setup rows. Callers must not be on the UI thread, because acquire would then block
 * the thread that has to show the dialog and deliver the click.
 */
package com.dranolix.mobile.app.gui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.dialog.util.DialogUtil;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.sdkw.SdkwUserRequestReturn;

import java.util.concurrent.Semaphore;

public class CustomMessageDialogModal {
    /**
     * The inputs from here to context are written by showDialog before posting and read by
     * mMyDialog on the UI thread.
     */
    private CustomMessageDialogType type;
    private String title;
    private String message;
    private Integer resId;
    private View view;
    private String[] data;
    /**
     * Answer set by a button handler just before it releases the semaphore; the release/acquire
     * pair makes the write visible to the waiting thread.
     */
    private SdkwUserRequestReturn ret;
    private Context context;
    /**
     * Kept so the custom OK_CANCEL buttons can dismiss the dialog; standard AlertDialog buttons
     * close it on their own.
     */
    private AlertDialog actualDialog;

    /**
     * Starts with no permits, so acquire blocks until a button handler releases exactly one.
     */
    private final Semaphore dialogSemaphore = new Semaphore(0, true);

    /**
     * Builds and shows the dialog on the UI thread from the fields set by showDialog.
     */
    private final Runnable mMyDialog = new Runnable() {
        @Override
        public void run() {
            AlertDialog.Builder dialog = new AlertDialog.Builder(context, R.style.select_dialog);
            if (title != null) {
                dialog.setTitle(title);
            }

            // With no view, an image resource replaces the message; with a view, both the message
            // and the view are shown.
            if (view == null) {
                if (resId != null) {
                    ImageView imageView = new ImageView(context);
                    imageView.setImageResource(resId);
                    dialog.setView(imageView);
                } else {
                    dialog.setMessage(message);
                }
            } else {
                dialog.setMessage(message);
                dialog.setView(view);
            }
            // The static methods pass only YES_NO, YES_NO_CANCEL, OK_CANCEL, OK and INFO; any
            // other type gets no buttons from this switch.
            switch (type) {
                case YES_NO:
                    dialog.setPositiveButton(TranslationUtil.getStringByMessageId("dialog.option.yes"),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    ret = SdkwUserRequestReturn.YES_OR_OK;
                                    dialogSemaphore.release();
                                }
                            });

                    dialog.setNegativeButton(TranslationUtil.getStringByMessageId("dialog.option.no"),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    ret = SdkwUserRequestReturn.NO;
                                    dialogSemaphore.release();
                                }
                            });
                    break;
                case YES_NO_CANCEL:
                    dialog.setPositiveButton(TranslationUtil.getStringByMessageId("dialog.option.yes"),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    ret = SdkwUserRequestReturn.YES_OR_OK;
                                    dialogSemaphore.release();
                                }
                            });

                    dialog.setNegativeButton(TranslationUtil.getStringByMessageId("dialog.option.no"),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    ret = SdkwUserRequestReturn.NO;
                                    dialogSemaphore.release();
                                }
                            });

                    dialog.setNeutralButton(TranslationUtil.getStringByMessageId("dialog.option.cancel"),
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        final DialogInterface dialog,
                                        final int id) {
                                    ret = SdkwUserRequestReturn.CANCEL;
                                    dialogSemaphore.release();
                                }
                            });
                    break;
                case OK:
                    dialog.setPositiveButton(TranslationUtil.getStringByMessageId("dialog.option.ok"),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    ret = SdkwUserRequestReturn.YES_OR_OK;
                                    dialogSemaphore.release();
                                }
                            });
                    break;
                case INFO:
                    dialog.setPositiveButton(TranslationUtil.getStringByMessageId("dialog.option.ok"),
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        final DialogInterface dialog,
                                        final int id) {
                                    ret = SdkwUserRequestReturn.YES_OR_OK;
                                    dialogSemaphore.release();
                                }
                            });
                    break;
                case ERROR:
                case WARNING:
                    dialog.setPositiveButton(TranslationUtil.getStringByMessageId("dialog.option.ok"),
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        final DialogInterface dialog,
                                        final int id) {
                                    ret = SdkwUserRequestReturn.YES_OR_OK;
                                    dialogSemaphore.release();
                                }
                            });
                    break;
                case OK_CANCEL:
                    // The builder is replaced here, so the title and content set above do not
                    // apply; the message goes into the layout's dialogMessage text view instead.
                    dialog = new AlertDialog.Builder(context, R.style.info_select_dialog);
                    final View dialogView = View.inflate(context, R.layout.dialog_jaw_decode_cut_layout, null);
                    AppCompatButton confirmBtn = dialogView.findViewById(R.id.confirmButton);
                    confirmBtn.setText(R.string.button_ok);
                    AppCompatButton cancelBtn = dialogView.findViewById(R.id.cancelButton);
                    cancelBtn.setText(R.string.button_cancel);
                    ((TextView) dialogView.findViewById(R.id.dialogMessage)).setText(message);
                    LinearLayout jaw_setup_ll = dialogView.findViewById(R.id.jaw_setup_layout);
                    // Each view returned by DialogUtil.getJawSetup for the data array is appended
                    // to the jaw setup area; a null array adds nothing.
                    if (data != null) {
                        for (View v : DialogUtil.getJawSetup(data)) {
                            jaw_setup_ll.addView(v);
                        }
                    }
                    ImageView imageView = dialogView.findViewById(R.id.imageView);
                    LinearLayout simpleLayout = dialogView.findViewById(R.id.simpleView);
                    // Same choice as above: the image shows only when no view is given, and a
                    // given view is added under simpleView at full width.
                    if (view == null) {
                        if (resId != null) {
                            imageView.setVisibility(View.VISIBLE);
                            imageView.setImageResource(resId);
                        }
                    } else {
                        // The view must not already have a parent, since addView throws
                        // IllegalStateException for a child that is attached elsewhere.
                        view.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT));

                        simpleLayout.addView(view);
                    }

                    // Plain view buttons do not close the dialog themselves, so each handler
                    // records the answer, releases the waiting thread and dismisses through
                    // actualDialog.
                    confirmBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ret = SdkwUserRequestReturn.YES_OR_OK;
                            dialogSemaphore.release();
                            actualDialog.dismiss();
                        }
                    });
                    cancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ret = SdkwUserRequestReturn.CANCEL;
                            dialogSemaphore.release();
                            actualDialog.dismiss();
                        }
                    });

                    dialog.setView(dialogView);
                    break;
            }
            // Back and outside taps are ignored, so only a button can end the wait.
            dialog.setCancelable(false);
            actualDialog = dialog.create();
            actualDialog.show();
        }
    };

    /**
     * Returns the answer recorded by the clicked button; if the waiting thread is interrupted
     * first, the stack trace is printed and ret is returned while still null.
     */
    private SdkwUserRequestReturn showDialog(
            final Activity activityP,
            final Context contextI,
            final CustomMessageDialogType typeI,
            final String titleP,
            final String messageP,
            final Integer resId,
            final View viewP,
            final String[] data) {
        this.context = contextI;
        this.type = typeI;
        this.title = titleP;
        this.message = messageP;
        this.resId = resId;
        this.view = viewP;
        this.data = data;
        // Posts the builder to the UI thread, or runs it at once if the caller is already on that
        // thread.
        activityP.runOnUiThread(this.mMyDialog);
        try {
            this.dialogSemaphore.acquire();
        } catch (final InterruptedException e) {
            e.printStackTrace();
        }
        return this.ret;
    }

    /**
     * Returns YES_OR_OK or NO.
     */
    public static SdkwUserRequestReturn showYesNoDialog(
            final Activity activityI,
            final Context contextI,
            final String title,
            final String message) {
        final CustomMessageDialogModal customDialog = new CustomMessageDialogModal();
        return customDialog.showDialog(activityI, contextI,
                CustomMessageDialogType.YES_NO, title, message, null, null, null);
    }

    /**
     * Returns YES_OR_OK, NO or CANCEL; cancel is the neutral button.
     */
    public static SdkwUserRequestReturn showYesNoCancelDialog(
            final Activity activityI,
            final Context contextI,
            final String title,
            final String message) {
        final CustomMessageDialogModal customDialog = new CustomMessageDialogModal();
        return customDialog.showDialog(activityI, contextI,
                CustomMessageDialogType.YES_NO_CANCEL, title, message, null, null, null);
    }

    /**
     * OK_CANCEL dialog that shows the image resource when resId is not null; returns YES_OR_OK or
     * CANCEL.
     */
    public static SdkwUserRequestReturn showOkCancelDialog(
            final Activity activityI,
            final Context contextI,
            final String title,
            final String message,
            final Integer resId) {

        final CustomMessageDialogModal customDialog = new CustomMessageDialogModal();
        return customDialog.showDialog(activityI, contextI,
                CustomMessageDialogType.OK_CANCEL, title, message, resId, null, null);
    }

    /**
     * Passes the ImageView as the dialog's view, so resId is not shown, and adds jaw setup rows
     * built from data.
     */
    public static SdkwUserRequestReturn showOkCancelDialog(
            final Activity activityI,
            final Context contextI,
            final String title,
            final String message,
            final Integer resId,
            final ImageView viewP,
            String[] data) {

        final CustomMessageDialogModal customDialog = new CustomMessageDialogModal();
        return customDialog.showDialog(activityI, contextI,
                CustomMessageDialogType.OK_CANCEL, title, message, resId, viewP, data);
    }

    /**
     * The message is null, so the layout's text view stays empty and only the given view is shown
     * under it.
     */
    public static SdkwUserRequestReturn showOkCancelDialog(
            final Activity activityI,
            final Context contextI,
            final String title,
            final View viewP) {

        final CustomMessageDialogModal customDialog = new CustomMessageDialogModal();
        return customDialog.showDialog(activityI, contextI,
                CustomMessageDialogType.OK_CANCEL, title, null, null, viewP, null);
    }

    public static SdkwUserRequestReturn showOkCancelDialog(
            final Activity activityI,
            final Context contextI,
            final String title,
            final String message,
            final View viewP) {

        final CustomMessageDialogModal customDialog = new CustomMessageDialogModal();
        return customDialog.showDialog(activityI, contextI,
                CustomMessageDialogType.OK_CANCEL, title, message, null, viewP, null);
    }

    /**
     * Message-only OK_CANCEL dialog with no image, view or jaw rows.
     */
    public static SdkwUserRequestReturn showOkCancelDialog(
            final Activity activityI,
            final Context contextI,
            final String title,
            final String message) {
        final CustomMessageDialogModal customDialog = new CustomMessageDialogModal();
        return customDialog.showDialog(activityI, contextI,
                CustomMessageDialogType.OK_CANCEL, title, message, null, null, null);
    }

    /**
     * Single OK button; the only answer is YES_OR_OK.
     */
    public static SdkwUserRequestReturn showOkDialog(
            final Activity activityI,
            final Context contextI,
            final String title,
            final String message) {

        final CustomMessageDialogModal customDialog = new CustomMessageDialogModal();
        return customDialog.showDialog(activityI, contextI,
                CustomMessageDialogType.OK, title, message, null, null, null);
    }

    /**
     * Builds the same single OK button as showOkDialog and also returns only YES_OR_OK.
     */
    public static SdkwUserRequestReturn showInfoDialog(
            final Activity activityI,
            final Context contextI,
            final String title,
            final String message) {

        final CustomMessageDialogModal customDialog = new CustomMessageDialogModal();
        return customDialog.showDialog(activityI, contextI,
                CustomMessageDialogType.INFO, title, message, null, null, null);
    }

}
