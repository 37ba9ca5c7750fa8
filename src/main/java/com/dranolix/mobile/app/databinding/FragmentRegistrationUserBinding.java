/*
 * Binds the user-registration layout: a ConstraintLayout root with a back ImageButton, a
 * ViewPager2, and a tab indicator held as a nested TabIndicatorUserFragmentBinding. The inflate
 * overloads inflate the layout detached and pass the root to bind. bind resolves the three
 * children in order and wraps the indicator in its own binding. Any missing child ends the process
 * with a NullPointerException naming that id.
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

public final class FragmentRegistrationUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backRegistration;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Holds the indicator's nested binding rather than its View; the indicator's children are
   * reached through it.
   */
  @NonNull
  public final TabIndicatorUserFragmentBinding tabLayoutIndicator;

  private FragmentRegistrationUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backRegistration, @NonNull ViewPager2 pager,
      @NonNull TabIndicatorUserFragmentBinding tabLayoutIndicator) {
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
  public static FragmentRegistrationUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned for bind. If attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_registration_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationUserBinding bind(@NonNull View rootView) {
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
      // The indicator is found as a plain View and is wrapped only once it is known to be
      // non-null.
      View tabLayoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutIndicator == null) {
        break missingId;
      }
      TabIndicatorUserFragmentBinding binding_tabLayoutIndicator = TabIndicatorUserFragmentBinding.bind(tabLayoutIndicator);

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all lookups succeed.
      return new FragmentRegistrationUserBinding((ConstraintLayout) rootView, backRegistration,
          pager, binding_tabLayoutIndicator);
    }
    // Example: if back_registration and pager are found but tab_layout_indicator is not, id holds
    // R.id.tab_layout_indicator and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
