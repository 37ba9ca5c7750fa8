/*
 * Binds the sub-group dialog layout: a card root holding name and description inputs with their
 * TextInputLayout wrappers, a title, and save and cancel buttons. The fields and the lookup order
 * match AddArchiveGroupLayoutBinding; only the inflated layout resource differs. inflate loads the
 * layout and passes its root to bind, which returns a binding only if every required child is
 * found. The first missing child ends bind with a NullPointerException naming its ID.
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
 * The type Add archive sub group layout binding.
 */
public final class AddArchiveSubGroupLayoutBinding implements ViewBinding {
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

  private AddArchiveSubGroupLayoutBinding(@NonNull CardView rootView,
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
  public static AddArchiveSubGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddArchiveSubGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so the result is the layout's own
    // root card rather than parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.add_archive_sub_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddArchiveSubGroupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel_button, edit_description_layout, edit_name_field,
    // edit_name_layout, edit_text_description, save_button, title_dialog. If several are absent,
    // only the first in this order is reported.
    missingId: {
      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // cardView needs no lookup or null check because it is the root cast to CardView; the
      // layout's root element must be a CardView, or this line throws ClassCastException.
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

      // The root is passed twice, as rootView and as cardView, so getRoot() and cardView are the
      // same view.
      return new AddArchiveSubGroupLayoutBinding((CardView) rootView, cancelButton, cardView,
          editDescriptionLayout, editNameField, editNameLayout, editTextDescription, saveButton,
          titleDialog);
    }
    // Maps the ID to a name such as com.dranolix.mobile.app:id/edit_text_description to make the
    // failure readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
