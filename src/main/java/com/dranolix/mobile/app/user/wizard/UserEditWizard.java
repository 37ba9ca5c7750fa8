/*
 * Contract for the wizard that edits an existing user profile, combining UserWizard with
 * EditWizard. It redeclares the inherited operations and adds two methods: init(UserProfileBean),
 * which takes the profile to edit, and getResendSmsAttempts, which reports how many verification
 * sends remain.
 */
package com.dranolix.mobile.app.user.wizard;

import com.dranolix.mobile.app.common.EditWizard;
import com.dranolix.mobile.app.registration.sms.SmsReceiverListener;
import com.dranolix.mobile.app.service.registration.VerifyRegistrationReturn;
import com.dranolix.mobile.app.service.user.UserResponse;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

public interface UserEditWizard extends UserWizard, EditWizard {

    /**
     * Call this before the profile is read; the default implementation stores the given bean and
     * resets the SMS send counter.
     */
    void init(UserProfileBean userProfile);

    @Override
    UserProfileBean getUserProfile();

    @Override
    boolean isValidPassword(String password);

    @Override
    boolean isValidConfirmPassword(String password, String confirmPassword);

    @Override
    boolean isValidPhoneNumber(String phoneNumber);

    @Override
    boolean canResendSms();

    @Override
    VerifyRegistrationReturn requestMobileNumberValidation(SmsReceiverListener smsReceiverListener);

    @Override
    VerifyRegistrationReturn resendMobileNumberValidation();

    @Override
    VerifyRegistrationReturn validateSmsCode(String smsCode);

    @Override
    boolean isEmailConfirmed();

    @Override
    boolean isPhoneMobileVerified();

    @Override
    UserResponse updateUser() throws UserServiceException;

    @Override
    void reset();
    
    int getResendSmsAttempts();

    @Override
    void finish();
}
