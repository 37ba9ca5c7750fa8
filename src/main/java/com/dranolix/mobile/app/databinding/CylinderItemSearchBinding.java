/*
 * Wraps the cylinder_item_search tree, a LinearLayout root with one required TextView. bind finds
 * the text view, then returns a holder in which the root also serves as cylinderLayout.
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

public final class CylinderItemSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cylinderItem;

  @NonNull
  public final LinearLayout cylinderLayout;

  private CylinderItemSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cylinderItem, @NonNull LinearLayout cylinderLayout) {
    this.rootView = rootView;
    this.cylinderItem = cylinderItem;
    this.cylinderLayout = cylinderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CylinderItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CylinderItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params at inflation. If attachToParent is true, addView is
    // called on it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cylinder_item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CylinderItemSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cylinderItem;
      TextView cylinderItem = ViewBindings.findChildViewById(rootView, id);
      if (cylinderItem == null) {
        break missingId;
      }

      // The root itself carries cylinderLayout, so it is cast here rather than searched for. A
      // non-LinearLayout root throws ClassCastException.
      LinearLayout cylinderLayout = (LinearLayout) rootView;

      return new CylinderItemSearchBinding((LinearLayout) rootView, cylinderItem, cylinderLayout);
    }
    // Only cylinderItem can fail, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
