/*
 * Holds the state shared by the user registration and profile-edit wizards: the profile bean being
 * filled in, the telephone country code, a count of SMS verification sends, and the SMS receiver
 * currently registered. Subclasses supply the wizard type, the log tag and init(), which reset()
 * calls after dropping the receiver. Mobile verification runs as a sequence:
 * requestMobileNumberValidation registers a receiver and sends a code,
 * resendMobileNumberValidation sends another under the same counter, and validateSmsCode checks
 * the code and records the result on the profile. finish() releases the receiver, clears the
 * profile and counter, and marks the user data as changed on the main context.
 */
package com.dranolix.mobile.app.user.wizard;

import android.content.IntentFilter;
import android.util.Patterns;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.common.WizardType;
import com.dranolix.mobile.app.log.LogableBase;
import com.dranolix.mobile.app.registration.sms.SmsBroadcastReceiver;
import com.dranolix.mobile.app.registration.sms.SmsReceiverListener;
import com.dranolix.mobile.app.service.registration.VerifyRegistrationReturn;
import com.dranolix.mobile.app.service.registration.VerifyRegistrationService;
import com.dranolix.mobile.app.service.user.UserResponse;
import com.dranolix.mobile.app.service.user.UserResponseType;
import com.dranolix.mobile.app.service.user.UserService;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.service.user.profile.UserProfileService;
import com.dranolix.mobile.app.user.TelephoneNumberCode;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

public abstract class UserBaseWizard extends LogableBase implements UserWizard {

    /**
     * Send limit compared against smsResendCount; because canResendSms uses <=, sends are allowed
     * while the count is 0 through 5.
     */
    public static final int MAX_SMS_RESEND_COUNT = 5;
    private MainContext mainContext; 
    private UserProfileBean userProfile;
    private TelephoneNumberCode telephoneNumberCode;
    /**
     * Number of sends that returned OK since the last reset. Request and resend share it, and a
     * CODE_MATCH, init() or finish() sets it back to 0.
     */
    private int smsResendCount = 0;
    /**
     * Receiver currently registered on the main activity, or null. It is kept so it can be
     * unregistered once before it is replaced or released.
     */
    private SmsBroadcastReceiver smsBroadcastReceiver;
    
    public UserBaseWizard(MainContext mainContext) {
        this.mainContext = mainContext;
    }

    @Override
    public boolean isRegistrationWizard() {
        return getWizardType() == WizardType.REGISTRATION;
    }

    @Override
    public boolean isEditWizard() {
        return getWizardType() == WizardType.EDIT;
    }

    protected MainContext getMainContext() {
        return mainContext;
    }

    @Override
    public UserProfileBean getUserProfile() {
        return userProfile;
    }

    protected void setUserProfileBean(UserProfileBean userProfile) {
        this.userProfile = userProfile;
    }
    
    @Override
    public void setTelephoneNumberCode(TelephoneNumberCode tnc) {
        telephoneNumberCode = tnc;
    }
    
    protected TelephoneNumberCode getTelephoneNumberCode() {
        return telephoneNumberCode;
    }
    
    @Override
    public boolean isValidPassword(String password) {
        // Only the length is checked: 8 characters or more passes, so "abcdefg" (7) fails and
        // "abcdefgh" passes.
        return password.length() >= 8;
    }
    
    @Override
    public boolean isValidConfirmPassword(String password, String confirmPassword) {
        return password.equals(confirmPassword);
    }

    @Override
    public boolean isValidPhoneNumber(String phoneNumber) {
        // The blank check uses the trimmed text, but the Android PHONE pattern is matched against
        // the string as given.
        return !(phoneNumber.trim().isEmpty()) && Patterns.PHONE.matcher(phoneNumber).matches();
    }

    private int increaseSmsResendCount() {
        return ++smsResendCount;
    }
    
    protected void resetSmsResendCount() {
        smsResendCount = 0;
    }
    
    @Override
    public boolean canResendSms() {
        // The counter rises only on an OK send, so this is true for counts 0 to 5. A sixth OK send
        // pushes the count to 6, after which both send methods return MAX_SMS_RESEND_ERROR.
        return smsResendCount <= MAX_SMS_RESEND_COUNT; 
    }
    
    public int getResendSmsAttempts() {
        // Remaining sends before the limit, derived from the counter; after two OK sends it is 5 -
        // 2 = 3.
        return MAX_SMS_RESEND_COUNT - smsResendCount;
    }

    /**
     * Any earlier receiver is unregistered first, so only one is registered at a time, and the new
     * one is in place before the code is sent. It stays registered even if the send fails. The
     * counter rises only when the service answers OK, and the profile must already be set because
     * its mobile number is read.
     */
    @Override
    public VerifyRegistrationReturn requestMobileNumberValidation(SmsReceiverListener smsReceiverListener) {
        VerifyRegistrationReturn out;
        
        if(canResendSms()) {
            if (smsBroadcastReceiver != null) {
                unregisterSmsReceiver(smsBroadcastReceiver);
            }
            smsBroadcastReceiver = new SmsBroadcastReceiver(smsReceiverListener);
            registerSmsReceiver(smsBroadcastReceiver);
            
            VerifyRegistrationService verifyRegistrationService = mainContext.getMainServices().getVerifyRegistrationService();
            String phoneNumber = getUserProfile().getPhoneMobile();
            out = verifyRegistrationService.sendVerifyCode(getTelephoneNumberCode(), phoneNumber);
            if(out == VerifyRegistrationReturn.OK) {
                increaseSmsResendCount();
            }
        }
        else {
            out = VerifyRegistrationReturn.MAX_SMS_RESEND_ERROR;
        } 
        
        return out;
    }
    
    /**
     * Sends a new code without touching the receiver, so it relies on the one registered by
     * requestMobileNumberValidation; it shares the same counter and limit.
     */
    @Override
    public VerifyRegistrationReturn resendMobileNumberValidation() {
        VerifyRegistrationReturn out;
        
        if (canResendSms()) {
            VerifyRegistrationService verifyRegistrationService = mainContext.getMainServices().getVerifyRegistrationService();
            String phoneNumber = getUserProfile().getPhoneMobile();
            out = verifyRegistrationService.resendVerifyCode(getTelephoneNumberCode(), phoneNumber);
            if(out == VerifyRegistrationReturn.OK) {
                increaseSmsResendCount();
            }    
        }
        else {
            out = VerifyRegistrationReturn.MAX_SMS_RESEND_ERROR;
        }
        
        return out;
    }
    
    @Override
    public VerifyRegistrationReturn validateSmsCode(String smsCode) {

        logDebug(getTag(), "validateSms: [" + smsCode + "]");

        VerifyRegistrationService verifyRegistrationService = mainContext.getMainServices().getVerifyRegistrationService();

        // Text that is not a plain integer becomes 0, so "12a" is sent to the service as code 0.
        Integer code = parseSmsText(smsCode);
        logDebug(getTag(), "validateSms code: [" + code + "]");

        VerifyRegistrationReturn svrResponse = verifyRegistrationService.verifyCode(code);
        logDebug(getTag(), "validateSms response: " + svrResponse.getDescription());

        // Any answer other than CODE_MATCH sets the flag to false, even if an earlier check had
        // set it true.
        getUserProfile().setMobile_verified(svrResponse == VerifyRegistrationReturn.CODE_MATCH);

        if (svrResponse == VerifyRegistrationReturn.CODE_MATCH) {
            // A match starts the send counter over, so a later verification gets the full number
            // of sends again.
            resetSmsResendCount();
        }

        return svrResponse;
    }

    /**
     * Both conditions are needed: a confirmation time on the profile and a logged-in user service.
     */
    @Override
    public boolean isEmailConfirmed() {
        UserService userService = mainContext.getMainServices().getUserService();
        return (getUserProfile().getConfirmedAt() != null) && userService.isLogged();
    }

    @Override
    public boolean isPhoneMobileVerified() {
        return getUserProfile().isMobile_verified();
    }

    @Override
    public UserResponse updateUser() throws UserServiceException {

        // edit profile
        UserProfileService userProfileService = mainContext.getMainServices().getUserProfileService();

        // The bean returned by the service replaces the local profile. A UserServiceException from
        // editProfile propagates, so the OK response is built only after a successful edit.
        setUserProfileBean(userProfileService.editProfile(getUserProfile()));

        return new UserResponse(UserResponseType.OK);
    }

    @Override
    public void reset() {
        logDebug(getTag(), "reset");
        // The field is cleared after unregistering, as in finish().
        if (smsBroadcastReceiver != null) {
            unregisterSmsReceiver(smsBroadcastReceiver);
        }
        smsBroadcastReceiver = null;
        // What init() restores depends on the subclass: the registration wizard builds a new
        // profile, while the edit wizard keeps the current one and only resets the counter.
        init();
    }

    @Override
    public void finish() {
        logDebug(getTag(), "finish");
        // After this, methods that dereference the profile throw until an init call sets a new
        // one.
        userProfile = null;
        if (smsBroadcastReceiver != null) {
            unregisterSmsReceiver(smsBroadcastReceiver);
        }
        smsBroadcastReceiver = null;
        resetSmsResendCount();
        mainContext.setUserDataChanged(true);
    }
    
    protected abstract String getTag();

    @Override
    protected boolean isDebugMode() {
        return mainContext.isDebug();
    }

    private void registerSmsReceiver(SmsBroadcastReceiver smsBroadcastReceiver) {

        // Listens for the platform's incoming-SMS broadcast action and is registered on the main
        // activity.
        IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        mainContext.getMainActivity().registerReceiver(smsBroadcastReceiver, filter);
    }

    private void unregisterSmsReceiver(SmsBroadcastReceiver smsBroadcastReceiver) {
        // The null checks and clearing done by callers keep each receiver from being unregistered
        // twice, which Android rejects with an IllegalArgumentException.
        mainContext.getMainActivity().unregisterReceiver(smsBroadcastReceiver);
    }

    private Integer parseSmsText(String smsText) {
        Integer out;
        
        try {
            out = Integer.parseInt(smsText);
        }catch(NumberFormatException e){
            out = 0;
        }
        
        return out;
    }
}
