/*
 * Binds the bookmarks wizard screen, built from R.layout.fragment_bookmarks_wizard, to typed
 * fields: a button, a ViewPager2 and a title. The inflate methods create the tree and pass its
 * root to bind. bind finds the three children by id and passes them to the private constructor, or
 * throws if any is absent.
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

public final class FragmentBookmarksWizardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backRegistration;

  @NonNull
  public final ViewPager2 pagerArchive;

  @NonNull
  public final TextView titleWizard;

  private FragmentBookmarksWizardBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentBookmarksWizardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarksWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params for that
    // parent. Attaching is then done only when asked, and only with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bookmarks_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarksWizardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Every break jumps past the return to the throw, with id still set to the lookup that failed.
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

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException even though
      // all three children were found.
      return new FragmentBookmarksWizardBinding((ConstraintLayout) rootView, backRegistration,
          pagerArchive, titleWizard);
    }
    // Lookups run in the order back_registration, pager_archive, title_wizard, so when several are
    // missing the message names the earliest one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
