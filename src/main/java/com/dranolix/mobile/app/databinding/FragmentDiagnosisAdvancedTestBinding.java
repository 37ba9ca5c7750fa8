/*
 * Binds the fragment_diagnosis_advanced_test layout, whose root must be a LinearLayout, to its two
 * required buttons, bt_test and spindle_active. inflate builds the tree and hands the root to
 * bind. bind looks up both buttons in turn and constructs the binding only if both exist.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class FragmentDiagnosisAdvancedTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btTest;

  @NonNull
  public final AppCompatButton spindleActive;

  private FragmentDiagnosisAdvancedTestBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btTest, @NonNull AppCompatButton spindleActive) {
    this.rootView = rootView;
    this.btTest = btTest;
    this.spindleActive = spindleActive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiagnosisAdvancedTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiagnosisAdvancedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, and attaching happens only on request. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_diagnosis_advanced_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiagnosisAdvancedTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      // bt_test is looked up first. So when both buttons are missing, the error names bt_test, and
      // spindle_active is never searched.
      id = R.id.bt_test;
      AppCompatButton btTest = ViewBindings.findChildViewById(rootView, id);
      if (btTest == null) {
        break missingId;
      }

      id = R.id.spindle_active;
      AppCompatButton spindleActive = ViewBindings.findChildViewById(rootView, id);
      if (spindleActive == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentDiagnosisAdvancedTestBinding((LinearLayout) rootView, btTest,
          spindleActive);
    }
    // The message names the id that was being looked up when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
