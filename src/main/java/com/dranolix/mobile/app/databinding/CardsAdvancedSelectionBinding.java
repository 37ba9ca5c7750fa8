/*
 * Binds the cards_advanced_selection layout: a ConstraintLayout root also held as cardView, a
 * nested filterLayout ConstraintLayout, a cancel ImageView, and filter and title TextViews. bind
 * takes, in order, cancel_filter, the root cast, filter_field, filter_layout and title_filter.
 * Each lookup must succeed; the first that returns null ends bind with a NullPointerException
 * carrying its resource name. The inflate overloads only create the tree and hand its root to
 * bind.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class CardsAdvancedSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelFilter;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final TextView filterField;

  /**
   * Unlike cardView, this field is found by ID lookup rather than taken from the root.
   */
  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final TextView titleFilter;

  private CardsAdvancedSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelFilter, @NonNull ConstraintLayout cardView,
      @NonNull TextView filterField, @NonNull ConstraintLayout filterLayout,
      @NonNull TextView titleFilter) {
    this.rootView = rootView;
    this.cancelFilter = cancelFilter;
    this.cardView = cardView;
    this.filterField = filterField;
    this.filterLayout = filterLayout;
    this.titleFilter = titleFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsAdvancedSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsAdvancedSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cards_advanced_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsAdvancedSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel_filter;
      ImageView cancelFilter = ViewBindings.findChildViewById(rootView, id);
      if (cancelFilter == null) {
        break missingId;
      }

      // Taken directly from the root with no null check, so it cannot cause the missing-view
      // error; id still holds R.id.cancel_filter at this point.
      ConstraintLayout cardView = (ConstraintLayout) rootView;

      id = R.id.filter_field;
      TextView filterField = ViewBindings.findChildViewById(rootView, id);
      if (filterField == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      // The assignment target sets the type of the lookup, so a filter_layout view of another
      // class fails here with ClassCastException rather than reaching the break.
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.title_filter;
      TextView titleFilter = ViewBindings.findChildViewById(rootView, id);
      if (titleFilter == null) {
        break missingId;
      }

      return new CardsAdvancedSelectionBinding((ConstraintLayout) rootView, cancelFilter, cardView,
          filterField, filterLayout, titleFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
