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

/**
 * The type Cards modify and cut detail binding.
 */
public final class CardsModifyAndCutDetailBinding implements ViewBinding {
  /**
   * The inflated CardView root. cardView is the same object.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The Card view.
   */
  @NonNull
  public final CardView cardView;

  /**
   * The Product item button.
   */
  @NonNull
  public final LinearLayout productItemButton;

  /**
   * The Title item.
   */
  @NonNull
  public final TextView titleItem;

  /**
   * The Value item.
   */
  @NonNull
  public final TextView valueItem;

  /**
   * Only bind calls this, after the button and both text views have been found.
   */
  private CardsModifyAndCutDetailBinding(@NonNull CardView rootView, @NonNull CardView cardView,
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

  /**
   * Inflate cards modify and cut detail binding.
   *
   * @param inflater the inflater
   * @return the cards modify and cut detail binding
   */
  @NonNull
  public static CardsModifyAndCutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate cards modify and cut detail binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the cards modify and cut detail binding
   */
  @NonNull
  public static CardsModifyAndCutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only contributes layout params. Attaching happens
    // below.
    View root = inflater.inflate(R.layout.cards_modify_and_cut_detail, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind cards modify and cut detail binding.
   *
   * @param rootView the root view
   * @return the cards modify and cut detail binding
   */
  @NonNull
  public static CardsModifyAndCutDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id is set before each required lookup, so after a break it names the view that was not
    // found.
    missingId: {
      // The root doubles as cardView. A root that is not a CardView throws ClassCastException
      // before any child is checked.
      CardView cardView = (CardView) rootView;

      // The lookups run in this order: button, title, value. If several views are missing, only
      // the first is reported.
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

      return new CardsModifyAndCutDetailBinding((CardView) rootView, cardView, productItemButton,
          titleItem, valueItem);
    }
    // getResourceName yields the package:type/name form of the ID for the message. It throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
