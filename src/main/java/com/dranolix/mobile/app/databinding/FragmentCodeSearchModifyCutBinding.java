/*
 * Holds typed references to the views of the fragment_code_search_modify_cut layout. inflate
 * passes the root to bind, which requires all five child views and throws, naming the first one
 * missing. The root is cast to ConstraintLayout and stored both as the private root and as
 * codeSearchFragment, so getRoot and that field return the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.app.R;

public final class FragmentCodeSearchModifyCutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backArrow;

  /**
   * Not a child view: bind assigns the cast root here.
   */
  @NonNull
  public final ConstraintLayout codeSearchFragment;

  @NonNull
  public final RecyclerView codeSearchListRecycler;

  @NonNull
  public final TextInputEditText searchEditCode;

  @NonNull
  public final TextInputLayout searchEditCodeLayout;

  @NonNull
  public final TextView titleWizard;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentCodeSearchModifyCutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backArrow, @NonNull ConstraintLayout codeSearchFragment,
      @NonNull RecyclerView codeSearchListRecycler, @NonNull TextInputEditText searchEditCode,
      @NonNull TextInputLayout searchEditCodeLayout, @NonNull TextView titleWizard) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.codeSearchFragment = codeSearchFragment;
    this.codeSearchListRecycler = codeSearchListRecycler;
    this.searchEditCode = searchEditCode;
    this.searchEditCodeLayout = searchEditCodeLayout;
    this.titleWizard = titleWizard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeSearchModifyCutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeSearchModifyCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_code_search_modify_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeSearchModifyCutBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return, and id still holds the id of the lookup that failed.
    missingId: {
      id = R.id.back_arrow;
      ImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      // An unchecked cast placed after the back_arrow lookup: a missing back_arrow is reported
      // first, and otherwise a root of the wrong type throws ClassCastException here.
      ConstraintLayout codeSearchFragment = (ConstraintLayout) rootView;

      id = R.id.codeSearchListRecycler;
      RecyclerView codeSearchListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (codeSearchListRecycler == null) {
        break missingId;
      }

      id = R.id.searchEditCode;
      TextInputEditText searchEditCode = ViewBindings.findChildViewById(rootView, id);
      if (searchEditCode == null) {
        break missingId;
      }

      id = R.id.search_edit_code_layout;
      TextInputLayout searchEditCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchEditCodeLayout == null) {
        break missingId;
      }

      id = R.id.title_wizard;
      TextView titleWizard = ViewBindings.findChildViewById(rootView, id);
      if (titleWizard == null) {
        break missingId;
      }

      // The root appears twice, once as the value getRoot returns and once as codeSearchFragment.
      return new FragmentCodeSearchModifyCutBinding((ConstraintLayout) rootView, backArrow,
          codeSearchFragment, codeSearchListRecycler, searchEditCode, searchEditCodeLayout,
          titleWizard);
    }
    // Example: without search_edit_code_layout, id still equals R.id.search_edit_code_layout, so
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
