/*
 * Binds the button_leftimg_and_next layout, giving direct access to two ImageViews and a title
 * TextView under a ConstraintLayout root. inflate builds the view tree and passes it to bind. bind
 * resolves button_img, button_title and next_img in that order, then either returns a complete
 * binding or throws for the first one missing.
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

public final class ButtonLeftimgAndNextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonImg;

  @NonNull
  public final TextView buttonTitle;

  @NonNull
  public final ImageView nextImg;

  private ButtonLeftimgAndNextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonImg, @NonNull TextView buttonTitle, @NonNull ImageView nextImg) {
    this.rootView = rootView;
    this.buttonImg = buttonImg;
    this.buttonTitle = buttonTitle;
    this.nextImg = nextImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonLeftimgAndNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonLeftimgAndNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_leftimg_and_next, parent, false);
    // Attachment happens only after inflation, and parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonLeftimgAndNextBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // If button_img resolves but button_title does not, id is still R.id.button_title at the
      // break, and that is the name reported.
      id = R.id.button_img;
      ImageView buttonImg = ViewBindings.findChildViewById(rootView, id);
      if (buttonImg == null) {
        break missingId;
      }

      id = R.id.button_title;
      TextView buttonTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle == null) {
        break missingId;
      }

      id = R.id.next_img;
      ImageView nextImg = ViewBindings.findChildViewById(rootView, id);
      if (nextImg == null) {
        break missingId;
      }

      return new ButtonLeftimgAndNextBinding((ConstraintLayout) rootView, buttonImg, buttonTitle,
          nextImg);
    }
    // Reached only through a break; the success path returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
