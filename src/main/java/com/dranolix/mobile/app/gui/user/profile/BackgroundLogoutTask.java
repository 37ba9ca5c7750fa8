/*
 * Signs the current user out in the background behind a waiting dialog, then moves the main
 * activity to the login screen.
 */
package com.dranolix.mobile.app.gui.user.profile;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.service.user.UserResponse;
import com.dranolix.mobile.app.util.TranslationUtil;

public class BackgroundLogoutTask extends BackgroundAsyncTask<Void, Void, UserResponse> {
    private static final String TAG = "TaskLogout";

    public BackgroundLogoutTask(MainContext context) {
        super(context);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        try {
            showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected UserResponse doInBackground(Void... voids) {
        return getMainServices().getUserService().signout();
    }

    @Override
    protected void onPostExecute(UserResponse response) {
        closeWaiting();
        // The returned UserResponse is not inspected, so navigation to login happens whatever the
        // signout result.
        getMainContext().getMainActivity().goToFragment(R.id.login);
    }

    @Override
    protected String getTAG() {
        return TAG;
    }
}
