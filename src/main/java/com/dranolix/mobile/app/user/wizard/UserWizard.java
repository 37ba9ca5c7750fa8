/*
 * Common contract for the user wizards, extending CommonWizard with profile access, input
 * validation, SMS verification of the mobile number, email and phone status checks, profile update
 * and lifecycle calls. In the base implementation, the request call registers the SMS receiver
 * that resends reuse, and validateSmsCode records the outcome on the profile.
 */
package com.dranolix.mobile.app.user.wizard;

import com.dranolix.mobile.app.common.CommonWizard;
import com.dranolix.mobile.app.registration.sms.SmsReceiverListener;
import com.dranolix.mobile.app.service.registration.VerifyRegistrationReturn;
import com.dranolix.mobile.app.service.user.UserResponse;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.user.TelephoneNumberCode;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

public interface UserWizard extends CommonWizard {

    void init();

    UserProfileBean getUserProfile();

    boolean isValidPassword(String password);

    boolean isValidConfirmPassword(String password, String confirmPassword);

    boolean isValidPhoneNumber(String phoneNumber);

    boolean canResendSms();

    VerifyRegistrationReturn requestMobileNumberValidation(SmsReceiverListener smsReceiverListener);
    
    VerifyRegistrationReturn resendMobileNumberValidation();

    VerifyRegistrationReturn validateSmsCode(String smsCode);

    boolean isEmailConfirmed();

    boolean isPhoneMobileVerified();

    UserResponse updateUser() throws UserServiceException;
    
    /**
     * Country code passed with the mobile number whenever a verification code is sent or resent.
     */
    void setTelephoneNumberCode(TelephoneNumberCode tnc);

    /**
     * Drops the SMS receiver and runs init() again.
     */
    void reset();

    /**
     * Ends the wizard: releases the receiver and clears the profile and the send counter.
     */
    void finish();

    @Override
    boolean isRegistrationWizard();

    @Override
    boolean isEditWizard();


}
