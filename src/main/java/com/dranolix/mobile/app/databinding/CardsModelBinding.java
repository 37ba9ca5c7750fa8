package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

/**
 * The type Cards model binding.
 */
public final class CardsModelBinding implements ViewBinding {
  /**
   * The inflated root. cardView is this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Card view.
   */
  @NonNull
  public final ConstraintLayout cardView;

  /**
   * The Next resource.
   */
  @NonNull
  public final ImageView nextResource;

  /**
   * The Vehicle model item.
   */
  @NonNull
  public final TextView vehicleModelItem;

  /**
   * Only bind calls this, after both child views have been found.
   */
  private CardsModelBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cardView,
      @NonNull ImageView nextResource, @NonNull TextView vehicleModelItem) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.nextResource = nextResource;
    this.vehicleModelItem = vehicleModelItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate cards model binding.
   *
   * @param inflater the inflater
   * @return the cards model binding
   */
  @NonNull
  public static CardsModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate cards model binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the cards model binding
   */
  @NonNull
  public static CardsModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only supplies layout params. bind then receives the
    // card root itself.
    View root = inflater.inflate(R.layout.cards_model, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind cards model binding.
   *
   * @param rootView the root view
   * @return the cards model binding
   */
  @NonNull
  public static CardsModelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id is assigned before each required lookup, so the message below names the view that was
    // missing.
    missingId: {
      // The root is used directly as cardView. A root that is not a ConstraintLayout throws
      // ClassCastException before any lookup.
      ConstraintLayout cardView = (ConstraintLayout) rootView;

      // next_resource is checked before vehicleModelItem. If both are absent, only next_resource
      // is reported.
      id = R.id.next_resource;
      ImageView nextResource = ViewBindings.findChildViewById(rootView, id);
      if (nextResource == null) {
        break missingId;
      }

      id = R.id.vehicleModelItem;
      TextView vehicleModelItem = ViewBindings.findChildViewById(rootView, id);
      if (vehicleModelItem == null) {
        break missingId;
      }

      return new CardsModelBinding((ConstraintLayout) rootView, cardView, nextResource,
          vehicleModelItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
