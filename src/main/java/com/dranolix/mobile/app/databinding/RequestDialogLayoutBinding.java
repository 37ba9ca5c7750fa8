/*
 * Gives typed access to the five child views of the request_dialog_layout layout, whose root is a
 * ConstraintLayout. inflate creates the view tree, optionally attaches it, and delegates to bind.
 * bind resolves the two buttons, the message text, the image and the linear container by id. If
 * any is missing it throws, naming the first one not found. The fields are final, so a binding
 * always refers to the tree it was bound to.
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

public final class RequestDialogLayoutBinding implements ViewBinding {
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
  public final LinearLayout simpleView;

  private RequestDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton confirmButton,
      @NonNull TextView dialogMessage, @NonNull ImageView imageView,
      @NonNull LinearLayout simpleView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.dialogMessage = dialogMessage;
    this.imageView = imageView;
    this.simpleView = simpleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent-derived layout parameters are applied. The caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always sees the layout root. When requested, attaching is
    // done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.request_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The checks run from cancelButton to simpleView, and the first null decides the message. If
    // only imageView and simpleView are missing, the error names imageView.
    missingId: {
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

      // As with every lookup here, only descendants of rootView are searched, and a miss returns
      // null instead of throwing.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.simpleView;
      LinearLayout simpleView = ViewBindings.findChildViewById(rootView, id);
      if (simpleView == null) {
        break missingId;
      }

      // Built once all five lookups succeed. The cast requires the root to be a ConstraintLayout.
      return new RequestDialogLayoutBinding((ConstraintLayout) rootView, cancelButton,
          confirmButton, dialogMessage, imageView, simpleView);
    }
    // The id still holds the lookup that failed, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
