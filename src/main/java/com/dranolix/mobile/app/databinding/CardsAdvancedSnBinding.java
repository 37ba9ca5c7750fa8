/*
 * Looks up the child views of the cards_advanced_sn layout by resource ID and keeps them in final
 * fields, so callers can reach them without their own findViewById calls. Both inflate overloads
 * end in bind. bind checks the views one at a time in a fixed order and builds an instance only
 * when every one is present. Otherwise it throws an exception that names the first missing ID. The
 * root is a CardView and is stored twice: in the private rootView behind getRoot and in the public
 * cardView field. Instances hold no other state.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

/**
 * View binding for the advanced serial number (SN) card layout.
 * <p>
 * The layout includes UI components and a bookmark button.
 */
public final class CardsAdvancedSnBinding implements ViewBinding {
  /**
   * The same object as cardView. It is private and reached only through getRoot, which ViewBinding
   * requires.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The three Guideline fields are looked up in the order barrier_one, barrier_three, barrier_two.
   * A layout missing several of them therefore reports barrier_one first.
   */
  @NonNull
  public final Guideline barrierOne;

  @NonNull
  public final Guideline barrierThree;

  @NonNull
  public final Guideline barrierTwo;

  /**
   * Typed as ConstraintLayout. The view under bookmark_item_button must be a ConstraintLayout or
   * bind fails when it assigns it.
   */
  @NonNull
  public final ConstraintLayout bookmarkItemButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageDetailProfileKey;

  @NonNull
  public final TextView keyApplicationItemTitle;

  @NonNull
  public final TextView keyBlankItemTitle;

  @NonNull
  public final TextView keyBlankManufacturerItemTitle;

  @NonNull
  public final ConstraintLayout secondRowLayout;

  @NonNull
  public final TextView serialNumberAxisCutItem;

  @NonNull
  public final TextView serialNumberAxisCutItemTitle;

  @NonNull
  public final TextView serialNumberCardIdItem;

  @NonNull
  public final TextView serialNumberCardIdItemTitle;

  @NonNull
  public final TextView serialNumberKeyTypeCodeItem;

  @NonNull
  public final TextView serialNumberSeriesDescriptionItem;

  @NonNull
  public final TextView serialNumberSnItem;

  /**
   * Private, so bind is the only way to build an instance, and bind passes no null argument.
   */
  private CardsAdvancedSnBinding(@NonNull CardView rootView, @NonNull Guideline barrierOne,
      @NonNull Guideline barrierThree, @NonNull Guideline barrierTwo,
      @NonNull ConstraintLayout bookmarkItemButton, @NonNull CardView cardView,
      @NonNull ImageView imageDetailProfileKey, @NonNull TextView keyApplicationItemTitle,
      @NonNull TextView keyBlankItemTitle, @NonNull TextView keyBlankManufacturerItemTitle,
      @NonNull ConstraintLayout secondRowLayout, @NonNull TextView serialNumberAxisCutItem,
      @NonNull TextView serialNumberAxisCutItemTitle, @NonNull TextView serialNumberCardIdItem,
      @NonNull TextView serialNumberCardIdItemTitle,
      @NonNull TextView serialNumberKeyTypeCodeItem,
      @NonNull TextView serialNumberSeriesDescriptionItem, @NonNull TextView serialNumberSnItem) {
    this.rootView = rootView;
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

  /**
   * Narrows the ViewBinding return type from View to CardView.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsAdvancedSnBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes have no container to build
    // LayoutParams from, and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsAdvancedSnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // and bind gets that root. The parent only supplies LayoutParams. When attachToParent is true,
    // parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.cards_advanced_sn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsAdvancedSnBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break out of the labelled block it still holds the ID
    // that was not found.
    int id;
    missingId: {
      id = R.id.barrier_one;
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // result is cast to the declared type here, so a view of another type under this ID throws
      // ClassCastException instead of breaking.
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

      id = R.id.bookmark_item_button;
      ConstraintLayout bookmarkItemButton = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkItemButton == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a CardView throws ClassCastException
      // here, after the four lookups above have passed.
      CardView cardView = (CardView) rootView;

      id = R.id.image_detail_profile_key;
      ImageView imageDetailProfileKey = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailProfileKey == null) {
        break missingId;
      }

      id = R.id.keyApplicationItem_title;
      TextView keyApplicationItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (keyApplicationItemTitle == null) {
        break missingId;
      }

      id = R.id.keyBlankItem_title;
      TextView keyBlankItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (keyBlankItemTitle == null) {
        break missingId;
      }

      id = R.id.keyBlankManufacturerItem_title;
      TextView keyBlankManufacturerItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (keyBlankManufacturerItemTitle == null) {
        break missingId;
      }

      id = R.id.second_row_layout;
      ConstraintLayout secondRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRowLayout == null) {
        break missingId;
      }

      id = R.id.serialNumberAxisCutItem;
      TextView serialNumberAxisCutItem = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberAxisCutItem == null) {
        break missingId;
      }

      id = R.id.serialNumberAxisCutItem_Title;
      TextView serialNumberAxisCutItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberAxisCutItemTitle == null) {
        break missingId;
      }

      id = R.id.serialNumberCardIdItem;
      TextView serialNumberCardIdItem = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberCardIdItem == null) {
        break missingId;
      }

      id = R.id.serialNumberCardIdItem_Title;
      TextView serialNumberCardIdItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberCardIdItemTitle == null) {
        break missingId;
      }

      id = R.id.serialNumberKeyTypeCodeItem;
      TextView serialNumberKeyTypeCodeItem = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberKeyTypeCodeItem == null) {
        break missingId;
      }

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

      // Reached only when all sixteen lookups succeeded. rootView is passed both as the root and
      // as cardView.
      return new CardsAdvancedSnBinding((CardView) rootView, barrierOne, barrierThree, barrierTwo,
          bookmarkItemButton, cardView, imageDetailProfileKey, keyApplicationItemTitle,
          keyBlankItemTitle, keyBlankManufacturerItemTitle, secondRowLayout,
          serialNumberAxisCutItem, serialNumberAxisCutItemTitle, serialNumberCardIdItem,
          serialNumberCardIdItemTitle, serialNumberKeyTypeCodeItem,
          serialNumberSeriesDescriptionItem, serialNumberSnItem);
    }
    // getResourceName turns the int ID into its package:type/entry name. For example, if
    // barrier_one and barrier_two exist but barrier_three does not, the message ends in
    // id/barrier_three.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException that carries the resource name, so the layout
    // must declare every ID this method looks up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
