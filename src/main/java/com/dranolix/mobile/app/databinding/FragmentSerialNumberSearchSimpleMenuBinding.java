/*
 * Binds a simple menu layout with a back button, a ViewPager2 and a title text under a
 * ConstraintLayout root. Inflate builds the tree, and bind resolves the three views in order. Bind
 * returns the binding only when all are present and otherwise throws a NullPointerException with
 * the resource name of the first missing one.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.app.R;

public final class FragmentSerialNumberSearchSimpleMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backArrow;

  /**
   * Bind only locates this pager; it sets no adapter or pages on it.
   */
  @NonNull
  public final ViewPager2 pagerSerialNumber;

  @NonNull
  public final TextView titleWizard;

  private FragmentSerialNumberSearchSimpleMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backArrow, @NonNull ViewPager2 pagerSerialNumber,
      @NonNull TextView titleWizard) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.pagerSerialNumber = pagerSerialNumber;
    this.titleWizard = titleWizard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSerialNumberSearchSimpleMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, and no parent is supplied for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSerialNumberSearchSimpleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the return value is the inflated root in either
    // case.
    View root = inflater.inflate(R.layout.fragment_serial_number_search_simple_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSerialNumberSearchSimpleMenuBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // If the id belongs to another kind of view, the assignment to ImageButton fails with a
      // ClassCastException, not the missing-view error.
      ImageButton backArrow = ViewBindings.findChildViewById(rootView, R.id.back_arrow);
      if (backArrow == null) {
        id = R.id.back_arrow;
        break missingId;
      }

      ViewPager2 pagerSerialNumber = ViewBindings.findChildViewById(rootView, R.id.pager_serial_number);
      if (pagerSerialNumber == null) {
        id = R.id.pager_serial_number;
        break missingId;
      }

      TextView titleWizard = ViewBindings.findChildViewById(rootView, R.id.title_wizard);
      if (titleWizard == null) {
        id = R.id.title_wizard;
        break missingId;
      }

      return new FragmentSerialNumberSearchSimpleMenuBinding((ConstraintLayout) rootView, backArrow,
          pagerSerialNumber, titleWizard);
    }
    // The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
