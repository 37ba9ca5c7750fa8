/*
 * Wraps one inflated fragment_wizard_verify_sms_mail view tree and exposes eleven of its views as
 * final typed fields, with the ScrollView root behind getRoot. The inflate overloads inflate the
 * layout, optionally attach it to a parent, and pass the root to bind. bind looks up the views one
 * by one in a fixed order and calls the private constructor only when every view was found.
 * Otherwise it throws a NullPointerException naming the first id that was missing, so callers
 * never see a binding with null fields.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class FragmentWizardVerifySmsMailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose ScrollView return type lets callers use it without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TextView errorFirstRegistration;

  @NonNull
  public final ImageView mailCheckedImg;

  @NonNull
  public final ImageView smsCheckedImg;

  @NonNull
  public final TextView titleMessage;

  @NonNull
  public final TextView verifyExplanation;

  @NonNull
  public final TextView verifyMail;

  @NonNull
  public final AppCompatButton verifyMailButton;

  @NonNull
  public final TextView verifySms;

  @NonNull
  public final AppCompatButton verifySmsButton;

  /**
   * Private so every instance passes through bind's null checks first; the references are stored
   * exactly as found.
   */
  private FragmentWizardVerifySmsMailBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton confirmButton,
      @NonNull TextView errorFirstRegistration, @NonNull ImageView mailCheckedImg,
      @NonNull ImageView smsCheckedImg, @NonNull TextView titleMessage,
      @NonNull TextView verifyExplanation, @NonNull TextView verifyMail,
      @NonNull AppCompatButton verifyMailButton, @NonNull TextView verifySms,
      @NonNull AppCompatButton verifySmsButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.errorFirstRegistration = errorFirstRegistration;
    this.mailCheckedImg = mailCheckedImg;
    this.smsCheckedImg = smsCheckedImg;
    this.titleMessage = titleMessage;
    this.verifyExplanation = verifyExplanation;
    this.verifyMail = verifyMail;
    this.verifyMailButton = verifyMailButton;
    this.verifySms = verifySms;
    this.verifySmsButton = verifySmsButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardVerifySmsMailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardVerifySmsMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the layout root, not parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.fragment_wizard_verify_sms_mail, parent, false);
    // Attaching separately gives the same bound root either way; parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWizardVerifySmsMailBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be named in the exception.
    int id;
    // id always holds the lookup currently being tried, so breaking out of this block hands the
    // throw the id that failed. Example: if the lookup for confirm_button finds nothing, the block
    // exits with id equal to R.id.confirm_button and the remaining nine lookups are skipped.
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

      id = R.id.mail_checked_img;
      ImageView mailCheckedImg = ViewBindings.findChildViewById(rootView, id);
      if (mailCheckedImg == null) {
        break missingId;
      }

      id = R.id.sms_checked_img;
      ImageView smsCheckedImg = ViewBindings.findChildViewById(rootView, id);
      if (smsCheckedImg == null) {
        break missingId;
      }

      id = R.id.title_message;
      TextView titleMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleMessage == null) {
        break missingId;
      }

      id = R.id.verify_explanation;
      TextView verifyExplanation = ViewBindings.findChildViewById(rootView, id);
      if (verifyExplanation == null) {
        break missingId;
      }

      id = R.id.verify_mail;
      TextView verifyMail = ViewBindings.findChildViewById(rootView, id);
      if (verifyMail == null) {
        break missingId;
      }

      id = R.id.verify_mail_button;
      AppCompatButton verifyMailButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyMailButton == null) {
        break missingId;
      }

      id = R.id.verify_sms;
      TextView verifySms = ViewBindings.findChildViewById(rootView, id);
      if (verifySms == null) {
        break missingId;
      }

      id = R.id.verify_sms_button;
      AppCompatButton verifySmsButton = ViewBindings.findChildViewById(rootView, id);
      if (verifySmsButton == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null; a rootView that is not a ScrollView
      // throws ClassCastException here.
      return new FragmentWizardVerifySmsMailBinding((ScrollView) rootView, cancelButton,
          confirmButton, errorFirstRegistration, mailCheckedImg, smsCheckedImg, titleMessage,
          verifyExplanation, verifyMail, verifyMailButton, verifySms, verifySmsButton);
    }
    // Only the first missing view is named, because the lookups stop at the first failure;
    // getResourceName turns the number into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
