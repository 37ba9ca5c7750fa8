/*
 * Contract for the sign-up wizard, joining RegistrationWizard and UserWizard. Beyond the shared
 * profile and SMS verification operations, it adds email validation, sending the registration,
 * resending the confirmation email and checking whether the account has been confirmed.
 */
package com.dranolix.mobile.app.user.wizard;

import com.dranolix.mobile.app.common.RegistrationWizard;
import com.dranolix.mobile.app.registration.sms.SmsReceiverListener;
import com.dranolix.mobile.app.service.registration.VerifyRegistrationReturn;
import com.dranolix.mobile.app.service.user.UserResponse;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

public interface UserRegistrationWizard extends RegistrationWizard, UserWizard {

    @Override
    void init();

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

    boolean isValidEmail(String email);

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

    /**
     * Submits the collected profile to the user service; connector failures surface as
     * KctException.
     */
    UserResponse sendRegistration() throws KctException;

    UserResponse resendConfirmation();

    /**
     * True once a sign-in with the stored credentials is accepted; the default implementation also
     * reloads the profile from the server when that works.
     */
    boolean registrationConfirmed();

    @Override
    void finish();
}
