/*
 * Holds typed references to the ConstraintLayout root of R.layout.interest_profile_layout and its
 * seven Chip children. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up each chip by id and constructs the binding only when all seven are found. Otherwise it
 * throws, naming the first id that is missing. Every field is final and set once in the private
 * constructor, so an instance always reflects the tree it was bound from.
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

public final class InterestProfileLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip InterestCloningDevices;

  @NonNull
  public final Chip InterestElectronicKeyCutter;

  @NonNull
  public final Chip InterestExposEvents;

  @NonNull
  public final Chip InterestKeys;

  @NonNull
  public final Chip InterestMechanicalKeyCutter;

  @NonNull
  public final Chip InterestOther;

  @NonNull
  public final Chip InterestTransponder;

  /**
   * Private, so bind is the only caller, and bind passes only chips it has already checked for
   * null.
   */
  private InterestProfileLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip InterestCloningDevices, @NonNull Chip InterestElectronicKeyCutter,
      @NonNull Chip InterestExposEvents, @NonNull Chip InterestKeys,
      @NonNull Chip InterestMechanicalKeyCutter, @NonNull Chip InterestOther,
      @NonNull Chip InterestTransponder) {
    this.rootView = rootView;
    this.InterestCloningDevices = InterestCloningDevices;
    this.InterestElectronicKeyCutter = InterestElectronicKeyCutter;
    this.InterestExposEvents = InterestExposEvents;
    this.InterestKeys = InterestKeys;
    this.InterestMechanicalKeyCutter = InterestMechanicalKeyCutter;
    this.InterestOther = InterestOther;
    this.InterestTransponder = InterestTransponder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; it delegates with
   * parent null and attachToParent false.
   */
  @NonNull
  public static InterestProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterestProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is always false, so the inflater returns the layout's own
    // root rather than the parent; attaching is left to addView below, which throws a
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.interest_profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterestProfileLayoutBinding bind(@NonNull View rootView) {
    // Each step assigns the id before searching for it, so after a break this holds the id of the
    // view that was not found.
    int id;
    // Leaving this labelled block skips the constructor and falls through to the exception. The
    // checks run in field order, so if both Interest_Keys and Interest_Other are absent, the
    // message reports Interest_Keys.
    missingId: {
      id = R.id.Interest_Cloning_devices;
      // Searches the root's children for the id and yields null when it is absent, and a null
      // result triggers the break.
      Chip InterestCloningDevices = ViewBindings.findChildViewById(rootView, id);
      if (InterestCloningDevices == null) {
        break missingId;
      }

      id = R.id.Interest_Electronic_key_cutter;
      Chip InterestElectronicKeyCutter = ViewBindings.findChildViewById(rootView, id);
      if (InterestElectronicKeyCutter == null) {
        break missingId;
      }

      id = R.id.Interest_Expos_events;
      Chip InterestExposEvents = ViewBindings.findChildViewById(rootView, id);
      if (InterestExposEvents == null) {
        break missingId;
      }

      id = R.id.Interest_Keys;
      Chip InterestKeys = ViewBindings.findChildViewById(rootView, id);
      if (InterestKeys == null) {
        break missingId;
      }

      id = R.id.Interest_Mechanical_key_cutter;
      Chip InterestMechanicalKeyCutter = ViewBindings.findChildViewById(rootView, id);
      if (InterestMechanicalKeyCutter == null) {
        break missingId;
      }

      id = R.id.Interest_Other;
      Chip InterestOther = ViewBindings.findChildViewById(rootView, id);
      if (InterestOther == null) {
        break missingId;
      }

      id = R.id.Interest_Transponder;
      Chip InterestTransponder = ViewBindings.findChildViewById(rootView, id);
      if (InterestTransponder == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails here
      // with a ClassCastException rather than the missing-view message.
      return new InterestProfileLayoutBinding((ConstraintLayout) rootView, InterestCloningDevices,
          InterestElectronicKeyCutter, InterestExposEvents, InterestKeys,
          InterestMechanicalKeyCutter, InterestOther, InterestTransponder);
    }
    // getResourceName returns the qualified form, for example
    // "com.dranolix.mobile.app:id/Interest_Keys", so the message shows exactly which id the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
