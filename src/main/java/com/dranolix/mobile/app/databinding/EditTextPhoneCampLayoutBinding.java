/*
 * Binds edit_text_phone_camp_layout. It uses the same two ids as EditTextCampLayoutBinding but
 * exposes editTextField as a plain EditText. inflate delegates to bind, which needs both views and
 * otherwise throws NullPointerException naming the first absent id.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.app.R;

public final class EditTextPhoneCampLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as EditText, so any EditText subclass in the layout, an AppCompatEditText included,
   * satisfies the lookup.
   */
  @NonNull
  public final EditText editTextField;

  @NonNull
  public final TextInputLayout editTextLayout;

  private EditTextPhoneCampLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextField, @NonNull TextInputLayout editTextLayout) {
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
  public static EditTextPhoneCampLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextPhoneCampLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent may be null; with true, it must be non-null for addView
    // below.
    View root = inflater.inflate(R.layout.edit_text_phone_camp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextPhoneCampLayoutBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.edit_text_field;
      EditText editTextField = ViewBindings.findChildViewById(rootView, id);
      if (editTextField == null) {
        break missingId;
      }

      id = R.id.edit_text_layout;
      TextInputLayout editTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextLayout == null) {
        break missingId;
      }

      // Built only when both lookups succeed; the root cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new EditTextPhoneCampLayoutBinding((ConstraintLayout) rootView, editTextField,
          editTextLayout);
    }
    // The field is checked before the layout, so when both are missing the message names
    // edit_text_field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
