/*
 * Gives typed access to the two child views of the product_list_event layout, whose root is a
 * ConstraintLayout. inflate creates the tree and passes its root to bind. bind resolves both views
 * or throws, naming the first id it could not find.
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

public final class ProductListEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView eventImage;

  @NonNull
  public final TextView eventItem;

  private ProductListEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView eventImage, @NonNull TextView eventItem) {
    this.rootView = rootView;
    this.eventImage = eventImage;
    this.eventItem = eventItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflation so the view passed to bind is always the layout's root,
    // whichever value attachToParent has.
    View root = inflater.inflate(R.layout.product_list_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // event_image is checked first. If both views are missing, the message names event_image.
    missingId: {
      id = R.id.event_image;
      ImageView eventImage = ViewBindings.findChildViewById(rootView, id);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.event_item;
      TextView eventItem = ViewBindings.findChildViewById(rootView, id);
      if (eventItem == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ProductListEventBinding((ConstraintLayout) rootView, eventImage, eventItem);
    }
    // Only a failed lookup reaches this point, with id holding the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
