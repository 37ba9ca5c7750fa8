/*
 * Builds a typed holder for R.layout.cards_key_blank_search, mixing six required child views with
 * views that may be absent and are then stored as null. The root is kept as a plain View and is
 * never cast, so any root type is accepted. inflate creates the tree and calls bind, which looks
 * up the optional views without any check and the required ones with a check. The first missing
 * required view aborts with a NullPointerException that names it. Callers must null-check every
 * field marked Nullable before use, since bind puts null there whenever that id is not found.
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

public final class CardsKeyBlankSearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Null when the inflated tree contains no view with this id; bind never throws on its account.
   */
  @Nullable
  public final Guideline barrier;

  @Nullable
  public final Guideline barrierFive;

  @Nullable
  public final Guideline barrierFour;

  /**
   * Required: bind throws if this guideline is absent, unlike the other five guidelines.
   */
  @NonNull
  public final Guideline barrierOne;

  @Nullable
  public final Guideline barrierThree;

  @Nullable
  public final Guideline barrierTwo;

  @Nullable
  public final ConstraintLayout bookmarkItemButton;

  /**
   * The same View as the root, passed in uncast, so it has only plain View methods.
   */
  @NonNull
  public final View cardView;

  @NonNull
  public final ImageView imageDetailKey;

  @NonNull
  public final ImageView imageDetailProfileKey;

  @Nullable
  public final TextView keyApplicationItemTitle;

  @NonNull
  public final TextView keyApplicationItemValue;

  @Nullable
  public final TextView keyBlankItemTitle;

  @NonNull
  public final TextView keyBlankItemValue;

  @Nullable
  public final TextView keyBlankManufacturerItemTitle;

  @NonNull
  public final TextView keyBlankManufacturerItemValue;

  @Nullable
  public final ImageView nextResource;

  @Nullable
  public final ConstraintLayout secondRowLayout;

  /**
   * Private: only bind calls it, after checking every NonNull argument and passing optional views
   * as found, null included.
   */
  private CardsKeyBlankSearchBinding(@NonNull View rootView, @Nullable Guideline barrier,
      @Nullable Guideline barrierFive, @Nullable Guideline barrierFour, @NonNull Guideline barrierOne,
      @Nullable Guideline barrierThree, @Nullable Guideline barrierTwo,
      @Nullable ConstraintLayout bookmarkItemButton, @NonNull View cardView,
      @NonNull ImageView imageDetailKey, @NonNull ImageView imageDetailProfileKey,
      @Nullable TextView keyApplicationItemTitle, @NonNull TextView keyApplicationItemValue,
      @Nullable TextView keyBlankItemTitle, @NonNull TextView keyBlankItemValue,
      @Nullable TextView keyBlankManufacturerItemTitle,
      @NonNull TextView keyBlankManufacturerItemValue, @Nullable ImageView nextResource,
      @Nullable ConstraintLayout secondRowLayout) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierFive = barrierFive;
    this.barrierFour = barrierFour;
    this.barrierOne = barrierOne;
    this.barrierThree = barrierThree;
    this.barrierTwo = barrierTwo;
    this.bookmarkItemButton = bookmarkItemButton;
    this.cardView = cardView;
    this.imageDetailKey = imageDetailKey;
    this.imageDetailProfileKey = imageDetailProfileKey;
    this.keyApplicationItemTitle = keyApplicationItemTitle;
    this.keyApplicationItemValue = keyApplicationItemValue;
    this.keyBlankItemTitle = keyBlankItemTitle;
    this.keyBlankItemValue = keyBlankItemValue;
    this.keyBlankManufacturerItemTitle = keyBlankManufacturerItemTitle;
    this.keyBlankManufacturerItemValue = keyBlankManufacturerItemValue;
    this.nextResource = nextResource;
    this.secondRowLayout = secondRowLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsKeyBlankSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsKeyBlankSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does so only when asked, and then the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.cards_key_blank_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation happens after any attaching, so a missing required view throws with the root
    // already added.
    return bind(root);
  }

  @NonNull
  public static CardsKeyBlankSearchBinding bind(@NonNull View rootView) {
    // Optional views may be null; a missing required view breaks out with its id.
    int id;
    // id is set only before required lookups, while optional lookups pass R.id directly, so the
    // reported id is always a required one. For example, if both barrier_five and image_detail_key
    // are absent, the message names image_detail_key.
    missingId: {
      // Optional lookup: a null result is kept and the search continues.
      Guideline barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
      Guideline barrierFive = ViewBindings.findChildViewById(rootView, R.id.barrier_five);
      Guideline barrierFour = ViewBindings.findChildViewById(rootView, R.id.barrier_four);
      id = R.id.barrier_one;
      Guideline barrierOne = ViewBindings.findChildViewById(rootView, id);
      if (barrierOne == null) {
        break missingId;
      }

      Guideline barrierThree = ViewBindings.findChildViewById(rootView, R.id.barrier_three);
      Guideline barrierTwo = ViewBindings.findChildViewById(rootView, R.id.barrier_two);
      // Three optional lookups in a row; none of them changes id, so id stays R.id.barrier_one
      // until the next required check.
      ConstraintLayout bookmarkItemButton = ViewBindings.findChildViewById(rootView, R.id.bookmark_item_button);
      id = R.id.image_detail_key;
      ImageView imageDetailKey = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailKey == null) {
        break missingId;
      }

      id = R.id.image_detail_profile_key;
      ImageView imageDetailProfileKey = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailProfileKey == null) {
        break missingId;
      }

      // Each title is optional while its matching value view just below is required, so a tree
      // with a value and no title still binds.
      TextView keyApplicationItemTitle = ViewBindings.findChildViewById(rootView, R.id.keyApplicationItem_title);
      id = R.id.keyApplicationItem_value;
      TextView keyApplicationItemValue = ViewBindings.findChildViewById(rootView, id);
      if (keyApplicationItemValue == null) {
        break missingId;
      }

      TextView keyBlankItemTitle = ViewBindings.findChildViewById(rootView, R.id.keyBlankItem_title);
      id = R.id.keyBlankItem_value;
      TextView keyBlankItemValue = ViewBindings.findChildViewById(rootView, id);
      if (keyBlankItemValue == null) {
        break missingId;
      }

      TextView keyBlankManufacturerItemTitle = ViewBindings.findChildViewById(rootView, R.id.keyBlankManufacturerItem_title);
      id = R.id.keyBlankManufacturerItem_value;
      TextView keyBlankManufacturerItemValue = ViewBindings.findChildViewById(rootView, id);
      if (keyBlankManufacturerItemValue == null) {
        break missingId;
      }

      // The last two lookups are both optional, so once keyBlankManufacturerItemValue is found,
      // bind can no longer fail.
      ImageView nextResource = ViewBindings.findChildViewById(rootView, R.id.next_resource);
      ConstraintLayout secondRowLayout = ViewBindings.findChildViewById(rootView, R.id.second_row_layout);
      // rootView fills both the rootView and cardView parameters, so getRoot and cardView return
      // the same object.
      return new CardsKeyBlankSearchBinding(rootView, barrier, barrierFive, barrierFour, barrierOne,
          barrierThree, barrierTwo, bookmarkItemButton, rootView, imageDetailKey,
          imageDetailProfileKey, keyApplicationItemTitle, keyApplicationItemValue,
          keyBlankItemTitle, keyBlankItemValue, keyBlankManufacturerItemTitle,
          keyBlankManufacturerItemValue, nextResource, secondRowLayout);
    }
    // Reached only by a break, with id set to the required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
