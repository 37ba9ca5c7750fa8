/*
 * Shows the user's profile read-only and can switch the same layout to an editable form through
 * setEditable. onCreateView binds every view, applies the read-only look, registers click and text
 * listeners, then starts a background profile load with this fragment as listener. When the load
 * reports back, profileLoaded keeps the bean in both userProfileBean and temp and fills the views
 * through updateUserField, while walletLoaded only refreshes the balance text. Every edit of a
 * watched text field runs checkEmptyField, which enables save only when all required values are
 * present.
 */
package com.dranolix.mobile.app.gui.user.profile;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.gui.user.profile.adapter.PreferenciesAdapter;
import com.dranolix.mobile.app.gui.user.wizard.adapter.CountryAdapterRecycler;
import com.dranolix.mobile.app.language.LanguageBean;
import com.dranolix.mobile.app.language.LanguageUtil;
import com.dranolix.mobile.app.user.UserState;
import com.dranolix.mobile.app.util.ImageGetter;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.common.connector.kct.user.profile.UserInterestsEnum;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWallet;

import java.util.List;

/**
 * Acts as its own click listener, text watcher and profile-load listener, so all these callbacks
 * share the fields below.
 */
public class MyProfileFragment extends FragmentCommon implements View.OnClickListener, LoadUserProfileListener, TextWatcher {

    /**
     * Null until profileLoaded delivers a profile; updateUserField and changeNumberPhoneDialog
     * read it, so both need a load to have finished first.
     */
    private UserProfileBean userProfileBean = null;
    private TextView userName;
    private TextView userSurname;
    private TextView userMail;
    private TextView userMobilePhone;
    private TextView userLanguage;
    private TextView userCompany;
    private TextView userTelephone;
    private TextView userCity;
    private TextView userStreet;
    private TextView userCap;
    private TextView userCountry;
    private RecyclerView interestListView;
    private PreferenciesAdapter preferenciesAdapter;
    private TextView userNewsLetter;
    private TextView userVat;
    private TextView modifyPassword;
    private TextView walletValue;
    private TextView walletDetails;
    private View view;
    private MainContext mainContext;
    private AppCompatButton logout;
    private AppCompatButton save;
    private BackgroundLoadUserProfileTask taskLoadProfile;
    private BackgroundLogoutTask taskLogout;
    private Chip interestKey;
    private Chip transponderKey;
    private Chip electronicKey;
    private Chip mechanicalKey;
    /**
     * Set to the same object as userProfileBean in profileLoaded; checkEmptyField reads its
     * language and state, which have no editable text field on this screen.
     */
    private UserProfileBean temp;
    private ConstraintLayout prefEditable;
    private Chip cloningKey;
    private Chip exposKey;
    private Chip otherKey;
    private boolean isRegistration = false;
    private List<UserState> countryList = UserState.getStates();
    /**
     * Indexed by LanguageUtil.getIdByCode in updateUserField, so the id that call returns must be
     * a valid position in this list.
     */
    private List<LanguageBean> languageList = LanguageUtil.getAvailableLanguages();
    private CountryAdapterRecycler spinnerCountryAdapter;
    private ArrayAdapter<LanguageBean> spinnerLanguageAdapter;
    private String countryCode;
    private String countryName;
    private ImageButton editButton;
    private Toolbar toolbar;

    /**
     * Passes the profile asset id from FragmentAssetEnum and two true flags to FragmentCommon.
     */
    public MyProfileFragment() {
        super(FragmentAssetEnum.profile.getAssetId(), true, true);
    }

    public static MyProfileFragment newInstance() {
        return new MyProfileFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declares that this fragment contributes to the options menu, so the framework calls its
        // menu callbacks.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mainContext = MainContext.getInstance();
        mainContext.getMainActivity().enableToolbarMenu(false);
        view = inflater.inflate(R.layout.fragment_my_profile, container, false);

        // The app bar belongs to the activity layout, so it is looked up on the activity rather
        // than on the inflated view.
        toolbar = getActivity().findViewById(R.id.topAppBar);

        userName = (TextView) view.findViewById(R.id.user_name);
        userSurname = (TextView) view.findViewById(R.id.user_surname);
        userMobilePhone = (TextView) view.findViewById(R.id.user_mobile_phone);
        userLanguage = (TextView) view.findViewById(R.id.user_language);
        userCompany = (TextView) view.findViewById(R.id.user_company);
        userTelephone = (TextView) view.findViewById(R.id.user_telephone);
        userCity = (TextView) view.findViewById(R.id.user_city);
        userStreet = (TextView) view.findViewById(R.id.user_street);
        userCap = (TextView) view.findViewById(R.id.user_cap);
        userCountry = (TextView) view.findViewById(R.id.user_nation);
        interestListView = view.findViewById(R.id.user_interest);
        userNewsLetter = (TextView) view.findViewById(R.id.user_newsletter);
        userVat = (TextView) view.findViewById(R.id.user_vat);
        this.prefEditable = (ConstraintLayout) view.findViewById(R.id.layout_preferences);

        walletValue = (TextView) view.findViewById(R.id.user_wallet_value);
        interestKey = (Chip) view.findViewById(R.id.Interest_Keys);
        transponderKey = (Chip) view.findViewById(R.id.Interest_Transponder);
        electronicKey = (Chip) view.findViewById(R.id.Interest_Electronic_key_cutter);
        mechanicalKey = (Chip) view.findViewById(R.id.Interest_Mechanical_key_cutter);
        cloningKey = (Chip) view.findViewById(R.id.Interest_Cloning_devices);
        exposKey = (Chip) view.findViewById(R.id.Interest_Expos_events);
        otherKey = (Chip) view.findViewById(R.id.Interest_Other);
        modifyPassword = (TextView) view.findViewById(R.id.user_modify_password);

        userMail = (TextView) view.findViewById(R.id.user_mail);

        logout = (AppCompatButton) view.findViewById(R.id.logout);
        save = (AppCompatButton) view.findViewById(R.id.save);

        walletDetails = (TextView) view.findViewById(R.id.user_wallet_details);
        // Applies the read-only look before anything is loaded: text fields disabled, logout
        // shown, save and the chip panel hidden.
        setEditable(false);
        walletDetails.setOnClickListener(this);
        modifyPassword.setOnClickListener(this);
        save.setOnClickListener(this);
        logout.setOnClickListener(this);
        // The watchers are attached before the load starts, so the setText calls in
        // updateUserField also trigger checkEmptyField.
        userName.addTextChangedListener(this);
        userSurname.addTextChangedListener(this);
        userMobilePhone.addTextChangedListener(this);
        userCompany.addTextChangedListener(this);
        userTelephone.addTextChangedListener(this);
        userCity.addTextChangedListener(this);
        userStreet.addTextChangedListener(this);
        userCap.addTextChangedListener(this);
        userVat.addTextChangedListener(this);
        // The task gets this fragment as its listener and reports back through profileLoaded and
        // walletLoaded; the view is returned without waiting for it.
        taskLoadProfile = new BackgroundLoadUserProfileTask(mainContext, this);
        taskLoadProfile.execute();

        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onClick(View v) {
        // Only the wallet details, modify password and logout ids have cases; a click on any other
        // registered view, such as save, matches none and does nothing here.
        switch (v.getId()) {
            case R.id.user_wallet_details:
                goToFragment(R.id.nav_profile_to_nav_wallet_details);
                break;
            case R.id.user_modify_password:
                goToFragment(R.id.nav_profile_to_nav_edit_password);
                break;
            case R.id.logout:
                // The logout task is built with the shared MainContext only, with no listener back
                // to this fragment.
                taskLogout = new BackgroundLogoutTask(MainContext.getInstance());
                taskLogout.execute();
                break;
        }
    }


    @Override
    public void update() {
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change to any of the nine watched fields, including programmatic
        // setText calls.
        checkEmptyField();
    }


    /**
     * Copies the loaded bean into the views; the caller ensures userProfileBean is non-null. Text
     * fields, chips and the read-only interest list are all filled from the same bean, so both
     * modes of setEditable show the same data.
     */
    private void updateUserField() {
        userName.setText(userProfileBean.getName());
        userSurname.setText(userProfileBean.getSurname());
        userMail.setText(userProfileBean.getUserBean().getEmail());
        userMobilePhone.setText(userProfileBean.getPhoneMobile());
        userCompany.setText(userProfileBean.getCompany());
        userTelephone.setText(userProfileBean.getPhone());
        userVat.setText(userProfileBean.getVat_number());
        userCity.setText(userProfileBean.getCity());
        userStreet.setText(userProfileBean.getAddress());
        userCap.setText(userProfileBean.getZipcode());

        // The boolean newsletter flag is shown as the localized yes or no button string.
        userNewsLetter.setText(userProfileBean.isNewsletter() ? getResources().getText(R.string.button_yes) : getResources().getText(R.string.button_no));

        // Without a wallet the balance text keeps whatever it already held, for instance a value
        // set earlier by walletLoaded.
        if (userProfileBean.getUserWallet() != null) {
            // Builds HTML such as "25 <img src='ic_key_coin'>" from the balance; the img tag's
            // source name is passed to ImageGetter, which supplies the image drawn after the
            // number.
            walletValue.setText(HtmlCompat.fromHtml(userProfileBean.getUserWallet().getAccountBalance() + " <img src='ic_key_coin'>", HtmlCompat.FROM_HTML_MODE_LEGACY, new ImageGetter(), null));
        }
        // Each chip mirrors one UserInterestsEnum value, so the editable chip panel starts from
        // the stored interests.
        interestKey.setChecked(userProfileBean.isInterest(UserInterestsEnum.Interest_Keys));
        transponderKey.setChecked(userProfileBean.isInterest(UserInterestsEnum.Interest_Transponder));
        electronicKey.setChecked(userProfileBean.isInterest(UserInterestsEnum.Interest_Electronic_key_cutter));
        mechanicalKey.setChecked(userProfileBean.isInterest(UserInterestsEnum.Interest_Mechanical_key_cutter));
        cloningKey.setChecked(userProfileBean.isInterest(UserInterestsEnum.Interest_Cloning_devices));
        exposKey.setChecked(userProfileBean.isInterest(UserInterestsEnum.Interest_Expos_events));
        otherKey.setChecked(userProfileBean.isInterest(UserInterestsEnum.Interest_Other));

        // A new adapter is built on each call, so the read-only list reflects the latest bean's
        // interest list.
        preferenciesAdapter = new PreferenciesAdapter(userProfileBean.getInterestsEnumList());

        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getContext());
        interestListView.setLayoutManager(linearLayoutManager);

        interestListView.setAdapter(preferenciesAdapter);
        // The bean stores a state code; the view shows its description from UserState, and that
        // name is also kept in countryName.
        this.countryName = UserState.getDescriptionByCode(userProfileBean.getState());
        userCountry.setText(countryName);
        // getIdByCode turns the bean's language code into a position in languageList, and the
        // description at that position is what the user sees.
        userLanguage.setText(languageList.get(LanguageUtil.getIdByCode(userProfileBean.getLanguage())).getDescription());

    }


    /**
     * Switches the fields between the editable form and the read-only look. Only the nine
     * free-text fields toggle enabled; language, country and the interest list change just their
     * background.
     */
    public void setEditable(boolean editable) {

        if (editable) {
            userName.setBackgroundResource(R.drawable.text_field_simple);
            userName.setEnabled(true);
            userSurname.setBackgroundResource(R.drawable.text_field_simple);
            userSurname.setEnabled(true);
            userMobilePhone.setBackgroundResource(R.drawable.text_field_simple);
            userMobilePhone.setEnabled(true);
            userLanguage.setBackgroundResource(R.drawable.text_field_simple);


            userCompany.setBackgroundResource(R.drawable.text_field_simple);
            userCompany.setEnabled(true);

            userTelephone.setBackgroundResource(R.drawable.text_field_simple);
            userTelephone.setEnabled(true);

            userCity.setBackgroundResource(R.drawable.text_field_simple);
            userCity.setEnabled(true);


            userStreet.setBackgroundResource(R.drawable.text_field_simple);
            userStreet.setEnabled(true);

            userCap.setBackgroundResource(R.drawable.text_field_simple);
            userCap.setEnabled(true);

            userCountry.setBackgroundResource(R.drawable.text_field_simple);


            interestListView.setBackgroundResource(R.drawable.text_field_simple);


            userVat.setBackgroundResource(R.drawable.text_field_simple);
            userVat.setEnabled(true);

            // In edit mode save replaces logout and the chip panel replaces the read-only interest
            // list; the else branch reverses both swaps.
            logout.setVisibility(View.GONE);
            save.setVisibility(View.VISIBLE);

            prefEditable.setVisibility(View.VISIBLE);
            interestListView.setVisibility(View.GONE);
            userNewsLetter.setClickable(true);
        } else {
            userName.setBackgroundResource(R.drawable.bottom_line_border);
            userName.setEnabled(false);
            userSurname.setBackgroundResource(R.drawable.bottom_line_border);
            userSurname.setEnabled(false);
            userMobilePhone.setBackgroundResource(R.drawable.bottom_line_border);
            userMobilePhone.setEnabled(false);
            userLanguage.setBackgroundResource(R.drawable.bottom_line_border);


            userCompany.setBackgroundResource(R.drawable.bottom_line_border);
            userCompany.setEnabled(false);

            userTelephone.setBackgroundResource(R.drawable.bottom_line_border);
            userTelephone.setEnabled(false);

            userCity.setBackgroundResource(R.drawable.bottom_line_border);
            userCity.setEnabled(false);


            userStreet.setBackgroundResource(R.drawable.bottom_line_border);
            userStreet.setEnabled(false);

            userCap.setBackgroundResource(R.drawable.bottom_line_border);
            userCap.setEnabled(false);

            userCountry.setBackgroundResource(R.drawable.bottom_line_border);


            interestListView.setBackgroundResource(R.drawable.bottom_line_border);


            userVat.setBackgroundResource(R.drawable.bottom_line_border);
            userVat.setEnabled(false);

            logout.setVisibility(View.VISIBLE);
            save.setVisibility(View.GONE);

            prefEditable.setVisibility(View.GONE);
            interestListView.setVisibility(View.VISIBLE);
            userNewsLetter.setClickable(true);

        }


    }

    @Override
    public void profileLoaded(UserProfileBean userProfileBean) {
        this.userProfileBean = userProfileBean;
        // temp must be assigned before updateUserField runs: its setText calls fire
        // afterTextChanged, and checkEmptyField then reads temp.getLanguage() and temp.getState().
        temp = userProfileBean;
        // A null profile leaves the views as they were, with the read-only look applied in
        // onCreateView.
        if (this.userProfileBean != null) {
            updateUserField();
        }
    }

    @Override
    public void walletLoaded(UserWallet userWallet) {
        // Same HTML balance format as updateUserField; a null wallet leaves the current text.
        if (userWallet != null) {
            walletValue.setText(HtmlCompat.fromHtml(userWallet.getAccountBalance() + " <img src='ic_key_coin'>", HtmlCompat.FROM_HTML_MODE_LEGACY, new ImageGetter(), null));
        }
    }

    /**
     * Save is enabled only when all nine text fields hold at least one character and temp has both
     * a language and a state code. For example, clearing the zip code field disables save, and
     * typing any character back re-enables it. Whitespace counts as content, since the text is not
     * trimmed.
     */
    public void checkEmptyField() {

        if (!userName.getText().toString().isEmpty() &&
                !userSurname.getText().toString().isEmpty() &&
                !userMobilePhone.getText().toString().isEmpty() &&
                temp.getLanguage() != null &&
                !userCompany.getText().toString().isEmpty() &&
                !userVat.getText().toString().isEmpty() &&
                !userCity.getText().toString().isEmpty() &&
                !userTelephone.getText().toString().isEmpty() &&
                !userStreet.getText().toString().isEmpty() &&
                !userCap.getText().toString().isEmpty() &&
                temp.getState() != null
        ) {
            save.setEnabled(true);
        } else {
            save.setEnabled(false);
        }
    }

    /**
     * Shows an EDIT_CAMP dialog with translated title, instruction and OK label, prefilled with
     * the bean's current mobile number, and takes the returned text as the new value.
     */
    public void changeNumberPhoneDialog() {

        String response = CustomMessageDialog.showDialog(CustomMessageDialogType.EDIT_CAMP, MainContext.getInstance().getMainActivity(), TranslationUtil.getStringByMessageId("modify_telephone_number"), TranslationUtil.getStringByMessageId("modify_telephone_number_instruction"), userProfileBean.getPhoneMobile(), TranslationUtil.getStringByMessageId("button_ok"));


        // An empty or whitespace-only answer keeps the old number; any other answer is stored
        // untrimmed in the bean only, not in the userMobilePhone view.
        if (!response.trim().isEmpty()) {
            userProfileBean.setPhoneMobile(response);
        }

    }

}
