/*
 * Wraps the card inflated from R.layout.cards_snbycards, whose root is a CardView, and exposes
 * that root plus twelve views found beneath it as final fields, so callers do not repeat id
 * lookups. Both inflate overloads end in bind, which resolves every required view by id in a fixed
 * order. It either builds the holder or throws, naming the first id it could not find, so any
 * instance that exists has every field non-null. The holder keeps no state beyond these view
 * references, so it lives exactly as long as the caller keeps it alongside the root view.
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

public final class CardsSnbycardsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Guideline barrierOne;

  @NonNull
  public final Guideline barrierTwo;

  @NonNull
  public final ConstraintLayout bookmarkItemButton;

  @NonNull
  public final TextView cardAxisCutItem;

  @NonNull
  public final TextView cardKeyTypeCodeItem;

  /**
   * Not a separate child: bind assigns the cast root view to this field as well, so cardView and
   * getRoot() return the same CardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView keyCodeSeriesTitle;

  @NonNull
  public final TextView keyCodeSeriesValue;

  @NonNull
  public final TextView keyTypeItemTitle;

  @NonNull
  public final ConstraintLayout secondRowLayout;

  @NonNull
  public final TextView serialNumberAxisCutItemTitle;

  @NonNull
  public final TextView snItem;

  @NonNull
  public final TextView snTitle;

  private CardsSnbycardsBinding(@NonNull CardView rootView, @NonNull Guideline barrierOne,
      @NonNull Guideline barrierTwo, @NonNull ConstraintLayout bookmarkItemButton,
      @NonNull TextView cardAxisCutItem, @NonNull TextView cardKeyTypeCodeItem,
      @NonNull CardView cardView, @NonNull TextView keyCodeSeriesTitle,
      @NonNull TextView keyCodeSeriesValue, @NonNull TextView keyTypeItemTitle,
      @NonNull ConstraintLayout secondRowLayout, @NonNull TextView serialNumberAxisCutItemTitle,
      @NonNull TextView snItem, @NonNull TextView snTitle) {
    this.rootView = rootView;
    this.barrierOne = barrierOne;
    this.barrierTwo = barrierTwo;
    this.bookmarkItemButton = bookmarkItemButton;
    this.cardAxisCutItem = cardAxisCutItem;
    this.cardKeyTypeCodeItem = cardKeyTypeCodeItem;
    this.cardView = cardView;
    this.keyCodeSeriesTitle = keyCodeSeriesTitle;
    this.keyCodeSeriesValue = keyCodeSeriesValue;
    this.keyTypeItemTitle = keyTypeItemTitle;
    this.secondRowLayout = secondRowLayout;
    this.serialNumberAxisCutItemTitle = serialNumberAxisCutItemTitle;
    this.snItem = snItem;
    this.snTitle = snTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsSnbycardsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsSnbycardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent without adding the view. The branch below does the attaching, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.cards_snbycards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsSnbycardsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The labeled block gives every failed lookup one exit: a break skips the return and falls to
    // the throw, with id still holding the id that failed. Only the first missing view is
    // reported; for example, with both barrier_two and snItem absent, the message names
    // barrier_two.
    missingId: {
      id = R.id.barrier_one;
      Guideline barrierOne = ViewBindings.findChildViewById(rootView, id);
      if (barrierOne == null) {
        break missingId;
      }

      id = R.id.barrier_two;
      Guideline barrierTwo = ViewBindings.findChildViewById(rootView, id);
      if (barrierTwo == null) {
        break missingId;
      }

      id = R.id.bookmark_item_button;
      ConstraintLayout bookmarkItemButton = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkItemButton == null) {
        break missingId;
      }

      id = R.id.cardAxisCutItem;
      TextView cardAxisCutItem = ViewBindings.findChildViewById(rootView, id);
      if (cardAxisCutItem == null) {
        break missingId;
      }

      id = R.id.cardKeyTypeCodeItem;
      TextView cardKeyTypeCodeItem = ViewBindings.findChildViewById(rootView, id);
      if (cardKeyTypeCodeItem == null) {
        break missingId;
      }

      // The root itself becomes cardView instead of being looked up. The cast throws
      // ClassCastException if the layout root is not a CardView, but only after the five lookups
      // above succeed, so a missing earlier id is reported first.
      CardView cardView = (CardView) rootView;

      id = R.id.keyCodeSeries_title;
      TextView keyCodeSeriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeSeriesTitle == null) {
        break missingId;
      }

      id = R.id.keyCodeSeries_value;
      TextView keyCodeSeriesValue = ViewBindings.findChildViewById(rootView, id);
      if (keyCodeSeriesValue == null) {
        break missingId;
      }

      id = R.id.keyTypeItem_title;
      TextView keyTypeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (keyTypeItemTitle == null) {
        break missingId;
      }

      id = R.id.second_row_layout;
      ConstraintLayout secondRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRowLayout == null) {
        break missingId;
      }

      id = R.id.serialNumberAxisCutItem_Title;
      TextView serialNumberAxisCutItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberAxisCutItemTitle == null) {
        break missingId;
      }

      id = R.id.snItem;
      TextView snItem = ViewBindings.findChildViewById(rootView, id);
      if (snItem == null) {
        break missingId;
      }

      id = R.id.sn_title;
      TextView snTitle = ViewBindings.findChildViewById(rootView, id);
      if (snTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so no constructor argument can be null.
      return new CardsSnbycardsBinding((CardView) rootView, barrierOne, barrierTwo,
          bookmarkItemButton, cardAxisCutItem, cardKeyTypeCodeItem, cardView, keyCodeSeriesTitle,
          keyCodeSeriesValue, keyTypeItemTitle, secondRowLayout, serialNumberAxisCutItemTitle,
          snItem, snTitle);
    }
    // Converts the numeric id left by the failed step into its full resource name for the message;
    // only a break above leads here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
