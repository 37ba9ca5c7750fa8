/*
 * Holds the state shared by both profile service variants: the connector, an optional user
 * service, and the one pending SMS verification code. sendVerifyCode stores a fresh code and hands
 * it to the subclass for delivery, and verifyCode later checks input against it. The code is
 * cleared on a match or on a generic error, so each sent code can succeed only once.
 * updateUserRole copies a fetched profile's role into the user service, but never replaces a role
 * already marked as factory.
 */
package com.dranolix.mobile.app.service.user.profile.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceBase;
import com.dranolix.mobile.app.service.registration.VerifyRegistrationReturn;
import com.dranolix.mobile.app.service.user.UserService;
import com.dranolix.mobile.app.service.user.profile.UserProfileService;
import com.dranolix.mobile.app.sms.SmsVerifyContext;
import com.dranolix.mobile.app.sms.impl.SmsVerifyContextReal;
import com.dranolix.mobile.app.user.TelephoneNumberCode;
import com.dranolix.mobile.app.user.profile.UserRole;
import com.dranolix.mobile.app.user.profile.UserRoleAdapter;
import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

public abstract class UserProfileBaseService extends ServiceBase implements UserProfileService {

    protected static final String TAG = "UserProfileService";

    protected KctConnector kctConnector;
    private UserService userService;

    /**
     * Latest code sent by SMS, or null before the first send and after invalidation.
     */
    private Integer codeGenerated;
    protected SmsVerifyContext smsVerifyContext;

    protected UserProfileBaseService(final MainContext mainContext,
            final KctConnector kctConnector, final boolean isDebugModeParam) {
        super(mainContext, isDebugModeParam);

        this.kctConnector = kctConnector;

        // Every subclass, the mock included, gets the real SMS context here.
        this.smsVerifyContext = new SmsVerifyContextReal(isDebugMode());
    }

    @Override
    public VerifyRegistrationReturn sendVerifyCode(TelephoneNumberCode telephoneCode,
            String phoneNumber) {
        // Sending again replaces the earlier code, so only the latest one sent can match.
        generateCode();
        this.logDebug(TAG, "[" + this.codeGenerated + "]");
        return sendVerifyCodeSpecific(telephoneCode, phoneNumber, codeGenerated);
    }

    protected abstract VerifyRegistrationReturn sendVerifyCodeSpecific(
            TelephoneNumberCode telephoneCode, String phoneNumber, Integer codeToSend);

    @Override
    public VerifyRegistrationReturn verifyCode(Integer codeToVerify) {
        // The stored code may be null if nothing was sent or it was already invalidated; the SMS
        // context decides the result in that case.
        VerifyRegistrationReturn vrr = this.smsVerifyContext.verifyCode(codeGenerated,
                codeToVerify);
        // invalidate code in case of error or once it has matched
        if (vrr == VerifyRegistrationReturn.GENERIC_ERROR
                || vrr == VerifyRegistrationReturn.CODE_MATCH) {
            // Any other result keeps the code, so a wrong entry can be retried against the same
            // code.
            invalidate();
        }

        return vrr;
    }

    /**
     * Clears first so that the field is never left holding the old code.
     */
    protected Integer generateCode() {
        invalidate();
        this.codeGenerated = smsVerifyContext.generateCode();
        return this.codeGenerated;
    }

    protected Integer getCodeGenerated() {
        return this.codeGenerated;
    }

    protected void invalidate() {
        this.codeGenerated = null;
    }

    protected void updateUserRole(final UserProfileBean userProfile) {
        // Without a user service, set through setUserService, roles are left unchanged.
        if (userService != null) {
            UserRole userProfileRole = UserRoleAdapter
                    .adaptUserRole(userProfile
                            .getUserProfileRoule());
            // With no role yet, the profile's role is taken whatever it is.
            if (userService.getCurrentUserRole() == null) {
                userService.setCurrentUserRole(userProfileRole);
            }
            // a factory role, once set, is kept
            else if (userService.getCurrentUserRole().getRoleEnum() != UserRole.UserRoleEnum.FACTORY) {
                userService.setCurrentUserRole(userProfileRole);
            }
        }
    }

    @Override
    public void deleteSavedData() {
        // do nothing
    }

    @Override
    public void setUserService(UserService userService) {
        this.userService = userService;
    }

    @Override
    protected String getTAG() {
        return TAG;
    }
}
