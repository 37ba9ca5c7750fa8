/*
 * Binds the cards_degree_wear layout, a ConstraintLayout root with two text views and an image, to
 * typed fields. inflate builds the tree and passes it to bind, which checks each of the three
 * children in turn. bind throws on the first one missing and otherwise builds an unchanging
 * binding. All three fields are required, so none is null on a built binding.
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

public final class CardsDegreeWearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView degreeTitle;

  @NonNull
  public final TextView explainDegree;

  @NonNull
  public final ImageView imageDetect;

  private CardsDegreeWearBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView degreeTitle, @NonNull TextView explainDegree,
      @NonNull ImageView imageDetect) {
    this.rootView = rootView;
    this.degreeTitle = degreeTitle;
    this.explainDegree = explainDegree;
    this.imageDetect = imageDetect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsDegreeWearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsDegreeWearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the card itself, then attaches it by hand if
    // asked. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.cards_degree_wear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsDegreeWearBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, the error names exactly the view that
      // was not found.
      id = R.id.degree_title;
      TextView degreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (degreeTitle == null) {
        break missingId;
      }

      id = R.id.explain_degree;
      TextView explainDegree = ViewBindings.findChildViewById(rootView, id);
      if (explainDegree == null) {
        break missingId;
      }

      id = R.id.image_detect;
      ImageView imageDetect = ViewBindings.findChildViewById(rootView, id);
      if (imageDetect == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a tree with a missing
      // child reports that child even if its root is not a ConstraintLayout.
      return new CardsDegreeWearBinding((ConstraintLayout) rootView, degreeTitle, explainDegree,
          imageDetect);
    }
    // Turns the last looked-up id into its full resource name, for example one ending in
    // :id/image_detect when the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
