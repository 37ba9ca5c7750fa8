/*
 * Binds features_state_chips_list, a ConstraintLayout holding three Chip views with the ids
 * check_active, check_all and check_not_active. inflate creates the tree, and bind resolves the
 * chips in that order. bind either stores the chips in final fields or throws for the first
 * missing one.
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

public final class FeaturesStateChipsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip checkActive;

  @NonNull
  public final Chip checkAll;

  @NonNull
  public final Chip checkNotActive;

  private FeaturesStateChipsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip checkActive, @NonNull Chip checkAll, @NonNull Chip checkNotActive) {
    this.rootView = rootView;
    this.checkActive = checkActive;
    this.checkAll = checkAll;
    this.checkNotActive = checkNotActive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturesStateChipsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params; the caller is responsible for adding
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturesStateChipsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.features_state_chips_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturesStateChipsListBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // The three lookups run in the order active, all, not active; with check_all and
      // check_not_active both absent, only check_all is reported.
      id = R.id.check_active;
      Chip checkActive = ViewBindings.findChildViewById(rootView, id);
      if (checkActive == null) {
        break missingId;
      }

      id = R.id.check_all;
      Chip checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.check_not_active;
      Chip checkNotActive = ViewBindings.findChildViewById(rootView, id);
      if (checkNotActive == null) {
        break missingId;
      }

      // The cast happens after all three chips are found, so a wrong root type throws
      // ClassCastException instead of the missing-view error.
      return new FeaturesStateChipsListBinding((ConstraintLayout) rootView, checkActive, checkAll,
          checkNotActive);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
