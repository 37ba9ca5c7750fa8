/*
 * Binds the fragment_archive layout, a ConstraintLayout root with two RecyclerView lists and two
 * title texts, to final fields. inflate creates the tree and calls bind. bind requires
 * groupArchiveSearchList, groups_title, keyArchiveSearchList and title_archive in that order and
 * throws a NullPointerException naming the first one missing. The root doubles as
 * modelSearchFragment, so that field and getRoot return the same object.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class FragmentArchiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView groupArchiveSearchList;

  @NonNull
  public final TextView groupsTitle;

  @NonNull
  public final RecyclerView keyArchiveSearchList;

  /**
   * Same object as rootView; bind takes it from the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout modelSearchFragment;

  @NonNull
  public final TextView titleArchive;

  private FragmentArchiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView groupArchiveSearchList, @NonNull TextView groupsTitle,
      @NonNull RecyclerView keyArchiveSearchList,
      @NonNull ConstraintLayout modelSearchFragment, @NonNull TextView titleArchive) {
    this.rootView = rootView;
    this.groupArchiveSearchList = groupArchiveSearchList;
    this.groupsTitle = groupsTitle;
    this.keyArchiveSearchList = keyArchiveSearchList;
    this.modelSearchFragment = modelSearchFragment;
    this.titleArchive = titleArchive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the LayoutParams; with attachToParent true it must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArchiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // For example, if the first list is present but groups_title is absent, id equals
      // R.id.groups_title at the break and the message names it, while keyArchiveSearchList is
      // never searched.
      id = R.id.groupArchiveSearchList;
      RecyclerView groupArchiveSearchList = ViewBindings.findChildViewById(rootView, id);
      if (groupArchiveSearchList == null) {
        break missingId;
      }

      id = R.id.groups_title;
      TextView groupsTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupsTitle == null) {
        break missingId;
      }

      id = R.id.keyArchiveSearchList;
      RecyclerView keyArchiveSearchList = ViewBindings.findChildViewById(rootView, id);
      if (keyArchiveSearchList == null) {
        break missingId;
      }

      // The root carries this id, and findChildViewById searches only descendants, so a cast
      // replaces the lookup and no missing-id check is needed.
      ConstraintLayout modelSearchFragment = (ConstraintLayout) rootView;

      id = R.id.title_archive;
      TextView titleArchive = ViewBindings.findChildViewById(rootView, id);
      if (titleArchive == null) {
        break missingId;
      }

      return new FragmentArchiveBinding((ConstraintLayout) rootView, groupArchiveSearchList,
          groupsTitle, keyArchiveSearchList, modelSearchFragment, titleArchive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
