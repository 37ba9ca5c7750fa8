/*
 * Binds the fragment_advanced_search_simple_menu layout, a ConstraintLayout root holding a back
 * button, a ViewPager2 and a title text, to final fields. Both inflate methods build the tree and
 * call bind. bind checks the three ids in order and throws a NullPointerException naming the first
 * missing one, and only a full match reaches the private constructor.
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

public final class FragmentAdvancedSearchSimpleMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backArrow;

  @NonNull
  public final ViewPager2 pagerAdvanced;

  @NonNull
  public final TextView titleWizard;

  private FragmentAdvancedSearchSimpleMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backArrow, @NonNull ViewPager2 pagerAdvanced,
      @NonNull TextView titleWizard) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.pagerAdvanced = pagerAdvanced;
    this.titleWizard = titleWizard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root's layout_ attributes are not resolved; pass a parent to the
   * three-argument form to keep them.
   */
  @NonNull
  public static FragmentAdvancedSearchSimpleMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvancedSearchSimpleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attachToParent is true, because inflating with attach would
    // return the parent instead of the new root. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_advanced_search_simple_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvancedSearchSimpleMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.back_arrow;
      ImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.pager_advanced;
      ViewPager2 pagerAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (pagerAdvanced == null) {
        break missingId;
      }

      id = R.id.title_wizard;
      TextView titleWizard = ViewBindings.findChildViewById(rootView, id);
      if (titleWizard == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other type throws
      // ClassCastException after all three lookups have succeeded.
      return new FragmentAdvancedSearchSimpleMenuBinding((ConstraintLayout) rootView, backArrow,
          pagerAdvanced, titleWizard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
