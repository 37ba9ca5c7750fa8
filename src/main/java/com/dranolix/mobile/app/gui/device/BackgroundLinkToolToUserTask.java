/*
 * Links the tool of a chosen remote device through ProfileToolService.linkTool and reports the
 * outcome in dialogs. Orientation is locked in onPreExecute and unlocked in onPostExecute or
 * onCancelled. doInBackground returns the service's UserResponse, or null when linkTool throws
 * KctException; in that case the error dialog is shown from the catch block, and onPostExecute
 * adds nothing. For a non-null result, onPostExecute shows a success dialog for OK, a translated
 * error taken from the response type when one exists, or a generic error otherwise.
 */
package com.dranolix.mobile.app.gui.device;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.service.profiletool.ProfileToolService;
import com.dranolix.mobile.app.service.user.UserResponse;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.tool.Tool;

public class BackgroundLinkToolToUserTask extends BackgroundAsyncTask<Void,Void,UserResponse> {
    private static final String TAG = "BackgroundConnectionTask";

    /**
     * Kept so the background and post-execute steps can reach the services and the activity for
     * dialogs.
     */
    MainContext mainContext;
    RemoteDeviceBean deviceBean;

    public BackgroundLinkToolToUserTask(MainContext main, RemoteDeviceBean remoteDeviceBean) {
        super(main);
        this.mainContext = main;
        this.deviceBean=remoteDeviceBean;
    }

    @Override
    protected void onPreExecute() {
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected UserResponse doInBackground(Void... params) {
        ProfileToolService profileToolService = mainContext.getServices().getProfileToolService();

        // The bean and its tool model view must be non-null; they are read on the background
        // thread.
        Tool tool = deviceBean.getToolModelView().getTool();
        // Defaults to GENERIC_ERROR. When linkTool throws, null is returned instead, so
        // onPostExecute shows no further dialog.
        UserResponse response = new UserResponse( new KctResponse(KctResponseType.GENERIC_ERROR));
        try {
            response= profileToolService.linkTool(tool);
        } catch (KctException e) {
            e.printStackTrace();
            e.printStackTrace();
            CustomMessageDialog.showDialog(
                    CustomMessageDialogType.INFO,
                    mainContext.getActivity(),
                    TranslationUtil.getStringByMessageId("application.app.device.dialogRegistrationTitle"),
                    TranslationUtil.getStringByMessageId("application.app.device.dialogRegistrationError" ));
            response = null;
        }
        return response;
    }

    @Override
    protected void onPostExecute(UserResponse result) {
        if(result!=null) {
            // Checks the wrapped KctResponse type first and only uses the UserResponse's own type
            // to pick the message for non-OK results; for example, a wrapped GENERIC_ERROR with a
            // null own type gets the generic error message.
            if (result.getKctResponse().getResponseType() == KctResponseType.OK) {
                CustomMessageDialog.showDialog(
                        CustomMessageDialogType.INFO,
                        mainContext.getActivity(),
                        TranslationUtil.getStringByMessageId("application.app.device.dialogRegistrationTitle"),
                        TranslationUtil.getStringByMessageId("application.app.device.dialogRegistrationSuccess"));

            } else if (result.getResponseType() != null) {
                CustomMessageDialog.showError(mainContext.getActivity(), "", TranslationUtil.getStringByMessageId(result.getResponseType().getTranslationProperty()));
            } else {
                CustomMessageDialog.showError(mainContext.getActivity(), "", TranslationUtil.getStringByMessageId("application.app.error.genericError"));
            }

        }
        // Outside the null check, so the lock from onPreExecute is released on success, on error
        // and after an exception.
        MainContext.unLockCurrentOrientation();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // Releases the orientation lock taken in onPreExecute on the cancel path as well.
        MainContext.unLockCurrentOrientation();
    }

    @Override
    protected String getTAG() {
        return TAG;
    }
}
