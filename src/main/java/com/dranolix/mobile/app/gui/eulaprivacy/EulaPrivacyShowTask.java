/*
 * A background task that shows a waiting message and then fetches the page for one link through
 * EulaPrivacy.getPageToShow off the main thread. When it is done, it closes the waiting message
 * and passes the returned HTML to EulaPrivacyDialog, using the context's activity.
 */
package com.dranolix.mobile.app.gui.eulaprivacy;

import android.os.StrictMode;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.eulaprivacy.EulaPrivacy;
import com.dranolix.mobile.app.eulaprivacy.EulaPrivacyLink;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.util.TranslationUtil;

class EulaPrivacyShowTask extends BackgroundAsyncTask<Void, Void, String> {

    private final EulaPrivacyLink privacyEulaLink;



    protected EulaPrivacyShowTask(MainContext mainContext, EulaPrivacyLink privacyEulaLink) {
        super(mainContext);
        this.privacyEulaLink = privacyEulaLink;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        try {
            // The waiting text is looked up through TranslationUtil by this message id; a
            // NullPointerException while doing this is printed, and the task still runs.
            String key = "wait.message";

            this.showWaiting("", TranslationUtil.getStringByMessageId(key), false, null);
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    @Override
    protected String doInBackground(Void... voids) {

        // A permit-all StrictMode policy is set on the current thread before the fetch, so
        // StrictMode reports no violations for the work that follows on it.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        return EulaPrivacy.getPageToShow(this.getMainContext(), privacyEulaLink);
    }

    @Override
    protected void onPostExecute(String responseHtml) {
        // The waiting message is closed before the dialog opens, so the two are never shown
        // together.
        this.closeWaiting();
        cancel(true);

        EulaPrivacyDialog.showEulaPrivacyHtml(this.getMainContext().getActivity(), responseHtml);

    }

    @Override
    protected String getTAG() {
        return "EulaPrivacyShowTask";
    }



}
