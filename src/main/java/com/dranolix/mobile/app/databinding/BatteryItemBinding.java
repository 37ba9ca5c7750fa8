/*
 * Binds an item layout whose LinearLayout root holds a battery label, a nested block container, a
 * menu image, a delete button and a serial number input. inflate loads the layout and passes its
 * root to bind. bind finds the five children by their camelCase IDs in order and builds the
 * binding only when all of them exist. The first missing child is named in a NullPointerException.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

/**
 * The type Battery item binding.
 */
public final class BatteryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView battery;

  @NonNull
  public final LinearLayout batteryBlock;

  @NonNull
  public final ImageView batteryMenu;

  @NonNull
  public final ImageButton deleteBatteryButton;

  @NonNull
  public final EditText serialBattery;

  /**
   * Private; its only caller is bind, which calls it after every lookup has returned non-null.
   */
  private BatteryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView battery,
      @NonNull LinearLayout batteryBlock, @NonNull ImageView batteryMenu,
      @NonNull ImageButton deleteBatteryButton, @NonNull EditText serialBattery) {
    this.rootView = rootView;
    this.battery = battery;
    this.batteryBlock = batteryBlock;
    this.batteryMenu = batteryMenu;
    this.deleteBatteryButton = deleteBatteryButton;
    this.serialBattery = serialBattery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params built for that
    // parent, while leaving the adding to the caller. addView runs only when attachToParent is
    // true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.battery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.battery;
      TextView battery = ViewBindings.findChildViewById(rootView, id);
      if (battery == null) {
        break missingId;
      }

      // Unlike the root, which is cast, batteryBlock must be found by ID beneath the root.
      id = R.id.batteryBlock;
      LinearLayout batteryBlock = ViewBindings.findChildViewById(rootView, id);
      if (batteryBlock == null) {
        break missingId;
      }

      id = R.id.batteryMenu;
      ImageView batteryMenu = ViewBindings.findChildViewById(rootView, id);
      if (batteryMenu == null) {
        break missingId;
      }

      id = R.id.deleteBatteryButton;
      ImageButton deleteBatteryButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteBatteryButton == null) {
        break missingId;
      }

      id = R.id.serialBattery;
      EditText serialBattery = ViewBindings.findChildViewById(rootView, id);
      if (serialBattery == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a root of another type
      // fails with ClassCastException only once every child has been found.
      return new BatteryItemBinding((LinearLayout) rootView, battery, batteryBlock, batteryMenu,
          deleteBatteryButton, serialBattery);
    }
    // Yields a name such as com.dranolix.mobile.app:id/serialBattery for the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
