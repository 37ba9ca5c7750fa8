/*
 * Gives typed access to the views of the fragment_make_model_year_search layout: three text inputs
 * with their TextInputLayouts, three RecyclerViews, three ProgressBars, two Guidelines, a button,
 * a TextView and a SwipeRefreshLayout. inflate hands the inflated root to bind, which looks up
 * seventeen children by id and aliases the root itself as brandSearchFragment. Only then does bind
 * call the private constructor. The root must be a ConstraintLayout. If any child is missing, bind
 * throws a NullPointerException naming the first absent id in lookup order, so callers never
 * receive a partly filled binding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.app.R;

public final class FragmentMakeModelYearSearchBinding implements ViewBinding {
  /**
   * This is the same object as brandSearchFragment, because bind casts the single root view for
   * both fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two Guidelines are found by id like any other child, so the layout must declare both.
   */
  @NonNull
  public final Guideline barrierOne;

  @NonNull
  public final Guideline barrierTwo;

  @NonNull
  public final ConstraintLayout brandSearchFragment;

  @NonNull
  public final TextInputEditText carVehicleMakeSearchInput;

  @NonNull
  public final RecyclerView carVehicleMakeSearchList;

  @NonNull
  public final TextInputEditText carVehicleModelSearchInput;

  @NonNull
  public final RecyclerView carVehicleModelSearchList;

  @NonNull
  public final RecyclerView carVehicleSeriesYearSearchList;

  @NonNull
  public final TextInputEditText carVehicleYearSearchInput;

  @NonNull
  public final AppCompatButton editTextVehicleFilter;

  @NonNull
  public final TextView emptyResult;

  @NonNull
  public final ProgressBar loaderBrand;

  @NonNull
  public final ProgressBar loaderModel;

  @NonNull
  public final ProgressBar loaderYear;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final TextInputLayout searchBrandLayout;

  @NonNull
  public final TextInputLayout searchModelLayout;

  @NonNull
  public final TextInputLayout searchYearLayout;

  /**
   * The constructor is private, so instances come only from bind, and only once all seventeen
   * lookups have returned non-null views.
   */
  private FragmentMakeModelYearSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline barrierOne, @NonNull Guideline barrierTwo,
      @NonNull ConstraintLayout brandSearchFragment,
      @NonNull TextInputEditText carVehicleMakeSearchInput,
      @NonNull RecyclerView carVehicleMakeSearchList,
      @NonNull TextInputEditText carVehicleModelSearchInput,
      @NonNull RecyclerView carVehicleModelSearchList,
      @NonNull RecyclerView carVehicleSeriesYearSearchList,
      @NonNull TextInputEditText carVehicleYearSearchInput,
      @NonNull AppCompatButton editTextVehicleFilter, @NonNull TextView emptyResult,
      @NonNull ProgressBar loaderBrand, @NonNull ProgressBar loaderModel,
      @NonNull ProgressBar loaderYear, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull TextInputLayout searchBrandLayout, @NonNull TextInputLayout searchModelLayout,
      @NonNull TextInputLayout searchYearLayout) {
    this.rootView = rootView;
    this.barrierOne = barrierOne;
    this.barrierTwo = barrierTwo;
    this.brandSearchFragment = brandSearchFragment;
    this.carVehicleMakeSearchInput = carVehicleMakeSearchInput;
    this.carVehicleMakeSearchList = carVehicleMakeSearchList;
    this.carVehicleModelSearchInput = carVehicleModelSearchInput;
    this.carVehicleModelSearchList = carVehicleModelSearchList;
    this.carVehicleSeriesYearSearchList = carVehicleSeriesYearSearchList;
    this.carVehicleYearSearchInput = carVehicleYearSearchInput;
    this.editTextVehicleFilter = editTextVehicleFilter;
    this.emptyResult = emptyResult;
    this.loaderBrand = loaderBrand;
    this.loaderModel = loaderModel;
    this.loaderYear = loaderYear;
    this.pullToRefresh = pullToRefresh;
    this.searchBrandLayout = searchBrandLayout;
    this.searchModelLayout = searchModelLayout;
    this.searchYearLayout = searchYearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no LayoutParams from a container, and the caller
   * is responsible for attaching it.
   */
  @NonNull
  public static FragmentMakeModelYearSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMakeModelYearSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams, and attachToRoot stays false so the inflated root
    // is returned rather than the parent.
    View root = inflater.inflate(R.layout.fragment_make_model_year_search, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMakeModelYearSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks to the statements after this block, with id left at the
    // failing value.
    missingId: {
      // The guidelines are checked first. For example, if barrier_one is found but barrier_two is
      // not, the message names barrier_two, and the root cast below is never reached.
      id = R.id.barrier_one;
      Guideline barrierOne = ViewBindings.findChildViewById(rootView, id);
      if (barrierOne == null) {
        break missingId;
      }

      id = R.id.barrier_two;
      Guideline barrierTwo = ViewBindings.findChildViewById(rootView, id);
      if (barrierTwo == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups. A root that is not a ConstraintLayout
      // causes a ClassCastException only when both guidelines were found; otherwise the missing
      // guideline is reported first.
      ConstraintLayout brandSearchFragment = (ConstraintLayout) rootView;

      id = R.id.carVehicleMakeSearchInput;
      // The view type is inferred from this assignment, so a view with this id but a different
      // class fails with ClassCastException rather than counting as missing.
      TextInputEditText carVehicleMakeSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (carVehicleMakeSearchInput == null) {
        break missingId;
      }

      id = R.id.carVehicleMakeSearchList;
      RecyclerView carVehicleMakeSearchList = ViewBindings.findChildViewById(rootView, id);
      if (carVehicleMakeSearchList == null) {
        break missingId;
      }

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

      id = R.id.carVehicleSeriesYearSearchList;
      RecyclerView carVehicleSeriesYearSearchList = ViewBindings.findChildViewById(rootView, id);
      if (carVehicleSeriesYearSearchList == null) {
        break missingId;
      }

      id = R.id.carVehicleYearSearchInput;
      TextInputEditText carVehicleYearSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (carVehicleYearSearchInput == null) {
        break missingId;
      }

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

      // The three ProgressBars are checked one after another, so if several are absent only
      // loader_brand, loader_model or loader_year, whichever comes first, is named.
      id = R.id.loader_brand;
      ProgressBar loaderBrand = ViewBindings.findChildViewById(rootView, id);
      if (loaderBrand == null) {
        break missingId;
      }

      id = R.id.loader_model;
      ProgressBar loaderModel = ViewBindings.findChildViewById(rootView, id);
      if (loaderModel == null) {
        break missingId;
      }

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

      // The three TextInputLayouts are looked up independently of the inputs they may contain,
      // because each search covers the whole tree under the root.
      id = R.id.search_brand_layout;
      TextInputLayout searchBrandLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBrandLayout == null) {
        break missingId;
      }

      id = R.id.search_model_layout;
      TextInputLayout searchModelLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchModelLayout == null) {
        break missingId;
      }

      id = R.id.search_year_layout;
      TextInputLayout searchYearLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchYearLayout == null) {
        break missingId;
      }

      // The second cast yields the same object that was stored as brandSearchFragment, so
      // getRoot() and brandSearchFragment refer to one view.
      return new FragmentMakeModelYearSearchBinding((ConstraintLayout) rootView, barrierOne,
          barrierTwo, brandSearchFragment, carVehicleMakeSearchInput, carVehicleMakeSearchList,
          carVehicleModelSearchInput, carVehicleModelSearchList, carVehicleSeriesYearSearchList,
          carVehicleYearSearchInput, editTextVehicleFilter, emptyResult, loaderBrand, loaderModel,
          loaderYear, pullToRefresh, searchBrandLayout, searchModelLayout, searchYearLayout);
    }
    // getResourceName converts the failing id into a package:type/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
