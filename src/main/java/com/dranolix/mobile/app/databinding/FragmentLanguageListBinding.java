/*
 * Binds the fragment_language_list layout, a LinearLayout root holding one ListView. inflate
 * builds the tree and passes it to bind, which requires languageListView to be present and throws
 * with its resource name if it is not.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class FragmentLanguageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView languageListView;

  private FragmentLanguageListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView languageListView) {
    this.rootView = rootView;
    this.languageListView = languageListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because the root is added to it by hand after
    // inflation.
    View root = inflater.inflate(R.layout.fragment_language_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.languageListView;
      ListView languageListView = ViewBindings.findChildViewById(rootView, id);
      if (languageListView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type throws ClassCastException
      // even when the list is found.
      return new FragmentLanguageListBinding((LinearLayout) rootView, languageListView);
    }
    // The only break comes from the languageListView check, so the message always names
    // languageListView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
