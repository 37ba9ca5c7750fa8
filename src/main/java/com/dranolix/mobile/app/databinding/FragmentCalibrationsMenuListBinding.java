/*
 * Binds the calibrations menu layout, R.layout.fragment_calibrations_menu_list, whose root is a
 * LinearLayout holding three buttons. The inflate methods build the tree and call bind. bind casts
 * the root, finds each button by id, and builds the binding through the private constructor. If
 * any button is absent, bind throws a NullPointerException naming the first missing id.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class FragmentCalibrationsMenuListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. It comes from casting the root, not from a child lookup.
   */
  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final Button menuJawCalibration;

  @NonNull
  public final Button menuTracerAdjusment;

  @NonNull
  public final Button menuTracerSetup;

  private FragmentCalibrationsMenuListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listLayout, @NonNull Button menuJawCalibration,
      @NonNull Button menuTracerAdjusment, @NonNull Button menuTracerSetup) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.menuJawCalibration = menuJawCalibration;
    this.menuTracerAdjusment = menuTracerAdjusment;
    this.menuTracerSetup = menuTracerSetup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalibrationsMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalibrationsMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. It is attached below, and only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_calibrations_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalibrationsMenuListBinding bind(@NonNull View rootView) {
    // This cast runs before the labelled block, so a root that is not a LinearLayout fails with a
    // ClassCastException before any button is looked up.
    LinearLayout listLayout = (LinearLayout) rootView;

    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id naming the button
    // that was not found.
    missingId: {
      id = R.id.menu_jaw_calibration;
      Button menuJawCalibration = ViewBindings.findChildViewById(rootView, id);
      if (menuJawCalibration == null) {
        break missingId;
      }

      id = R.id.menu_tracer_adjusment;
      Button menuTracerAdjusment = ViewBindings.findChildViewById(rootView, id);
      if (menuTracerAdjusment == null) {
        break missingId;
      }

      id = R.id.menu_tracer_setup;
      Button menuTracerSetup = ViewBindings.findChildViewById(rootView, id);
      if (menuTracerSetup == null) {
        break missingId;
      }

      // Only reached after all three buttons were found. The root is cast again for the private
      // rootView field.
      return new FragmentCalibrationsMenuListBinding((LinearLayout) rootView, listLayout,
          menuJawCalibration, menuTracerAdjusment, menuTracerSetup);
    }
    // getResourceName gives the id's package:type/entry name. For example, if
    // menu_tracer_adjusment is absent, that name follows the fixed message prefix, and
    // menu_tracer_setup is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
