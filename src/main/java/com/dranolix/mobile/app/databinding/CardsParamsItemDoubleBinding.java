/*
 * Binds the cards_params_item_double layout, a row whose root ConstraintLayout shows a parameter
 * name and its value as two TextViews. Instances come only from bind, reached directly or through
 * inflate. bind finds both children under the root and builds the binding, or throws
 * NullPointerException naming the ID it failed to find.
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

public final class CardsParamsItemDoubleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final TextView paramName;

  @NonNull
  public final TextView paramValue;

  private CardsParamsItemDoubleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull TextView paramName,
      @NonNull TextView paramValue) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.paramName = paramName;
    this.paramValue = paramValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsParamsItemDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsParamsItemDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cards_params_item_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsParamsItemDoubleBinding bind(@NonNull View rootView) {
    // Set before each lookup; the throw after the labeled block reads it to name the child that
    // was missing.
    int id;
    missingId: {
      ConstraintLayout cardView = (ConstraintLayout) rootView;

      id = R.id.paramName;
      TextView paramName = ViewBindings.findChildViewById(rootView, id);
      if (paramName == null) {
        break missingId;
      }

      id = R.id.paramValue;
      TextView paramValue = ViewBindings.findChildViewById(rootView, id);
      if (paramValue == null) {
        break missingId;
      }

      return new CardsParamsItemDoubleBinding((ConstraintLayout) rootView, cardView, paramName,
          paramValue);
    }
    // Example: if paramName is found but paramValue is not, the break leaves id equal to
    // R.id.paramValue, so the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
