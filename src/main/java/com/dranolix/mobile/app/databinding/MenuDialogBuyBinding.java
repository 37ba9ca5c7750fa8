/*
 * Binds R.layout.menu_dialog_buy, whose CardView root is also exposed as cardView, to an
 * AppCompatButton, an ImageView and a TextView. bind checks buy_button, close and text_buy in that
 * order and throws, naming the first one missing. The root is cast between the first and second
 * checks.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class MenuDialogBuyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton buyButton;

  /**
   * The same CardView as the private root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView textBuy;

  private MenuDialogBuyBinding(@NonNull CardView rootView, @NonNull AppCompatButton buyButton,
      @NonNull CardView cardView, @NonNull ImageView close, @NonNull TextView textBuy) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.cardView = cardView;
    this.close = close;
    this.textBuy = textBuy;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDialogBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDialogBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated CardView, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.menu_dialog_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDialogBuyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buy_button;
      AppCompatButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      // The root itself carries this id, so it is cast rather than searched for. If the root is
      // not a CardView, this throws a ClassCastException even though buy_button was already found.
      CardView cardView = (CardView) rootView;

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.text_buy;
      TextView textBuy = ViewBindings.findChildViewById(rootView, id);
      if (textBuy == null) {
        break missingId;
      }

      return new MenuDialogBuyBinding((CardView) rootView, buyButton, cardView, close, textBuy);
    }
    // Reached only via a break; id holds whichever of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
