/*
 * Gives typed access to the layout vehiclemodel_item_search: a LinearLayout root containing a
 * TextView with ID vehicleModelItem. The inflate overloads build the tree and pass it to bind,
 * which finds that child or throws an exception naming the missing ID.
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

public final class VehiclemodelItemSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vehicleModelItem;

  /**
   * Same object as rootView; bind assigns both from the one root.
   */
  @NonNull
  public final LinearLayout vehicleModelLayout;

  private VehiclemodelItemSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vehicleModelItem, @NonNull LinearLayout vehicleModelLayout) {
    this.rootView = rootView;
    this.vehicleModelItem = vehicleModelItem;
    this.vehicleModelLayout = vehicleModelLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehiclemodelItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehiclemodelItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the root is attached below only if
    // attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.vehiclemodel_item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehiclemodelItemSearchBinding bind(@NonNull View rootView) {
    TextView vehicleModelItem = ViewBindings.findChildViewById(rootView, R.id.vehicleModelItem);
    if (vehicleModelItem == null) {
      String missingId = rootView.getResources().getResourceName(R.id.vehicleModelItem);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Taken from the root by a cast rather than searched for, so only the text view can be
    // missing.
    LinearLayout vehicleModelLayout = (LinearLayout) rootView;

    return new VehiclemodelItemSearchBinding((LinearLayout) rootView, vehicleModelItem,
        vehicleModelLayout);
  }
}
