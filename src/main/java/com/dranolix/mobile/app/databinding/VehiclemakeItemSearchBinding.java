/*
 * Gives typed access to the layout vehiclemake_item_search, whose LinearLayout root holds a
 * TextView with ID vehicleMakeItem. inflate creates the tree and delegates to bind, which looks up
 * that single child and throws naming it when absent.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class VehiclemakeItemSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vehicleMakeItem;

  /**
   * Refers to the same object as the root, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final LinearLayout vehicleMakeLayout;

  private VehiclemakeItemSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vehicleMakeItem, @NonNull LinearLayout vehicleMakeLayout) {
    this.rootView = rootView;
    this.vehicleMakeItem = vehicleMakeItem;
    this.vehicleMakeLayout = vehicleMakeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehiclemakeItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehiclemakeItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vehiclemake_item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehiclemakeItemSearchBinding bind(@NonNull View rootView) {
    // With one required child no labeled block is needed; the ID is used directly in both the
    // lookup and the error message.
    TextView vehicleMakeItem = ViewBindings.findChildViewById(rootView, R.id.vehicleMakeItem);
    if (vehicleMakeItem == null) {
      String missingId = rootView.getResources().getResourceName(R.id.vehicleMakeItem);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The layout reference is the root itself cast, not a lookup; a root of another type throws
    // ClassCastException here.
    LinearLayout vehicleMakeLayout = (LinearLayout) rootView;

    return new VehiclemakeItemSearchBinding((LinearLayout) rootView, vehicleMakeItem,
        vehicleMakeLayout);
  }
}
