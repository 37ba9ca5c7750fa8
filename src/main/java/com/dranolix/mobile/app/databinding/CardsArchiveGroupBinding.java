/*
 * Binds the cards_archive_group layout, whose root is a ConstraintLayout holding a nested
 * ConstraintLayout, two TextViews and two ImageViews. Both inflate overloads end in bind. bind
 * checks five child IDs in a fixed order and either builds the binding or throws
 * NullPointerException with the name of the first missing ID. The root is also exposed as the
 * public cardView field, so that field is a ConstraintLayout, not a CardView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

/**
 * View binding for an archive group card.
 */
public final class CardsArchiveGroupBinding implements ViewBinding {
  /**
   * The same object as cardView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardGroupLayout;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final TextView descriptionGroup;

  @NonNull
  public final ImageView folderImg;

  @NonNull
  public final ImageView modifyMenu;

  @NonNull
  public final TextView titleGroup;

  private CardsArchiveGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardGroupLayout, @NonNull ConstraintLayout cardView,
      @NonNull TextView descriptionGroup, @NonNull ImageView folderImg,
      @NonNull ImageView modifyMenu, @NonNull TextView titleGroup) {
    this.rootView = rootView;
    this.cardGroupLayout = cardGroupLayout;
    this.cardView = cardView;
    this.descriptionGroup = descriptionGroup;
    this.folderImg = folderImg;
    this.modifyMenu = modifyMenu;
    this.titleGroup = titleGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsArchiveGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsArchiveGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than parent. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.cards_archive_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsArchiveGroupBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.card_group_layout;
      ConstraintLayout cardGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardGroupLayout == null) {
        break missingId;
      }

      // cardView is the root itself, cast to ConstraintLayout. A root of another type throws
      // ClassCastException here, after card_group_layout has been found.
      ConstraintLayout cardView = (ConstraintLayout) rootView;

      id = R.id.description_group;
      TextView descriptionGroup = ViewBindings.findChildViewById(rootView, id);
      if (descriptionGroup == null) {
        break missingId;
      }

      id = R.id.folder_img;
      ImageView folderImg = ViewBindings.findChildViewById(rootView, id);
      if (folderImg == null) {
        break missingId;
      }

      id = R.id.modify_menu;
      // The view under modify_menu must be an ImageView. Another type fails with
      // ClassCastException at this assignment instead of breaking.
      ImageView modifyMenu = ViewBindings.findChildViewById(rootView, id);
      if (modifyMenu == null) {
        break missingId;
      }

      id = R.id.title_group;
      TextView titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      return new CardsArchiveGroupBinding((ConstraintLayout) rootView, cardGroupLayout, cardView,
          descriptionGroup, folderImg, modifyMenu, titleGroup);
    }
    // For example, if folder_img is absent, the block breaks with id set to R.id.folder_img and
    // the message ends in id/folder_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
