/*
 * Binds R.layout.cards_utility_item, a ConstraintLayout root with two text views and two image
 * views found beneath it. inflate builds the tree and passes it to bind, which looks up the four
 * children by id in order. bind returns a populated holder only when all are present, and
 * otherwise throws with the first missing id's resource name.
 */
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

public final class CardsUtilityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself: bind stores the cast root view here, so cardView and getRoot()
   * return one object.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final TextView descriptionUtility;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView notifyLed;

  @NonNull
  public final TextView titleUtility;

  private CardsUtilityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull TextView descriptionUtility,
      @NonNull ImageView itemImage, @NonNull ImageView notifyLed, @NonNull TextView titleUtility) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.descriptionUtility = descriptionUtility;
    this.itemImage = itemImage;
    this.notifyLed = notifyLed;
    this.titleUtility = titleUtility;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsUtilityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsUtilityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching happens in the branch below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.cards_utility_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsUtilityItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Each break leaves id on the lookup that failed and jumps to the throw. The order is
    // description, image, led, title; with notify_led and title_utility both absent, the message
    // names notify_led.
    missingId: {
      // The cast runs first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child is checked.
      ConstraintLayout cardView = (ConstraintLayout) rootView;

      id = R.id.description_utility;
      TextView descriptionUtility = ViewBindings.findChildViewById(rootView, id);
      if (descriptionUtility == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.notify_led;
      ImageView notifyLed = ViewBindings.findChildViewById(rootView, id);
      if (notifyLed == null) {
        break missingId;
      }

      id = R.id.title_utility;
      TextView titleUtility = ViewBindings.findChildViewById(rootView, id);
      if (titleUtility == null) {
        break missingId;
      }

      return new CardsUtilityItemBinding((ConstraintLayout) rootView, cardView, descriptionUtility,
          itemImage, notifyLed, titleUtility);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
