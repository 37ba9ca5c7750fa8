/*
 * Wraps the cut_dialog_layout tree: a RelativeLayout root holding six AppCompatButtons, an image,
 * a title and a ConstraintLayout named machineCommandButton. The inflate overloads build the tree
 * and pass it to bind. bind checks the nine children in declaration order, and the first absent
 * one aborts construction with a NullPointerException naming its id. A returned binding therefore
 * has every field non-null.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class CutDialogLayoutBinding implements ViewBinding {
  /**
   * Unlike the chat bindings, this root is a RelativeLayout, and getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton annullButton;

  @NonNull
  public final AppCompatButton cutButton;

  @NonNull
  public final ImageView cutImage;

  @NonNull
  public final TextView cutTitle;

  @NonNull
  public final AppCompatButton goHomeButton;

  @NonNull
  public final ConstraintLayout machineCommandButton;

  @NonNull
  public final AppCompatButton modifyButton;

  @NonNull
  public final AppCompatButton resumeButton;

  @NonNull
  public final AppCompatButton stopButton;

  private CutDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton annullButton, @NonNull AppCompatButton cutButton,
      @NonNull ImageView cutImage, @NonNull TextView cutTitle,
      @NonNull AppCompatButton goHomeButton, @NonNull ConstraintLayout machineCommandButton,
      @NonNull AppCompatButton modifyButton, @NonNull AppCompatButton resumeButton,
      @NonNull AppCompatButton stopButton) {
    this.rootView = rootView;
    this.annullButton = annullButton;
    this.cutButton = cutButton;
    this.cutImage = cutImage;
    this.cutTitle = cutTitle;
    this.goHomeButton = goHomeButton;
    this.machineCommandButton = machineCommandButton;
    this.modifyButton = modifyButton;
    this.resumeButton = resumeButton;
    this.stopButton = stopButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives layout params to the inflated root but is not attached during inflation. When
   * attachToParent is true, addView does the attaching, so parent must not be null in that case.
   */
  @NonNull
  public static CutDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cut_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutDialogLayoutBinding bind(@NonNull View rootView) {
    // This records the id being searched. Every break out of missingId comes after an assignment,
    // so the exception path can read it.
    int id;
    missingId: {
      // The checks follow this order. If annull_button and stop_button are both missing, only
      // annull_button is reported.
      id = R.id.annull_button;
      AppCompatButton annullButton = ViewBindings.findChildViewById(rootView, id);
      if (annullButton == null) {
        break missingId;
      }

      id = R.id.cut_button;
      AppCompatButton cutButton = ViewBindings.findChildViewById(rootView, id);
      if (cutButton == null) {
        break missingId;
      }

      id = R.id.cut_image;
      ImageView cutImage = ViewBindings.findChildViewById(rootView, id);
      if (cutImage == null) {
        break missingId;
      }

      id = R.id.cut_title;
      TextView cutTitle = ViewBindings.findChildViewById(rootView, id);
      if (cutTitle == null) {
        break missingId;
      }

      id = R.id.go_home_button;
      AppCompatButton goHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (goHomeButton == null) {
        break missingId;
      }

      // This field is declared as a ConstraintLayout, so the view with this id must be that class
      // or a subclass.
      id = R.id.machine_command_button;
      ConstraintLayout machineCommandButton = ViewBindings.findChildViewById(rootView, id);
      if (machineCommandButton == null) {
        break missingId;
      }

      id = R.id.modify_button;
      AppCompatButton modifyButton = ViewBindings.findChildViewById(rootView, id);
      if (modifyButton == null) {
        break missingId;
      }

      id = R.id.resume_button;
      AppCompatButton resumeButton = ViewBindings.findChildViewById(rootView, id);
      if (resumeButton == null) {
        break missingId;
      }

      id = R.id.stop_button;
      AppCompatButton stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      // This is reached only when all nine lookups succeed. A root that is not a RelativeLayout
      // makes the cast throw ClassCastException.
      return new CutDialogLayoutBinding((RelativeLayout) rootView, annullButton, cutButton, cutImage,
          cutTitle, goHomeButton, machineCommandButton, modifyButton, resumeButton, stopButton);
    }
    // For example, a missing go_home_button leaves id at R.id.go_home_button, and the message
    // names it as package:id/go_home_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
