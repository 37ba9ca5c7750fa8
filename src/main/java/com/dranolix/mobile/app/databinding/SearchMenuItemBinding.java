/*
 * Binds the search_menu_item layout: a required image found by id, and the root LinearLayout,
 * exposed both as the root and as menuItemLayout. inflate builds the tree and delegates to bind,
 * which throws if the image is missing.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class SearchMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuItem;

  @NonNull
  public final LinearLayout menuItemLayout;

  private SearchMenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView menuItem,
      @NonNull LinearLayout menuItemLayout) {
    this.rootView = rootView;
    this.menuItem = menuItem;
    this.menuItemLayout = menuItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMenuItemBinding bind(@NonNull View rootView) {
    // With one lookup, the id is passed inline and repeated in the error path rather than held in
    // a local. findChildViewById searches only descendants, which is why the root cannot be found
    // this way and is cast instead.
    ImageView menuItem = ViewBindings.findChildViewById(rootView, R.id.menuItem);
    if (menuItem == null) {
      String missingId = rootView.getResources().getResourceName(R.id.menuItem);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root layout is also exposed as menuItemLayout.
    LinearLayout menuItemLayout = (LinearLayout) rootView;

    // The same LinearLayout instance is passed twice, so getRoot() and menuItemLayout return the
    // same object. A root that is not a LinearLayout has already failed the cast above.
    return new SearchMenuItemBinding(menuItemLayout, menuItem, menuItemLayout);
  }
}
