/*
 * Wraps R.layout.layout_direct_key_view, whose only bound view is its LinearLayout root. The
 * binding therefore makes no child lookups and has no missing-view path.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranolix.mobile.app.R;

import java.util.Objects;

public final class LayoutDirectKeyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout layoutDirectKeyView;

  private LayoutDirectKeyViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDirectKeyView) {
    this.rootView = rootView;
    this.layoutDirectKeyView = layoutDirectKeyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDirectKeyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDirectKeyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_direct_key_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDirectKeyViewBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check made, so a null argument fails here with a
    // message naming the parameter.
    Objects.requireNonNull(rootView, "rootView");
    // A root of any other type throws a ClassCastException.
    LinearLayout layoutDirectKeyView = (LinearLayout) rootView;

    // The same object fills both constructor parameters.
    return new LayoutDirectKeyViewBinding(layoutDirectKeyView, layoutDirectKeyView);
  }
}
