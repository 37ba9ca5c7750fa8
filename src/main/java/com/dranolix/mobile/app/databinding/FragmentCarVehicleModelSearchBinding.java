/*
 * Binds the vehicle model search layout, R.layout.fragment_car_vehicle_model_search, to typed
 * fields: a search input and its layout, a RecyclerView, an empty-result text, a progress bar and
 * a SwipeRefreshLayout. The inflate methods build the tree and call bind. bind resolves six
 * children by id, takes one field directly from the root, and passes everything to the private
 * constructor. If a child is not found, bind throws instead of returning a binding with gaps.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.app.R;

public final class FragmentCarVehicleModelSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText carVehicleModelSearchInput;

  @NonNull
  public final RecyclerView carVehicleModelSearchList;

  @NonNull
  public final TextView emptyResult;

  @NonNull
  public final ProgressBar loaderModel;

  /**
   * Same object as rootView. bind fills it by casting the root, not by searching for a child.
   */
  @NonNull
  public final ConstraintLayout modelSearchFragment;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final TextInputLayout searchModelLayout;

  private FragmentCarVehicleModelSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText carVehicleModelSearchInput,
      @NonNull RecyclerView carVehicleModelSearchList, @NonNull TextView emptyResult,
      @NonNull ProgressBar loaderModel, @NonNull ConstraintLayout modelSearchFragment,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull TextInputLayout searchModelLayout) {
    this.rootView = rootView;
    this.carVehicleModelSearchInput = carVehicleModelSearchInput;
    this.carVehicleModelSearchList = carVehicleModelSearchList;
    this.emptyResult = emptyResult;
    this.loaderModel = loaderModel;
    this.modelSearchFragment = modelSearchFragment;
    this.pullToRefresh = pullToRefresh;
    this.searchModelLayout = searchModelLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarVehicleModelSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place the returned root in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarVehicleModelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching follows when attachToParent is true,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_car_vehicle_model_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarVehicleModelSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Every break jumps past the return to the throw, with id holding the id of the failed lookup.
    missingId: {
      id = R.id.carVehicleModelSearchInput;
      TextInputEditText carVehicleModelSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (carVehicleModelSearchInput == null) {
        break missingId;
      }

      id = R.id.carVehicleModelSearchList;
      RecyclerView carVehicleModelSearchList = ViewBindings.findChildViewById(rootView, id);
      if (carVehicleModelSearchList == null) {
        break missingId;
      }

      id = R.id.emptyResult;
      TextView emptyResult = ViewBindings.findChildViewById(rootView, id);
      if (emptyResult == null) {
        break missingId;
      }

      id = R.id.loader_model;
      ProgressBar loaderModel = ViewBindings.findChildViewById(rootView, id);
      if (loaderModel == null) {
        break missingId;
      }

      // This cast sits between lookups but changes neither id nor the lookup order. A wrong root
      // type throws a ClassCastException here, even though the four earlier views were found.
      ConstraintLayout modelSearchFragment = (ConstraintLayout) rootView;

      // Searched among the root's children like the other views, so the SwipeRefreshLayout must be
      // a child of the root, not the root itself.
      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.search_model_layout;
      TextInputLayout searchModelLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchModelLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root is cast again for the private
      // rootView field.
      return new FragmentCarVehicleModelSearchBinding((ConstraintLayout) rootView,
          carVehicleModelSearchInput, carVehicleModelSearchList, emptyResult, loaderModel,
          modelSearchFragment, pullToRefresh, searchModelLayout);
    }
    // The resource name follows the message prefix. With both loader_model and search_model_layout
    // absent, only loader_model is reported, because the lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
