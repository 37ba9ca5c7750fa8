/*
 * Mock user service for the MOCK service type: each operation forwards straight to the connector's
 * user context and wraps its KctResponse in a UserResponse. Unlike the real service it does not
 * compare users, save credentials, set roles or tell the listener, and invalidateCache does
 * nothing.
 */
package com.dranolix.mobile.app.service.user.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.user.UserResponse;
import com.dranolix.mobile.app.service.user.UserResponseType;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

public class UserMockService extends UserBaseService {

	protected UserMockService(MainContext mainContext,
			KctConnector kctContext, boolean debugEnabled) {
		super(mainContext, kctContext, debugEnabled);
	}

	@Override
	public void invalidateCache() {
		
	}

	@Override
	public UserResponse signup(UserProfileBean userDetails) throws KctException{
		// The profile is sent without the app name that the real service adds.
		KctResponse response = kctConnector.getUserContext().signup(userDetails);		
		return new UserResponse(response);
	}
	
	@Override
	public UserResponse resendConfirmation(UserBean user) {
		KctResponse response =kctConnector.getUserContext().resendConfirmation(user);
		return new UserResponse(response);
	}

	@Override
	public UserResponse signin(UserBean user, boolean savePassword) {
		KctResponse response = kctConnector.getUserContext().signin(user);	
		return new UserResponse(response);
	}

	@Override
	public UserResponse signout() {		
		try {
			// The user comes from getCurrentUser, so it may be loaded from the saved file; a load
			// failure gives GENERIC_ERROR.
			KctResponse response = kctConnector.getUserContext().signout(getCurrentUser());
			return new UserResponse(response);
		} catch (UserServiceException e) {
			e.printStackTrace();
		}
		
		return new UserResponse(UserResponseType.GENERIC_ERROR);
	}
	
	@Override
	public UserResponse changePassword(String oldPassword, String newPassword) throws KctException {
		KctResponse response = kctConnector.getUserContext().changePassword(oldPassword, newPassword);
		
		return new UserResponse(response);
	}

	@Override
	public ServiceType getServiceType() {
		return ServiceType.MOCK;
	}
}
