/*
 * Creates a typed holder for R.layout.cards_keyblank_serial_number, with the uncast root View and
 * eighteen child fields: eight required views and nine that bind stores as null when absent. Both
 * inflate overloads build the tree and pass it to bind. bind walks the ids in a fixed order: it
 * checks required views and aborts at the first missing one, and it records optional views as
 * found. The failure path turns the last id assigned into a resource name and throws a
 * NullPointerException. Fields are final, so a holder always reflects the tree as it was when bind
 * ran.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class CardsKeyblankSerialNumberBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The only optional guideline here; the other three are required, and their absence makes bind
   * throw.
   */
  @Nullable
  public final Guideline barrierFour;

  @NonNull
  public final Guideline barrierOne;

  @NonNull
  public final Guideline barrierThree;

  @NonNull
  public final Guideline barrierTwo;

  @Nullable
  public final ConstraintLayout bookmarkItemButton;

  /**
   * Same View as rootView, never cast, so it keeps whatever type the layout root has.
   */
  @NonNull
  public final View cardView;

  @Nullable
  public final ImageView imageDetailProfileKey;

  @Nullable
  public final TextView keyApplicationItemTitle;

  @Nullable
  public final TextView keyBlankItemTitle;

  @Nullable
  public final TextView keyBlankManufacturerItemTitle;

  @Nullable
  public final ConstraintLayout secondRowLayout;

  /**
   * Required, while its companion title view serialNumberAxisCutItemTitle is optional and may be
   * null.
   */
  @NonNull
  public final TextView serialNumberAxisCutItem;

  /**
   * Looked up with the id spelled R.id.serialNumberAxisCutItem_Title, with a capital T; null if
   * that exact id is absent.
   */
  @Nullable
  public final TextView serialNumberAxisCutItemTitle;

  @NonNull
  public final TextView serialNumberCardIdItem;

  /**
   * Optional like the other title, so read it only after a null check.
   */
  @Nullable
  public final TextView serialNumberCardIdItemTitle;

  @NonNull
  public final TextView serialNumberKeyTypeCodeItem;

  @NonNull
  public final TextView serialNumberSeriesDescriptionItem;

  @NonNull
  public final TextView serialNumberSnItem;

  /**
   * Private, so instances come only from bind, which has already enforced the eight required
   * arguments.
   */
  private CardsKeyblankSerialNumberBinding(@NonNull View rootView,
      @Nullable Guideline barrierFour, @NonNull Guideline barrierOne,
      @NonNull Guideline barrierThree, @NonNull Guideline barrierTwo,
      @Nullable ConstraintLayout bookmarkItemButton, @NonNull View cardView,
      @Nullable ImageView imageDetailProfileKey, @Nullable TextView keyApplicationItemTitle,
      @Nullable TextView keyBlankItemTitle, @Nullable TextView keyBlankManufacturerItemTitle,
      @Nullable ConstraintLayout secondRowLayout, @NonNull TextView serialNumberAxisCutItem,
      @Nullable TextView serialNumberAxisCutItemTitle, @NonNull TextView serialNumberCardIdItem,
      @Nullable TextView serialNumberCardIdItemTitle, @NonNull TextView serialNumberKeyTypeCodeItem,
      @NonNull TextView serialNumberSeriesDescriptionItem, @NonNull TextView serialNumberSnItem) {
    this.rootView = rootView;
    this.barrierFour = barrierFour;
    this.barrierOne = barrierOne;
    this.barrierThree = barrierThree;
    this.barrierTwo = barrierTwo;
    this.bookmarkItemButton = bookmarkItemButton;
    this.cardView = cardView;
    this.imageDetailProfileKey = imageDetailProfileKey;
    this.keyApplicationItemTitle = keyApplicationItemTitle;
    this.keyBlankItemTitle = keyBlankItemTitle;
    this.keyBlankManufacturerItemTitle = keyBlankManufacturerItemTitle;
    this.secondRowLayout = secondRowLayout;
    this.serialNumberAxisCutItem = serialNumberAxisCutItem;
    this.serialNumberAxisCutItemTitle = serialNumberAxisCutItemTitle;
    this.serialNumberCardIdItem = serialNumberCardIdItem;
    this.serialNumberCardIdItemTitle = serialNumberCardIdItemTitle;
    this.serialNumberKeyTypeCodeItem = serialNumberKeyTypeCodeItem;
    this.serialNumberSeriesDescriptionItem = serialNumberSeriesDescriptionItem;
    this.serialNumberSnItem = serialNumberSnItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsKeyblankSerialNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsKeyblankSerialNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; addView below does it, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cards_keyblank_serial_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failure leaves the root attached to the parent.
    return bind(root);
  }

  @NonNull
  public static CardsKeyblankSerialNumberBinding bind(@NonNull View rootView) {
    // Optional views may be null; a missing required view breaks out with its id.
    int id;
    // Only required lookups assign id; optional ones use R.id directly, so a failure always names
    // a required view. For example, if barrier_four and barrier_three are both absent, the message
    // names barrier_three.
    missingId: {
      Guideline barrierFour = ViewBindings.findChildViewById(rootView, R.id.barrier_four);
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

      id = R.id.barrier_two;
      Guideline barrierTwo = ViewBindings.findChildViewById(rootView, id);
      if (barrierTwo == null) {
        break missingId;
      }

      // Six optional lookups back to back; none of them changes id or can end binding.
      ConstraintLayout bookmarkItemButton = ViewBindings.findChildViewById(rootView, R.id.bookmark_item_button);
      ImageView imageDetailProfileKey = ViewBindings.findChildViewById(rootView, R.id.image_detail_profile_key);
      TextView keyApplicationItemTitle = ViewBindings.findChildViewById(rootView, R.id.keyApplicationItem_title);
      TextView keyBlankItemTitle = ViewBindings.findChildViewById(rootView, R.id.keyBlankItem_title);
      TextView keyBlankManufacturerItemTitle = ViewBindings.findChildViewById(rootView, R.id.keyBlankManufacturerItem_title);
      ConstraintLayout secondRowLayout = ViewBindings.findChildViewById(rootView, R.id.second_row_layout);
      // The first required lookup after the optional group, so id moves from R.id.barrier_two to
      // this view's id here.
      id = R.id.serialNumberAxisCutItem;
      TextView serialNumberAxisCutItem = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberAxisCutItem == null) {
        break missingId;
      }

      // Optional title placed between two required lookups; its absence does not change which id a
      // later failure reports.
      TextView serialNumberAxisCutItemTitle = ViewBindings.findChildViewById(rootView, R.id.serialNumberAxisCutItem_Title);
      id = R.id.serialNumberCardIdItem;
      TextView serialNumberCardIdItem = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberCardIdItem == null) {
        break missingId;
      }

      TextView serialNumberCardIdItemTitle = ViewBindings.findChildViewById(rootView, R.id.serialNumberCardIdItem_Title);
      id = R.id.serialNumberKeyTypeCodeItem;
      TextView serialNumberKeyTypeCodeItem = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberKeyTypeCodeItem == null) {
        break missingId;
      }

      // Required, like the two lookups after it; any of the three being absent stops binding
      // before the holder is built.
      id = R.id.serialNumberSeriesDescriptionItem;
      TextView serialNumberSeriesDescriptionItem = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberSeriesDescriptionItem == null) {
        break missingId;
      }

      id = R.id.serialNumberSnItem;
      TextView serialNumberSnItem = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberSnItem == null) {
        break missingId;
      }

      // rootView is passed twice, for the rootView and cardView parameters, so both fields share
      // one object.
      return new CardsKeyblankSerialNumberBinding(rootView, barrierFour, barrierOne, barrierThree,
          barrierTwo, bookmarkItemButton, rootView, imageDetailProfileKey, keyApplicationItemTitle,
          keyBlankItemTitle, keyBlankManufacturerItemTitle, secondRowLayout,
          serialNumberAxisCutItem, serialNumberAxisCutItemTitle, serialNumberCardIdItem,
          serialNumberCardIdItemTitle, serialNumberKeyTypeCodeItem,
          serialNumberSeriesDescriptionItem, serialNumberSnItem);
    }
    // Reached only via a break; id is the required view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
