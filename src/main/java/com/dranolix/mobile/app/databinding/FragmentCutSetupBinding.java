/*
 * Binds the cut-setup layout to typed fields: a ConstraintLayout root, back, cancel and confirm
 * buttons, a material list, several titles and containers, and four nested card layouts, each
 * wrapped in its own binding class. The inflate overloads create the tree and pass the root to
 * bind. bind checks each required child in a fixed order and either returns one fully populated
 * binding or throws for the first id it cannot find.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class FragmentCutSetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backArrow;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  /**
   * Holds the same object as rootView, since bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout cylinderSearchFragment;

  @NonNull
  public final TextView explanationSpeed;

  @NonNull
  public final ConstraintLayout materialLayout;

  @NonNull
  public final RecyclerView materialRecyclerView;

  @NonNull
  public final TextView materialsTitle;

  @NonNull
  public final ConstraintLayout silentModeLayout;

  /**
   * Nested layouts are held as their own binding objects rather than raw views, so callers reach
   * their children through those bindings.
   */
  @NonNull
  public final CardsSwitchSelectBinding silentModeSelection;

  @NonNull
  public final CardsSpeedSelectionBinding speed1;

  @NonNull
  public final CardsSpeedSelectionBinding speed2;

  @NonNull
  public final CardsSpeedSelectionBinding speed3;

  @NonNull
  public final ConstraintLayout speedLayout;

  @NonNull
  public final TextView titleSilentMode;

  @NonNull
  public final TextView titleWizard;

  /**
   * Private, so instances come only from bind, which passes every argument only after it has been
   * found.
   */
  private FragmentCutSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backArrow, @NonNull AppCompatButton cancelButton,
      @NonNull AppCompatButton confirmButton, @NonNull ConstraintLayout cylinderSearchFragment,
      @NonNull TextView explanationSpeed, @NonNull ConstraintLayout materialLayout,
      @NonNull RecyclerView materialRecyclerView, @NonNull TextView materialsTitle,
      @NonNull ConstraintLayout silentModeLayout,
      @NonNull CardsSwitchSelectBinding silentModeSelection, @NonNull CardsSpeedSelectionBinding speed1,
      @NonNull CardsSpeedSelectionBinding speed2, @NonNull CardsSpeedSelectionBinding speed3,
      @NonNull ConstraintLayout speedLayout, @NonNull TextView titleSilentMode,
      @NonNull TextView titleWizard) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.cylinderSearchFragment = cylinderSearchFragment;
    this.explanationSpeed = explanationSpeed;
    this.materialLayout = materialLayout;
    this.materialRecyclerView = materialRecyclerView;
    this.materialsTitle = materialsTitle;
    this.silentModeLayout = silentModeLayout;
    this.silentModeSelection = silentModeSelection;
    this.speed1 = speed1;
    this.speed2 = speed2;
    this.speed3 = speed3;
    this.speedLayout = speedLayout;
    this.titleSilentMode = titleSilentMode;
    this.titleWizard = titleWizard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCutSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCutSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but never attached by the inflater.
    // Attaching is left to the next step, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_cut_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCutSetupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path with id
    // still holding the resource that failed. For example, if cancel_button is absent, id equals
    // R.id.cancel_button and the message names it.
    missingId: {
      id = R.id.back_arrow;
      // findChildViewById is generic, so the assignment casts to ImageButton. A view with this id
      // but of another type fails with ClassCastException rather than the missing-view error.
      ImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Taken from rootView by cast rather than looked up among its children. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any later lookup runs.
      ConstraintLayout cylinderSearchFragment = (ConstraintLayout) rootView;

      id = R.id.explanation_speed;
      TextView explanationSpeed = ViewBindings.findChildViewById(rootView, id);
      if (explanationSpeed == null) {
        break missingId;
      }

      id = R.id.materialLayout;
      ConstraintLayout materialLayout = ViewBindings.findChildViewById(rootView, id);
      if (materialLayout == null) {
        break missingId;
      }

      id = R.id.material_recycler_view;
      RecyclerView materialRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (materialRecyclerView == null) {
        break missingId;
      }

      id = R.id.materials_title;
      TextView materialsTitle = ViewBindings.findChildViewById(rootView, id);
      if (materialsTitle == null) {
        break missingId;
      }

      id = R.id.silentModeLayout;
      ConstraintLayout silentModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (silentModeLayout == null) {
        break missingId;
      }

      id = R.id.silent_mode_selection;
      View silentModeSelection = ViewBindings.findChildViewById(rootView, id);
      if (silentModeSelection == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, so it is created before the
      // remaining lookups are checked.
      CardsSwitchSelectBinding binding_silentModeSelection = CardsSwitchSelectBinding.bind(silentModeSelection);

      id = R.id.speed_1;
      View speed1 = ViewBindings.findChildViewById(rootView, id);
      if (speed1 == null) {
        break missingId;
      }
      // speed_1, speed_2 and speed_3 each get a separate CardsSpeedSelectionBinding over their own
      // container view.
      CardsSpeedSelectionBinding binding_speed1 = CardsSpeedSelectionBinding.bind(speed1);

      id = R.id.speed_2;
      View speed2 = ViewBindings.findChildViewById(rootView, id);
      if (speed2 == null) {
        break missingId;
      }
      CardsSpeedSelectionBinding binding_speed2 = CardsSpeedSelectionBinding.bind(speed2);

      id = R.id.speed_3;
      View speed3 = ViewBindings.findChildViewById(rootView, id);
      if (speed3 == null) {
        break missingId;
      }
      CardsSpeedSelectionBinding binding_speed3 = CardsSpeedSelectionBinding.bind(speed3);

      id = R.id.speedLayout;
      ConstraintLayout speedLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedLayout == null) {
        break missingId;
      }

      id = R.id.title_silent_mode;
      TextView titleSilentMode = ViewBindings.findChildViewById(rootView, id);
      if (titleSilentMode == null) {
        break missingId;
      }

      id = R.id.title_wizard;
      TextView titleWizard = ViewBindings.findChildViewById(rootView, id);
      if (titleWizard == null) {
        break missingId;
      }

      // Every required view has been found at this point, so the constructor receives only
      // non-null references.
      return new FragmentCutSetupBinding((ConstraintLayout) rootView, backArrow, cancelButton,
          confirmButton, cylinderSearchFragment, explanationSpeed, materialLayout,
          materialRecyclerView, materialsTitle, silentModeLayout, binding_silentModeSelection,
          binding_speed1, binding_speed2, binding_speed3, speedLayout, titleSilentMode, titleWizard);
    }
    // Reached only by a break; id is the last resource tried, turned into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
