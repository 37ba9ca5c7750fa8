/*
 * Runs the login screen. When the view is created it loads the current user from the user service,
 * pre-fills email, password and the remember switch, and logs in at once if the switch ends up
 * checked. Edits to either field re-evaluate the login button's activated state. The login button
 * copies the field text into userBean and calls doLogin. doLogin validates through
 * userService.isValid and then starts a LoginTask, sends the user to device detection, or marks
 * the fields and shows an error dialog. userService and userBean are shared between onViewCreated,
 * onClick and doLogin.
 */
package com.dranolix.mobile.app.gui.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.gui.user.task.LoginTask;
import com.dranolix.mobile.app.params.KdtParamKey;
import com.dranolix.mobile.app.service.MainServices;
import com.dranolix.mobile.app.service.user.UserResponse;
import com.dranolix.mobile.app.service.user.UserResponseType;
import com.dranolix.mobile.app.service.user.UserService;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.util.PermissionUtil;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.app.util.display.KeepOffOnMonitorUtil;
import com.dranolix.mobile.app.util.network.WifiUtil;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.UserUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LoginFragment extends FragmentCommon implements View.OnClickListener, TextWatcher {
	
	/**
	 * Logger
	 */
	
	private static final Logger LOGGER = Logger.getLogger(MainActivity.class.getName());
	
	/**
	 * Fragment for the logging of a user.
	 * From here is possible to access with the exsisting account or go to the
	 * registration form.
	 */
	
	// Informazioni dell'utente
	
	private UserService userService;
	/**
	 * Either the stored current user loaded in onViewCreated or a bean created on the first login
	 * click; doLogin validates and submits this object, not the field text.
	 */
	private UserBean userBean;
	
	private TextInputLayout userMailLayout;
	private EditText userMail;
	private TextInputLayout userPasswordLayout;
	private EditText userPassword;
	private TextView forgottenPassword;
	private TextView registerTextview;
	private View view;

	// Botoni
	
	private AppCompatButton loginButton;
	private AppCompatButton registrationButton;
	
	// Check box per decidere se ricordare l'username e la password
	private SwitchCompat checkRememberPassword;
	/**
	 * Holds the most recent LoginTask; each successful validation in doLogin replaces it with a
	 * new one.
	 */
	private LoginTask task;
	
	public LoginFragment() {
		// Registers the fragment under the LOGIN asset id; the two flags are interpreted by
		// FragmentCommon.
		super(FragmentAssetEnum.LOGIN.getAssetId(), true, true);
	}
	
	public static LoginFragment newInstance() {
		return new LoginFragment();
	}
	
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// Permissions are requested when the fragment is created, before its view exists.
		PermissionUtil.requestForSpecificPermission();
	}
	
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_login, container, false);
		return view;
	}
	
	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		KeepOffOnMonitorUtil.keepOffMonitor(getActivity());
		setHasOptionsMenu(true);
		
		MainServices mainServices = MainContext.getInstance().getMainServices();
		// userService is set only when the main services are initialized; otherwise it stays null,
		// and the login button and recovery link then do nothing.
		if(mainServices.isInitialized()) {
			userService = mainServices.getUserService();
			if (userService != null) {
				try {
					userBean = userService.getCurrentUser();
				} catch (UserServiceException e) {
					// On failure the trace is printed and userBean stays null, so the fields start
					// empty and the switch keeps its layout state.
					e.printStackTrace();
				}
			}
		}
		
		userMailLayout = view.findViewById(R.id.user_mail_layout);
		userMail = view.findViewById(R.id.user_mail);

		userPasswordLayout = view.findViewById(R.id.user_password_layout);
		userPassword = view.findViewById(R.id.user_password);
		
		TextView loginAppVersion = view.findViewById(R.id.login_app_version);
		loginAppVersion.setVisibility(View.VISIBLE);
		// Shows "v. " followed by the version returned by getAppVersion(true).
		loginAppVersion.setText("v. "+ MainContext.getInstance().getAppVersion(true));
		
		forgottenPassword = view.findViewById(R.id.forgotten_password);
		forgottenPassword.setText(Html.fromHtml(getString(R.string.application_app_user_forgottenPass), Html.FROM_HTML_MODE_LEGACY));
		// The string resource is rendered as HTML, and LinkMovementMethod makes any links in it
		// clickable.
		forgottenPassword.setMovementMethod(LinkMovementMethod.getInstance());

		registerTextview = view.findViewById(R.id.register_textview);
		registerTextview.setText(R.string.application_app_user_askRegister);
		
		checkRememberPassword = view.findViewById(R.id.check_remember_password);
		loginButton = view.findViewById(R.id.login_button);
		registrationButton = view.findViewById(R.id.register_button);
		
		loginButton.setOnClickListener(this);
		registrationButton.setOnClickListener(this);
		
		
		/*
			Fill the editTexts with the existing data
		 */
		if (userBean != null) {
			// Pre-fills the fields from the stored user, including the saved password.
			userMail.setText(userBean.getEmail());
			userPassword.setText(userBean.getPassword());
			checkRememberPassword.setChecked(userBean.isRememberPassword());
		}
		
		// update is empty in this class.
		update();
		
		// The watchers are attached after the pre-fill, so the setText calls above do not trigger
		// checkValidField; onResume sets the initial button state instead.
		userMail.addTextChangedListener(this);
		userPassword.addTextChangedListener(this);
		
		// Listener sul recupero delle password
		
		forgottenPassword.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (userService == null)
					return;
				// Opens the recovery URL with ACTION_VIEW, so the system picks an app that can
				// show it.
				String recoveryPasswordUrl = userService.getRecoveryPasswordUrl();
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(recoveryPasswordUrl));
				startActivity(intent);
			}
		});
		
		
		
		/*
			When the check box is checked the login default at every start of the App
		 */
		
		if (checkRememberPassword.isChecked()) {
			// Auto-login runs with userBean exactly as loaded, not with any edited field text. A
			// checked switch comes from the stored isRememberPassword flag or from the layout
			// default.
			doLogin();
		}
	}
	
	/**
	 * Deactivate the login button if user's email or user's password is empty.
	 */
	
	public void checkValidField() {
		// Only the activated state changes, so the button stays clickable either way. For example,
		// email "a@b" with an empty password gives false.
		if (!(userMail.getText().toString().isEmpty()) && !(userPassword.getText().toString().isEmpty())) {
			loginButton.setActivated(true);
		} else {
			loginButton.setActivated(false);
		}
	}
	
	@Override public void onAttach(Context context) {
		super.onAttach(context);
	}
	
	@Override public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			// Bottone di login
			case R.id.login_button:
				// Hide the keyboard
				try {
					// Hides the soft keyboard. Any failure, such as a null context, is printed and
					// the login continues.
					InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (userService == null)
					break;
				if (userBean == null)
					userBean = new UserBean(null, null, false);
				// The email is trimmed but the password is not, so leading or trailing spaces
				// count as part of the password.
				userBean.setEmail(userMail.getText().toString().trim());
				userBean.setPassword(userPassword.getText().toString());
				doLogin();
				break;

			// Bottone di registrazione
			case R.id.register_button:
				MainContext.getInstance().getMainActivity().goToFragment(R.id.action_nav_login_to_nav_registration);
				break;
				
			case R.id.forgotten_password:
				String recoveryPasswordUrl = userService.getRecoveryPasswordUrl();
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(recoveryPasswordUrl));
				startActivity(intent);
				break;
		}
	}
	
	// Procedura di login
	
	public void doLogin() {
		// doLogin requires userService and userBean to be non-null; both the click path and the
		// auto-login path reach it after they are set.
		UserResponse userResponse = userService.isValid(userBean);
		if (userResponse.getResponseType() == UserResponseType.OK) {
			// The remember flag is read from the switch at call time; the two further flags are
			// always false here.
			task = new LoginTask(MainContext.getInstance(), getBundle(), userBean, checkRememberPassword.isChecked(),
					false, false);
			task.execute();
		} else {
			// Verifica se esiste un lock a cui il cellulare si può connettere
			if (MainContext.getInstance().getMainServices().getParamService().getParameterBoolean(
					KdtParamKey.settingEnableWifiDevice).getValue() || WifiUtil.isConnectedToKLMachineWifi()) {
				goToFragment(R.id.nav_detect_device);
				return;
			}
			// Modifico backgroud gli errori nell'inserimento dell'email
			if (!UserUtil.isUserEmailValid(userMail.getText().toString())) {
				userMailLayout.setBackgroundResource(R.drawable.editbox_error);
			} else {
				userMailLayout.setBackgroundResource(R.drawable.text_field_simple);
			}
			// Modifico backgroud gli errori nell'inserimento della password
			if (!UserUtil.isUserPasswordValid(userPassword.getText().toString())) {
				userPasswordLayout.setBackgroundResource(R.drawable.editbox_error);
			} else {
				userPasswordLayout.setBackgroundResource(R.drawable.text_field_simple);
			}
			// Mostro eventuali messaggi di errore
			switch (userResponse.getResponseType()) {
				// errore email
				case EMAIL_NOT_VALID:
					LOGGER.log(Level.WARNING, "Email non valida");
					CustomMessageDialog.showDialog(CustomMessageDialogType.ERROR,
							MainContext.getInstance().getActivity(), "",
							TranslationUtil.getStringByMessageId("user_response_email_not_valid"),
							TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);
					break;
				// errore password
				case PASSWORD_NOT_VALID:
					LOGGER.log(Level.WARNING, "Password non valida");
					CustomMessageDialog.showDialog(CustomMessageDialogType.ERROR,
							MainContext.getInstance().getActivity(), "",
							TranslationUtil.getStringByMessageId("user_response_password_not_valid"),
							TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);
					break;
				// errore password o email
				case AUTH_USER_NOT_CONFIRMED:
					CustomMessageDialog.showDialog(CustomMessageDialogType.ERROR,
							MainContext.getInstance().getMainActivity(), "",
							TranslationUtil.getStringByMessageId("user_response_password_wrong"),
							TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);
					break;
				// qualsiasi altro errore
				default:
					CustomMessageDialog.showError(MainContext.getInstance().getActivity(), "",
							TranslationUtil.getStringByMessageId("application.app.login.error.noValidData"));
					break;
			}
		}
	}
	
	/*
		TEXTWATCHER FUNCTION
	 */
	
	@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	
	}
	
	@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
	
	}
	
	@Override public void afterTextChanged(Editable s) {
		// Every edit in either field re-evaluates the login button.
		checkValidField();
	}
	
	@Override public void onResume() {
		super.onResume();
		// Sets the button state each time the fragment resumes, including right after the
		// pre-fill.
		checkValidField();
	}
	
	@Override public void onPause() {
		super.onPause();
	}
	
	@Override
	public void update() {

	}

	@Override
	public void onDetach() {
		super.onDetach();
	}
}
