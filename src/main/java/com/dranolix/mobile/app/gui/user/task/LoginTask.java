/*
 * Signs a user in on a background thread and then routes the app on the main thread.
 * doInBackground checks connectivity and calls signin. On success it loads the profile into the
 * userProfile field and seeds the saved language. onPostExecute reads that field to tag analytics
 * and crash reports, starts BackgroundPostLoginTask and the notification service, then navigates
 * onward. On failure it moves to device detection, goes back to login from the splash screen, or
 * shows an error dialog chosen by the response type.
 */
package com.dranolix.mobile.app.gui.user.task;

import android.os.Bundle;

import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.language.LanguageUtil;
import com.dranolix.mobile.app.params.KdtParamKey;
import com.dranolix.mobile.app.service.user.UserResponse;
import com.dranolix.mobile.app.service.user.UserResponseType;
import com.dranolix.mobile.app.service.user.UserService;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.service.user.profile.UserProfileService;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.app.util.network.InternetConnectionUtil;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

public class LoginTask extends BackgroundAsyncTask<Void, Void, UserResponse> {

	private static final String TAG = "LoginTask";

	private final UserBean currUserBean;
	private final boolean savePassword;
	private final boolean isRegistration;
	/**
	 * True when launched from the splash screen. In that case no waiting dialog is shown or
	 * closed, and the splash navigation actions are used.
	 */
	private final boolean isFromSplash;

	/**
	 * Written in doInBackground and read in onPostExecute, only on the OK path.
	 */
	private UserProfileBean userProfile;
	private BackgroundPostLoginTask postLoginTask;
	private Bundle bundle;

	UserProfileService userProfileService;

	public LoginTask(MainContext pMainContext, Bundle bundle, UserBean pUserBean, boolean pSavePassword,
					 boolean pIsRegistration, boolean pIsFromSplash) {
		super(pMainContext);
		this.bundle = bundle;
		this.currUserBean = pUserBean;
		this.savePassword = pSavePassword;
		isRegistration = pIsRegistration;
		isFromSplash = pIsFromSplash;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// A NullPointerException while showing the waiting dialog is printed, and the login still
		// goes ahead.
		try {
			if (!isFromSplash) {
				showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected UserResponse doInBackground(Void... params) {

		UserService userService = getMainServices().getUserService();
		userProfileService = getMainServices().getUserProfileService();

		if (userProfileService == null) {
			getTAG();
		}
		// When offline with the wifi device setting off, the task ends here with NO_CONNECTION.
		// With the setting on, signin is still attempted.
		if (!InternetConnectionUtil.isConnected(getMainContext().getActivity())) {
			if(!(MainContext.getInstance().getMainServices()).getParamService().
					getParameterBoolean(KdtParamKey.settingEnableWifiDevice).getValue()) {
				return new UserResponse(UserResponseType.NO_CONNECTION);
			}
		}
		UserResponse userResponse = userService.signin(currUserBean, savePassword);
		// The profile is fetched only after signin reports OK.
		if (userResponse.getResponseType() == UserResponseType.OK) {
			try {
				userProfile = userProfileService.getUserProfile(currUserBean);
				FirebasePerformance.getInstance().setPerformanceCollectionEnabled(false);

				// A language is saved from the profile only when none is stored yet, so a language
				// stored earlier is kept.
				if (getMainContext().getLanguageContext().loadFromParameters() == null) { // No Saved prefs
					getMainContext().getLanguageContext().saveToParameters(LanguageUtil
							.getLanguageFromLanguageId(userProfile.getLanguage()));
				}

			} catch (UserServiceException e1) {
				// If loading the profile fails, the response is rebuilt from the exception's
				// server response and the user is signed out. The returned result then reflects
				// that error rather than the OK from signin.
				e1.printStackTrace();
				userResponse = new UserResponse(e1.getKctResponse());
				userService.signout();
			}
		}
		return userResponse;
	}

	@Override
	protected void onPostExecute(UserResponse pResponse) {
		// Closed only in the case where onPreExecute opened it.
		if (!isFromSplash) {
			closeWaiting();
		}
		cancel(true);

		if (pResponse.getResponseType() == UserResponseType.OK) {

			// The user's email becomes an analytics user property and a sign_in event parameter.
			// The profile id becomes the user id for both analytics and crash reports.
			getMainContext().getFirebaseAnalyticsInstance().setUserProperty("kct_user", userProfile.getUserBean().getEmail());
			Bundle bundle = new Bundle();
			bundle.putString("userProfile", userProfile.getUserBean().getEmail());

			getMainContext().getFirebaseAnalyticsInstance().setUserId(userProfile.getId() + "");
			getMainContext().getFirebaseAnalyticsInstance().logEvent("sign_in", bundle);

			FirebaseCrashlytics.getInstance().setUserId(userProfile.getId() + "");

			// Extra crash-report keys: the email, the connector version and the current web
			// service type.
			final CustomKeysAndValues keysAndValues = new CustomKeysAndValues.Builder()
                    .putString("userProfile", userProfile.getUserBean().getEmail())
                    .putString("kct_connector_version", "1.03.0")
                    .putString("service_type", getMainContext().getMainServices().getKdtWsType().toString())
                    .build();

			FirebaseCrashlytics.getInstance().setCustomKeys(keysAndValues);

			// An earlier post-login task held by this instance is cancelled before a new one
			// starts with the loaded profile.
			if (postLoginTask != null) {
				postLoginTask.cancel(true);
				postLoginTask = null;
			}
			postLoginTask = new BackgroundPostLoginTask(getMainContext());
			postLoginTask.execute(userProfile);

			getMainContext().getMainActivity().startBackgroundNotificationService();


			if(!isFromSplash){
				MainContext.getInstance().getMainActivity().goToFragment(R.id.action_nav_login_to_nav_detect_device);
			}
			else{
				MainContext.getInstance().getMainActivity().goToFragment(R.id.action_splash_to_detect_devices);
			}


		} else {
			// With the wifi device setting on, any failure goes straight to device detection and
			// no dialog is shown.
			if((MainContext.getInstance().getMainServices()).getParamService().
					getParameterBoolean(KdtParamKey.settingEnableWifiDevice).getValue()){
				MainContext.getInstance().getMainActivity().goToFragment(R.id.nav_detect_device);
			}else{
				// From the splash screen, a failure returns to login without a dialog.
				if(isFromSplash){
					MainContext.getInstance().getMainActivity().goToFragment(R.id.action_splash_to_login);
				}
				else {
					// Known response types use fixed message ids. Any other type shows the
					// translation of its own translation property.
					switch (pResponse.getResponseType()) {
						case EMAIL_NOT_VALID:
							CustomMessageDialog.showDialog(
									CustomMessageDialogType.ERROR,
									getMainContext().getMainActivity(),
									"",
									TranslationUtil.getStringByMessageId("user_response_email_not_valid"),
									TranslationUtil.getStringByMessageId("dialog_option_ok"),
									0);
							break;
						case PASSWORD_NOT_VALID:
							CustomMessageDialog.showDialog(
									CustomMessageDialogType.ERROR,
									getMainContext().getMainActivity(),
									TranslationUtil.getStringByMessageId("user_response_password_not_valid"),
									"",
									TranslationUtil.getStringByMessageId("dialog_option_ok"),
									0);
							break;
						case AUTH_PASSWORD_WRONG:
							CustomMessageDialog.showDialog(
									CustomMessageDialogType.ERROR,
									getMainContext().getMainActivity(),
									TranslationUtil.getStringByMessageId("user_response_password_wrong"),
									"",
									TranslationUtil.getStringByMessageId("dialog_option_ok"),
									0);
							break;
						case AUTH_USER_NOT_CONFIRMED:
							CustomMessageDialog.showDialog(
									CustomMessageDialogType.ERROR,
									getMainContext().getMainActivity(),
									TranslationUtil.getStringByMessageId("user_response_not_confirmed"),
									"",
									TranslationUtil.getStringByMessageId("dialog_option_ok"),
									0);
							break;
						case AUTH_USER_NOTFOUND:
							CustomMessageDialog.showDialog(
									CustomMessageDialogType.ERROR,
									getMainContext().getMainActivity(),
									TranslationUtil.getStringByMessageId("application_app_login_error_userNotFound"),
									"",
									TranslationUtil.getStringByMessageId("dialog_option_ok"),
									0);
							break;
						default:
							String messageDefault = TranslationUtil
									.getStringByMessageId(pResponse.getResponseType().getTranslationProperty());

							CustomMessageDialog.showDialog(
									CustomMessageDialogType.ERROR,
									getMainContext().getMainActivity(),
									messageDefault,
									"",
									TranslationUtil.getStringByMessageId("dialog_option_ok"),
									0);
							break;
					}
				}
			}
		}
	}

	@Override
	protected String getTAG() {
		return TAG;
	}
}
