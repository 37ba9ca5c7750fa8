/*
 * Gives typed access to the views of fragment_sn_by_cylinder_search, a search screen with two
 * filter buttons, a text input inside a TextInputLayout, a result list under a pull-to-refresh
 * container and an empty-result text. Both inflate overloads build the layout and pass its root to
 * bind. bind finds each child by id, in the same order as the fields, and stops at the first one
 * it can't find. Construction is private to bind, so a binding never holds a null view. The root
 * ConstraintLayout is exposed both by getRoot and by the public sNByCylinderSearchFragment field.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.app.R;

public final class FragmentSnByCylinderSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton editTextAliasTypeFilter;

  @NonNull
  public final TextView emptyResult;

  /**
   * The filter button that this layout has and the card and advanced search layouts lack. bind
   * requires it, so a layout without lock_system_filter fails to bind.
   */
  @NonNull
  public final AppCompatButton lockSystemFilter;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  /**
   * The same instance as rootView, taken by casting the root in bind instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout sNByCylinderSearchFragment;

  @NonNull
  public final TextInputLayout searchSnByCylinderLayout;

  @NonNull
  public final TextInputEditText snByCylinderSearchInput;

  @NonNull
  public final RecyclerView snByCylinderSearchList;

  /**
   * Reached only from bind, once all seven child lookups have returned views.
   */
  private FragmentSnByCylinderSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton editTextAliasTypeFilter, @NonNull TextView emptyResult,
      @NonNull AppCompatButton lockSystemFilter, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull ConstraintLayout sNByCylinderSearchFragment,
      @NonNull TextInputLayout searchSnByCylinderLayout,
      @NonNull TextInputEditText snByCylinderSearchInput,
      @NonNull RecyclerView snByCylinderSearchList) {
    this.rootView = rootView;
    this.editTextAliasTypeFilter = editTextAliasTypeFilter;
    this.emptyResult = emptyResult;
    this.lockSystemFilter = lockSystemFilter;
    this.pullToRefresh = pullToRefresh;
    this.sNByCylinderSearchFragment = sNByCylinderSearchFragment;
    this.searchSnByCylinderLayout = searchSnByCylinderLayout;
    this.snByCylinderSearchInput = snByCylinderSearchInput;
    this.snByCylinderSearchList = snByCylinderSearchList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSnByCylinderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout on its own, with a null parent and no attaching, before binding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSnByCylinderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens below with
    // addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sn_by_cylinder_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSnByCylinderSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is assigned just before each search, so the throw after this block can always name the
    // view that was being looked for. Example: if only lock_system_filter is absent,
    // editText_alias_type_filter and emptyResult are found, and the break leaves id at
    // R.id.lock_system_filter. pullToRefresh and the later views are never searched in that case.
    missingId: {
      id = R.id.editText_alias_type_filter;
      AppCompatButton editTextAliasTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (editTextAliasTypeFilter == null) {
        break missingId;
      }

      id = R.id.emptyResult;
      TextView emptyResult = ViewBindings.findChildViewById(rootView, id);
      if (emptyResult == null) {
        break missingId;
      }

      id = R.id.lock_system_filter;
      AppCompatButton lockSystemFilter = ViewBindings.findChildViewById(rootView, id);
      if (lockSystemFilter == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      // Needs no id lookup. A root of another type throws ClassCastException here instead of the
      // missing-view error.
      ConstraintLayout sNByCylinderSearchFragment = (ConstraintLayout) rootView;

      id = R.id.search_sn_by_cylinder_layout;
      TextInputLayout searchSnByCylinderLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchSnByCylinderLayout == null) {
        break missingId;
      }

      id = R.id.snByCylinderSearchInput;
      TextInputEditText snByCylinderSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (snByCylinderSearchInput == null) {
        break missingId;
      }

      id = R.id.snByCylinderSearchList;
      RecyclerView snByCylinderSearchList = ViewBindings.findChildViewById(rootView, id);
      if (snByCylinderSearchList == null) {
        break missingId;
      }

      return new FragmentSnByCylinderSearchBinding((ConstraintLayout) rootView,
          editTextAliasTypeFilter, emptyResult, lockSystemFilter, pullToRefresh,
          sNByCylinderSearchFragment, searchSnByCylinderLayout, snByCylinderSearchInput,
          snByCylinderSearchList);
    }
    // The resource name in package:type/entry form is the only detail the caller gets about which
    // view failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
