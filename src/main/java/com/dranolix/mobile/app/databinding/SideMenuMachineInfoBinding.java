/*
 * Wraps the views of the side_menu_machine_info layout: an image and two text views under a
 * ConstraintLayout root. inflate builds the tree from the layout, and bind finds the three
 * children by id in a fixed order, failing on the first one absent. The resulting object holds
 * only the found references and the root.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class SideMenuMachineInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView machineImg;

  @NonNull
  public final TextView machineLabel;

  @NonNull
  public final TextView machineTitle;

  private SideMenuMachineInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView machineImg, @NonNull TextView machineLabel,
      @NonNull TextView machineTitle) {
    this.rootView = rootView;
    this.machineImg = machineImg;
    this.machineLabel = machineLabel;
    this.machineTitle = machineTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideMenuMachineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null. The root is added to it only after
   * inflation, so the returned binding wraps the layout root, not the parent.
   */
  @NonNull
  public static SideMenuMachineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.side_menu_machine_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideMenuMachineInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run image, label, title in that order. When several are absent, the exception names
    // machine_img, the first one checked.
    missingId: {
      id = R.id.machine_img;
      ImageView machineImg = ViewBindings.findChildViewById(rootView, id);
      if (machineImg == null) {
        break missingId;
      }

      id = R.id.machine_label;
      TextView machineLabel = ViewBindings.findChildViewById(rootView, id);
      if (machineLabel == null) {
        break missingId;
      }

      id = R.id.machine_title;
      TextView machineTitle = ViewBindings.findChildViewById(rootView, id);
      if (machineTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout, even if
      // all three children were found.
      return new SideMenuMachineInfoBinding((ConstraintLayout) rootView, machineImg, machineLabel,
          machineTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
