/*
 * Binds the modify-and-cut review layout, whose root is a scroll view, and exposes its action
 * buttons, an inner constraint container and a nested binding for the summary section. bind checks
 * each required child in turn, wraps the summary child in its own binding class, and only then
 * builds the object. The barrier guideline is looked up without a check, so its field may be null
 * and callers must test it before use. detailScrollView and the value from getRoot are the same
 * object.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class FragmentModifyAndCutReviewBinding implements ViewBinding {
  /**
   * Must be a ScrollView; bind casts the root to this type for both this field and
   * detailScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton addToBookmarks;

  /**
   * The only nullable field; it is null whenever the inflated layout has no view with the barrier
   * ID.
   */
  @Nullable
  public final Guideline barrierOne;

  @NonNull
  public final AppCompatButton codesButton;

  @NonNull
  public final AppCompatButton comparative;

  @NonNull
  public final AppCompatButton decodeButton;

  @NonNull
  public final ScrollView detailScrollView;

  @NonNull
  public final AppCompatButton directButton;

  @NonNull
  public final ConstraintLayout layoutModifyCut;

  /**
   * A nested binding over the summary section rather than a plain view; that section's children
   * are reached through it.
   */
  @NonNull
  public final ModifyAndCutDetailBinding summarySelection;

  private FragmentModifyAndCutReviewBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton addToBookmarks, @Nullable Guideline barrierOne,
      @NonNull AppCompatButton codesButton, @NonNull AppCompatButton comparative,
      @NonNull AppCompatButton decodeButton, @NonNull ScrollView detailScrollView,
      @NonNull AppCompatButton directButton, @NonNull ConstraintLayout layoutModifyCut,
      @NonNull ModifyAndCutDetailBinding summarySelection) {
    this.rootView = rootView;
    this.addToBookmarks = addToBookmarks;
    this.barrierOne = barrierOne;
    this.codesButton = codesButton;
    this.comparative = comparative;
    this.decodeButton = decodeButton;
    this.detailScrollView = detailScrollView;
    this.directButton = directButton;
    this.layoutModifyCut = layoutModifyCut;
    this.summarySelection = summarySelection;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModifyAndCutReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyAndCutReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root that bind expects;
    // when attaching is requested the root is added to parent afterwards, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_modify_and_cut_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModifyAndCutReviewBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup records its ID first, so a failed lookup leaves id pointing at the
    // missing view when the block is exited.
    missingId: {
      id = R.id.add_to_bookmarks;
      AppCompatButton addToBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (addToBookmarks == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      Guideline barrierOne = ViewBindings.findChildViewById(rootView, R.id.barrier_one);

      // The optional barrier lookup above never sets id, so a missing barrier can never reach the
      // error path.
      id = R.id.codesButton;
      AppCompatButton codesButton = ViewBindings.findChildViewById(rootView, id);
      if (codesButton == null) {
        break missingId;
      }

      id = R.id.comparative;
      AppCompatButton comparative = ViewBindings.findChildViewById(rootView, id);
      if (comparative == null) {
        break missingId;
      }

      id = R.id.decodeButton;
      AppCompatButton decodeButton = ViewBindings.findChildViewById(rootView, id);
      if (decodeButton == null) {
        break missingId;
      }

      // The root itself is the detail scroll view, so no lookup is needed; this cast runs before
      // the lookups that follow, so a root that is not a ScrollView fails with ClassCastException
      // at this point.
      ScrollView detailScrollView = (ScrollView) rootView;

      id = R.id.directButton;
      AppCompatButton directButton = ViewBindings.findChildViewById(rootView, id);
      if (directButton == null) {
        break missingId;
      }

      id = R.id.layoutModifyCut;
      ConstraintLayout layoutModifyCut = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifyCut == null) {
        break missingId;
      }

      id = R.id.summary_selection;
      View summarySelection = ViewBindings.findChildViewById(rootView, id);
      if (summarySelection == null) {
        break missingId;
      }
      // Wraps the found summary view in its own binding; any exception thrown by that call passes
      // straight out of this method.
      ModifyAndCutDetailBinding binding_summarySelection = ModifyAndCutDetailBinding.bind(summarySelection);

      return new FragmentModifyAndCutReviewBinding((ScrollView) rootView, addToBookmarks,
          barrierOne, codesButton, comparative, decodeButton, detailScrollView, directButton,
          layoutModifyCut, binding_summarySelection);
    }
    // Converts the recorded ID to its resource name for the message, then throws rather than
    // returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
