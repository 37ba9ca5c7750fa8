/*
 * Collects a company's registration details (name, VAT, phone, street, zip, city, province,
 * country) as one step of a view-pager wizard and writes them into the wizard's user profile. The
 * view is inflated once and cached. Each text edit and each country choice re-runs checkEmptyField
 * to toggle the confirm button's activated look. Confirm runs checkValidField, copies the fields
 * into the profile and moves the pager to the next step. The city comes from a search dialog,
 * which waits 300 ms after typing stops and then runs BackgroundCityTask, or from GPS through
 * BackgroundFristPositionTask, which polls myLocation as onLocationChanged sets it. cityList,
 * countryName, countryCode, isStateSelected and myLocation are fields shared by the listeners and
 * the background tasks.
 */
package com.dranolix.mobile.app.gui.user.wizard.stepfragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.MainKDTActivity;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.gui.user.wizard.GuiUserWizard;
import com.dranolix.mobile.app.gui.user.wizard.UserRegistrationAssetEnum;
import com.dranolix.mobile.app.gui.user.wizard.adapter.CitySearchAdapter;
import com.dranolix.mobile.app.gui.user.wizard.adapter.CountryAdapterRecycler;
import com.dranolix.mobile.app.localization.LocalizationBean;
import com.dranolix.mobile.app.localization.exception.LocalizationException;
import com.dranolix.mobile.app.user.UserState;
import com.dranolix.mobile.app.util.PermissionUtil;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

import java.util.ArrayList;
import java.util.List;

/**
 * CompanyData class for Registration of company data
 */
public class CompanyDataRegistration extends FragmentWizard implements View.OnClickListener, TextWatcher, LocationListener, CitySearchAdapter.ListItemClickListener {
    /**
     * Becomes true only when the spinner reports a position other than 0. Both checkEmptyField and
     * checkValidField need it, along with a non-null profile state, before the step counts as
     * complete.
     */
    private boolean isStateSelected;
    private MainKDTActivity mainActivity;
    /**
     * Kept across onCreateView calls so the layout, its listeners and the values already typed are
     * built only once.
     */
    private View view;
    private AppCompatButton confirmButton;
    private AppCompatButton cancelButton;

    private TextView wizardTitle;
    private EditText company;
    private EditText stateProvince;
    private EditText telephone;
    private EditText street;
    private EditText capZip;
    private AppCompatButton gpsButton;
    private TextView city;
    private Spinner countrySpinner;
    /**
     * Filled during field initialisation, before any view exists. Index 0 is treated by the
     * spinner listener as "no country chosen".
     */
    private List<UserState> countryList = getCountryList();
    private CountryAdapterRecycler spinnerCountryAdapter;
    private UserProfileBean userProfileBean;
    private GuiUserWizard guiWizard;
    private EditText vat;
    /**
     * Code of the row the spinner last reported, or of the GPS result. Confirm writes it to the
     * profile's state.
     */
    private String countryCode;
    /**
     * Country filter passed to the city search. It is an empty string while the placeholder row is
     * selected.
     */
    private String countryName;

    private TextView errorRegistration;
    /**
     * Set by onLocationChanged and polled from the background thread of
     * BackgroundFristPositionTask. The task stops waiting once this is non-null.
     */
    private Location myLocation  =  null;
    private EditText findCityText;
    private AppCompatButton cancelButtonDialog;
    private RecyclerView cityListView;
    /**
     * Search results backing the city dialog. It is cleared when the dialog opens, replaced by
     * each BackgroundCityTask, and gets a typed-text row inserted at index 0 by setCitySearch.
     */
    private List<LocalizationBean> cityList = new ArrayList<>();
    private CitySearchAdapter citySearchAdapter;
    private Dialog dialog;
    /**
     * Debounce handler for the city search box. Its pending callbacks are removed on every
     * keystroke.
     */
    private  Handler handler;

    public CompanyDataRegistration() {
    }


    /**
     * Construct a new CompanyDataRegistration object
     *
     * @param guiWizard               the user wizard gui
     * @param wAssetEnum              the wizard asset enum
     * @param onCancelPressedListener the on cancel pressed listener
     */
    public CompanyDataRegistration(GuiUserWizard guiWizard,
                                   WizardAssetEnum wAssetEnum, OnCancelPressedListener onCancelPressedListener) {
        // Registers this step with the wizard base class, using the asset's id and the
        // company-data title property.
        super(wAssetEnum, wAssetEnum.getAssetId(), false, false, UserRegistrationAssetEnum.COMPANY_DATA.getTitleProperty(), onCancelPressedListener);
        this.guiWizard = guiWizard;


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A cached view is detached from the container before it is returned again, so it is not
        // added twice. Its fields and listeners from the first inflation stay as they were.
        if (view != null) {
            container.removeView(view);
        } else {
            view = inflater.inflate(R.layout.fragment_wizard_company_data, container, false);
            company = (EditText) view.findViewById(R.id.company_registration);
            stateProvince = (EditText) view.findViewById(R.id.installation_state_province);
            telephone = (EditText) view.findViewById(R.id.telephone_registration);
            street = (EditText) view.findViewById(R.id.street_registration);
            capZip = (EditText) view.findViewById(R.id.cap_zip_registration);
            countrySpinner = (Spinner) view.findViewById(R.id.userCountry_registration);
            wizardTitle = (TextView) view.findViewById(R.id.title_message);
            confirmButton = (AppCompatButton) view.findViewById(R.id.confirm_button);
            cancelButton = (AppCompatButton) view.findViewById(R.id.cancel_button);
            city = (TextView) view.findViewById(R.id.installation_city_registration_layout);
            vat = (EditText) view.findViewById(R.id.company_iva);
            gpsButton = (AppCompatButton) view.findViewById(R.id.gps_position);
            errorRegistration = (TextView) view.findViewById(R.id.error_first_registration);

            confirmButton.setText(R.string.wizard_confirm);
            userProfileBean = guiWizard.getUserProfile();

            mainActivity = MainContext.getInstance().getMainActivity();
            // A new registration starts with no country in the profile, so the user has to pick
            // one. In edit mode the stored state is kept so it can be preselected below.
            if (!guiWizard.getUserWizard().isEditWizard()) {
                guiWizard.getUserProfile().setState(null);
                isStateSelected = false;
            }
            spinnerCountryAdapter = new CountryAdapterRecycler(MainContext.getInstance().getActivity(), R.layout.spinner_row, countryList);
            countrySpinner.setAdapter(spinnerCountryAdapter);
            countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
                    // Position 0 is the placeholder row. Choosing it clears the profile's state
                    // and countryName, so confirm stays inactive.
                    if (position != 0) {
                        countrySpinner.setBackgroundResource(R.drawable.spinner_background);
                        guiWizard.getUserProfile().setState(countryList.get(position).getCode());
                        countryName = countryList.get(position).getDescription();
                        isStateSelected = true;

                    } else {
                        guiWizard.getUserProfile().setState(null);
                        countryName = "";
                        isStateSelected = false;
                    }

                    // Runs in both branches and clears any error background that checkValidField
                    // put on the spinner.
                    countrySpinner.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.spinner_background, null));
                    // Recorded even for the placeholder row. Confirm only proceeds once
                    // isStateSelected is true, so the code it writes comes from a real country
                    // row.
                    countryCode = countryList.get(position).getCode();
                    checkEmptyField();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }

            });

            // Preselects the country stored in the profile. When the listener above runs for this
            // selection, it updates the profile state and isStateSelected.
            countrySpinner.setSelection(spinnerCountryAdapter.getIdByCode(userProfileBean.getState()));
            // All seven text fields share this fragment's TextWatcher, so any edit re-checks the
            // confirm state. VAT and province are watched but are not required.
            vat.addTextChangedListener(this);
            company.addTextChangedListener(this);
            telephone.addTextChangedListener(this);
            city.addTextChangedListener(this);
            capZip.addTextChangedListener(this);
            street.addTextChangedListener(this);
            stateProvince.addTextChangedListener(this);

            confirmButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            // The city field is not typed into directly. Tapping it opens the searchable city
            // dialog.
            city.setOnClickListener(this);
            gpsButton.setOnClickListener(this);

            // Runs after the watchers are attached, so each value restored here triggers
            // afterTextChanged and re-checks the confirm state.
            if (guiWizard.getUserWizard().isEditWizard()) {
                refreshField();
            }


            // Sets the confirm button's starting look from whatever values the fields hold now.
            checkEmptyField();
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.gps_position:
                LocationManager lm = (LocationManager) MainContext.getInstance().getActivity().getSystemService(Context.LOCATION_SERVICE);
                // Without location permission the user is only asked to grant it. Location updates
                // are not started on this tap, so the button has to be pressed again after
                // permission is granted.
                if (!PermissionUtil.checkGpsPermission(MainContext.getInstance())) {
                    CustomMessageDialogReturn customMessageDialogReturn = CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, MainContext
                            .getInstance().getActivity(), "",
                            getResources().getString(R.string.enable_permission_gps));
                    if (customMessageDialogReturn == CustomMessageDialogReturn.YES_OR_OK) {
                        PermissionUtil.requestGpsForSpecificPermission(MainContext.getInstance());
                    }

                } else {
                    // With permission granted but the GPS provider off, the user is offered the
                    // system location settings screen instead of a position lookup.
                    if (lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER) == false) {

                        CustomMessageDialogReturn customMessageDialogReturn = CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, MainContext
                                .getInstance().getActivity(), "",
                                getResources().getString(R.string.enable_gps));
                        if (customMessageDialogReturn == CustomMessageDialogReturn.YES_OR_OK) {
                            Intent myIntent = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            MainContext.getInstance().getActivity().startActivity(myIntent);
                        }


                    } else {
                        // A minimum time of 0 ms and a distance of 0 m deliver every fix to
                        // onLocationChanged. The task started next polls myLocation and removes
                        // these updates when it finishes.
                        lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0.0F, this);
                        new BackgroundFristPositionTask().execute();
                    }
                }
                break;

            case R.id.confirm_button:
                // Validation highlights every empty required field. The profile is written only
                // when all of them pass.
                if (checkValidField()) {
                    guiWizard.getUserWizard().getUserProfile().setVat_number(vat.getText().toString());
                    guiWizard.getUserWizard().getUserProfile().setAddress(street.getText().toString());
                    guiWizard.getUserWizard().getUserProfile().setCity(city.getText().toString());
                    guiWizard.getUserWizard().getUserProfile().setCompany(company.getText().toString());
                    guiWizard.getUserWizard().getUserProfile().setZipcode(capZip.getText().toString());
                    guiWizard.getUserWizard().getUserProfile().setPhone(telephone.getText().toString());
                    // The country comes from countryCode, which the spinner listener or the GPS
                    // task keeps up to date, rather than from reading the spinner again.
                    guiWizard.getUserWizard().getUserProfile().setState(countryCode);
                    guiWizard.getUserWizard().getUserProfile().setProvince(stateProvince.getText().toString());
                    // Hiding the keyboard is wrapped so that a failure, such as getContext()
                    // returning null on a detached fragment, does not stop the move to the next
                    // step.
                    try {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // Advances the pager to the step number of the wizard's next asset.
                    guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());

                }
                break;

            case R.id.cancel_button:
                getOnCancelPressedListener().onCancelListener();
                break;
            case R.id.installation_city_registration_layout:
                // Opens the city search dialog and resets the city field's background, which may
                // show an error from an earlier validation.
                createBox();

                city.setBackgroundResource(R.drawable.editable_text_input);
                break;
        }
    }

    /**
     * Get state list to populate the country spinner
     *
     * @return the country list
     */
    public List<UserState> getCountryList() {


        // Called from a field initialiser, so it must not touch any view.
        return UserState.getStates();
    }


    /**
     * Activates the confirm button only when all required fields are filled and a country is selected
     */
    public void checkEmptyField() {

        // Required are company, city, zip, telephone, street and a real country; VAT and province
        // are optional. Activation is visual only, because a click on confirm is still checked
        // again by checkValidField.
        if (!company.getText().toString().isEmpty() && !city.getText().toString().isEmpty() && !capZip.getText().toString().isEmpty() && !telephone.getText().toString().isEmpty() && !street.getText().toString().isEmpty() && guiWizard.getUserWizard().getUserProfile().getState() != null && isStateSelected) {

            confirmButton.setActivated(true);
        } else {

            confirmButton.setActivated(false);
        }


    }

    /**
     * Checks every required field without stopping at the first failure, so all empty fields are
     * marked at once. For example, with company and street empty, both get the error background,
     * valid ends false, and the single shared message is shown.
     */
    private boolean checkValidField() {
        boolean valid = true;
        // Hidden first so the message stays hidden when every check passes.
        errorRegistration.setVisibility(View.GONE);

        if (company.getText().toString().isEmpty()) {
            company.setBackgroundResource(R.drawable.editbox_error);
            valid = false;
            errorRegistration.setVisibility(View.VISIBLE);
            errorRegistration.setText(R.string.error_complete_all_field);
        } else {
            company.setBackgroundResource(R.drawable.text_field_simple);

        }


        if (city.getText().toString().isEmpty()) {
            city.setBackgroundResource(R.drawable.editbox_error);
            valid = false;
            errorRegistration.setVisibility(View.VISIBLE);
            errorRegistration.setText(R.string.error_complete_all_field);
        } else {
            city.setBackgroundResource(R.drawable.text_field_simple);

        }

        if (capZip.getText().toString().isEmpty()) {
            valid = false;
            capZip.setBackgroundResource(R.drawable.editbox_error);
            errorRegistration.setVisibility(View.VISIBLE);
            errorRegistration.setText(R.string.error_complete_all_field);
        } else {
            capZip.setBackgroundResource(R.drawable.text_field_simple);

        }

        if (telephone.getText().toString().isEmpty()) {
            telephone.setBackgroundResource(R.drawable.editbox_error);
            valid = false;
            errorRegistration.setVisibility(View.VISIBLE);
            errorRegistration.setText(R.string.error_complete_all_field);
        } else {
            telephone.setBackgroundResource(R.drawable.text_field_simple);

        }
        if (street.getText().toString().isEmpty()) {
            valid = false;
            street.setBackgroundResource(R.drawable.editbox_error);
            errorRegistration.setVisibility(View.VISIBLE);
            errorRegistration.setText(R.string.error_complete_all_field);
        } else {
            street.setBackgroundResource(R.drawable.text_field_simple);

        }
        // Uses the same country rule as checkEmptyField: a non-null profile state and a
        // non-placeholder spinner row.
        if (guiWizard.getUserWizard().getUserProfile().getState() == null || !isStateSelected) {
            countrySpinner.setBackgroundResource(R.drawable.editbox_error);
            valid = false;
            errorRegistration.setVisibility(View.VISIBLE);
            errorRegistration.setText(R.string.error_complete_all_field);
        } else {
            countrySpinner.setBackgroundResource(R.drawable.spinner_background);

        }


        return valid;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }


    @Override
    public void onListItemClick(int clickedItemIndex) {

        // Row 0 is the typed-text row that setCitySearch inserts, so picking it sets only the
        // city. Any other row also fills the zip and moves the spinner to that result's country,
        // which runs the spinner listener.
        dialog.dismiss();
        city.setText(citySearchAdapter.getItem(clickedItemIndex).getCityRegistration());
        if (clickedItemIndex != 0) {
            capZip.setText(citySearchAdapter.getItem(clickedItemIndex).getPostcode());
            countrySpinner.setSelection(spinnerCountryAdapter.getIdByCountryCode(citySearchAdapter.getItem(clickedItemIndex).getCountry_code()));
        }


    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Gives the focused field its normal background again, clearing an error background left
        // by checkValidField once the user edits it.
        if (mainActivity.getCurrentFocus() != null) {
            mainActivity.getCurrentFocus().setBackgroundResource(R.drawable.editable_text_input);
        }
        checkEmptyField();

    }







    /**
     * Builds a new full-screen dialog with a transparent background on every tap, with an empty
     * result list bound to a new adapter. Typing in it drives the search through the watcher
     * below.
     */
    public void createBox() {
        dialog = new Dialog(MainContext.getInstance().getMainActivity());
        dialog.setContentView(R.layout.dialog_searchable_spinner);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
        findCityText = (EditText) dialog.findViewById(R.id.edit_text);
        cityListView = (RecyclerView) dialog.findViewById(R.id.list_view);
        cancelButtonDialog = (AppCompatButton) dialog.findViewById(R.id.cancel_button_dialog);

        // Cleared so results from an earlier dialog are not shown in the new one.
        cityList.clear();
        citySearchAdapter = new CitySearchAdapter(cityList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(MainContext.getInstance().getContext());
        cityListView.setLayoutManager(layoutManager);
        cityListView.setAdapter(citySearchAdapter);

        // This button keeps whatever the user typed as the city, even if no result was picked.
        cancelButtonDialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                city.setText(findCityText.getText().toString());
                dialog.dismiss();
            }
        });

        findCityText.addTextChangedListener(new TextWatcher() {
            // True when the last edit removed more characters than it added, meaning a deletion.
            // The current results are then filtered locally and no new search is started.
            boolean isCancelButton = false;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Here i1 counts the characters being replaced and i2 the characters replacing
                // them. A backspace gives 1 and 0, so the flag becomes true. Typing one letter
                // gives 0 and 1, so it becomes false.
                if (i1 > i2) {
                    isCancelButton = true;
                } else {

                    isCancelButton = false;
                }

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                    checkEmptyField();
                // Drops the search queued by the previous keystroke, so only a 300 ms pause starts
                // a search. Typing two letters 100 ms apart cancels the first search and queues
                // one for the two-letter text.
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                if (!isCancelButton) {
                    // Created inside a UI callback, so the delayed runnable runs on the main
                    // thread and can start the AsyncTask from there.
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {

                            // Reads the box's text when the delay expires, not when the key was
                            // pressed.
                            backgroundCityTask = new BackgroundCityTask((editable.toString()));
                            backgroundCityTask.execute();
                        }

                    }, 300);

                } else {
                    filter(editable.toString());
                }
                // Mirrors the dialog text into the city field as the user types. This fires the
                // fragment's watcher on city and updates the confirm state.
                city.setText(editable.toString());
            }

            // Matches case-insensitively on the city text as a substring. cityList itself is left
            // unchanged, so further deletions still filter from the full last result, for example
            // "ab" keeps every entry whose city contains "ab" or "AB".
            private void filter(String text) {
                ArrayList<LocalizationBean> filteredList = new ArrayList<>();
                for (LocalizationBean item : cityList) {
                    if (item.getCityRegistration().toLowerCase().contains(text.toLowerCase())) {
                        filteredList.add(item);
                    }
                }
                citySearchAdapter.filterList(filteredList);
            }
        });
    }

    /**
     * Holds only the most recently started search. Earlier tasks are not cancelled and may still
     * finish and rebuild the list.
     */
    private BackgroundCityTask backgroundCityTask;
    /**
     * Runs one city search off the main thread and hands the result to setCitySearch back on the
     * main thread.
     */
    private class BackgroundCityTask extends AsyncTask<Void, Void, Boolean> {
        private String toSearch;

        public BackgroundCityTask(String toSearch) {
            this.toSearch = toSearch;
        }

        @Override
        protected void onPreExecute() {

            MainContext.getInstance().getMainActivity().getSupportFragmentManager().getFragments();

        }

        @Override
        protected Boolean doInBackground(Void... params) {

            try {
                // The search is narrowed by the selected country name, which is empty when no
                // country is chosen. On a LocalizationException the error is printed and the
                // earlier results are dropped.
                cityList = MainContext.getInstance().getMainServices().getLocalizationService().search("","",toSearch, countryName, "", "");
            } catch (LocalizationException e) {
                e.printStackTrace();
                cityList = new ArrayList<>();
            }


            // Always true. onPostExecute does not read the result.
            return true;
        }


        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Boolean returnTask) {
            // Runs on the main thread, so setCitySearch may safely touch the dialog views.
            setCitySearch();

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }




    /**
     * Puts the text currently in the search box at index 0 as a selectable row with an empty
     * country, then binds a new adapter to the updated list. onListItemClick relies on this row
     * being at index 0. It also resets the backgrounds of zip, city and street.
     */
    public void setCitySearch(){

        LocalizationBean position = new LocalizationBean();
        position.setCity(findCityText.getText().toString());
        position.setCountry("");
        // When the search threw, cityList is a new ArrayList, so this insert still works and the
        // dialog shows only the typed-text row.
        cityList.add(0, position);

        citySearchAdapter = new CitySearchAdapter(cityList, this);
        cityListView.setAdapter(citySearchAdapter);
        cityListView.setFocusable(true);
        citySearchAdapter.notifyDataSetChanged();
        capZip.setBackgroundResource(R.drawable.editable_text_input);
        city.setBackgroundResource(R.drawable.editable_text_input);
        street.setBackgroundResource(R.drawable.editable_text_input);


    }




    @Override
    public void onLocationChanged(Location location) {
       // Only records the fix. The GPS task picks it up on its next one-second poll.
       myLocation = location;
    }



    /**
     * Waits for a first GPS fix behind a waiting dialog, reverse-looks up the address for it, and
     * fills zip, street, city and country from the first result.
     */
    private class BackgroundFristPositionTask extends AsyncTask<Void, Void, Boolean> {
        private List<LocalizationBean> localizationBeans;

        public BackgroundFristPositionTask() {
        }

        @Override
        protected void onPreExecute() {
            MainContext.getInstance().getMainActivity().getSupportFragmentManager().getFragments();

            try {

                // A failure while showing the waiting dialog is printed and ignored, so the lookup
                // still runs.
                MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }

        @Override
        protected Boolean doInBackground(Void... params) {

            // wait up to 15 seconds for a first GPS fix
            for (int i = 0; i < 15000 ; i=i+1000) {
                // Checks once per second and breaks as soon as a fix exists. A fix arriving after
                // 3.2 s is seen on the fifth check, after four sleeps. Without a fix the loop ends
                // after 15 sleeps.
                if(myLocation == null) {
                    try {

                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }else{
                    break;
                }
            }

            if (myLocation != null) {
                try {
                    // The coordinates are passed as decimal strings. A lookup failure leaves
                    // localizationBeans null.
                    localizationBeans = MainContext.getInstance().getMainServices().getLocalizationService().search(myLocation.getLatitude() + "", myLocation.getLongitude() + "");
                } catch (LocalizationException e) {
                    e.printStackTrace();
                }
            }
            // Returns false only when no fix arrived. A failed or empty lookup still returns true
            // and is handled in onPostExecute.
            if (myLocation == null) {
                return false;
            }
            return true;
        }


        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Boolean returnTask) {
            // Closes the waiting dialog and stops location updates whatever the outcome, so no
            // further fixes reach this fragment.
            MainContext.getInstance().getMainActivity().closeWaiting();
            ((LocationManager) MainContext.getInstance().getActivity().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(CompanyDataRegistration.this);


            // Uses only the first lookup result. It needs both a fix and a non-empty result list.
            if (returnTask && localizationBeans != null && !localizationBeans.isEmpty()) {


                capZip.setText(localizationBeans.get(0).getPostcode());
                street.setText(localizationBeans.get(0).getRoad());
                city.setText(localizationBeans.get(0).getCityRegistration());
                countryCode = localizationBeans.get(0).getCountry_code();
                // Moves the spinner to the result's country, which also goes through the spinner
                // listener.
                countrySpinner.setSelection(spinnerCountryAdapter.getIdByCountryCode(countryCode));
                countryName = localizationBeans.get(0).getCountry();


            } else {
                // Shown when no fix arrived, the lookup failed, or it returned no results.
                Toast.makeText(MainContext.getInstance().getMainActivity().getApplicationContext(), MainContext.getInstance().getMainActivity().getString(R.string.position_not_found), Toast.LENGTH_SHORT).show();

            }

        }
    }





    /**
     * Copies the profile into the text fields, showing null values as empty. A company of
     * "initial_registration", in any letter case, is also shown as empty. Province and country are
     * not set here; the country is preselected through the spinner instead.
     */
    public void refreshField() {
        if (userProfileBean != null) {
            company.setText(userProfileBean.getCompany() == null || userProfileBean.getCompany().equalsIgnoreCase("initial_registration") ? "" : userProfileBean.getCompany());
            telephone.setText(null == userProfileBean.getPhone() ? "" : userProfileBean.getPhone());
            street.setText(null == userProfileBean.getAddress() ? "" : userProfileBean.getAddress());
            capZip.setText(null == userProfileBean.getZipcode() ? "" : userProfileBean.getZipcode());
            city.setText(null == userProfileBean.getCity() ? "" : userProfileBean.getCity());
            vat.setText(userProfileBean.getVat_number() != null ? userProfileBean.getVat_number() : "");

        }
    }

    /**
     * Provider changes are ignored. If GPS turns off during a lookup, no fix reaches myLocation
     * and the task ends when its wait runs out.
     */
    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }
}
