/*
 * Gives typed access to the views of the layout tab_indicator_user_edit_fragment: a
 * ConstraintLayout root and four children with IDs step_1 to step_4. Both inflate overloads build
 * the view tree and pass its root to bind, which can also be called directly on a tree inflated
 * elsewhere. bind looks the children up in order and throws at the first one absent, so any
 * returned instance holds four non-null references.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class TabIndicatorUserEditFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View step1;

  @NonNull
  public final View step2;

  @NonNull
  public final View step3;

  @NonNull
  public final View step4;

  private TabIndicatorUserEditFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View step1, @NonNull View step2, @NonNull View step3, @NonNull View step4) {
    this.rootView = rootView;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabIndicatorUserEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabIndicatorUserEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params for the root;
    // attaching happens separately below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.tab_indicator_user_edit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabIndicatorUserEditFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all lookups one failure path: id keeps the ID last tried, so if
    // step_3 is absent the block exits with id at step_3 and the message names that entry.
    missingId: {
      id = R.id.step_1;
      View step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step_2;
      View step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step_3;
      View step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step_4;
      View step4 = ViewBindings.findChildViewById(rootView, id);
      if (step4 == null) {
        break missingId;
      }

      return new TabIndicatorUserEditFragmentBinding((ConstraintLayout) rootView, step1, step2,
          step3, step4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
