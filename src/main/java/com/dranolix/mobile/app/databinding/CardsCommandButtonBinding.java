/*
 * Binds the cards_command_button layout, a CardView root containing an icon and a LinearLayout, to
 * typed fields. bind casts the root first, then requires both children by ID, throwing a
 * NullPointerException naming any that is missing. inflate creates the tree and delegates to bind.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

/**
 * A view binding for the cards_command_button XML layout file.
 */
public final class CardsCommandButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root itself: bind fills it with the cast rootView, so it and getRoot return the same
   * object.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView commandButtonIcon;

  @NonNull
  public final LinearLayout commandButtonLayout;

  private CardsCommandButtonBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView commandButtonIcon, @NonNull LinearLayout commandButtonLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.commandButtonIcon = commandButtonIcon;
    this.commandButtonLayout = commandButtonLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsCommandButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsCommandButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's CardView root, which bind casts;
    // attaching is done by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cards_command_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsCommandButtonBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the "missing view" error below.
    int id;
    missingId: {
      // The cast runs before the lookups, so a root that is not a CardView fails with
      // ClassCastException, not the missing-view error.
      CardView cardView = (CardView) rootView;

      id = R.id.commandButtonIcon;
      ImageView commandButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (commandButtonIcon == null) {
        break missingId;
      }

      id = R.id.commandButtonLayout;
      LinearLayout commandButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (commandButtonLayout == null) {
        break missingId;
      }

      return new CardsCommandButtonBinding((CardView) rootView, cardView, commandButtonIcon,
          commandButtonLayout);
    }
    // id is commandButtonIcon or commandButtonLayout, whichever lookup broke out, turned into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
