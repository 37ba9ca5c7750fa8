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

/**
 * The type Cards locksystembycylinders binding.
 */
public final class CardsLocksystembycylindersBinding implements ViewBinding {
  /**
   * The inflated root. cardView refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Card view.
   */
  @NonNull
  public final ConstraintLayout cardView;

  /**
   * The Locksystem by cylinder item.
   */
  @NonNull
  public final TextView locksystemByCylinderItem;

  /**
   * The Sn by cylinder axis cut item.
   */
  @NonNull
  public final TextView snByCylinderAxisCutItem;

  /**
   * The Sn by cylinder key type code item.
   */
  @NonNull
  public final TextView snByCylinderKeyTypeCodeItem;

  /**
   * The Sn by cylinder series description item.
   */
  @NonNull
  public final TextView snByCylinderSeriesDescriptionItem;

  /**
   * Only bind calls this, after all four text views have been found.
   */
  private CardsLocksystembycylindersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull TextView locksystemByCylinderItem,
      @NonNull TextView snByCylinderAxisCutItem, @NonNull TextView snByCylinderKeyTypeCodeItem,
      @NonNull TextView snByCylinderSeriesDescriptionItem) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.locksystemByCylinderItem = locksystemByCylinderItem;
    this.snByCylinderAxisCutItem = snByCylinderAxisCutItem;
    this.snByCylinderKeyTypeCodeItem = snByCylinderKeyTypeCodeItem;
    this.snByCylinderSeriesDescriptionItem = snByCylinderSeriesDescriptionItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate cards locksystembycylinders binding.
   *
   * @param inflater the inflater
   * @return the cards locksystembycylinders binding
   */
  @NonNull
  public static CardsLocksystembycylindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate cards locksystembycylinders binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the cards locksystembycylinders binding
   */
  @NonNull
  public static CardsLocksystembycylindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only provides layout params. Attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.cards_locksystembycylinders, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent. Otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind cards locksystembycylinders binding.
   *
   * @param rootView the root view
   * @return the cards locksystembycylinders binding
   */
  @NonNull
  public static CardsLocksystembycylindersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the missing view.
    missingId: {
      // cardView is the root, not a child. A root of another type fails here with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout cardView = (ConstraintLayout) rootView;

      // The lookups run in this fixed order. If several views are missing, only the first one in
      // this sequence appears in the message.
      id = R.id.locksystemByCylinderItem;
      TextView locksystemByCylinderItem = ViewBindings.findChildViewById(rootView, id);
      if (locksystemByCylinderItem == null) {
        break missingId;
      }

      id = R.id.snByCylinderAxisCutItem;
      TextView snByCylinderAxisCutItem = ViewBindings.findChildViewById(rootView, id);
      if (snByCylinderAxisCutItem == null) {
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

      return new CardsLocksystembycylindersBinding((ConstraintLayout) rootView, cardView,
          locksystemByCylinderItem, snByCylinderAxisCutItem, snByCylinderKeyTypeCodeItem,
          snByCylinderSeriesDescriptionItem);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
