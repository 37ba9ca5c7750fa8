/*
 * Gives typed access to the views of the layout tab_indicator_user_fragment: a ConstraintLayout
 * root and six children with IDs step_1 to step_6. The inflate overloads create the tree and
 * delegate to bind, which also serves trees inflated by other means. Each child is looked up in ID
 * order and the first absent one raises an exception, so a returned instance never holds a null
 * reference.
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

public final class TabIndicatorUserFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six step views are typed only as View, so widget-specific calls need a cast by the caller.
   */
  @NonNull
  public final View step1;

  @NonNull
  public final View step2;

  @NonNull
  public final View step3;

  @NonNull
  public final View step4;

  @NonNull
  public final View step5;

  @NonNull
  public final View step6;

  private TabIndicatorUserFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View step1, @NonNull View step2, @NonNull View step3, @NonNull View step4,
      @NonNull View step5, @NonNull View step6) {
    this.rootView = rootView;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.step5 = step5;
    this.step6 = step6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabIndicatorUserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabIndicatorUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_indicator_user_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabIndicatorUserFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the shared error path reports the first missing view:
    // with step_5 and step_6 both absent, the block exits at step_5 and only that name appears.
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

      id = R.id.step_5;
      View step5 = ViewBindings.findChildViewById(rootView, id);
      if (step5 == null) {
        break missingId;
      }

      id = R.id.step_6;
      View step6 = ViewBindings.findChildViewById(rootView, id);
      if (step6 == null) {
        break missingId;
      }

      return new TabIndicatorUserFragmentBinding((ConstraintLayout) rootView, step1, step2, step3,
          step4, step5, step6);
    }
    // getResourceName returns the full package:type/entry name, so the message shows the entry as
    // package:id/step_5 rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
