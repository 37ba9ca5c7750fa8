/*
 * Binds the cards_code_advanced layout, whose root is a ConstraintLayout, to typed fields for its
 * four text views. inflate creates the tree and passes it to bind. bind casts the root, checks
 * each required child by ID, and either builds the binding or throws a NullPointerException naming
 * the missing ID. Every field is non-null after a successful bind.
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

/**
 * A view binding for the cards_code_advanced XML layout file.
 */
public final class CardsCodeAdvancedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind fills it with the cast rootView, not with an ID lookup.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final TextView codeSeriesItem;

  @NonNull
  public final TextView cutsItem;

  @NonNull
  public final TextView ksnItem;

  @NonNull
  public final TextView manufacturerItem;

  private CardsCodeAdvancedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull TextView codeSeriesItem,
      @NonNull TextView cutsItem, @NonNull TextView ksnItem, @NonNull TextView manufacturerItem) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.codeSeriesItem = codeSeriesItem;
    this.cutsItem = cutsItem;
    this.ksnItem = ksnItem;
    this.manufacturerItem = manufacturerItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsCodeAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsCodeAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root, which bind needs. Attaching
    // happens by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cards_code_advanced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsCodeAdvancedBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the "missing view" error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout cardView = (ConstraintLayout) rootView;

      id = R.id.codeSeriesItem;
      TextView codeSeriesItem = ViewBindings.findChildViewById(rootView, id);
      if (codeSeriesItem == null) {
        break missingId;
      }

      id = R.id.cutsItem;
      TextView cutsItem = ViewBindings.findChildViewById(rootView, id);
      if (cutsItem == null) {
        break missingId;
      }

      id = R.id.ksnItem;
      TextView ksnItem = ViewBindings.findChildViewById(rootView, id);
      if (ksnItem == null) {
        break missingId;
      }

      id = R.id.manufacturerItem;
      TextView manufacturerItem = ViewBindings.findChildViewById(rootView, id);
      if (manufacturerItem == null) {
        break missingId;
      }

      return new CardsCodeAdvancedBinding((ConstraintLayout) rootView, cardView, codeSeriesItem,
          cutsItem, ksnItem, manufacturerItem);
    }
    // Reached only through a break. id is the last required ID assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
