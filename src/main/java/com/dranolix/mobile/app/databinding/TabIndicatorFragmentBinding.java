/*
 * Collects the four step views of the tab_indicator_fragment layout under a ConstraintLayout root.
 * They are typed as plain View, so a view of any type with ids step_1 to step_4 satisfies bind.
 * inflate builds the tree, and bind finds the steps in order, returning a holder or throwing on
 * the first absent one.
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

public final class TabIndicatorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View fields expose only View methods, so code that needs a particular widget type must
   * cast.
   */
  @NonNull
  public final View step1;

  @NonNull
  public final View step2;

  @NonNull
  public final View step3;

  @NonNull
  public final View step4;

  private TabIndicatorFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View step1,
      @NonNull View step2, @NonNull View step3, @NonNull View step4) {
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
  public static TabIndicatorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since it receives the root after inflation.
   */
  @NonNull
  public static TabIndicatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_indicator_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabIndicatorFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Steps are checked from step_1 up. For example, if step_3 and step_4 are both absent, the
    // break happens at step_3 and only step_3 is named.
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

      return new TabIndicatorFragmentBinding((ConstraintLayout) rootView, step1, step2, step3,
          step4);
    }
    // id holds the first absent step, and getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
