/*
 * Binds the cylinder-search layout: a ScrollView root holding three AppCompatButtons and a
 * RecyclerView. Both inflate overloads inflate the layout detached and pass its root to bind. bind
 * casts the root first, then looks up the four children by id in a fixed order. It builds the
 * instance only when all are found and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class FragmentPreferedCylinderSearchBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Same object as rootView, because bind sets both from the root view.
   */
  @NonNull
  public final ScrollView cylinderSearchFragment;

  /**
   * Declared as AppCompatButton, so the view under this id must be one, or bind throws
   * ClassCastException on assignment.
   */
  @NonNull
  public final AppCompatButton cylinderSearchInput;

  @NonNull
  public final RecyclerView cylinderSearchList;

  @NonNull
  public final AppCompatButton editTextAliasTypeFilter;

  @NonNull
  public final AppCompatButton showAll;

  private FragmentPreferedCylinderSearchBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView cylinderSearchFragment,
      @NonNull AppCompatButton cylinderSearchInput, @NonNull RecyclerView cylinderSearchList,
      @NonNull AppCompatButton editTextAliasTypeFilter, @NonNull AppCompatButton showAll) {
    this.rootView = rootView;
    this.cylinderSearchFragment = cylinderSearchFragment;
    this.cylinderSearchInput = cylinderSearchInput;
    this.cylinderSearchList = cylinderSearchList;
    this.editTextAliasTypeFilter = editTextAliasTypeFilter;
    this.showAll = showAll;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferedCylinderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is inflated without parent layout params and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferedCylinderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the root that bind expects. If attaching is
    // requested, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_prefered_cylinder_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreferedCylinderSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root before any lookup makes a root of another type fail with
      // ClassCastException straight away.
      ScrollView cylinderSearchFragment = (ScrollView) rootView;

      id = R.id.cylinderSearchInput;
      AppCompatButton cylinderSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (cylinderSearchInput == null) {
        break missingId;
      }

      id = R.id.cylinderSearchList;
      RecyclerView cylinderSearchList = ViewBindings.findChildViewById(rootView, id);
      if (cylinderSearchList == null) {
        break missingId;
      }

      id = R.id.editText_alias_type_filter;
      AppCompatButton editTextAliasTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (editTextAliasTypeFilter == null) {
        break missingId;
      }

      id = R.id.show_all;
      AppCompatButton showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      // rootView is cast again to fill the private root field, which ends up as the same object as
      // cylinderSearchFragment.
      return new FragmentPreferedCylinderSearchBinding((ScrollView) rootView, cylinderSearchFragment,
          cylinderSearchInput, cylinderSearchList, editTextAliasTypeFilter, showAll);
    }
    // Example: if only show_all is missing, the first three lookups pass, id is left as
    // R.id.show_all, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
