/*
 * Shows dialogs that do not block: each public method gets a builder from createDialog, creates
 * and shows the dialog, and returns at once, while button clicks go to the listeners passed in.
 * Every public method passes a null title, so only the message is shown. The dialogs cannot be
 * cancelled, so they close only through a button. createDialog maps each dialog type to its set of
 * buttons.
 */
package com.dranolix.mobile.app.gui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.util.TranslationUtil;

public class CustomMessageDialogNoModal {

    /**
     * Yes and no buttons; either listener may be null, and the button still closes the dialog when
     * pressed.
     */
    public static void showYesNoDialog(final Context contextI,
                                       final String message,
                                       final DialogInterface.OnClickListener yesClickListener,
                                       final DialogInterface.OnClickListener noClickListener) {

        final AlertDialog.Builder dialog = createDialog(CustomMessageDialogType.YES_NO, contextI, null, message, yesClickListener, noClickListener, null);

        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    /**
     * Single OK button; the same button set as the error and warning dialogs below.
     */
    public static void showInfoDialog(final Context contextI,
                                      final String message,
                                      final DialogInterface.OnClickListener okClickListener) {

        final AlertDialog.Builder dialog = createDialog(CustomMessageDialogType.INFO, contextI, null, message, okClickListener, null, null);

        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    /**
     * Differs from showInfoDialog only in the type passed, which picks the same single OK button.
     */
    public static void showErrorDialog(final Context contextI,
                                       final String message,
                                       final DialogInterface.OnClickListener okClickListener) {

        final AlertDialog.Builder dialog = createDialog(CustomMessageDialogType.ERROR, contextI, null, message, okClickListener, null, null);

        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    /**
     * Same single OK button as the info and error dialogs.
     */
    public static void showWarningDialog(final Context contextI,
                                         final String message,
                                         final DialogInterface.OnClickListener okClickListener) {

        final AlertDialog.Builder dialog = createDialog(CustomMessageDialogType.WARNING, contextI, null, message, okClickListener, null, null);

        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    /**
     * Returns the builder rather than a dialog, so the caller creates and shows it; the public
     * methods of this class pass only YES_NO, INFO, ERROR and WARNING.
     */
    private static AlertDialog.Builder createDialog(CustomMessageDialogType type,
                                        final Context context,
                                        final String titleP,
                                        final String messageP,
                                        final DialogInterface.OnClickListener onClickListenerPositive,
                                        final DialogInterface.OnClickListener onClickListenerNegative,
                                        final DialogInterface.OnClickListener onClickListenerNeutral) {

        // Uses the androidx AlertDialog builder with the MaterialAlertDialog style, unlike the
        // modal dialogs.
        AlertDialog.Builder dialog = new AlertDialog.Builder(context, R.style.MaterialAlertDialog);
        if (titleP != null) {
            dialog.setTitle(titleP);
        }
        // Set even when null.
        dialog.setMessage(messageP);

        // Back and outside taps are ignored, so the only way to close the dialog is a button,
        // which reaches its listener.
        dialog.setCancelable(false);

        switch (type) {
            case YES_NO:
                dialog.setPositiveButton(TranslationUtil.getStringByMessageId("dialog.option.yes"), onClickListenerPositive);

                dialog.setNegativeButton(TranslationUtil.getStringByMessageId("dialog.option.no"), onClickListenerNegative);
                break;
            case YES_NO_CANCEL:
                dialog.setPositiveButton(TranslationUtil.getStringByMessageId("dialog.option.yes"), onClickListenerPositive);

                dialog.setNegativeButton(TranslationUtil.getStringByMessageId("dialog.option.no"), onClickListenerNegative);

                dialog.setPositiveButton(TranslationUtil.getStringByMessageId("dialog.option.cancel"), onClickListenerNeutral);
                break;
            case OK_CANCEL:
                dialog.setPositiveButton(TranslationUtil.getStringByMessageId("dialog.option.ok"), onClickListenerPositive);

                dialog.setPositiveButton(TranslationUtil.getStringByMessageId("dialog.option.cancel"), onClickListenerNeutral);
                break;
            case OK:
                dialog.setPositiveButton(TranslationUtil.getStringByMessageId("dialog.option.ok"), onClickListenerPositive);
                break;
            case ERROR:
                dialog.setPositiveButton(TranslationUtil.getStringByMessageId("dialog.option.ok"), onClickListenerPositive);
                break;
            case INFO:
                dialog.setPositiveButton(TranslationUtil.getStringByMessageId("dialog.option.ok"), onClickListenerPositive);
                break;
            case WARNING:
                dialog.setPositiveButton(TranslationUtil.getStringByMessageId("dialog.option.ok"), onClickListenerPositive);
                break;
            // Types with no case of their own, such as CANCEL or BUY, fall back to a single OK
            // button with the positive listener.
            default:
                dialog.setPositiveButton(TranslationUtil.getStringByMessageId("dialog.option.ok"), onClickListenerPositive);
                break;
        }
        return dialog;
    }
}
