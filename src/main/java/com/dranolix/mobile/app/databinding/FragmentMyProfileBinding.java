/*
 * Gives typed, non-null access to the views of the fragment_my_profile layout, whose root must be
 * a ScrollView. Callers either inflate the layout through one of the two inflate methods or pass
 * an already inflated root to bind. Both paths end in bind, which looks up every required child id
 * in a fixed order and only then calls the private constructor. If an id is absent, the lookups
 * stop at the first gap and an exception names that id, so no instance is built with a view
 * missing. The instance holds nothing beyond these view references.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Each public field
 * maps to one id in the layout and is fixed once bind succeeds.
 */
public final class FragmentMyProfileBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView. Because bind casts the passed root to this type, a root
   * of any other class fails with a ClassCastException rather than the missing-id exception.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView dataCompanyTitle;

  @NonNull
  public final TextView dataPersonalTitle;

  /**
   * Holds a nested binding rather than a raw view. The included layout's own children are reached
   * through this object, and its root view is not stored as a separate field here.
   */
  @NonNull
  public final InterestProfileLayoutBinding layoutPreferences;

  /**
   * Buttons are typed as AppCompatButton. The generic lookup in bind assigns to that type, so a
   * view of another class under this id makes bind throw ClassCastException at the assignment.
   */
  @NonNull
  public final AppCompatButton logout;

  @NonNull
  public final TextView preferenciesTitle;

  @NonNull
  public final AppCompatButton save;

  @NonNull
  public final Guideline textBarrier;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userCap;

  @NonNull
  public final TextView userCapTitle;

  @NonNull
  public final TextView userCity;

  @NonNull
  public final TextView userCityTitle;

  @NonNull
  public final TextView userCompany;

  @NonNull
  public final TextView userCompanyTitle;

  /**
   * Exposed as found. Nothing here sets an adapter or layout manager, so that setup is left to the
   * code using the binding.
   */
  @NonNull
  public final RecyclerView userInterest;

  @NonNull
  public final TextView userInterestTitle;

  @NonNull
  public final TextView userLanguage;

  @NonNull
  public final TextView userLanguageTitle;

  @NonNull
  public final TextView userMail;

  @NonNull
  public final TextView userMailTitle;

  @NonNull
  public final TextView userMobilePhone;

  @NonNull
  public final TextView userMobilePhoneTitle;

  @NonNull
  public final TextView userModifyPassword;

  @NonNull
  public final TextView userModifyPasswordTitle;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNameTitle;

  @NonNull
  public final TextView userNation;

  @NonNull
  public final TextView userNationTitle;

  @NonNull
  public final TextView userNewsletter;

  @NonNull
  public final TextView userNewsletterTitle;

  @NonNull
  public final TextView userStreet;

  @NonNull
  public final TextView userStreetTitle;

  @NonNull
  public final TextView userSurname;

  @NonNull
  public final TextView userSurnameTitle;

  @NonNull
  public final TextView userTelephone;

  @NonNull
  public final TextView userTelephoneTitle;

  @NonNull
  public final TextView userVat;

  @NonNull
  public final TextView userVatTitle;

  @NonNull
  public final TextView userWallet;

  @NonNull
  public final TextView userWalletDetails;

  @NonNull
  public final TextView userWalletValue;

  /**
   * This field and viewnews are typed as plain View, so only the base View API is available on
   * them without a cast.
   */
  @NonNull
  public final View viewinterest;

  @NonNull
  public final View viewnews;

  @NonNull
  public final TextView walletTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * parameter order must match the argument order in the return statement of bind: most parameters
   * share the TextView type, so a swapped pair would still compile.
   */
  private FragmentMyProfileBinding(@NonNull ScrollView rootView, @NonNull TextView dataCompanyTitle,
      @NonNull TextView dataPersonalTitle, @NonNull InterestProfileLayoutBinding layoutPreferences,
      @NonNull AppCompatButton logout, @NonNull TextView preferenciesTitle,
      @NonNull AppCompatButton save, @NonNull Guideline textBarrier, @NonNull TextView title,
      @NonNull TextView userCap, @NonNull TextView userCapTitle, @NonNull TextView userCity,
      @NonNull TextView userCityTitle, @NonNull TextView userCompany,
      @NonNull TextView userCompanyTitle, @NonNull RecyclerView userInterest,
      @NonNull TextView userInterestTitle, @NonNull TextView userLanguage,
      @NonNull TextView userLanguageTitle, @NonNull TextView userMail,
      @NonNull TextView userMailTitle, @NonNull TextView userMobilePhone,
      @NonNull TextView userMobilePhoneTitle, @NonNull TextView userModifyPassword,
      @NonNull TextView userModifyPasswordTitle, @NonNull TextView userName,
      @NonNull TextView userNameTitle, @NonNull TextView userNation,
      @NonNull TextView userNationTitle, @NonNull TextView userNewsletter,
      @NonNull TextView userNewsletterTitle, @NonNull TextView userStreet,
      @NonNull TextView userStreetTitle, @NonNull TextView userSurname,
      @NonNull TextView userSurnameTitle, @NonNull TextView userTelephone,
      @NonNull TextView userTelephoneTitle, @NonNull TextView userVat,
      @NonNull TextView userVatTitle, @NonNull TextView userWallet,
      @NonNull TextView userWalletDetails, @NonNull TextView userWalletValue,
      @NonNull View viewinterest, @NonNull View viewnews, @NonNull TextView walletTitle) {
    // Plain field copies with no checks. Validity is established before the call, in bind.
    this.rootView = rootView;
    this.dataCompanyTitle = dataCompanyTitle;
    this.dataPersonalTitle = dataPersonalTitle;
    this.layoutPreferences = layoutPreferences;
    this.logout = logout;
    this.preferenciesTitle = preferenciesTitle;
    this.save = save;
    this.textBarrier = textBarrier;
    this.title = title;
    this.userCap = userCap;
    this.userCapTitle = userCapTitle;
    this.userCity = userCity;
    this.userCityTitle = userCityTitle;
    this.userCompany = userCompany;
    this.userCompanyTitle = userCompanyTitle;
    this.userInterest = userInterest;
    this.userInterestTitle = userInterestTitle;
    this.userLanguage = userLanguage;
    this.userLanguageTitle = userLanguageTitle;
    this.userMail = userMail;
    this.userMailTitle = userMailTitle;
    this.userMobilePhone = userMobilePhone;
    this.userMobilePhoneTitle = userMobilePhoneTitle;
    this.userModifyPassword = userModifyPassword;
    this.userModifyPasswordTitle = userModifyPasswordTitle;
    this.userName = userName;
    this.userNameTitle = userNameTitle;
    this.userNation = userNation;
    this.userNationTitle = userNationTitle;
    this.userNewsletter = userNewsletter;
    this.userNewsletterTitle = userNewsletterTitle;
    this.userStreet = userStreet;
    this.userStreetTitle = userStreetTitle;
    this.userSurname = userSurname;
    this.userSurnameTitle = userSurnameTitle;
    this.userTelephone = userTelephone;
    this.userTelephoneTitle = userTelephoneTitle;
    this.userVat = userVat;
    this.userVatTitle = userVatTitle;
    this.userWallet = userWallet;
    this.userWalletDetails = userWalletDetails;
    this.userWalletValue = userWalletValue;
    this.viewinterest = viewinterest;
    this.viewnews = viewnews;
    this.walletTitle = walletTitle;
  }

  /**
   * Returns the same root object that was passed to bind. On the inflate paths, that is the
   * freshly inflated layout root.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   * Use the three-argument form when the view will be placed in a known parent.
   */
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it by an
   * explicit addView call below.
   */
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself instead of the parent, which
    // bind needs. Supplying parent still lets the inflater build layout params for the root from
    // the parent's type.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    // Attaching by hand after inflation keeps the returned root as the layout's own root while
    // still honouring attachToParent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths validate through bind, so an inflated layout lacking an expected id
    // throws here rather than returning a partial binding.
    return bind(root);
  }

  /**
   * Accepts any root view, including one inflated elsewhere, and fails fast. It throws
   * NullPointerException for the first absent id, and ClassCastException if a found view or the
   * root has an unexpected class.
   */
  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup, so after a break it
    // still holds the id that failed. The message built after the block depends on this order of
    // assignment and lookup.
    int id;
    // The labeled block replaces a chain of nested ifs. Any failed lookup breaks straight to the
    // error code after the block, and only the path where every lookup succeeds reaches the return
    // inside it.
    missingId: {
      id = R.id.data_company_title;
      TextView dataCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataCompanyTitle == null) {
        break missingId;
      }

      id = R.id.data_personal_title;
      TextView dataPersonalTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataPersonalTitle == null) {
        break missingId;
      }

      // The included layout is first found as a plain View and checked for null like the others,
      // then wrapped in its own binding.
      id = R.id.layout_preferences;
      View layoutPreferences = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreferences == null) {
        break missingId;
      }
      // Wrapping happens at once, before the later lookups, so any exception from the nested bind
      // surfaces ahead of a missing id further down the list.
      InterestProfileLayoutBinding binding_layoutPreferences = InterestProfileLayoutBinding.bind(layoutPreferences);

      id = R.id.logout;
      AppCompatButton logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.preferencies_title;
      TextView preferenciesTitle = ViewBindings.findChildViewById(rootView, id);
      if (preferenciesTitle == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Looked up like every other view even though a Guideline draws nothing. It is still a
      // required id, so removing it from the layout makes bind throw.
      id = R.id.text_barrier;
      Guideline textBarrier = ViewBindings.findChildViewById(rootView, id);
      if (textBarrier == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_cap;
      TextView userCap = ViewBindings.findChildViewById(rootView, id);
      if (userCap == null) {
        break missingId;
      }

      id = R.id.user_cap_title;
      TextView userCapTitle = ViewBindings.findChildViewById(rootView, id);
      if (userCapTitle == null) {
        break missingId;
      }

      id = R.id.user_city;
      TextView userCity = ViewBindings.findChildViewById(rootView, id);
      if (userCity == null) {
        break missingId;
      }

      id = R.id.user_city_title;
      TextView userCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (userCityTitle == null) {
        break missingId;
      }

      id = R.id.user_company;
      TextView userCompany = ViewBindings.findChildViewById(rootView, id);
      if (userCompany == null) {
        break missingId;
      }

      id = R.id.user_company_title;
      TextView userCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (userCompanyTitle == null) {
        break missingId;
      }

      // Fetched as RecyclerView. The lookup does not configure it, so it arrives with whatever the
      // layout XML set.
      id = R.id.user_interest;
      RecyclerView userInterest = ViewBindings.findChildViewById(rootView, id);
      if (userInterest == null) {
        break missingId;
      }

      id = R.id.user_interest_title;
      TextView userInterestTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInterestTitle == null) {
        break missingId;
      }

      id = R.id.user_language;
      TextView userLanguage = ViewBindings.findChildViewById(rootView, id);
      if (userLanguage == null) {
        break missingId;
      }

      id = R.id.user_language_title;
      TextView userLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (userLanguageTitle == null) {
        break missingId;
      }

      id = R.id.user_mail;
      TextView userMail = ViewBindings.findChildViewById(rootView, id);
      if (userMail == null) {
        break missingId;
      }

      id = R.id.user_mail_title;
      TextView userMailTitle = ViewBindings.findChildViewById(rootView, id);
      if (userMailTitle == null) {
        break missingId;
      }

      id = R.id.user_mobile_phone;
      TextView userMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (userMobilePhone == null) {
        break missingId;
      }

      id = R.id.user_mobile_phone_title;
      TextView userMobilePhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (userMobilePhoneTitle == null) {
        break missingId;
      }

      id = R.id.user_modify_password;
      TextView userModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (userModifyPassword == null) {
        break missingId;
      }

      id = R.id.user_modify_password_title;
      TextView userModifyPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (userModifyPasswordTitle == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_name_title;
      TextView userNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (userNameTitle == null) {
        break missingId;
      }

      id = R.id.user_nation;
      TextView userNation = ViewBindings.findChildViewById(rootView, id);
      if (userNation == null) {
        break missingId;
      }

      id = R.id.user_nation_title;
      TextView userNationTitle = ViewBindings.findChildViewById(rootView, id);
      if (userNationTitle == null) {
        break missingId;
      }

      id = R.id.user_newsletter;
      TextView userNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (userNewsletter == null) {
        break missingId;
      }

      id = R.id.user_newsletter_title;
      TextView userNewsletterTitle = ViewBindings.findChildViewById(rootView, id);
      if (userNewsletterTitle == null) {
        break missingId;
      }

      id = R.id.user_street;
      TextView userStreet = ViewBindings.findChildViewById(rootView, id);
      if (userStreet == null) {
        break missingId;
      }

      id = R.id.user_street_title;
      TextView userStreetTitle = ViewBindings.findChildViewById(rootView, id);
      if (userStreetTitle == null) {
        break missingId;
      }

      id = R.id.user_surname;
      TextView userSurname = ViewBindings.findChildViewById(rootView, id);
      if (userSurname == null) {
        break missingId;
      }

      id = R.id.user_surname_title;
      TextView userSurnameTitle = ViewBindings.findChildViewById(rootView, id);
      if (userSurnameTitle == null) {
        break missingId;
      }

      id = R.id.user_telephone;
      TextView userTelephone = ViewBindings.findChildViewById(rootView, id);
      if (userTelephone == null) {
        break missingId;
      }

      id = R.id.user_telephone_title;
      TextView userTelephoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTelephoneTitle == null) {
        break missingId;
      }

      id = R.id.user_vat;
      TextView userVat = ViewBindings.findChildViewById(rootView, id);
      if (userVat == null) {
        break missingId;
      }

      id = R.id.user_vat_title;
      TextView userVatTitle = ViewBindings.findChildViewById(rootView, id);
      if (userVatTitle == null) {
        break missingId;
      }

      id = R.id.user_wallet;
      TextView userWallet = ViewBindings.findChildViewById(rootView, id);
      if (userWallet == null) {
        break missingId;
      }

      id = R.id.user_wallet_details;
      TextView userWalletDetails = ViewBindings.findChildViewById(rootView, id);
      if (userWalletDetails == null) {
        break missingId;
      }

      id = R.id.user_wallet_value;
      TextView userWalletValue = ViewBindings.findChildViewById(rootView, id);
      if (userWalletValue == null) {
        break missingId;
      }

      id = R.id.viewinterest;
      View viewinterest = ViewBindings.findChildViewById(rootView, id);
      if (viewinterest == null) {
        break missingId;
      }

      id = R.id.viewnews;
      View viewnews = ViewBindings.findChildViewById(rootView, id);
      if (viewnews == null) {
        break missingId;
      }

      // Last required id. Getting past this check means all lookups succeeded.
      id = R.id.wallet_title;
      TextView walletTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletTitle == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after every child lookup, so a wrong root type
      // surfaces only once all ids have been found.
      return new FragmentMyProfileBinding((ScrollView) rootView, dataCompanyTitle,
          dataPersonalTitle, binding_layoutPreferences, logout, preferenciesTitle, save,
          textBarrier, title, userCap, userCapTitle, userCity, userCityTitle, userCompany,
          userCompanyTitle, userInterest, userInterestTitle, userLanguage, userLanguageTitle,
          userMail, userMailTitle, userMobilePhone, userMobilePhoneTitle, userModifyPassword,
          userModifyPasswordTitle, userName, userNameTitle, userNation, userNationTitle,
          userNewsletter, userNewsletterTitle, userStreet, userStreetTitle, userSurname,
          userSurnameTitle, userTelephone, userTelephoneTitle, userVat, userVatTitle, userWallet,
          userWalletDetails, userWalletValue, viewinterest, viewnews, walletTitle);
    }
    // For example, if the layout lacked the logout id, the block breaks with id equal to
    // R.id.logout, and getResourceName turns it into the full resource name (package, type and
    // entry) for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException naming the resource, so the first missing view is identified
    // even though the lookups after it never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
