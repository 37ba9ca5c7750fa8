/*
 * Binds the fragment_archive_wizard layout, a ConstraintLayout root with a back button, a
 * ViewPager2 and a title text, to final fields. Both inflate methods create the tree and call
 * bind. bind checks back_registration, pager_archive and title_wizard in that order and throws a
 * NullPointerException naming the first missing id, so the private constructor runs only when all
 * three are found.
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

public final class FragmentArchiveWizardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backRegistration;

  @NonNull
  public final ViewPager2 pagerArchive;

  @NonNull
  public final TextView titleWizard;

  private FragmentArchiveWizardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backRegistration, @NonNull ViewPager2 pagerArchive,
      @NonNull TextView titleWizard) {
    this.rootView = rootView;
    this.backRegistration = backRegistration;
    this.pagerArchive = pagerArchive;
    this.titleWizard = titleWizard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArchiveWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchiveWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the new root. Attaching happens on the
    // next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_archive_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArchiveWizardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // If back_registration is missing, id still holds its value at the break, so the later ids are
    // never searched and the message names back_registration.
    missingId: {
      id = R.id.back_registration;
      ImageButton backRegistration = ViewBindings.findChildViewById(rootView, id);
      if (backRegistration == null) {
        break missingId;
      }

      id = R.id.pager_archive;
      ViewPager2 pagerArchive = ViewBindings.findChildViewById(rootView, id);
      if (pagerArchive == null) {
        break missingId;
      }

      id = R.id.title_wizard;
      TextView titleWizard = ViewBindings.findChildViewById(rootView, id);
      if (titleWizard == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind receives a root that is not a
      // ConstraintLayout.
      return new FragmentArchiveWizardBinding((ConstraintLayout) rootView, backRegistration,
          pagerArchive, titleWizard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
