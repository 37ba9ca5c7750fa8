/*
 * Holds the views of fragment_sub_group_archive: an add-group button, a search input inside a
 * TextInputLayout, two titles and two separate lists, one for groups and one for keys. inflate
 * builds the layout and passes the root to bind. bind looks up all seven children by id and
 * constructs the object only if every lookup succeeds, so the public fields are never null. The
 * root must be a ConstraintLayout and is reachable both through getRoot and through
 * modelSearchFragment.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.app.R;

public final class FragmentSubGroupArchiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addGroup;

  @NonNull
  public final TextInputEditText carVehicleModelSearchInput;

  /**
   * One of two RecyclerViews in this layout. bind resolves it and keyArchiveSearchList by their
   * own ids, so the two are always distinct views.
   */
  @NonNull
  public final RecyclerView groupArchiveSearchList;

  @NonNull
  public final TextView groupsTitle;

  @NonNull
  public final RecyclerView keyArchiveSearchList;

  /**
   * Not looked up by id: it is the root view cast to ConstraintLayout, the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout modelSearchFragment;

  @NonNull
  public final TextInputLayout searchArchiveLayout;

  @NonNull
  public final TextView titleArchive;

  /**
   * Private, so bind's lookups are the only way to get an instance.
   */
  private FragmentSubGroupArchiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addGroup, @NonNull TextInputEditText carVehicleModelSearchInput,
      @NonNull RecyclerView groupArchiveSearchList, @NonNull TextView groupsTitle,
      @NonNull RecyclerView keyArchiveSearchList, @NonNull ConstraintLayout modelSearchFragment,
      @NonNull TextInputLayout searchArchiveLayout, @NonNull TextView titleArchive) {
    this.rootView = rootView;
    this.addGroup = addGroup;
    this.carVehicleModelSearchInput = carVehicleModelSearchInput;
    this.groupArchiveSearchList = groupArchiveSearchList;
    this.groupsTitle = groupsTitle;
    this.keyArchiveSearchList = keyArchiveSearchList;
    this.modelSearchFragment = modelSearchFragment;
    this.searchArchiveLayout = searchArchiveLayout;
    this.titleArchive = titleArchive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubGroupArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with a null parent and no attaching, then binds.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubGroupArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false during inflation and honoured by addView afterwards. Calling
    // with attachToParent true and a null parent fails at that addView.
    View root = inflater.inflate(R.layout.fragment_sub_group_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubGroupArchiveBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup records its id first, and the first null result breaks to the throw below,
    // leaving the later views unchecked. Example: if groups_title is absent, add_group,
    // carVehicleModelSearchInput and groupArchiveSearchList are found, id is R.id.groups_title at
    // the break, and the message names that resource.
    missingId: {
      id = R.id.add_group;
      AppCompatButton addGroup = ViewBindings.findChildViewById(rootView, id);
      if (addGroup == null) {
        break missingId;
      }

      id = R.id.carVehicleModelSearchInput;
      TextInputEditText carVehicleModelSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (carVehicleModelSearchInput == null) {
        break missingId;
      }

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

      // The cast comes before the remaining lookups, so a root that isn't a ConstraintLayout
      // throws ClassCastException even if the other views exist.
      ConstraintLayout modelSearchFragment = (ConstraintLayout) rootView;

      id = R.id.search_archive_layout;
      TextInputLayout searchArchiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchArchiveLayout == null) {
        break missingId;
      }

      id = R.id.title_archive;
      TextView titleArchive = ViewBindings.findChildViewById(rootView, id);
      if (titleArchive == null) {
        break missingId;
      }

      return new FragmentSubGroupArchiveBinding((ConstraintLayout) rootView, addGroup,
          carVehicleModelSearchInput, groupArchiveSearchList, groupsTitle, keyArchiveSearchList,
          modelSearchFragment, searchArchiveLayout, titleArchive);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
