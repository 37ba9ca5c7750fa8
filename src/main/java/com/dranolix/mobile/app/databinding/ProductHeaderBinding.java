/*
 * Gives typed access to the child views of the product_header layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and passes its root to bind. bind also works on a
 * tree that already exists: it resolves all four child views, or throws with the resource name of
 * the first one it cannot find. Every field is final and set once, so a binding stays tied to the
 * one tree it was built from.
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

public final class ProductHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final ImageView detailProductImg;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final ConstraintLayout layoutProductHeader;

  private ProductHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailLabel, @NonNull ImageView detailProductImg,
      @NonNull TextView detailTitle, @NonNull ConstraintLayout layoutProductHeader) {
    this.rootView = rootView;
    this.detailLabel = detailLabel;
    this.detailProductImg = detailProductImg;
    this.detailTitle = detailTitle;
    this.layoutProductHeader = layoutProductHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted. LayoutInflater returns the parent
    // instead of the new root when it attaches, so attaching by hand below keeps bind working on
    // the layout's own root. Passing parent still lets the inflater build layout parameters that
    // suit the parent's type.
    View root = inflater.inflate(R.layout.product_header, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the error path after it, and id still holds the
    // id being searched. Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.detail_label;
      TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      id = R.id.detail_product_img;
      ImageView detailProductImg = ViewBindings.findChildViewById(rootView, id);
      if (detailProductImg == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.layout_product_header;
      ConstraintLayout layoutProductHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductHeader == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ProductHeaderBinding((ConstraintLayout) rootView, detailLabel, detailProductImg,
          detailTitle, layoutProductHeader);
    }
    // Only a break reaches this line. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
