/*
 * Binds the simple-menu cylinder search layout: a ConstraintLayout root with a back button, a
 * ViewPager2 and a title text. inflate creates the tree and passes it to bind. bind finds the
 * three children in order and throws, naming the first one that is absent.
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

public final class FragmentCylinderSearchSimpleMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backArrow;

  @NonNull
  public final ViewPager2 pagerCylinder;

  @NonNull
  public final TextView titleWizard;

  private FragmentCylinderSearchSimpleMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backArrow, @NonNull ViewPager2 pagerCylinder,
      @NonNull TextView titleWizard) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.pagerCylinder = pagerCylinder;
    this.titleWizard = titleWizard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCylinderSearchSimpleMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCylinderSearchSimpleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens next, so attachToParent true with
    // a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_cylinder_search_simple_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCylinderSearchSimpleMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each break leaves id set to the lookup that failed. For example, a layout lacking
    // pager_cylinder, with back_arrow found, reports pager_cylinder.
    missingId: {
      id = R.id.back_arrow;
      ImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.pager_cylinder;
      ViewPager2 pagerCylinder = ViewBindings.findChildViewById(rootView, id);
      if (pagerCylinder == null) {
        break missingId;
      }

      id = R.id.title_wizard;
      TextView titleWizard = ViewBindings.findChildViewById(rootView, id);
      if (titleWizard == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a ConstraintLayout fails only after
      // all three children are found.
      return new FragmentCylinderSearchSimpleMenuBinding((ConstraintLayout) rootView, backArrow,
          pagerCylinder, titleWizard);
    }
    // Turns the failing numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
