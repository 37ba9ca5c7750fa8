/*
 * Binds the cards_preferencies layout, whose root is a CardView holding one title TextView. Both
 * inflate overloads end in bind, which casts the root and looks up the title by ID.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class CardsPreferenciesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleItem;

  private CardsPreferenciesBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView titleItem) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.titleItem = titleItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsPreferenciesBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsPreferenciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cards_preferencies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsPreferenciesBinding bind(@NonNull View rootView) {
    // The root is cast to CardView and stored twice, as the private root and as cardView; any
    // other root type throws ClassCastException.
    CardView cardView = (CardView) rootView;

    // With a single required child there is no labeled block: a missing title_item throws at once,
    // with its resource name in the message.
    int id = R.id.title_item;
    TextView titleItem = ViewBindings.findChildViewById(rootView, id);
    if (titleItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CardsPreferenciesBinding((CardView) rootView, cardView, titleItem);
  }
}
