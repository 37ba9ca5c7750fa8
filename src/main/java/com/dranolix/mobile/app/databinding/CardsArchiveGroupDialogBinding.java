/*
 * Binds the cards_archive_group_dialog layout: the same views as CardsArchiveGroupBinding plus a
 * RecyclerView under subGroupArchiveSearchList. The inflate overloads inflate the layout and pass
 * its root to bind. bind finds six children by ID in a fixed order, casts the root to
 * ConstraintLayout, and builds the binding only if all are present. Otherwise it throws and names
 * the first missing ID. rootView and cardView refer to one view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

/**
 * View binding for an archive group card shown in a dialog, with a list of its sub groups.
 */
public final class CardsArchiveGroupDialogBinding implements ViewBinding {
  /**
   * The same view as cardView; getRoot returns it.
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

  /**
   * bind only checks that this view exists and is a RecyclerView. No adapter or layout manager is
   * set here.
   */
  @NonNull
  public final RecyclerView subGroupArchiveSearchList;

  @NonNull
  public final TextView titleGroup;

  /**
   * Private, so instances come only from bind with every view checked for null.
   */
  private CardsArchiveGroupDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardGroupLayout, @NonNull ConstraintLayout cardView,
      @NonNull TextView descriptionGroup, @NonNull ImageView folderImg,
      @NonNull ImageView modifyMenu, @NonNull RecyclerView subGroupArchiveSearchList,
      @NonNull TextView titleGroup) {
    this.rootView = rootView;
    this.cardGroupLayout = cardGroupLayout;
    this.cardView = cardView;
    this.descriptionGroup = descriptionGroup;
    this.folderImg = folderImg;
    this.modifyMenu = modifyMenu;
    this.subGroupArchiveSearchList = subGroupArchiveSearchList;
    this.titleGroup = titleGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsArchiveGroupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the returned root is unattached and has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsArchiveGroupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the layout root, not parent, reaches bind. A true
    // attachToParent needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.cards_archive_group_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsArchiveGroupDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the message after the block can name the one that
    // failed.
    int id;
    missingId: {
      id = R.id.card_group_layout;
      ConstraintLayout cardGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardGroupLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after
      // card_group_layout has been found.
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
      ImageView modifyMenu = ViewBindings.findChildViewById(rootView, id);
      if (modifyMenu == null) {
        break missingId;
      }

      id = R.id.subGroupArchiveSearchList;
      // The only RecyclerView lookup. A different widget type under this ID throws
      // ClassCastException here instead of breaking.
      RecyclerView subGroupArchiveSearchList = ViewBindings.findChildViewById(rootView, id);
      if (subGroupArchiveSearchList == null) {
        break missingId;
      }

      id = R.id.title_group;
      TextView titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      return new CardsArchiveGroupDialogBinding((ConstraintLayout) rootView, cardGroupLayout,
          cardView, descriptionGroup, folderImg, modifyMenu, subGroupArchiveSearchList,
          titleGroup);
    }
    // For example, a layout that has every view before subGroupArchiveSearchList but lacks that
    // one breaks with its ID, and the message ends in id/subGroupArchiveSearchList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
