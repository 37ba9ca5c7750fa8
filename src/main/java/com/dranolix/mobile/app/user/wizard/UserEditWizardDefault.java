/*
 * Edit wizard built on UserBaseWizard: init(UserProfileBean) stores the profile to edit and then
 * calls init(), which only resets the SMS send counter.
 */
package com.dranolix.mobile.app.user.wizard;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.common.WizardType;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

public class UserEditWizardDefault extends UserBaseWizard implements UserEditWizard {

    private static final String TAG = "UserEditWizard";

    public UserEditWizardDefault(MainContext mainContext) {
        super(mainContext);
    }

    @Override
    public WizardType getWizardType() {
        return WizardType.EDIT;
    }

    @Override
    public void init(UserProfileBean userProfile) {
       setUserProfileBean(userProfile);
       init();
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    /**
     * Leaves the profile untouched, so reset() during an edit keeps the bean already loaded.
     */
    @Override
    public void init() {
        logDebug(TAG, "init");
        resetSmsResendCount();
    }
}
