/*
 * Wraps one inflated info_item view tree, exposing its LinearLayout root through getRoot and an
 * ImageView plus two TextViews as final fields. The inflate overloads inflate the layout and pass
 * its root to bind, which finds the three views by id and builds the instance only when all are
 * present. Otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class InfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView nameInfo;

  @NonNull
  public final TextView valueInfo;

  private InfoItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView infoImage,
      @NonNull TextView nameInfo, @NonNull TextView valueInfo) {
    this.rootView = rootView;
    this.infoImage = infoImage;
    this.nameInfo = nameInfo;
    this.valueInfo = valueInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is returned and bound; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoItemBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be named in the exception.
    int id;
    // Each step records its id before searching; example: if infoImage is found but nameInfo is
    // not, the break leaves id as R.id.nameInfo and valueInfo is never looked up.
    missingId: {
      id = R.id.infoImage;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.nameInfo;
      TextView nameInfo = ViewBindings.findChildViewById(rootView, id);
      if (nameInfo == null) {
        break missingId;
      }

      id = R.id.valueInfo;
      TextView valueInfo = ViewBindings.findChildViewById(rootView, id);
      if (valueInfo == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; rootView must be a LinearLayout or the cast
      // throws ClassCastException.
      return new InfoItemBinding((LinearLayout) rootView, infoImage, nameInfo, valueInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
