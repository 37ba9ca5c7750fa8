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
 * The type Cards model with brand binding.
 */
public final class CardsModelWithBrandBinding implements ViewBinding {
  /**
   * The inflated root. cardView refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Brand item.
   */
  @NonNull
  public final TextView brandItem;

  /**
   * The Card view.
   */
  @NonNull
  public final ConstraintLayout cardView;

  /**
   * The Model item.
   */
  @NonNull
  public final TextView modelItem;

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

  private CardsModelWithBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView brandItem, @NonNull ConstraintLayout cardView, @NonNull TextView modelItem,
      @NonNull TextView snByCylinderAxisCutItem, @NonNull TextView snByCylinderKeyTypeCodeItem) {
    this.rootView = rootView;
    this.brandItem = brandItem;
    this.cardView = cardView;
    this.modelItem = modelItem;
    this.snByCylinderAxisCutItem = snByCylinderAxisCutItem;
    this.snByCylinderKeyTypeCodeItem = snByCylinderKeyTypeCodeItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate cards model with brand binding.
   *
   * @param inflater the inflater
   * @return the cards model with brand binding
   */
  @NonNull
  public static CardsModelWithBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate cards model with brand binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the cards model with brand binding
   */
  @NonNull
  public static CardsModelWithBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only supplies layout params. The root is added to
    // parent below on request.
    View root = inflater.inflate(R.layout.cards_model_with_brand, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind cards model with brand binding.
   *
   * @param rootView the root view
   * @return the cards model with brand binding
   */
  @NonNull
  public static CardsModelWithBrandBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id holds the ID of the lookup in progress so that a break can name the missing view.
    missingId: {
      id = R.id.brandItem;
      TextView brandItem = ViewBindings.findChildViewById(rootView, id);
      if (brandItem == null) {
        break missingId;
      }

      // The root is cast only after brandItem is found. A missing brandItem is therefore reported
      // before a wrong root type can throw ClassCastException.
      ConstraintLayout cardView = (ConstraintLayout) rootView;

      id = R.id.modelItem;
      TextView modelItem = ViewBindings.findChildViewById(rootView, id);
      if (modelItem == null) {
        break missingId;
      }

      // The remaining lookups run in this order. When several views are missing, only the first
      // one is named.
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

      return new CardsModelWithBrandBinding((ConstraintLayout) rootView, brandItem, cardView,
          modelItem, snByCylinderAxisCutItem, snByCylinderKeyTypeCodeItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
