/*
 * Stands in for the profile service when the MOCK type is chosen. Profile fetch, reload and edit
 * calls still go to the connector's user profile context, but without any role update. The other
 * operations do nothing or return null, including loadUserResponse, field updates, the temporary
 * profile, wallet reads and SMS sending, so callers must accept null results.
 */
package com.dranolix.mobile.app.service.user.profile.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.registration.VerifyRegistrationReturn;
import com.dranolix.mobile.app.service.user.UserResponse;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.user.TelephoneNumberCode;
import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileField;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWallet;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWalletDetails;

public class UserProfileMockService extends UserProfileBaseService {

	protected UserProfileMockService(MainContext mainContext,
			KctConnector kctConnector, boolean isDebugModeParam) {
		super(mainContext, kctConnector, isDebugModeParam);
	}

	@Override
	public UserResponse loadUserResponse(UserBean user)
			throws UserServiceException {
		// Callers get null here instead of a UserResponse.
		return null;
	}

	@Override
	public UserProfileBean getUserProfile(final UserBean user)
			throws UserServiceException {
		try {
			// Unlike the business version, the user role is not updated from this profile.
			return kctConnector.getUserProfileContext().getUserProfile(user);
		} catch (final KctException e) {
			throw new UserServiceException(e);
		}
	}

	@Override
	public UserProfileBean reloadProfile(final UserBean userBean)
			throws UserServiceException {
		try {
			// Same fetch as getUserProfile.
			return kctConnector.getUserProfileContext().getUserProfile(userBean);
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
			UserProfileBean userProfileBean, UserProfileField field,
			Object value) throws UserServiceException {
		// The field is not changed and no profile is returned.
		return null;
	}

	@Override
	public void setTemporaryUser(UserProfileBean userProfileBeanTemp) {
	}

	@Override
	public UserProfileBean getTemporaryUser() {
		return null;
	}

	@Override
	public ServiceType getServiceType() {
		return ServiceType.MOCK;
	}

	@Override
	public void invalidateCache() {
	}

	@Override
	protected VerifyRegistrationReturn sendVerifyCodeSpecific(
			TelephoneNumberCode telephoneCode, String phoneNumber,
			Integer codeToSend) {
		// The base class has already stored a code before this is called, so verifyCode can still
		// match it even though nothing was sent.
		return null;
	}

	@Override
	public UserWallet getUserWallet() throws UserServiceException {
		return null;
	}

	@Override
	public UserWalletDetails getUserWalletDetails()
			throws UserServiceException {
		return null;
	}

}
