/*
 * Runs the SMS verification step of the user registration wizard as an Android fragment. When it
 * resumes with no request in hand, it starts a background request for a verification code and
 * hands the wizard a listener that checks a code that arrives by SMS. When that request finishes,
 * a six-second countdown task runs, and after it the eight one-character code boxes and the
 * confirm button appear. The code can come from the listener, from typing (focus moves from box to
 * box) or from a clipboard paste spread over the boxes, and checkSmsCode validates it through the
 * user wizard. On success a third task marks the mobile number verified, saves the user and moves
 * the wizard pager on; the lifecycle methods cancel and recreate the shared requestCodeTask and
 * backgroundTimer fields.
 */
package com.dranolix.mobile.app.gui.user.wizard.stepfragment;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.gui.user.wizard.GuiUserWizard;
import com.dranolix.mobile.app.gui.user.wizard.UserRegistrationAssetEnum;
import com.dranolix.mobile.app.registration.sms.SmsReceiverListener;
import com.dranolix.mobile.app.registration.sms.SmsValidator;
import com.dranolix.mobile.app.service.registration.VerifyRegistrationReturn;
import com.dranolix.mobile.app.service.user.UserResponse;
import com.dranolix.mobile.app.service.user.UserResponseType;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.user.wizard.UserWizard;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

/**
 * Acts as the click, text-change and cut/copy/paste listener for its own widgets, so one set of
 * callbacks serves all eight code boxes.
 */
public class AutomaticSMSRegistration extends FragmentWizard implements View.OnClickListener, TextWatcher, CodeEditText.OnCutCopyPasteListener {

    /**
     * Layout inflated once in onCreateView and returned again on later calls, so the widgets,
     * their listeners and the state they show survive view re-creation.
     */
    private View view;
    private GuiUserWizard guiWizard;

    private Button confirmButton;
    private Button cancelButton;
    private TextView smsInstruction;
    private TextView changeNumber;
    private TextView waitTimer;
    private TextView errorCodeTxt;
    private CodeEditText smsCodeTex1;
    private CodeEditText smsCodeTex2;
    private CodeEditText smsCodeTex3;
    private CodeEditText smsCodeTex4;
    private CodeEditText smsCodeTex5;
    private CodeEditText smsCodeTex6;
    private CodeEditText smsCodeTex7;
    private CodeEditText smsCodeTex8;
    private ImageView smsChecked;
    private ImageView mailChecked;
    /**
     * Last code built from the eight boxes by the confirm button; empty boxes add nothing, so a
     * partial entry gives a shorter string.
     */
    private String smsCodeText;

    /**
     * Current code request. While it is non-null, onResume starts no other. Only onDetach or a
     * resend click nulls it, so a finished request still blocks new ones.
     */
    private BackgroundRequestRegistrationCode requestCodeTask;
    /**
     * Countdown shown before the code boxes appear. onPause cancels it but keeps the reference,
     * and onResume uses that reference to start a fresh six-second countdown.
     */
    private BackgroundTimer backgroundTimer;
    /**
     * Created once in onResume. Only the first code request passes it to the wizard; resends pass
     * no listener.
     */
    private SmsReceiverListener smsReciverListener;
    /**
     * Profile read from the user wizard on each resume; changeNumberPhoneDialog writes the new
     * number into it.
     */
    private UserProfileBean userProfileBean;
    private UserWizard userWizard;
    private Button confirmButtonAuto;
    private ConstraintLayout codeLayout;
    /**
     * True only while onPaste fills the boxes; afterTextChanged returns at once while it is set.
     */
    private boolean isCopyText = false;


    /**
     * Leaves guiWizard null, and onCreateView dereferences it, so a working instance needs the
     * three-argument constructor.
     */
    public AutomaticSMSRegistration() {
    }


    public AutomaticSMSRegistration(GuiUserWizard guiWizard, WizardAssetEnum wizardAssetEnum, OnCancelPressedListener cancelPressedListener) {
        // The title always comes from the VERIFY_SMS asset, whatever asset is passed in; the
        // passed asset supplies the asset id.
        super(wizardAssetEnum, wizardAssetEnum.getAssetId(), false, false, UserRegistrationAssetEnum.VERIFY_SMS.getTitleProperty(), cancelPressedListener);
        this.guiWizard = guiWizard;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A later call removes the cached view from container and returns it, with no new widget
        // lookups or listener wiring.
        if (view != null) {
            container.removeView(view);
            return view;
        }
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_wizard_sms_automatic, container, false);
        userWizard = guiWizard.getUserWizard();
        confirmButton = view.findViewById(R.id.confirm_button);
        confirmButtonAuto = view.findViewById(R.id.confirm_button_automatic);
        cancelButton = view.findViewById(R.id.cancel_button);
        smsCodeTex1 = view.findViewById(R.id.smsCodeText_1);
        smsCodeTex2 = view.findViewById(R.id.smsCodeText_2);
        smsCodeTex3 = view.findViewById(R.id.smsCodeText_3);
        smsCodeTex4 = view.findViewById(R.id.smsCodeText_4);
        smsCodeTex5 = view.findViewById(R.id.smsCodeText_5);
        smsCodeTex6 = view.findViewById(R.id.smsCodeText_6);
        smsCodeTex7 = view.findViewById(R.id.smsCodeText_7);
        smsCodeTex8 = view.findViewById(R.id.smsCodeText_8);
        codeLayout = view.findViewById(R.id.box_sms_code);
        errorCodeTxt = view.findViewById(R.id.errorCodeTxt);
        waitTimer = view.findViewById(R.id.timer);
        mailChecked = view.findViewById(R.id.mail_checked_img);
        smsChecked = view.findViewById(R.id.sms_checked_img);
        smsInstruction = view.findViewById(R.id.sms_instruction);
        changeNumber = view.findViewById(R.id.change_number);
        // Both texts are HTML string resources. The instruction text is also clickable, and
        // onClick treats a tap on it as a resend request.
        changeNumber.setText(Html.fromHtml(getResources().getString(R.string.wizard_change_phone), Html.FROM_HTML_MODE_LEGACY));
        smsInstruction.setText(Html.fromHtml(getResources().getString(R.string.sms_wait_instruction), Html.FROM_HTML_MODE_LEGACY));
        mailChecked.setBackgroundResource(R.drawable.ic_enable_red);
        // Every box reports pastes here, so a paste into any one of them fills all eight.
        smsCodeTex1.setOnCutCopyPasteListener(this);
        smsCodeTex2.setOnCutCopyPasteListener(this);
        smsCodeTex3.setOnCutCopyPasteListener(this);
        smsCodeTex4.setOnCutCopyPasteListener(this);
        smsCodeTex5.setOnCutCopyPasteListener(this);
        smsCodeTex6.setOnCutCopyPasteListener(this);
        smsCodeTex7.setOnCutCopyPasteListener(this);
        smsCodeTex8.setOnCutCopyPasteListener(this);
        // All boxes share one TextWatcher; afterTextChanged finds the changed box by focus, not
        // from the Editable it receives.
        smsCodeTex1.addTextChangedListener(this);
        smsCodeTex2.addTextChangedListener(this);
        smsCodeTex3.addTextChangedListener(this);
        smsCodeTex4.addTextChangedListener(this);
        smsCodeTex5.addTextChangedListener(this);
        smsCodeTex6.addTextChangedListener(this);
        smsCodeTex7.addTextChangedListener(this);
        smsCodeTex8.addTextChangedListener(this);
        changeNumber.setOnClickListener(this);
        smsInstruction.setOnClickListener(this);
        confirmButtonAuto.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so the change-number dialog is prefilled from the wizard's
        // current profile.
        userProfileBean = userWizard.getUserProfile();
        if(smsReciverListener == null) {
            // Built only once, so pause and resume reuse the same listener object.
            smsReciverListener = new SmsReceiverListener() {
                @Override
                public void providerNotValid(String provider) {
                    // Invalid providers and invalid SMS texts are ignored; once the countdown
                    // ends, the user can still type or paste the code.
                    return;
                }
                @Override
                public void smsNotValid(String smsText) {
                    return;
                }
                @Override
                public void onValidationCodeReceive(String smsCode) {
                    // A received code counts as valid for OK or CODE_MATCH, the same rule the
                    // confirm button uses.
                    VerifyRegistrationReturn vrr = checkSmsCode(smsCode);
                    if (vrr == VerifyRegistrationReturn.OK || vrr == VerifyRegistrationReturn.CODE_MATCH) {
                        // Cancelling the countdown keeps its onPostExecute from revealing the code
                        // boxes and enabling confirm over the success screen.
                        if (backgroundTimer != null) {
                            backgroundTimer.cancel(true);
                            backgroundTimer = null;
                        }
                        smsInstruction.setText(Html.fromHtml(getResources().getString(R.string.wizard_auto_sms_register_ok), Html.FROM_HTML_MODE_LEGACY));
                        waitTimer.setVisibility(View.INVISIBLE);
                        codeLayout.setVisibility(View.INVISIBLE);
                        changeNumber.setVisibility(View.INVISIBLE);
                        smsChecked.setBackgroundResource(R.drawable.ic_enable_red);
                        confirmButton.setVisibility(View.INVISIBLE);
                        // The success path swaps the manual confirm button for confirmButtonAuto,
                        // whose click goes straight to BackgroundNextPage without reading the
                        // boxes.
                        confirmButtonAuto.setVisibility(View.VISIBLE);
                        confirmButtonAuto.setActivated(true);
                    }else {
                        // A rejected code shows the boxes at once, without waiting for the
                        // countdown, and marks them red; afterTextChanged clears the marks on the
                        // next edit.
                        waitTimer.setVisibility(View.INVISIBLE);
                        codeLayout.setVisibility(View.VISIBLE);
                        smsInstruction.setVisibility(View.VISIBLE);
                        confirmButton.setVisibility(View.VISIBLE);
                        confirmButtonAuto.setVisibility(View.GONE);
                        smsInstruction.setText(R.string.wizard_auto_sms_register_error);
                        smsCodeTex1.setBackgroundResource(R.drawable.editbox_error);
                        smsCodeTex2.setBackgroundResource(R.drawable.editbox_error);
                        smsCodeTex3.setBackgroundResource(R.drawable.editbox_error);
                        smsCodeTex4.setBackgroundResource(R.drawable.editbox_error);
                        smsCodeTex5.setBackgroundResource(R.drawable.editbox_error);
                        smsCodeTex6.setBackgroundResource(R.drawable.editbox_error);
                        smsCodeTex7.setBackgroundResource(R.drawable.editbox_error);
                        smsCodeTex8.setBackgroundResource(R.drawable.editbox_error);
                        errorCodeTxt.setVisibility(View.VISIBLE);
                    }
                }
            };
        }


        // One request per attach: the field stays set after the request finishes, so later resumes
        // skip this until a detach or a resend click clears it.
        if (requestCodeTask == null) {
            requestCodeTask = new BackgroundRequestRegistrationCode(false);
            requestCodeTask.execute();
        }
        // A countdown cancelled in onPause is replaced by a new one that starts again at six. A
        // countdown that finished was never cancelled, so it is not restarted, and one nulled
        // after a received code stays off.
        if (backgroundTimer != null && backgroundTimer.isCancelled()) {
            backgroundTimer = new BackgroundTimer();
            backgroundTimer.execute();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancelling and nulling both tasks means the first onResume after re-attaching starts a
        // new code request and, through it, a new countdown.
        if (requestCodeTask != null) {
            requestCodeTask.cancel(true);
            requestCodeTask = null;
        }
        if (backgroundTimer != null) {
            backgroundTimer.cancel(true);
            backgroundTimer = null;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Only the countdown is stopped here. onResume starts a new request only when
        // requestCodeTask is null, and it restarts a countdown that was stopped here.
        if (backgroundTimer != null && backgroundTimer.getStatus() != AsyncTask.Status.FINISHED) {
            backgroundTimer.cancel(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id; any other id reaches default and does nothing.
        switch (v.getId()) {
            case R.id.change_number:
                changeNumberPhoneDialog();
                break;
            case R.id.sms_instruction:
                // Any request still held is cancelled before the resend, so only one request task
                // is kept at a time.
                if (requestCodeTask != null) {
                    requestCodeTask.cancel(true);
                    requestCodeTask = null;
                }
                // When the wizard allows no more resends, an info dialog appears instead.
                // Confirming it opens the change-number dialog, whose accepted number triggers a
                // new resend.
                if (guiWizard.getUserWizard().canResendSms()) {
                    requestCodeTask = new BackgroundRequestRegistrationCode(true);
                    requestCodeTask.execute();
                    break;
                }
                CustomMessageDialogReturn result = CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, MainContext.getInstance().getMainActivity(), getResources().getString(R.string.wizard_max_sms_error), "", TranslationUtil.getStringByMessageId("dialog.option.ok"), 0);
                if(result == CustomMessageDialogReturn.YES_OR_OK){
                    changeNumberPhoneDialog();
                }
           break;
            case R.id.confirm_button_automatic:
                // This button becomes visible only after a received SMS code passed validation, so
                // the code is not checked again here.
                BackgroundNextPage bnp = new BackgroundNextPage();
                bnp.execute();
                break;
            case R.id.cancel_button:
                getOnCancelPressedListener().onCancelListener();
                break;
            case R.id.confirm_button:
                // Joins the boxes in order; with the boxes holding 1 to 8, the code is "12345678".
                smsCodeText = smsCodeTex1.getText().toString() +
                        smsCodeTex2.getText().toString() +
                        smsCodeTex3.getText().toString() +
                        smsCodeTex4.getText().toString() +
                        smsCodeTex5.getText().toString() +
                        smsCodeTex6.getText().toString() +
                        smsCodeTex7.getText().toString() +
                        smsCodeTex8.getText().toString();
                // Only a fully empty entry is skipped. A partly filled one still goes to
                // checkSmsCode and, if rejected, marks every box red.
                if (!smsCodeText.equals("")) {
                    VerifyRegistrationReturn vrr = checkSmsCode(smsCodeText);
                    if (vrr == VerifyRegistrationReturn.OK || vrr == VerifyRegistrationReturn.CODE_MATCH) {
                        BackgroundNextPage nextPage = new BackgroundNextPage();
                        nextPage.execute();
                        break;
                    } else {
                        smsCodeTex1.setBackgroundResource(R.drawable.editbox_error);
                        smsCodeTex2.setBackgroundResource(R.drawable.editbox_error);
                        smsCodeTex3.setBackgroundResource(R.drawable.editbox_error);
                        smsCodeTex4.setBackgroundResource(R.drawable.editbox_error);
                        smsCodeTex5.setBackgroundResource(R.drawable.editbox_error);
                        smsCodeTex6.setBackgroundResource(R.drawable.editbox_error);
                        smsCodeTex7.setBackgroundResource(R.drawable.editbox_error);
                        smsCodeTex8.setBackgroundResource(R.drawable.editbox_error);
                        errorCodeTxt.setVisibility(View.VISIBLE);
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens a phone edit dialog prefilled with the profile's mobile number and uses the string it
     * returns. A number is accepted only if it is non-blank and either contains "+" anywhere or
     * starts with "00". A leading "00" becomes "+", so "0039123456" becomes "+39123456". An
     * accepted number is stored in userProfileBean and a resend request starts; anything else,
     * null included, only shows a toast asking for the country code.
     */
    public void changeNumberPhoneDialog() {
        String newnumber = CustomMessageDialog.showDialog(CustomMessageDialogType.EDIT_PHONE_CAMP, MainContext.getInstance().getMainActivity(), getResources().getString(R.string.modify_telephone_number), getResources().getString(R.string.modify_telephone_number_instruction), userProfileBean.getPhoneMobile(), TranslationUtil.getStringByMessageId("button_ok"));
        if (newnumber != null && !newnumber.trim().isEmpty() && (newnumber.contains("+") || newnumber.startsWith("00"))) {
            if (newnumber.startsWith("00")) {
                newnumber = "+" + newnumber.substring(2);
            }
            userProfileBean.setPhoneMobile(newnumber);
            requestCodeTask = new BackgroundRequestRegistrationCode(true);
            requestCodeTask.execute();
        } else {
            Toast.makeText(MainContext.getInstance().getMainActivity(), R.string.error_complete_nation_code, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Asks the user wizard, off the UI thread, to send a verification code, and starts the
     * countdown when the call returns. isResend selects resendMobileNumberValidation over
     * requestMobileNumberValidation, and only the latter receives the SMS listener. The returned
     * VerifyRegistrationReturn is not examined; the countdown starts whatever it is.
     */
    class BackgroundRequestRegistrationCode extends AsyncTask<Void, Void, VerifyRegistrationReturn> {
        boolean isResend;

        public BackgroundRequestRegistrationCode(boolean isResend) {
            this.isResend = isResend;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The waiting dialog is closed in both onPostExecute and onCancelled, so a cancelled
            // request does not leave it on screen.
            MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
        }

        @Override
        protected VerifyRegistrationReturn doInBackground(Void... v) {
            if (isResend) {
                return userWizard.resendMobileNumberValidation();
            } else
                return userWizard.requestMobileNumberValidation(smsReciverListener);
        }

        @Override
        protected void onPostExecute(VerifyRegistrationReturn response) {
            super.onPostExecute(response);
            MainContext.getInstance().getMainActivity().closeWaiting();
            // Cancels whatever task the field holds, which is this task unless a newer one
            // replaced it. The field is not nulled, so onResume will not request again.
            requestCodeTask.cancel(true);
            // The new countdown captures requestCodeTask as it is at this moment and cancels that
            // task when the countdown ends or is cancelled.
            backgroundTimer = new BackgroundTimer();
            backgroundTimer.execute();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            MainContext.getInstance().getMainActivity().closeWaiting();
            if (requestCodeTask != null) {
                requestCodeTask.cancel(true);
            }
        }
    }

    /**
     * Counts down six seconds with the confirm button disabled and the remaining seconds shown in
     * waitTimer, then reveals the code boxes and enables confirm. It keeps the request task held
     * when it was created and cancels that task when it finishes or is cancelled.
     */
    class BackgroundTimer extends AsyncTask<Void, Void, Void> {
        int sleep = 6;
        /**
         * Read once, when the timer is created, so a request started later is never cancelled by
         * this timer.
         */
        private final BackgroundRequestRegistrationCode request = requestCodeTask;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            confirmButton.setEnabled(false);
        }

        @Override
        protected Void doInBackground(Void... v) {


            // Each pass publishes the count, sleeps one second, then decrements, so the text goes
            // 6, 5, 4, 3, 2, 1 over about six seconds. onProgressUpdate reads the shared sleep
            // field when it runs on the UI thread.
            while (sleep >= 1) {

                try {
                    publishProgress();

                    // cancel(true) interrupts this sleep and the loop ends early. AsyncTask then
                    // calls onCancelled instead of onPostExecute,
                    // so a cancelled countdown never reveals the code boxes or enables confirm.
                    Thread.sleep(1 * 1000);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return null;
                }
                sleep -= 1;
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
            waitTimer.setText(String.valueOf(sleep));
        }

        @Override
        protected void onPostExecute(Void response) {
            super.onPostExecute(response);
            if (request != null) {
                request.cancel(true);
            }
            waitTimer.setVisibility(View.INVISIBLE);
            codeLayout.setVisibility(View.VISIBLE);
            // Enables confirm even while boxes are empty; the next edit runs checkValidField,
            // which disables it again until all eight are filled.
            confirmButton.setEnabled(true);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            if (request != null) {
                request.cancel(true);
            }
        }
    }

    /**
     * Marks the mobile number as verified, saves the user, then moves the pager to the step of the
     * next wizard asset. If the user is not saved, the page stays and a toast tells of the error.
     */
    class BackgroundNextPage extends AsyncTask<Void, Void, UserResponse> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The SMS check icon and the hidden instruction are set before the save starts, so
            // they stay that way even if the save fails.
            smsChecked.setBackgroundResource(R.drawable.ic_enable_red);
            smsInstruction.setVisibility(View.INVISIBLE);
            MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
        }

        @Override
        protected UserResponse doInBackground(Void... v) {
            // The profile is marked as verified before the update is sent. A failing updateUser is
            // only printed and leaves the response null.
            UserResponse userResponse = null;
            guiWizard.getUserProfile().setMobile_verified(true);
            try {
                userResponse = guiWizard.getUserWizard().updateUser();
                // The one-second pause delays the page change after a save. An interrupt during it
                // is caught like a failure but keeps the response already returned.
                Thread.sleep(1000);
            } catch (UserServiceException | InterruptedException e) {
                e.printStackTrace();
            }
            return userResponse;
        }

        @Override
        protected void onPostExecute(UserResponse response) {
            super.onPostExecute(response);
            MainContext.getInstance().getMainActivity().closeWaiting();
            if (response != null && response.getResponseType() == UserResponseType.OK) {
                // The pager index used is the step number of the wizard's next asset.
                guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
            } else {
                Toast.makeText(MainContext.getInstance().getMainActivity(), R.string.app_registration_error_genericError, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            requestCodeTask.cancel(true);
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
        // A paste sets all eight boxes in a row. This flag stops each of those setText calls from
        // resetting the backgrounds and moving focus. checkValidField then runs once after the
        // paste.
        if (isCopyText) return;
        // Any edit clears the red marks left by a rejected code.
        smsCodeTex1.setBackgroundResource(R.drawable.text_field_simple);
        smsCodeTex2.setBackgroundResource(R.drawable.text_field_simple);
        smsCodeTex3.setBackgroundResource(R.drawable.text_field_simple);
        smsCodeTex4.setBackgroundResource(R.drawable.text_field_simple);
        smsCodeTex5.setBackgroundResource(R.drawable.text_field_simple);
        smsCodeTex6.setBackgroundResource(R.drawable.text_field_simple);
        smsCodeTex7.setBackgroundResource(R.drawable.text_field_simple);
        smsCodeTex8.setBackgroundResource(R.drawable.text_field_simple);
        errorCodeTxt.setVisibility(View.GONE);
        // Focus moves forward from the focused box once that box holds text, and box 8 wraps to
        // box 1. Typing 5 into box 3 moves focus to box 4, while clearing a box leaves focus where
        // it is.
        if (smsCodeTex1.isFocused() && !smsCodeTex1.getText().toString().isEmpty()) {
            smsCodeTex2.requestFocus();
        } else if (smsCodeTex2.isFocused() && !smsCodeTex2.getText().toString().isEmpty()) {
            smsCodeTex3.requestFocus();
        } else if (smsCodeTex3.isFocused() && !smsCodeTex3.getText().toString().isEmpty()) {
            smsCodeTex4.requestFocus();
        } else if (smsCodeTex4.isFocused() && !smsCodeTex4.getText().toString().isEmpty()) {
            smsCodeTex5.requestFocus();
        } else if (smsCodeTex5.isFocused() && !smsCodeTex5.getText().toString().isEmpty()) {
            smsCodeTex6.requestFocus();
        } else if (smsCodeTex6.isFocused() && !smsCodeTex6.getText().toString().isEmpty()) {
            smsCodeTex7.requestFocus();
        } else if (smsCodeTex7.isFocused() && !smsCodeTex7.getText().toString().isEmpty()) {
            smsCodeTex8.requestFocus();
        } else if (smsCodeTex8.isFocused() && !smsCodeTex8.getText().toString().isEmpty()) {
            smsCodeTex1.requestFocus();
        }
        checkValidField();
    }

    /**
     * Confirm is enabled only when all eight boxes hold text, and any empty box disables it. It
     * runs after each edit and once after a paste.
     */
    public void checkValidField() {
        if (!smsCodeTex1.getText().toString().isEmpty() && !smsCodeTex2.getText().toString().isEmpty() &&
                !smsCodeTex3.getText().toString().isEmpty() && !smsCodeTex4.getText().toString().isEmpty() &&
                !smsCodeTex5.getText().toString().isEmpty() && !smsCodeTex6.getText().toString().isEmpty() &&
                !smsCodeTex7.getText().toString().isEmpty() && !smsCodeTex8.getText().toString().isEmpty())
            confirmButton.setEnabled(true);
        else {
            confirmButton.setEnabled(false);
        }

    }

    @Override
    public void onPaste() {
        ClipboardManager myClipboard;
        myClipboard = (ClipboardManager) MainContext.getInstance().getMainActivity().getSystemService(MainContext.getInstance().getMainActivity().CLIPBOARD_SERVICE);
        // Nothing happens when there is no primary clip or the clip is not plain text.
        if (!myClipboard.hasPrimaryClip()) {

        } else if (!myClipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {

        } else {
            // Only the first clip item is read.
            ClipData.Item copyText = myClipboard.getPrimaryClip().getItemAt(0);
            String pasteInCode = copyText.getText().toString();
            // The raw clipboard text is shown in a toast before it is parsed.
            Toast.makeText(MainContext.getInstance().getContext(), pasteInCode, Toast.LENGTH_LONG).show();
            // parsePasteSmsCode decides what counts as a code, and a null result leaves the boxes
            // untouched. A non-null result needs at least eight characters, since charAt(0)
            // through charAt(7) are read, and only those first eight are used.
            pasteInCode = SmsValidator.parsePasteSmsCode(pasteInCode);
            if (pasteInCode != null) {
                isCopyText = true;
                smsCodeTex1.setText(String.valueOf(pasteInCode.charAt(0)));
                smsCodeTex2.setText(String.valueOf(pasteInCode.charAt(1)));
                smsCodeTex3.setText(String.valueOf(pasteInCode.charAt(2)));
                smsCodeTex4.setText(String.valueOf(pasteInCode.charAt(3)));
                smsCodeTex5.setText(String.valueOf(pasteInCode.charAt(4)));
                smsCodeTex6.setText(String.valueOf(pasteInCode.charAt(5)));
                smsCodeTex7.setText(String.valueOf(pasteInCode.charAt(6)));
                smsCodeTex8.setText(String.valueOf(pasteInCode.charAt(7)));
                isCopyText = false;
                // Runs once here because afterTextChanged skipped it for each of the eight setText
                // calls; a paste does not move focus.
                checkValidField();
            }
        }
    }

    /**
     * Cut and copy need no handling; only paste fills the boxes.
     */
    @Override
    public void onCut() {

    }

    @Override
    public void onCopy() {

    }

    /**
     * Passes the code to the user wizard unchanged. Callers treat OK and CODE_MATCH as success and
     * any other value, null included, as a wrong code.
     */
    public VerifyRegistrationReturn checkSmsCode(String smsCodeTextSended) {
        return userWizard.validateSmsCode(smsCodeTextSended);

    }
}
