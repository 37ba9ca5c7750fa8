/*
 * Fetches the user's wallet in the background and reports it through walletLoaded. It is started
 * by BackgroundLoadUserProfileTask once the profile has arrived.
 */
package com.dranolix.mobile.app.gui.user.profile;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWallet;

public class BackgroundLoadUserWalletTask extends BackgroundAsyncTask<Void, Void, UserWallet> {

    private static final String TAG = "LoadUserWalletTask";

    private LoadUserProfileListener listener;

    public BackgroundLoadUserWalletTask(MainContext mainContext, LoadUserProfileListener listener) {
        super(mainContext);
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        // No waiting dialog is shown here; the profile task closes its own dialog just before
        // starting this one.
        super.onPreExecute();
    }

    @Override
    protected UserWallet doInBackground(Void... voids) {
        try {
            return getMainServices().getUserProfileService().getUserWallet();
        } catch (UserServiceException e) {
            e.printStackTrace();
        }
        // A UserServiceException ends in walletLoaded(null).
        return null;
    }

    @Override
    protected void onPostExecute(UserWallet response) {
        if (listener != null) {
            listener.walletLoaded(response);
        }
        cancel(true);
    }

    @Override
    protected String getTAG() {
        return TAG;
    }
}
