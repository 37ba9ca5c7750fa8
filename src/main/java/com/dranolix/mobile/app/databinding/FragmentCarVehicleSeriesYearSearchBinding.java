/*
 * Holds typed references to the views of the fragment_car_vehicle_series_year_search layout, so
 * callers can reach them without looking each one up by id. Both inflate overloads produce a root
 * view and pass it to bind. bind looks up each required child in turn and stops at the first one
 * that is missing, reporting it by resource name; if all are found it builds an instance whose
 * fields never change afterwards. The root must be a ConstraintLayout, and that same object is
 * returned by getRoot and also stored as layoutSearch.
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

public final class FragmentCarVehicleSeriesYearSearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText carVehicleModelSearchInput;

  @NonNull
  public final RecyclerView carVehicleSeriesYearSearchList;

  @NonNull
  public final TextView emptyResult;

  /**
   * Not found by id: bind stores the cast root here, so this field and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final ProgressBar loaderYear;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final TextInputLayout searchModelLayout;

  /**
   * Private, so instances come only from bind, which has already checked every non-null argument.
   */
  private FragmentCarVehicleSeriesYearSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText carVehicleModelSearchInput,
      @NonNull RecyclerView carVehicleSeriesYearSearchList, @NonNull TextView emptyResult,
      @NonNull ConstraintLayout layoutSearch, @NonNull ProgressBar loaderYear,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull TextInputLayout searchModelLayout) {
    this.rootView = rootView;
    this.carVehicleModelSearchInput = carVehicleModelSearchInput;
    this.carVehicleSeriesYearSearchList = carVehicleSeriesYearSearchList;
    this.emptyResult = emptyResult;
    this.layoutSearch = layoutSearch;
    this.loaderYear = loaderYear;
    this.pullToRefresh = pullToRefresh;
    this.searchModelLayout = searchModelLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarVehicleSeriesYearSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarVehicleSeriesYearSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while false
    // keeps it detached. The addView below is then the one place it gets attached. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_car_vehicle_series_year_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarVehicleSeriesYearSearchBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, and the message below uses it.
    int id;
    // Every break jumps past the return straight to the exception, so reaching the return means
    // every required view was found.
    missingId: {
      id = R.id.carVehicleModelSearchInput;
      TextInputEditText carVehicleModelSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (carVehicleModelSearchInput == null) {
        break missingId;
      }

      id = R.id.carVehicleSeriesYearSearchList;
      RecyclerView carVehicleSeriesYearSearchList = ViewBindings.findChildViewById(rootView, id);
      if (carVehicleSeriesYearSearchList == null) {
        break missingId;
      }

      id = R.id.emptyResult;
      TextView emptyResult = ViewBindings.findChildViewById(rootView, id);
      if (emptyResult == null) {
        break missingId;
      }

      // An unchecked cast of the root itself: a root of any other type fails here with
      // ClassCastException, before loader_year is even checked.
      ConstraintLayout layoutSearch = (ConstraintLayout) rootView;

      id = R.id.loader_year;
      ProgressBar loaderYear = ViewBindings.findChildViewById(rootView, id);
      if (loaderYear == null) {
        break missingId;
      }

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

      return new FragmentCarVehicleSeriesYearSearchBinding((ConstraintLayout) rootView,
          carVehicleModelSearchInput, carVehicleSeriesYearSearchList, emptyResult, layoutSearch,
          loaderYear, pullToRefresh, searchModelLayout);
    }
    // Example: if loader_year is absent, id still equals R.id.loader_year when the block is left,
    // so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
