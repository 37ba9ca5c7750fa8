/*
 * Inflates or wraps the box_sms_code_confirm layout and returns typed references to its eight
 * CodeEditText children and its ConstraintLayout root. Both inflate overloads end in bind, which
 * looks up each child by ID in order 1 through 8. It builds the object only when all eight exist;
 * otherwise it throws, naming the first absent ID. All fields are final, so a binding stays tied
 * to the view tree it was built from.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.user.wizard.stepfragment.CodeEditText;

public final class BoxSmsCodeConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The eight code boxes are separate fields in layout order, and none can be null once bind has
   * returned.
   */
  @NonNull
  public final CodeEditText smsCodeText1;

  @NonNull
  public final CodeEditText smsCodeText2;

  @NonNull
  public final CodeEditText smsCodeText3;

  @NonNull
  public final CodeEditText smsCodeText4;

  @NonNull
  public final CodeEditText smsCodeText5;

  @NonNull
  public final CodeEditText smsCodeText6;

  @NonNull
  public final CodeEditText smsCodeText7;

  @NonNull
  public final CodeEditText smsCodeText8;

  private BoxSmsCodeConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull CodeEditText smsCodeText1, @NonNull CodeEditText smsCodeText2,
      @NonNull CodeEditText smsCodeText3, @NonNull CodeEditText smsCodeText4,
      @NonNull CodeEditText smsCodeText5, @NonNull CodeEditText smsCodeText6,
      @NonNull CodeEditText smsCodeText7, @NonNull CodeEditText smsCodeText8) {
    this.rootView = rootView;
    this.smsCodeText1 = smsCodeText1;
    this.smsCodeText2 = smsCodeText2;
    this.smsCodeText3 = smsCodeText3;
    this.smsCodeText4 = smsCodeText4;
    this.smsCodeText5 = smsCodeText5;
    this.smsCodeText6 = smsCodeText6;
    this.smsCodeText7 = smsCodeText7;
    this.smsCodeText8 = smsCodeText8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxSmsCodeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxSmsCodeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent together with false lets the inflater build layout params from parent without
    // attaching; attaching is done separately below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.box_sms_code_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxSmsCodeConfirmBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.smsCodeText_1;
      // Each id is assigned before its lookup so that, on a break, id still names the view that
      // failed; for example, if smsCodeText_5 is absent, boxes 1 to 4 are found and the message
      // names smsCodeText_5.
      CodeEditText smsCodeText1 = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeText1 == null) {
        break missingId;
      }

      id = R.id.smsCodeText_2;
      CodeEditText smsCodeText2 = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeText2 == null) {
        break missingId;
      }

      id = R.id.smsCodeText_3;
      CodeEditText smsCodeText3 = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeText3 == null) {
        break missingId;
      }

      id = R.id.smsCodeText_4;
      CodeEditText smsCodeText4 = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeText4 == null) {
        break missingId;
      }

      id = R.id.smsCodeText_5;
      CodeEditText smsCodeText5 = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeText5 == null) {
        break missingId;
      }

      id = R.id.smsCodeText_6;
      CodeEditText smsCodeText6 = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeText6 == null) {
        break missingId;
      }

      id = R.id.smsCodeText_7;
      CodeEditText smsCodeText7 = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeText7 == null) {
        break missingId;
      }

      id = R.id.smsCodeText_8;
      CodeEditText smsCodeText8 = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeText8 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a root of another type fails here
      // with ClassCastException, not with the NullPointerException below.
      return new BoxSmsCodeConfirmBinding((ConstraintLayout) rootView, smsCodeText1, smsCodeText2,
          smsCodeText3, smsCodeText4, smsCodeText5, smsCodeText6, smsCodeText7, smsCodeText8);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
