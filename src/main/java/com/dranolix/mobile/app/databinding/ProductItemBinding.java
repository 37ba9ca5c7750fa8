/*
 * Gives typed access to the eight child views of the product_item layout, whose root is a
 * LinearLayout. inflate creates the tree, optionally adds it to a parent, and hands its root to
 * bind. bind looks up each child by id and either builds the binding or throws, naming the first
 * id it could not find. After that the binding only returns the references it captured and never
 * queries the tree again, so views swapped in later are not reflected.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class ProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton btBatteryNo;

  @NonNull
  public final RadioButton btBatteryYes;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final TextView model;

  @NonNull
  public final LinearLayout modelBlock;

  @NonNull
  public final ImageView modelMenu;

  @NonNull
  public final LinearLayout requestBattery;

  @NonNull
  public final EditText serial;

  private ProductItemBinding(@NonNull LinearLayout rootView, @NonNull RadioButton btBatteryNo,
      @NonNull RadioButton btBatteryYes, @NonNull ImageButton deleteButton,
      @NonNull TextView model, @NonNull LinearLayout modelBlock, @NonNull ImageView modelMenu,
      @NonNull LinearLayout requestBattery, @NonNull EditText serial) {
    this.rootView = rootView;
    this.btBatteryNo = btBatteryNo;
    this.btBatteryYes = btBatteryYes;
    this.deleteButton = deleteButton;
    this.model = model;
    this.modelBlock = modelBlock;
    this.modelMenu = modelMenu;
    this.requestBattery = requestBattery;
    this.serial = serial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has nothing to build layout parameters from, so the root's own
    // layout attributes are not turned into LayoutParams. The root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When asked to, addView below does it after inflation, so bind
    // always gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order from btBatteryNo to serial, and the first null wins. For
    // example, if both modelBlock and serial are absent, the message names modelBlock.
    missingId: {
      id = R.id.btBatteryNo;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null rather than throwing when no view has the id.
      RadioButton btBatteryNo = ViewBindings.findChildViewById(rootView, id);
      if (btBatteryNo == null) {
        break missingId;
      }

      id = R.id.btBatteryYes;
      RadioButton btBatteryYes = ViewBindings.findChildViewById(rootView, id);
      if (btBatteryYes == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.model;
      TextView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.modelBlock;
      LinearLayout modelBlock = ViewBindings.findChildViewById(rootView, id);
      if (modelBlock == null) {
        break missingId;
      }

      id = R.id.modelMenu;
      ImageView modelMenu = ViewBindings.findChildViewById(rootView, id);
      if (modelMenu == null) {
        break missingId;
      }

      id = R.id.requestBattery;
      LinearLayout requestBattery = ViewBindings.findChildViewById(rootView, id);
      if (requestBattery == null) {
        break missingId;
      }

      id = R.id.serial;
      EditText serial = ViewBindings.findChildViewById(rootView, id);
      if (serial == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast needs the layout's root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ProductItemBinding((LinearLayout) rootView, btBatteryNo, btBatteryYes,
          deleteButton, model, modelBlock, modelMenu, requestBattery, serial);
    }
    // The error message uses the id left over from the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
