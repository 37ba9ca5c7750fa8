/*
 * Binds the fragment_key_blank_search_simple_menu layout, whose required views are a back arrow, a
 * ViewPager2 and a title. inflate builds the tree and passes its root to bind. bind finds the
 * three views in order, failing on the first one that is absent, and wraps them with the root.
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

public final class FragmentKeyBlankSearchSimpleMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backArrow;

  @NonNull
  public final ViewPager2 pagerKeyblank;

  @NonNull
  public final TextView titleWizard;

  private FragmentKeyBlankSearchSimpleMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backArrow, @NonNull ViewPager2 pagerKeyblank,
      @NonNull TextView titleWizard) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.pagerKeyblank = pagerKeyblank;
    this.titleWizard = titleWizard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeyBlankSearchSimpleMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeyBlankSearchSimpleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand only if asked; a true attachToParent with
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_key_blank_search_simple_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeyBlankSearchSimpleMenuBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.back_arrow;
      ImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.pager_keyblank;
      ViewPager2 pagerKeyblank = ViewBindings.findChildViewById(rootView, id);
      if (pagerKeyblank == null) {
        break missingId;
      }

      id = R.id.title_wizard;
      TextView titleWizard = ViewBindings.findChildViewById(rootView, id);
      if (titleWizard == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has succeeded, so a
      // root of another type fails with ClassCastException at this point.
      return new FragmentKeyBlankSearchSimpleMenuBinding((ConstraintLayout) rootView, backArrow,
          pagerKeyblank, titleWizard);
    }
    // id holds the id of the lookup that failed. For example, if pager_keyblank is absent, the
    // message carries the resource name ending in id/pager_keyblank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
