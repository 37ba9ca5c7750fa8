/*
 * Binds the fragment_wizard_sms_confirm layout: inflate builds the view tree and passes its root
 * to bind, which finds seven required children by id and hands them to the private constructor.
 * The box_sms_code child is handed to BoxSmsCodeConfirmBinding and that binding is kept; the other
 * children are kept as the views found. A missing id, or a root that is not a ScrollView, ends
 * bind with an exception instead of returning a partial object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class FragmentWizardSmsConfirmBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BoxSmsCodeConfirmBinding boxSmsCode;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final TextView changeNumber;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TextView errorCodeTxt;

  @NonNull
  public final TextView smsInstruction;

  @NonNull
  public final TextView titleMessage;

  private FragmentWizardSmsConfirmBinding(@NonNull ScrollView rootView,
      @NonNull BoxSmsCodeConfirmBinding boxSmsCode, @NonNull AppCompatButton cancelButton,
      @NonNull TextView changeNumber, @NonNull AppCompatButton confirmButton,
      @NonNull TextView errorCodeTxt, @NonNull TextView smsInstruction,
      @NonNull TextView titleMessage) {
    this.rootView = rootView;
    this.boxSmsCode = boxSmsCode;
    this.cancelButton = cancelButton;
    this.changeNumber = changeNumber;
    this.confirmButton = confirmButton;
    this.errorCodeTxt = errorCodeTxt;
    this.smsInstruction = smsInstruction;
    this.titleMessage = titleMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardSmsConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout parameters are not applied and nothing is
    // attached; the caller adds the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardSmsConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wizard_sms_confirm, parent, false);
    // Attaching happens here rather than in the inflater; attachToParent true with a null parent
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWizardSmsConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it holds the first id whose view was not
    // found, in the order listed below.
    missingId: {
      id = R.id.box_sms_code;
      View boxSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (boxSmsCode == null) {
        break missingId;
      }
      // Built before the remaining lookups, so an exception from BoxSmsCodeConfirmBinding.bind
      // stops bind before cancel_button is checked.
      BoxSmsCodeConfirmBinding binding_boxSmsCode = BoxSmsCodeConfirmBinding.bind(boxSmsCode);

      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.change_number;
      TextView changeNumber = ViewBindings.findChildViewById(rootView, id);
      if (changeNumber == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.errorCodeTxt;
      TextView errorCodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (errorCodeTxt == null) {
        break missingId;
      }

      id = R.id.sms_instruction;
      TextView smsInstruction = ViewBindings.findChildViewById(rootView, id);
      if (smsInstruction == null) {
        break missingId;
      }

      id = R.id.title_message;
      TextView titleMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleMessage == null) {
        break missingId;
      }

      // All seven lookups succeeded at this point; the cast assumes the layout's root is a
      // ScrollView.
      return new FragmentWizardSmsConfirmBinding((ScrollView) rootView, binding_boxSmsCode,
          cancelButton, changeNumber, confirmButton, errorCodeTxt, smsInstruction, titleMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to handle it; the message ends
    // with the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
