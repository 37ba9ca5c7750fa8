/*
 * Binds the cards_device_detected layout, whose CardView root holds an image, three text views and
 * a ConstraintLayout, to typed fields. inflate builds the tree from the layout and passes it to
 * bind. bind looks up the five children in a fixed order and throws a NullPointerException naming
 * the first one missing. Otherwise it builds a binding whose fields are all non-null and never
 * change. The root is stored twice, as the root and as cardView, so both refer to the same
 * CardView.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class CardsDeviceDetectedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final TextView labelItem;

  @NonNull
  public final ConstraintLayout productItemButton;

  @NonNull
  public final TextView sublabelItem;

  @NonNull
  public final TextView titleItem;

  private CardsDeviceDetectedBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imageItem, @NonNull TextView labelItem,
      @NonNull ConstraintLayout productItemButton, @NonNull TextView sublabelItem,
      @NonNull TextView titleItem) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageItem = imageItem;
    this.labelItem = labelItem;
    this.productItemButton = productItemButton;
    this.sublabelItem = sublabelItem;
    this.titleItem = titleItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsDeviceDetectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsDeviceDetectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here so that root is the CardView itself; if attachToParent is true, the
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.cards_device_detected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsDeviceDetectedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Casting here, before any lookup, means a root that is not a CardView throws a
      // ClassCastException before any child is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.image_item;
      ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.label_item;
      TextView labelItem = ViewBindings.findChildViewById(rootView, id);
      if (labelItem == null) {
        break missingId;
      }

      id = R.id.product_item_button;
      // A ConstraintLayout nested inside the card; like the other children it is required, so a
      // layout without it fails here with product_item_button in the message.
      ConstraintLayout productItemButton = ViewBindings.findChildViewById(rootView, id);
      if (productItemButton == null) {
        break missingId;
      }

      id = R.id.sublabel_item;
      TextView sublabelItem = ViewBindings.findChildViewById(rootView, id);
      if (sublabelItem == null) {
        break missingId;
      }

      id = R.id.title_item;
      TextView titleItem = ViewBindings.findChildViewById(rootView, id);
      if (titleItem == null) {
        break missingId;
      }

      // Reached only after all five required lookups succeed, so every field of the new binding is
      // non-null.
      return new CardsDeviceDetectedBinding((CardView) rootView, cardView, imageItem, labelItem,
          productItemButton, sublabelItem, titleItem);
    }
    // id still holds the lookup that broke out, so the message names that view by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
