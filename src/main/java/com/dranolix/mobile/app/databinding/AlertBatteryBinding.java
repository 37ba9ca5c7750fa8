/*
 * Binds a small layout whose LinearLayout root holds one required ImageView. inflate loads the
 * layout and passes its root to bind. bind returns the binding if dialog_imageview is found
 * beneath the root, and otherwise throws a NullPointerException naming that ID.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

/**
 * The type Alert battery binding.
 */
public final class AlertBatteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogImageview;

  private AlertBatteryBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogImageview) {
    this.rootView = rootView;
    this.dialogImageview = dialogImageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here. addView attaches the root
    // when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertBatteryBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the error path can still read which lookup
    // failed.
    int id;
    missingId: {
      id = R.id.dialog_imageview;
      ImageView dialogImageview = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageview == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast.
      return new AlertBatteryBinding((LinearLayout) rootView, dialogImageview);
    }
    // Gives a name like com.dranolix.mobile.app:id/dialog_imageview for the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
