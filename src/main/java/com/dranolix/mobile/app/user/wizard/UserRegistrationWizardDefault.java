/*
 * Runs the sign-up flow on top of UserBaseWizard. init() builds a fresh profile with fixed
 * placeholder details and the current language. Once the profile is filled in, sendRegistration
 * posts it through the user service. registrationConfirmed then signs in with the same UserBean to
 * learn whether sign-in now succeeds, replacing the profile with the server copy when it does.
 */
package com.dranolix.mobile.app.user.wizard;

import android.util.Patterns;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.common.WizardType;
import com.dranolix.mobile.app.service.user.UserResponse;
import com.dranolix.mobile.app.service.user.UserResponseType;
import com.dranolix.mobile.app.service.user.UserService;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.service.user.profile.UserProfileService;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.common.connector.kct.user.profile.WhoAmI;

public class UserRegistrationWizardDefault extends UserBaseWizard implements UserRegistrationWizard {

    private static final String TAG = "UserRegistrationWizard";

    public UserRegistrationWizardDefault(MainContext mainContext) {
        super(mainContext);
    }

    @Override
    public WizardType getWizardType() {
        return WizardType.REGISTRATION;
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    /**
     * Replaces any previous profile with a new one, so reset() discards everything entered so far;
     * the SMS counter is cleared as well.
     */
    @Override
    public void init() {
        logDebug(TAG, "init");
        // create an empty user bean for the registration
        UserBean userBean = new UserBean("", "", false);
        setUserProfileBean(new UserProfileBean(userBean));
        
        // fill the user profile with placeholder values
        initializeUserProfile();

        resetSmsResendCount();
    }

    /**
     * Sets fixed values for name, surname, company, state and the WhoAmI type; only the language
     * is taken from the language context's current id.
     */
    private void initializeUserProfile() {
        getUserProfile().setName("initial_registration");
        getUserProfile().setSurname("initial_registration");
        getUserProfile().setCompany("initial_registration");
        getUserProfile().setState("Italy");
        getUserProfile().setWhoAmI(WhoAmI.OTHER);
        getUserProfile().setLanguage(getMainContext().getLanguageContext().getCurrentLanguageId());
    }
    
    @Override
    public boolean isValidEmail(String email) {
        // Blank input is rejected before the Android EMAIL_ADDRESS pattern is matched against the
        // untrimmed text.
        return !email.trim().isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    public UserResponse sendRegistration() throws KctException {

        logDebug(TAG, "sendRegistration:");
        logDebug(TAG, "userBean:" + getUserProfile().getUserBean().toString());
        logDebug(TAG, "userProfileBean:" + getUserProfile().toString());

        UserService userService = getMainContext().getMainServices().getUserService();
        // The signup response is returned as is, and any KctException propagates to the caller.
        UserResponse res = userService.signup(getUserProfile());
        logDebug(TAG, "response:" + res.toString());
        return res;
    }

    @Override
    public UserResponse resendConfirmation() {

        logDebug(TAG, "resendConfirmation");
        logDebug(TAG, "resendConfirmation email:" + getUserProfile().getUserBean().getEmail());

        UserService userService = getMainContext().getMainServices().getUserService();
        // Asks the service to resend the confirmation for the profile's UserBean and returns the
        // response without interpreting it.
        UserResponse res = userService.resendConfirmation(getUserProfile().getUserBean());

        logDebug(TAG, "resendConfirmation response :" + res.toString());
        return res;
    }

    @Override
    public boolean registrationConfirmed() {

        logDebug(TAG, "registrationConfirmed:");

        UserService userService = getMainContext().getMainServices().getUserService();

        // Without a profile or UserBean, for example after finish(), the method answers false
        // instead of signing in.
        if (getUserProfile() == null || getUserProfile().getUserBean() == null) {
            return false;
        }

        UserResponse res = userService.signin(getUserProfile().getUserBean(), false);

        logDebug(TAG, "registrationConfirmed response :" + res.toString());

        if(res.getResponseType() == UserResponseType.OK && userService.isLogged()) {
            // get profile
            UserProfileService userProfileService = getMainContext().getMainServices().getUserProfileService();
            try {
                // The profile is replaced with the server copy only when the sign-in was OK and
                // the service reports a logged-in user. On UserServiceException the stack trace is
                // printed and the local profile stays.
                setUserProfileBean(userProfileService.getUserProfile(getUserProfile().getUserBean()));
            } catch (UserServiceException e) {
                e.printStackTrace();
            }
        }

        // The answer depends only on the sign-in response type, so it is true even when the
        // profile reload failed.
        if (res.getResponseType() == UserResponseType.OK) {
            return true;
        }
        return false;
    }
    
    /**
     * Same check as the inherited method: it reads the verification flag that validateSmsCode
     * sets.
     */
    @Override
    public boolean isPhoneMobileVerified() {
        return getUserProfile().isMobile_verified();
    }
}
