/*
 * Wraps the group archive layout: an add-group button, a search input, a TextInputLayout, two
 * RecyclerViews and two titles, plus the root under a second name. Callers inflate, or pass an
 * existing view to bind. bind checks seven child ids in a fixed order and throws, naming the first
 * missing one. Since every field is final and set in the constructor, the binding cannot be
 * pointed at other views later.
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

public final class FragmentGroupArchiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addGroup;

  /**
   * Found by its own id, separate from searchArchiveLayout, which is looked up and stored as a
   * different view.
   */
  @NonNull
  public final TextInputEditText carVehicleModelSearchInput;

  @NonNull
  public final RecyclerView groupArchiveSearchList;

  @NonNull
  public final TextView groupsTitle;

  @NonNull
  public final RecyclerView keyArchiveSearchList;

  /**
   * The root view under a second name; it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout modelSearchFragment;

  @NonNull
  public final TextInputLayout searchArchiveLayout;

  @NonNull
  public final TextView titleArchive;

  private FragmentGroupArchiveBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentGroupArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs; when
    // attachToParent is true the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_group_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupArchiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in field order with id updated first. If add_group and
    // carVehicleModelSearchInput are found but groupArchiveSearchList is not, the error names
    // groupArchiveSearchList and no later lookup runs.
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

      // Taken by casting the root rather than by lookup; a root that is not a ConstraintLayout
      // throws ClassCastException here, before search_archive_layout is checked.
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

      // Passing the root both as rootView and as modelSearchFragment keeps those two fields
      // identical.
      return new FragmentGroupArchiveBinding((ConstraintLayout) rootView, addGroup,
          carVehicleModelSearchInput, groupArchiveSearchList, groupsTitle, keyArchiveSearchList,
          modelSearchFragment, searchArchiveLayout, titleArchive);
    }
    // Only a break reaches this line; id then still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
