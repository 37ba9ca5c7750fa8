/*
 * Gives typed access to the views of the cards_notification layout, a notification card with a
 * title, subtitle, description, data text and two images. Callers get an instance from inflate,
 * which inflates the layout and hands its root to bind, or by calling bind on a root view they
 * already hold. bind looks up each required child by ID. It returns a binding whose fields are all
 * non-null, or throws naming the first ID it could not find.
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

public final class CardsNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final TextView dataNotification;

  @NonNull
  public final TextView descriptionNotification;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final ImageView notifyLed;

  @NonNull
  public final TextView subTitleNotification;

  @NonNull
  public final TextView titleNotification;

  private CardsNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull TextView dataNotification,
      @NonNull TextView descriptionNotification, @NonNull ImageView notificationImage,
      @NonNull ImageView notifyLed, @NonNull TextView subTitleNotification,
      @NonNull TextView titleNotification) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dataNotification = dataNotification;
    this.descriptionNotification = descriptionNotification;
    this.notificationImage = notificationImage;
    this.notifyLed = notifyLed;
    this.subTitleNotification = subTitleNotification;
    this.titleNotification = titleNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only so the root receives layout params suited to it, and
   * attachToParent is always passed to it as false. Attaching is done by addView instead, which
   * throws NullPointerException if attachToParent is true and parent is null.
   */
  @NonNull
  public static CardsNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cards_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsNotificationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    missingId: {
      ConstraintLayout cardView = (ConstraintLayout) rootView;

      // Lookups search the views beneath rootView in this fixed order, so when several IDs are
      // missing only the first one here is reported.
      id = R.id.data_notification;
      TextView dataNotification = ViewBindings.findChildViewById(rootView, id);
      if (dataNotification == null) {
        break missingId;
      }

      id = R.id.description_notification;
      TextView descriptionNotification = ViewBindings.findChildViewById(rootView, id);
      if (descriptionNotification == null) {
        break missingId;
      }

      id = R.id.notification_image;
      ImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.notify_led;
      ImageView notifyLed = ViewBindings.findChildViewById(rootView, id);
      if (notifyLed == null) {
        break missingId;
      }

      id = R.id.sub_title_notification;
      TextView subTitleNotification = ViewBindings.findChildViewById(rootView, id);
      if (subTitleNotification == null) {
        break missingId;
      }

      id = R.id.title_notification;
      TextView titleNotification = ViewBindings.findChildViewById(rootView, id);
      if (titleNotification == null) {
        break missingId;
      }

      return new CardsNotificationBinding((ConstraintLayout) rootView, cardView, dataNotification,
          descriptionNotification, notificationImage, notifyLed, subTitleNotification,
          titleNotification);
    }
    // Example: if the data, description and image lookups succeed but notify_led is absent, id
    // equals R.id.notify_led here and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
