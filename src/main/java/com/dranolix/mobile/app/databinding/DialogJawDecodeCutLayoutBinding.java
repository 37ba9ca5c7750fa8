/*
 * Binds the dialog_jaw_decode_cut_layout resource to typed fields. inflate builds the view tree
 * and hands its root to bind, which looks up six child views by id and stores them with the root
 * in a holder whose fields are all final. Callers reach the root through getRoot and the children
 * through the public fields. bind stops at the first id it cannot find and throws, so a holder
 * exists only when every view was found.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class DialogJawDecodeCutLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout jawSetupLayout;

  @NonNull
  public final LinearLayout simpleView;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private DialogJawDecodeCutLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton confirmButton,
      @NonNull TextView dialogMessage, @NonNull ImageView imageView,
      @NonNull LinearLayout jawSetupLayout, @NonNull LinearLayout simpleView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.dialogMessage = dialogMessage;
    this.imageView = imageView;
    this.jawSetupLayout = jawSetupLayout;
    this.simpleView = simpleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJawDecodeCutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJawDecodeCutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root and not the parent; parent is passed only so the root gets layout params from it.
    // Passing attachToParent as true with a null parent reaches parent.addView and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_jaw_decode_cut_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJawDecodeCutLayoutBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first miss ends the block: with both imageView
      // and simpleView absent, the message names only imageView.
      id = R.id.cancelButton;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dialogMessage;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.jaw_setup_layout;
      LinearLayout jawSetupLayout = ViewBindings.findChildViewById(rootView, id);
      if (jawSetupLayout == null) {
        break missingId;
      }

      id = R.id.simpleView;
      LinearLayout simpleView = ViewBindings.findChildViewById(rootView, id);
      if (simpleView == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view error.
      return new DialogJawDecodeCutLayoutBinding((ConstraintLayout) rootView, cancelButton,
          confirmButton, dialogMessage, imageView, jawSetupLayout, simpleView);
    }
    // getResourceName gives the full name, e.g. "com.dranolix.mobile.app:id/cancelButton", so the
    // message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
