/*
 * Binds the status_input_item layout: the ConstraintLayout root, exposed also as cardView, plus an
 * ImageView and a TextView found by id. inflate creates the tree and bind collects these views,
 * throwing with the missing view's name if either child is absent.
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

public final class StatusInputItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final ImageView ledButton;

  @NonNull
  public final TextView nameStatus;

  private StatusInputItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull ImageView ledButton,
      @NonNull TextView nameStatus) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ledButton = ledButton;
    this.nameStatus = nameStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The add happens after inflation, so the
   * returned binding wraps the layout root.
   */
  @NonNull
  public static StatusInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.status_input_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusInputItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException before the child ids are checked.
      ConstraintLayout cardView = (ConstraintLayout) rootView;

      id = R.id.ledButton;
      ImageView ledButton = ViewBindings.findChildViewById(rootView, id);
      if (ledButton == null) {
        break missingId;
      }

      // Reached only when ledButton was found, so a missing-view message naming nameStatus means
      // ledButton exists.
      id = R.id.nameStatus;
      TextView nameStatus = ViewBindings.findChildViewById(rootView, id);
      if (nameStatus == null) {
        break missingId;
      }

      return new StatusInputItemBinding((ConstraintLayout) rootView, cardView, ledButton,
          nameStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
