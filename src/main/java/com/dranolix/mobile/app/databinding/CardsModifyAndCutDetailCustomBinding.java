/*
 * Wraps an inflated cards_modify_and_cut_detail_custom layout and exposes its root, row
 * containers, guidelines and title/value text views as typed fields. Both inflate methods build
 * the view tree from the layout resource and pass its root to bind, and bind is the only caller of
 * the private constructor. bind looks up each child by id in a fixed order. barrier_four and
 * third_row_layout may be absent and then stay null, while a missing child with any other
 * looked-up id throws a NullPointerException naming that id. The root view is stored twice, as
 * rootView and as bookmarkItemButton.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

/**
 * The type Cards modify and cut detail custom binding.
 */
public final class CardsModifyAndCutDetailCustomBinding implements ViewBinding {
  /**
   * Holds the same instance as bookmarkItemButton, because bind passes the cast root for both
   * arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier four.
   */
  @Nullable
  public final Guideline barrierFour;

  /**
   * The Barrier one.
   */
  @NonNull
  public final Guideline barrierOne;

  /**
   * The Barrier three.
   */
  @NonNull
  public final Guideline barrierThree;

  /**
   * The Barrier two.
   */
  @NonNull
  public final Guideline barrierTwo;

  /**
   * The Bookmark item button.
   */
  @NonNull
  public final ConstraintLayout bookmarkItemButton;

  /**
   * The First row layout.
   */
  @NonNull
  public final ConstraintLayout firstRowLayout;

  /**
   * The Five title.
   */
  @NonNull
  public final TextView fiveTitle;

  /**
   * The Five value.
   */
  @NonNull
  public final TextView fiveValue;

  /**
   * The Four title.
   */
  @NonNull
  public final TextView fourTitle;

  /**
   * The Four value.
   */
  @NonNull
  public final TextView fourValue;

  /**
   * The Note title.
   */
  @NonNull
  public final TextView noteTitle;

  /**
   * The Note value.
   */
  @NonNull
  public final TextView noteValue;

  /**
   * The One title.
   */
  @NonNull
  public final TextView oneTitle;

  /**
   * The One value.
   */
  @NonNull
  public final TextView oneValue;

  /**
   * The Second row layout.
   */
  @NonNull
  public final ConstraintLayout secondRowLayout;

  /**
   * The Third row layout.
   */
  @Nullable
  public final ConstraintLayout thirdRowLayout;

  /**
   * The Three title.
   */
  @NonNull
  public final TextView threeTitle;

  /**
   * The Three value.
   */
  @NonNull
  public final TextView threeValue;

  /**
   * The Two title.
   */
  @NonNull
  public final TextView twoTitle;

  /**
   * The Two value.
   */
  @NonNull
  public final TextView twoValue;

  private CardsModifyAndCutDetailCustomBinding(@NonNull ConstraintLayout rootView,
      @Nullable Guideline barrierFour, @NonNull Guideline barrierOne, @NonNull Guideline barrierThree,
      @NonNull Guideline barrierTwo, @NonNull ConstraintLayout bookmarkItemButton,
      @NonNull ConstraintLayout firstRowLayout, @NonNull TextView fiveTitle,
      @NonNull TextView fiveValue, @NonNull TextView fourTitle, @NonNull TextView fourValue,
      @NonNull TextView noteTitle, @NonNull TextView noteValue, @NonNull TextView oneTitle,
      @NonNull TextView oneValue, @NonNull ConstraintLayout secondRowLayout,
      @Nullable ConstraintLayout thirdRowLayout, @NonNull TextView threeTitle,
      @NonNull TextView threeValue, @NonNull TextView twoTitle, @NonNull TextView twoValue) {
    this.rootView = rootView;
    // barrierFour and thirdRowLayout can be null when the inflated layout lacks those ids, so
    // callers must check these two fields before using them.
    this.barrierFour = barrierFour;
    this.barrierOne = barrierOne;
    this.barrierThree = barrierThree;
    this.barrierTwo = barrierTwo;
    this.bookmarkItemButton = bookmarkItemButton;
    this.firstRowLayout = firstRowLayout;
    this.fiveTitle = fiveTitle;
    this.fiveValue = fiveValue;
    this.fourTitle = fourTitle;
    this.fourValue = fourValue;
    this.noteTitle = noteTitle;
    this.noteValue = noteValue;
    this.oneTitle = oneTitle;
    this.oneValue = oneValue;
    this.secondRowLayout = secondRowLayout;
    this.thirdRowLayout = thirdRowLayout;
    this.threeTitle = threeTitle;
    this.threeValue = threeValue;
    this.twoTitle = twoTitle;
    this.twoValue = twoValue;
  }

  /**
   * Returns the ConstraintLayout root, which is the view a caller adds to a hierarchy after
   * inflating without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate cards modify and cut detail custom binding.
   *
   * @param inflater the inflater
   * @return the cards modify and cut detail custom binding
   */
  @NonNull
  public static CardsModifyAndCutDetailCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the tree is built without a parent to resolve its root
    // layout params against, and nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate cards modify and cut detail custom binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the cards modify and cut detail custom binding
   */
  @NonNull
  public static CardsModifyAndCutDetailCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root rather
    // than the parent, which bind needs so it can cast that view to ConstraintLayout.
    View root = inflater.inflate(R.layout.cards_modify_and_cut_detail_custom, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after addView, so a layout with a missing required child fails only after its root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Bind cards modify and cut detail custom binding.
   *
   * @param rootView the root view
   * @return the cards modify and cut detail custom binding
   */
  @NonNull
  public static CardsModifyAndCutDetailCustomBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; barrier_four and third_row_layout may be absent.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed,
    // so the code after the block reports that child. A successful pass returns from inside the
    // block and never reaches the throw.
    missingId: {
      // Looked up without setting id and without a null check, so a missing barrier_four leaves
      // the field null instead of failing the bind.
      Guideline barrierFour = ViewBindings.findChildViewById(rootView, R.id.barrier_four);

      id = R.id.barrier_one;
      Guideline barrierOne = ViewBindings.findChildViewById(rootView, id);
      if (barrierOne == null) {
        break missingId;
      }

      id = R.id.barrier_three;
      Guideline barrierThree = ViewBindings.findChildViewById(rootView, id);
      if (barrierThree == null) {
        break missingId;
      }

      id = R.id.barrier_two;
      Guideline barrierTwo = ViewBindings.findChildViewById(rootView, id);
      if (barrierTwo == null) {
        break missingId;
      }

      // A cast, not a lookup: the root itself becomes bookmarkItemButton, and a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout bookmarkItemButton = (ConstraintLayout) rootView;

      id = R.id.first_row_layout;
      ConstraintLayout firstRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstRowLayout == null) {
        break missingId;
      }

      // Order matters for error messages. If both five_title and note_value were missing, the
      // exception would name five_title, because it is checked first.
      id = R.id.five_title;
      TextView fiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (fiveTitle == null) {
        break missingId;
      }

      id = R.id.five_value;
      TextView fiveValue = ViewBindings.findChildViewById(rootView, id);
      if (fiveValue == null) {
        break missingId;
      }

      id = R.id.four_title;
      TextView fourTitle = ViewBindings.findChildViewById(rootView, id);
      if (fourTitle == null) {
        break missingId;
      }

      id = R.id.four_value;
      TextView fourValue = ViewBindings.findChildViewById(rootView, id);
      if (fourValue == null) {
        break missingId;
      }

      id = R.id.note_title;
      TextView noteTitle = ViewBindings.findChildViewById(rootView, id);
      if (noteTitle == null) {
        break missingId;
      }

      id = R.id.note_value;
      TextView noteValue = ViewBindings.findChildViewById(rootView, id);
      if (noteValue == null) {
        break missingId;
      }

      id = R.id.one_title;
      TextView oneTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneTitle == null) {
        break missingId;
      }

      id = R.id.one_value;
      TextView oneValue = ViewBindings.findChildViewById(rootView, id);
      if (oneValue == null) {
        break missingId;
      }

      id = R.id.second_row_layout;
      ConstraintLayout secondRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRowLayout == null) {
        break missingId;
      }

      // Optional like barrier_four: no id assignment and no null check, so an absent
      // third_row_layout yields a null field.
      ConstraintLayout thirdRowLayout = ViewBindings.findChildViewById(rootView,
          R.id.third_row_layout);

      id = R.id.three_title;
      TextView threeTitle = ViewBindings.findChildViewById(rootView, id);
      if (threeTitle == null) {
        break missingId;
      }

      id = R.id.three_value;
      TextView threeValue = ViewBindings.findChildViewById(rootView, id);
      if (threeValue == null) {
        break missingId;
      }

      id = R.id.two_title;
      TextView twoTitle = ViewBindings.findChildViewById(rootView, id);
      if (twoTitle == null) {
        break missingId;
      }

      id = R.id.two_value;
      TextView twoValue = ViewBindings.findChildViewById(rootView, id);
      if (twoValue == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The root is cast again for rootView, so
      // rootView and bookmarkItemButton are one object.
      return new CardsModifyAndCutDetailCustomBinding((ConstraintLayout) rootView, barrierFour,
          barrierOne, barrierThree, barrierTwo, bookmarkItemButton, firstRowLayout, fiveTitle,
          fiveValue, fourTitle, fourValue, noteTitle, noteValue, oneTitle, oneValue,
          secondRowLayout, thirdRowLayout, threeTitle, threeValue, twoTitle, twoValue);
    }
    // Converts the failed int id into its full resource name in package:type/entry form, so a
    // missing two_value gives a message ending in ":id/two_value".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try/catch, and a layout that does not match this
    // binding fails at bind time rather than at a later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
