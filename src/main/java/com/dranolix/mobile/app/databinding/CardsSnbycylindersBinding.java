/*
 * Holds references to the views of R.layout.cards_snbycylinders: a ConstraintLayout root and five
 * text views found beneath it. The inflate overloads create that view tree and hand it to bind,
 * and bind also accepts a view inflated elsewhere. bind resolves the five children in order and
 * either returns a fully populated holder or throws for the first id it cannot find.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class CardsSnbycylindersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind stores the cast root here too, so cardView and getRoot() are one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final TextView snByCylinderAxisCutItem;

  @NonNull
  public final TextView snByCylinderCardIdItem;

  @NonNull
  public final TextView snByCylinderKeyTypeCodeItem;

  @NonNull
  public final TextView snByCylinderSeriesDescriptionItem;

  @NonNull
  public final TextView snByCylinderSnItem;

  private CardsSnbycylindersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull TextView snByCylinderAxisCutItem,
      @NonNull TextView snByCylinderCardIdItem, @NonNull TextView snByCylinderKeyTypeCodeItem,
      @NonNull TextView snByCylinderSeriesDescriptionItem, @NonNull TextView snByCylinderSnItem) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.snByCylinderAxisCutItem = snByCylinderAxisCutItem;
    this.snByCylinderCardIdItem = snByCylinderCardIdItem;
    this.snByCylinderKeyTypeCodeItem = snByCylinderKeyTypeCodeItem;
    this.snByCylinderSeriesDescriptionItem = snByCylinderSeriesDescriptionItem;
    this.snByCylinderSnItem = snByCylinderSnItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsSnbycylindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsSnbycylindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The attach happens in the branch below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cards_snbycylinders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsSnbycylindersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Every break jumps past the return to the throw, with id left on the failed lookup. The order
    // of lookups decides which id is reported when several are missing; for example, with both
    // snByCylinderCardIdItem and snByCylinderSnItem absent, the message names
    // snByCylinderCardIdItem.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child id exists.
      ConstraintLayout cardView = (ConstraintLayout) rootView;

      id = R.id.snByCylinderAxisCutItem;
      TextView snByCylinderAxisCutItem = ViewBindings.findChildViewById(rootView, id);
      if (snByCylinderAxisCutItem == null) {
        break missingId;
      }

      id = R.id.snByCylinderCardIdItem;
      TextView snByCylinderCardIdItem = ViewBindings.findChildViewById(rootView, id);
      if (snByCylinderCardIdItem == null) {
        break missingId;
      }

      id = R.id.snByCylinderKeyTypeCodeItem;
      TextView snByCylinderKeyTypeCodeItem = ViewBindings.findChildViewById(rootView, id);
      if (snByCylinderKeyTypeCodeItem == null) {
        break missingId;
      }

      id = R.id.snByCylinderSeriesDescriptionItem;
      TextView snByCylinderSeriesDescriptionItem = ViewBindings.findChildViewById(rootView, id);
      if (snByCylinderSeriesDescriptionItem == null) {
        break missingId;
      }

      id = R.id.snByCylinderSnItem;
      TextView snByCylinderSnItem = ViewBindings.findChildViewById(rootView, id);
      if (snByCylinderSnItem == null) {
        break missingId;
      }

      return new CardsSnbycylindersBinding((ConstraintLayout) rootView, cardView,
          snByCylinderAxisCutItem, snByCylinderCardIdItem, snByCylinderKeyTypeCodeItem,
          snByCylinderSeriesDescriptionItem, snByCylinderSnItem);
    }
    // Turns the failed id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
