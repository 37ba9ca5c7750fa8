/*
 * Holds the single TextView of the spinner_row layout along with its ConstraintLayout root.
 * inflate builds the row, and bind finds the text by id or throws.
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

public final class SpinnerRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView spinnerrowtext;

  private SpinnerRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView spinnerrowtext) {
    this.rootView = rootView;
    this.spinnerrowtext = spinnerrowtext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the row's root gets no layout
   * params from a container.
   */
  @NonNull
  public static SpinnerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup there is only one way to leave the block early, and it reports
    // spinnerrowtext.
    missingId: {
      id = R.id.spinnerrowtext;
      TextView spinnerrowtext = ViewBindings.findChildViewById(rootView, id);
      if (spinnerrowtext == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast.
      return new SpinnerRowBinding((ConstraintLayout) rootView, spinnerrowtext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
