/*
 * Binds the fragment_diagnosi_specific_list layout, whose root must be a RelativeLayout, to its
 * one required child, the ListView with id inputsList. inflate builds the tree and passes the root
 * to bind, which looks the list up. If the list is absent, bind throws a NullPointerException
 * naming the id.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class FragmentDiagnosiSpecificListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView inputsList;

  private FragmentDiagnosiSpecificListBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView inputsList) {
    this.rootView = rootView;
    this.inputsList = inputsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiagnosiSpecificListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiagnosiSpecificListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, parent must be non-null
    // for the addView call.
    View root = inflater.inflate(R.layout.fragment_diagnosi_specific_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiagnosiSpecificListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.inputsList;
      // The search covers the views under the root. If no view there has this id, bind does not
      // return.
      ListView inputsList = ViewBindings.findChildViewById(rootView, id);
      if (inputsList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new FragmentDiagnosiSpecificListBinding((RelativeLayout) rootView, inputsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
