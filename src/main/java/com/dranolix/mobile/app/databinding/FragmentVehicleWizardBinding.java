/*
 * Gives the vehicle wizard screen typed, non-null access to its back button, ViewPager2 and title,
 * so callers avoid repeated id lookups. Both inflate methods end in bind, and bind can also take a
 * root that was inflated elsewhere. bind resolves every child before calling the private
 * constructor, so an instance exists only once all three views were found; otherwise it throws and
 * nothing is built.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.app.R;

public final class FragmentVehicleWizardBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, whose return type is narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backRegistration;

  @NonNull
  public final ViewPager2 pagerVehicle;

  @NonNull
  public final TextView titleWizard;

  private FragmentVehicleWizardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backRegistration, @NonNull ViewPager2 pagerVehicle,
      @NonNull TextView titleWizard) {
    this.rootView = rootView;
    this.backRegistration = backRegistration;
    this.pagerVehicle = pagerVehicle;
    this.titleWizard = titleWizard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent, if given, only supplies layout params, and the view is
    // added by hand below, so passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vehicle_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleWizardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.back_registration;
      ImageButton backRegistration = ViewBindings.findChildViewById(rootView, id);
      if (backRegistration == null) {
        break missingId;
      }

      // With back_registration found but pager_vehicle absent, id still holds R.id.pager_vehicle
      // at the break, so that resource is the one named in the exception.
      id = R.id.pager_vehicle;
      ViewPager2 pagerVehicle = ViewBindings.findChildViewById(rootView, id);
      if (pagerVehicle == null) {
        break missingId;
      }

      id = R.id.title_wizard;
      TextView titleWizard = ViewBindings.findChildViewById(rootView, id);
      if (titleWizard == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root fails here with
      // ClassCastException.
      return new FragmentVehicleWizardBinding((ConstraintLayout) rootView, backRegistration,
          pagerVehicle, titleWizard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
