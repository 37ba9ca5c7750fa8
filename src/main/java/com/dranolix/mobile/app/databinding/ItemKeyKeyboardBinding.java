/*
 * Binds R.layout.item_key_keyboard, whose ConstraintLayout root also serves as the buttonLayout
 * field, to typed references for a Guideline and two TextViews. The inflate overloads build the
 * tree and hand it to bind. bind checks the ids barrier, buttonQuote and buttonValue in that order
 * and throws a NullPointerException naming the first one missing.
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

public final class ItemKeyKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline barrier;

  /**
   * The same object as the private root, exposed publicly under the layout's own id.
   */
  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final TextView buttonQuote;

  @NonNull
  public final TextView buttonValue;

  private ItemKeyKeyboardBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline barrier,
      @NonNull ConstraintLayout buttonLayout, @NonNull TextView buttonQuote,
      @NonNull TextView buttonValue) {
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
  public static ItemKeyKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the returned root is the inflated layout, not the parent;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_key_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyKeyboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier;
      Guideline barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The root carries this id itself, and findChildViewById searches only the root's children,
      // so the view is taken by cast. id is not reassigned here, so a wrong root type raises a
      // ClassCastException instead of the missing-view message.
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

      return new ItemKeyKeyboardBinding((ConstraintLayout) rootView, barrier, buttonLayout,
          buttonQuote, buttonValue);
    }
    // Reached only through a break, at which point id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
