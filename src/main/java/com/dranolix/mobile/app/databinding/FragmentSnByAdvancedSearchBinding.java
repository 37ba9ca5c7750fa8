/*
 * Holds the views of the fragment_sn_by_advanced_search layout as typed final fields, so callers
 * don't have to search by id each time. A caller either calls inflate, which builds the layout and
 * hands its root to bind, or calls bind on a root it already holds. bind looks up every required
 * child and calls the private constructor only when all of them are found. The root must be a
 * ConstraintLayout, and it is kept twice: as rootView for getRoot and as
 * sNByCylinderSearchFragment.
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

public final class FragmentSnByAdvancedSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton editTextAliasTypeFilter;

  @NonNull
  public final TextView emptyResult;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  /**
   * The same object as rootView. bind fills it by casting the root, not by an id lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout sNByCylinderSearchFragment;

  @NonNull
  public final TextInputLayout searchSnByAdvancedLayout;

  @NonNull
  public final TextInputEditText snByAdvancedSearchInput;

  @NonNull
  public final RecyclerView snByAdvancedSearchList;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned a non-null view.
   */
  private FragmentSnByAdvancedSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton editTextAliasTypeFilter, @NonNull TextView emptyResult,
      @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull ConstraintLayout sNByCylinderSearchFragment,
      @NonNull TextInputLayout searchSnByAdvancedLayout,
      @NonNull TextInputEditText snByAdvancedSearchInput,
      @NonNull RecyclerView snByAdvancedSearchList) {
    this.rootView = rootView;
    this.editTextAliasTypeFilter = editTextAliasTypeFilter;
    this.emptyResult = emptyResult;
    this.pullToRefresh = pullToRefresh;
    this.sNByCylinderSearchFragment = sNByCylinderSearchFragment;
    this.searchSnByAdvancedLayout = searchSnByAdvancedLayout;
    this.snByAdvancedSearchInput = snByAdvancedSearchInput;
    this.snByAdvancedSearchList = snByAdvancedSearchList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSnByAdvancedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSnByAdvancedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it, but attaching is
    // left to addView below. If attachToParent is true, parent must be non-null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_sn_by_advanced_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSnByAdvancedSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id before searching, and any miss breaks out of this block to the throw
    // below, so the error names the first absent view in this order. For example, if only
    // pullToRefresh is absent, the first two lookups succeed and id holds R.id.pullToRefresh at
    // the break.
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

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      // A cast with no type check: a root that isn't a ConstraintLayout throws ClassCastException
      // here, before the remaining lookups run.
      ConstraintLayout sNByCylinderSearchFragment = (ConstraintLayout) rootView;

      id = R.id.search_sn_by_advanced_layout;
      TextInputLayout searchSnByAdvancedLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchSnByAdvancedLayout == null) {
        break missingId;
      }

      id = R.id.snByAdvancedSearchInput;
      TextInputEditText snByAdvancedSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (snByAdvancedSearchInput == null) {
        break missingId;
      }

      id = R.id.snByAdvancedSearchList;
      RecyclerView snByAdvancedSearchList = ViewBindings.findChildViewById(rootView, id);
      if (snByAdvancedSearchList == null) {
        break missingId;
      }

      return new FragmentSnByAdvancedSearchBinding((ConstraintLayout) rootView,
          editTextAliasTypeFilter, emptyResult, pullToRefresh, sNByCylinderSearchFragment,
          searchSnByAdvancedLayout, snByAdvancedSearchInput, snByAdvancedSearchList);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message says
    // which view is absent, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
