/*
 * Binds the fragment_keyboard_layout layout: a LinearLayout of command buttons, three ImageView
 * buttons and a RecyclerView, all under a ConstraintLayout root. inflate builds the tree and hands
 * it to bind. bind looks up the required children in a fixed order and stops at the first one
 * missing. The root is stored both as rootView and as keyboardComplete.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class FragmentKeyboardLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this field; keyboardComplete refers to the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout commandKeyboardButton;

  /**
   * Not a separate child view: bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout keyboardComplete;

  @NonNull
  public final ImageView nextButtonKeyboard;

  @NonNull
  public final ImageView okButtonKeyboard;

  @NonNull
  public final ImageView prevButtonKeyboard;

  @NonNull
  public final RecyclerView validKey;

  private FragmentKeyboardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout commandKeyboardButton, @NonNull ConstraintLayout keyboardComplete,
      @NonNull ImageView nextButtonKeyboard, @NonNull ImageView okButtonKeyboard,
      @NonNull ImageView prevButtonKeyboard, @NonNull RecyclerView validKey) {
    this.rootView = rootView;
    this.commandKeyboardButton = commandKeyboardButton;
    this.keyboardComplete = keyboardComplete;
    this.nextButtonKeyboard = nextButtonKeyboard;
    this.okButtonKeyboard = okButtonKeyboard;
    this.prevButtonKeyboard = prevButtonKeyboard;
    this.validKey = validKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so a null parent is only
    // allowed while attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_keyboard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeyboardLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.commandKeyboardButton;
      LinearLayout commandKeyboardButton = ViewBindings.findChildViewById(rootView, id);
      if (commandKeyboardButton == null) {
        break missingId;
      }

      // Casting the root here means a root of another type throws ClassCastException before the
      // three ImageView lookups run.
      ConstraintLayout keyboardComplete = (ConstraintLayout) rootView;

      id = R.id.next_button_keyboard;
      ImageView nextButtonKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonKeyboard == null) {
        break missingId;
      }

      id = R.id.ok_button_keyboard;
      ImageView okButtonKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (okButtonKeyboard == null) {
        break missingId;
      }

      id = R.id.prev_button_keyboard;
      ImageView prevButtonKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (prevButtonKeyboard == null) {
        break missingId;
      }

      // This is the last required lookup; reaching the return below means all five children were
      // found.
      id = R.id.validKey;
      RecyclerView validKey = ViewBindings.findChildViewById(rootView, id);
      if (validKey == null) {
        break missingId;
      }

      return new FragmentKeyboardLayoutBinding((ConstraintLayout) rootView, commandKeyboardButton,
          keyboardComplete, nextButtonKeyboard, okButtonKeyboard, prevButtonKeyboard, validKey);
    }
    // id names the first required view, in lookup order, that was not found. For example, if both
    // ok_button_keyboard and validKey are absent, ok_button_keyboard is reported, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
