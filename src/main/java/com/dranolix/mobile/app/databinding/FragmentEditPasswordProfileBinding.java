/*
 * Wraps the views of the fragment_edit_password_profile layout in typed fields: a ScrollView
 * holding two password fields with their TextInputLayout wrappers, a title and two buttons.
 * inflate creates the tree and calls bind. bind resolves all seven views by ID in order and throws
 * a NullPointerException naming the first missing one, so every field is non-null for the life of
 * the instance.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.app.R;

/**
 * Holds references only; reading the password text and wiring the buttons are left to the code
 * that owns this binding.
 */
public final class FragmentEditPasswordProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * The EditText and its TextInputLayout are separate fields, so text is read from the EditText
   * while hints or errors are set on the layout.
   */
  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final TextInputLayout newPasswordLayout;

  @NonNull
  public final AppCompatButton save;

  @NonNull
  public final TextView title;

  /**
   * Private, and reached only from bind after every lookup has succeeded.
   */
  private FragmentEditPasswordProfileBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton cancelButton, @NonNull EditText confirmPassword,
      @NonNull TextInputLayout confirmPasswordLayout, @NonNull EditText newPassword,
      @NonNull TextInputLayout newPasswordLayout, @NonNull AppCompatButton save,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.newPassword = newPassword;
    this.newPasswordLayout = newPasswordLayout;
    this.save = save;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPasswordProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPasswordProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off here; a requested attach is done by parent.addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_password_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPasswordProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing required view can be reported.
    int id;
    // Each break exits with id holding the ID that was not found; the return inside the block is
    // the only success exit.
    missingId: {
      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      EditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      // The layout is looked up by its own ID, separately from the EditText found just before it.
      id = R.id.confirm_password_layout;
      TextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.new_password;
      EditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.new_password_layout;
      TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ScrollView.
      return new FragmentEditPasswordProfileBinding((ScrollView) rootView, cancelButton,
          confirmPassword, confirmPasswordLayout, newPassword, newPasswordLayout, save, title);
    }
    // For instance, a missing title view leaves id as R.id.title, so the message ends with its
    // resource name in id/title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
