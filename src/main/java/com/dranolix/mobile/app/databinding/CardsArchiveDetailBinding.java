/*
 * Binds the cards_archive_detail layout: a CardView root holding a LinearLayout and a pair of
 * title and value TextViews. inflate passes the newly inflated root to bind. bind casts the root,
 * looks up three children by ID, and throws with the name of the first one missing. rootView and
 * cardView hold the same view.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class CardsArchiveDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout productItemButton;

  @NonNull
  public final TextView titleItem;

  @NonNull
  public final TextView valueItem;

  private CardsArchiveDetailBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout productItemButton, @NonNull TextView titleItem,
      @NonNull TextView valueItem) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.productItemButton = productItemButton;
    this.titleItem = titleItem;
    this.valueItem = valueItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsArchiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the returned root is unattached and has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsArchiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout root. parent only supplies
    // LayoutParams, and it must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.cards_archive_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsArchiveDetailBinding bind(@NonNull View rootView) {
    // id receives its first value before the first possible break, as Java's definite-assignment
    // rule requires for the code after the block.
    int id;
    missingId: {
      // The root cast comes first here, so a root that is not a CardView throws ClassCastException
      // before any ID is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.product_item_button;
      LinearLayout productItemButton = ViewBindings.findChildViewById(rootView, id);
      if (productItemButton == null) {
        break missingId;
      }

      id = R.id.title_item;
      TextView titleItem = ViewBindings.findChildViewById(rootView, id);
      if (titleItem == null) {
        break missingId;
      }

      id = R.id.value_item;
      TextView valueItem = ViewBindings.findChildViewById(rootView, id);
      if (valueItem == null) {
        break missingId;
      }

      return new CardsArchiveDetailBinding((CardView) rootView, cardView, productItemButton,
          titleItem, valueItem);
    }
    // id now holds the first of product_item_button, title_item and value_item that was not found.
    // Its resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
