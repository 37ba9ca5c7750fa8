/*
 * Binds R.layout.main_init_info, a RelativeLayout root with one required TextView,
 * mainInitTextViewInfo. The inflate overloads create the tree and pass it to bind. bind either
 * returns the binding or throws a NullPointerException naming the absent id.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class MainInitInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mainInitTextViewInfo;

  private MainInitInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mainInitTextViewInfo) {
    this.rootView = rootView;
    this.mainInitTextViewInfo = mainInitTextViewInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainInitInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainInitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the RelativeLayout root is what gets bound; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.main_init_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainInitInfoBinding bind(@NonNull View rootView) {
    // With a single lookup, a break can only mean mainInitTextViewInfo was not found.
    int id;
    missingId: {
      id = R.id.mainInitTextViewInfo;
      TextView mainInitTextViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (mainInitTextViewInfo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or it throws a
      // ClassCastException.
      return new MainInitInfoBinding((RelativeLayout) rootView, mainInitTextViewInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
