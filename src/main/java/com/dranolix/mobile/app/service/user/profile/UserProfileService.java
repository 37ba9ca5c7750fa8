/*
 * Declares the operations the app uses for the current user's profile: fetching, reloading and
 * editing it, holding a temporary profile in memory, reading wallet data, and checking a phone
 * number by SMS code. Verification takes two calls in order: sendVerifyCode creates and stores a
 * code, and verifyCode compares the entered code with that stored one.
 */
package com.dranolix.mobile.app.service.user.profile;

import com.dranolix.mobile.app.service.Service;
import com.dranolix.mobile.app.service.registration.VerifyRegistrationReturn;
import com.dranolix.mobile.app.service.user.UserResponse;
import com.dranolix.mobile.app.service.user.UserService;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.user.TelephoneNumberCode;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileField;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWallet;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWalletDetails;

public interface UserProfileService extends Service {

	/**
	 * In the business implementation this fetches the profile only so that the user role is
	 * updated and fetch errors surface, then answers OK; the mock returns null.
	 */
	UserResponse loadUserResponse(UserBean user) throws UserServiceException;

	UserProfileBean getUserProfile(UserBean user) throws UserServiceException;

	/**
	 * Reloads by user, while the overload below reloads from a profile already held.
	 */
	UserProfileBean reloadProfile(UserBean user) throws UserServiceException;

	UserProfileBean reloadProfile(UserProfileBean userProfile)
			throws UserServiceException;

	UserProfileBean editProfile(UserProfileBean userProfileBean)
			throws UserServiceException;

	UserProfileBean updateProfileField(UserProfileBean userProfileBean,
			UserProfileField field, Object value) throws UserServiceException;

	/**
	 * The stored profile is kept only in the service's memory and is not sent to the connector.
	 */
	void setTemporaryUser(UserProfileBean userProfileBeanTemp);

	UserProfileBean getTemporaryUser();

	void setUserService(UserService userService);

	/**
	 * Clears the profile data cached by the connector in the business implementation; the mock
	 * does nothing.
	 */
	@Override
	void invalidateCache();

	UserWallet getUserWallet() throws UserServiceException;

	UserWalletDetails getUserWalletDetails() throws UserServiceException;

	/**
	 * Send SMS with code to verify phone number
	 * 
	 * @param telephoneCode
	 *            telephone code
	 * @param phoneNumber
	 *            phone number
	 * @return return code representing result
	 */
	VerifyRegistrationReturn sendVerifyCode(TelephoneNumberCode telephoneCode,
			String phoneNumber);

	/**
	 * Verify code received by SMS
	 * 
	 * @param codeToVerify
	 *            code to verify
	 * @return return code representing result
	 */
	VerifyRegistrationReturn verifyCode(Integer codeToVerify);
}
