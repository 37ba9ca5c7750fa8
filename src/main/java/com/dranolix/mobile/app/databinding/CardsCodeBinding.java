/*
 * Gives typed access to the views of the cards_code layout: guidelines, containers, an image, and
 * the serial-number text views. Both inflate overloads build the tree and delegate to bind, which
 * resolves each child by ID. Two guidelines and four text views are required; if one is absent,
 * bind stops with a NullPointerException naming its ID. The remaining lookups are @Nullable and
 * may be null, so callers must check them before use. The root is kept as a plain View and doubles
 * as cardView.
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

/**
 * A view binding for the cards_code XML layout file.
 */
public final class CardsCodeBinding implements ViewBinding {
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

  /**
   * Not found by ID: bind passes rootView into this slot, so it is the root object itself.
   */
  @NonNull
  public final View cardView;

  @Nullable
  public final ImageView imageDetailProfileKey;

  @Nullable
  public final TextView keyBlankItemTitle;

  @Nullable
  public final TextView keyBlankManufacturerItemTitle;

  @Nullable
  public final ConstraintLayout secondRowLayout;

  @NonNull
  public final TextView serialNumberAxisCutItem;

  @Nullable
  public final TextView serialNumberAxisCutItemTitle;

  @NonNull
  public final TextView serialNumberCardIdItem;

  @Nullable
  public final TextView serialNumberCardIdItemTitle;

  @NonNull
  public final TextView serialNumberSeriesDescriptionItem;

  @NonNull
  public final TextView serialNumberSnItem;

  private CardsCodeBinding(@NonNull View rootView, @NonNull Guideline barrierOne,
      @Nullable Guideline barrierThree, @NonNull Guideline barrierTwo,
      @Nullable ConstraintLayout bookmarkItemButton, @NonNull View cardView,
      @Nullable ImageView imageDetailProfileKey, @Nullable TextView keyBlankItemTitle,
      @Nullable TextView keyBlankManufacturerItemTitle, @Nullable ConstraintLayout secondRowLayout,
      @NonNull TextView serialNumberAxisCutItem, @Nullable TextView serialNumberAxisCutItemTitle,
      @NonNull TextView serialNumberCardIdItem, @Nullable TextView serialNumberCardIdItemTitle,
      @NonNull TextView serialNumberSeriesDescriptionItem, @NonNull TextView serialNumberSnItem) {
    this.rootView = rootView;
    this.barrierOne = barrierOne;
    this.barrierThree = barrierThree;
    this.barrierTwo = barrierTwo;
    this.bookmarkItemButton = bookmarkItemButton;
    this.cardView = cardView;
    this.imageDetailProfileKey = imageDetailProfileKey;
    this.keyBlankItemTitle = keyBlankItemTitle;
    this.keyBlankManufacturerItemTitle = keyBlankManufacturerItemTitle;
    this.secondRowLayout = secondRowLayout;
    this.serialNumberAxisCutItem = serialNumberAxisCutItem;
    this.serialNumberAxisCutItemTitle = serialNumberAxisCutItemTitle;
    this.serialNumberCardIdItem = serialNumberCardIdItem;
    this.serialNumberCardIdItemTitle = serialNumberCardIdItemTitle;
    this.serialNumberSeriesDescriptionItem = serialNumberSeriesDescriptionItem;
    this.serialNumberSnItem = serialNumberSnItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have no container to build layout
    // parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns this layout's root rather than the parent;
    // the parent, if given, still shapes the layout parameters.
    View root = inflater.inflate(R.layout.cards_code, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsCodeBinding bind(@NonNull View rootView) {
    // Only required views break out to the "missing view" error; optional ones may stay null.
    int id;
    // Any required lookup that returns null breaks to the throw below, skipping the return; id is
    // set just before each required lookup so the error names the one that failed.
    missingId: {
      id = R.id.barrier_one;
      Guideline barrierOne = ViewBindings.findChildViewById(rootView, id);
      if (barrierOne == null) {
        break missingId;
      }

      // Optional: no break, and id is not reassigned, so a null here never triggers the error.
      Guideline barrierThree = ViewBindings.findChildViewById(rootView, R.id.barrier_three);

      id = R.id.barrier_two;
      Guideline barrierTwo = ViewBindings.findChildViewById(rootView, id);
      if (barrierTwo == null) {
        break missingId;
      }

      ConstraintLayout bookmarkItemButton = ViewBindings.findChildViewById(rootView,
          R.id.bookmark_item_button);

      ImageView imageDetailProfileKey = ViewBindings.findChildViewById(rootView,
          R.id.image_detail_profile_key);

      TextView keyBlankItemTitle = ViewBindings.findChildViewById(rootView,
          R.id.keyBlankItem_title);

      TextView keyBlankManufacturerItemTitle = ViewBindings.findChildViewById(rootView,
          R.id.keyBlankManufacturerItem_title);

      ConstraintLayout secondRowLayout = ViewBindings.findChildViewById(rootView,
          R.id.second_row_layout);

      // From here, required and optional lookups alternate. id changes only before required ones,
      // so after a break it still names the required view that was missing.
      id = R.id.serialNumberAxisCutItem;
      TextView serialNumberAxisCutItem = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberAxisCutItem == null) {
        break missingId;
      }

      TextView serialNumberAxisCutItemTitle = ViewBindings.findChildViewById(rootView,
          R.id.serialNumberAxisCutItem_Title);

      id = R.id.serialNumberCardIdItem;
      TextView serialNumberCardIdItem = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberCardIdItem == null) {
        break missingId;
      }

      TextView serialNumberCardIdItemTitle = ViewBindings.findChildViewById(rootView,
          R.id.serialNumberCardIdItem_Title);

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

      // rootView appears twice, as the root and again as cardView.
      return new CardsCodeBinding(rootView, barrierOne, barrierThree, barrierTwo,
          bookmarkItemButton, rootView, imageDetailProfileKey, keyBlankItemTitle,
          keyBlankManufacturerItemTitle, secondRowLayout, serialNumberAxisCutItem,
          serialNumberAxisCutItemTitle, serialNumberCardIdItem, serialNumberCardIdItemTitle,
          serialNumberSeriesDescriptionItem, serialNumberSnItem);
    }
    // getResourceName makes the int ID readable; a missing serialNumberSnItem yields a message
    // ending in a name of the form package:id/serialNumberSnItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
