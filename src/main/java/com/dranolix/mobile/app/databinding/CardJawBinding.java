/*
 * Wraps the card_jaw layout: a ConstraintLayout root holding a title TextView and a value
 * TextView. bind looks up title_jaw, then value_jaw. If both exist it returns a binding holding
 * them; if either is missing it throws a NullPointerException naming that ID.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class CardJawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleJaw;

  @NonNull
  public final TextView valueJaw;

  private CardJawBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleJaw,
      @NonNull TextView valueJaw) {
    this.rootView = rootView;
    this.titleJaw = titleJaw;
    this.valueJaw = valueJaw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardJawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardJawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching, so the explicit addView below is the only
    // attach and happens at most once.
    View root = inflater.inflate(R.layout.card_jaw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardJawBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.title_jaw;
      TextView titleJaw = ViewBindings.findChildViewById(rootView, id);
      if (titleJaw == null) {
        break missingId;
      }

      // Reached only when title_jaw was found; if only value_jaw is missing, id equals
      // R.id.value_jaw for the error.
      id = R.id.value_jaw;
      TextView valueJaw = ViewBindings.findChildViewById(rootView, id);
      if (valueJaw == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout.
      return new CardJawBinding((ConstraintLayout) rootView, titleJaw, valueJaw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
