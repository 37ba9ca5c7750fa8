/*
 * Binds the cylinder search layout to typed fields: a ConstraintLayout root, a text input and its
 * input layout, a result list, a pull-to-refresh container, a filter button and an empty-result
 * text. inflate builds the tree and defers to bind. bind resolves six children in order and fails
 * fast on the first missing one.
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

public final class FragmentCylinderSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, so both fields point at one view.
   */
  @NonNull
  public final ConstraintLayout cylinderSearchFragment;

  @NonNull
  public final TextInputEditText cylinderSearchInput;

  @NonNull
  public final RecyclerView cylinderSearchList;

  @NonNull
  public final AppCompatButton editTextAliasTypeFilter;

  @NonNull
  public final TextView emptyResult;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final TextInputLayout searchCylinderLayout;

  private FragmentCylinderSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cylinderSearchFragment,
      @NonNull TextInputEditText cylinderSearchInput, @NonNull RecyclerView cylinderSearchList,
      @NonNull AppCompatButton editTextAliasTypeFilter, @NonNull TextView emptyResult,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull TextInputLayout searchCylinderLayout) {
    this.rootView = rootView;
    this.cylinderSearchFragment = cylinderSearchFragment;
    this.cylinderSearchInput = cylinderSearchInput;
    this.cylinderSearchList = cylinderSearchList;
    this.editTextAliasTypeFilter = editTextAliasTypeFilter;
    this.emptyResult = emptyResult;
    this.pullToRefresh = pullToRefresh;
    this.searchCylinderLayout = searchCylinderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCylinderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCylinderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params. When attachToParent
    // is true the root is added afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_cylinder_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCylinderSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes first and outside any null check: the root is not searched for. A root of
      // another type stops bind with ClassCastException before id is ever set.
      ConstraintLayout cylinderSearchFragment = (ConstraintLayout) rootView;

      id = R.id.cylinderSearchInput;
      // A lookup that returns null breaks to the error path with id left at this resource. A view
      // of the wrong type instead fails the generic cast on assignment.
      TextInputEditText cylinderSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (cylinderSearchInput == null) {
        break missingId;
      }

      id = R.id.cylinderSearchList;
      RecyclerView cylinderSearchList = ViewBindings.findChildViewById(rootView, id);
      if (cylinderSearchList == null) {
        break missingId;
      }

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
      // The pull-to-refresh container is matched by id anywhere below the root, like the other
      // lookups, so its depth in the layout does not affect bind.
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.search_cylinder_layout;
      TextInputLayout searchCylinderLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchCylinderLayout == null) {
        break missingId;
      }

      return new FragmentCylinderSearchBinding((ConstraintLayout) rootView, cylinderSearchFragment,
          cylinderSearchInput, cylinderSearchList, editTextAliasTypeFilter, emptyResult,
          pullToRefresh, searchCylinderLayout);
    }
    // Only a failed lookup reaches here; getResourceName turns the numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
