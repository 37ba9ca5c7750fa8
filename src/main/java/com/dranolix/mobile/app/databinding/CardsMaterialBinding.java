package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

/**
 * The type Cards material binding.
 */
public final class CardsMaterialBinding implements ViewBinding {
  /**
   * The inflated root. This card exposes no separate cardView field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Material title.
   */
  @NonNull
  public final RadioButton materialTitle;

  /**
   * Only bind calls this, once material_title has been found.
   */
  private CardsMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton materialTitle) {
    this.rootView = rootView;
    this.materialTitle = materialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate cards material binding.
   *
   * @param inflater the inflater
   * @return the cards material binding
   */
  @NonNull
  public static CardsMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate cards material binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the cards material binding
   */
  @NonNull
  public static CardsMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only contributes layout params. The root is added
    // manually below.
    View root = inflater.inflate(R.layout.cards_material, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind cards material binding.
   *
   * @param rootView the root view
   * @return the cards material binding
   */
  @NonNull
  public static CardsMaterialBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id names the lookup in progress so the error below can report it.
    missingId: {
      id = R.id.material_title;
      RadioButton materialTitle = ViewBindings.findChildViewById(rootView, id);
      if (materialTitle == null) {
        break missingId;
      }

      // No child is taken from the root earlier, so the cast happens only after the lookup
      // succeeds. A root of another type passes the lookup and then throws ClassCastException
      // here.
      return new CardsMaterialBinding((ConstraintLayout) rootView, materialTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
