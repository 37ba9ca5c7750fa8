package com.dranolix.mobile.app.gui.user.wizard.stepfragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.chip.Chip;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;
import com.dranolix.mobile.app.gui.user.wizard.GuiUserWizard;
import com.dranolix.mobile.app.gui.user.wizard.UserRegistrationAssetEnum;
import com.dranolix.mobile.app.log.KLog;
import com.dranolix.mobile.app.service.user.UserResponse;
import com.dranolix.mobile.app.service.user.UserResponseType;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.common.connector.kct.user.profile.UserInterestsEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Utente: step del wizard per le preferenze (newsletter e interessi) del profilo utente
 */
public class PreferencesRegistration extends FragmentWizard implements View.OnClickListener{

    /**
     * Set only by the three-argument constructor. onCreateView, onClick and the task read it
     * without a null check, so the fragment must be built with that constructor.
     */
    private GuiUserWizard guiWizard;

    private View view;

    private Chip              interestKey,       transponderKey,         electronicKey,       mechanicalKey,   cloningKey,         exposKey,         otherKey;
    private SwitchCompat newsletter;

    private AppCompatButton confirmButton, cancelButton;


    /**
     * @param guiWizard wizard utente da associare al fragment
     * @param wizardAssetEnum wizard  utente di cui indicare asset associati
     * @param onCancelPressedListener cancella
     */
    public PreferencesRegistration(GuiUserWizard guiWizard, WizardAssetEnum wizardAssetEnum, OnCancelPressedListener onCancelPressedListener){
        // The title always comes from the PREFERENCES entry, whatever asset enum is passed. Only
        // the asset and its id follow the argument.
        super(wizardAssetEnum, wizardAssetEnum.getAssetId(), false, false,UserRegistrationAssetEnum.PREFERENCES.getTitleProperty(), onCancelPressedListener);
        this.guiWizard = guiWizard;
    }

    /**
     * Costruttore vuoto
     */
    public PreferencesRegistration(){
    }

    /**
     * Assigned in onClick just before the task starts, and read only in the task's onPostExecute.
     */
    private EndUserRegistration endFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Se la vista è già stata inizializzata
        if(view != null) {
            // A view that already has a parent cannot be added again without an
            // IllegalStateException, so the reused view is removed from its old container first.
            container.removeView(view);
            return view;
        }

        // Indico il layout del fragment da inserire dinamicamente nel viewPager
        view = inflater.inflate(R.layout.fragment_wizard_preferences, container, false);
        // Recuper l'elemento grafico della comunicazioni newsletter
        newsletter = view.findViewById(R.id.check_newsletter);
        // Recuper l'elemento grafico dell'interesse alle chiavi
        interestKey = view.findViewById(R.id.Interest_Keys);
        // Recuper l'elemento grafico dell'interesse ai transponder
        transponderKey = view.findViewById(R.id.Interest_Transponder);
        // Recuper l'elemento grafico dell'interesse verso i tagliachiavi elettronici
        electronicKey = view.findViewById(R.id.Interest_Electronic_key_cutter);
        // Recuper l'elemento grafico dell'interesse verso i tagliachiavi meccanici
        mechanicalKey = view.findViewById(R.id.Interest_Mechanical_key_cutter);
        // Recuper l'elemento grafico dell'interesse per i dispositivi di clonazione
        cloningKey = view.findViewById(R.id.Interest_Cloning_devices);
        // Recuper l'elemento grafico dell'interesse per fiere ed eventi
        exposKey = view.findViewById(R.id.Interest_Expos_events);
        // Recuper l'elemento grafico dell'altro interesse
        otherKey= view.findViewById(R.id.Interest_Other);

        // Recupero il bottone di conferma da usare per procede al wizard successivo
        confirmButton= view.findViewById(R.id.confirm_button);
        confirmButton.setActivated(true);
        //recupta il bottone cancel
        cancelButton = view.findViewById(R.id.cancel_button);

        // Recupero l'elenco degli interessi dal profilo utente
        for(UserInterestsEnum ui : guiWizard.getUserWizard().getUserProfile().getInterestsEnumList()){
            // Interests not listed here leave every chip as it is, and a repeated entry only
            // checks the same chip again. The loop never unchecks, so a chip checked in the layout
            // stays checked.
            switch (ui) {
                // Se utente com interesse verso chiavi
                case Interest_Keys:
                    interestKey.setChecked(true);
                    break;
                // Se utente com interesse verso transponder
                case Interest_Transponder:
                    transponderKey.setChecked(true);
                    break;
                // Se utente com interesse verso fiere ed eventi
                case Interest_Expos_events:
                    exposKey.setChecked(true);
                    break;
                // Se utente com interesse dispositivi di clonazione
                case Interest_Cloning_devices:
                    cloningKey.setChecked(true);
                    break;
                // Se utente con interesse tagliachiavi elettronici
                case Interest_Electronic_key_cutter:
                    electronicKey.setChecked(true);
                    break;
                // Se utente com interesse tagliachiavi meccanici
                case Interest_Mechanical_key_cutter:
                    mechanicalKey.setChecked(true);
                    break;
                // Se utente com interesse vari
                case Interest_Other:
                    otherKey.setChecked(true);
                    break;
            }
        }

        // Se l'utente si è iscritto alle comunicazioni newlsetter
        if(guiWizard.getUserWizard().getUserProfile().isNewsletter()){
            // Only turns the switch on. When the profile has no newsletter flag, the switch keeps
            // its layout state.
            newsletter.setChecked(true);
        }
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        return view;
    }


    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            //Caso in cui l'utente decide di annullare l'operazione in qualsiasi momento
            case R.id.cancel_button:
            {
                getOnCancelPressedListener().onCancelListener();
            }
                break;
            // On confirm, the newsletter flag and interests are written into the profile and the
            // end step is fetched before the task starts. The task sends that profile, and its
            // onPostExecute writes into endFragment. The last entry of the wizard list must be an
            // EndUserRegistration, or the cast throws ClassCastException.
            case R.id.confirm_button: {
                // Log del nome utente
                KLog.d("registrazione", guiWizard.getUserProfile().getName());

                // Recupro la preferenza
                guiWizard.getUserProfile().setNewsletter(newsletter.isChecked());

                // Rebuilt from the chips on every confirm, in a fixed order, and it replaces the
                // whole profile list. With no chip checked the profile gets an empty list, not
                // null.
                List<UserInterestsEnum> list= new ArrayList<>();
                // Recuper la lista di elementi grafici
                if(interestKey.isChecked()) {
                    list.add(UserInterestsEnum.Interest_Keys);
                }
                if(transponderKey.isChecked()) {
                    list.add(UserInterestsEnum.Interest_Transponder);
                }
                if(electronicKey.isChecked()) {
                    list.add(UserInterestsEnum.Interest_Electronic_key_cutter);
                }
                if(mechanicalKey.isChecked()) {
                    list.add(UserInterestsEnum.Interest_Mechanical_key_cutter);
                }
                if(cloningKey.isChecked()) {
                    list.add(UserInterestsEnum.Interest_Cloning_devices);
                }
                if(exposKey.isChecked()) {
                    list.add(UserInterestsEnum.Interest_Expos_events);
                }
                if(otherKey.isChecked()) {
                    list.add(UserInterestsEnum.Interest_Other);
                }
                // Imposto la lista di enumber per gli interessi al wizard
                guiWizard.getUserProfile().setInterestsEnumList(list);

                // Recupero l'ultimo wizard della lista
                endFragment = (EndUserRegistration) guiWizard.getWizardList().get(guiWizard.getWizardList().size() - 1);
                // Esegue la connessione al server in background
                new TaskRegistrationUser().execute();
            }
        }
    }

    /**
     * Conferma l'intera qualifica utente col server
     */
    private class TaskRegistrationUser extends AsyncTask<Void, Void, UserResponse> {

        public TaskRegistrationUser(){
            // Costruttore vuoto
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Mostra la dialog che indica che il server sta registrando l'utente
            MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
        }

        /**
         * A UserServiceException is only printed, so the task returns null. onPostExecute treats
         * null like a failed response and shows the generic error.
         */
        @Override
        protected UserResponse doInBackground(Void... voids) {
            // Stato di connessione di base fallita
            UserResponse userResponse = null;
            try {
                userResponse = guiWizard.getUserWizard().updateUser();
            } catch (UserServiceException e) {
                e.printStackTrace();
            }
            return userResponse;
        }

        /**
         * Runs on the UI thread. The waiting dialog is closed first so it goes away on both paths.
         * Both paths move the pager to the next step, so the end page always shows either the
         * success or the error outcome.
         */
        @Override
        protected void onPostExecute(UserResponse resp) {
            super.onPostExecute(resp);
            //Tolgo la dialog per la waiting
            MainContext.getInstance().getMainActivity().closeWaiting();
            // Se resp non è null e l'esito della connessione è OK
            if(resp != null && resp.getResponseType() == UserResponseType.OK){
                // Indicare al fragment finale con la bandiera successo
                endFragment.setSuccessRegistration(true);
                endFragment.setFinishImage(true);
                // Se il wizard risulta essere di tipo Modifica
                if (guiWizard.getUserWizard().isEditWizard()) {
                    // Indico il messaggio di modifica avvenuta
                    endFragment.setFinishMessage(getResources().getString(R.string.edit_success));
                } else {
                    // Indico il messaggio di iscrizione avvenuta
                    endFragment.setFinishMessage(getResources().getString(R.string.wizard_registration_success));
                }
                // Sposto l'indice del wizard allo step successivo
                guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
            }else{
                // The generic text is used when the task got no response. With a response, it is
                // replaced by the translated response type followed by the serials' string form.
                String msg = getResources().getString(R.string.application_app_login_error_genericError);
                // Se la risposta non è null
                if(resp != null){
                    msg = TranslationUtil.getStringByMessageId(resp.getResponseType().getTranslationProperty()) + " " + resp.getKctResponse().getSerials().toString();
                }
                // Indica il campo errore riguardante il fragment di tipo endFragment
                endFragment.setFinishImage(false);
                // The finish message is always the generic registration error. The detail text
                // goes to the separate error message.
                endFragment.setFinishMessage(TranslationUtil.getStringByMessageId("error_registration"));
                endFragment.setErrorMessage(msg);

                // Sposto l'indice del wizard allo step successivo
                guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
            }
        }
    }
}
