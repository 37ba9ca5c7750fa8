/*
 * Binds the cards_code_modify_cut layout to typed fields: a CardView root holding guidelines, a
 * bookmark container, an image, and serial-number text views with their titles. Every view here is
 * required, including the titles, containers and image that the cards_code binding treats as
 * optional. bind checks them in field order and throws a NullPointerException naming the first ID
 * it cannot find. inflate only creates the tree and delegates to bind.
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
 * A view binding for the cards_code_modify_cut XML layout file.
 */
public final class CardsCodeModifyCutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Guideline barrierOne;

  @NonNull
  public final Guideline barrierTwo;

  @NonNull
  public final ConstraintLayout bookmarkItemButton;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageDetailProfileKey;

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
  public final TextView serialNumberSeriesDescriptionItem;

  @NonNull
  public final TextView serialNumberSnItem;

  /**
   * Private so that every instance comes from bind, which has confirmed all fifteen references are
   * non-null.
   */
  private CardsCodeModifyCutBinding(@NonNull CardView rootView, @NonNull Guideline barrierOne,
      @NonNull Guideline barrierTwo, @NonNull ConstraintLayout bookmarkItemButton,
      @NonNull CardView cardView, @NonNull ImageView imageDetailProfileKey,
      @NonNull TextView keyBlankItemTitle, @NonNull TextView keyBlankManufacturerItemTitle,
      @NonNull ConstraintLayout secondRowLayout, @NonNull TextView serialNumberAxisCutItem,
      @NonNull TextView serialNumberAxisCutItemTitle, @NonNull TextView serialNumberCardIdItem,
      @NonNull TextView serialNumberCardIdItemTitle,
      @NonNull TextView serialNumberSeriesDescriptionItem, @NonNull TextView serialNumberSnItem) {
    this.rootView = rootView;
    this.barrierOne = barrierOne;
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
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsCodeModifyCutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsCodeModifyCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is this layout's root, which bind
    // requires; the parent, when present, still supplies layout parameters.
    View root = inflater.inflate(R.layout.cards_code_modify_cut, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsCodeModifyCutBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the "missing view" error below.
    int id;
    // Lookups run in this fixed order and stop at the first gap. For example, if both barrier_two
    // and image_detail_profile_key are missing, the message names barrier_two.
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

      // Unlike the other card bindings shown, which look it up with no check, this layout requires
      // bookmark_item_button, so its absence stops bind.
      id = R.id.bookmark_item_button;
      ConstraintLayout bookmarkItemButton = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkItemButton == null) {
        break missingId;
      }

      // The cast comes after three lookups. With a root that is not a CardView, a missing barrier
      // or bookmark raises the NullPointerException first; otherwise the ClassCastException is
      // thrown here.
      CardView cardView = (CardView) rootView;

      id = R.id.image_detail_profile_key;
      ImageView imageDetailProfileKey = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailProfileKey == null) {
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

      // Cast again for the root slot; it is the same object as cardView.
      return new CardsCodeModifyCutBinding((CardView) rootView, barrierOne, barrierTwo,
          bookmarkItemButton, cardView, imageDetailProfileKey, keyBlankItemTitle,
          keyBlankManufacturerItemTitle, secondRowLayout, serialNumberAxisCutItem,
          serialNumberAxisCutItemTitle, serialNumberCardIdItem, serialNumberCardIdItemTitle,
          serialNumberSeriesDescriptionItem, serialNumberSnItem);
    }
    // Reached only by a break, with id holding the required ID whose lookup returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
