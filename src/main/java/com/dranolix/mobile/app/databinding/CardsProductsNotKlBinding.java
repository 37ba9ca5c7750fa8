/*
 * Wraps the inflated cards_products_not_kl layout: a CardView root, also exposed as cardView,
 * holding one ImageButton and two TextViews. The inflate overloads inflate the layout and pass its
 * root to bind, which looks up the three children by ID and builds the binding only if all of them
 * exist, throwing otherwise with the missing resource name.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class CardsProductsNotKlBinding implements ViewBinding {
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by lookup.
   */
  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final TextView keyType;

  @NonNull
  public final TextView type;

  private CardsProductsNotKlBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull androidx.cardview.widget.CardView cardView, @NonNull ImageButton deleteButton,
      @NonNull TextView keyType, @NonNull TextView type) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.deleteButton = deleteButton;
    this.keyType = keyType;
    this.type = type;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsProductsNotKlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsProductsNotKlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so bind receives the card
    // itself and not parent; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cards_products_not_kl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsProductsNotKlBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    missingId: {
      // The cast comes before any id is assigned, so a root of the wrong type fails with
      // ClassCastException and never with the missing-view message.
      androidx.cardview.widget.CardView cardView = (androidx.cardview.widget.CardView) rootView;

      id = R.id.deleteButton;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.keyType;
      TextView keyType = ViewBindings.findChildViewById(rootView, id);
      if (keyType == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new CardsProductsNotKlBinding((androidx.cardview.widget.CardView) rootView, cardView,
          deleteButton, keyType, type);
    }
    // If only type is absent, id still holds R.id.type and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
