/*
 * Wraps the devicedetected_item tree, a LinearLayout root holding a description TextView, a name
 * TextView and a status ImageView. bind treats the root as deviceDetectedItem, finds the three
 * children in order, and returns a holder only when all of them exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class DevicedetectedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field refers to the same view as rootView. The layout's root carries this id.
   */
  @NonNull
  public final LinearLayout deviceDetectedItem;

  @NonNull
  public final TextView deviceDetectedItemDescriptopm;

  @NonNull
  public final TextView deviceDetectedItemName;

  @NonNull
  public final ImageView deviceDetectedItemStatus;

  private DevicedetectedItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deviceDetectedItem,
      @NonNull TextView deviceDetectedItemDescriptopm, @NonNull TextView deviceDetectedItemName,
      @NonNull ImageView deviceDetectedItemStatus) {
    this.rootView = rootView;
    this.deviceDetectedItem = deviceDetectedItem;
    this.deviceDetectedItemDescriptopm = deviceDetectedItemDescriptopm;
    this.deviceDetectedItemName = deviceDetectedItemName;
    this.deviceDetectedItemStatus = deviceDetectedItemStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicedetectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicedetectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.devicedetected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicedetectedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first and uses no id. A root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      LinearLayout deviceDetectedItem = (LinearLayout) rootView;

      // The lookups run description, then name, then status. A layout that lacks both name and
      // status reports deviceDetectedItemName.
      id = R.id.deviceDetectedItemDescriptopm;
      TextView deviceDetectedItemDescriptopm = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetectedItemDescriptopm == null) {
        break missingId;
      }

      id = R.id.deviceDetectedItemName;
      TextView deviceDetectedItemName = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetectedItemName == null) {
        break missingId;
      }

      id = R.id.deviceDetectedItemStatus;
      ImageView deviceDetectedItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetectedItemStatus == null) {
        break missingId;
      }

      return new DevicedetectedItemBinding((LinearLayout) rootView, deviceDetectedItem,
          deviceDetectedItemDescriptopm, deviceDetectedItemName, deviceDetectedItemStatus);
    }
    // For example, a missing status image leaves id at R.id.deviceDetectedItemStatus, and the
    // message names it as package:id/deviceDetectedItemStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
