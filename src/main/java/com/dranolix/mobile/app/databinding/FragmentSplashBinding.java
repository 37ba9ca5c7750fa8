/*
 * Binds the two ImageViews of the fragment_splash layout, logoSplash and productSplash, plus its
 * root ConstraintLayout. inflate creates the layout and calls bind. bind searches for both images
 * by id and throws NullPointerException naming whichever one is absent first. The root is stored
 * as rootView and again as splashLayout.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoSplash;

  @NonNull
  public final ImageView productSplash;

  @NonNull
  public final ConstraintLayout splashLayout;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoSplash,
      @NonNull ImageView productSplash, @NonNull ConstraintLayout splashLayout) {
    this.rootView = rootView;
    this.logoSplash = logoSplash;
    this.productSplash = productSplash;
    this.splashLayout = splashLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The search order is logo_splash, then product_splash. If both are absent, only logo_splash
    // is named, because the first miss breaks out at once.
    missingId: {
      id = R.id.logo_splash;
      ImageView logoSplash = ViewBindings.findChildViewById(rootView, id);
      if (logoSplash == null) {
        break missingId;
      }

      id = R.id.product_splash;
      ImageView productSplash = ViewBindings.findChildViewById(rootView, id);
      if (productSplash == null) {
        break missingId;
      }

      // The layout root itself, cast without a check, so a non-ConstraintLayout root throws
      // ClassCastException.
      ConstraintLayout splashLayout = (ConstraintLayout) rootView;

      return new FragmentSplashBinding((ConstraintLayout) rootView, logoSplash, productSplash,
          splashLayout);
    }
    // The message carries the id's package:type/entry resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
