/*
 * Wraps one inflated fragment_wizard_verify_mail view tree and exposes seven views plus one nested
 * binding as final typed fields, with the ScrollView root behind getRoot. Both inflate overloads
 * end in bind, which finds each view by id in a fixed order and builds the instance only when
 * every lookup succeeds. The view under summary_reg is handed to SmsMailConfirmationBinding.bind
 * so callers reach its contents through a typed binding. On the first missing id, bind throws a
 * NullPointerException that names it.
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

public final class FragmentWizardVerifyMailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView mailChange;

  @NonNull
  public final TextView mailNotFoundQuestion;

  @NonNull
  public final TextView mailSendedTo;

  @NonNull
  public final TextView mailUser;

  @NonNull
  public final AppCompatButton sendAgain;

  /**
   * Holds a binding rather than a View: bind passes the view found under summary_reg to
   * SmsMailConfirmationBinding.bind and stores what that call returns.
   */
  @NonNull
  public final SmsMailConfirmationBinding summaryReg;

  @NonNull
  public final TextView titleMessage;

  @NonNull
  public final TextView verifyMailExplanation;

  private FragmentWizardVerifyMailBinding(@NonNull ScrollView rootView,
      @NonNull TextView mailChange, @NonNull TextView mailNotFoundQuestion,
      @NonNull TextView mailSendedTo, @NonNull TextView mailUser,
      @NonNull AppCompatButton sendAgain, @NonNull SmsMailConfirmationBinding summaryReg,
      @NonNull TextView titleMessage, @NonNull TextView verifyMailExplanation) {
    this.rootView = rootView;
    this.mailChange = mailChange;
    this.mailNotFoundQuestion = mailNotFoundQuestion;
    this.mailSendedTo = mailSendedTo;
    this.mailUser = mailUser;
    this.sendAgain = sendAgain;
    this.summaryReg = summaryReg;
    this.titleMessage = titleMessage;
    this.verifyMailExplanation = verifyMailExplanation;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardVerifyMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardVerifyMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind; parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.fragment_wizard_verify_mail, parent, false);
    // Attaching by hand keeps the returned root the same in both cases; parent must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWizardVerifyMailBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be named in the exception.
    int id;
    // A break from any step leaves id set to the lookup that failed; example: if mail_user is
    // missing, the three earlier lookups succeed and the message names mail_user.
    missingId: {
      id = R.id.mail_change;
      TextView mailChange = ViewBindings.findChildViewById(rootView, id);
      if (mailChange == null) {
        break missingId;
      }

      id = R.id.mail_not_found_question;
      TextView mailNotFoundQuestion = ViewBindings.findChildViewById(rootView, id);
      if (mailNotFoundQuestion == null) {
        break missingId;
      }

      id = R.id.mail_sended_to;
      TextView mailSendedTo = ViewBindings.findChildViewById(rootView, id);
      if (mailSendedTo == null) {
        break missingId;
      }

      id = R.id.mail_user;
      TextView mailUser = ViewBindings.findChildViewById(rootView, id);
      if (mailUser == null) {
        break missingId;
      }

      id = R.id.send_again;
      AppCompatButton sendAgain = ViewBindings.findChildViewById(rootView, id);
      if (sendAgain == null) {
        break missingId;
      }

      id = R.id.summary_reg;
      // Fetched as a plain View, since only the nested binding needs to know what it contains.
      View summaryReg = ViewBindings.findChildViewById(rootView, id);
      if (summaryReg == null) {
        break missingId;
      }
      // The nested bind runs right after this lookup, before title_message and
      // verify_mail_explanation are checked, so it runs even if one of those later turns out
      // missing.
      SmsMailConfirmationBinding binding_summaryReg = SmsMailConfirmationBinding.bind(summaryReg);

      id = R.id.title_message;
      TextView titleMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleMessage == null) {
        break missingId;
      }

      id = R.id.verify_mail_explanation;
      TextView verifyMailExplanation = ViewBindings.findChildViewById(rootView, id);
      if (verifyMailExplanation == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires rootView to be a
      // ScrollView and throws ClassCastException otherwise.
      return new FragmentWizardVerifyMailBinding((ScrollView) rootView, mailChange,
          mailNotFoundQuestion, mailSendedTo, mailUser, sendAgain, binding_summaryReg, titleMessage,
          verifyMailExplanation);
    }
    // Converts the failed id to its resource name so the exception names the first view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
