/*
 * Builds a holder for the views of the selection_pager layout. inflate creates the view tree and
 * passes its root to bind, which finds the pager and the tab strip by id and stores them with the
 * root. Callers show getRoot and reach its parts through the public fields.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dranolix.mobile.app.R;

public final class SelectionPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, the layout's root LinearLayout.
   */
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final ViewPager selectionViewPager1;

  @NonNull
  public final TabLayout tabs1;

  private SelectionPagerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout activityMain,
      @NonNull ViewPager selectionViewPager1, @NonNull TabLayout tabs1) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.selectionViewPager1 = selectionViewPager1;
    this.tabs1 = tabs1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout params from it,
    // yet still returns the layout root rather than the parent. If attachToParent is true, parent
    // must be non-null for the add below.
    View root = inflater.inflate(R.layout.selection_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still holding the id it was seeking, so the message below
    // can name that view. For example, if the pager is found but tabs1 is not, the message names
    // tabs1.
    missingId: {
      LinearLayout activityMain = (LinearLayout) rootView;

      id = R.id.selection_view_pager1;
      ViewPager selectionViewPager1 = ViewBindings.findChildViewById(rootView, id);
      if (selectionViewPager1 == null) {
        break missingId;
      }

      id = R.id.tabs1;
      TabLayout tabs1 = ViewBindings.findChildViewById(rootView, id);
      if (tabs1 == null) {
        break missingId;
      }

      return new SelectionPagerBinding((LinearLayout) rootView, activityMain, selectionViewPager1,
          tabs1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
