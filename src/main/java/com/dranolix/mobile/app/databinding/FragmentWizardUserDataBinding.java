/*
 * Binds the fragment_wizard_user_data layout: inflate builds the view tree and passes its root to
 * bind, which finds fifteen required children by id and hands them to the private constructor in a
 * fixed order. The children include three TextInputEditText fields, each with its own
 * TextInputLayout, three Spinner controls, two buttons, several TextViews and a Guideline. All
 * references are final and set once, so the object reflects the view tree found at bind time.
 * Reading or checking the entered values is left to whoever holds the binding.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.app.R;

public final class FragmentWizardUserDataBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TextView errorFirstRegistration;

  /**
   * The Guideline is required like any other child, so removing it from the layout makes bind fail
   * even if no caller reads this field.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Spinner languageRegistration;

  @NonNull
  public final TextView mandatory;

  /**
   * The text field itself; its TextInputLayout is held separately in nameRegistrationLayout, and
   * the smartphone and surname fields are split the same way.
   */
  @NonNull
  public final TextInputEditText nameRegistration;

  @NonNull
  public final TextInputLayout nameRegistrationLayout;

  @NonNull
  public final TextInputEditText smartphoneRegistration;

  @NonNull
  public final TextInputLayout smartphoneRegistrationLayout;

  @NonNull
  public final Spinner smartphoneTelcodeRegistration;

  @NonNull
  public final TextInputEditText surnameRegistration;

  @NonNull
  public final TextInputLayout surnameRegistrationLayout;

  @NonNull
  public final TextView titleMessage;

  @NonNull
  public final Spinner whoiamRegistration;

  /**
   * Parameter order must match the argument order in bind's return statement; several parameters
   * share a type, so swapping two would still compile but store the wrong views.
   */
  private FragmentWizardUserDataBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton confirmButton,
      @NonNull TextView errorFirstRegistration, @NonNull Guideline guideline,
      @NonNull Spinner languageRegistration, @NonNull TextView mandatory,
      @NonNull TextInputEditText nameRegistration,
      @NonNull TextInputLayout nameRegistrationLayout,
      @NonNull TextInputEditText smartphoneRegistration,
      @NonNull TextInputLayout smartphoneRegistrationLayout,
      @NonNull Spinner smartphoneTelcodeRegistration,
      @NonNull TextInputEditText surnameRegistration,
      @NonNull TextInputLayout surnameRegistrationLayout, @NonNull TextView titleMessage,
      @NonNull Spinner whoiamRegistration) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.errorFirstRegistration = errorFirstRegistration;
    this.guideline = guideline;
    this.languageRegistration = languageRegistration;
    this.mandatory = mandatory;
    this.nameRegistration = nameRegistration;
    this.nameRegistrationLayout = nameRegistrationLayout;
    this.smartphoneRegistration = smartphoneRegistration;
    this.smartphoneRegistrationLayout = smartphoneRegistrationLayout;
    this.smartphoneTelcodeRegistration = smartphoneTelcodeRegistration;
    this.surnameRegistration = surnameRegistration;
    this.surnameRegistrationLayout = surnameRegistrationLayout;
    this.titleMessage = titleMessage;
    this.whoiamRegistration = whoiamRegistration;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller decides where the root is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // for parent while attaching is handled below.
    View root = inflater.inflate(R.layout.fragment_wizard_user_data, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, where parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWizardUserDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fifteen lookups run in the listed order, each setting id first; the first one that returns
    // null breaks out, so with name_registration and whoiam_registration both absent only
    // name_registration is reported.
    missingId: {
      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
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

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.language_registration;
      // Spinners are bound with no adapter or selection; filling and reading them is left to the
      // caller.
      Spinner languageRegistration = ViewBindings.findChildViewById(rootView, id);
      if (languageRegistration == null) {
        break missingId;
      }

      id = R.id.mandatory;
      TextView mandatory = ViewBindings.findChildViewById(rootView, id);
      if (mandatory == null) {
        break missingId;
      }

      id = R.id.name_registration;
      // The assignment casts the found view to TextInputEditText, so a view with this id of
      // another class throws ClassCastException instead of reaching the null check.
      TextInputEditText nameRegistration = ViewBindings.findChildViewById(rootView, id);
      if (nameRegistration == null) {
        break missingId;
      }

      id = R.id.name_registration_layout;
      TextInputLayout nameRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameRegistrationLayout == null) {
        break missingId;
      }

      id = R.id.smartphone_registration;
      TextInputEditText smartphoneRegistration = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneRegistration == null) {
        break missingId;
      }

      id = R.id.smartphone_registration_layout;
      TextInputLayout smartphoneRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneRegistrationLayout == null) {
        break missingId;
      }

      id = R.id.smartphone_telcode_registration;
      Spinner smartphoneTelcodeRegistration = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneTelcodeRegistration == null) {
        break missingId;
      }

      id = R.id.surname_registration;
      TextInputEditText surnameRegistration = ViewBindings.findChildViewById(rootView, id);
      if (surnameRegistration == null) {
        break missingId;
      }

      id = R.id.surname_registration_layout;
      TextInputLayout surnameRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (surnameRegistrationLayout == null) {
        break missingId;
      }

      id = R.id.title_message;
      TextView titleMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleMessage == null) {
        break missingId;
      }

      id = R.id.whoiam_registration;
      Spinner whoiamRegistration = ViewBindings.findChildViewById(rootView, id);
      if (whoiamRegistration == null) {
        break missingId;
      }

      // All fifteen views were found; the root must be a ScrollView for the cast to succeed.
      return new FragmentWizardUserDataBinding((ScrollView) rootView, cancelButton, confirmButton,
          errorFirstRegistration, guideline, languageRegistration, mandatory, nameRegistration,
          nameRegistrationLayout, smartphoneRegistration, smartphoneRegistrationLayout,
          smartphoneTelcodeRegistration, surnameRegistration, surnameRegistrationLayout,
          titleMessage, whoiamRegistration);
    }
    // Runs only after a break. For example, a missing guideline yields the message suffix
    // com.dranolix.mobile.app:id/guideline.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it reaches the caller of inflate or bind without any throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
