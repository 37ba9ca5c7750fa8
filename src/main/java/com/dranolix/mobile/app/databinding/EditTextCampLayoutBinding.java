/*
 * Binds edit_text_camp_layout, a ConstraintLayout holding an AppCompatEditText and a
 * TextInputLayout, into a holder with final fields. inflate creates the views and delegates to
 * bind. bind checks the field first and the layout second, and throws for the first id that is
 * absent.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.app.R;

public final class EditTextCampLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editTextField;

  @NonNull
  public final TextInputLayout editTextLayout;

  private EditTextCampLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editTextField, @NonNull TextInputLayout editTextLayout) {
    this.rootView = rootView;
    this.editTextField = editTextField;
    this.editTextLayout = editTextLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextCampLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextCampLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets this layout's root; attaching to a non-null
    // parent happens only through addView below.
    View root = inflater.inflate(R.layout.edit_text_camp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextCampLayoutBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // The ids edit_text_field and edit_text_layout are also used by the filter and phone
      // holders; each lookup searches only under the given root, so each holder finds the views of
      // its own tree.
      id = R.id.edit_text_field;
      AppCompatEditText editTextField = ViewBindings.findChildViewById(rootView, id);
      if (editTextField == null) {
        break missingId;
      }

      id = R.id.edit_text_layout;
      TextInputLayout editTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextLayout == null) {
        break missingId;
      }

      // The root is cast only after both views are found; a non-ConstraintLayout root then throws
      // ClassCastException.
      return new EditTextCampLayoutBinding((ConstraintLayout) rootView, editTextField,
          editTextLayout);
    }
    // If both views are absent, the message names edit_text_field, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
