/*
 * Gives typed access to the card_jawset layout, a ConstraintLayout root with a title TextView and
 * a value TextView. Either inflate overload builds the tree and passes its root to bind. bind
 * resolves title_jawset and then value_jawset and never builds a partial binding, throwing with
 * the resource name of the first ID not found.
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

public final class CardJawsetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleJawset;

  @NonNull
  public final TextView valueJawset;

  private CardJawsetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleJawset,
      @NonNull TextView valueJawset) {
    this.rootView = rootView;
    this.titleJawset = titleJawset;
    this.valueJawset = valueJawset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardJawsetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardJawsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_jawset, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardJawsetBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.title_jawset;
      TextView titleJawset = ViewBindings.findChildViewById(rootView, id);
      if (titleJawset == null) {
        break missingId;
      }

      id = R.id.value_jawset;
      TextView valueJawset = ViewBindings.findChildViewById(rootView, id);
      if (valueJawset == null) {
        break missingId;
      }

      return new CardJawsetBinding((ConstraintLayout) rootView, titleJawset, valueJawset);
    }
    // Converts the failing numeric ID to its resource name so the exception says which child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
