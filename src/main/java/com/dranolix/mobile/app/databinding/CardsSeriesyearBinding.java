/*
 * Holds typed references into the inflated cards_seriesyear layout: a CardView root, also exposed
 * as cardView, and eighteen descendants found by ID, namely four Guidelines, two ConstraintLayouts
 * and twelve TextViews. inflate inflates the layout without attaching it, adds it to the parent
 * only on request, and passes the root to bind. bind looks the descendants up one by one and hands
 * them to the private constructor only if none is missing; the first absent ID ends the attempt
 * with a NullPointerException naming it. All fields are final, so a binding always refers to one
 * fixed view tree.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class CardsSeriesyearBinding implements ViewBinding {
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  /**
   * findChildViewById is generic, so the assignment in bind casts whatever view carries
   * barrier_one to Guideline; a view of another type under that ID throws ClassCastException.
   */
  @NonNull
  public final Guideline barrierOne;

  @NonNull
  public final Guideline barrierThree;

  @NonNull
  public final Guideline barrierTop;

  @NonNull
  public final Guideline barrierTwo;

  /**
   * Looked up under bookmark_item_button and typed as ConstraintLayout, so that ID must belong to
   * a ConstraintLayout in the layout.
   */
  @NonNull
  public final ConstraintLayout bookmarkItemButton;

  /**
   * Same object as rootView; bind casts the root into it instead of looking it up.
   */
  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final TextView keyApplicationItemTitle;

  @NonNull
  public final TextView keyBlankManufacturerItemTitle;

  @NonNull
  public final ConstraintLayout secondRowLayout;

  @NonNull
  public final TextView serialNumberAxisCutItemTitle;

  @NonNull
  public final TextView serialNumberCardIdItemTitle;

  @NonNull
  public final TextView snTitle;

  @NonNull
  public final TextView vehicleSeriesApplicationItem;

  @NonNull
  public final TextView vehicleSeriesAxisCutItem;

  @NonNull
  public final TextView vehicleSeriesDescriptionItem;

  @NonNull
  public final TextView vehicleSeriesIdItem;

  @NonNull
  public final TextView vehicleSeriesTypeCodeItem;

  @NonNull
  public final TextView vehicleYearsItem;

  @NonNull
  public final TextView vehicleYearsTitle;

  /**
   * Private and fed only by bind, which passes the root followed by the nineteen public views in
   * field order.
   */
  private CardsSeriesyearBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull Guideline barrierOne, @NonNull Guideline barrierThree, @NonNull Guideline barrierTop,
      @NonNull Guideline barrierTwo, @NonNull ConstraintLayout bookmarkItemButton,
      @NonNull androidx.cardview.widget.CardView cardView, @NonNull TextView keyApplicationItemTitle,
      @NonNull TextView keyBlankManufacturerItemTitle,
      @NonNull ConstraintLayout secondRowLayout, @NonNull TextView serialNumberAxisCutItemTitle,
      @NonNull TextView serialNumberCardIdItemTitle, @NonNull TextView snTitle,
      @NonNull TextView vehicleSeriesApplicationItem,
      @NonNull TextView vehicleSeriesAxisCutItem,
      @NonNull TextView vehicleSeriesDescriptionItem, @NonNull TextView vehicleSeriesIdItem,
      @NonNull TextView vehicleSeriesTypeCodeItem, @NonNull TextView vehicleYearsItem,
      @NonNull TextView vehicleYearsTitle) {
    this.rootView = rootView;
    this.barrierOne = barrierOne;
    this.barrierThree = barrierThree;
    this.barrierTop = barrierTop;
    this.barrierTwo = barrierTwo;
    this.bookmarkItemButton = bookmarkItemButton;
    this.cardView = cardView;
    this.keyApplicationItemTitle = keyApplicationItemTitle;
    this.keyBlankManufacturerItemTitle = keyBlankManufacturerItemTitle;
    this.secondRowLayout = secondRowLayout;
    this.serialNumberAxisCutItemTitle = serialNumberAxisCutItemTitle;
    this.serialNumberCardIdItemTitle = serialNumberCardIdItemTitle;
    this.snTitle = snTitle;
    this.vehicleSeriesApplicationItem = vehicleSeriesApplicationItem;
    this.vehicleSeriesAxisCutItem = vehicleSeriesAxisCutItem;
    this.vehicleSeriesDescriptionItem = vehicleSeriesDescriptionItem;
    this.vehicleSeriesIdItem = vehicleSeriesIdItem;
    this.vehicleSeriesTypeCodeItem = vehicleSeriesTypeCodeItem;
    this.vehicleYearsItem = vehicleYearsItem;
    this.vehicleYearsTitle = vehicleYearsTitle;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, giving a detached card whose root gets no layout params from a
   * parent.
   */
  @NonNull
  public static CardsSeriesyearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsSeriesyearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the card root, not parent, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.cards_seriesyear, parent, false);
    // Attaching is done here by hand; with attachToParent true, parent must be non-null or addView
    // is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's CardView root; a different root type fails the cast inside the
   * block with ClassCastException.
   */
  @NonNull
  public static CardsSeriesyearBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    // id tracks the lookup in progress, and every break jumps past the return to the throw below,
    // which reads id. For example, if vehicleSeriesIdItem is absent, id is
    // R.id.vehicleSeriesIdItem when the break runs, and the three later lookups are skipped.
    missingId: {
      // Resource IDs mix forms, such as barrier_one and keyApplicationItem_title; the fields
      // flatten them to camel case, while the error message keeps the resource form.
      id = R.id.barrier_one;
      Guideline barrierOne = ViewBindings.findChildViewById(rootView, id);
      if (barrierOne == null) {
        break missingId;
      }

      id = R.id.barrier_three;
      Guideline barrierThree = ViewBindings.findChildViewById(rootView, id);
      if (barrierThree == null) {
        break missingId;
      }

      id = R.id.barrier_top;
      Guideline barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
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

      // No id is set for this cast, so if it fails id still holds R.id.bookmark_item_button, but
      // the ClassCastException bypasses the throw that would report it.
      androidx.cardview.widget.CardView cardView = (androidx.cardview.widget.CardView) rootView;

      id = R.id.keyApplicationItem_title;
      TextView keyApplicationItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (keyApplicationItemTitle == null) {
        break missingId;
      }

      id = R.id.keyBlankManufacturerItem_title;
      TextView keyBlankManufacturerItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (keyBlankManufacturerItemTitle == null) {
        break missingId;
      }

      // secondRowLayout is a ConstraintLayout found by ID under the root, distinct from the root
      // cast just above.
      id = R.id.second_row_layout;
      ConstraintLayout secondRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRowLayout == null) {
        break missingId;
      }

      // The capital T in _Title is part of the resource name and must match the layout exactly,
      // since lookup is by the generated ID.
      id = R.id.serialNumberAxisCutItem_Title;
      TextView serialNumberAxisCutItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberAxisCutItemTitle == null) {
        break missingId;
      }

      id = R.id.serialNumberCardIdItem_Title;
      TextView serialNumberCardIdItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberCardIdItemTitle == null) {
        break missingId;
      }

      id = R.id.sn_title;
      TextView snTitle = ViewBindings.findChildViewById(rootView, id);
      if (snTitle == null) {
        break missingId;
      }

      id = R.id.vehicleSeriesApplicationItem;
      TextView vehicleSeriesApplicationItem = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSeriesApplicationItem == null) {
        break missingId;
      }

      id = R.id.vehicleSeriesAxisCutItem;
      TextView vehicleSeriesAxisCutItem = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSeriesAxisCutItem == null) {
        break missingId;
      }

      id = R.id.vehicleSeriesDescriptionItem;
      TextView vehicleSeriesDescriptionItem = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSeriesDescriptionItem == null) {
        break missingId;
      }

      id = R.id.vehicleSeriesIdItem;
      TextView vehicleSeriesIdItem = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSeriesIdItem == null) {
        break missingId;
      }

      id = R.id.vehicleSeriesTypeCodeItem;
      TextView vehicleSeriesTypeCodeItem = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSeriesTypeCodeItem == null) {
        break missingId;
      }

      id = R.id.vehicleYearsItem;
      TextView vehicleYearsItem = ViewBindings.findChildViewById(rootView, id);
      if (vehicleYearsItem == null) {
        break missingId;
      }

      id = R.id.vehicleYears_title;
      TextView vehicleYearsTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleYearsTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views; the root is passed both as rootView
      // and as cardView.
      return new CardsSeriesyearBinding((androidx.cardview.widget.CardView) rootView, barrierOne,
          barrierThree, barrierTop, barrierTwo, bookmarkItemButton, cardView, keyApplicationItemTitle,
          keyBlankManufacturerItemTitle, secondRowLayout, serialNumberAxisCutItemTitle,
          serialNumberCardIdItemTitle, snTitle, vehicleSeriesApplicationItem,
          vehicleSeriesAxisCutItem, vehicleSeriesDescriptionItem, vehicleSeriesIdItem,
          vehicleSeriesTypeCodeItem, vehicleYearsItem, vehicleYearsTitle);
    }
    // The name comes from the resource table, so a missing vehicleYearsTitle produces a message
    // ending in id/vehicleYears_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
