/*
 * Binds the ticket-sent success layout: an image, a finish button and a result text under a
 * ConstraintLayout root. The inflate overloads create the tree and route it through bind, which
 * fetches the three views in that order. Bind returns a binding holding all of them, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class FragmentSendTicketSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView endImage;

  /**
   * Typed as AppCompatButton rather than Button, so the lookup below casts to that class.
   */
  @NonNull
  public final AppCompatButton finishButton;

  @NonNull
  public final TextView resultMessage;

  private FragmentSendTicketSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView endImage, @NonNull AppCompatButton finishButton,
      @NonNull TextView resultMessage) {
    this.rootView = rootView;
    this.endImage = endImage;
    this.finishButton = finishButton;
    this.resultMessage = resultMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendTicketSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendTicketSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_send_ticket_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendTicketSuccessBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The image is checked first, so if both it and the button are missing, the error names the
      // image.
      ImageView endImage = ViewBindings.findChildViewById(rootView, R.id.endImage);
      if (endImage == null) {
        id = R.id.endImage;
        break missingId;
      }

      // The generic lookup returns the view cast to the variable's type. If a view with this id
      // has a different class, the assignment fails with a ClassCastException instead of reaching
      // the null check.
      AppCompatButton finishButton = ViewBindings.findChildViewById(rootView, R.id.finish_button);
      if (finishButton == null) {
        id = R.id.finish_button;
        break missingId;
      }

      TextView resultMessage = ViewBindings.findChildViewById(rootView, R.id.result_message);
      if (resultMessage == null) {
        id = R.id.result_message;
        break missingId;
      }

      // Reached only when all three lookups have succeeded.
      return new FragmentSendTicketSuccessBinding((ConstraintLayout) rootView, endImage,
          finishButton, resultMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
