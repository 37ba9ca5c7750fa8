/*
 * Binds the layout R.layout.cards_key_blank to a holder with the root CardView and nine child
 * views looked up by id. The inflate overloads inflate the layout and then delegate to bind, which
 * checks each required child in a fixed order. If any child is absent, no holder is built: bind
 * names the first missing id in a NullPointerException. Every field is final and set only by the
 * private constructor.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class CardsKeyBlankBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView applicationValue;

  @NonNull
  public final ConstraintLayout archiveItemButton;

  @NonNull
  public final Guideline barrierTopOne;

  /**
   * Taken from the root itself rather than by id, so it is the same object as rootView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView keyApplicationItem;

  @NonNull
  public final TextView keyBlankItem;

  @NonNull
  public final TextView keyBlankItemTitle;

  @NonNull
  public final TextView keyBlankManufacturerItem;

  @NonNull
  public final ConstraintLayout secondRowLayout;

  @NonNull
  public final TextView snTitle;

  /**
   * Reachable only from bind, which has already checked every view argument for null.
   */
  private CardsKeyBlankBinding(@NonNull CardView rootView, @NonNull TextView applicationValue,
      @NonNull ConstraintLayout archiveItemButton, @NonNull Guideline barrierTopOne,
      @NonNull CardView cardView, @NonNull TextView keyApplicationItem,
      @NonNull TextView keyBlankItem, @NonNull TextView keyBlankItemTitle,
      @NonNull TextView keyBlankManufacturerItem, @NonNull ConstraintLayout secondRowLayout,
      @NonNull TextView snTitle) {
    this.rootView = rootView;
    this.applicationValue = applicationValue;
    this.archiveItemButton = archiveItemButton;
    this.barrierTopOne = barrierTopOne;
    this.cardView = cardView;
    this.keyApplicationItem = keyApplicationItem;
    this.keyBlankItem = keyBlankItem;
    this.keyBlankItemTitle = keyBlankItemTitle;
    this.keyBlankManufacturerItem = keyBlankManufacturerItem;
    this.secondRowLayout = secondRowLayout;
    this.snTitle = snTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the layout's root gets no layout params from the inflater.
   */
  @NonNull
  public static CardsKeyBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsKeyBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater itself; attaching happens through addView,
    // which needs a parent whenever the flag is true.
    View root = inflater.inflate(R.layout.cards_key_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind validates it, so a failed bind leaves the view in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static CardsKeyBlankBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Nine lookups by id, all required; the first one found missing stops the search, even if
    // later views are also absent.
    missingId: {
      id = R.id.application_value;
      TextView applicationValue = ViewBindings.findChildViewById(rootView, id);
      if (applicationValue == null) {
        break missingId;
      }

      id = R.id.archive_item_button;
      ConstraintLayout archiveItemButton = ViewBindings.findChildViewById(rootView, id);
      if (archiveItemButton == null) {
        break missingId;
      }

      id = R.id.barrier_top_one;
      Guideline barrierTopOne = ViewBindings.findChildViewById(rootView, id);
      if (barrierTopOne == null) {
        break missingId;
      }

      // Comes after three lookups, so a non-CardView root with those three views present fails
      // here with ClassCastException, before keyApplicationItem is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.keyApplicationItem;
      TextView keyApplicationItem = ViewBindings.findChildViewById(rootView, id);
      if (keyApplicationItem == null) {
        break missingId;
      }

      id = R.id.keyBlankItem;
      TextView keyBlankItem = ViewBindings.findChildViewById(rootView, id);
      if (keyBlankItem == null) {
        break missingId;
      }

      id = R.id.keyBlankItem_title;
      TextView keyBlankItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (keyBlankItemTitle == null) {
        break missingId;
      }

      id = R.id.keyBlankManufacturerItem;
      TextView keyBlankManufacturerItem = ViewBindings.findChildViewById(rootView, id);
      if (keyBlankManufacturerItem == null) {
        break missingId;
      }

      id = R.id.second_row_layout;
      ConstraintLayout secondRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRowLayout == null) {
        break missingId;
      }

      id = R.id.sn_title;
      TextView snTitle = ViewBindings.findChildViewById(rootView, id);
      if (snTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument and also passed as cardView, so both
      // fields refer to one view.
      return new CardsKeyBlankBinding((CardView) rootView, applicationValue, archiveItemButton,
          barrierTopOne, cardView, keyApplicationItem, keyBlankItem, keyBlankItemTitle,
          keyBlankManufacturerItem, secondRowLayout, snTitle);
    }
    // id still holds the value set just before the failed lookup, because no later statement in
    // the block ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
