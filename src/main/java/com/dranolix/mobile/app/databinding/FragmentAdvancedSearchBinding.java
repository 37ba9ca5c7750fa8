/*
 * Connects the views of the fragment_advanced_search layout, whose root is a ScrollView, to typed
 * final fields so fragment code can reach them without repeated lookups. Either inflate method
 * builds the view tree and hands its root to bind. bind looks up each id below the root and wraps
 * each of the twelve filter cards in its own CardsAdvancedSelectionBinding, then passes everything
 * to the private constructor. A missing required view stops binding with a NullPointerException
 * naming the first absent id, while guidelines and row images are looked up without a check and
 * may stay null.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

/**
 * Instances come only from bind, since the constructor is private, and one binding holds
 * references into exactly one inflated tree.
 */
public final class FragmentAdvancedSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ScrollView so callers need
   * no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each of the twelve CardsAdvancedSelectionBinding fields wraps one included filter card. bind
   * breaks out if any card's root id is missing, so none of them is null once construction
   * succeeds.
   */
  @NonNull
  public final CardsAdvancedSelectionBinding advancedFilterAxisCuts;

  @NonNull
  public final CardsAdvancedSelectionBinding advancedFilterCardInstance;

  @NonNull
  public final CardsAdvancedSelectionBinding advancedFilterCode;

  @NonNull
  public final CardsAdvancedSelectionBinding advancedFilterCylinderManufacturer;

  @NonNull
  public final CardsAdvancedSelectionBinding advancedFilterKeyType;

  @NonNull
  public final CardsAdvancedSelectionBinding advancedFilterKeyblank;

  @NonNull
  public final CardsAdvancedSelectionBinding advancedFilterKeyblankManufacturer;

  @NonNull
  public final CardsAdvancedSelectionBinding advancedFilterLockSystem;

  @NonNull
  public final CardsAdvancedSelectionBinding advancedFilterRegion;

  @NonNull
  public final CardsAdvancedSelectionBinding advancedFilterVehicleManufacturer;

  @NonNull
  public final CardsAdvancedSelectionBinding advancedFilterVehicleModel;

  @NonNull
  public final CardsAdvancedSelectionBinding advancedFilterVehicleYear;

  /**
   * The four Guideline fields and the five row image fields are looked up without a null check, so
   * each is null when the bound tree has no view with its id; check before use.
   */
  @Nullable
  public final Guideline barrierFour;

  @Nullable
  public final Guideline barrierOne;

  @Nullable
  public final Guideline barrierThree;

  @Nullable
  public final Guideline barrierTwo;

  @Nullable
  public final AppCompatImageView firstRow;

  @Nullable
  public final AppCompatImageView fourthRow;

  /**
   * This container, both buttons and the result count text are required: bind throws if any of
   * them is absent below the root.
   */
  @NonNull
  public final ConstraintLayout layoutAdvanceSearch;

  @NonNull
  public final AppCompatButton nextStepButton;

  @NonNull
  public final AppCompatButton resetButton;

  @NonNull
  public final TextView resultNumberView;

  @Nullable
  public final AppCompatImageView secondRow;

  @Nullable
  public final AppCompatImageView thirdRow;

  @Nullable
  public final AppCompatImageView zeroRow;

  /**
   * Stores the references without checks. Only bind calls it, after every required view has been
   * found, which is what keeps the NonNull fields non-null.
   */
  private FragmentAdvancedSearchBinding(@NonNull ScrollView rootView,
      @NonNull CardsAdvancedSelectionBinding advancedFilterAxisCuts,
      @NonNull CardsAdvancedSelectionBinding advancedFilterCardInstance,
      @NonNull CardsAdvancedSelectionBinding advancedFilterCode,
      @NonNull CardsAdvancedSelectionBinding advancedFilterCylinderManufacturer,
      @NonNull CardsAdvancedSelectionBinding advancedFilterKeyType,
      @NonNull CardsAdvancedSelectionBinding advancedFilterKeyblank,
      @NonNull CardsAdvancedSelectionBinding advancedFilterKeyblankManufacturer,
      @NonNull CardsAdvancedSelectionBinding advancedFilterLockSystem,
      @NonNull CardsAdvancedSelectionBinding advancedFilterRegion,
      @NonNull CardsAdvancedSelectionBinding advancedFilterVehicleManufacturer,
      @NonNull CardsAdvancedSelectionBinding advancedFilterVehicleModel,
      @NonNull CardsAdvancedSelectionBinding advancedFilterVehicleYear,
      @Nullable Guideline barrierFour, @Nullable Guideline barrierOne,
      @Nullable Guideline barrierThree, @Nullable Guideline barrierTwo,
      @Nullable AppCompatImageView firstRow, @Nullable AppCompatImageView fourthRow,
      @NonNull ConstraintLayout layoutAdvanceSearch, @NonNull AppCompatButton nextStepButton,
      @NonNull AppCompatButton resetButton, @NonNull TextView resultNumberView,
      @Nullable AppCompatImageView secondRow, @Nullable AppCompatImageView thirdRow,
      @Nullable AppCompatImageView zeroRow) {
    this.rootView = rootView;
    this.advancedFilterAxisCuts = advancedFilterAxisCuts;
    this.advancedFilterCardInstance = advancedFilterCardInstance;
    this.advancedFilterCode = advancedFilterCode;
    this.advancedFilterCylinderManufacturer = advancedFilterCylinderManufacturer;
    this.advancedFilterKeyType = advancedFilterKeyType;
    this.advancedFilterKeyblank = advancedFilterKeyblank;
    this.advancedFilterKeyblankManufacturer = advancedFilterKeyblankManufacturer;
    this.advancedFilterLockSystem = advancedFilterLockSystem;
    this.advancedFilterRegion = advancedFilterRegion;
    this.advancedFilterVehicleManufacturer = advancedFilterVehicleManufacturer;
    this.advancedFilterVehicleModel = advancedFilterVehicleModel;
    this.advancedFilterVehicleYear = advancedFilterVehicleYear;
    this.barrierFour = barrierFour;
    this.barrierOne = barrierOne;
    this.barrierThree = barrierThree;
    this.barrierTwo = barrierTwo;
    this.firstRow = firstRow;
    this.fourthRow = fourthRow;
    this.layoutAdvanceSearch = layoutAdvanceSearch;
    this.nextStepButton = nextStepButton;
    this.resetButton = resetButton;
    this.resultNumberView = resultNumberView;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.zeroRow = zeroRow;
  }

  /**
   * Returns the exact view passed to bind, so every field of this binding lies inside the tree it
   * returns.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ width and height attributes have nothing to
   * resolve against; use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentAdvancedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvancedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams, and attach stays
    // false because inflating with attach true would return the parent rather than the new
    // ScrollView that bind needs.
    View root = inflater.inflate(R.layout.fragment_advanced_search, parent, false);
    // A caller that passes attachToParent true must also pass a non-null parent, because the view
    // is added here by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an existing tree. Required lookups run in field order, so the
   * exception names the first absent id in that order, and anything found before a failure is
   * dropped.
   */
  @NonNull
  public static FragmentAdvancedSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Each required lookup first stores its id in id, so that after a break the code below the
      // block knows which one failed.
      id = R.id.advanced_filter_axis_cuts;
      // findChildViewById searches the views below rootView, not rootView itself.
      View advancedFilterAxisCuts = ViewBindings.findChildViewById(rootView, id);
      if (advancedFilterAxisCuts == null) {
        break missingId;
      }
      // The found view is treated as the root of a card layout and wrapped by that layout's own
      // bind, so its inner views are reached through this field.
      CardsAdvancedSelectionBinding binding_advancedFilterAxisCuts = CardsAdvancedSelectionBinding.bind(advancedFilterAxisCuts);

      id = R.id.advanced_filter_card_instance;
      View advancedFilterCardInstance = ViewBindings.findChildViewById(rootView, id);
      if (advancedFilterCardInstance == null) {
        break missingId;
      }
      CardsAdvancedSelectionBinding binding_advancedFilterCardInstance = CardsAdvancedSelectionBinding.bind(advancedFilterCardInstance);

      // For example, if advanced_filter_code is absent, id holds R.id.advanced_filter_code when
      // the break fires, the two card bindings already built are discarded and the message names
      // that id.
      id = R.id.advanced_filter_code;
      View advancedFilterCode = ViewBindings.findChildViewById(rootView, id);
      if (advancedFilterCode == null) {
        break missingId;
      }
      CardsAdvancedSelectionBinding binding_advancedFilterCode = CardsAdvancedSelectionBinding.bind(advancedFilterCode);

      id = R.id.advanced_filter_cylinder_manufacturer;
      View advancedFilterCylinderManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (advancedFilterCylinderManufacturer == null) {
        break missingId;
      }
      CardsAdvancedSelectionBinding binding_advancedFilterCylinderManufacturer = CardsAdvancedSelectionBinding.bind(advancedFilterCylinderManufacturer);

      id = R.id.advanced_filter_key_type;
      View advancedFilterKeyType = ViewBindings.findChildViewById(rootView, id);
      if (advancedFilterKeyType == null) {
        break missingId;
      }
      CardsAdvancedSelectionBinding binding_advancedFilterKeyType = CardsAdvancedSelectionBinding.bind(advancedFilterKeyType);

      id = R.id.advanced_filter_keyblank;
      View advancedFilterKeyblank = ViewBindings.findChildViewById(rootView, id);
      if (advancedFilterKeyblank == null) {
        break missingId;
      }
      CardsAdvancedSelectionBinding binding_advancedFilterKeyblank = CardsAdvancedSelectionBinding.bind(advancedFilterKeyblank);

      id = R.id.advanced_filter_keyblank_manufacturer;
      View advancedFilterKeyblankManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (advancedFilterKeyblankManufacturer == null) {
        break missingId;
      }
      CardsAdvancedSelectionBinding binding_advancedFilterKeyblankManufacturer = CardsAdvancedSelectionBinding.bind(advancedFilterKeyblankManufacturer);

      id = R.id.advanced_filter_lock_system;
      View advancedFilterLockSystem = ViewBindings.findChildViewById(rootView, id);
      if (advancedFilterLockSystem == null) {
        break missingId;
      }
      CardsAdvancedSelectionBinding binding_advancedFilterLockSystem = CardsAdvancedSelectionBinding.bind(advancedFilterLockSystem);

      id = R.id.advanced_filter_region;
      View advancedFilterRegion = ViewBindings.findChildViewById(rootView, id);
      if (advancedFilterRegion == null) {
        break missingId;
      }
      CardsAdvancedSelectionBinding binding_advancedFilterRegion = CardsAdvancedSelectionBinding.bind(advancedFilterRegion);

      id = R.id.advanced_filter_vehicle_manufacturer;
      View advancedFilterVehicleManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (advancedFilterVehicleManufacturer == null) {
        break missingId;
      }
      CardsAdvancedSelectionBinding binding_advancedFilterVehicleManufacturer = CardsAdvancedSelectionBinding.bind(advancedFilterVehicleManufacturer);

      id = R.id.advanced_filter_vehicle_model;
      View advancedFilterVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (advancedFilterVehicleModel == null) {
        break missingId;
      }
      CardsAdvancedSelectionBinding binding_advancedFilterVehicleModel = CardsAdvancedSelectionBinding.bind(advancedFilterVehicleModel);

      id = R.id.advanced_filter_vehicle_year;
      View advancedFilterVehicleYear = ViewBindings.findChildViewById(rootView, id);
      if (advancedFilterVehicleYear == null) {
        break missingId;
      }
      CardsAdvancedSelectionBinding binding_advancedFilterVehicleYear = CardsAdvancedSelectionBinding.bind(advancedFilterVehicleYear);

      // Optional views are looked up without touching id or breaking, so a missing guideline or
      // row image leaves a null field instead of failing the bind.
      Guideline barrierFour = ViewBindings.findChildViewById(rootView, R.id.barrier_four);

      Guideline barrierOne = ViewBindings.findChildViewById(rootView, R.id.barrier_one);

      Guideline barrierThree = ViewBindings.findChildViewById(rootView, R.id.barrier_three);

      Guideline barrierTwo = ViewBindings.findChildViewById(rootView, R.id.barrier_two);

      AppCompatImageView firstRow = ViewBindings.findChildViewById(rootView, R.id.first_row);

      AppCompatImageView fourthRow = ViewBindings.findChildViewById(rootView, R.id.fourth_row);

      // Required checks resume here, and id must be reassigned because after the optional lookups
      // above it still holds the vehicle year id.
      id = R.id.layoutAdvanceSearch;
      ConstraintLayout layoutAdvanceSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdvanceSearch == null) {
        break missingId;
      }

      id = R.id.next_step_button;
      AppCompatButton nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.reset_button;
      AppCompatButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.result_number_view;
      TextView resultNumberView = ViewBindings.findChildViewById(rootView, id);
      if (resultNumberView == null) {
        break missingId;
      }

      AppCompatImageView secondRow = ViewBindings.findChildViewById(rootView, R.id.second_row);

      AppCompatImageView thirdRow = ViewBindings.findChildViewById(rootView, R.id.third_row);

      AppCompatImageView zeroRow = ViewBindings.findChildViewById(rootView, R.id.zero_row);

      // Reached only when every required view was found. The cast throws ClassCastException if the
      // view passed to bind is not a ScrollView.
      return new FragmentAdvancedSearchBinding((ScrollView) rootView, binding_advancedFilterAxisCuts,
          binding_advancedFilterCardInstance, binding_advancedFilterCode,
          binding_advancedFilterCylinderManufacturer, binding_advancedFilterKeyType,
          binding_advancedFilterKeyblank, binding_advancedFilterKeyblankManufacturer,
          binding_advancedFilterLockSystem, binding_advancedFilterRegion,
          binding_advancedFilterVehicleManufacturer, binding_advancedFilterVehicleModel,
          binding_advancedFilterVehicleYear, barrierFour, barrierOne, barrierThree, barrierTwo,
          firstRow, fourthRow, layoutAdvanceSearch, nextStepButton, resetButton, resultNumberView,
          secondRow, thirdRow, zeroRow);
    }
    // This turns the numeric id into "package:type/name" form, for example
    // "com.dranolix.mobile.app:id/reset_button", so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so a layout missing a required view fails at bind time
    // rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
