/*
 * Gives typed access to the views of the fragment_locksystem_by_cylinder_search layout. Either
 * inflate overload inflates that layout and hands its root to bind. bind looks up each required
 * child by id and passes them all to the private constructor, so an instance exists only once
 * every lookup has succeeded. The root must be a ConstraintLayout, and it is exposed both through
 * getRoot and through the lockSystemByCylinderSearchFragment field. A missing child ends bind with
 * a NullPointerException that names the first absent id in lookup order.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.app.R;

public final class FragmentLocksystemByCylinderSearchBinding implements ViewBinding {
  /**
   * This is the same object as lockSystemByCylinderSearchFragment, because bind casts the one root
   * view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyResult;

  @NonNull
  public final ConstraintLayout lockSystemByCylinderSearchFragment;

  @NonNull
  public final TextInputEditText locksystemByCylinderSearchInput;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final TextInputLayout searchKeyblankLayout;

  @NonNull
  public final TextView searchLockSystemByCylinderHeader;

  @NonNull
  public final TextView searchSnByCylinderHeaderAxisCuts;

  @NonNull
  public final TextView searchSnByCylinderHeaderKeyType;

  @NonNull
  public final TextView searchSnByCylinderHeaderSerie;

  @NonNull
  public final RecyclerView snByCylinderSearchList;

  @NonNull
  public final LinearLayout topMenuName;

  /**
   * The constructor is private, so instances come only from bind, which checks every child for
   * null before calling it.
   */
  private FragmentLocksystemByCylinderSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyResult, @NonNull ConstraintLayout lockSystemByCylinderSearchFragment,
      @NonNull TextInputEditText locksystemByCylinderSearchInput,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull TextInputLayout searchKeyblankLayout,
      @NonNull TextView searchLockSystemByCylinderHeader,
      @NonNull TextView searchSnByCylinderHeaderAxisCuts,
      @NonNull TextView searchSnByCylinderHeaderKeyType,
      @NonNull TextView searchSnByCylinderHeaderSerie, @NonNull RecyclerView snByCylinderSearchList,
      @NonNull LinearLayout topMenuName) {
    this.rootView = rootView;
    this.emptyResult = emptyResult;
    this.lockSystemByCylinderSearchFragment = lockSystemByCylinderSearchFragment;
    this.locksystemByCylinderSearchInput = locksystemByCylinderSearchInput;
    this.pullToRefresh = pullToRefresh;
    this.searchKeyblankLayout = searchKeyblankLayout;
    this.searchLockSystemByCylinderHeader = searchLockSystemByCylinderHeader;
    this.searchSnByCylinderHeaderAxisCuts = searchSnByCylinderHeaderAxisCuts;
    this.searchSnByCylinderHeaderKeyType = searchSnByCylinderHeaderKeyType;
    this.searchSnByCylinderHeaderSerie = searchSnByCylinderHeaderSerie;
    this.snByCylinderSearchList = snByCylinderSearchList;
    this.topMenuName = topMenuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no LayoutParams from a container, and the
   * caller must attach the root itself.
   */
  @NonNull
  public static FragmentLocksystemByCylinderSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocksystemByCylinderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. attachToRoot
    // stays false so the call returns the inflated root rather than the parent, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_locksystem_by_cylinder_search, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocksystemByCylinderSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw after it, and only a run
    // with no misses reaches the return.
    missingId: {
      id = R.id.emptyResult;
      TextView emptyResult = ViewBindings.findChildViewById(rootView, id);
      if (emptyResult == null) {
        break missingId;
      }

      // The root itself fills this field rather than a child lookup. If the layout's root is not a
      // ConstraintLayout, this cast throws ClassCastException once emptyResult has been found.
      ConstraintLayout lockSystemByCylinderSearchFragment = (ConstraintLayout) rootView;

      id = R.id.locksystemByCylinderSearchInput;
      // findChildViewById is generic, so the view type comes from this assignment. A view with
      // this id but another class fails with ClassCastException instead of being reported as
      // missing.
      TextInputEditText locksystemByCylinderSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (locksystemByCylinderSearchInput == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.search_keyblank_layout;
      TextInputLayout searchKeyblankLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyblankLayout == null) {
        break missingId;
      }

      id = R.id.searchLockSystemByCylinderHeader;
      TextView searchLockSystemByCylinderHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchLockSystemByCylinderHeader == null) {
        break missingId;
      }

      id = R.id.searchSnByCylinderHeaderAxisCuts;
      TextView searchSnByCylinderHeaderAxisCuts = ViewBindings.findChildViewById(rootView, id);
      if (searchSnByCylinderHeaderAxisCuts == null) {
        break missingId;
      }

      id = R.id.searchSnByCylinderHeaderKeyType;
      TextView searchSnByCylinderHeaderKeyType = ViewBindings.findChildViewById(rootView, id);
      if (searchSnByCylinderHeaderKeyType == null) {
        break missingId;
      }

      id = R.id.searchSnByCylinderHeaderSerie;
      TextView searchSnByCylinderHeaderSerie = ViewBindings.findChildViewById(rootView, id);
      if (searchSnByCylinderHeaderSerie == null) {
        break missingId;
      }

      id = R.id.snByCylinderSearchList;
      RecyclerView snByCylinderSearchList = ViewBindings.findChildViewById(rootView, id);
      if (snByCylinderSearchList == null) {
        break missingId;
      }

      id = R.id.top_menu_name;
      LinearLayout topMenuName = ViewBindings.findChildViewById(rootView, id);
      if (topMenuName == null) {
        break missingId;
      }

      // This is reached only when all ten child lookups found a view, so every argument passed
      // here is non-null.
      return new FragmentLocksystemByCylinderSearchBinding((ConstraintLayout) rootView, emptyResult,
          lockSystemByCylinderSearchFragment, locksystemByCylinderSearchInput, pullToRefresh,
          searchKeyblankLayout, searchLockSystemByCylinderHeader, searchSnByCylinderHeaderAxisCuts,
          searchSnByCylinderHeaderKeyType, searchSnByCylinderHeaderSerie, snByCylinderSearchList,
          topMenuName);
    }
    // id still holds the last value assigned, which belongs to the lookup that failed. For
    // example, if emptyResult and the input are found but pullToRefresh is absent, the message
    // ends with a name of the form package:id/pullToRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
