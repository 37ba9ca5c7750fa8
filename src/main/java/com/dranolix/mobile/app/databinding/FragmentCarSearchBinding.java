/*
 * Binds the car search layout, R.layout.fragment_car_search, whose root is a ScrollView, to a
 * RecyclerView and three AppCompatButtons. The inflate methods create the tree and hand its root
 * to bind. bind looks each child up by id and builds the binding through the private constructor.
 * Any child it cannot find makes it throw instead of returning.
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

public final class FragmentCarSearchBinding implements ViewBinding {
  /**
   * A ScrollView here, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView brandsRecyclerList;

  @NonNull
  public final AppCompatButton editTextVehicleFilter;

  @NonNull
  public final AppCompatButton searchBrandButton;

  @NonNull
  public final AppCompatButton showAll;

  private FragmentCarSearchBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView brandsRecyclerList, @NonNull AppCompatButton editTextVehicleFilter,
      @NonNull AppCompatButton searchBrandButton, @NonNull AppCompatButton showAll) {
    this.rootView = rootView;
    this.brandsRecyclerList = brandsRecyclerList;
    this.editTextVehicleFilter = editTextVehicleFilter;
    this.searchBrandButton = searchBrandButton;
    this.showAll = showAll;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that fit that
    // parent. The optional attach below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_car_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // A break from any lookup lands on the throw after this block, with id still holding the id
    // that failed.
    missingId: {
      id = R.id.brandsRecyclerList;
      RecyclerView brandsRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (brandsRecyclerList == null) {
        break missingId;
      }

      // The view under this id is assigned to an AppCompatButton field, so it must be one or a
      // subclass. Any other widget type makes this assignment throw a ClassCastException.
      id = R.id.editText_vehicle_filter;
      AppCompatButton editTextVehicleFilter = ViewBindings.findChildViewById(rootView, id);
      if (editTextVehicleFilter == null) {
        break missingId;
      }

      id = R.id.search_brand_button;
      AppCompatButton searchBrandButton = ViewBindings.findChildViewById(rootView, id);
      if (searchBrandButton == null) {
        break missingId;
      }

      id = R.id.show_all;
      AppCompatButton showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. A root that is not a ScrollView fails this
      // cast.
      return new FragmentCarSearchBinding((ScrollView) rootView, brandsRecyclerList,
          editTextVehicleFilter, searchBrandButton, showAll);
    }
    // The message names only the first missing child in lookup order. If show_all alone is absent,
    // the three earlier lookups succeed and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
