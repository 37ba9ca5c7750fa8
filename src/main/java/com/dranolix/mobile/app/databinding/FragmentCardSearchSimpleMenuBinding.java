/*
 * Holds typed references to the views of the fragment_card_search_simple_menu layout. inflate
 * passes the root to bind, which requires back_arrow, pager_card and title_wizard and throws,
 * naming the first one missing. If all three are found, it wraps them together with the root, cast
 * to ConstraintLayout.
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

public final class FragmentCardSearchSimpleMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backArrow;

  @NonNull
  public final ViewPager2 pagerCard;

  @NonNull
  public final TextView titleWizard;

  /**
   * Private, so instances come only from bind once all three views have been found.
   */
  private FragmentCardSearchSimpleMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backArrow, @NonNull ViewPager2 pagerCard,
      @NonNull TextView titleWizard) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.pagerCard = pagerCard;
    this.titleWizard = titleWizard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardSearchSimpleMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardSearchSimpleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens in the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_card_search_simple_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardSearchSimpleMenuBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and leaves id naming the view that was not found.
    missingId: {
      id = R.id.back_arrow;
      ImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.pager_card;
      ViewPager2 pagerCard = ViewBindings.findChildViewById(rootView, id);
      if (pagerCard == null) {
        break missingId;
      }

      id = R.id.title_wizard;
      TextView titleWizard = ViewBindings.findChildViewById(rootView, id);
      if (titleWizard == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root of the wrong type fails with
      // ClassCastException only once all three views exist.
      return new FragmentCardSearchSimpleMenuBinding((ConstraintLayout) rootView, backArrow,
          pagerCard, titleWizard);
    }
    // Example: without pager_card, id is still R.id.pager_card at this point, so the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
