/*
 * Holds typed references to the views of the fragment_key_blank_search_menu layout; inflate builds
 * the tree and passes its root to bind. bind looks up each child by id, and it sets id only before
 * the lookups whose failure must stop the build. The three guidelines and menuTitleBar are fetched
 * without that check, so they may be null in a valid binding. The root view is stored both as
 * rootView and as modelSearchFragment.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.app.R;

public final class FragmentKeyBlankSearchMenuBinding implements ViewBinding {
  /**
   * The root returned by getRoot; modelSearchFragment holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the other two guideline fields can be null when the inflated layout lacks that id, so
   * callers must null-check them before use.
   */
  @Nullable
  public final Guideline barrierOne;

  @Nullable
  public final Guideline barrierThree;

  @Nullable
  public final Guideline barrierTwo;

  @NonNull
  public final TextView emptyResult;

  @NonNull
  public final RecyclerView keyblankRecycler;

  @NonNull
  public final TextInputEditText keyblankSearchInput;

  @NonNull
  public final ProgressBar loaderKeyblank;

  @NonNull
  public final AppCompatButton manufacturerFilter;

  /**
   * Can be null in the same way as the guidelines; the other public views are never null once bind
   * returns.
   */
  @Nullable
  public final TextView menuTitleBar;

  /**
   * Set from the root view itself rather than found among its children.
   */
  @NonNull
  public final ConstraintLayout modelSearchFragment;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final TextInputLayout searchKeyblankLayout;

  private FragmentKeyBlankSearchMenuBinding(@NonNull ConstraintLayout rootView,
      @Nullable Guideline barrierOne, @Nullable Guideline barrierThree,
      @Nullable Guideline barrierTwo,
      @NonNull TextView emptyResult, @NonNull RecyclerView keyblankRecycler,
      @NonNull TextInputEditText keyblankSearchInput, @NonNull ProgressBar loaderKeyblank,
      @NonNull AppCompatButton manufacturerFilter, @Nullable TextView menuTitleBar,
      @NonNull ConstraintLayout modelSearchFragment, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull TextInputLayout searchKeyblankLayout) {
    this.rootView = rootView;
    this.barrierOne = barrierOne;
    this.barrierThree = barrierThree;
    this.barrierTwo = barrierTwo;
    this.emptyResult = emptyResult;
    this.keyblankRecycler = keyblankRecycler;
    this.keyblankSearchInput = keyblankSearchInput;
    this.loaderKeyblank = loaderKeyblank;
    this.manufacturerFilter = manufacturerFilter;
    this.menuTitleBar = menuTitleBar;
    this.modelSearchFragment = modelSearchFragment;
    this.pullToRefresh = pullToRefresh;
    this.searchKeyblankLayout = searchKeyblankLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeyBlankSearchMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since the view is added to it by hand after
   * inflation with attachment turned off.
   */
  @NonNull
  public static FragmentKeyBlankSearchMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_key_blank_search_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeyBlankSearchMenuBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message;
    // the guidelines and the title bar are optional.
    int id;
    missingId: {
      // These lookups do not assign id, so a missing guideline never breaks out, and id can never
      // end up naming one.
      Guideline barrierOne = ViewBindings.findChildViewById(rootView, R.id.barrier_one);

      Guideline barrierThree = ViewBindings.findChildViewById(rootView, R.id.barrier_three);

      Guideline barrierTwo = ViewBindings.findChildViewById(rootView, R.id.barrier_two);

      // Required views are checked in this order, so when several are absent the first in this
      // order is the one reported. For example, if both emptyResult and keyblank_recycler are
      // missing, the error names emptyResult.
      id = R.id.emptyResult;
      TextView emptyResult = ViewBindings.findChildViewById(rootView, id);
      if (emptyResult == null) {
        break missingId;
      }

      id = R.id.keyblank_recycler;
      RecyclerView keyblankRecycler = ViewBindings.findChildViewById(rootView, id);
      if (keyblankRecycler == null) {
        break missingId;
      }

      id = R.id.keyblankSearchInput;
      TextInputEditText keyblankSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (keyblankSearchInput == null) {
        break missingId;
      }

      id = R.id.loader_keyblank;
      ProgressBar loaderKeyblank = ViewBindings.findChildViewById(rootView, id);
      if (loaderKeyblank == null) {
        break missingId;
      }

      id = R.id.manufacturer_filter;
      AppCompatButton manufacturerFilter = ViewBindings.findChildViewById(rootView, id);
      if (manufacturerFilter == null) {
        break missingId;
      }

      // Looked up the same way as the guidelines: a null result is stored as is, and id keeps the
      // value set by the loader_keyblank step.
      TextView menuTitleBar = ViewBindings.findChildViewById(rootView, R.id.menu_title_bar);

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout;
      // that failure comes before any of the later required checks.
      ConstraintLayout modelSearchFragment = (ConstraintLayout) rootView;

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

      return new FragmentKeyBlankSearchMenuBinding((ConstraintLayout) rootView, barrierOne,
          barrierThree, barrierTwo, emptyResult, keyblankRecycler, keyblankSearchInput,
          loaderKeyblank, manufacturerFilter, menuTitleBar, modelSearchFragment, pullToRefresh,
          searchKeyblankLayout);
    }
    // Reached only by a break, so id names the required view that was just found missing. For
    // example, a layout without search_keyblank_layout but with every other required view yields a
    // message whose resource name ends in id/search_keyblank_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
