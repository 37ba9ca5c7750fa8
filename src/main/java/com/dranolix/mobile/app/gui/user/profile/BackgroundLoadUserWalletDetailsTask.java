/*
 * Fetches the user's wallet details in the background behind a waiting dialog and passes them to a
 * LoadUserWalletDetailsProfileListener. Unlike the profile task, it starts no further task.
 */
package com.dranolix.mobile.app.gui.user.profile;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWalletDetails;

public class BackgroundLoadUserWalletDetailsTask extends BackgroundAsyncTask<Void, Void, UserWalletDetails> {

    private static final String TAG = "LoadUserWalletDetailsTask";

    private LoadUserWalletDetailsProfileListener listener;

    public BackgroundLoadUserWalletDetailsTask(MainContext mainContext, LoadUserWalletDetailsProfileListener listener) {
        super(mainContext);
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // If showing the dialog throws a NullPointerException, the exception is printed and the
        // fetch continues.
        try {
            showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected UserWalletDetails doInBackground(Void... voids) {
        try {
            return getMainServices().getUserProfileService().getUserWalletDetails();
        } catch (UserServiceException e) {
            e.printStackTrace();
        }
        // When the service throws, walletDetailsLoaded is called with null, so listeners must
        // handle a missing result.
        return null;
    }

    @Override
    protected void onPostExecute(UserWalletDetails response) {
        // The dialog is closed before the listener runs, on both the success path and the null
        // path.
        closeWaiting();

        if (listener != null) {
            listener.walletDetailsLoaded(response);
        }
        cancel(true);
    }

    @Override
    protected String getTAG() {
        return TAG;
    }
}
