/*
 * Holds typed references to the views of dialog_searchable_spinner under a ConstraintLayout root:
 * a cancel button, an EditText, a TextInputLayout, a RecyclerView and a title TextView. Both
 * inflate overloads end in bind, which resolves each id in turn. bind either returns a complete
 * holder or throws for the first missing id. The holder's fields are final and set once in the
 * constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.app.R;

public final class DialogSearchableSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelButtonDialog;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextInputLayout editTextLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView titleSearchCity;

  private DialogSearchableSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelButtonDialog, @NonNull EditText editText,
      @NonNull TextInputLayout editTextLayout, @NonNull RecyclerView listView,
      @NonNull TextView titleSearchCity) {
    this.rootView = rootView;
    this.cancelButtonDialog = cancelButtonDialog;
    this.editText = editText;
    this.editTextLayout = editTextLayout;
    this.listView = listView;
    this.titleSearchCity = titleSearchCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchableSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no layout params from a parent, and the
    // caller must place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchableSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, which bind needs; the
    // optional addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_searchable_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchableSpinnerBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cancel_button_dialog;
      AppCompatButton cancelButtonDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonDialog == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // editText and editTextLayout are each searched for from the same root, not one inside the
      // other, so both must carry their own id in the layout.
      id = R.id.edit_text_layout;
      TextInputLayout editTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextLayout == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title_search_city;
      TextView titleSearchCity = ViewBindings.findChildViewById(rootView, id);
      if (titleSearchCity == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root cast can still throw
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogSearchableSpinnerBinding((ConstraintLayout) rootView, cancelButtonDialog,
          editText, editTextLayout, listView, titleSearchCity);
    }
    // id still holds the id of the step that failed, because each step sets id before searching;
    // for example, R.id.list_view if the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
