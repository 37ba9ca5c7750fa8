/*
 * Wraps R.layout.language_item, a LinearLayout row holding an ImageView and two TextViews, in
 * typed final fields. bind resolves checkedLanguage, languageDescription and languageInit in that
 * order and builds the binding only if all three exist. The inflate overloads create the row and
 * delegate to bind, adding the row to a parent first when asked to.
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

public final class LanguageItemBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkedLanguage;

  @NonNull
  public final TextView languageDescription;

  @NonNull
  public final TextView languageInit;

  private LanguageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkedLanguage,
      @NonNull TextView languageDescription, @NonNull TextView languageInit) {
    this.rootView = rootView;
    this.checkedLanguage = checkedLanguage;
    this.languageDescription = languageDescription;
    this.languageInit = languageInit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the row itself because attach is false; an attachToParent of true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so the exception can name the one whose lookup failed.
    int id;
    missingId: {
      id = R.id.checkedLanguage;
      ImageView checkedLanguage = ViewBindings.findChildViewById(rootView, id);
      if (checkedLanguage == null) {
        break missingId;
      }

      id = R.id.languageDescription;
      TextView languageDescription = ViewBindings.findChildViewById(rootView, id);
      if (languageDescription == null) {
        break missingId;
      }

      id = R.id.languageInit;
      TextView languageInit = ViewBindings.findChildViewById(rootView, id);
      if (languageInit == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws a ClassCastException even
      // after all three lookups succeed.
      return new LanguageItemBinding((LinearLayout) rootView, checkedLanguage, languageDescription,
          languageInit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
