/*
 * Wraps the device_sdkw_machine_variant_item tree, a LinearLayout root with two required
 * TextViews. bind takes the root as deviceDetectedItem, finds the description and then the prefix
 * text view, and throws on the first one that is missing.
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

public final class DeviceSdkwMachineVariantItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deviceDetectedItem;

  @NonNull
  public final TextView mVariantItemDescription;

  @NonNull
  public final TextView mVariantItemPrefix;

  private DeviceSdkwMachineVariantItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deviceDetectedItem, @NonNull TextView mVariantItemDescription,
      @NonNull TextView mVariantItemPrefix) {
    this.rootView = rootView;
    this.deviceDetectedItem = deviceDetectedItem;
    this.mVariantItemDescription = mVariantItemDescription;
    this.mVariantItemPrefix = mVariantItemPrefix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSdkwMachineVariantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSdkwMachineVariantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_sdkw_machine_variant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSdkwMachineVariantItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root carries deviceDetectedItem, so it is cast here before any id is set. A
      // non-LinearLayout root therefore throws ClassCastException before any lookup.
      LinearLayout deviceDetectedItem = (LinearLayout) rootView;

      // The description is checked before the prefix. If both are missing, the error names
      // mVariantItemDescription.
      id = R.id.mVariantItemDescription;
      TextView mVariantItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (mVariantItemDescription == null) {
        break missingId;
      }

      id = R.id.mVariantItemPrefix;
      TextView mVariantItemPrefix = ViewBindings.findChildViewById(rootView, id);
      if (mVariantItemPrefix == null) {
        break missingId;
      }

      return new DeviceSdkwMachineVariantItemBinding((LinearLayout) rootView, deviceDetectedItem,
          mVariantItemDescription, mVariantItemPrefix);
    }
    // This is reached only by a break, and every break follows an assignment to id, so the
    // reported name is always one of the two text view ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
