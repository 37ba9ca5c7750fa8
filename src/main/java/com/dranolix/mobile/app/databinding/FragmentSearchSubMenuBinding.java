/*
 * Wraps the search sub-menu layout: a ConstraintLayout root holding a card, a ViewPager2 and a
 * TabLayout, with no header. Both inflate overloads produce the view tree and pass it to bind,
 * which resolves the three children in order. The binding is built only if all three are found;
 * otherwise the first missing id is turned into a resource name and thrown in a
 * NullPointerException.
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

public final class FragmentSearchSubMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView selectionViewPagerLayout;

  @NonNull
  public final ViewPager2 selectionViewPagerSearch;

  @NonNull
  public final TabLayout selectionViewPagerTabs;

  private FragmentSearchSubMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView selectionViewPagerLayout, @NonNull ViewPager2 selectionViewPagerSearch,
      @NonNull TabLayout selectionViewPagerTabs) {
    this.rootView = rootView;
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
  public static FragmentSearchSubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The search menu binding uses the same child ids, but this call reads its own layout
    // resource, so the views come from a separate tree.
    View root = inflater.inflate(R.layout.fragment_search_sub_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchSubMenuBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The lookup searches the children of rootView, so a view with this id elsewhere in the
      // window is not picked up.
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

      // The cast assumes the layout's root is a ConstraintLayout; binding a view of another type
      // fails here with a ClassCastException.
      return new FragmentSearchSubMenuBinding((ConstraintLayout) rootView, selectionViewPagerLayout,
          selectionViewPagerSearch, selectionViewPagerTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
