package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

/**
 * The type Cards menu item binding.
 */
public final class CardsMenuItemBinding implements ViewBinding {
  /**
   * The inflated CardView root. cardView refers to the same object.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The Card view.
   */
  @NonNull
  public final CardView cardView;

  /**
   * The Menu item.
   */
  @NonNull
  public final ImageView menuItem;

  /**
   * Only bind calls this, after menuItem has been found.
   */
  private CardsMenuItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView menuItem) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.menuItem = menuItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflate cards menu item binding.
   *
   * @param inflater the inflater
   * @return the cards menu item binding
   */
  @NonNull
  public static CardsMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate cards menu item binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the cards menu item binding
   */
  @NonNull
  public static CardsMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only gives layout params. The root is attached below
    // when requested.
    View root = inflater.inflate(R.layout.cards_menu_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind cards menu item binding.
   *
   * @param rootView the root view
   * @return the cards menu item binding
   */
  @NonNull
  public static CardsMenuItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id holds the ID being looked up, so a break reports that view by name.
    missingId: {
      // The root doubles as cardView. A root that is not a CardView throws ClassCastException
      // before menuItem is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.menuItem;
      ImageView menuItem = ViewBindings.findChildViewById(rootView, id);
      if (menuItem == null) {
        break missingId;
      }

      return new CardsMenuItemBinding((CardView) rootView, cardView, menuItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
