/*
 * Binds cards_advanced_2_field: a ConstraintLayout root, also exposed as cardView, holding
 * firstItem and secondItem TextViews. bind casts the root, then looks up firstItem before
 * secondItem. It builds the binding only when both are found; otherwise it throws a
 * NullPointerException naming the first missing ID.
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

public final class CardsAdvanced2FieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the root without a lookup.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final TextView firstItem;

  @NonNull
  public final TextView secondItem;

  private CardsAdvanced2FieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull TextView firstItem,
      @NonNull TextView secondItem) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsAdvanced2FieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsAdvanced2FieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here, so the parent only supplies layout params; addView below attaches
    // when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.cards_advanced_2_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsAdvanced2FieldBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      ConstraintLayout cardView = (ConstraintLayout) rootView;

      id = R.id.firstItem;
      TextView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      // When both TextViews are missing, only firstItem is reported, because the break happens
      // before this lookup runs.
      id = R.id.secondItem;
      TextView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      return new CardsAdvanced2FieldBinding((ConstraintLayout) rootView, cardView, firstItem,
          secondItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
