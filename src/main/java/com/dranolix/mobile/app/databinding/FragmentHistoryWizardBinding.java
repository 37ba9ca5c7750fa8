/*
 * Wraps the history wizard layout, holding its back button, ViewPager2 and title text as final
 * fields. inflate creates the tree, and bind looks up back_registration, pager_history and
 * title_wizard in that order. bind returns the full binding or throws with the first missing id.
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

public final class FragmentHistoryWizardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backRegistration;

  @NonNull
  public final ViewPager2 pagerHistory;

  @NonNull
  public final TextView titleWizard;

  private FragmentHistoryWizardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backRegistration, @NonNull ViewPager2 pagerHistory,
      @NonNull TextView titleWizard) {
    this.rootView = rootView;
    this.backRegistration = backRegistration;
    this.pagerHistory = pagerHistory;
    this.titleWizard = titleWizard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view so bind works on it; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_history_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryWizardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // The labeled block lets each failed lookup leave with break and skip the constructor call at
    // its end.
    missingId: {
      id = R.id.back_registration;
      ImageButton backRegistration = ViewBindings.findChildViewById(rootView, id);
      if (backRegistration == null) {
        break missingId;
      }

      id = R.id.pager_history;
      ViewPager2 pagerHistory = ViewBindings.findChildViewById(rootView, id);
      if (pagerHistory == null) {
        break missingId;
      }

      id = R.id.title_wizard;
      TextView titleWizard = ViewBindings.findChildViewById(rootView, id);
      if (titleWizard == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // after all three lookups succeed.
      return new FragmentHistoryWizardBinding((ConstraintLayout) rootView, backRegistration,
          pagerHistory, titleWizard);
    }
    // id names the first absent view, for example pager_history when the back button exists but
    // the pager does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
