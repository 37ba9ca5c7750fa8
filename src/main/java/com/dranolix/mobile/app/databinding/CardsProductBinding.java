/*
 * Binds the cards_product layout, a CardView holding an image, two TextViews, an inner
 * ConstraintLayout and a nested event section. bind checks each child in order. For the event
 * section it wraps the found view in its own ProductListEventBinding, so callers reach that
 * section's views through eventLayout. The binding is built only after all five lookups succeed;
 * otherwise a NullPointerException names the first missing ID.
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

public final class CardsProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Holds a binding for the nested section rather than the View found under event_layout.
   */
  @NonNull
  public final ProductListEventBinding eventLayout;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final TextView labelItem;

  @NonNull
  public final ConstraintLayout productItemButton;

  @NonNull
  public final TextView titleItem;

  private CardsProductBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ProductListEventBinding eventLayout, @NonNull ImageView imageItem,
      @NonNull TextView labelItem, @NonNull ConstraintLayout productItemButton,
      @NonNull TextView titleItem) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.eventLayout = eventLayout;
    this.imageItem = imageItem;
    this.labelItem = labelItem;
    this.productItemButton = productItemButton;
    this.titleItem = titleItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cards_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      CardView cardView = (CardView) rootView;

      id = R.id.event_layout;
      // Typed as a plain View because it is passed on to ProductListEventBinding.bind rather than
      // stored directly.
      View eventLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested section is bound even if a later ID in
      // this card turns out to be missing.
      ProductListEventBinding binding_eventLayout = ProductListEventBinding.bind(eventLayout);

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
      // Looked up by ID like the others; it is an inner ConstraintLayout, not the root.
      ConstraintLayout productItemButton = ViewBindings.findChildViewById(rootView, id);
      if (productItemButton == null) {
        break missingId;
      }

      id = R.id.title_item;
      TextView titleItem = ViewBindings.findChildViewById(rootView, id);
      if (titleItem == null) {
        break missingId;
      }

      return new CardsProductBinding((CardView) rootView, cardView, binding_eventLayout, imageItem,
          labelItem, productItemButton, titleItem);
    }
    // Example: if event_layout and image_item are found but label_item is absent, id is
    // R.id.label_item here and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
