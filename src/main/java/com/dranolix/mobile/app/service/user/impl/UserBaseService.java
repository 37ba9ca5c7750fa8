/*
 * Shared base for the user services: it keeps the current role, reads and writes the user's
 * credentials in the private "authentication" preferences file, and asks the KctConnector's user
 * context for sign-in state. getCurrentUser prefers the user held in that context, falls back to
 * loadUser and, on factory releases, to a built factory user that is saved at once. Saved values
 * carry an "enc" marker of 1 and pass through SecureStoreData; a file without the marker is read
 * in the older plain form and, when it holds an email, rewritten in the new one. Role changes
 * reset the HardwareKey singleton, and updateCurrentUserRole ends by re-saving the current user.
 */
package com.dranolix.mobile.app.service.user.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.dranolix.mobile.app.BuildConfig;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.exception.SecureStoreDataException;
import com.dranolix.mobile.app.hardwarekey.HardwareKey;
import com.dranolix.mobile.app.hardwarekey.HardwareKeyBean;
import com.dranolix.mobile.app.service.ServiceBase;
import com.dranolix.mobile.app.service.user.UserResponse;
import com.dranolix.mobile.app.service.user.UserResponseType;
import com.dranolix.mobile.app.service.user.UserService;
import com.dranolix.mobile.app.service.user.UserServiceListener;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.user.UserBuilder;
import com.dranolix.mobile.app.user.profile.UserRole;
import com.dranolix.mobile.app.user.profile.UserRoleBuilder;
import com.dranolix.mobile.app.util.SecureStoreData;
import com.dranolix.mobile.app.util.SecureUtil;
import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

import java.io.File;

public abstract class UserBaseService extends ServiceBase implements UserService {
	protected static final String TAG = "UserService";	
	
	/**
	 * Keys inside the preferences file; email, password and access token are stored through
	 * encodeData.
	 */
	private static final String USER_EMAIL_KEY = "email";
	private static final String USER_PASSWORD_KEY = "password";
	private static final String USER_ACCESS_TOKEN_KEY = "accessToken";
	private static final String USER_REMEMBER_PASSWORD_KEY = "rememberPassword";
	/**
	 * Its presence makes loadUser choose the new path, and its int value is passed as the mode to
	 * decodeData.
	 */
	protected static final String USER_ENC_KEY = "enc";
	
	/**
	 * Name of the preferences file; deleteSavedData also removes every file in shared_prefs whose
	 * name begins with it.
	 */
	protected static final String USER_AUTHENTICATION = "authentication";
	
	protected KctConnector kctConnector;
	
	private UserServiceListener listener;
	
	/**
	 * Set by setCurrentUserRole and possibly lowered to ADMIN by updateCurrentUserRole; null until
	 * a role is first set.
	 */
	private UserRole currentUserRole;
	
	protected UserBaseService(MainContext mainContext, KctConnector kctConnector,
			boolean debugEnabled) {
		super(mainContext, debugEnabled);
		this.kctConnector = kctConnector;
		
	}

	@Override
	public void setUserServiceListener(UserServiceListener listener) {
		this.listener = listener;
	}
	
	protected UserServiceListener getListener() {
		return listener;
	}

	@Override
	public UserBean getCurrentUser() throws UserServiceException {
		
		UserBean userBean;
		
		// The context user wins; the stored file is read only when the context has none.
		userBean = kctConnector.getUserContext().getCurrentUser();
		
		// se non presente nel contesto, carica l'utente salvato
		if (userBean == null) {		
			userBean = loadUser(); 
		}
		
		// Serve l'utente di default solo se è una release factory
		if ( (userBean == null || userBean.getEmail()==null) && mainContext.isFactoryRelease() ) {
			userBean = loadFactoryUser(userBean);
		}
		// Both load paths build an empty UserBean(null, null, false) when no email is stored, so
		// outside factory releases the result can carry a null email.
		return userBean;		
	}
	
	/**
	 * Replaces a missing user, a user without email, or one whose email equals the factory email
	 * with a freshly built factory user, saved with its password; a user with any other email is
	 * returned untouched.
	 */
	private UserBean loadFactoryUser(UserBean userBean) throws UserServiceException {
		
		// Serve l'utente di default
		if (userBean == null) {
			userBean = UserBuilder.buildFactoryUser(mainContext);
			saveUser(userBean, true);
		}
		else if (userBean.getEmail()==null) {
			userBean = UserBuilder.buildFactoryUser(mainContext);
			saveUser(userBean, true);
		}
		else if (userBean.getEmail()!= null) {
			
			if (!userBean.getEmail().equals(BuildConfig.FACTORY_USER_EMAIL)){
				// mantiene l'utente salvato
			}
			else {
				userBean = UserBuilder.buildFactoryUser(mainContext);
				saveUser(userBean, true);
			}

		}		
		
		return userBean;
	}
	
	@Override
	public void setCurrentUserRole(UserRole role) {	
		/*
		 * Due casi:
		 * se non sono un factory o service, resetta la chiave per fare lo standard login
		 * se prima ero factory o service, poi sono diventato un unauth e riceverò una nuova chiave,
		 * devo resettare quella corrente
		 */
		if (role != null && (role.getRoleEnum()==UserRole.UserRoleEnum.FACTORY || role.getRoleEnum()==UserRole.UserRoleEnum.SERVICE)) {
			// A FACTORY or SERVICE role keeps the key unless a different role was already set;
			// equals decides, so setting the same role again keeps it.
			if (currentUserRole != null && !currentUserRole.equals(role)){
				//devo resettare la chiave, possibile avere privilegi differenti se aggiornamento chiave
				HardwareKey.getInstance(mainContext).reset();
			}
		}
		else {
			// Every other role, including null, resets the key.
			HardwareKey.getInstance(mainContext).reset();
		}
		
		// The unique id is logged only for special roles, factory releases or debug builds.
		if((role != null && (role.getRoleEnum()==UserRole.UserRoleEnum.FACTORY || role.getRoleEnum()==UserRole.UserRoleEnum.SERVICE)) || mainContext.isFactoryRelease() || mainContext.isDebug()){
			logDebug(getTAG(), "UID: "+SecureUtil.getUniqueId(mainContext.getContext()));
		}
		
		// Stored after the key handling, so the comparison above still sees the previous role.
		currentUserRole = role;
	}

	@Override
	public void updateCurrentUserRole(boolean forceUpdate) {	
		
		updateCurrentUserRole(null, forceUpdate);		
	}
	
	@Override
	public void updateCurrentUserRole() {	
		
		updateCurrentUserRole(null, false);		
	}
	
	/**
	 * Changes the role only when it is FACTORY or SERVICE; other roles are left as they are, but
	 * the current user is re-saved in every case.
	 */
	@Override
	public void updateCurrentUserRole(HardwareKeyBean keyBean, boolean forceUpdateToAdmin) {	
		/*
		 * uso keyBean != null come prioritario rispetto alla chiave salvata
		 */
		if (currentUserRole != null && 
				(currentUserRole.getRoleEnum()==UserRole.UserRoleEnum.FACTORY || currentUserRole.getRoleEnum()==UserRole.UserRoleEnum.SERVICE)){
			
			// Without a supplied key, or when forcing, the key comes from the HardwareKey
			// singleton; forcing resets it first so a fresh key is read for the current role.
			if (keyBean == null || forceUpdateToAdmin){
				HardwareKey hk = HardwareKey.getInstance(mainContext);
				
				if (forceUpdateToAdmin) hk.reset();
				if (isLogged() ) {
					keyBean =  hk.getHardwareKeyBean(currentUserRole);
				}
				else {  //RESET HARDWARE KEY 
					// Not signed in: the key is dropped and the role falls to ADMIN.
					hk.reset();
					currentUserRole = UserRoleBuilder.build(UserRole.UserRoleEnum.ADMIN);
				}
			}
			
			logDebug(getTAG(),"Update User Role, check if role ["+currentUserRole.getRoleEnum().toString()+"] is correct...");
			if (isLogged() ) {				
				// A signed-in user whose key is not valid is lowered to ADMIN; a valid key keeps
				// FACTORY or SERVICE.
				if(!keyBean.isValid()) {
					currentUserRole = UserRoleBuilder.build(UserRole.UserRoleEnum.ADMIN);
				}
				logDebug( getTAG(),"Update User Role, new user role is ["+currentUserRole.getRoleEnum().toString()+"]");				
			}
			else {
				HardwareKey.getInstance(mainContext).reset();
				currentUserRole = UserRoleBuilder.build(UserRole.UserRoleEnum.ADMIN);
			}
		}	
		
		// Re-saves the current user with its own remember flag; load or save failures are printed
		// and otherwise ignored.
		try {
			UserBean userBean = getCurrentUser();
			saveUser(userBean, userBean.isRememberPassword());
		} catch (UserServiceException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public UserRole getCurrentUserRole() {			
		return currentUserRole;
	}
	
	
	@Override
	public boolean isSpecialUser() {			
		// Same FACTORY-or-SERVICE test used by setCurrentUserRole and updateCurrentUserRole.
		return currentUserRole!=null && (currentUserRole.getRoleEnum()==UserRole.UserRoleEnum.FACTORY || currentUserRole.getRoleEnum()==UserRole.UserRoleEnum.SERVICE);
	}
	
	
	/**
	 * Save information user data
	 * @param userBean 
	 * @param savePassword 
	 * @return true if successfully
	 */
	protected boolean saveUser(UserBean userBean, boolean savePassword) throws UserServiceException {		
		logDebug(TAG, "saveUser");
		
		// The same file that loadUser reads.
		SharedPreferences sharedPreferences = getContext().getSharedPreferences(USER_AUTHENTICATION, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		try { 
			// Clearing first means any key not written below, such as the password when
			// savePassword is false or an empty token, is removed rather than left stale.
			editor.clear();
			if (userBean != null) {
				logDebug(TAG, "saveUser UserBean: " + userBean.toString());
				// Written even for a user without email, so the next loadUser takes the new
				// decoding path.
				editor.putInt(USER_ENC_KEY, 1);
	
				if (userBean.getEmail() != null) {
					editor.putString(USER_EMAIL_KEY, encodeData(userBean.getEmail(), 1));	
				
					// The remember flag is true only when a password exists and savePassword is
					// set; for example, a password with savePassword false stores no password and
					// rememberPassword false.
					if (savePassword && userBean.getPassword() != null)
						editor.putString(USER_PASSWORD_KEY, encodeData(userBean.getPassword(), 1));
	
					if (userBean.getPassword()!=null)
						editor.putBoolean(USER_REMEMBER_PASSWORD_KEY, savePassword);
					else 
						editor.putBoolean(USER_REMEMBER_PASSWORD_KEY, false);
				}
				
				// An empty token is treated as absent and not stored.
				if (userBean.getAccessToken() != null && !userBean.getAccessToken().equals(""))
					editor.putString(USER_ACCESS_TOKEN_KEY, encodeData(userBean.getAccessToken(), 1));
			}
			else {
				// A null bean still commits the cleared file, which erases saved data.
				logError(TAG, "saveUser: UserBean is NULL");
			}
			
			// Returns commit's result, false if the write failed.
			return editor.commit();
		}
		catch (SecureStoreDataException e) {
			// An encryption failure throws before commit, so the file on disk is not changed.
			throw UserServiceException.saveUserError.setParent(e);
		}
	}
	
	/**
	 * Code data with type definaded by enc
	 * @param data
	 * @param enc
	 * @return coded data
	 */
	protected String encodeData(String data, int enc) throws SecureStoreDataException {
		if (data == null)
			return data;

		// Only mode 1 encrypts, matching decodeData's mode 1; saveUser always passes 1.
		if (enc == 1) {
			SecureStoreData ssd = new SecureStoreData(mainContext);
			return ssd.encryptData(data);
		}
		else {
			return data;
		}
	}
	
	/**
	 * Load user data
	 */
	protected UserBean loadUser() throws UserServiceException {		

		logDebug(getTAG(), "loadUser:  check if the load data is old");
		// Preferences opened by the same name share one file, so this reads what saveUser wrote
		// through getContext().
		SharedPreferences sharedPreferences = mainContext.getActivity().getSharedPreferences(USER_AUTHENTICATION, Context.MODE_PRIVATE);

		// The loaded data is in the old form?
		if (!sharedPreferences.contains(USER_ENC_KEY)) {
			return loadUserOldMethod();
		}
		else {
			return loadUserNewMethod();
		}

	}

	private UserBean loadUserOldMethod() throws UserServiceException {

		SharedPreferences sharedPreferences = mainContext.getActivity().getSharedPreferences(USER_AUTHENTICATION, Context.MODE_PRIVATE);

		logDebug(getTAG(), "loadUser:  load old data");

		String email=null;
		String password=null;
		boolean rememberPassword = false;
		UserBean userBean;

		email = sharedPreferences.getString(USER_EMAIL_KEY, null);
		password = sharedPreferences.getString(USER_PASSWORD_KEY, null);
		rememberPassword = sharedPreferences.getBoolean(USER_REMEMBER_PASSWORD_KEY, false);

		// With no email nothing is rewritten, so the file stays in the old form.
		if (email == null) {
			userBean = new UserBean(null, null, false);
		}
		else {
			userBean = new UserBean(email, password, rememberPassword);
			logDebug(getTAG(), "loadUser:  save old data as new data");
			// Rewriting through saveUser adds the enc marker and encrypts, so the next load takes
			// the new path; an access token is not read from old data.
			this.saveUser(userBean, rememberPassword);
		}

		return userBean;

	}

	/**
	 * Load user data
	 */
	private UserBean loadUserNewMethod() throws UserServiceException {		

		logDebug(getTAG(), "loadUser:  load new data");
		UserBean userBean;

		SharedPreferences sharedPreferences = MainContext.getInstance().getActivity().getSharedPreferences(USER_AUTHENTICATION, Context.MODE_PRIVATE);

		String email=null;
		String password=null;
		String accessToken=null;
		boolean rememberPassword = false;
		int enc = 0;

		// enc stays 0 if the key is missing, in which case decodeData returns values as stored.
		if (sharedPreferences.contains(USER_ENC_KEY)) {
			enc = sharedPreferences.getInt(USER_ENC_KEY, 0);
		}

		try {
			email = decodeData(sharedPreferences.getString(USER_EMAIL_KEY, null), enc);
			password = decodeData(sharedPreferences.getString(USER_PASSWORD_KEY, null), enc);
			accessToken = decodeData(sharedPreferences.getString(USER_ACCESS_TOKEN_KEY, null), enc);
			rememberPassword = sharedPreferences.getBoolean(USER_REMEMBER_PASSWORD_KEY, false);

			// Without an email the password and remember flag are dropped, but a stored access
			// token is still attached below.
			if (email == null) 
				userBean = new UserBean(null, null, false);
			else 
				userBean = new UserBean(email, password, rememberPassword);

			if (accessToken != null)
				userBean.setAccessToken(accessToken);

			logDebug(TAG, "loadUser UserBean: " + userBean.toString());
			return userBean;
		}
		catch (SecureStoreDataException e) {
			// A decryption failure surfaces as the shared loadUserError with the cause as parent.
			throw UserServiceException.loadUserError.setParent(e);
		}

	}

	/**
	 * Decode the encoded data with type defined by enc
	 * @param data
	 * @param enc
	 * @return decoded data
	 */
	protected String decodeData(String data, int enc) throws SecureStoreDataException {
		if (data == null)
			return data;

		if (enc == 1) {
			SecureStoreData ssd = new SecureStoreData(mainContext);
			return ssd.decryptData(data);
		}
		else {
			return data;
		}
	}
	
 
	@Override
	public boolean isLogged() {
		// Sign-in state comes from the connector's user context, not from the saved file.
		return kctConnector.getUserContext().isSignin();
	}
	
	@Override
	public UserResponse isValid(UserBean userBean) {
		// A null bean gets a GENERIC_ERROR response without contacting the user context.
		if (userBean != null) {
			KctResponse response = kctConnector.getUserContext().isValid(userBean);		
			return new UserResponse(response);
		} else {
			return new UserResponse(new KctResponse(KctResponseType.GENERIC_ERROR));
		}
	}
	
	@Override
	public UserResponse resigin() {
		// Signs in again with the stored email, password and remember flag; a missing user, email
		// or password, or a load failure, gives GENERIC_ERROR.
		try {
			if (getCurrentUser() == null) {
				Log.e("UserBaseService", "relogin: currentUser NULL");
				return new UserResponse(UserResponseType.GENERIC_ERROR);
			}
			
			if (getCurrentUser().getEmail() == null || getCurrentUser().getPassword() == null) {
				logDebug("UserService", "relogin: current user or password is null");
				return new UserResponse(UserResponseType.GENERIC_ERROR);
			}
				
			return signin(getCurrentUser(), getCurrentUser().isRememberPassword());
		} catch (UserServiceException e) {
			e.printStackTrace();
			return new UserResponse(UserResponseType.GENERIC_ERROR);
		}		
	}
	
	@Override
	public String getRecoveryPasswordUrl() {
		return kctConnector.getUserContext().getRecoveryPasswordUrl();
	}
	
	
	@Override
	public void deleteSavedData() {
		// Deletes every file in shared_prefs whose name starts with "authentication", going
		// straight to the files, after clearing the in-memory SharedPreferences copy.
		getContext().getSharedPreferences(USER_AUTHENTICATION, Context.MODE_PRIVATE).edit().clear().commit();
		// Android keeps preference XML files in shared_prefs under the app's data directory.
		File sharedPreferenceDir = new File(mainContext.getMainActivity().getApplicationInfo().dataDir, "shared_prefs");
		if (sharedPreferenceDir.exists() && sharedPreferenceDir.isDirectory())
		    for (File file : sharedPreferenceDir.listFiles())
		    	if (file.getName().startsWith(USER_AUTHENTICATION)) {
		    		file.delete();
		    	}
		
	}
	
	
	// utente factory riconosciuto dall'email
	protected boolean isFactoryUser(String email, String password) {
		// Matches on email alone; the password argument is not used.
		if ( email.equals(BuildConfig.FACTORY_USER_EMAIL)) 
			return true;
		 
		
		return false;
	}
	
	
	@Override
	public boolean isFactoryUser() {
		
		try {
			// True only with a FACTORY role, the factory email on the current user and a factory
			// release; a load failure gives false.
			return getCurrentUserRole() != null && getCurrentUserRole().getRoleEnum()==UserRole.UserRoleEnum.FACTORY && 
							isFactoryUser(getCurrentUser().getEmail(), getCurrentUser().getPassword()) && 
							mainContext.isFactoryRelease() ;
		} catch (UserServiceException e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * UserBusinessService implements these against the connector with user checks and saving;
	 * UserMockService forwards them directly.
	 */
	@Override
	public abstract UserResponse signup(UserProfileBean userDetails) throws KctException;
	
	@Override
	public abstract UserResponse signin(UserBean user, boolean savePassword);
	
	@Override
	public abstract UserResponse signout();
	
	@Override
	public abstract UserResponse changePassword(String oldPassword, String newPassword) throws KctException;
	
	@Override
	protected String getTAG() {
		return TAG;
	}
}
