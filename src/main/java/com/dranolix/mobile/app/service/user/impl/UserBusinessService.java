/*
 * Real user service, built for the REAL and TEST service types. Sign-in first compares the
 * incoming credentials with the current user and, when they belong to someone else, deletes saved
 * credentials and app user data and drops the access token; it then signs in through the
 * connector, gives the factory account the FACTORY role on factory releases, saves the user and
 * tells the listener. Sign-out, password change and cache invalidation go through the connector's
 * user context, saving the user where credentials change.
 */
package com.dranolix.mobile.app.service.user.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.params.ParamService;
import com.dranolix.mobile.app.service.user.UserResponse;
import com.dranolix.mobile.app.service.user.UserResponseType;
import com.dranolix.mobile.app.service.user.UserService;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.user.profile.UserRole;
import com.dranolix.mobile.app.user.profile.UserRoleBuilder;
import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.context.UserContext;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

public class UserBusinessService extends UserBaseService implements UserService {

	private ParamService paramService;
	
	protected UserBusinessService(MainContext mainContext,
			KctConnector kctContext, ParamService paramService,
			boolean debugEnabled) {
		super(mainContext, kctContext, debugEnabled);
		
		this.paramService = paramService;
		
	}
	
	@Override
	public ServiceType getServiceType() {
		return ServiceType.REAL;
	}
	
	@Override
	public UserResponse signup(UserProfileBean userDetails) throws KctException {		
		// Tags the profile with the app name before sending it.
		userDetails.setRegisteredFrom(mainContext.getAppName());
		
		KctResponse response = kctConnector.getUserContext().signup(userDetails);			
		return new UserResponse(response); 
	}
	
	@Override
	public UserResponse resendConfirmation(UserBean user) {
		KctResponse response =kctConnector.getUserContext().resendConfirmation(user);
		return new UserResponse(response);		
	}
	

	@Override
	public UserResponse signin(UserBean userBean, boolean savePassword) {
		// Rejects a null bean and a bean that has neither both email and password nor an access
		// token; for example, a bean with only a token passes.
		if (userBean==null || ( (userBean.getEmail() == null || userBean.getPassword() == null)) && userBean.getAccessToken() == null)
			return new UserResponse(UserResponseType.GENERIC_ERROR);
		
		// se l'utente viene cambiato, resetto le credenziali e l'accessToken
		try {
			UserBean currentUser = getCurrentUser();
			if (currentUser != null && userBean != null) {
				boolean userChanged = false;
				//caso in cui c'era un utente salvato con una mail
				if (currentUser.getEmail() != null) {
					// The same email counts as a different user when the password differs;
					// Objects.equals treats two null passwords as equal.
					if (currentUser.getEmail().equals(userBean.getEmail())) {
						//in questo caso ripristina l'accesstoken solo se è lo stesso utente
						userChanged = !java.util.Objects.equals(userBean.getPassword(), currentUser.getPassword());
					}
					else {
						userChanged = true;
					}
				//caso in cui prima avevo un utente Unauth e NON è più così
				} 
				else if (userBean.getEmail() != null) {
					// The previous user had no email and the new one has one.
					userChanged = true;
				}
				
				// deleteSavedData runs before saveUser below, so the file ends up holding only the
				// new user.
				if (userChanged) {					
					// reset the saved data
					deleteSavedData();
					
					//non passo l'access token
					userBean.setAccessToken(null);
					
					//cancella i dati della'app che poi andranno ricaricati
					mainContext.getMainServices().deleteAllUserData();
					
				}
			}			
		} catch (UserServiceException e1) {			
			// A load failure skips the change check and sign-in goes ahead.
			e1.printStackTrace();
		}
		
		// A kept token is handed to the connector before the sign-in call.
		if (userBean.hasAccessToken()) { 
			kctConnector.setAccessToken(userBean.getAccessToken());
		}
		
		KctResponse response = kctConnector.getUserContext().signin(userBean);
		UserResponse userResponse = new UserResponse(response);
		
		// Role and save happen only on an OK response; a save failure turns the result into
		// SAVE_USER_ERROR even though the connector sign-in succeeded.
		if (response.getResponseType() == KctResponseType.OK) {
			if (mainContext.isFactoryRelease() && userBean.getEmail() != null
					&& isFactoryUser(userBean.getEmail(), userBean.getPassword())) {
				// Setta l'utente "factory"
				setCurrentUserRole(UserRoleBuilder.build(UserRole.UserRoleEnum.FACTORY));
			}
			try {
				saveUser(userBean, savePassword);
			} catch (UserServiceException e) {
				e.printStackTrace();
				userResponse =  new UserResponse(UserResponseType.SAVE_USER_ERROR);
			}				
		}
		logDebug(TAG, "Response: " + userResponse.toString());
		// The listener hears only of an OK outcome.
		if (userResponse.getResponseType() == UserResponseType.OK && getListener() != null) {
			getListener().signin();
		}
		return userResponse;
	}
	
	@Override
	public UserResponse signout() {
		
		// When the web service type needs no login, only the token is invalidated and the listener
		// is not told.
		if (!isLoginNeeded()) {
			kctConnector.getTokenProvider().invalidateToken();
			return new UserResponse(UserResponseType.OK);
		}
		
		UserContext userContext = kctConnector.getUserContext();
		UserResponse userResponse;
		//cancella la password di questo utente...
		if (userContext.getCurrentUser() != null) {	
			try {
				// Token and password are removed from the saved file before the server sign-out,
				// so the file keeps the email whatever the server answers.
				userContext.getCurrentUser().setAccessToken(null);
				saveUser(userContext.getCurrentUser(), false);
				KctResponse kctResponse = userContext.signout(userContext.getCurrentUser());	
				userResponse = new UserResponse(kctResponse);
			} catch (UserServiceException e) {
				e.printStackTrace();
				userResponse = new UserResponse(UserResponseType.SAVE_USER_ERROR);
			}
		}
		else {
			userResponse = new UserResponse(UserResponseType.OK);
		}

		// The listener is told for every outcome past the login check.
		if (getListener() != null) {
			getListener().signout();
		}
		
		return userResponse;
	}
	
	@Override
	public UserResponse changePassword(String oldPassword, String newPassword) throws KctException {
		KctResponse response = kctConnector.getUserContext().changePassword(oldPassword, newPassword);
		
		if (response.getResponseType() == KctResponseType.OK) {
			try {
				// Saves without password, then updates the password in memory on the bean returned
				// by getCurrentUser.
				saveUser(getCurrentUser(), false);		
				getCurrentUser().setPassword(newPassword);
			} catch (UserServiceException e) {
				e.printStackTrace();
				return new UserResponse(UserResponseType.SAVE_USER_ERROR);
			}
		}
		
		return new UserResponse(response);
	}

	@Override
	public void invalidateCache() {
		kctConnector.getUserContext().invalidateCache();
		
	}
	
	private boolean isLoginNeeded() {
		return mainContext.getServices().getKdtWsType().isLoginNeeded();
	}
	
	@Override
	public boolean isLogged() {
		return super.isLogged();
	}
	
	@Override
	public UserBean getCurrentUser() throws UserServiceException {
		return super.getCurrentUser();
	}
	
}
