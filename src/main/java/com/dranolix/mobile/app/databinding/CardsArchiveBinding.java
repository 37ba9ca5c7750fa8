/*
 * Binds the cards_archive layout: a CardView root holding TextViews for the archive, bittings,
 * card, date and sn labels and values, plus a Guideline and two ConstraintLayout containers. The
 * inflate overloads inflate the layout and pass its root to bind. bind resolves each child by ID
 * in a fixed order, casts the root to CardView, and builds the instance only if every lookup
 * succeeded. Otherwise it throws and names the first missing ID.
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

public final class CardsArchiveBinding implements ViewBinding {
  /**
   * The same instance as cardView; getRoot returns it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout archiveItemButton;

  @NonNull
  public final TextView archiveTitle;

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
   * Called only from bind, after every argument has been found non-null.
   */
  private CardsArchiveBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout archiveItemButton, @NonNull TextView archiveTitle,
      @NonNull Guideline barrierTopOne, @NonNull TextView bittingsTitle,
      @NonNull TextView bittingsValue, @NonNull TextView cardTitle, @NonNull TextView cardValue,
      @NonNull CardView cardView, @NonNull TextView dateTitle, @NonNull TextView dateValue,
      @NonNull ConstraintLayout secondRowLayout, @NonNull TextView snTitle,
      @NonNull TextView snValue) {
    this.rootView = rootView;
    this.archiveItemButton = archiveItemButton;
    this.archiveTitle = archiveTitle;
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

  @NonNull
  public static CardsArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment. The root gets LayoutParams only when the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root that bind expects.
    // Attachment happens afterwards through addView. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.cards_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsArchiveBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the code after the labelled block knows which ID was missing.
    int id;
    missingId: {
      id = R.id.archive_item_button;
      // Each lookup casts to the field's type. A view of another type under the ID throws
      // ClassCastException rather than reaching the missing-ID message.
      ConstraintLayout archiveItemButton = ViewBindings.findChildViewById(rootView, id);
      if (archiveItemButton == null) {
        break missingId;
      }

      id = R.id.archive_title;
      TextView archiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (archiveTitle == null) {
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

      // Cast, not looked up. A root that is not a CardView throws ClassCastException here, after
      // the seven lookups above have passed.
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

      // All twelve lookups succeeded. rootView is passed again as the root, so getRoot() and
      // cardView return the same view.
      return new CardsArchiveBinding((CardView) rootView, archiveItemButton, archiveTitle,
          barrierTopOne, bittingsTitle, bittingsValue, cardTitle, cardValue, cardView, dateTitle,
          dateValue, secondRowLayout, snTitle, snValue);
    }
    // Converts the failing ID to its resource name for the message. For example, when only
    // sn_value is absent, the message ends in id/sn_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
