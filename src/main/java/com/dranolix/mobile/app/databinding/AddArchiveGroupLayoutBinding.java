/*
 * Holds typed references to the views of a card dialog layout with name and description inputs, a
 * title, and save and cancel buttons. Either inflate overload loads the layout and hands its root
 * to bind, which looks up each required child by ID in a fixed order and builds the binding only
 * when every one is found. The root is the card itself, so cardView and getRoot() return the same
 * object. A layout lacking any required ID makes bind throw a NullPointerException that names that
 * ID.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * The type Add archive group layout binding.
 */
public final class AddArchiveGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextInputLayout editDescriptionLayout;

  @NonNull
  public final EditText editNameField;

  @NonNull
  public final TextInputLayout editNameLayout;

  @NonNull
  public final EditText editTextDescription;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final TextView titleDialog;

  private AddArchiveGroupLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton cancelButton, @NonNull CardView cardView,
      @NonNull TextInputLayout editDescriptionLayout, @NonNull EditText editNameField,
      @NonNull TextInputLayout editNameLayout, @NonNull EditText editTextDescription,
      @NonNull AppCompatButton saveButton, @NonNull TextView titleDialog) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cardView = cardView;
    this.editDescriptionLayout = editDescriptionLayout;
    this.editNameField = editNameField;
    this.editNameLayout = editNameLayout;
    this.editTextDescription = editTextDescription;
    this.saveButton = saveButton;
    this.titleDialog = titleDialog;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddArchiveGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root from a container, and
    // nothing is attached, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddArchiveGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout params
    // for that parent without adding it. The addView below does the attaching, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.add_archive_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddArchiveGroupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the ID just searched for. Each id must be set before its lookup, or the message
    // would name the wrong view.
    missingId: {
      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The card is the root itself, so it is cast rather than looked up; a root that is not a
      // CardView throws ClassCastException here.
      CardView cardView = (CardView) rootView;

      id = R.id.edit_description_layout;
      TextInputLayout editDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (editDescriptionLayout == null) {
        break missingId;
      }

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

      id = R.id.edit_text_description;
      EditText editTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (editTextDescription == null) {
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

      return new AddArchiveGroupLayoutBinding((CardView) rootView, cancelButton, cardView,
          editDescriptionLayout, editNameField, editNameLayout, editTextDescription, saveButton,
          titleDialog);
    }
    // Turns the numeric ID into its full resource name, such as
    // com.dranolix.mobile.app:id/cancel_button, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
