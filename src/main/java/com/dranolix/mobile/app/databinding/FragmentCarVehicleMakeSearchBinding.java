/*
 * Binds the vehicle make search layout, R.layout.fragment_car_vehicle_make_search, to typed
 * fields: a search input and its layout, a list, a filter button, an empty-result text, a progress
 * bar and a SwipeRefreshLayout. The inflate methods build the tree and pass its root to bind. bind
 * casts the root, then looks up seven children by id and hands them all to the private
 * constructor. The first child it cannot find stops the lookups, and bind throws a
 * NullPointerException naming that child's resource.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.app.R;

public final class FragmentCarVehicleMakeSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root rather than by id, so it never takes
   * part in the missing-view check.
   */
  @NonNull
  public final ConstraintLayout brandSearchFragment;

  @NonNull
  public final TextInputEditText carVehicleMakeSearchInput;

  @NonNull
  public final RecyclerView carVehicleMakeSearchList;

  @NonNull
  public final AppCompatButton editTextVehicleFilter;

  @NonNull
  public final TextView emptyResult;

  @NonNull
  public final ProgressBar loaderBrand;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final TextInputLayout searchBrandLayout;

  private FragmentCarVehicleMakeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout brandSearchFragment,
      @NonNull TextInputEditText carVehicleMakeSearchInput,
      @NonNull RecyclerView carVehicleMakeSearchList,
      @NonNull AppCompatButton editTextVehicleFilter, @NonNull TextView emptyResult,
      @NonNull ProgressBar loaderBrand, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull TextInputLayout searchBrandLayout) {
    this.rootView = rootView;
    this.brandSearchFragment = brandSearchFragment;
    this.carVehicleMakeSearchInput = carVehicleMakeSearchInput;
    this.carVehicleMakeSearchList = carVehicleMakeSearchList;
    this.editTextVehicleFilter = editTextVehicleFilter;
    this.emptyResult = emptyResult;
    this.loaderBrand = loaderBrand;
    this.pullToRefresh = pullToRefresh;
    this.searchBrandLayout = searchBrandLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarVehicleMakeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root is detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarVehicleMakeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater fit layout params to it without
    // attaching. Attaching is done below, and only then must parent be non-null.
    View root = inflater.inflate(R.layout.fragment_car_vehicle_make_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarVehicleMakeSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Any break skips the return and reaches the throw below, where id names the view that failed.
    missingId: {
      // The cast runs before id is first assigned but never breaks. Every path to the throw
      // therefore passes at least one id assignment, and a wrong root type surfaces as a
      // ClassCastException instead.
      ConstraintLayout brandSearchFragment = (ConstraintLayout) rootView;

      // Lookups go in this fixed order. When several views are missing, only the earliest one is
      // reported.
      id = R.id.carVehicleMakeSearchInput;
      TextInputEditText carVehicleMakeSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (carVehicleMakeSearchInput == null) {
        break missingId;
      }

      id = R.id.carVehicleMakeSearchList;
      RecyclerView carVehicleMakeSearchList = ViewBindings.findChildViewById(rootView, id);
      if (carVehicleMakeSearchList == null) {
        break missingId;
      }

      // The view with this id must be an AppCompatButton or a subclass. Otherwise the assignment
      // throws a ClassCastException rather than reaching the missing-view path.
      id = R.id.editText_vehicle_filter;
      AppCompatButton editTextVehicleFilter = ViewBindings.findChildViewById(rootView, id);
      if (editTextVehicleFilter == null) {
        break missingId;
      }

      id = R.id.emptyResult;
      TextView emptyResult = ViewBindings.findChildViewById(rootView, id);
      if (emptyResult == null) {
        break missingId;
      }

      id = R.id.loader_brand;
      ProgressBar loaderBrand = ViewBindings.findChildViewById(rootView, id);
      if (loaderBrand == null) {
        break missingId;
      }

      // The SwipeRefreshLayout is found the same way as the other children, so it must sit below
      // the root rather than be the root itself.
      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.search_brand_layout;
      TextInputLayout searchBrandLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBrandLayout == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned views. The root is cast a second time for the
      // private rootView field.
      return new FragmentCarVehicleMakeSearchBinding((ConstraintLayout) rootView, brandSearchFragment,
          carVehicleMakeSearchInput, carVehicleMakeSearchList, editTextVehicleFilter, emptyResult,
          loaderBrand, pullToRefresh, searchBrandLayout);
    }
    // getResourceName gives the package:type/entry name of the id that failed. For example, if
    // loader_brand is missing, the three earlier views were found and the two later ones were
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
