/*
 * Turns an SDK user request, made of a message id plus parameters, into a translated modal dialog
 * and returns the user's answer as an SdkwUserRequestReturn. The public show tests the id in a
 * fixed order, and the first match wins. Visual-instruction and key-position ids get an OK/Cancel
 * dialog with an image. Jaw-rotation ids get their translation plus a rotation value.
 * Cutting-completed ids get a fixed text. Ids of the form key=value get the key's translation
 * followed by the value. Any other id gets its translation with the parameters filled in. When no
 * translation applies, or a resource lookup fails, the raw title and message are shown in the
 * requested dialog type.
 */
package com.dranolix.mobile.app.gui.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.widget.ImageView;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.dialog.util.DialogUtil;
import com.dranolix.mobile.app.sdkw.SdkwOperationRequestCause;
import com.dranolix.mobile.app.util.LogListener;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.sdkw.SdkwUserRequestReturn;

import java.util.List;
import java.util.logging.Level;

public class SdkwUserRequestMessageDialog {

    private static SdkwUserRequestMessageDialog sdkwUserRequestMessageDialog;
    /**
     * Answer from the most recent OK/Cancel dialog reached through the array-based helper or
     * show's early returns, overwritten on each such call.
     */
    private SdkwUserRequestReturn ret;

    private SdkwUserRequestMessageDialog() {
    }

    public static SdkwUserRequestMessageDialog getInstance() {
        if (sdkwUserRequestMessageDialog == null) {
            sdkwUserRequestMessageDialog = new SdkwUserRequestMessageDialog();
        }
        return sdkwUserRequestMessageDialog;
    }

    public SdkwUserRequestReturn show(CustomMessageDialogType dialogType,
                                      final Context context, String title, String message, String messageId, Object parameters) {
        try {
             // parameters may arrive either as an array or as a list
             String[] params = new String[0];
             // Any other parameter type, including null, leaves params as an empty array. The List
             // cast assumes the elements are Strings.
             if(parameters instanceof String[]) params = (String[]) parameters;
             if(parameters instanceof List) {
                 List<String> values = (List<String>) parameters;
                 params = values.toArray(new String[values.size()]);
             }

            // These two kinds are tested first, so an id that also contains '=' or a
            // cutting-completed name still takes this path.
            if (isVisualInstruction(messageId) || isChangeKeyPosition(messageId)) {
                LogListener.logMessage(Level.INFO, "SDKW request message: " + messageId);
                ret = showOkCancelDialog(context, title, messageId, params);
                return ret;
            }

            if (isRotateJawSide(messageId) == true) {
                LogListener.logMessage(Level.INFO, "SDKW request message: " + messageId);
                if(params.length > 1){
                    // Each parameter is split at its '=' and the part after it is taken. For
                    // example, params "type=A" and "angle=90" give a dialog text of the
                    // translation of the id's prefix followed by " 90".
                    String resourceId = messageId.split("=")[0];
                    String clipType = params[0].split("=")[1];
                    String rotation = params[1].split("=")[1];
                    String translation = TranslationUtil.getStringByMessageId(resourceId);
                    if(translation != null){
                        LogListener.logMessage(Level.INFO, "SDKW request message: " + translation + rotation);
                        // The composed text is passed as the message to the array-based
                        // showOkCancelDialog, which looks it up again with getStringByMessageId
                        // together with params.
                        ret = showOkCancelDialog(context, title, translation + " " + rotation, params);
                        return ret;
                    }
                }
                // When no dialog was shown in this branch, the raw title and message are shown.
                return show(dialogType, context, title, message);
            }

            if (isCuttingCompleted(messageId)){
                  // The title is a single space here and in the next two translated branches, not
                  // the passed title.
                  return show(dialogType, context, " ", TranslationUtil.getStringByMessageId("cutting.cuttingCompleted"));
            }

            // For example, "someKey=3" shows the translation of "someKey" with "3" appended
            // directly, with no separator. If the key has no translation, the whole id is looked
            // up below.
            if (messageId.indexOf("=") != -1) {
                String number = messageId.split("=")[1];
                String strKey = messageId.split("=")[0];
                String translation = TranslationUtil.getStringByMessageId(strKey);
                if (translation != null) {
                    LogListener.logMessage(Level.INFO, "SDKW request message: " + translation + number);
                    return show(dialogType, context, " ", translation + number);
                }
            }

            LogListener.logMessage(Level.INFO, "SDKW request message: " + messageId);
            String translation = TranslationUtil.getStringByMessageId(messageId);
            if (translation != null) {
            	// DialogUtil.insertDataIntoMessage fills params into the translated text.
            	return show(dialogType, context, " ", DialogUtil.insertDataIntoMessage(translation, params));
            }


        }catch (Resources.NotFoundException e) {
            Log.e("Sdkw Resource Not found", "messageId=[" + messageId + "]");
        }

        // Reached after a caught lookup failure or when no translation was found for the id.
        return show(dialogType, context, title, message);
    }

    private SdkwUserRequestReturn show(CustomMessageDialogType dialogType,
                                       final Context context, String title, String message) {


        // Picks the modal helper that matches the dialog type. A type not listed here returns null
        // without showing anything.
        if (dialogType == CustomMessageDialogType.YES_NO) {
            return showYesNoDialog(context, title, message);
        } else if (dialogType == CustomMessageDialogType.YES_NO_CANCEL) {
            return showYesNoCancelDialog(context, title, message);
        } else if (dialogType == CustomMessageDialogType.OK_CANCEL) {
            return showOkCancelDialog(context, title, message);
        } else if (dialogType == CustomMessageDialogType.OK) {
            return showOkDialog(context, title, message);
        } else if (dialogType == CustomMessageDialogType.INFO) {
            return showInfoDialog(context, title, message);
        }

        return null;
    }

    private SdkwUserRequestReturn showYesNoDialog(final Context context,
                                                  final String title, final String message) {

           return CustomMessageDialogModal.showYesNoDialog(
                   MainContext.getInstance().getActivity(), context, title, message);

    }

    private SdkwUserRequestReturn showYesNoCancelDialog(final Context context,
                                                        final String title, final String message) {
           return CustomMessageDialogModal.showYesNoCancelDialog(
                   MainContext.getInstance().getActivity(), context, title, message);
    }

    private SdkwUserRequestReturn showOkCancelDialog(final Context context,
                                                     final String title, final String message) {
          return CustomMessageDialogModal.showOkCancelDialog(
                  MainContext.getInstance().getActivity(), context, title, message);
    }

    private SdkwUserRequestReturn showOkDialog(final Context context,
                                               final String title, final String message) {
           return CustomMessageDialogModal.showOkDialog(
                   MainContext.getInstance().getActivity(), context, title, message);
    }

    private SdkwUserRequestReturn showInfoDialog(final Context context,
                                                 final String title, final String message) {
           return CustomMessageDialogModal.showInfoDialog(
                   MainContext.getInstance().getActivity(), context, title, message);

    }

    private SdkwUserRequestReturn showOkCancelDialog(final Context context,
                                                     final String title, final String message, final Integer imageID) {
          return CustomMessageDialogModal.showOkCancelDialog(
                  MainContext.getInstance().getActivity(), context, title, message, imageID);

    }

    private SdkwUserRequestReturn showOkCancelDialog(final Context context,
                                                     final String title, String message, String[] params) {
        // Two paths: if DialogUtil can build an image panel from params, that panel is shown in
        // the main activity. Otherwise an image resource id from params is passed instead. Both
        // paths translate message with params.
        ImageView imagePanel = DialogUtil.createImagePanel(context, params);
        if (imagePanel != null) {
            ret = CustomMessageDialogModal.showOkCancelDialog(
                    MainContext.getInstance().getMainActivity(), context, title, TranslationUtil.getStringByMessageId(message, params), null, imagePanel, params);
        } else {
            Integer imageID = DialogUtil.getVisualInstrucionImageRefId(params);
            String insertedParams = "";
            int length = params.length;

            for (int i = 0; i < length; i++) {
                insertedParams += params[i] + "\n";
            }
            message = TranslationUtil.getStringByMessageId(message, params);
            ret = CustomMessageDialogModal.showOkCancelDialog(
                    MainContext.getInstance().getActivity(), context, title, message, imageID);
        }
        return ret;
    }

    private boolean isVisualInstruction(String messageIDSdk) {
        // True only when the id contains "cutting" or "decoding" together with the
        // compositeVisualInstruction cause name. A null id gives false.
        return messageIDSdk != null &&
                (messageIDSdk.contains("cutting") || messageIDSdk.contains("decoding")) &&
                messageIDSdk.contains(SdkwOperationRequestCause.compositeVisualInstruction.name());
    }

    private boolean isChangeKeyPosition(String messageIDSdk) {
        // Matches any of three causes: rotateKey, changeKeyPosition or
        // changeKeyPositionAndRemoveChips.
        return messageIDSdk != null &&
                (messageIDSdk.contains(SdkwOperationRequestCause.rotateKey.name()) || messageIDSdk.contains(SdkwOperationRequestCause.changeKeyPosition.name()) ||
                messageIDSdk.contains(SdkwOperationRequestCause.changeKeyPositionAndRemoveChips.name()));
    }

    private boolean isRotateJawSide(String messageIDSdk) {
        return messageIDSdk != null && messageIDSdk.contains(SdkwOperationRequestCause.rotateJawOnSide.name());
    }

    private boolean isCuttingCompleted(String messageIDSdk) {
        if(messageIDSdk != null){
            return messageIDSdk.contains(SdkwOperationRequestCause.cuttingCompleted.name());
        }
        return false;
    }

    /**
     * For visual-instruction ids, removes the id from message; replaceAll treats the id as a
     * regular expression. If the remainder mentions "jaw", "side" and "stop", it returns an empty
     * string; otherwise it returns the id's translation. Key-position ids return the id itself,
     * and all others return message unchanged.
     */
    private String getTranslateMessage(String messageIDSdk, String message) {

        if (isVisualInstruction(messageIDSdk)) {
            message = message.replaceAll(messageIDSdk, "");
            if (message.indexOf("jaw") != -1 && message.indexOf("side") != -1 && message.indexOf("stop") != -1) {
                return "";
            }
            message = TranslationUtil.getStringByMessageId(messageIDSdk);
        }

         if (isChangeKeyPosition(messageIDSdk)) {
            return messageIDSdk;
        }

        return message;
    }
}
