/*
 * Holds typed references to the views of the fragment_key_blank_search layout, so a caller can use
 * them without looking each one up. The usual path is inflate, which builds the view tree and
 * passes its root to bind. bind looks up every required child by id in a fixed order and builds
 * the binding only when all of them are found. The root view is kept twice, as rootView and as
 * keyBlankDirect, so both fields refer to the same ConstraintLayout.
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

public final class FragmentKeyBlankSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as keyBlankDirect, because bind passes the root
   * view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backArrow;

  @NonNull
  public final TextView emptyResult;

  @NonNull
  public final ConstraintLayout keyBlankDirect;

  @NonNull
  public final RecyclerView keyBlankSearchList;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final TextView titleWizard;

  private FragmentKeyBlankSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backArrow, @NonNull TextView emptyResult,
      @NonNull ConstraintLayout keyBlankDirect, @NonNull RecyclerView keyBlankSearchList,
      @NonNull ProgressBar loadingBar, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull TextView titleWizard) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.emptyResult = emptyResult;
    this.keyBlankDirect = keyBlankDirect;
    this.keyBlankSearchList = keyBlankSearchList;
    this.loadingBar = loadingBar;
    this.pullToRefresh = pullToRefresh;
    this.titleWizard = titleWizard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent, so the root gets no layout params from a container and is
   * attached to nothing.
   */
  @NonNull
  public static FragmentKeyBlankSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeyBlankSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params while the view is added by hand
    // below; when attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_key_blank_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeyBlankSearchBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.back_arrow;
      ImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.emptyResult;
      TextView emptyResult = ViewBindings.findChildViewById(rootView, id);
      if (emptyResult == null) {
        break missingId;
      }

      // This is not a child lookup: the root itself is cast. A root that is not a ConstraintLayout
      // fails here with ClassCastException, not with the missing-view error.
      ConstraintLayout keyBlankDirect = (ConstraintLayout) rootView;

      id = R.id.keyBlankSearchList;
      RecyclerView keyBlankSearchList = ViewBindings.findChildViewById(rootView, id);
      if (keyBlankSearchList == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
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

      return new FragmentKeyBlankSearchBinding((ConstraintLayout) rootView, backArrow, emptyResult,
          keyBlankDirect, keyBlankSearchList, loadingBar, pullToRefresh, titleWizard);
    }
    // id still holds the last id that was tried, which is the one that was not found. For example,
    // with back_arrow present and emptyResult absent, the loop breaks at emptyResult and the
    // message carries its full resource name, ending in id/emptyResult.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
