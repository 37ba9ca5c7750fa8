/*
 * Gives typed access to the cards_advanced_keytype layout: a ConstraintLayout root, also held as
 * cardView, with firstItem and secondItem TextViews inside. Both inflate overloads end in bind,
 * which casts the root and resolves the two TextViews in order. It returns a full binding, or
 * throws with the resource name of the first one absent.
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

public final class CardsAdvancedKeytypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind assigns the root itself, so this field and getRoot() return one
   * object.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final TextView firstItem;

  @NonNull
  public final TextView secondItem;

  private CardsAdvancedKeytypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull TextView firstItem,
      @NonNull TextView secondItem) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsAdvancedKeytypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsAdvancedKeytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cards_advanced_keytype, parent, false);
    // Calls addView on parent directly, so this branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsAdvancedKeytypeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // A root of any other type fails this cast with ClassCastException, which is not turned into
      // the missing-view message.
      ConstraintLayout cardView = (ConstraintLayout) rootView;

      id = R.id.firstItem;
      TextView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.secondItem;
      TextView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      return new CardsAdvancedKeytypeBinding((ConstraintLayout) rootView, cardView, firstItem,
          secondItem);
    }
    // For example, with firstItem found but secondItem absent, id stays at R.id.secondItem, so
    // that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
