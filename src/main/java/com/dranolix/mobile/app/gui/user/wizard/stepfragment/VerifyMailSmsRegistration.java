package com.dranolix.mobile.app.gui.user.wizard.stepfragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.user.wizard.GuiUserRegistrationWizard;
import com.dranolix.mobile.app.gui.user.wizard.UserRegistrationAssetEnum;
import com.dranolix.mobile.app.service.user.UserResponse;
import com.dranolix.mobile.app.service.user.UserResponseType;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;

/**
 * Verifica l'email e l'sms o solo l'email di un account
 * @deprecated
 */
@Deprecated
public class VerifyMailSmsRegistration extends FragmentWizard implements View.OnClickListener {

    /**
     * Set only by the constructor, and this class has no no-argument constructor. onCreateView,
     * onResume and both tasks read it without a null check.
     */
    private GuiUserRegistrationWizard guiWizard;

    private AppCompatButton confirmButton, cancelButton;
    private AppCompatButton verifyMailButton;
    private ImageView mailCheckedImg;

    private AppCompatButton verifySmsButton;
    private ImageView smsCheckedImg;

    private View view;
    private TextView wizardTitle;

    private TextView      errorRegistration;

    public VerifyMailSmsRegistration(GuiUserRegistrationWizard guiWizard, OnCancelPressedListener onCancelPressedListener) {
        // Asset, asset id and title are always those of VERIFY_SMS, since the constructor takes no
        // enum parameter.
        super(UserRegistrationAssetEnum.VERIFY_SMS,
                UserRegistrationAssetEnum.VERIFY_SMS.getAssetId(),
                false,
                false,
                UserRegistrationAssetEnum.VERIFY_SMS.getTitleProperty(),
                onCancelPressedListener);

        this.guiWizard = guiWizard;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Se la vista corrente è stata associata
        if (view != null) {
            // A view that already has a parent cannot be added again without an
            // IllegalStateException, so the reused view is removed from its old container first.
            container.removeView(view);
            return view;
        }

        // Recupero il layout
        view = inflater.inflate(R.layout.fragment_wizard_verify_sms_mail, container, false);
        wizardTitle = view.findViewById(R.id.title_message);
        // Recupero il bottone di conferma dal layout del fragment
        confirmButton = view.findViewById(R.id.confirm_button);
        // Recupero il bottone di cancellazione
        cancelButton = view.findViewById(R.id.cancel_button);
        // Bottone che apre la finestra per la verifica dell'email
        verifyMailButton = view.findViewById(R.id.verify_mail_button);
        // Bottone che apre la finestra per la verifica del sms
        verifySmsButton = view.findViewById(R.id.verify_sms_button);
        // Recupero l'indicatore di verifica dell'sms
        smsCheckedImg = view.findViewById(R.id.sms_checked_img);
        // Recupero l'indicatore di verifica dell'email
        mailCheckedImg = view.findViewById(R.id.mail_checked_img);

        errorRegistration = view.findViewById(R.id.error_first_registration);

        // Imposto il testo del bottone di conferma con la traduzione
        confirmButton.setText(TranslationUtil.getStringByMessageId("wizard_confirm"));
        verifySmsButton.setOnClickListener(this);
        verifyMailButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        checkEmptyField();
        return view;
    }

    @Override
    public void onResume() {
        // The state is refreshed on every resume, so coming back from another step shows the
        // current phone and email checks.
        super.onResume();
        // Se il numero mobile è stato confermato
        if(guiWizard.getRegistrationWizard().isPhoneMobileVerified()){
            // Rendo il bottone invisibile
            verifySmsButton.setVisibility(View.INVISIBLE);
            // Imposto l'indicatore ad una spunta
            smsCheckedImg.setVisibility(View.VISIBLE);
        }else{
            // Unverified case: the button is shown and the tick is removed with GONE, so it takes
            // no space. In the verified branch the button uses INVISIBLE and keeps its place.
            verifySmsButton.setVisibility(View.VISIBLE);
            smsCheckedImg.setVisibility(View.GONE);
        }

        if(guiWizard.getRegistrationWizard().isEmailConfirmed()){
            // Rendo il bottone invisibile
            verifyMailButton.setVisibility(View.INVISIBLE);
            // Imposto l'indicatore ad una spunta
            mailCheckedImg.setVisibility(View.VISIBLE);
        }else{
            verifyMailButton.setVisibility(View.VISIBLE);
            mailCheckedImg.setVisibility(View.GONE);
        }

        // Confirm is enabled only when both the mobile number and the email are verified.
        if(guiWizard.getRegistrationWizard().isPhoneMobileVerified() && guiWizard.getRegistrationWizard().isEmailConfirmed()){
            confirmButton.setEnabled(true);
        }else{
            confirmButton.setEnabled(false);
        }
    }

    // Variabile che contiene ciò che riguarda il task per una prima registrazione di un utente
    private TaskRegistrationUser firstRegistrationTask;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Se indicato di iniziare l'autorizzazione per la verifica dell'email
            case R.id.verify_mail_button:
                firstRegistrationTask = new TaskRegistrationUser();
                firstRegistrationTask.execute();
                break;
            // Se indicato di iniziare l'autorizzazione per la verifica dell'sms
            case R.id.verify_sms_button:
                // Passo allo step di verifica sms del wizard
                guiWizard.getViewPager().setCurrentItem(UserRegistrationAssetEnum.VERIFY_SMS.getStep(), false);
                break;
            // Se l'utente decide di cancellare l'operazione occorre indicarlo alla parte superiore del sistema
            case R.id.cancel_button:
                getOnCancelPressedListener().onCancelListener();
                break;
            // Se si è richiesto procedere alle conferme
            case R.id.confirm_button:
                // Sends the user update; this is the only path here that moves the pager to the
                // next step.
                new TaskUpdateUser().execute();
                break;
            default:
                break;
        }

    }

    public void checkEmptyField() {
    }

    /**
     * Task per fare l'update dell'utente
     */
    private class TaskUpdateUser extends AsyncTask<Void, Void, UserResponse> {

        public TaskUpdateUser(){
            // Costruttore vuoto
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Mostro la progress dialog per segnalare che viene lanciata l'operazione
            MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
        }

        /**
         * A UserServiceException is only printed, so the task returns null and onPostExecute shows
         * the generic error.
         */
        @Override
        protected UserResponse doInBackground(Void... voids) {
            UserResponse userResponse = null;
            try {
                // Risposta di aggiornamento[update] dell'utente dal wizard di registrazione
                userResponse = guiWizard.getRegistrationWizard().updateUser();
            } catch (UserServiceException e) {
                e.printStackTrace();
            }
            return userResponse;
        }

        /**
         * Runs on the UI thread and closes the waiting dialog first on both paths. On OK the pager
         * moves to the next step; otherwise the page stays and shows the error.
         */
        @Override
        protected void onPostExecute(UserResponse resp) {
            super.onPostExecute(resp);
            //Tolgo la dialog per la waiting
            MainContext.getInstance().getMainActivity().closeWaiting();
            // Se resp non è null e l'esito della connessione è OK
            if (resp != null && resp.getResponseType() == UserResponseType.OK) {
                // Sposto l'indice del wizard [schermata successiva del wizard]
                guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
            } else {
                // The generic text is looked up by message id through TranslationUtil. With a
                // response, it becomes the translated response type followed by the serials'
                // string form.
                String errorMessage = TranslationUtil.getStringByMessageId("application_app_login_error_genericError");
                // Se la risposta non è null
                if (resp != null) {
                    errorMessage = TranslationUtil.getStringByMessageId(resp.getResponseType().getTranslationProperty()) + " " + resp.getKctResponse().getSerials().toString();
                }
                errorRegistration.setVisibility(View.VISIBLE);
                // Indico il messaggio di errore
                errorRegistration.setText(errorMessage);
            }
        }
    }





    /**
     * Task per la prima registrazione dell'utente
     */
    private class TaskRegistrationUser extends AsyncTask<Void, Void, UserResponse> {
        public TaskRegistrationUser(){
            // Costruttore vuoto
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Mostro la progress dialog per segnalare che viene lanciata l'operazione
            MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
        }

        /**
         * If the email is already confirmed, the user is updated rather than registered again;
         * otherwise the registration request is sent. KctException and UserServiceException are
         * only printed, leaving a null response that onPostExecute reports with the generic error.
         */
        @Override
        protected UserResponse doInBackground(Void... voids) {
            UserResponse userResponse = null;
            try {
                // Se l'email è già confermata
                if(guiWizard.getRegistrationWizard().isEmailConfirmed()){
                    // Aggiorno l'utente sul sistema
                    userResponse = guiWizard.getRegistrationWizard().updateUser();
                }else{
                    // Invio la richiesta di registrazione
                    userResponse = guiWizard.getRegistrationWizard().sendRegistration();
                }
            } catch (KctException | UserServiceException e) {
                e.printStackTrace();
            }
            return userResponse;
        }

        /**
         * On OK the pager jumps, without animation, to the VERIFY_MAIL step rather than to the
         * next step. On failure the page stays and shows the error text.
         */
        @Override
        protected void onPostExecute(UserResponse resp) {
            super.onPostExecute(resp);
            //Tolgo la dialog per la waiting
            MainContext.getInstance().getMainActivity().closeWaiting();

            // Se la richiesta è andata a buon fine
            if (resp != null && resp.getResponseType() == UserResponseType.OK) {
                // Sposto il wizard allo step di verifica email
                guiWizard.getViewPager().setCurrentItem(UserRegistrationAssetEnum.VERIFY_MAIL.getStep(), false);
            } else {
                String errorMessage = TranslationUtil.getStringByMessageId("application_app_login_error_genericError");
                // Se la risposta non è null
                if (resp != null) {
                    errorMessage = TranslationUtil.getStringByMessageId(resp.getResponseType().getTranslationProperty()) + " " + resp.getKctResponse().getSerials().toString();
                }
                errorRegistration.setVisibility(View.VISIBLE);
                // Indico il messaggio di errore
                errorRegistration.setText(errorMessage);
            }
        }
    }
}
