/*
 * Binds the notification-center layout and gives typed access to its root ConstraintLayout, a
 * RecyclerView list and a title TextView. Both inflate overloads inflate the layout detached and
 * pass the root to bind. bind resolves the two children by id and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class FragmentNotifyCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind fills it by casting the root view.
   */
  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final RecyclerView myNotifyList;

  @NonNull
  public final TextView titleNotifyCenter;

  private FragmentNotifyCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutSearch, @NonNull RecyclerView myNotifyList,
      @NonNull TextView titleNotifyCenter) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
    this.myNotifyList = myNotifyList;
    this.titleNotifyCenter = titleNotifyCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotifyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotifyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_notify_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotifyCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, so a root of any other type fails with ClassCastException before
      // either child lookup.
      ConstraintLayout layoutSearch = (ConstraintLayout) rootView;

      id = R.id.myNotifyList;
      RecyclerView myNotifyList = ViewBindings.findChildViewById(rootView, id);
      if (myNotifyList == null) {
        break missingId;
      }

      id = R.id.title_notify_center;
      TextView titleNotifyCenter = ViewBindings.findChildViewById(rootView, id);
      if (titleNotifyCenter == null) {
        break missingId;
      }

      return new FragmentNotifyCenterBinding((ConstraintLayout) rootView, layoutSearch,
          myNotifyList, titleNotifyCenter);
    }
    // id still holds the id of the lookup that broke out of the block. For example, it is
    // R.id.title_notify_center when the list was found but the title was not, so the message names
    // the title view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
