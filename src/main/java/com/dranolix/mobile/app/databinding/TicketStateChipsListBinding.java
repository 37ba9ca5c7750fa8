/*
 * Gives typed access to the layout ticket_state_chips_list: a ConstraintLayout root holding four
 * Material Chip views with IDs check_all, check_closed, check_on_hold and check_open. inflate
 * creates the tree and defers to bind, which finds each chip in that order and throws on the first
 * one not found, naming its resource entry. A returned instance therefore always has all four
 * chips set.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.dranolix.mobile.app.R;

public final class TicketStateChipsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is final and set once when bind constructs the binding, so the binding always
   * points at the chips found at that moment.
   */
  @NonNull
  public final Chip checkAll;

  @NonNull
  public final Chip checkClosed;

  @NonNull
  public final Chip checkOnHold;

  @NonNull
  public final Chip checkOpen;

  private TicketStateChipsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip checkAll, @NonNull Chip checkClosed, @NonNull Chip checkOnHold,
      @NonNull Chip checkOpen) {
    this.rootView = rootView;
    this.checkAll = checkAll;
    this.checkClosed = checkClosed;
    this.checkOnHold = checkOnHold;
    this.checkOpen = checkOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketStateChipsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketStateChipsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ticket_state_chips_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketStateChipsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_all;
      // findChildViewById is generic, so its result is typed as Chip with no explicit cast; a view
      // with this ID that is not a Chip would throw ClassCastException here instead of reaching
      // the null check.
      Chip checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.check_closed;
      Chip checkClosed = ViewBindings.findChildViewById(rootView, id);
      if (checkClosed == null) {
        break missingId;
      }

      id = R.id.check_on_hold;
      Chip checkOnHold = ViewBindings.findChildViewById(rootView, id);
      if (checkOnHold == null) {
        break missingId;
      }

      id = R.id.check_open;
      Chip checkOpen = ViewBindings.findChildViewById(rootView, id);
      if (checkOpen == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new TicketStateChipsListBinding((ConstraintLayout) rootView, checkAll, checkClosed,
          checkOnHold, checkOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
