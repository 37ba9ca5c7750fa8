/*
 * Binds the wear-degree layout to typed fields: back, cancel and confirm buttons, an explanation
 * text, a title text, and three included card layouts, each wrapped in a CardsDegreeWearBinding.
 * inflate builds the tree and calls bind. bind checks each child in a fixed order, wraps the
 * included cards as it goes, and either returns one binding holding all of them or throws for the
 * first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class FragmentDegreeWearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backArrow;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TextView explanationDegree;

  /**
   * selfDetect, wearHigh and wearMiddle share one card binding type, so the three cards expose the
   * same fields.
   */
  @NonNull
  public final CardsDegreeWearBinding selfDetect;

  @NonNull
  public final TextView titleWizard;

  @NonNull
  public final CardsDegreeWearBinding wearHigh;

  @NonNull
  public final CardsDegreeWearBinding wearMiddle;

  private FragmentDegreeWearBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backArrow, @NonNull AppCompatButton cancelButton,
      @NonNull AppCompatButton confirmButton, @NonNull TextView explanationDegree,
      @NonNull CardsDegreeWearBinding selfDetect, @NonNull TextView titleWizard,
      @NonNull CardsDegreeWearBinding wearHigh, @NonNull CardsDegreeWearBinding wearMiddle) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.explanationDegree = explanationDegree;
    this.selfDetect = selfDetect;
    this.titleWizard = titleWizard;
    this.wearHigh = wearHigh;
    this.wearMiddle = wearMiddle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDegreeWearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDegreeWearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params. Attaching is done by hand afterwards,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_degree_wear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDegreeWearBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block replaces nested ifs: every lookup shares one exit, and id always names the
    // last resource tried when that exit is taken.
    missingId: {
      id = R.id.back_arrow;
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

      id = R.id.explanation_degree;
      TextView explanationDegree = ViewBindings.findChildViewById(rootView, id);
      if (explanationDegree == null) {
        break missingId;
      }

      id = R.id.self_detect;
      // Found as a plain View because the included card is wrapped next by its own binding class
      // rather than stored directly.
      View selfDetect = ViewBindings.findChildViewById(rootView, id);
      if (selfDetect == null) {
        break missingId;
      }
      // Built right after its container is found, so this card is bound before title_wizard and
      // the other cards are checked.
      CardsDegreeWearBinding binding_selfDetect = CardsDegreeWearBinding.bind(selfDetect);

      id = R.id.title_wizard;
      TextView titleWizard = ViewBindings.findChildViewById(rootView, id);
      if (titleWizard == null) {
        break missingId;
      }

      id = R.id.wear_high;
      View wearHigh = ViewBindings.findChildViewById(rootView, id);
      if (wearHigh == null) {
        break missingId;
      }
      CardsDegreeWearBinding binding_wearHigh = CardsDegreeWearBinding.bind(wearHigh);

      id = R.id.wear_middle;
      View wearMiddle = ViewBindings.findChildViewById(rootView, id);
      if (wearMiddle == null) {
        break missingId;
      }
      CardsDegreeWearBinding binding_wearMiddle = CardsDegreeWearBinding.bind(wearMiddle);

      // Only the root is cast here; the nested card bindings are passed in place of their
      // container views.
      return new FragmentDegreeWearBinding((ConstraintLayout) rootView, backArrow, cancelButton,
          confirmButton, explanationDegree, binding_selfDetect, titleWizard, binding_wearHigh,
          binding_wearMiddle);
    }
    // Reached only via a break; the resource name replaces the bare number in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
