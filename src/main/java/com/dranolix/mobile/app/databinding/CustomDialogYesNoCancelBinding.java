/*
 * Wraps the custom_dialog_yes_no_cancel tree, exposing three buttons, a LinearLayout and a
 * TextView under a ConstraintLayout root. The inflate overloads create the tree and hand it to
 * bind. bind checks all five children in a fixed order and throws on the first one that is absent,
 * so a holder always has every field set.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class CustomDialogYesNoCancelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dialogCancelButton;

  @NonNull
  public final Button dialogNoButton;

  @NonNull
  public final Button dialogYesButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textDialogYesNoCancel;

  private CustomDialogYesNoCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dialogCancelButton, @NonNull Button dialogNoButton,
      @NonNull Button dialogYesButton, @NonNull LinearLayout linearLayout,
      @NonNull TextView textDialogYesNoCancel) {
    this.rootView = rootView;
    this.dialogCancelButton = dialogCancelButton;
    this.dialogNoButton = dialogNoButton;
    this.dialogYesButton = dialogYesButton;
    this.linearLayout = linearLayout;
    this.textDialogYesNoCancel = textDialogYesNoCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogYesNoCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses the parent only for layout params. Adding to the parent is a separate addView
   * step that runs only when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static CustomDialogYesNoCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_yes_no_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogYesNoCancelBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept outside the labeled block so that the code after the
    // block can report it.
    int id;
    missingId: {
      // The lookups run in this order, so a layout missing both dialogNoButton and
      // textDialogYesNoCancel reports dialogNoButton, the earlier one.
      id = R.id.dialogCancelButton;
      Button dialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelButton == null) {
        break missingId;
      }

      id = R.id.dialogNoButton;
      Button dialogNoButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoButton == null) {
        break missingId;
      }

      id = R.id.dialogYesButton;
      Button dialogYesButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogYesButton == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textDialogYesNoCancel;
      TextView textDialogYesNoCancel = ViewBindings.findChildViewById(rootView, id);
      if (textDialogYesNoCancel == null) {
        break missingId;
      }

      // This point is reached only after all five lookups returned views. The root is cast to
      // ConstraintLayout, and any other root type throws ClassCastException.
      return new CustomDialogYesNoCancelBinding((ConstraintLayout) rootView, dialogCancelButton,
          dialogNoButton, dialogYesButton, linearLayout, textDialogYesNoCancel);
    }
    // A break leaves id at the failing lookup, and getResourceName turns it into a readable
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
