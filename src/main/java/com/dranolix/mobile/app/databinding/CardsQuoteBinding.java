/*
 * Wraps the inflated cards_quote layout, a LinearLayout root with two TextViews, quoteItem and
 * symbolItem. Inflation always goes through bind, which finds both children by ID and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class CardsQuoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView quoteItem;

  @NonNull
  public final TextView symbolItem;

  /**
   * Private; only bind calls it, and only after both lookups have succeeded.
   */
  private CardsQuoteBinding(@NonNull LinearLayout rootView, @NonNull TextView quoteItem,
      @NonNull TextView symbolItem) {
    this.rootView = rootView;
    this.quoteItem = quoteItem;
    this.symbolItem = symbolItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the LinearLayout root, not parent, reaches bind;
    // addView below does the attaching when it is requested.
    View root = inflater.inflate(R.layout.cards_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsQuoteBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    // quoteItem is checked before symbolItem, so if both are missing the error names quoteItem.
    missingId: {
      id = R.id.quoteItem;
      TextView quoteItem = ViewBindings.findChildViewById(rootView, id);
      if (quoteItem == null) {
        break missingId;
      }

      id = R.id.symbolItem;
      TextView symbolItem = ViewBindings.findChildViewById(rootView, id);
      if (symbolItem == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if bind was given a root of some other
      // type.
      return new CardsQuoteBinding((LinearLayout) rootView, quoteItem, symbolItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
