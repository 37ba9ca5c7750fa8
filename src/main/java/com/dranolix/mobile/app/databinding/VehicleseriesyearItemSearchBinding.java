/*
 * Gives typed access to the layout vehicleseriesyear_item_search: a LinearLayout root and five
 * TextViews with IDs vehicleSeriesAxisCutItem, vehicleSeriesDescriptionItem, vehicleSeriesIdItem,
 * vehicleSeriesTypeCodeItem and vehicleYearsItem. inflate builds the tree and delegates to bind,
 * which looks the text views up in a fixed order and throws at the first one missing. The root
 * also fills vehicleSeriesYearLayout, so that field and getRoot return the same object.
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

public final class VehicleseriesyearItemSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vehicleSeriesAxisCutItem;

  @NonNull
  public final TextView vehicleSeriesDescriptionItem;

  @NonNull
  public final TextView vehicleSeriesIdItem;

  @NonNull
  public final TextView vehicleSeriesTypeCodeItem;

  /**
   * Not found by ID: bind sets it from the root by a cast.
   */
  @NonNull
  public final LinearLayout vehicleSeriesYearLayout;

  @NonNull
  public final TextView vehicleYearsItem;

  private VehicleseriesyearItemSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vehicleSeriesAxisCutItem, @NonNull TextView vehicleSeriesDescriptionItem,
      @NonNull TextView vehicleSeriesIdItem, @NonNull TextView vehicleSeriesTypeCodeItem,
      @NonNull LinearLayout vehicleSeriesYearLayout, @NonNull TextView vehicleYearsItem) {
    this.rootView = rootView;
    this.vehicleSeriesAxisCutItem = vehicleSeriesAxisCutItem;
    this.vehicleSeriesDescriptionItem = vehicleSeriesDescriptionItem;
    this.vehicleSeriesIdItem = vehicleSeriesIdItem;
    this.vehicleSeriesTypeCodeItem = vehicleSeriesTypeCodeItem;
    this.vehicleSeriesYearLayout = vehicleSeriesYearLayout;
    this.vehicleYearsItem = vehicleYearsItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleseriesyearItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleseriesyearItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vehicleseriesyear_item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleseriesyearItemSearchBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the shared failure path below knows which view was
    // missing; if vehicleSeriesIdItem is absent the block exits there and the message names only
    // that entry, even when vehicleYearsItem is also absent.
    int id;
    missingId: {
      id = R.id.vehicleSeriesAxisCutItem;
      TextView vehicleSeriesAxisCutItem = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSeriesAxisCutItem == null) {
        break missingId;
      }

      id = R.id.vehicleSeriesDescriptionItem;
      TextView vehicleSeriesDescriptionItem = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSeriesDescriptionItem == null) {
        break missingId;
      }

      id = R.id.vehicleSeriesIdItem;
      TextView vehicleSeriesIdItem = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSeriesIdItem == null) {
        break missingId;
      }

      id = R.id.vehicleSeriesTypeCodeItem;
      TextView vehicleSeriesTypeCodeItem = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSeriesTypeCodeItem == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException before vehicleYearsItem is checked; this assignment leaves id
      // unchanged.
      LinearLayout vehicleSeriesYearLayout = (LinearLayout) rootView;

      id = R.id.vehicleYearsItem;
      TextView vehicleYearsItem = ViewBindings.findChildViewById(rootView, id);
      if (vehicleYearsItem == null) {
        break missingId;
      }

      // All five text views and the root are non-null at this point, matching the @NonNull fields.
      return new VehicleseriesyearItemSearchBinding((LinearLayout) rootView,
          vehicleSeriesAxisCutItem, vehicleSeriesDescriptionItem, vehicleSeriesIdItem,
          vehicleSeriesTypeCodeItem, vehicleSeriesYearLayout, vehicleYearsItem);
    }
    // Reached only via break; getResourceName turns the stored ID into its package:id/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
