/*
 * Each of the three methods starts an EulaPrivacyShowTask for one EulaPrivacyLink value (the EULA,
 * the privacy page, or the terms and conditions) on the given context. The task fetches the page
 * in the background and then shows it in a dialog.
 */
package com.dranolix.mobile.app.gui.eulaprivacy;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.eulaprivacy.EulaPrivacyLink;

public class EulaPrivacyShow {

    public static void LoadFromHtmlEula(MainContext mainContext) {
        EulaPrivacyShowTask eulaPrivacyShowTask = new EulaPrivacyShowTask(mainContext, EulaPrivacyLink.EULA_LINK);
        eulaPrivacyShowTask.execute();

    }

    public static void LoadFromHtmlPrivacy(MainContext mainContext) {
        EulaPrivacyShowTask eulaPrivacyShowTask = new EulaPrivacyShowTask(mainContext, EulaPrivacyLink.PRIVACY_LINK);
        eulaPrivacyShowTask.execute();
    }

    public static void LoadFromHtmlTerms(MainContext mainContext) {
        EulaPrivacyShowTask eulaPrivacyShowTask = new EulaPrivacyShowTask(mainContext, EulaPrivacyLink.TERMS_CONDITION_LINK);
        eulaPrivacyShowTask.execute();

    }


}
