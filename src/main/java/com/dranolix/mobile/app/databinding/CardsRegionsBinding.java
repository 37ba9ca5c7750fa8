/*
 * Wraps the inflated cards_regions layout, whose ConstraintLayout root is exposed both through
 * getRoot and as cardView, with an ImageView and a TextView beneath it. bind resolves the two
 * children by ID and either returns a binding with every field set or throws, so callers never see
 * a null field.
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

public final class CardsRegionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardView;

  /**
   * Looked up under the resource ID next_resource; the field name is that ID converted to camel
   * case.
   */
  @NonNull
  public final ImageView nextResource;

  @NonNull
  public final TextView regionsItem;

  private CardsRegionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull ImageView nextResource,
      @NonNull TextView regionsItem) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.nextResource = nextResource;
    this.regionsItem = regionsItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsRegionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsRegionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned root is the card itself;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cards_regions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsRegionsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    missingId: {
      // The root doubles as cardView; because the cast comes first, a root that is not a
      // ConstraintLayout throws ClassCastException before any lookup.
      ConstraintLayout cardView = (ConstraintLayout) rootView;

      id = R.id.next_resource;
      ImageView nextResource = ViewBindings.findChildViewById(rootView, id);
      if (nextResource == null) {
        break missingId;
      }

      id = R.id.regionsItem;
      TextView regionsItem = ViewBindings.findChildViewById(rootView, id);
      if (regionsItem == null) {
        break missingId;
      }

      return new CardsRegionsBinding((ConstraintLayout) rootView, cardView, nextResource,
          regionsItem);
    }
    // The message uses the resource entry name, so a missing nextResource is reported by a name
    // ending in id/next_resource, not by the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
