/*
 * Loads the current user's profile off the UI thread while a waiting dialog is shown, and hands
 * the result to the listener. It then starts a BackgroundLoadUserWalletTask with the same
 * listener, so profileLoaded is followed by walletLoaded. The profile is fetched for whichever
 * user the user service reports as current.
 */
package com.dranolix.mobile.app.gui.user.profile;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

public class BackgroundLoadUserProfileTask extends BackgroundAsyncTask<Void, Void, UserProfileBean> {

    private static final String TAG = "TaskLoadProfile";

    private LoadUserProfileListener listener;

    public BackgroundLoadUserProfileTask(MainContext mainContext, LoadUserProfileListener listener) {
        super(mainContext);
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // A NullPointerException while showing the waiting message is only printed, so the load
        // still runs without the dialog.
        try {
            showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected UserProfileBean doInBackground(Void... voids) {
        try {
            UserBean user = getMainServices().getUserService().getCurrentUser();
            return getMainServices().getUserProfileService().getUserProfile(user);
        } catch (UserServiceException e) {
            e.printStackTrace();
        }
        // On a UserServiceException the listener receives null, so profileLoaded has to cope with
        // a null profile.
        return null;
    }

    @Override
    protected void onPostExecute(UserProfileBean response) {
        closeWaiting();

        if (listener != null) {
            listener.profileLoaded(response);
        }

        // The wallet load starts only after the profile callback has run, and it starts even when
        // the profile was null.
        BackgroundLoadUserWalletTask walletTask = new BackgroundLoadUserWalletTask(getMainContext(), listener);
        walletTask.execute();
        cancel(true);
    }

    @Override
    protected String getTAG() {
        return TAG;
    }
}
