/*
 * Implements the profile service on top of the connector's user profile context, used for both the
 * real and test service types. Each call delegates to that context and wraps connector exceptions
 * in UserServiceException. Only getUserProfile, and loadUserResponse through it, pushes the
 * fetched role into the user service; the reload and edit calls return the connector's result
 * unchanged. SMS sending goes to the SMS context set up by the base class.
 */
package com.dranolix.mobile.app.service.user.profile.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.registration.VerifyRegistrationReturn;
import com.dranolix.mobile.app.service.user.UserResponse;
import com.dranolix.mobile.app.service.user.UserResponseType;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.user.TelephoneNumberCode;
import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileField;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWallet;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWalletDetails;

public class UserProfileBusinessService extends UserProfileBaseService {

	/**
	 * Set and read only through setTemporaryUser and getTemporaryUser; it is null until set.
	 */
	private UserProfileBean userProfileBeanTemporary;

	protected UserProfileBusinessService(final MainContext mainContext,
			final KctConnector kctConnector, final boolean isDebugModeParam) {
		super(mainContext, kctConnector, isDebugModeParam);
	}

	@Override
	public UserResponse loadUserResponse(final UserBean user)
			throws UserServiceException {

		// The returned profile is dropped: the call matters for its role update and for throwing
		// when the fetch fails.
		getUserProfile(user);

		// Reached only when the fetch did not throw, so the answer is always OK.
		return new UserResponse(UserResponseType.OK);
	}

	@Override
	public UserProfileBean getUserProfile(final UserBean user)
			throws UserServiceException {
		try {
			UserProfileBean fetchedProfile = kctConnector
					.getUserProfileContext().getUserProfile(user);
			// keep the current user role in line with the fetched profile
			updateUserRole(fetchedProfile);
			return fetchedProfile;
		} catch (final KctException e) {
			throw new UserServiceException(e);
		}
	}

	@Override
	public UserProfileBean reloadProfile(final UserBean userBean)
			throws UserServiceException {
		try {
			// Same fetch as getUserProfile but without updating the user role.
			return kctConnector.getUserProfileContext()
					.getUserProfile(userBean);
		} catch (final KctException e) {
			throw new UserServiceException(e);
		}
	}

	@Override
	public UserProfileBean reloadProfile(UserProfileBean userProfile)
			throws UserServiceException {
		try {
			return kctConnector.getUserProfileContext()
					.reloadProfile(userProfile);
		} catch (final KctException e) {
			throw new UserServiceException(e);
		}
	}

	@Override
	public UserProfileBean editProfile(UserProfileBean userProfileBean)
			throws UserServiceException {
		try {
			return kctConnector.getUserProfileContext().editProfile(
					userProfileBean);
		} catch (final KctException e) {
			throw new UserServiceException(e);
		}
	}

	@Override
	public UserProfileBean updateProfileField(
			final UserProfileBean userProfileBean,
			final UserProfileField field, final Object value)
			throws UserServiceException {
		try {
			// Only KctUserException is wrapped here, as in the two wallet methods.
			return kctConnector.getUserProfileContext().updateProfileField(
					userProfileBean, field, value);
		} catch (final KctUserException e) {
			throw new UserServiceException(e);
		}
	}

	@Override
	public void setTemporaryUser(UserProfileBean userProfileBeanTemp) {
		this.userProfileBeanTemporary = userProfileBeanTemp;
	}

	@Override
	public UserProfileBean getTemporaryUser() {
		return userProfileBeanTemporary;
	}

	@Override
	public void invalidateCache() {
		kctConnector.getUserProfileContext().invalidateCache();
	}

	@Override
	protected VerifyRegistrationReturn sendVerifyCodeSpecific(
			TelephoneNumberCode telephoneCode, String phoneNumber,
			Integer codeToSend) {
		// The code passed in is the one the base class just stored, so verifyCode later checks
		// against the same value.
		return smsVerifyContext.sendVerifyCodeSpecific(telephoneCode,
				phoneNumber, codeToSend);
	}

	@Override
	public ServiceType getServiceType() {
		// Reports REAL even when the factory built this instance for TEST.
		return ServiceType.REAL;
	}

	@Override
	public UserWallet getUserWallet() throws UserServiceException {
		try {
			return kctConnector.getUserProfileContext().getUserWallet();
		} catch (final KctUserException e) {
			throw new UserServiceException(e);
		}
	}

	@Override
	public UserWalletDetails getUserWalletDetails() throws UserServiceException {
		try {
			return kctConnector.getUserProfileContext()
					.getUserWalletDetails();
		} catch (final KctUserException e) {
			throw new UserServiceException(e);
		}
	}
}
