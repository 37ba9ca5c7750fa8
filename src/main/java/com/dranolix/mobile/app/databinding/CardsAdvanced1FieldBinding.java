/*
 * Wraps the cards_advanced_1_field layout, whose ConstraintLayout root is also exposed as cardView
 * and contains one TextView, firstItem. bind casts the root and looks up firstItem. It returns a
 * binding, or throws naming firstItem's ID when that view is absent.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class CardsAdvanced1FieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind takes it straight from the root.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final TextView firstItem;

  private CardsAdvanced1FieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull TextView firstItem) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.firstItem = firstItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsAdvanced1FieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsAdvanced1FieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cards_advanced_1_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsAdvanced1FieldBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before id is ever assigned.
      ConstraintLayout cardView = (ConstraintLayout) rootView;

      id = R.id.firstItem;
      TextView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      return new CardsAdvanced1FieldBinding((ConstraintLayout) rootView, cardView, firstItem);
    }
    // Only firstItem can lead to this path, so the message always names R.id.firstItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
