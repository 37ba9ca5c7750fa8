/*
 * Wraps the search menu layout, whose root ConstraintLayout holds a header, a card, a ViewPager2
 * and a TabLayout. Inflate creates the view tree and hands it to bind, which looks up each child
 * in a fixed order. Bind stops at the first missing child and throws a NullPointerException with
 * its resource name. Otherwise the header is wrapped in its own ProductHeaderBinding, so callers
 * reach its children through machineHeader.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dranolix.mobile.app.R;

public final class FragmentSearchMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding for the header, not the header view itself; the header view is
   * reachable only through that binding.
   */
  @NonNull
  public final ProductHeaderBinding machineHeader;

  @NonNull
  public final CardView selectionViewPagerLayout;

  @NonNull
  public final ViewPager2 selectionViewPagerSearch;

  @NonNull
  public final TabLayout selectionViewPagerTabs;

  private FragmentSearchMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProductHeaderBinding machineHeader,
      @NonNull CardView selectionViewPagerLayout, @NonNull ViewPager2 selectionViewPagerSearch,
      @NonNull TabLayout selectionViewPagerTabs) {
    this.rootView = rootView;
    this.machineHeader = machineHeader;
    this.selectionViewPagerLayout = selectionViewPagerLayout;
    this.selectionViewPagerSearch = selectionViewPagerSearch;
    this.selectionViewPagerTabs = selectionViewPagerTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView gives the same result for both
    // settings. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_search_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMenuBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The header is looked up as a plain View because it is handed to ProductHeaderBinding.bind
      // rather than stored directly.
      View machineHeader = ViewBindings.findChildViewById(rootView, R.id.machine_header);
      if (machineHeader == null) {
        id = R.id.machine_header;
        break missingId;
      }
      // This nested bind runs before the card, pager and tabs are looked up, so anything it raises
      // comes ahead of the missing-view error for those later ids.
      ProductHeaderBinding binding_machineHeader = ProductHeaderBinding.bind(machineHeader);

      CardView selectionViewPagerLayout = ViewBindings.findChildViewById(rootView, R.id.selection_view_pager_layout);
      if (selectionViewPagerLayout == null) {
        id = R.id.selection_view_pager_layout;
        break missingId;
      }

      ViewPager2 selectionViewPagerSearch = ViewBindings.findChildViewById(rootView, R.id.selection_view_pager_search);
      if (selectionViewPagerSearch == null) {
        id = R.id.selection_view_pager_search;
        break missingId;
      }

      TabLayout selectionViewPagerTabs = ViewBindings.findChildViewById(rootView, R.id.selection_view_pager_tabs);
      if (selectionViewPagerTabs == null) {
        id = R.id.selection_view_pager_tabs;
        break missingId;
      }

      return new FragmentSearchMenuBinding((ConstraintLayout) rootView, binding_machineHeader,
          selectionViewPagerLayout, selectionViewPagerSearch, selectionViewPagerTabs);
    }
    // Only the first missing id is reported. For example, if both the pager and the tabs are
    // absent, the message names the pager because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
