/*
 * Drives one step of the user wizard, where the person enters a name, a surname, a telephone
 * country code and number, a who-am-I role and a language. onCreateView binds the views and fills
 * three spinners whose listeners write each choice straight into the wizard's user profile; when
 * the wizard is editing, it also restores earlier values. Text watchers and spinner listeners call
 * checkEmptyField, which keeps the confirm button's activated look in step with the inputs.
 * Confirm runs checkValidField, copies the text fields into the profile, decides whether the
 * mobile number must be validated, and starts TaskRegistrationUser. That task updates or registers
 * the user off the main thread and then either advances the view pager or shows the error.
 */
package com.dranolix.mobile.app.gui.user.wizard.stepfragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.MainKDTActivity;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;
import com.dranolix.mobile.app.gui.user.wizard.GuiUserWizard;
import com.dranolix.mobile.app.gui.user.wizard.UserRegistrationAssetEnum;
import com.dranolix.mobile.app.gui.user.wizard.adapter.TelephoneCodeAdapterRecycler;
import com.dranolix.mobile.app.gui.user.wizard.adapter.WhoAmIAdapterRecycler;
import com.dranolix.mobile.app.language.LanguageBean;
import com.dranolix.mobile.app.language.LanguageUtil;
import com.dranolix.mobile.app.service.user.UserResponse;
import com.dranolix.mobile.app.service.user.UserResponseType;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.user.TelephoneNumberCode;
import com.dranolix.mobile.app.user.wizard.UserRegistrationWizard;
import com.dranolix.mobile.app.util.TelephoneNumberUtil;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.common.connector.kct.user.profile.WhoAmI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as its own click listener for both buttons and its own text watcher for the three text
 * fields, so onClick and afterTextChanged handle every view registered below.
 */
public class PersonalDataRegistration extends FragmentWizard implements View.OnClickListener, TextWatcher {

	/**
	 * Wizard host that owns the user profile and the user wizard; every listener and the
	 * background task read and write the profile through it, so it must be set before the view is
	 * created.
	 */
	private GuiUserWizard guiWizard;
	private EditText name, surname;
	private Spinner telephonCodeSpinner, whoiamSpinner, languageSpinner;
	private EditText smartphone;
	private TextView errorRegistration;
	private List<WhoAmI> whoAmIList = new ArrayList<>();
	private List<LanguageBean> languageList = LanguageUtil.getAvailableLanguages();
	private List<TelephoneNumberCode> telephoneCodeList = TelephoneNumberUtil.getPhoneCode();
	private AppCompatButton confirmButton;
	private AppCompatButton cancelButton;
	private WhoAmIAdapterRecycler spinnerWhoAmIAdapter;
	private TelephoneCodeAdapterRecycler telephonCodeAdapter;
	private ArrayAdapter<LanguageBean> spinnerLanguageAdapter;
	/**
	 * Set only by the telephone code spinner listener: true when a row other than the placeholder
	 * at position 0 is chosen. checkValidField refuses to confirm while it is false.
	 */
	private boolean isTelephoneCodeSelected;

	/**
	 * Profile taken from guiWizard when the view is built; it supplies the values restored into
	 * the form and the stored phone number compared on confirm.
	 */
	private UserProfileBean userProfileBean;
	private TaskRegistrationUser firstRegistrationTask;
	private MainKDTActivity mainActivity;
	private TextView wizardTitle;
	private View view;
	private String telephonCodeComplete;

	public PersonalDataRegistration(GuiUserWizard guiWizard, WizardAssetEnum wizardAssetEnum, OnCancelPressedListener onCancelPressedListener) {
		// Passes the asset id of the given step and the user data title to the wizard base, with
		// both boolean flags false.
		super(wizardAssetEnum, wizardAssetEnum.getAssetId(), false, false, UserRegistrationAssetEnum.USER_DATA.getTitleProperty(), onCancelPressedListener);
		this.guiWizard = guiWizard;
	}

	/**
	 * No-argument form for when the system recreates the fragment; guiWizard then stays null until
	 * setGuiWizard is called, and onCreateView needs it.
	 */
	public PersonalDataRegistration() {
		super();
	}

	public void setGuiWizard(GuiUserWizard guiWizard) {
		this.guiWizard = guiWizard;
	}

	@Override
	public void setWizardAssetEnum(WizardAssetEnum wizardAssetEnum) {
		super.setWizardAssetEnum(wizardAssetEnum);
	}

	@Override
	public void setOnCancelPressedListener(OnCancelPressedListener onCancelPressedListener) {
		super.setOnCancelPressedListener(onCancelPressedListener);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.fragment_wizard_user_data, container, false);

		name = (EditText) view.findViewById(R.id.name_registration);
		surname = (EditText) view.findViewById(R.id.surname_registration);
		telephonCodeSpinner = (Spinner) view.findViewById(R.id.smartphone_telcode_registration);
		smartphone = (EditText) view.findViewById(R.id.smartphone_registration);
		whoiamSpinner = (Spinner) view.findViewById(R.id.whoiam_registration);
		languageSpinner = (Spinner) view.findViewById(R.id.language_registration);

		errorRegistration = (TextView) view.findViewById(R.id.error_first_registration);

		wizardTitle = (TextView) view.findViewById(R.id.title_message);

		confirmButton = (AppCompatButton) view.findViewById(R.id.confirm_button);
		cancelButton = (AppCompatButton) view.findViewById(R.id.cancel_button);
		confirmButton.setText(R.string.wizard_confirm);
		if (guiWizard != null)
			userProfileBean = guiWizard.getUserProfile();

		mainActivity = MainContext.getInstance().getMainActivity();

		// In a new registration, the stored country code is cleared and the code flag reset, so
		// the code spinner starts from nothing; an edit keeps the saved code for the preselection
		// below.
		if (!guiWizard.getUserWizard().isEditWizard()) {
			guiWizard.getUserProfile().setState(null);
			isTelephoneCodeSelected = false;
		}

		/** TELEPHON CODE SPINNER **/
		telephonCodeAdapter = new TelephoneCodeAdapterRecycler(MainContext.getInstance().getActivity(), R.layout.spinner_row_telephone_code, telephoneCodeList);
		telephonCodeSpinner.setAdapter(telephonCodeAdapter);
		telephonCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 counts as no code, so the profile state and the flag are cleared; any
				// other row stores its code in the profile state, which is where the chosen
				// country code is kept.
				if (position != 0) {
					telephonCodeSpinner.setBackgroundResource(R.drawable.spinner_background);
					guiWizard.getUserProfile().setState(telephoneCodeList.get(position).getCode());
					telephonCodeComplete = telephoneCodeList.get(position).getDescription();
					isTelephoneCodeSelected = true;
				} else {
					guiWizard.getUserProfile().setState(null);
					telephonCodeComplete = "";
					isTelephoneCodeSelected = false;
				}
				// Both branches end on the normal spinner background, which removes an error mark
				// left by checkValidField.
				telephonCodeSpinner.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.spinner_background, null));

				telephonCodeComplete = telephoneCodeList.get(position).getCode();
				checkEmptyField();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		// Selects the row matching the code saved in the profile state; when the listener reports
		// that row, it sets isTelephoneCodeSelected from it.
		telephonCodeSpinner.setSelection(telephonCodeAdapter.getIdByCode(userProfileBean.getState()));
		/** WHO I AM SPINNER **/
		whoAmIList = Arrays.asList(WhoAmI.values());
		spinnerWhoAmIAdapter = new WhoAmIAdapterRecycler(MainContext.getInstance().getActivity(), R.layout.spinner_row, whoAmIList);
		whoiamSpinner.setAdapter(spinnerWhoAmIAdapter);
		whoiamSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				whoiamSpinner.setBackgroundResource(R.drawable.spinner_background);
				try{
					// Closes the soft keyboard once a role is picked, using the row view passed
					// in, which hides the fragment's view field here. Any exception, such as a
					// missing context, is only printed, so the choice is still stored.
					InputMethodManager imm = (InputMethodManager)getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}catch (Exception e)
				{
					e.printStackTrace();
				}
				// The role is stored by list position, so the adapter rows must keep the order of
				// WhoAmI.values() used to build whoAmIList.
				guiWizard.getUserProfile().setWhoAmI(whoAmIList.get(position));
				checkEmptyField();

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// A saved role is restored only when the profile has a confirmation time; otherwise the
		// first row is selected.
		if (userProfileBean.getConfirmedAt() != null)
			whoiamSpinner.setSelection(spinnerWhoAmIAdapter.getIdByCode(userProfileBean.getWhoAmI().getCode()));
		else
			whoiamSpinner.setSelection(0);

		/** LANGUAGE SPINNER **/
		spinnerLanguageAdapter = new ArrayAdapter<LanguageBean>(MainContext.getInstance().getActivity(), R.layout.spinner_row, R.id.spinnerrowtext);
		spinnerLanguageAdapter.addAll(languageList);// Aggiungo a spinnerAdapter, e quindi ad adapter
		languageSpinner.setAdapter(spinnerLanguageAdapter);
		languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				languageSpinner.setBackgroundResource(R.drawable.spinner_background);
				try{
					InputMethodManager imm = (InputMethodManager)getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
					// Here the fragment's own view supplies the window token, unlike in the role
					// listener.
					imm.hideSoftInputFromWindow(PersonalDataRegistration.this.view.getWindowToken(), 0);
				}catch (Exception e)
				{
					e.printStackTrace();
				}
				// Position 0 is the placeholder and clears the language, unless the profile already
				// holds the language of that row, as preselected below. Any other choice is saved
				// to the language parameters immediately, before confirm is pressed.
				if (position != 0) {
					guiWizard.getUserProfile().setLanguage(languageList.get(position).getLocale().getLanguage());
					MainContext.getInstance().getLanguageContext().saveToParameters(languageList.get(position).getLocale());
				} else if (!languageList.get(0).getLocale().getLanguage().equalsIgnoreCase(guiWizard.getUserProfile().getLanguage())) {
					guiWizard.getUserProfile().setLanguage(null);
				}
				checkEmptyField();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		// Preselects the profile's language; when this resolves to position 0, the rule above
		// decides whether the language is kept.
		languageSpinner.setSelection(LanguageUtil.getIdByCode(guiWizard.getUserProfile().getLanguage()));

		name.addTextChangedListener(this);
		surname.addTextChangedListener(this);
		smartphone.addTextChangedListener(this);

		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		// Only an edit fills the text fields from the profile; checkEmptyField then sets the
		// button's first look from whatever the fields now hold.
		if(guiWizard.getUserWizard().isEditWizard())
			refreshField();
		checkEmptyField();
		return view;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {

			case R.id.cancel_button:
				getOnCancelPressedListener().onCancelListener();
				break;
			case R.id.confirm_button:
				// checkEmptyField only sets the activated state, which changes the look but not
				// clicks, so pressing confirm always reaches this full check, which marks each
				// missing field.
				if(checkValidField()) {
					guiWizard.getUserWizard().getUserProfile().setName(name.getText().toString());
					guiWizard.getUserWizard().getUserProfile().setSurname(surname.getText().toString());
					// The number is not validated again only when the profile already holds a
					// verified number equal to the typed digits, with or without the selected
					// entry's prefix in front. The selected item id is used as an index into
					// telephoneCodeList.
					if (userProfileBean != null && userProfileBean.getPhoneMobile() != null && (userProfileBean.getPhoneMobile().equals(telephoneCodeList.get((int) telephonCodeSpinner.getSelectedItemId()).getTelephonePrefix()+smartphone.getText().toString())|| userProfileBean.getPhoneMobile().equals(smartphone.getText().toString())) && userProfileBean.isMobile_verified()) {
						guiWizard.setMobileNumberToBeValidated(false);
					}else {
						// Otherwise the typed number is split using the selected country code, and
						// the first two parts are joined behind a plus sign: a split of {"44",
						// "7700900123"} gives "+447700900123". A null or shorter result stores an
						// empty string, and validation is still requested.
						String[] split = TelephoneNumberUtil.getNationalNumber(smartphone.getText().toString(), telephoneCodeList.get((int) telephonCodeSpinner.getSelectedItemId()).getCode());
						String phoneNumber = "";
						if(split != null && split.length > 1){
							phoneNumber = "+"+split[0]+split[1];
						}
						guiWizard.getUserWizard().getUserProfile().setPhoneMobile(phoneNumber);
						guiWizard.setMobileNumberToBeValidated(true);
					}
					// A new task is built for each confirm, since an AsyncTask can be executed
					// only once.
					firstRegistrationTask = new TaskRegistrationUser();
					firstRegistrationTask.execute();
				}
				break;
		}
	}

	/**
	 * Sets only the activated state of confirm. All three text fields must be non-empty, a role
	 * other than null or NOT_SELECTED must be chosen, and a language must be set; the telephone
	 * code is not part of this test.
	 */
	public void checkEmptyField() {
		if (guiWizard.getUserProfile().getWhoAmI() == WhoAmI.NOT_SELECTED || name.getText().toString().isEmpty() || surname.getText().toString().isEmpty() || smartphone.getText().toString().isEmpty() || guiWizard.getUserWizard().getUserProfile().getWhoAmI() == null || guiWizard.getUserWizard().getUserProfile().getLanguage() == null) {
			confirmButton.setActivated(false);
		} else {
			confirmButton.setActivated(true);
		}
	}

	/**
	 * Re-evaluates every input on each call. It hides the error text first and shows the same
	 * message for any failure, and it resets each passing field to its normal drawable, so earlier
	 * error marks go away. Returns true only if no check failed.
	 */
	private boolean checkValidField() {

		boolean valid = true;
		errorRegistration.setVisibility(View.GONE);

		if (name.getText().toString().isEmpty()) {
			name.setBackgroundResource(R.drawable.editbox_error);
			errorRegistration.setVisibility(View.VISIBLE);
			errorRegistration.setText(R.string.error_complete_all_field);
			valid = false;
		} else {
			name.setBackgroundResource(R.drawable.editable_text_input);
		}

		if (surname.getText().toString().isEmpty()) {
			surname.setBackgroundResource(R.drawable.editbox_error);
			errorRegistration.setVisibility(View.VISIBLE);
			errorRegistration.setText(R.string.error_complete_all_field);
			valid = false;
		} else {
			surname.setBackgroundResource(R.drawable.editable_text_input);
		}

		// A missing country code marks both the code spinner and the number field.
		if (!isTelephoneCodeSelected) {
			smartphone.setBackgroundResource(R.drawable.editbox_error);
			errorRegistration.setVisibility(View.VISIBLE);
			if (!isTelephoneCodeSelected) {
				errorRegistration.setText(R.string.error_complete_all_field);
			}
			telephonCodeSpinner.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.editbox_error, null));

			valid = false;
		} else {
			telephonCodeSpinner.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.spinner_background, null));
			smartphone.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.editbox_active, null));
		}

		// This check runs after the code check and sets the number field's background again, so
		// its result decides how that field finally looks.
		if (smartphone.getText().toString().isEmpty()) {
			smartphone.setBackgroundResource(R.drawable.editbox_error);
			errorRegistration.setVisibility(View.VISIBLE);
			errorRegistration.setText(R.string.error_complete_all_field);
			valid = false;
		} else {
			smartphone.setBackgroundResource(R.drawable.editable_text_input);
		}
		if (guiWizard.getUserWizard().getUserProfile().getWhoAmI() == null || guiWizard.getUserWizard().getUserProfile().getWhoAmI() == WhoAmI.NOT_SELECTED) {
			whoiamSpinner.setBackgroundResource(R.drawable.editbox_error);
			errorRegistration.setVisibility(View.VISIBLE);
			errorRegistration.setText(R.string.error_complete_all_field);
			valid = false;
		} else {
			whoiamSpinner.setBackgroundResource(R.drawable.spinner_background);
		}
		if (guiWizard.getUserWizard().getUserProfile().getLanguage() == null) {
			languageSpinner.setBackgroundResource(R.drawable.editbox_error);
			errorRegistration.setVisibility(View.VISIBLE);
			errorRegistration.setText(R.string.error_complete_all_field);
			valid = false;
		} else {
			languageSpinner.setBackgroundResource(R.drawable.spinner_background);
		}
		return valid;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		checkEmptyField();
		// Typing into a field restores its normal background, which clears an error mark from an
		// earlier confirm.
		if (mainActivity.getCurrentFocus() != null) {
			mainActivity.getCurrentFocus().setBackgroundResource(R.drawable.editable_text_input);
		}
	}

	/**
	 * When any one of the three permissions is granted, the code spinner moves to the row for the
	 * SIM's country ISO code; with none of them, nothing changes.
	 */
	public void checkTelephoneGranted(){
		TelephonyManager telephonyManager = (TelephonyManager) MainContext.getInstance().getMainActivity().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
		if (ActivityCompat.checkSelfPermission(MainContext.getInstance().getContext(), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED||ActivityCompat.checkSelfPermission(MainContext.getInstance().getContext(), Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(MainContext.getInstance().getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){
			String simCountryIso = telephonyManager.getSimCountryIso();
			telephonCodeSpinner.setSelection(telephonCodeAdapter.getIdByCountryCode(simCountryIso));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so while permission is held, the SIM country replaces whatever
		// code is selected.
		checkTelephoneGranted();
	}

	public void refreshField() {
		// The SIM-based selection runs first because the prefix of the selected entry is then used
		// to strip the stored number.
		checkTelephoneGranted();
		if (userProfileBean != null) {
			name.setText(userProfileBean.getName() == null ? "" : userProfileBean.getName());
			surname.setText(userProfileBean.getSurname() != null ? userProfileBean.getSurname() : "");

			if(userProfileBean.getPhoneMobile() != null) {
				// A stored number that starts with that prefix is shown without it: with a
				// 3-character prefix, the text from index 3 onwards is shown. Otherwise the whole
				// stored number is shown.
				if (userProfileBean.getPhoneMobile().startsWith(telephoneCodeList.get((int) telephonCodeSpinner.getSelectedItemId()).getTelephonePrefix())) {
					smartphone.setText(userProfileBean.getPhoneMobile().substring(telephoneCodeList.get((int) telephonCodeSpinner.getSelectedItemId()).getTelephonePrefix().length()));
				} else {
					smartphone.setText(userProfileBean.getPhoneMobile());
				}
			}
		}
	}

	//-------------------------- TASK WRAPPER FOR --------------------------//
	//-------------------------- FIRST REGISTRATION --------------------------//
	private class TaskRegistrationUser extends AsyncTask<Void, Void, UserResponse> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Shows the waiting message on the main thread before the background call;
			// onPostExecute closes it whatever the outcome.
			MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);

		}

		@Override
		protected UserResponse doInBackground(Void... params) {
			UserResponse userResponse = null;
			try {
				// A confirmed email means the user exists and is updated, after which the
				// profile's language is saved to the parameters. Otherwise only a registration
				// wizard sends a new registration, and if neither applies the result stays null.
				if (guiWizard.getUserWizard().isEmailConfirmed()) {
					userResponse = guiWizard.getUserWizard().updateUser();
					MainContext.getInstance().getLanguageContext().saveToParameters(LanguageUtil.getLanguageFromLanguageId(userProfileBean.getLanguage()));
				} else if (guiWizard.getUserWizard().isRegistrationWizard()) { // In this case I'm doing the wizard registration
					userResponse = ((UserRegistrationWizard) guiWizard.getUserWizard()).sendRegistration();
				}
			} catch (KctException | UserServiceException e) {
				// Service failures are printed and leave the result null, which onPostExecute
				// shows as the generic error.
				e.printStackTrace();
			}
			return userResponse;
		}

		@Override
		protected void onPostExecute(UserResponse userResponse) {
			super.onPostExecute(userResponse);
			MainContext.getInstance().getMainActivity().closeWaiting();
			if(userResponse != null && userResponse.getResponseType() == UserResponseType.OK){
				// On success, the pager moves to the step number of the wizard's next page.
				guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
			}else{
				String errorMessage = getResources().getString(R.string.application_app_login_error_genericError);
				if(userResponse != null){
					// A response that is not OK shows its translated type followed by the serials
					// from the underlying service response.
					errorMessage = TranslationUtil.getStringByMessageId(userResponse.getResponseType().getTranslationProperty()) +" "+ userResponse.getKctResponse().getSerials().toString();
				}
				errorRegistration.setVisibility(View.VISIBLE);
				errorRegistration.setText(errorMessage);
			}
		}
	}
}
