/*
 * Binds edit_text_filter_camp_layout: apply and reset buttons, a title TextView, and a text field
 * with its TextInputLayout on a ConstraintLayout root. A holder is built through inflate and then
 * bind, which resolves five ids in a fixed order. bind returns a holder only when all five exist;
 * otherwise it throws NullPointerException naming the first missing id. The fields are final, so
 * one holder always refers to one inflated tree.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.app.R;

public final class EditTextFilterCampLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton applyFilterButton;

  @NonNull
  public final AppCompatEditText editTextField;

  @NonNull
  public final TextInputLayout editTextLayout;

  @NonNull
  public final AppCompatButton resetFilterButton;

  @NonNull
  public final TextView titleSearch;

  private EditTextFilterCampLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton applyFilterButton, @NonNull AppCompatEditText editTextField,
      @NonNull TextInputLayout editTextLayout, @NonNull AppCompatButton resetFilterButton,
      @NonNull TextView titleSearch) {
    this.rootView = rootView;
    this.applyFilterButton = applyFilterButton;
    this.editTextField = editTextField;
    this.editTextLayout = editTextLayout;
    this.resetFilterButton = resetFilterButton;
    this.titleSearch = titleSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextFilterCampLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextFilterCampLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the layout root for bind; with attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.edit_text_filter_camp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextFilterCampLayoutBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // The order of checks decides the error: a layout lacking both apply_filter_button and
      // title_search reports apply_filter_button.
      id = R.id.apply_filter_button;
      AppCompatButton applyFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFilterButton == null) {
        break missingId;
      }

      // Uses the same id and the same AppCompatEditText type as EditTextCampLayoutBinding, so code
      // reading editTextField works alike on both holders.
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

      id = R.id.reset_filter_button;
      AppCompatButton resetFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (resetFilterButton == null) {
        break missingId;
      }

      id = R.id.title_search;
      TextView titleSearch = ViewBindings.findChildViewById(rootView, id);
      if (titleSearch == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast to ConstraintLayout throws
      // ClassCastException if the layout root is of another type.
      return new EditTextFilterCampLayoutBinding((ConstraintLayout) rootView, applyFilterButton,
          editTextField, editTextLayout, resetFilterButton, titleSearch);
    }
    // id holds the last id assigned before the break, so the name in the message is the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
