/*
 * Wraps a layout whose RelativeLayout root holds a RecyclerView, exposing the list and the root,
 * the latter also under the name settingMenuListFragment. bind needs only the
 * menu_jaw_calibration_list child and throws naming it when absent.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class FragmentJawCalibrationsMenuListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView menuJawCalibrationList;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final RelativeLayout settingMenuListFragment;

  private FragmentJawCalibrationsMenuListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView menuJawCalibrationList,
      @NonNull RelativeLayout settingMenuListFragment) {
    this.rootView = rootView;
    this.menuJawCalibrationList = menuJawCalibrationList;
    this.settingMenuListFragment = settingMenuListFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJawCalibrationsMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJawCalibrationsMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_jaw_calibrations_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJawCalibrationsMenuListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.menu_jaw_calibration_list;
      RecyclerView menuJawCalibrationList = ViewBindings.findChildViewById(rootView, id);
      if (menuJawCalibrationList == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here, after the list lookup has succeeded.
      RelativeLayout settingMenuListFragment = (RelativeLayout) rootView;

      return new FragmentJawCalibrationsMenuListBinding((RelativeLayout) rootView,
          menuJawCalibrationList, settingMenuListFragment);
    }
    // Only the list lookup can break here, so the message always names menu_jaw_calibration_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
