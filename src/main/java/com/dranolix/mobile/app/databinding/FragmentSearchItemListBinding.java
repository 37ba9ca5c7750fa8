/*
 * Inflates the search item list layout and keeps typed references to its views. Both inflate
 * overloads end in bind, which looks up the one required RecyclerView under the root LinearLayout.
 * If that view is absent, bind throws a NullPointerException naming the resource, so a returned
 * binding always has both fields set.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class FragmentSearchItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView searchItemListView;

  private FragmentSearchItemListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView searchItemListView) {
    this.rootView = rootView;
    this.searchItemListView = searchItemListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent, so it stays detached and its layout params are not derived
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params, and attachment
    // is done by hand below. With attachToParent true, the parent must therefore be non-null.
    View root = inflater.inflate(R.layout.fragment_search_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchItemListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      RecyclerView searchItemListView = ViewBindings.findChildViewById(rootView, R.id.searchItemListView);
      if (searchItemListView == null) {
        id = R.id.searchItemListView;
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout; any other type fails here with a
      // ClassCastException rather than the missing-view error.
      return new FragmentSearchItemListBinding((LinearLayout) rootView, searchItemListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
