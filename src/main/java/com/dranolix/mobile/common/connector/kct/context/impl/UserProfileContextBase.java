/*
 * Holds the cached user profile for profile contexts. The value is kept only while isCached() is
 * true, and invalidation goes through the same setter.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.UserProfileContext;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

public abstract class UserProfileContextBase extends KctContextBase implements UserProfileContext {

	protected static final String TAG = "ProfileContext";

	private UserProfileBean currentUserProfile;

	protected UserProfileContextBase(KctApiType apiType) {
		super(apiType);
	}

	/**
	 * With caching off, any profile passed in is dropped, so getCurrentUserProfile returns null
	 * and existCurrentUserProfile returns false.
	 */
	protected void setCurrentUserProfile(UserProfileBean userProfile) {
		if(isCached()){
			this.currentUserProfile = userProfile;
		}
		else{
			currentUserProfile = null;
		}
	}

	protected UserProfileBean getCurrentUserProfile() {
		return currentUserProfile;
	}

	protected void invalidateCurrentUserProfile() {
		setCurrentUserProfile(null);
	}

	protected boolean existCurrentUserProfile() {
		return getCurrentUserProfile() != null;
	}

	/**
	 * Clears the field directly rather than through the setter.
	 */
	@Override
	public void invalidateCacheSpecific() {
		currentUserProfile = null;
	}

	@Override
	protected String getTAG() {
		return TAG;
	}

}
