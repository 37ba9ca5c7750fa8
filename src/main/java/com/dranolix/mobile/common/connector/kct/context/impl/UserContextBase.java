/*
 * Holds the signed-in user and the linked profile context for user contexts, on top of the token
 * provider from KctContextBase. Sign-in state needs a provider, a stored user and an existing
 * token together.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.UserContext;
import com.dranolix.mobile.common.connector.kct.context.UserProfileContext;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.user.UserBean;

public abstract class UserContextBase extends KctContextBase implements UserContext {

	protected static final String TAG = "UserContext";

	/**
	 * Set from outside through setUserProfileContext; subclasses read it with
	 * getUserProfileContext.
	 */
	private UserProfileContext userProfileContext;
	private UserBean currentUser;

	protected UserContextBase(KctApiType apiType) {
		super(apiType);
	}

	@Override
	public void setUserProfileContext(UserProfileContext userProfileContext) {
		this.userProfileContext = userProfileContext;
	}

	protected UserProfileContext getUserProfileContext() {
		return userProfileContext;
	}

	@Override
	public String getAccessToken() {
		// Returns null when there is no provider or no token, so callers must treat null as "no
		// token".
		if (getTokenProvider() != null && getTokenProvider().existToken())
			return getTokenProvider().getToken().getToken();
		return null;
	}

	@Override
	public UserBean getCurrentUser() {
		return currentUser;
	}

	protected void setCurrentUser(UserBean user) {
		// isCached returns true in this class, so the user is always stored unless a subclass
		// overrides isCached to return false.
		if (this.isCached())
			currentUser = user;
		else
			currentUser = null;
	}

	protected void invalidateCurrentUser() {
		KctLog.d(TAG, "invalidateCurrentUser");
		currentUser = null;
	}

	@Override
	public boolean isSignin() {
		// A stored user alone is not enough, because the token must also still exist; losing the
		// token makes this false without clearing currentUser.
		if (getTokenProvider() == null)
			return false;
		else if (getCurrentUser() == null)
			return false;
		return getTokenProvider().existToken();
	}

	@Override
	protected String getTAG() {
		return TAG;
	}

	@Override
	protected void invalidateCacheSpecific() {
		// NOTHING
	}

	@Override
	protected boolean isCached() {
		return true;
	}
}
