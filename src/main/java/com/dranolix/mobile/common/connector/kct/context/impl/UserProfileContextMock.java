/*
 * Profile context that sends no requests: every data method returns null. Both reloadProfile
 * overloads forward to getUserProfile, so they return null too, and the user context handed in
 * through setUserContext is only stored.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApi;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.UserContext;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileField;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWallet;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWalletDetails;

public class UserProfileContextMock extends UserProfileContextBase {

	private static final String TAG = "ProfileContext";

	private UserContext userContext;

	protected UserProfileContextMock(KctApiType apiType) {
		super(apiType);
	}

	private UserContext getUserContext() {
		return userContext;
	}

	@Override
	public void setUserContext(UserContext userContext) {
		this.userContext = userContext;
	}

	private String getProfileUrl() {
		return KctApi.getProfileUrl(apiType);
	}

	/**
	 * Unwraps the profile's user bean and delegates to the UserBean overload.
	 */
	@Override
	public UserProfileBean reloadProfile(UserProfileBean userProfile)
			throws KctUserException {
		return reloadProfile(userProfile.getUserBean());
	}

	@Override
	public UserProfileBean updateProfileField(UserProfileBean userProfile,
			UserProfileField field, Object value) throws KctUserException {
		return null;
	}

	@Override
	public UserWallet getUserWallet() throws KctUserException {
		return null;
	}

	@Override
	public UserProfileBean editProfile(UserProfileBean userProfileDataToSave)
			throws KctUserException {
		return null;
	}

	@Override
	public UserWalletDetails getUserWalletDetails() throws KctUserException {
		return null;
	}

	/**
	 * Returns null for any user. UserContextReal.signin treats a null profile as an invalid stored
	 * token, so with this context in use a stored token never passes that check and signin falls
	 * back to email and password.
	 */
	@Override
	public UserProfileBean getUserProfile(UserBean user)
			throws KctUserException {
		return null;
	}

	/**
	 * Delegates to getUserProfile, so reloading gives the same null result as a first load.
	 */
	@Override
	public UserProfileBean reloadProfile(UserBean user) throws KctUserException {
		return getUserProfile(user);
	}

	@Override
	public UserProfileBean editProfile(UserProfileBean userProfile,
			UserProfileBean userProfileDataToSave) throws KctException {
		return null;
	}

}
