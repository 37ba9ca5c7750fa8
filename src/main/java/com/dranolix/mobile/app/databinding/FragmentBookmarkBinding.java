/*
 * Gives typed access to the views of the bookmark screen, so callers read fields instead of
 * searching the tree each time. Both inflate methods build the tree from
 * R.layout.fragment_bookmark and hand its root to bind. bind can also be called on a tree that
 * already exists. It resolves each required child by id and passes them all to the private
 * constructor. All fields are final and set once, so an instance keeps pointing at the views it
 * was bound to. A missing child makes bind throw rather than return a partly filled object.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.app.R;

public final class FragmentBookmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText bookmarksSearchInput;

  @NonNull
  public final RecyclerView keyBookmarksSearchList;

  /**
   * Same object as rootView. bind takes it by casting the root rather than by an id lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout modelSearchFragment;

  @NonNull
  public final TextInputLayout searchBookmarksLayout;

  @NonNull
  public final TextView titleBookmarks;

  @NonNull
  public final AppCompatImageButton viewImageList;

  @NonNull
  public final AppCompatImageButton viewTextList;

  private FragmentBookmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText bookmarksSearchInput,
      @NonNull RecyclerView keyBookmarksSearchList,
      @NonNull ConstraintLayout modelSearchFragment,
      @NonNull TextInputLayout searchBookmarksLayout, @NonNull TextView titleBookmarks,
      @NonNull AppCompatImageButton viewImageList, @NonNull AppCompatImageButton viewTextList) {
    this.rootView = rootView;
    this.bookmarksSearchInput = bookmarksSearchInput;
    this.keyBookmarksSearchList = keyBookmarksSearchList;
    this.modelSearchFragment = modelSearchFragment;
    this.searchBookmarksLayout = searchBookmarksLayout;
    this.titleBookmarks = titleBookmarks;
    this.viewImageList = viewImageList;
    this.viewTextList = viewTextList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params that suit that parent
    // without attaching the view. Attaching is left to the step below, so one path serves both
    // cases.
    View root = inflater.inflate(R.layout.fragment_bookmark, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Any break skips the return at the end of this block and lands on the throw below, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.bookmarksSearchInput;
      TextInputEditText bookmarksSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksSearchInput == null) {
        break missingId;
      }

      id = R.id.keyBookmarksSearchList;
      RecyclerView keyBookmarksSearchList = ViewBindings.findChildViewById(rootView, id);
      if (keyBookmarksSearchList == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws a ClassCastException rather than
      // the missing-view error.
      ConstraintLayout modelSearchFragment = (ConstraintLayout) rootView;

      id = R.id.search_bookmarks_layout;
      TextInputLayout searchBookmarksLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBookmarksLayout == null) {
        break missingId;
      }

      id = R.id.title_bookmarks;
      TextView titleBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (titleBookmarks == null) {
        break missingId;
      }

      id = R.id.view_image_list;
      AppCompatImageButton viewImageList = ViewBindings.findChildViewById(rootView, id);
      if (viewImageList == null) {
        break missingId;
      }

      id = R.id.view_text_list;
      AppCompatImageButton viewTextList = ViewBindings.findChildViewById(rootView, id);
      if (viewTextList == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root is cast again for the private
      // rootView field.
      return new FragmentBookmarkBinding((ConstraintLayout) rootView, bookmarksSearchInput,
          keyBookmarksSearchList, modelSearchFragment, searchBookmarksLayout, titleBookmarks,
          viewImageList, viewTextList);
    }
    // getResourceName turns the numeric id into its package:type/entry name. Lookups stop at the
    // first failure, so only one view is reported: if title_bookmarks and view_text_list are both
    // absent, the message names title_bookmarks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
