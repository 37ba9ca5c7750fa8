/*
 * Gathers the views of the sms_mail_confirmation layout: two image/text pairs under a
 * ConstraintLayout root. bind checks the four children by id in the order mail image, mail text,
 * SMS image, SMS text, and returns a holder only when all are present. The inflate methods feed it
 * a freshly inflated root.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class SmsMailConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mailCheckedImg;

  @NonNull
  public final TextView mailConfirm;

  @NonNull
  public final ImageView smsCheckedImg;

  @NonNull
  public final TextView verifySms;

  private SmsMailConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mailCheckedImg, @NonNull TextView mailConfirm,
      @NonNull ImageView smsCheckedImg, @NonNull TextView verifySms) {
    this.rootView = rootView;
    this.mailCheckedImg = mailCheckedImg;
    this.mailConfirm = mailConfirm;
    this.smsCheckedImg = smsCheckedImg;
    this.verifySms = verifySms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsMailConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a null parent leads to a NullPointerException at the add. With
   * false, the parent, if any, only supplies layout params during inflation.
   */
  @NonNull
  public static SmsMailConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sms_mail_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsMailConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every path inside this block either breaks out on a null lookup or returns. The code after
    // it therefore runs only when a required child is missing.
    missingId: {
      id = R.id.mail_checked_img;
      ImageView mailCheckedImg = ViewBindings.findChildViewById(rootView, id);
      if (mailCheckedImg == null) {
        break missingId;
      }

      id = R.id.mail_confirm;
      TextView mailConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mailConfirm == null) {
        break missingId;
      }

      id = R.id.sms_checked_img;
      ImageView smsCheckedImg = ViewBindings.findChildViewById(rootView, id);
      if (smsCheckedImg == null) {
        break missingId;
      }

      id = R.id.verify_sms;
      TextView verifySms = ViewBindings.findChildViewById(rootView, id);
      if (verifySms == null) {
        break missingId;
      }

      return new SmsMailConfirmationBinding((ConstraintLayout) rootView, mailCheckedImg, mailConfirm,
          smsCheckedImg, verifySms);
    }
    // For example, if only verify_sms is absent, id still holds R.id.verify_sms and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
