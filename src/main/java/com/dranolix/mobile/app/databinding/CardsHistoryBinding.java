/*
 * Builds a typed holder for the card layout R.layout.cards_history, keeping the root CardView and
 * eleven named child views in final fields. Both inflate overloads end in bind, and callers that
 * already own an inflated tree can call bind directly. bind looks up each child by id in a fixed
 * order and builds the holder only when every one is found. Otherwise it turns the id of the first
 * absent view into its resource name and throws, so no instance exists with a null field.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class CardsHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout archiveItemButton;

  @NonNull
  public final Guideline barrierTopOne;

  @NonNull
  public final TextView bittingsTitle;

  @NonNull
  public final TextView bittingsValue;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView cardValue;

  /**
   * Not found by id: bind casts the root itself to CardView, so this holds the same reference that
   * getRoot returns.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final ConstraintLayout secondRowLayout;

  @NonNull
  public final TextView snTitle;

  @NonNull
  public final TextView snValue;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * checked for null.
   */
  private CardsHistoryBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout archiveItemButton, @NonNull Guideline barrierTopOne,
      @NonNull TextView bittingsTitle, @NonNull TextView bittingsValue,
      @NonNull TextView cardTitle, @NonNull TextView cardValue, @NonNull CardView cardView,
      @NonNull TextView dateTitle, @NonNull TextView dateValue,
      @NonNull ConstraintLayout secondRowLayout, @NonNull TextView snTitle,
      @NonNull TextView snValue) {
    this.rootView = rootView;
    this.archiveItemButton = archiveItemButton;
    this.barrierTopOne = barrierTopOne;
    this.bittingsTitle = bittingsTitle;
    this.bittingsValue = bittingsValue;
    this.cardTitle = cardTitle;
    this.cardValue = cardValue;
    this.cardView = cardView;
    this.dateTitle = dateTitle;
    this.dateValue = dateValue;
    this.secondRowLayout = secondRowLayout;
    this.snTitle = snTitle;
    this.snValue = snValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has nothing to build layout params from, and the layout_
   * attributes on the card's root are not applied until the view is added to a parent.
   */
  @NonNull
  public static CardsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only to produce layout params, and attaching is done by
    // the addView below, so a parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cards_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the exception is thrown while the root is
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static CardsHistoryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // All eleven lookups are required; their order decides only which id is reported when several
    // views are absent at once.
    missingId: {
      id = R.id.archive_item_button;
      ConstraintLayout archiveItemButton = ViewBindings.findChildViewById(rootView, id);
      if (archiveItemButton == null) {
        break missingId;
      }

      id = R.id.barrier_top_one;
      Guideline barrierTopOne = ViewBindings.findChildViewById(rootView, id);
      if (barrierTopOne == null) {
        break missingId;
      }

      id = R.id.bittings_title;
      TextView bittingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (bittingsTitle == null) {
        break missingId;
      }

      id = R.id.bittings_value;
      TextView bittingsValue = ViewBindings.findChildViewById(rootView, id);
      if (bittingsValue == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.card_value;
      TextView cardValue = ViewBindings.findChildViewById(rootView, id);
      if (cardValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView, but only when the first six
      // lookups have all succeeded; an earlier missing view is reported first.
      CardView cardView = (CardView) rootView;

      id = R.id.date_title;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.date_value;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.second_row_layout;
      ConstraintLayout secondRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRowLayout == null) {
        break missingId;
      }

      id = R.id.sn_title;
      TextView snTitle = ViewBindings.findChildViewById(rootView, id);
      if (snTitle == null) {
        break missingId;
      }

      id = R.id.sn_value;
      TextView snValue = ViewBindings.findChildViewById(rootView, id);
      if (snValue == null) {
        break missingId;
      }

      // rootView is cast again and also passed as cardView, so the two fields point to one object.
      return new CardsHistoryBinding((CardView) rootView, archiveItemButton, barrierTopOne,
          bittingsTitle, bittingsValue, cardTitle, cardValue, cardView, dateTitle, dateValue,
          secondRowLayout, snTitle, snValue);
    }
    // Only the first missing view in check order is reported, e.g. "Missing required view with ID:
    // com.dranolix.mobile.app:id/sn_value".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, because the labelled block ends in a return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
