/*
 * Wraps R.layout.change_hardware_list, whose root is itself a single TextView, so there are no
 * children to look up. The inflate overloads create the view and pass it to bind. bind only checks
 * the root for null and casts it, and text1 ends up as that same TextView.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranolix.mobile.app.R;

import java.util.Objects;

public final class ChangeHardwareListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ChangeHardwareListBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeHardwareListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeHardwareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_hardware_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeHardwareListBinding bind(@NonNull View rootView) {
    // With no child lookups to fail on, this check makes a null root fail at once with a
    // NullPointerException whose message is rootView.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the layout root is anything but a TextView; the same object
    // then fills both constructor arguments.
    TextView text1 = (TextView) rootView;

    return new ChangeHardwareListBinding((TextView) rootView, text1);
  }
}
