/*
 * Wraps the events layout, holding its empty-result text, SwipeRefreshLayout and WebView as final
 * fields. Both inflate overloads end in bind. bind looks up emptyResult, pullToRefresh and
 * webViewEvents in that order. It either returns the complete binding or throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class FragmentEventsMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyResult;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final WebView webViewEvents;

  private FragmentEventsMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyResult, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull WebView webViewEvents) {
    this.rootView = rootView;
    this.emptyResult = emptyResult;
    this.pullToRefresh = pullToRefresh;
    this.webViewEvents = webViewEvents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value, which bind
    // expects; a parent, if given, still shapes layout params.
    View root = inflater.inflate(R.layout.fragment_events_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Each id is stored before its lookup, so a missing pullToRefresh, for example, leaves id
    // equal to R.id.pullToRefresh when the block is left.
    missingId: {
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

      id = R.id.webViewEvents;
      WebView webViewEvents = ViewBindings.findChildViewById(rootView, id);
      if (webViewEvents == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type fails with
      // ClassCastException even when every child was found.
      return new FragmentEventsMainBinding((ConstraintLayout) rootView, emptyResult, pullToRefresh,
          webViewEvents);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
