/*
 * Wraps the fragment_wizard_sms_automatic layout in a typed holder: inflate builds the view tree
 * from that layout and passes its root to bind, which looks up ten required children by id and
 * hands them to the private constructor. Two of those children, box_sms_code and summary_reg, are
 * passed on to their own binding classes, and the results are kept instead of the raw views. The
 * finished object exposes only final fields and getRoot, so its set of references never changes
 * after bind returns. bind can also be called on a root inflated elsewhere, as long as that root
 * is a ScrollView holding every id.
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

public final class FragmentWizardSmsAutomaticBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the binding that bind built from the box_sms_code child, not the child view itself.
   */
  @NonNull
  public final BoxSmsCodeConfirmBinding boxSmsCode;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final TextView changeNumber;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatButton confirmButtonAutomatic;

  @NonNull
  public final TextView errorCodeTxt;

  @NonNull
  public final TextView smsInstruction;

  @NonNull
  public final SmsMailConfirmationBinding summaryReg;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView titleMessage;

  private FragmentWizardSmsAutomaticBinding(@NonNull ScrollView rootView,
      @NonNull BoxSmsCodeConfirmBinding boxSmsCode, @NonNull AppCompatButton cancelButton,
      @NonNull TextView changeNumber, @NonNull AppCompatButton confirmButton,
      @NonNull AppCompatButton confirmButtonAutomatic, @NonNull TextView errorCodeTxt,
      @NonNull TextView smsInstruction, @NonNull SmsMailConfirmationBinding summaryReg,
      @NonNull TextView timer, @NonNull TextView titleMessage) {
    this.rootView = rootView;
    this.boxSmsCode = boxSmsCode;
    this.cancelButton = cancelButton;
    this.changeNumber = changeNumber;
    this.confirmButton = confirmButton;
    this.confirmButtonAutomatic = confirmButtonAutomatic;
    this.errorCodeTxt = errorCodeTxt;
    this.smsInstruction = smsInstruction;
    this.summaryReg = summaryReg;
    this.timer = timer;
    this.titleMessage = titleMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardSmsAutomaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardSmsAutomaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters for it; attachToRoot stays
    // false and attaching is done by addView below, so attachToParent true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_wizard_sms_automatic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWizardSmsAutomaticBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a null result breaks out with id naming that
    // first missing view; lookups run in the listed order and stop there, e.g. with both
    // cancel_button and timer absent the message names cancel_button.
    missingId: {
      id = R.id.box_sms_code;
      View boxSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (boxSmsCode == null) {
        break missingId;
      }
      // The container goes to BoxSmsCodeConfirmBinding.bind before the later lookups run, so if
      // that call throws, the remaining ids are never checked.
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

      id = R.id.confirm_button_automatic;
      AppCompatButton confirmButtonAutomatic = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonAutomatic == null) {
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

      id = R.id.summary_reg;
      View summaryReg = ViewBindings.findChildViewById(rootView, id);
      if (summaryReg == null) {
        break missingId;
      }
      SmsMailConfirmationBinding binding_summaryReg = SmsMailConfirmationBinding.bind(summaryReg);

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.title_message;
      TextView titleMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleMessage == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ScrollView; any other root type fails here with
      // ClassCastException even when every child was found.
      return new FragmentWizardSmsAutomaticBinding((ScrollView) rootView, binding_boxSmsCode,
          cancelButton, changeNumber, confirmButton, confirmButtonAutomatic, errorCodeTxt,
          smsInstruction, binding_summaryReg, timer, titleMessage);
    }
    // Only a break leads here, with id still set to the lookup that returned null; its resource
    // name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
