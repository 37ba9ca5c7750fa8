/*
 * Wraps the spinner_row_profile layout, whose root is itself the TextView. inflate builds it, and
 * bind checks it for null and exposes it both as getRoot and as spinnerrowtext, with no child
 * lookup.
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

public final class SpinnerRowProfileBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnerrowtext;

  private SpinnerRowProfileBinding(@NonNull TextView rootView,
      @NonNull TextView spinnerrowtext) {
    this.rootView = rootView;
    this.spinnerrowtext = spinnerrowtext;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerRowProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerRowProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_row_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerRowProfileBinding bind(@NonNull View rootView) {
    // With no child lookup there is no id to report, so a null root is rejected with the parameter
    // name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a root that is not a TextView fails here with ClassCastException.
    TextView spinnerrowtext = (TextView) rootView;

    return new SpinnerRowProfileBinding((TextView) rootView, spinnerrowtext);
  }
}
