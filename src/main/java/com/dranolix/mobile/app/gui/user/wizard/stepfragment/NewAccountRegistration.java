/*
 * First step of user registration, which collects an email, a password with its confirmation and a
 * privacy/terms consent checkbox. A text watcher on the three fields and the checkbox click keep
 * the confirm button's activated look in step with whether every field is filled and the box
 * ticked. That look is only visual: a confirm click always runs checkValidField, which validates
 * through the registration wizard and marks bad fields. When validation passes, the email,
 * password and both consent flags go into the wizard's user profile and the pager moves to the
 * next step. Cancel stores the typed email before calling the cancel listener, and the privacy and
 * terms texts open their documents.
 */
package com.dranolix.mobile.app.gui.user.wizard.stepfragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.MainKDTActivity;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;
import com.dranolix.mobile.app.gui.eulaprivacy.EulaPrivacyShow;
import com.dranolix.mobile.app.gui.user.wizard.GuiUserRegistrationWizard;
import com.dranolix.mobile.app.gui.user.wizard.UserRegistrationAssetEnum;
import com.dranolix.mobile.app.util.TranslationUtil;

public class NewAccountRegistration extends FragmentWizard implements TextWatcher, View.OnClickListener {
    private EditText mail;
    private EditText userNewPassword;
    private EditText userConfirmPassword;
    private TextView explainError;
    private View view;
    private AppCompatButton confirmButton,cancelButton;
    private GuiUserRegistrationWizard guiWizard;
    private MainKDTActivity mainActivity;
    private TextView privacy,eula,confirmText;
    private CheckBox privacyCheckBox;

    public NewAccountRegistration(GuiUserRegistrationWizard guiWizard, WizardAssetEnum assetEnum, OnCancelPressedListener onCancelPressedListener) {
        super(assetEnum, assetEnum.getAssetId(), false, false, UserRegistrationAssetEnum.CREATE_NEW_ACCOUNT.getTitleProperty(), onCancelPressedListener);
        this.guiWizard = guiWizard;
    }

    /**
     * No-arg constructor for framework re-creation; it sets neither guiWizard nor the superclass
     * arguments.
     */
    public NewAccountRegistration() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_wizard_user_start, container, false);
        mail = view.findViewById(R.id.mail_registration);
        userNewPassword = view.findViewById(R.id.password_registration);
        userConfirmPassword = view.findViewById(R.id.password_registration_confirm);
        confirmButton = view.findViewById(R.id.confirm_button);
        privacyCheckBox=view.findViewById(R.id.privacy_radio);
        explainError = view.findViewById(R.id.explain_error);
        privacy=view.findViewById(R.id.privacy);
        eula=view.findViewById(R.id.eula);
        cancelButton=view.findViewById(R.id.cancel_button);
        confirmText=view.findViewById(R.id.accept);


        // Labels come from TranslationUtil; the privacy and terms strings are rendered as HTML in
        // legacy mode.
        confirmButton.setText(TranslationUtil.getStringByMessageId("wizard_confirm"));
        privacy.setText(Html.fromHtml(TranslationUtil.getStringByMessageId("dialog_privacy"), Html.FROM_HTML_MODE_LEGACY));
        eula.setText(Html.fromHtml(TranslationUtil.getStringByMessageId("dialog_conditions"), Html.FROM_HTML_MODE_LEGACY));

        privacy.setOnClickListener(this);
        eula.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        privacyCheckBox.setOnClickListener(this);
        mail.addTextChangedListener(this);
        userNewPassword.addTextChangedListener(this);
        userConfirmPassword.addTextChangedListener(this);
        cancelButton.setOnClickListener(this);
        // Confirm starts deactivated because every field is empty at first.
        confirmButton.setActivated(false);
        // Kept for afterTextChanged, which reads the focused view from the main activity.
        mainActivity = MainContext.getInstance().getMainActivity();
        return view;
    }

    /**
     * Only the email check can set result to true, and the password and checkbox checks can only
     * clear it. For example, a valid email with a short password gives true, then false. The error
     * text is overwritten, so when both email and password fail, the password message is the one
     * shown.
     */
    private boolean checkValidField() {
        boolean result = false;
        explainError.setVisibility(View.GONE);

        //Validazione email
        if (!guiWizard.getRegistrationWizard().isValidEmail(mail.getText().toString())) {
            mail.setBackgroundResource(R.drawable.editbox_error);
            explainError.setVisibility(View.VISIBLE);
            explainError.setText(TranslationUtil.getStringByMessageId("error_email_not_valid"));
        } else {
            mail.setBackgroundResource(R.drawable.editable_text_input);
            result = true;
        }

        //Validazione password e confronto password e conferma password
        if ((!guiWizard.getRegistrationWizard().isValidPassword(userNewPassword.getText().toString())) || (!guiWizard.getRegistrationWizard().isValidConfirmPassword(userNewPassword.getText().toString(), userConfirmPassword.getText().toString()))) {
            userNewPassword.setBackgroundResource(R.drawable.editbox_error);
            userConfirmPassword.setBackgroundResource(R.drawable.editbox_error);
            explainError.setVisibility(View.VISIBLE);

            // If the password itself fails, the too-short text is shown. Otherwise the failure
            // came from the confirmation comparison and the not-valid text is used.
            if (guiWizard.getRegistrationWizard().isValidPassword(userNewPassword.getText().toString()) == false) {
                explainError.setText(R.string.error_password_to_short);
            } else {
                explainError.setText(R.string.error_password_not_valid);
            }
            result = false;
        } else {
            userNewPassword.setBackgroundResource(R.drawable.editable_text_input);
            userConfirmPassword.setBackgroundResource(R.drawable.editable_text_input);
        }

        // An unticked box sets no error text; it only turns the privacy, terms and accept labels
        // to the brand colour.
        if(!privacyCheckBox.isChecked()){
            privacy.setTextColor(getResources().getColor(R.color.brand_primary,null));
            eula.setTextColor(getResources().getColor(R.color.brand_primary,null));
            confirmText.setTextColor(getResources().getColor(R.color.brand_primary,null));
            result=false;
        } else {
            privacy.setTextColor(getResources().getColor(R.color.neutral_dark_middle,null));
            eula.setTextColor(getResources().getColor(R.color.neutral_dark_middle,null));
            confirmText.setTextColor(getResources().getColor(R.color.neutral_dark_middle,null));
        }

        return result;
    }

    /**
     * This tests for non-empty values only, not validity. "a" as email with any two passwords
     * still activates the button.
     */
    public void checkEmptyField() {
        if (!mail.getText().toString().isEmpty() && !userConfirmPassword.getText().toString().isEmpty() && !userNewPassword.getText().toString().isEmpty() && privacyCheckBox.isChecked()) {
            confirmButton.setActivated(true);
        } else {
            confirmButton.setActivated(false);
        }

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
        // Editing resets the focused field's background, clearing any error highlight
        // checkValidField put on the field being typed into.
        if (mainActivity.getCurrentFocus() != null) {
            mainActivity.getCurrentFocus().setBackgroundResource(R.drawable.editable_text_input);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_button:
                // Any exception while saving the email is printed and ignored, so cancelling still
                // proceeds.
                try {
                    guiWizard.getRegistrationWizard().getUserProfile().getUserBean().setEmail(mail.getText().toString());
                }catch(Exception e){
                    e.printStackTrace();
                }
                getOnCancelPressedListener().onCancelListener();
                break;
            case R.id.confirm_button:
                    if (checkValidField()) {
                        guiWizard.getRegistrationWizard().getUserProfile().getUserBean().setEmail(mail.getText().toString());
                        guiWizard.getRegistrationWizard().getUserProfile().getUserBean().setPassword(userNewPassword.getText().toString());
                        // Both flags are set from the single checkbox, which checkValidField has
                        // just required to be ticked.
                        guiWizard.getRegistrationWizard().getUserProfile().setPrivacy(true);
                        guiWizard.getRegistrationWizard().getUserProfile().setEula(true);

                        // The pager jumps to the step index of the wizard's next asset rather than
                        // to the current index plus one.
                        guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
                    }

                break;
            case R.id.privacy:
                EulaPrivacyShow.LoadFromHtmlPrivacy(MainContext.getInstance());
                break;
            case R.id.eula:
                EulaPrivacyShow.LoadFromHtmlTerms(MainContext.getInstance());
                break;
            case R.id.privacy_radio:
                // Ticking or unticking re-evaluates the button state and runs full validation, so
                // field errors appear at once. It then hides the soft keyboard; a failure there is
                // printed and ignored.
                checkEmptyField();
                checkValidField();
                try {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }catch(Exception e){
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

}
