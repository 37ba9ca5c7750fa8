/*
 * Wraps the edit-user layout so its back button, ViewPager2 pager and included tab indicator are
 * held as final fields. inflate builds the view tree and passes it to bind. bind checks
 * back_registration, pager and tab_layout_indicator in that order and throws, naming the first one
 * that is missing.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.app.R;

public final class FragmentEditUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backRegistration;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Holds the included indicator layout as its own binding, which bind builds from the view under
   * tab_layout_indicator.
   */
  @NonNull
  public final TabIndicatorUserEditFragmentBinding tabLayoutIndicator;

  private FragmentEditUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backRegistration, @NonNull ViewPager2 pager,
      @NonNull TabIndicatorUserEditFragmentBinding tabLayoutIndicator) {
    this.rootView = rootView;
    this.backRegistration = backRegistration;
    this.pager = pager;
    this.tabLayoutIndicator = tabLayoutIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; attaching, when asked
    // for, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.back_registration;
      ImageButton backRegistration = ViewBindings.findChildViewById(rootView, id);
      if (backRegistration == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout_indicator;
      View tabLayoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutIndicator == null) {
        break missingId;
      }
      // Runs only after both earlier views were found, so a missing back button or pager is
      // reported before the included layout is bound.
      TabIndicatorUserEditFragmentBinding binding_tabLayoutIndicator = TabIndicatorUserEditFragmentBinding.bind(tabLayoutIndicator);

      return new FragmentEditUserBinding((ConstraintLayout) rootView, backRegistration, pager,
          binding_tabLayoutIndicator);
    }
    // Only a break reaches here, and id then holds the resource id of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
