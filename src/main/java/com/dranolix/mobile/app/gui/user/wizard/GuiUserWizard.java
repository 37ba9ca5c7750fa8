package com.dranolix.mobile.app.gui.user.wizard;

import com.dranolix.mobile.app.gui.common.GuiWizard;
import com.dranolix.mobile.app.user.wizard.UserWizard;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

/**
 * Screen side of the user wizards, shared by registration and edit: the steps reach the user
 * wizard and its profile through it.
 */
public interface GuiUserWizard extends GuiWizard {

    UserWizard getUserWizard();

    UserProfileBean getUserProfile();

    /**
     * The account of the profile being filled in.
     */
    UserBean getUser();

    /**
     * False when the mobile number is unchanged and already verified: the SMS step is then
     * skipped.
     */
    void setMobileNumberToBeValidated(boolean mobileNumberToBeValidated);
}
