/*
 * Wraps the inflated market screen layout and keeps direct references to its toolbar buttons, cart
 * badge, empty-result text, pull-to-refresh container and web view, so callers do not repeat view
 * lookups. Both inflate overloads lead into bind, which finds every child by resource ID under the
 * root and only then calls the private constructor. A caller inflates once, uses getRoot as the
 * fragment's view and reads the public final fields afterwards. If any of the eleven child views
 * is absent, bind throws instead of returning a partly filled object.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dranolix.mobile.app.R;

public final class FragmentMarketBinding implements ViewBinding {
  /**
   * The top-level view of the layout; it has to be a ConstraintLayout because bind casts the root
   * to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView cartBadge;

  @NonNull
  public final TextView emptyResult;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RelativeLayout rightToolBar;

  @NonNull
  public final ImageButton toolbarButton1;

  @NonNull
  public final ImageButton toolbarButton2;

  @NonNull
  public final ImageButton toolbarButton3;

  @NonNull
  public final Toolbar toolbarMarket;

  @NonNull
  public final AppBarLayout toolbarMarketLayout;

  @NonNull
  public final WebView webViewMarket;

  /**
   * Private, so instances come only from bind, after every required view has been found non-null.
   */
  private FragmentMarketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView cartBadge,
      @NonNull TextView emptyResult, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull RelativeLayout rightToolBar, @NonNull ImageButton toolbarButton1,
      @NonNull ImageButton toolbarButton2, @NonNull ImageButton toolbarButton3,
      @NonNull Toolbar toolbarMarket, @NonNull AppBarLayout toolbarMarketLayout,
      @NonNull WebView webViewMarket) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cartBadge = cartBadge;
    this.emptyResult = emptyResult;
    this.pullToRefresh = pullToRefresh;
    this.rightToolBar = rightToolBar;
    this.toolbarButton1 = toolbarButton1;
    this.toolbarButton2 = toolbarButton2;
    this.toolbarButton3 = toolbarButton3;
    this.toolbarMarket = toolbarMarket;
    this.toolbarMarketLayout = toolbarMarketLayout;
    this.webViewMarket = webViewMarket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to bind, which is the view a fragment hands
    // back as its content.
    return rootView;
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that match it, while false keeps the
    // root unattached so the call returns the layout root itself rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_market, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and the caller must then supply a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup first stores its ID in id, so when a lookup returns null the
    // break leaves id naming the missing view for the error below. Views are checked in a fixed
    // order and only the first missing one is reported.
    missingId: {
      id = R.id.back_button;
      // Searches the views under rootView; null means the inflated layout holds no view with this
      // ID.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cart_badge;
      TextView cartBadge = ViewBindings.findChildViewById(rootView, id);
      if (cartBadge == null) {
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

      id = R.id.rightToolBar;
      RelativeLayout rightToolBar = ViewBindings.findChildViewById(rootView, id);
      if (rightToolBar == null) {
        break missingId;
      }

      id = R.id.toolbarButton1;
      ImageButton toolbarButton1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButton1 == null) {
        break missingId;
      }

      id = R.id.toolbarButton2;
      ImageButton toolbarButton2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButton2 == null) {
        break missingId;
      }

      id = R.id.toolbarButton3;
      ImageButton toolbarButton3 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButton3 == null) {
        break missingId;
      }

      id = R.id.toolbarMarket;
      Toolbar toolbarMarket = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMarket == null) {
        break missingId;
      }

      id = R.id.toolbarMarketLayout;
      AppBarLayout toolbarMarketLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMarketLayout == null) {
        break missingId;
      }

      id = R.id.webViewMarket;
      WebView webViewMarket = ViewBindings.findChildViewById(rootView, id);
      if (webViewMarket == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentMarketBinding((ConstraintLayout) rootView, backButton, cartBadge,
          emptyResult, pullToRefresh, rightToolBar, toolbarButton1, toolbarButton2, toolbarButton3,
          toolbarMarket, toolbarMarketLayout, webViewMarket);
    }
    // Turns the numeric ID into its package-qualified resource name, such as one ending in
    // ":id/cart_badge", so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this class; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
