/*
 * Wraps the views of the cards_card layout in final fields, so callers reach each one directly
 * instead of repeating lookups. Both inflate overloads end in bind, which finds each child by
 * resource ID. If a required child is missing, bind throws a NullPointerException naming it;
 * otherwise it hands every reference to the private constructor. Fields marked @Nullable hold
 * views that bind accepts as absent, so callers must null-check them; the rest are non-null once
 * bind returns.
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

/**
 * A view binding for the cards_card XML layout file.
 */
public final class CardsCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline barrierOne;

  @Nullable
  public final Guideline barrierThree;

  @NonNull
  public final Guideline barrierTwo;

  @Nullable
  public final ConstraintLayout bookmarkItemButton;

  @NonNull
  public final TextView cardAxisCutItem;

  @NonNull
  public final TextView cardKeyTypeCodeItem;

  @NonNull
  public final TextView cardManufacturerItem;

  @NonNull
  public final TextView cardNameItem;

  /**
   * Not looked up by ID: bind passes rootView here, so this is the root itself, typed as a plain
   * View.
   */
  @NonNull
  public final View cardView;

  @Nullable
  public final TextView keyApplicationItemTitle;

  @Nullable
  public final TextView keyBlankManufacturerItemTitle;

  @Nullable
  public final ConstraintLayout secondRowLayout;

  @Nullable
  public final TextView serialNumberAxisCutItemTitle;

  @Nullable
  public final TextView snTitle;

  private CardsCardBinding(@NonNull View rootView, @NonNull Guideline barrierOne,
      @Nullable Guideline barrierThree, @NonNull Guideline barrierTwo,
      @Nullable ConstraintLayout bookmarkItemButton, @NonNull TextView cardAxisCutItem,
      @NonNull TextView cardKeyTypeCodeItem, @NonNull TextView cardManufacturerItem,
      @NonNull TextView cardNameItem, @NonNull View cardView,
      @Nullable TextView keyApplicationItemTitle, @Nullable TextView keyBlankManufacturerItemTitle,
      @Nullable ConstraintLayout secondRowLayout, @Nullable TextView serialNumberAxisCutItemTitle,
      @Nullable TextView snTitle) {
    this.rootView = rootView;
    this.barrierOne = barrierOne;
    this.barrierThree = barrierThree;
    this.barrierTwo = barrierTwo;
    this.bookmarkItemButton = bookmarkItemButton;
    this.cardAxisCutItem = cardAxisCutItem;
    this.cardKeyTypeCodeItem = cardKeyTypeCodeItem;
    this.cardManufacturerItem = cardManufacturerItem;
    this.cardNameItem = cardNameItem;
    this.cardView = cardView;
    this.keyApplicationItemTitle = keyApplicationItemTitle;
    this.keyBlankManufacturerItemTitle = keyBlankManufacturerItemTitle;
    this.secondRowLayout = secondRowLayout;
    this.serialNumberAxisCutItemTitle = serialNumberAxisCutItemTitle;
    this.snTitle = snTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns this layout's root rather than the parent;
    // a given parent still supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.cards_card, parent, false);
    // Passing attachToParent as true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsCardBinding bind(@NonNull View rootView) {
    // Only required views break out to the "missing view" error; optional ones may stay null.
    int id;
    // The labeled block lets any required lookup jump straight to the throw below while id still
    // holds the failing ID; reaching the return means every required view was found.
    missingId: {
      id = R.id.barrier_one;
      Guideline barrierOne = ViewBindings.findChildViewById(rootView, id);
      if (barrierOne == null) {
        break missingId;
      }

      // No break here: barrier_three is optional, so a null result flows into the nullable field.
      Guideline barrierThree = ViewBindings.findChildViewById(rootView, R.id.barrier_three);

      id = R.id.barrier_two;
      Guideline barrierTwo = ViewBindings.findChildViewById(rootView, id);
      if (barrierTwo == null) {
        break missingId;
      }

      ConstraintLayout bookmarkItemButton = ViewBindings.findChildViewById(rootView,
          R.id.bookmark_item_button);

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

      id = R.id.cardManufacturerItem;
      TextView cardManufacturerItem = ViewBindings.findChildViewById(rootView, id);
      if (cardManufacturerItem == null) {
        break missingId;
      }

      id = R.id.cardNameItem;
      TextView cardNameItem = ViewBindings.findChildViewById(rootView, id);
      if (cardNameItem == null) {
        break missingId;
      }

      TextView keyApplicationItemTitle = ViewBindings.findChildViewById(rootView,
          R.id.keyApplicationItem_title);

      TextView keyBlankManufacturerItemTitle = ViewBindings.findChildViewById(rootView,
          R.id.keyBlankManufacturerItem_title);

      ConstraintLayout secondRowLayout = ViewBindings.findChildViewById(rootView,
          R.id.second_row_layout);

      TextView serialNumberAxisCutItemTitle = ViewBindings.findChildViewById(rootView,
          R.id.serialNumberAxisCutItem_Title);

      TextView snTitle = ViewBindings.findChildViewById(rootView, R.id.sn_title);

      // rootView is passed twice, once as the root and once as cardView.
      return new CardsCardBinding(rootView, barrierOne, barrierThree, barrierTwo,
          bookmarkItemButton, cardAxisCutItem, cardKeyTypeCodeItem, cardManufacturerItem,
          cardNameItem, rootView, keyApplicationItemTitle, keyBlankManufacturerItemTitle,
          secondRowLayout, serialNumberAxisCutItemTitle, snTitle);
    }
    // Turns the int ID into a readable name, so a missing barrier_one gives a message ending in a
    // name of the form package:id/barrier_one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
