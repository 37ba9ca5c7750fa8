/*
 * Binds the preferences step of the wizard: seven Chip toggles with ids starting Interest_, a
 * newsletter SwitchCompat with its message, a preference message, a title, and cancel and confirm
 * buttons. Callers inflate or bind the layout and then work with these views through the public
 * fields; the binding holds no state beyond the view references. bind checks the chips first and
 * the text views last and throws on the first one not found, so an instance never holds a partial
 * set of views.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.dranolix.mobile.app.R;

public final class FragmentWizardPreferencesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Field names keep the capital of their ids, Interest_Cloning_devices becoming
   * InterestCloningDevices, so these seven fields start uppercase unlike the rest.
   */
  @NonNull
  public final Chip InterestCloningDevices;

  @NonNull
  public final Chip InterestElectronicKeyCutter;

  @NonNull
  public final Chip InterestExposEvents;

  @NonNull
  public final Chip InterestKeys;

  @NonNull
  public final Chip InterestMechanicalKeyCutter;

  @NonNull
  public final Chip InterestOther;

  @NonNull
  public final Chip InterestTransponder;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * A SwitchCompat, so its on or off state is read with isChecked like the chips, which are also
   * CompoundButton subclasses.
   */
  @NonNull
  public final SwitchCompat checkNewsletter;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TextView newsletterMessage;

  @NonNull
  public final TextView preferenceMessage;

  @NonNull
  public final TextView titleMessage;

  private FragmentWizardPreferencesBinding(@NonNull ScrollView rootView,
      @NonNull Chip InterestCloningDevices, @NonNull Chip InterestElectronicKeyCutter,
      @NonNull Chip InterestExposEvents, @NonNull Chip InterestKeys,
      @NonNull Chip InterestMechanicalKeyCutter, @NonNull Chip InterestOther,
      @NonNull Chip InterestTransponder, @NonNull AppCompatButton cancelButton,
      @NonNull SwitchCompat checkNewsletter, @NonNull AppCompatButton confirmButton,
      @NonNull TextView newsletterMessage, @NonNull TextView preferenceMessage,
      @NonNull TextView titleMessage) {
    this.rootView = rootView;
    this.InterestCloningDevices = InterestCloningDevices;
    this.InterestElectronicKeyCutter = InterestElectronicKeyCutter;
    this.InterestExposEvents = InterestExposEvents;
    this.InterestKeys = InterestKeys;
    this.InterestMechanicalKeyCutter = InterestMechanicalKeyCutter;
    this.InterestOther = InterestOther;
    this.InterestTransponder = InterestTransponder;
    this.cancelButton = cancelButton;
    this.checkNewsletter = checkNewsletter;
    this.confirmButton = confirmButton;
    this.newsletterMessage = newsletterMessage;
    this.preferenceMessage = preferenceMessage;
    this.titleMessage = titleMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent together with attachToParent false; passing true instead would reach
    // addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and attaching is
    // done by addView below.
    View root = inflater.inflate(R.layout.fragment_wizard_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWizardPreferencesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Example: if every chip is present but check_newsletter is missing, the lookups pass the
    // seven chips and cancel_button, then break with id set to R.id.check_newsletter, which is the
    // name reported.
    missingId: {
      id = R.id.Interest_Cloning_devices;
      Chip InterestCloningDevices = ViewBindings.findChildViewById(rootView, id);
      if (InterestCloningDevices == null) {
        break missingId;
      }

      id = R.id.Interest_Electronic_key_cutter;
      Chip InterestElectronicKeyCutter = ViewBindings.findChildViewById(rootView, id);
      if (InterestElectronicKeyCutter == null) {
        break missingId;
      }

      id = R.id.Interest_Expos_events;
      Chip InterestExposEvents = ViewBindings.findChildViewById(rootView, id);
      if (InterestExposEvents == null) {
        break missingId;
      }

      id = R.id.Interest_Keys;
      Chip InterestKeys = ViewBindings.findChildViewById(rootView, id);
      if (InterestKeys == null) {
        break missingId;
      }

      id = R.id.Interest_Mechanical_key_cutter;
      Chip InterestMechanicalKeyCutter = ViewBindings.findChildViewById(rootView, id);
      if (InterestMechanicalKeyCutter == null) {
        break missingId;
      }

      id = R.id.Interest_Other;
      Chip InterestOther = ViewBindings.findChildViewById(rootView, id);
      if (InterestOther == null) {
        break missingId;
      }

      id = R.id.Interest_Transponder;
      Chip InterestTransponder = ViewBindings.findChildViewById(rootView, id);
      if (InterestTransponder == null) {
        break missingId;
      }

      // cancel_button, confirm_button and title_message reuse resource names from the company data
      // step; the search runs only beneath this root, so it cannot pick up the other screen's
      // views.
      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.check_newsletter;
      SwitchCompat checkNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (checkNewsletter == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.newsletter_message;
      TextView newsletterMessage = ViewBindings.findChildViewById(rootView, id);
      if (newsletterMessage == null) {
        break missingId;
      }

      id = R.id.preference_message;
      TextView preferenceMessage = ViewBindings.findChildViewById(rootView, id);
      if (preferenceMessage == null) {
        break missingId;
      }

      id = R.id.title_message;
      TextView titleMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleMessage == null) {
        break missingId;
      }

      // The cast assumes the root is a ScrollView; another root type throws ClassCastException
      // even with all views found.
      return new FragmentWizardPreferencesBinding((ScrollView) rootView, InterestCloningDevices,
          InterestElectronicKeyCutter, InterestExposEvents, InterestKeys, InterestMechanicalKeyCutter,
          InterestOther, InterestTransponder, cancelButton, checkNewsletter, confirmButton,
          newsletterMessage, preferenceMessage, titleMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException carrying the resource name, and no binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
