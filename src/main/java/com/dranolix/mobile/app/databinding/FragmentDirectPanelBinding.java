/*
 * Wraps the views of the fragment_direct_panel layout in one object, so callers reach them through
 * typed fields instead of repeated ID lookups. Callers get an instance from inflate, which creates
 * the view tree and hands it to bind, or they call bind directly on a tree they already have. bind
 * looks up each child by ID in a fixed order. It throws a NullPointerException naming the first
 * required view it cannot find, and otherwise passes every view to the private constructor. The
 * instance keeps references to the live views, so changes made through the fields show on screen.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

/**
 * Every field is final and set once by the constructor, and getRoot returns the same
 * ConstraintLayout that bind received.
 */
public final class FragmentDirectPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView autodetectedImg;

  @NonNull
  public final TextView autodetectedTitle;

  /**
   * The three Guideline fields are the only nullable ones, because bind looks them up without a
   * check; code that uses them must test for null first.
   */
  @Nullable
  public final Guideline barrierHoriz;

  @Nullable
  public final Guideline barrierOne;

  @Nullable
  public final Guideline barrierTwo;

  /**
   * Holds only the container view; this binding does not add or look up any fragment inside it.
   */
  @NonNull
  public final FragmentContainerView bittingsWorkBarList;

  @NonNull
  public final AppCompatButton buyKeyblankButton;

  @NonNull
  public final AppCompatButton comparative;

  @NonNull
  public final AppCompatButton cutButton;

  @NonNull
  public final AppCompatButton cutSetup;

  @NonNull
  public final AppCompatButton decodeButton;

  @NonNull
  public final ImageView detectedImg;

  @NonNull
  public final TextView detectedTitle;

  @NonNull
  public final FragmentContainerView directKeyboard;

  /**
   * A ConstraintLayout nested under the root, separate from the root view itself.
   */
  @NonNull
  public final ConstraintLayout directLayoutContent;

  @NonNull
  public final LinearLayout directPanelCenterContainer;

  @NonNull
  public final ScrollView directScrollView;

  @NonNull
  public final TextView labelQuotas;

  @NonNull
  public final AppCompatImageView lessLens;

  @NonNull
  public final AppCompatButton modifyButton;

  @NonNull
  public final AppCompatImageView moreLens;

  /**
   * This binding sets no adapter on the list; the caller has to supply one.
   */
  @NonNull
  public final RecyclerView quoteList;

  @NonNull
  public final AppCompatButton saveArchiveButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView titleDirectCode;

  @NonNull
  public final TextView titleProfile;

  @NonNull
  public final TextView titleQuotas;

  @NonNull
  public final TextView valueDirectCode;

  @NonNull
  public final AppCompatButton wearButton;

  @NonNull
  public final TextView wearExplanation;

  @NonNull
  public final FragmentContainerView wearFragment;

  private FragmentDirectPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView autodetectedImg, @NonNull TextView autodetectedTitle,
      @Nullable Guideline barrierHoriz, @Nullable Guideline barrierOne, @Nullable Guideline barrierTwo,
      @NonNull FragmentContainerView bittingsWorkBarList,
      @NonNull AppCompatButton buyKeyblankButton, @NonNull AppCompatButton comparative,
      @NonNull AppCompatButton cutButton, @NonNull AppCompatButton cutSetup,
      @NonNull AppCompatButton decodeButton, @NonNull ImageView detectedImg,
      @NonNull TextView detectedTitle, @NonNull FragmentContainerView directKeyboard,
      @NonNull ConstraintLayout directLayoutContent,
      @NonNull LinearLayout directPanelCenterContainer, @NonNull ScrollView directScrollView,
      @NonNull TextView labelQuotas, @NonNull AppCompatImageView lessLens,
      @NonNull AppCompatButton modifyButton, @NonNull AppCompatImageView moreLens,
      @NonNull RecyclerView quoteList, @NonNull AppCompatButton saveArchiveButton,
      @NonNull SeekBar seekBar, @NonNull TextView titleDirectCode,
      @NonNull TextView titleProfile, @NonNull TextView titleQuotas,
      @NonNull TextView valueDirectCode, @NonNull AppCompatButton wearButton,
      @NonNull TextView wearExplanation, @NonNull FragmentContainerView wearFragment) {
    // Stores the references as given, so each field points at a view inside the inflated tree.
    this.rootView = rootView;
    this.autodetectedImg = autodetectedImg;
    this.autodetectedTitle = autodetectedTitle;
    this.barrierHoriz = barrierHoriz;
    this.barrierOne = barrierOne;
    this.barrierTwo = barrierTwo;
    this.bittingsWorkBarList = bittingsWorkBarList;
    this.buyKeyblankButton = buyKeyblankButton;
    this.comparative = comparative;
    this.cutButton = cutButton;
    this.cutSetup = cutSetup;
    this.decodeButton = decodeButton;
    this.detectedImg = detectedImg;
    this.detectedTitle = detectedTitle;
    this.directKeyboard = directKeyboard;
    this.directLayoutContent = directLayoutContent;
    this.directPanelCenterContainer = directPanelCenterContainer;
    this.directScrollView = directScrollView;
    this.labelQuotas = labelQuotas;
    this.lessLens = lessLens;
    this.modifyButton = modifyButton;
    this.moreLens = moreLens;
    this.quoteList = quoteList;
    this.saveArchiveButton = saveArchiveButton;
    this.seekBar = seekBar;
    this.titleDirectCode = titleDirectCode;
    this.titleProfile = titleProfile;
    this.titleQuotas = titleQuotas;
    this.valueDirectCode = valueDirectCode;
    this.wearButton = wearButton;
    this.wearExplanation = wearExplanation;
    this.wearFragment = wearFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes have no parent to
    // build layout params from, and the caller must size the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always false for attaching, so the inflater can build layout params
    // from the parent's type while the actual add stays under the attachToParent check below.
    View root = inflater.inflate(R.layout.fragment_direct_panel, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true the parent must be
    // non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind path runs whether or not the root was attached, so lookups and the
    // missing-view check behave the same either way.
    return bind(root);
  }

  @NonNull
  public static FragmentDirectPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing required view can be reported.
    int id;
    // Any break leaves the block with id still holding the ID that failed, and the code after the
    // block turns it into the error; the return inside the block is the only way out on success.
    missingId: {
      // Required views are checked in this order, so when several are absent only the first one in
      // this sequence is reported.
      id = R.id.autodetected_img;
      ImageView autodetectedImg = ViewBindings.findChildViewById(rootView, id);
      if (autodetectedImg == null) {
        break missingId;
      }

      id = R.id.autodetected_title;
      TextView autodetectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (autodetectedTitle == null) {
        break missingId;
      }

      // The guidelines are optional and may be absent.
      id = R.id.barrier_horiz;
      // No null check follows, so a missing guideline lets bind continue and the field is stored
      // as null.
      Guideline barrierHoriz = ViewBindings.findChildViewById(rootView, id);

      id = R.id.barrier_one;
      Guideline barrierOne = ViewBindings.findChildViewById(rootView, id);

      id = R.id.barrier_two;
      Guideline barrierTwo = ViewBindings.findChildViewById(rootView, id);

      // Null checks resume here; every lookup from this point on is required.
      id = R.id.bittings_work_bar_list;
      FragmentContainerView bittingsWorkBarList = ViewBindings.findChildViewById(rootView, id);
      if (bittingsWorkBarList == null) {
        break missingId;
      }

      id = R.id.buy_keyblank_button;
      AppCompatButton buyKeyblankButton = ViewBindings.findChildViewById(rootView, id);
      if (buyKeyblankButton == null) {
        break missingId;
      }

      id = R.id.comparative;
      AppCompatButton comparative = ViewBindings.findChildViewById(rootView, id);
      if (comparative == null) {
        break missingId;
      }

      id = R.id.cut_button;
      AppCompatButton cutButton = ViewBindings.findChildViewById(rootView, id);
      if (cutButton == null) {
        break missingId;
      }

      id = R.id.cut_setup;
      AppCompatButton cutSetup = ViewBindings.findChildViewById(rootView, id);
      if (cutSetup == null) {
        break missingId;
      }

      id = R.id.decode_button;
      AppCompatButton decodeButton = ViewBindings.findChildViewById(rootView, id);
      if (decodeButton == null) {
        break missingId;
      }

      id = R.id.detected_img;
      ImageView detectedImg = ViewBindings.findChildViewById(rootView, id);
      if (detectedImg == null) {
        break missingId;
      }

      id = R.id.detected_title;
      TextView detectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (detectedTitle == null) {
        break missingId;
      }

      id = R.id.direct_keyboard;
      FragmentContainerView directKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (directKeyboard == null) {
        break missingId;
      }

      id = R.id.directLayoutContent;
      ConstraintLayout directLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (directLayoutContent == null) {
        break missingId;
      }

      id = R.id.direct_panel_center_container;
      LinearLayout directPanelCenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (directPanelCenterContainer == null) {
        break missingId;
      }

      id = R.id.direct_scroll_view;
      ScrollView directScrollView = ViewBindings.findChildViewById(rootView, id);
      if (directScrollView == null) {
        break missingId;
      }

      id = R.id.label_quotas;
      TextView labelQuotas = ViewBindings.findChildViewById(rootView, id);
      if (labelQuotas == null) {
        break missingId;
      }

      id = R.id.less_lens;
      AppCompatImageView lessLens = ViewBindings.findChildViewById(rootView, id);
      if (lessLens == null) {
        break missingId;
      }

      id = R.id.modify_button;
      AppCompatButton modifyButton = ViewBindings.findChildViewById(rootView, id);
      if (modifyButton == null) {
        break missingId;
      }

      id = R.id.more_lens;
      AppCompatImageView moreLens = ViewBindings.findChildViewById(rootView, id);
      if (moreLens == null) {
        break missingId;
      }

      id = R.id.quote_list;
      RecyclerView quoteList = ViewBindings.findChildViewById(rootView, id);
      if (quoteList == null) {
        break missingId;
      }

      id = R.id.save_archive_button;
      AppCompatButton saveArchiveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveArchiveButton == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.title_direct_code;
      TextView titleDirectCode = ViewBindings.findChildViewById(rootView, id);
      if (titleDirectCode == null) {
        break missingId;
      }

      id = R.id.title_profile;
      TextView titleProfile = ViewBindings.findChildViewById(rootView, id);
      if (titleProfile == null) {
        break missingId;
      }

      id = R.id.title_quotas;
      TextView titleQuotas = ViewBindings.findChildViewById(rootView, id);
      if (titleQuotas == null) {
        break missingId;
      }

      id = R.id.value_direct_code;
      TextView valueDirectCode = ViewBindings.findChildViewById(rootView, id);
      if (valueDirectCode == null) {
        break missingId;
      }

      id = R.id.wear_button;
      AppCompatButton wearButton = ViewBindings.findChildViewById(rootView, id);
      if (wearButton == null) {
        break missingId;
      }

      id = R.id.wear_explanation;
      TextView wearExplanation = ViewBindings.findChildViewById(rootView, id);
      if (wearExplanation == null) {
        break missingId;
      }

      id = R.id.wear_fragment;
      FragmentContainerView wearFragment = ViewBindings.findChildViewById(rootView, id);
      if (wearFragment == null) {
        break missingId;
      }

      // Reached only when all required lookups succeeded; the cast assumes the layout's root
      // element is a ConstraintLayout.
      return new FragmentDirectPanelBinding((ConstraintLayout) rootView, autodetectedImg,
          autodetectedTitle, barrierHoriz, barrierOne, barrierTwo, bittingsWorkBarList,
          buyKeyblankButton, comparative, cutButton, cutSetup, decodeButton, detectedImg,
          detectedTitle, directKeyboard, directLayoutContent, directPanelCenterContainer,
          directScrollView, labelQuotas, lessLens, modifyButton, moreLens, quoteList,
          saveArchiveButton, seekBar, titleDirectCode, titleProfile, titleQuotas, valueDirectCode,
          wearButton, wearExplanation, wearFragment);
    }
    // Runs only after a break, with id set to the failed lookup. For example, if
    // autodetected_title is missing, id is R.id.autodetected_title, and getResourceName yields its
    // full name ending in id/autodetected_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with a required
    // field unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
