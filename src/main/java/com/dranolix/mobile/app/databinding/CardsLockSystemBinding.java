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
 * The type Cards lock system binding.
 */
public final class CardsLockSystemBinding implements ViewBinding {
  /**
   * The inflated root. The same object is also exposed as cardView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Card view.
   */
  @NonNull
  public final ConstraintLayout cardView;

  /**
   * The Lock system item.
   */
  @NonNull
  public final TextView lockSystemItem;

  /**
   * The Next resource.
   */
  @NonNull
  public final ImageView nextResource;

  private CardsLockSystemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull TextView lockSystemItem,
      @NonNull ImageView nextResource) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.lockSystemItem = lockSystemItem;
    this.nextResource = nextResource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate cards lock system binding.
   *
   * @param inflater the inflater
   * @return the cards lock system binding
   */
  @NonNull
  public static CardsLockSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate cards lock system binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the cards lock system binding
   */
  @NonNull
  public static CardsLockSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so parent only supplies layout params. The
    // view is added by hand below, and bind always gets the card root rather than the parent.
    View root = inflater.inflate(R.layout.cards_lock_system, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind cards lock system binding.
   *
   * @param rootView the root view
   * @return the cards lock system binding
   */
  @NonNull
  public static CardsLockSystemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id is set before each required lookup, so after a break it holds the ID of the view that was
    // not found.
    missingId: {
      // The root itself serves as cardView. A root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout cardView = (ConstraintLayout) rootView;

      id = R.id.lockSystemItem;
      TextView lockSystemItem = ViewBindings.findChildViewById(rootView, id);
      if (lockSystemItem == null) {
        break missingId;
      }

      id = R.id.next_resource;
      ImageView nextResource = ViewBindings.findChildViewById(rootView, id);
      if (nextResource == null) {
        break missingId;
      }

      return new CardsLockSystemBinding((ConstraintLayout) rootView, cardView, lockSystemItem,
          nextResource);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
