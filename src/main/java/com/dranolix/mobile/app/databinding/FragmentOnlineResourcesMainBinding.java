/*
 * Binds the online-resources layout and exposes its root ConstraintLayout, a RecyclerView, a
 * search field with its TextInputLayout, a title, and the included header as a nested
 * ProductHeaderBinding. Inflation goes through inflate, which always ends in bind. bind resolves
 * the children in a fixed order and stops at the first missing one with a NullPointerException
 * whose message holds that view's resource name.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.app.R;

public final class FragmentOnlineResourcesMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of the root view, set by the cast in bind, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final RecyclerView resGroupRecycler;

  @NonNull
  public final EditText searchResource;

  @NonNull
  public final TextInputLayout searchResourceLayout;

  /**
   * Nested binding for the header; the header's children are reached through it rather than
   * through this class.
   */
  @NonNull
  public final ProductHeaderBinding supportHeader;

  @NonNull
  public final TextView title;

  private FragmentOnlineResourcesMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutSearch, @NonNull RecyclerView resGroupRecycler,
      @NonNull EditText searchResource, @NonNull TextInputLayout searchResourceLayout,
      @NonNull ProductHeaderBinding supportHeader, @NonNull TextView title) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
    this.resGroupRecycler = resGroupRecycler;
    this.searchResource = searchResource;
    this.searchResourceLayout = searchResourceLayout;
    this.supportHeader = supportHeader;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineResourcesMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineResourcesMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the root itself comes back and can be bound. addView
    // below attaches it when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_online_resources_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineResourcesMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout layoutSearch = (ConstraintLayout) rootView;

      id = R.id.res_group_recycler;
      RecyclerView resGroupRecycler = ViewBindings.findChildViewById(rootView, id);
      if (resGroupRecycler == null) {
        break missingId;
      }

      id = R.id.search_resource;
      EditText searchResource = ViewBindings.findChildViewById(rootView, id);
      if (searchResource == null) {
        break missingId;
      }

      id = R.id.search_resource_layout;
      TextInputLayout searchResourceLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResourceLayout == null) {
        break missingId;
      }

      id = R.id.support_header;
      // The header is first looked up as a plain View. A null here breaks out of the block before
      // ProductHeaderBinding.bind is reached.
      View supportHeader = ViewBindings.findChildViewById(rootView, id);
      if (supportHeader == null) {
        break missingId;
      }
      ProductHeaderBinding binding_supportHeader = ProductHeaderBinding.bind(supportHeader);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentOnlineResourcesMainBinding((ConstraintLayout) rootView, layoutSearch,
          resGroupRecycler, searchResource, searchResourceLayout, binding_supportHeader, title);
    }
    // Example: if search_resource_layout is missing, the recycler and search-field lookups
    // succeed, id ends as R.id.search_resource_layout, and that view's resource name follows the
    // fixed prefix in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
