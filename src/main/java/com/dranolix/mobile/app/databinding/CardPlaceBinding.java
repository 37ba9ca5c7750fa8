/*
 * Binds the card_place layout, exposing cap, city and street TextViews and the root
 * ConstraintLayout under two names. bind resolves cap, city and street in that order. cardView is
 * not looked up but taken as the root itself, so it can never be the missing view. Any absent
 * child aborts the bind with a NullPointerException naming it.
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

public final class CardPlaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cap;

  /**
   * Same object as rootView and getRoot(), so changes made through either reference affect the one
   * layout.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView street;

  private CardPlaceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cap,
      @NonNull ConstraintLayout cardView, @NonNull TextView city, @NonNull TextView street) {
    this.rootView = rootView;
    this.cap = cap;
    this.cardView = cardView;
    this.city = city;
    this.street = street;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off; the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.card_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPlaceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.cap;
      TextView cap = ViewBindings.findChildViewById(rootView, id);
      if (cap == null) {
        break missingId;
      }

      // No lookup or null check here: the card is the root, cast directly, and id still holds
      // R.id.cap from the previous step.
      ConstraintLayout cardView = (ConstraintLayout) rootView;

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.street;
      TextView street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, and both casts give the same object.
      return new CardPlaceBinding((ConstraintLayout) rootView, cap, cardView, city, street);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
