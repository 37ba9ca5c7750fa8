/*
 * Gives typed access to R.layout.layout_dialog_eula, whose ScrollView root is also exposed as
 * scrollHtml and contains a TextView and an AppCompatButton. bind looks up code_from_html and then
 * ok_button, throwing with the qualified name of the first absent id. Only after both are found
 * does it cast the root and construct the binding.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class LayoutDialogEulaBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView codeFromHtml;

  @NonNull
  public final AppCompatButton okButton;

  /**
   * The same instance as the private root. The root carries this id itself, so a search among its
   * children could not find it.
   */
  @NonNull
  public final ScrollView scrollHtml;

  private LayoutDialogEulaBinding(@NonNull ScrollView rootView, @NonNull TextView codeFromHtml,
      @NonNull AppCompatButton okButton, @NonNull ScrollView scrollHtml) {
    this.rootView = rootView;
    this.codeFromHtml = codeFromHtml;
    this.okButton = okButton;
    this.scrollHtml = scrollHtml;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogEulaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogEulaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the ScrollView root rather than the parent.
    View root = inflater.inflate(R.layout.layout_dialog_eula, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogEulaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.code_from_html;
      TextView codeFromHtml = ViewBindings.findChildViewById(rootView, id);
      if (codeFromHtml == null) {
        break missingId;
      }

      id = R.id.ok_button;
      AppCompatButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Taken from the root by cast after both child checks; a root that is not a ScrollView
      // throws a ClassCastException here, not the missing-view exception.
      ScrollView scrollHtml = (ScrollView) rootView;

      return new LayoutDialogEulaBinding((ScrollView) rootView, codeFromHtml, okButton, scrollHtml);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
