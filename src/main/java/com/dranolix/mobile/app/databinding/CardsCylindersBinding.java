/*
 * Binds the cards_cylinders layout, whose ConstraintLayout root holds a text item and an image, to
 * typed fields. inflate builds the tree and hands it to bind. bind finds both children, fails if
 * either is missing, and builds the binding once; its fields never change afterwards.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class CardsCylindersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final TextView cylinderItem;

  @NonNull
  public final ImageView nextResource;

  private CardsCylindersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull TextView cylinderItem,
      @NonNull ImageView nextResource) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cylinderItem = cylinderItem;
    this.nextResource = nextResource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsCylindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsCylindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here and done by hand below, so root stays the inflated layout;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cards_cylinders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsCylindersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root itself serves as cardView. If the layout's root is not a ConstraintLayout, this
      // cast throws a ClassCastException rather than the missing-view error.
      ConstraintLayout cardView = (ConstraintLayout) rootView;

      id = R.id.cylinderItem;
      // Both children are required; the first one not found ends the block, with id naming it.
      TextView cylinderItem = ViewBindings.findChildViewById(rootView, id);
      if (cylinderItem == null) {
        break missingId;
      }

      id = R.id.next_resource;
      ImageView nextResource = ViewBindings.findChildViewById(rootView, id);
      if (nextResource == null) {
        break missingId;
      }

      return new CardsCylindersBinding((ConstraintLayout) rootView, cardView, cylinderItem,
          nextResource);
    }
    // Only reached by a break, so id names the missing child; for example, a layout without the
    // image reports next_resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
