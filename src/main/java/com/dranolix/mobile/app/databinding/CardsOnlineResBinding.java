/*
 * Binds the cards_online_res layout, a card whose root ConstraintLayout holds a title, a
 * description and two images. inflate builds the view tree and delegates to bind. bind casts the
 * root, looks up four children by ID and builds the binding only when every one is present.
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

public final class CardsOnlineResBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final TextView descriptionResource;

  @NonNull
  public final ImageView nextResource;

  @NonNull
  public final ImageView reourcesImage;

  @NonNull
  public final TextView titleResource;

  private CardsOnlineResBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull TextView descriptionResource,
      @NonNull ImageView nextResource, @NonNull ImageView reourcesImage,
      @NonNull TextView titleResource) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.descriptionResource = descriptionResource;
    this.nextResource = nextResource;
    this.reourcesImage = reourcesImage;
    this.titleResource = titleResource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsOnlineResBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsOnlineResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cards_online_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing ID throws even though the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static CardsOnlineResBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException rather than the missing-ID error if the layout root is not a
      // ConstraintLayout.
      ConstraintLayout cardView = (ConstraintLayout) rootView;

      id = R.id.description_resource;
      TextView descriptionResource = ViewBindings.findChildViewById(rootView, id);
      if (descriptionResource == null) {
        break missingId;
      }

      id = R.id.next_resource;
      ImageView nextResource = ViewBindings.findChildViewById(rootView, id);
      if (nextResource == null) {
        break missingId;
      }

      id = R.id.reources_image;
      ImageView reourcesImage = ViewBindings.findChildViewById(rootView, id);
      if (reourcesImage == null) {
        break missingId;
      }

      id = R.id.title_resource;
      TextView titleResource = ViewBindings.findChildViewById(rootView, id);
      if (titleResource == null) {
        break missingId;
      }

      return new CardsOnlineResBinding((ConstraintLayout) rootView, cardView, descriptionResource,
          nextResource, reourcesImage, titleResource);
    }
    // Example: with description_resource and next_resource found but reources_image absent, the
    // break leaves id set to R.id.reources_image and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
