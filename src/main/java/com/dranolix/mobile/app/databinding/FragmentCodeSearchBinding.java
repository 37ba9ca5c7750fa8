/*
 * Holds typed references to the views of the fragment_code_search layout; both inflate overloads
 * pass the inflated root to bind. bind treats the three guidelines, menu_title_bar and textView2
 * as optional, so their fields are nullable and may be null after binding. Every other view is
 * required, and the first one missing ends binding with an exception naming its resource. The root
 * must be a ConstraintLayout, and it is returned by getRoot and also stored as codeSearchFragment.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.app.R;

public final class FragmentCodeSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when no view with id barrier_one exists under the root; barrierThree, barrierTwo,
   * menuTitleBar and textView2 follow the same rule for their ids.
   */
  @Nullable
  public final Guideline barrierOne;

  @Nullable
  public final Guideline barrierThree;

  @Nullable
  public final Guideline barrierTwo;

  /**
   * The root object itself, not a separate child.
   */
  @NonNull
  public final ConstraintLayout codeSearchFragment;

  @NonNull
  public final RecyclerView codeSearchListRecycler;

  @NonNull
  public final ProgressBar loaderCode;

  @Nullable
  public final TextView menuTitleBar;

  @NonNull
  public final TextView nOfResult;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final TextInputEditText searchEditCode;

  @NonNull
  public final TextInputLayout searchEditCodeLayout;

  @Nullable
  public final TextView textView2;

  /**
   * Private, so only bind builds instances; only the five optional references may be null.
   */
  private FragmentCodeSearchBinding(@NonNull ConstraintLayout rootView,
      @Nullable Guideline barrierOne, @Nullable Guideline barrierThree, @Nullable Guideline barrierTwo,
      @NonNull ConstraintLayout codeSearchFragment, @NonNull RecyclerView codeSearchListRecycler,
      @NonNull ProgressBar loaderCode, @Nullable TextView menuTitleBar, @NonNull TextView nOfResult,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull TextInputEditText searchEditCode,
      @NonNull TextInputLayout searchEditCodeLayout, @Nullable TextView textView2) {
    this.rootView = rootView;
    this.barrierOne = barrierOne;
    this.barrierThree = barrierThree;
    this.barrierTwo = barrierTwo;
    this.codeSearchFragment = codeSearchFragment;
    this.codeSearchListRecycler = codeSearchListRecycler;
    this.loaderCode = loaderCode;
    this.menuTitleBar = menuTitleBar;
    this.nOfResult = nOfResult;
    this.pullToRefresh = pullToRefresh;
    this.searchEditCode = searchEditCode;
    this.searchEditCodeLayout = searchEditCodeLayout;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the addView below attaches the root, and it
    // throws NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_code_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeSearchBinding bind(@NonNull View rootView) {
    int id;
    // Leaving through a break keeps id set to the failed lookup for the error message after the
    // block.
    missingId: {
      // The guidelines, the title bar and textView2 are optional in this layout
      id = R.id.barrier_one;
      // Optional, with no null check; each required lookup sets id again before it can break, so
      // id values left from optional lookups never reach the message.
      Guideline barrierOne = ViewBindings.findChildViewById(rootView, id);

      id = R.id.barrier_three;
      Guideline barrierThree = ViewBindings.findChildViewById(rootView, id);

      id = R.id.barrier_two;
      Guideline barrierTwo = ViewBindings.findChildViewById(rootView, id);

      // An unchecked cast made after the optional lookups but before any required one, so a root
      // of the wrong type fails here with ClassCastException.
      ConstraintLayout codeSearchFragment = (ConstraintLayout) rootView;

      id = R.id.codeSearchListRecycler;
      RecyclerView codeSearchListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (codeSearchListRecycler == null) {
        break missingId;
      }

      id = R.id.loader_code;
      ProgressBar loaderCode = ViewBindings.findChildViewById(rootView, id);
      if (loaderCode == null) {
        break missingId;
      }

      id = R.id.menu_title_bar;
      // Optional; a null here does not stop binding.
      TextView menuTitleBar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.n_of_result;
      TextView nOfResult = ViewBindings.findChildViewById(rootView, id);
      if (nOfResult == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.searchEditCode;
      TextInputEditText searchEditCode = ViewBindings.findChildViewById(rootView, id);
      if (searchEditCode == null) {
        break missingId;
      }

      id = R.id.search_edit_code_layout;
      TextInputLayout searchEditCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchEditCodeLayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      // The last lookup, and it has no check, so after this id is never read again; textView2
      // cannot be named in an error.
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);

      return new FragmentCodeSearchBinding((ConstraintLayout) rootView, barrierOne, barrierThree,
          barrierTwo, codeSearchFragment, codeSearchListRecycler, loaderCode, menuTitleBar,
          nOfResult, pullToRefresh, searchEditCode, searchEditCodeLayout, textView2);
    }
    // Example: if n_of_result is absent, id equals R.id.n_of_result when the block is left, and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
