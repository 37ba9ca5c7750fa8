package com.dranolix.mobile.app.gui.user.wizard.stepfragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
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
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;
import com.dranolix.mobile.app.gui.user.wizard.GuiUserRegistrationWizard;
import com.dranolix.mobile.app.gui.user.wizard.UserRegistrationAssetEnum;
import com.dranolix.mobile.app.service.user.UserResponse;
import com.dranolix.mobile.app.util.TranslationUtil;

/**
 * Verifica email utente registrato
 */
public class VerifyMailRegistration extends FragmentWizard implements View.OnClickListener {

    /**
     * Set only by the three-argument constructor. onCreateView and both tasks read it without a
     * null check.
     */
    private GuiUserRegistrationWizard guiWizard;
    private View v;


    private AppCompatButton  sendAgain;
    private TextView mailSendedTo;
    private ImageView mailChecked;
    private TextView mailUser;
    private TextView mailChange;

    // Tracker per il task di verifica email
    private TaskCheckMailValidated taskCheckMailValidated;




    /**
     * Costruttore per il wizard di iscrizione di un nuovo profilo utente
     * @param guiWizard il wizard da associare al fragment
     * @param wizardAssetEnum gli asset associati al wizard di registrazione
     * @param onCancelPressedListener cancella la registrazara di un nuovo profilo
     */
    public VerifyMailRegistration(GuiUserRegistrationWizard guiWizard, WizardAssetEnum wizardAssetEnum, OnCancelPressedListener onCancelPressedListener) {
        // The title always comes from VERIFY_MAIL, whatever asset enum is passed.
        super(wizardAssetEnum, wizardAssetEnum.getAssetId(), false, false,
                UserRegistrationAssetEnum.VERIFY_MAIL.getTitleProperty(),
                onCancelPressedListener);
        this.guiWizard = guiWizard;
    }

    /**
     * Costruttore vuoto
     */
    public VerifyMailRegistration(){
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Se la vista è stata inizializzata la recupero
        if(v != null) {
            // A view that already has a parent cannot be added again without an
            // IllegalStateException, so the reused view is removed from its old container first.
            container.removeView(v);
            return v;
        }

        // Recuper il layout per la  verifica dell'email
        v = inflater.inflate(R.layout.fragment_wizard_verify_mail, container, false);

        // Recuper il bottone che indica di riprovare l'invio della email
        sendAgain = v.findViewById(R.id.send_again);
        mailSendedTo = v.findViewById(R.id.mail_sended_to);
        mailChecked = v.findViewById(R.id.mail_checked_img);
        mailUser = v.findViewById(R.id.mail_user);
        mailChange = v.findViewById(R.id.mail_change);
        // The two-argument Html.fromHtml exists from API level 24.
        mailChange.setText(Html.fromHtml(getResources().getString(R.string.mail_sended_to_change_address),Html.FROM_HTML_MODE_LEGACY));
        mailUser.setText(guiWizard.getUser().getEmail());

        mailChange.setOnClickListener(this);
        sendAgain.setOnClickListener(this);

        // Lets the root view take focus even in touch mode, so key events are delivered to it.
        v.setFocusableInTouchMode(true);
        v.requestFocus();

        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(taskCheckMailValidated != null) {
            taskCheckMailValidated.cancel(true);
            taskCheckMailValidated = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(taskCheckMailValidated != null) {
            taskCheckMailValidated.cancel(true);
            taskCheckMailValidated = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(taskCheckMailValidated != null) {
            taskCheckMailValidated.cancel(true);
            taskCheckMailValidated = null;
        }
    }



    /**
     * Avvia il task che attende la conferma di verifica email da parte dell'utente
     */
    @Override
    public void onResume() {
       // Polling runs only while the page is resumed. Pause, detach and destroy cancel the task,
       // and each resume cancels any leftover task before starting a fresh one.
       super.onResume();
        // Se il task di verifica mail è in funzione
        if(taskCheckMailValidated !=null) {
            taskCheckMailValidated.cancel(true);
            taskCheckMailValidated = null;
        }
        taskCheckMailValidated = new TaskCheckMailValidated();
        taskCheckMailValidated.execute();
    }


    @Override
    public void onClick(View v) {
        // send_again cancels the running poll before resending. TaskResendMail starts a new poll
        // once the resend returns, if the page is still resumed.
        switch (v.getId()) {
            // Se l'utente indica di cambiare l'email dell'account
            case R.id.mail_change:
                // Resets the registration wizard before going back, then jumps straight to the
                // account creation step without the page animation.
                guiWizard.getRegistrationWizard().reset();
                // Torno indietro di due step
                guiWizard.getPrevious();
                guiWizard.getPrevious();
                // Agisce sul viewpager del ui wizard
                guiWizard.getViewPager().setCurrentItem(UserRegistrationAssetEnum.CREATE_NEW_ACCOUNT.getStep(), false);
                break;
            // Se indicato di inviare di nuovo la mail di verifica
            case R.id.send_again:
                // Arresto il task che sta controllando la verifica mail
                taskCheckMailValidated.cancel(true);
                // Riprovo ad inviare l'email di conferma
                new TaskResendMail().execute();
                break;
            default:
                break;
        }
    }

    /**
     * Task verifica email di conferma
     */
    private class TaskCheckMailValidated extends AsyncTask<Void, Void, Boolean> {

        public TaskCheckMailValidated(){
            // Costruttore vuoto
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Polls registrationConfirmed every 3 seconds with no time limit, for example 20 checks a
         * minute. cancel(true) interrupts the sleep, and the InterruptedException makes the task
         * return false. A cancelled task then runs onCancelled instead of onPostExecute.
         */
        @Override
        protected Boolean doInBackground(Void... voids) {
            boolean result = false;
            // Finché la registrazione non avviene
            while (!guiWizard.getRegistrationWizard().registrationConfirmed()) {
                // Attendo prima di ricontrollare
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    return result;
                }
            }
            result = true;
            // Indico ottenuta la risposta per usci dal while
            return result;
        }

        /**
         * On confirmation the mail icon changes and the pager moves to the step after this one.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Se la registrazione è confermata il ui wizard procede al wizard successivo
            if(result){
                mailChecked.setBackgroundResource(R.drawable.ic_enable_red);
                // Agisco sul viewpager del ui wizard process
                guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
            }
            if(taskCheckMailValidated !=null) {
                taskCheckMailValidated.cancel(true);
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            if(taskCheckMailValidated !=null) {
                taskCheckMailValidated.cancel(true);
            }
        }
    }
    /**
     * AsyncTask che ripete l'invio di verifica della mail per l'utente
     */
    private class TaskResendMail extends AsyncTask<Void, Void, UserResponse> {
        public TaskResendMail(){
            // Costruttore vuoto
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Mostro la progress dialog per segnalare che viene lanciata l'operazione
            MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
        }

        @Override
        protected UserResponse doInBackground(Void... voids) {
            // Richiedo il nuovo invio dell'email di conferma
            return guiWizard.getRegistrationWizard().resendConfirmation();
        }

        /**
         * The resend response is not inspected, so polling restarts whatever the outcome, but only
         * while the page is resumed: a page paused meanwhile polls again from onResume, and a poll
         * that such a resume started is cancelled before the new one.
         */
        @Override
        protected void onPostExecute(UserResponse resp) {
            super.onPostExecute(resp);
            // Chiudo la progress dialog
            MainContext.getInstance().getMainActivity().closeWaiting();
            if (isResumed()) {
                if (taskCheckMailValidated != null) {
                    taskCheckMailValidated.cancel(true);
                }
                // Task: istanzio un nuovo task che controlla se l'utente ha confermato l'email
                taskCheckMailValidated = new VerifyMailRegistration.TaskCheckMailValidated();
                // Avvio  il nuovo task
                taskCheckMailValidated.execute();
            }
        }
    }

}
