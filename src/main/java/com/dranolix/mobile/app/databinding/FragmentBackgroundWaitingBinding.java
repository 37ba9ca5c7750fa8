/*
 * Binds the fragment_background_waiting layout, whose only bound view is its FrameLayout root,
 * exposed both through getRoot and as fragmentBackContainer. Since no child lookup happens, bind
 * fails only on a null or wrongly typed root.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranolix.mobile.app.R;

public final class FragmentBackgroundWaitingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentBackContainer;

  private FragmentBackgroundWaitingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentBackContainer) {
    this.rootView = rootView;
    this.fragmentBackContainer = fragmentBackContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackgroundWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackgroundWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_background_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackgroundWaitingBinding bind(@NonNull View rootView) {
    // With no child ids to check there is no labeled block, and this explicit null check is the
    // only source of NullPointerException, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root carries the container id, so it is cast rather than searched; a root that is not a
    // FrameLayout throws ClassCastException here.
    FrameLayout fragmentBackContainer = (FrameLayout) rootView;

    return new FragmentBackgroundWaitingBinding((FrameLayout) rootView, fragmentBackContainer);
  }
}
