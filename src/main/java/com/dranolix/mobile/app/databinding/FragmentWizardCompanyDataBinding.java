/*
 * Binds the company data step of the wizard, holding typed references to its text fields, their
 * TextInputLayout wrappers, a Spinner, message texts and the gpsPosition, cancel and confirm
 * buttons. Callers get an instance from inflate, which inflates the layout and passes the root on,
 * or from bind on an existing root. bind looks up each child in a fixed order and calls the
 * private constructor only after all were found, so every public field of an instance is set and
 * non-null. A missing child stops the lookups and raises an exception naming its resource.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.app.R;

public final class FragmentWizardCompanyDataBinding implements ViewBinding {
  /**
   * The root is a ScrollView here, so getRoot returns that type and all the bound views sit inside
   * one scrolling container.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final EditText capZipRegistration;

  /**
   * Each EditText and the TextInputLayout around it are bound as separate fields, so either can be
   * reached without casting or walking the view tree.
   */
  @NonNull
  public final TextInputLayout capZipRegistrationLayout;

  @NonNull
  public final EditText companyIva;

  @NonNull
  public final TextInputLayout companyIvaLayout;

  @NonNull
  public final EditText companyRegistration;

  @NonNull
  public final TextInputLayout companyRegistrationLayout;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TextView errorFirstRegistration;

  @NonNull
  public final AppCompatButton gpsPosition;

  /**
   * Held as a plain TextView, unlike the other fields whose names end in Layout, so only TextView
   * methods are reachable through it.
   */
  @NonNull
  public final TextView installationCityRegistrationLayout;

  @NonNull
  public final EditText installationStateProvince;

  @NonNull
  public final TextView mandatory;

  @NonNull
  public final TextInputLayout stateProvinceRegistrationLayout;

  @NonNull
  public final EditText streetRegistration;

  @NonNull
  public final TextInputLayout streetRegistrationLayout;

  @NonNull
  public final EditText telephoneRegistration;

  @NonNull
  public final TextInputLayout telephoneRegistrationLayout;

  @NonNull
  public final TextView titleMessage;

  /**
   * A Spinner, so its chosen value is read through the selected item or position rather than as
   * typed text.
   */
  @NonNull
  public final Spinner userCountryRegistration;

  private FragmentWizardCompanyDataBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton cancelButton, @NonNull EditText capZipRegistration,
      @NonNull TextInputLayout capZipRegistrationLayout, @NonNull EditText companyIva,
      @NonNull TextInputLayout companyIvaLayout, @NonNull EditText companyRegistration,
      @NonNull TextInputLayout companyRegistrationLayout, @NonNull AppCompatButton confirmButton,
      @NonNull TextView errorFirstRegistration, @NonNull AppCompatButton gpsPosition,
      @NonNull TextView installationCityRegistrationLayout,
      @NonNull EditText installationStateProvince, @NonNull TextView mandatory,
      @NonNull TextInputLayout stateProvinceRegistrationLayout,
      @NonNull EditText streetRegistration, @NonNull TextInputLayout streetRegistrationLayout,
      @NonNull EditText telephoneRegistration,
      @NonNull TextInputLayout telephoneRegistrationLayout, @NonNull TextView titleMessage,
      @NonNull Spinner userCountryRegistration) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.capZipRegistration = capZipRegistration;
    this.capZipRegistrationLayout = capZipRegistrationLayout;
    this.companyIva = companyIva;
    this.companyIvaLayout = companyIvaLayout;
    this.companyRegistration = companyRegistration;
    this.companyRegistrationLayout = companyRegistrationLayout;
    this.confirmButton = confirmButton;
    this.errorFirstRegistration = errorFirstRegistration;
    this.gpsPosition = gpsPosition;
    this.installationCityRegistrationLayout = installationCityRegistrationLayout;
    this.installationStateProvince = installationStateProvince;
    this.mandatory = mandatory;
    this.stateProvinceRegistrationLayout = stateProvinceRegistrationLayout;
    this.streetRegistration = streetRegistration;
    this.streetRegistrationLayout = streetRegistrationLayout;
    this.telephoneRegistration = telephoneRegistration;
    this.telephoneRegistrationLayout = telephoneRegistrationLayout;
    this.titleMessage = titleMessage;
    this.userCountryRegistration = userCountryRegistration;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ScrollView return type, so callers need no
   * cast to use scroll methods.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardCompanyDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's own layout_ attributes cannot be turned
    // into layout params at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardCompanyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; passing parent only lets the inflater build layout params from
    // it, and addView below does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wizard_company_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the lookups, so an inflated layout lacking a child throws here instead of
    // returning a binding.
    return bind(root);
  }

  @NonNull
  public static FragmentWizardCompanyDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups follow the order of the fields, cancel_button first and userCountry_registration
    // last; with several views missing only the first in this order is reported, e.g. if both
    // street_registration and telephone_registration are absent, the error names
    // street_registration because its check runs first.
    missingId: {
      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cap_zip_registration;
      EditText capZipRegistration = ViewBindings.findChildViewById(rootView, id);
      if (capZipRegistration == null) {
        break missingId;
      }

      // The wrapper and its EditText are checked independently; finding cap_zip_registration says
      // nothing about cap_zip_registration_layout, and either one can trigger the exception.
      id = R.id.cap_zip_registration_layout;
      TextInputLayout capZipRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (capZipRegistrationLayout == null) {
        break missingId;
      }

      id = R.id.company_iva;
      EditText companyIva = ViewBindings.findChildViewById(rootView, id);
      if (companyIva == null) {
        break missingId;
      }

      id = R.id.company_iva_layout;
      TextInputLayout companyIvaLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyIvaLayout == null) {
        break missingId;
      }

      id = R.id.company_registration;
      EditText companyRegistration = ViewBindings.findChildViewById(rootView, id);
      if (companyRegistration == null) {
        break missingId;
      }

      id = R.id.company_registration_layout;
      TextInputLayout companyRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyRegistrationLayout == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.error_first_registration;
      TextView errorFirstRegistration = ViewBindings.findChildViewById(rootView, id);
      if (errorFirstRegistration == null) {
        break missingId;
      }

      id = R.id.gps_position;
      AppCompatButton gpsPosition = ViewBindings.findChildViewById(rootView, id);
      if (gpsPosition == null) {
        break missingId;
      }

      id = R.id.installation_city_registration_layout;
      TextView installationCityRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (installationCityRegistrationLayout == null) {
        break missingId;
      }

      id = R.id.installation_state_province;
      EditText installationStateProvince = ViewBindings.findChildViewById(rootView, id);
      if (installationStateProvince == null) {
        break missingId;
      }

      id = R.id.mandatory;
      TextView mandatory = ViewBindings.findChildViewById(rootView, id);
      if (mandatory == null) {
        break missingId;
      }

      id = R.id.state_province_registration_layout;
      TextInputLayout stateProvinceRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateProvinceRegistrationLayout == null) {
        break missingId;
      }

      id = R.id.street_registration;
      EditText streetRegistration = ViewBindings.findChildViewById(rootView, id);
      if (streetRegistration == null) {
        break missingId;
      }

      id = R.id.street_registration_layout;
      TextInputLayout streetRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetRegistrationLayout == null) {
        break missingId;
      }

      id = R.id.telephone_registration;
      EditText telephoneRegistration = ViewBindings.findChildViewById(rootView, id);
      if (telephoneRegistration == null) {
        break missingId;
      }

      id = R.id.telephone_registration_layout;
      TextInputLayout telephoneRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (telephoneRegistrationLayout == null) {
        break missingId;
      }

      id = R.id.title_message;
      TextView titleMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleMessage == null) {
        break missingId;
      }

      id = R.id.userCountry_registration;
      Spinner userCountryRegistration = ViewBindings.findChildViewById(rootView, id);
      if (userCountryRegistration == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast assumes the layout's root is a
      // ScrollView and throws ClassCastException for any other root.
      return new FragmentWizardCompanyDataBinding((ScrollView) rootView, cancelButton,
          capZipRegistration, capZipRegistrationLayout, companyIva, companyIvaLayout,
          companyRegistration, companyRegistrationLayout, confirmButton, errorFirstRegistration,
          gpsPosition, installationCityRegistrationLayout, installationStateProvince, mandatory,
          stateProvinceRegistrationLayout, streetRegistration, streetRegistrationLayout,
          telephoneRegistration, telephoneRegistrationLayout, titleMessage, userCountryRegistration);
    }
    // The name is package-qualified, for example "com.dranolix.mobile.app:id/cap_zip_registration"
    // for a missing zip field.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException at bind time, not later when a
    // field would be used, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
