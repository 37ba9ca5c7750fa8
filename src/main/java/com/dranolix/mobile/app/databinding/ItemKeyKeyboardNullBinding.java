/*
 * Binds R.layout.item_key_keyboard_null, which it reads with the same ids and view types as the
 * item_key_keyboard binding: a ConstraintLayout root, also exposed as buttonLayout, plus a
 * Guideline and two TextViews. bind checks barrier, buttonQuote and buttonValue in turn and throws
 * a NullPointerException naming the first absent id. The inflate overloads only create the tree
 * and delegate to bind.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class ItemKeyKeyboardNullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline barrier;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final TextView buttonQuote;

  @NonNull
  public final TextView buttonValue;

  /**
   * Called only from bind after every lookup has succeeded, so all arguments are non-null.
   */
  private ItemKeyKeyboardNullBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline barrier, @NonNull ConstraintLayout buttonLayout,
      @NonNull TextView buttonQuote, @NonNull TextView buttonValue) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.buttonLayout = buttonLayout;
    this.buttonQuote = buttonQuote;
    this.buttonValue = buttonValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyKeyboardNullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyKeyboardNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the inflated root; adding it to the parent happens
    // next and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_key_keyboard_null, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyKeyboardNullBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier;
      Guideline barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // buttonLayout is the root view itself, so it is cast from rootView rather than searched
      // among the children. As a result, the first and third constructor arguments are the same
      // object.
      ConstraintLayout buttonLayout = (ConstraintLayout) rootView;

      id = R.id.buttonQuote;
      TextView buttonQuote = ViewBindings.findChildViewById(rootView, id);
      if (buttonQuote == null) {
        break missingId;
      }

      id = R.id.buttonValue;
      TextView buttonValue = ViewBindings.findChildViewById(rootView, id);
      if (buttonValue == null) {
        break missingId;
      }

      return new ItemKeyKeyboardNullBinding((ConstraintLayout) rootView, barrier, buttonLayout,
          buttonQuote, buttonValue);
    }
    // The break leaves id on the lookup that failed, and getResourceName turns it into the
    // qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
