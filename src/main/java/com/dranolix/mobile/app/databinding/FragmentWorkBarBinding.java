/*
 * Wraps one inflated fragment_work_bar view tree, exposing its ConstraintLayout root through
 * getRoot and one LinearLayout as a field. The inflate overloads inflate the layout and pass its
 * root to bind, which finds the container by id or throws a NullPointerException naming it.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class FragmentWorkBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutWorkBarContainer;

  private FragmentWorkBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutWorkBarContainer) {
    this.rootView = rootView;
    this.layoutWorkBarContainer = layoutWorkBarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_work_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkBarBinding bind(@NonNull View rootView) {
    // Records the id of the missing view so it can be named in the exception.
    int id;
    missingId: {
      // id is set only in the failure branch; with a single lookup, the break is the only way out
      // of the block without returning, so id is always assigned before the throw reads it.
      LinearLayout layoutWorkBarContainer = ViewBindings.findChildViewById(rootView, R.id.layout_work_bar_container);
      if (layoutWorkBarContainer == null) {
        id = R.id.layout_work_bar_container;
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentWorkBarBinding((ConstraintLayout) rootView, layoutWorkBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
