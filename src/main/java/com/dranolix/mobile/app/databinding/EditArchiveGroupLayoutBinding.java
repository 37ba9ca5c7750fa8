/*
 * Wraps edit_archive_group_layout, a CardView root holding cancel, delete and modify buttons.
 * inflate produces the view tree and bind fills the holder. cardView is not looked up but is the
 * root itself, so only the three buttons can be reported missing.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class EditArchiveGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * The same object that getRoot() returns; bind sets it by casting the root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatButton deleteButton;

  @NonNull
  public final AppCompatButton modifyButton;

  private EditArchiveGroupLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton cancelButton, @NonNull CardView cardView,
      @NonNull AppCompatButton deleteButton, @NonNull AppCompatButton modifyButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cardView = cardView;
    this.deleteButton = deleteButton;
    this.modifyButton = modifyButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditArchiveGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditArchiveGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true the root is added by
    // addView, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.edit_archive_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditArchiveGroupLayoutBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Taken from the root without a search, so this step never leads to the error path. If the
      // root is not a CardView, this cast throws ClassCastException before delete_button and
      // modify_button are checked.
      CardView cardView = (CardView) rootView;

      id = R.id.delete_button;
      AppCompatButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.modify_button;
      AppCompatButton modifyButton = ViewBindings.findChildViewById(rootView, id);
      if (modifyButton == null) {
        break missingId;
      }

      return new EditArchiveGroupLayoutBinding((CardView) rootView, cancelButton, cardView,
          deleteButton, modifyButton);
    }
    // Only cancel_button, delete_button or modify_button can reach this point; a wrong root type
    // has already failed with ClassCastException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
