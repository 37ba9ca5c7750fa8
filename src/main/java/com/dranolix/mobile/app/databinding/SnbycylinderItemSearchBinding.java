/*
 * Binds the views of the snbycylinder_item_search layout: five TextViews plus the root
 * LinearLayout. inflate builds the view tree, and bind finds the five texts by id in declaration
 * order. The root is exposed twice, as getRoot and as vehicleSeriesYearLayout. The holder keeps
 * only references and never sets any text, so filling the views is up to its caller.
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

public final class SnbycylinderItemSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView snByCylinderAxisCutItem;

  @NonNull
  public final TextView snByCylinderCardIdItem;

  @NonNull
  public final TextView snByCylinderKeyTypeCodeItem;

  @NonNull
  public final TextView snByCylinderSeriesDescriptionItem;

  @NonNull
  public final TextView snByCylinderSnItem;

  /**
   * Not a separate child: it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout vehicleSeriesYearLayout;

  private SnbycylinderItemSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView snByCylinderAxisCutItem, @NonNull TextView snByCylinderCardIdItem,
      @NonNull TextView snByCylinderKeyTypeCodeItem,
      @NonNull TextView snByCylinderSeriesDescriptionItem, @NonNull TextView snByCylinderSnItem,
      @NonNull LinearLayout vehicleSeriesYearLayout) {
    this.rootView = rootView;
    this.snByCylinderAxisCutItem = snByCylinderAxisCutItem;
    this.snByCylinderCardIdItem = snByCylinderCardIdItem;
    this.snByCylinderKeyTypeCodeItem = snByCylinderKeyTypeCodeItem;
    this.snByCylinderSeriesDescriptionItem = snByCylinderSeriesDescriptionItem;
    this.snByCylinderSnItem = snByCylinderSnItem;
    this.vehicleSeriesYearLayout = vehicleSeriesYearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnbycylinderItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it only supplies layout params unless attachToParent asks for the add.
   * attachToParent true with a null parent fails at the add.
   */
  @NonNull
  public static SnbycylinderItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.snbycylinder_item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnbycylinderItemSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five text lookups run in declaration order, and the first missing one ends the block and
    // is the one reported.
    missingId: {
      id = R.id.snByCylinderAxisCutItem;
      TextView snByCylinderAxisCutItem = ViewBindings.findChildViewById(rootView, id);
      if (snByCylinderAxisCutItem == null) {
        break missingId;
      }

      id = R.id.snByCylinderCardIdItem;
      TextView snByCylinderCardIdItem = ViewBindings.findChildViewById(rootView, id);
      if (snByCylinderCardIdItem == null) {
        break missingId;
      }

      id = R.id.snByCylinderKeyTypeCodeItem;
      TextView snByCylinderKeyTypeCodeItem = ViewBindings.findChildViewById(rootView, id);
      if (snByCylinderKeyTypeCodeItem == null) {
        break missingId;
      }

      id = R.id.snByCylinderSeriesDescriptionItem;
      TextView snByCylinderSeriesDescriptionItem = ViewBindings.findChildViewById(rootView, id);
      if (snByCylinderSeriesDescriptionItem == null) {
        break missingId;
      }

      id = R.id.snByCylinderSnItem;
      TextView snByCylinderSnItem = ViewBindings.findChildViewById(rootView, id);
      if (snByCylinderSnItem == null) {
        break missingId;
      }

      // The root is taken as this field only after every text is found, and no id lookup is done
      // for it. A failure here is therefore a ClassCastException rather than the missing-view
      // message.
      LinearLayout vehicleSeriesYearLayout = (LinearLayout) rootView;

      return new SnbycylinderItemSearchBinding((LinearLayout) rootView, snByCylinderAxisCutItem,
          snByCylinderCardIdItem, snByCylinderKeyTypeCodeItem, snByCylinderSeriesDescriptionItem,
          snByCylinderSnItem, vehicleSeriesYearLayout);
    }
    // For example, a layout lacking snByCylinderSnItem passes four checks and breaks at the fifth
    // with id set to R.id.snByCylinderSnItem, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
