/*
 * Binds the fragment_lock_system_search layout, exposing a back arrow, a cancel-filter text, an
 * empty-result text, a progress bar, a recycler list, a pull-to-refresh container and a title.
 * inflate builds the tree and passes its root to bind. bind looks up each required child in a
 * fixed order and throws at the first absent one. The root ConstraintLayout is stored twice, as
 * rootView and as lockSystemDialog.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class FragmentLockSystemSearchBinding implements ViewBinding {
  /**
   * The value getRoot returns; lockSystemDialog holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backArrow;

  @NonNull
  public final TextView cancelFilter;

  @NonNull
  public final TextView emptyResult;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * Filled with the root view rather than found among the children.
   */
  @NonNull
  public final ConstraintLayout lockSystemDialog;

  @NonNull
  public final RecyclerView lockSystemSearchListRecycler;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final TextView titleWizard;

  private FragmentLockSystemSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backArrow, @NonNull TextView cancelFilter,
      @NonNull TextView emptyResult, @NonNull ProgressBar loadingBar,
      @NonNull ConstraintLayout lockSystemDialog,
      @NonNull RecyclerView lockSystemSearchListRecycler,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull TextView titleWizard) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.cancelFilter = cancelFilter;
    this.emptyResult = emptyResult;
    this.loadingBar = loadingBar;
    this.lockSystemDialog = lockSystemDialog;
    this.lockSystemSearchListRecycler = lockSystemSearchListRecycler;
    this.pullToRefresh = pullToRefresh;
    this.titleWizard = titleWizard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockSystemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockSystemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off, then added to parent only if attachToParent is true; in that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_lock_system_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockSystemSearchBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.back_arrow;
      ImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.cancel_filter;
      TextView cancelFilter = ViewBindings.findChildViewById(rootView, id);
      if (cancelFilter == null) {
        break missingId;
      }

      id = R.id.emptyResult;
      TextView emptyResult = ViewBindings.findChildViewById(rootView, id);
      if (emptyResult == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout fails here, after
      // the loading bar check but before the recycler and refresh checks.
      ConstraintLayout lockSystemDialog = (ConstraintLayout) rootView;

      id = R.id.lockSystemSearchListRecycler;
      RecyclerView lockSystemSearchListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (lockSystemSearchListRecycler == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.title_wizard;
      TextView titleWizard = ViewBindings.findChildViewById(rootView, id);
      if (titleWizard == null) {
        break missingId;
      }

      return new FragmentLockSystemSearchBinding((ConstraintLayout) rootView, backArrow,
          cancelFilter, emptyResult, loadingBar, lockSystemDialog, lockSystemSearchListRecycler,
          pullToRefresh, titleWizard);
    }
    // id holds the id whose lookup returned null. For example, with everything present except
    // pullToRefresh, the message carries the resource name ending in id/pullToRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
