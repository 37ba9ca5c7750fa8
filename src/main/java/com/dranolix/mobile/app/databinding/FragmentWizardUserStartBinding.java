/*
 * Wraps one inflated fragment_wizard_user_start view tree and exposes fifteen of its views, plus
 * the ScrollView root, as final typed fields. Both inflate overloads end in bind, which looks up
 * every view by id before calling the private constructor, so an instance exists only when all
 * fifteen were found. If any lookup fails, bind throws a NullPointerException naming the first
 * missing id instead of returning a partly filled binding. The fields are set once in the
 * constructor and never reassigned, so a binding stays tied to the view tree it was built from.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.app.R;

public final class FragmentWizardUserStartBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView accept;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TextView eula;

  @NonNull
  public final TextView explainError;

  @NonNull
  public final TextInputEditText mailRegistration;

  @NonNull
  public final TextInputLayout mailRegistrationLayout;

  @NonNull
  public final TextView mandatory;

  @NonNull
  public final TextInputLayout passwordConfirmLayout;

  @NonNull
  public final TextInputEditText passwordRegistration;

  @NonNull
  public final TextInputEditText passwordRegistrationConfirm;

  @NonNull
  public final TextInputLayout passwordRegistrationLayout;

  @NonNull
  public final TextView privacy;

  /**
   * bind assigns this lookup to a CheckBox variable, so the view with id privacy_radio must be a
   * CheckBox or a subclass of it.
   */
  @NonNull
  public final CheckBox privacyRadio;

  @NonNull
  public final TextView titleMessage;

  /**
   * Private so that instances come only from bind, after every reference has been checked for
   * null; the constructor itself stores them without further checks.
   */
  private FragmentWizardUserStartBinding(@NonNull ScrollView rootView, @NonNull TextView accept,
      @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton confirmButton,
      @NonNull TextView eula, @NonNull TextView explainError,
      @NonNull TextInputEditText mailRegistration, @NonNull TextInputLayout mailRegistrationLayout,
      @NonNull TextView mandatory, @NonNull TextInputLayout passwordConfirmLayout,
      @NonNull TextInputEditText passwordRegistration,
      @NonNull TextInputEditText passwordRegistrationConfirm,
      @NonNull TextInputLayout passwordRegistrationLayout, @NonNull TextView privacy,
      @NonNull CheckBox privacyRadio, @NonNull TextView titleMessage) {
    this.rootView = rootView;
    this.accept = accept;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.eula = eula;
    this.explainError = explainError;
    this.mailRegistration = mailRegistration;
    this.mailRegistrationLayout = mailRegistrationLayout;
    this.mandatory = mandatory;
    this.passwordConfirmLayout = passwordConfirmLayout;
    this.passwordRegistration = passwordRegistration;
    this.passwordRegistrationConfirm = passwordRegistrationConfirm;
    this.passwordRegistrationLayout = passwordRegistrationLayout;
    this.privacy = privacy;
    this.privacyRadio = privacyRadio;
    this.titleMessage = titleMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardUserStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardUserStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater then returns the layout's own root
    // rather than parent, and bind needs that root; passing parent still lets the root take layout
    // params from it.
    View root = inflater.inflate(R.layout.fragment_wizard_user_start, parent, false);
    // Attaching is done by hand after inflation so the same root is bound either way; parent must
    // be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWizardUserStartBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be named in the exception.
    int id;
    // Each step writes its id before searching, so a break leaves id holding the lookup that
    // failed, while success returns from inside the block and never reaches the throw. Example: if
    // accept is found but cancel_button is not, the block exits with id equal to
    // R.id.cancel_button and the later lookups are never tried.
    missingId: {
      id = R.id.accept;
      TextView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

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

      id = R.id.eula;
      TextView eula = ViewBindings.findChildViewById(rootView, id);
      if (eula == null) {
        break missingId;
      }

      id = R.id.explain_error;
      TextView explainError = ViewBindings.findChildViewById(rootView, id);
      if (explainError == null) {
        break missingId;
      }

      id = R.id.mail_registration;
      TextInputEditText mailRegistration = ViewBindings.findChildViewById(rootView, id);
      if (mailRegistration == null) {
        break missingId;
      }

      id = R.id.mail_registration_layout;
      TextInputLayout mailRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (mailRegistrationLayout == null) {
        break missingId;
      }

      id = R.id.mandatory;
      TextView mandatory = ViewBindings.findChildViewById(rootView, id);
      if (mandatory == null) {
        break missingId;
      }

      id = R.id.password_confirm_layout;
      TextInputLayout passwordConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmLayout == null) {
        break missingId;
      }

      id = R.id.password_registration;
      TextInputEditText passwordRegistration = ViewBindings.findChildViewById(rootView, id);
      if (passwordRegistration == null) {
        break missingId;
      }

      id = R.id.password_registration_confirm;
      TextInputEditText passwordRegistrationConfirm = ViewBindings.findChildViewById(rootView, id);
      if (passwordRegistrationConfirm == null) {
        break missingId;
      }

      id = R.id.password_registration_layout;
      TextInputLayout passwordRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordRegistrationLayout == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.privacy_radio;
      CheckBox privacyRadio = ViewBindings.findChildViewById(rootView, id);
      if (privacyRadio == null) {
        break missingId;
      }

      id = R.id.title_message;
      TextView titleMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleMessage == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the cast throws
      // ClassCastException if rootView is not a ScrollView.
      return new FragmentWizardUserStartBinding((ScrollView) rootView, accept, cancelButton,
          confirmButton, eula, explainError, mailRegistration, mailRegistrationLayout, mandatory,
          passwordConfirmLayout, passwordRegistration, passwordRegistrationConfirm,
          passwordRegistrationLayout, privacy, privacyRadio, titleMessage);
    }
    // getResourceName turns the numeric id into its full resource name for the message; only the
    // first missing view is ever reported, because the lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
