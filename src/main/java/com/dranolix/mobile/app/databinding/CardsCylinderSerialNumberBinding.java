/*
 * Wraps one inflated card view tree and keeps direct references to its named child views, so
 * callers read fields instead of searching the tree. The inflate methods build the tree from the
 * cards_cylinder_serial_number layout and pass it to bind, or a caller hands an existing tree
 * straight to bind. bind looks up every id once and rejects the tree if any required view is
 * absent. It then passes all references to the private constructor, and the fields never change
 * afterwards. Fields marked nullable may hold null when the tree has no view with that id, so
 * callers must check them before use.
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

public final class CardsCylinderSerialNumberBinding implements ViewBinding {
  /**
   * Kept as a plain View rather than a specific layout class. bind stores this same object in
   * cardView, so both fields point at the top of the tree.
   */
  @NonNull
  private final View rootView;

  /**
   * Optional view: bind stores whatever the lookup returns, null included, and never fails because
   * of it.
   */
  @Nullable
  public final Guideline barrierFive;

  @Nullable
  public final Guideline barrierFour;

  /**
   * Required view: bind throws before construction if this guideline is absent, so the field is
   * never null on a built binding.
   */
  @NonNull
  public final Guideline barrierOne;

  @Nullable
  public final Guideline barrierSix;

  @NonNull
  public final Guideline barrierThree;

  @NonNull
  public final Guideline barrierTwo;

  @Nullable
  public final ConstraintLayout bookmarkItemButton;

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
  public final TextView lockSystemTitle;

  @NonNull
  public final TextView lockSystemValue;

  @Nullable
  public final TextView noteTitle;

  @NonNull
  public final TextView noteValue;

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
  public final TextView serialNumberKeyTypeCodeItem;

  @NonNull
  public final TextView serialNumberSeriesDescriptionItem;

  @NonNull
  public final TextView serialNumberSnItem;

  /**
   * Only bind calls this, and it does no checking of its own. The non-null annotations hold only
   * because bind breaks out before this call whenever a required view is missing.
   */
  private CardsCylinderSerialNumberBinding(@NonNull View rootView, @Nullable Guideline barrierFive,
      @Nullable Guideline barrierFour, @NonNull Guideline barrierOne, @Nullable Guideline barrierSix,
      @NonNull Guideline barrierThree, @NonNull Guideline barrierTwo,
      @Nullable ConstraintLayout bookmarkItemButton, @NonNull View cardView,
      @Nullable ImageView imageDetailProfileKey, @Nullable TextView keyApplicationItemTitle,
      @Nullable TextView keyBlankItemTitle, @Nullable TextView keyBlankManufacturerItemTitle,
      @Nullable TextView lockSystemTitle, @NonNull TextView lockSystemValue,
      @Nullable TextView noteTitle, @NonNull TextView noteValue,
      @Nullable ConstraintLayout secondRowLayout, @NonNull TextView serialNumberAxisCutItem,
      @Nullable TextView serialNumberAxisCutItemTitle, @NonNull TextView serialNumberCardIdItem,
      @Nullable TextView serialNumberCardIdItemTitle, @NonNull TextView serialNumberKeyTypeCodeItem,
      @NonNull TextView serialNumberSeriesDescriptionItem, @NonNull TextView serialNumberSnItem) {
    this.rootView = rootView;
    this.barrierFive = barrierFive;
    this.barrierFour = barrierFour;
    this.barrierOne = barrierOne;
    this.barrierSix = barrierSix;
    this.barrierThree = barrierThree;
    this.barrierTwo = barrierTwo;
    this.bookmarkItemButton = bookmarkItemButton;
    this.cardView = cardView;
    this.imageDetailProfileKey = imageDetailProfileKey;
    this.keyApplicationItemTitle = keyApplicationItemTitle;
    this.keyBlankItemTitle = keyBlankItemTitle;
    this.keyBlankManufacturerItemTitle = keyBlankManufacturerItemTitle;
    this.lockSystemTitle = lockSystemTitle;
    this.lockSystemValue = lockSystemValue;
    this.noteTitle = noteTitle;
    this.noteValue = noteValue;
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
  public static CardsCylinderSerialNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent. The returned tree is detached, and no parent turns the root's layout
    // attributes into layout parameters; the caller attaches the root later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsCylinderSerialNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off, even when attachToParent is true. This way root is the
    // inflated layout itself rather than the parent, which bind needs, while a given parent still
    // shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.cards_cylinder_serial_number, parent, false);
    // The caller must pass a non-null parent when attachToParent is true, otherwise addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsCylinderSerialNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed required lookup breaks out of this block and skips the return. id still holds
    // that lookup's id, which the code after the block turns into the error message.
    missingId: {
      // id is written before each lookup so that a break reports the right view; optional lookups
      // such as this one never break.
      id = R.id.barrier_five;
      Guideline barrierFive = ViewBindings.findChildViewById(rootView, id);

      id = R.id.barrier_four;
      Guideline barrierFour = ViewBindings.findChildViewById(rootView, id);

      id = R.id.barrier_one;
      Guideline barrierOne = ViewBindings.findChildViewById(rootView, id);
      // Required checks run in declaration order and stop at the first miss. If barrier_one and
      // note_value are both absent, the error names barrier_one.
      if (barrierOne == null) {
        break missingId;
      }

      id = R.id.barrier_six;
      Guideline barrierSix = ViewBindings.findChildViewById(rootView, id);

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

      id = R.id.image_detail_profile_key;
      ImageView imageDetailProfileKey = ViewBindings.findChildViewById(rootView, id);

      id = R.id.keyApplicationItem_title;
      TextView keyApplicationItemTitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.keyBlankItem_title;
      TextView keyBlankItemTitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.keyBlankManufacturerItem_title;
      TextView keyBlankManufacturerItemTitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.lock_system_title;
      TextView lockSystemTitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.lock_system_value;
      // If the view under this id is of another class, the typed assignment throws a
      // ClassCastException instead of breaking out of the block.
      TextView lockSystemValue = ViewBindings.findChildViewById(rootView, id);
      if (lockSystemValue == null) {
        break missingId;
      }

      id = R.id.note_title;
      TextView noteTitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.note_value;
      TextView noteValue = ViewBindings.findChildViewById(rootView, id);
      if (noteValue == null) {
        break missingId;
      }

      id = R.id.second_row_layout;
      ConstraintLayout secondRowLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.serialNumberAxisCutItem;
      TextView serialNumberAxisCutItem = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberAxisCutItem == null) {
        break missingId;
      }

      id = R.id.serialNumberAxisCutItem_Title;
      TextView serialNumberAxisCutItemTitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.serialNumberCardIdItem;
      TextView serialNumberCardIdItem = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberCardIdItem == null) {
        break missingId;
      }

      id = R.id.serialNumberCardIdItem_Title;
      TextView serialNumberCardIdItemTitle = ViewBindings.findChildViewById(rootView, id);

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

      // Reached only when all ten required views were found, which is what keeps the non-null
      // fields non-null.
      return new CardsCylinderSerialNumberBinding(rootView, barrierFive, barrierFour, barrierOne,
          barrierSix, barrierThree, barrierTwo, bookmarkItemButton, rootView, imageDetailProfileKey,
          keyApplicationItemTitle, keyBlankItemTitle, keyBlankManufacturerItemTitle,
          lockSystemTitle, lockSystemValue, noteTitle, noteValue, secondRowLayout,
          serialNumberAxisCutItem, serialNumberAxisCutItemTitle, serialNumberCardIdItem,
          serialNumberCardIdItemTitle, serialNumberKeyTypeCodeItem, serialNumberSeriesDescriptionItem,
          serialNumberSnItem);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing note_value
    // yields a message ending in :id/note_value.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a binding with null required fields, makes a layout that
    // lacks a required view fail at bind time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
