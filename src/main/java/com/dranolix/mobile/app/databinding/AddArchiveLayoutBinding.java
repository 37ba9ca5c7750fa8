/*
 * Holds typed references to a card dialog layout with a single name input, an image, a title, and
 * save and cancel buttons. inflate loads the layout and passes its root to bind, which finds each
 * required child by ID in this order: cancel button, name field, name layout, image, save button,
 * title. The first ID not found stops the search and is named in a NullPointerException. Otherwise
 * the binding is built with the root also stored as cardView.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.app.R;

/**
 * The type Add archive layout binding.
 */
public final class AddArchiveLayoutBinding implements ViewBinding {
  /**
   * Same object as cardView, since bind passes the cast root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText editNameField;

  @NonNull
  public final TextInputLayout editNameLayout;

  @NonNull
  public final ImageView imageKeyGeneral;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final TextView titleDialog;

  private AddArchiveLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton cancelButton, @NonNull CardView cardView,
      @NonNull EditText editNameField, @NonNull TextInputLayout editNameLayout,
      @NonNull ImageView imageKeyGeneral, @NonNull AppCompatButton saveButton,
      @NonNull TextView titleDialog) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cardView = cardView;
    this.editNameField = editNameField;
    this.editNameLayout = editNameLayout;
    this.imageKeyGeneral = imageKeyGeneral;
    this.saveButton = saveButton;
    this.titleDialog = titleDialog;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddArchiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equal to calling the three-argument overload with no parent, so nothing is attached and no
    // parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddArchiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_archive_layout, parent, false);
    // When true, parent must be non-null because addView is called on it. Inflation already ran
    // with attachToRoot false, so bind always receives the layout's own root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddArchiveLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the end of this block means every required lookup succeeded. Any break skips the
    // constructor and falls to the error path below, with id naming the view that failed.
    missingId: {
      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      CardView cardView = (CardView) rootView;

      id = R.id.edit_name_field;
      EditText editNameField = ViewBindings.findChildViewById(rootView, id);
      if (editNameField == null) {
        break missingId;
      }

      id = R.id.edit_name_layout;
      TextInputLayout editNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (editNameLayout == null) {
        break missingId;
      }

      id = R.id.image_key_general;
      ImageView imageKeyGeneral = ViewBindings.findChildViewById(rootView, id);
      if (imageKeyGeneral == null) {
        break missingId;
      }

      id = R.id.save_button;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title_dialog;
      TextView titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      return new AddArchiveLayoutBinding((CardView) rootView, cancelButton, cardView,
          editNameField, editNameLayout, imageKeyGeneral, saveButton, titleDialog);
    }
    // Yields the package-qualified name of the missing ID, such as
    // com.dranolix.mobile.app:id/image_key_general.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
