/*
 * Holds typed references to the views of the fragment_code_search_simple_menu layout. inflate
 * passes the root to bind, which requires back_arrow, pager_serial_number and title_wizard and
 * throws, naming the first one missing. If all three are found, it wraps them with the root, cast
 * to ConstraintLayout.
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

public final class FragmentCodeSearchSimpleMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backArrow;

  @NonNull
  public final ViewPager2 pagerSerialNumber;

  @NonNull
  public final TextView titleWizard;

  /**
   * Private, so only bind creates instances, once all three views have been found.
   */
  private FragmentCodeSearchSimpleMenuBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentCodeSearchSimpleMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeSearchSimpleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attachment waits for the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_code_search_simple_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeSearchSimpleMenuBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and leaves id naming the missing view.
    missingId: {
      id = R.id.back_arrow;
      ImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.pager_serial_number;
      ViewPager2 pagerSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (pagerSerialNumber == null) {
        break missingId;
      }

      id = R.id.title_wizard;
      TextView titleWizard = ViewBindings.findChildViewById(rootView, id);
      if (titleWizard == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root of the wrong type throws
      // ClassCastException only at this point.
      return new FragmentCodeSearchSimpleMenuBinding((ConstraintLayout) rootView, backArrow,
          pagerSerialNumber, titleWizard);
    }
    // Example: without title_wizard, id still equals R.id.title_wizard, so the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
