/*
 * Binds R.layout.cards_speed_selection, a ConstraintLayout root holding one image view and one
 * title text view. inflate creates the view tree and passes it to bind, which looks up both
 * children by id. The holder is built only when both exist; otherwise bind throws, naming the
 * missing id.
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

public final class CardsSpeedSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageDetect;

  @NonNull
  public final TextView speedTitle;

  private CardsSpeedSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageDetect, @NonNull TextView speedTitle) {
    this.rootView = rootView;
    this.imageDetect = imageDetect;
    this.speedTitle = speedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsSpeedSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsSpeedSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params. Attaching happens in the branch below,
    // which needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.cards_speed_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsSpeedSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // image_detect is checked before speed_title, so if both are missing the error names
    // image_detect.
    missingId: {
      id = R.id.image_detect;
      ImageView imageDetect = ViewBindings.findChildViewById(rootView, id);
      if (imageDetect == null) {
        break missingId;
      }

      id = R.id.speed_title;
      TextView speedTitle = ViewBindings.findChildViewById(rootView, id);
      if (speedTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after both lookups have passed.
      return new CardsSpeedSelectionBinding((ConstraintLayout) rootView, imageDetect, speedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
