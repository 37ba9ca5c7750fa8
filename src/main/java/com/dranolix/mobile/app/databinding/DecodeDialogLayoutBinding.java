/*
 * Wraps the decode_dialog_layout tree: a RelativeLayout root with three AppCompatButtons, an
 * image, a title and a ConstraintLayout named machineCommandButton. The inflate overloads build
 * the tree, and bind checks the six children in order. The first missing child stops construction
 * with a NullPointerException, so a returned binding has all fields set.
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

public final class DecodeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton annullButton;

  @NonNull
  public final ImageView decodeImage;

  @NonNull
  public final TextView decodeTitle;

  @NonNull
  public final ConstraintLayout machineCommandButton;

  @NonNull
  public final AppCompatButton resumeButton;

  @NonNull
  public final AppCompatButton stopButton;

  private DecodeDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton annullButton, @NonNull ImageView decodeImage,
      @NonNull TextView decodeTitle, @NonNull ConstraintLayout machineCommandButton,
      @NonNull AppCompatButton resumeButton, @NonNull AppCompatButton stopButton) {
    this.rootView = rootView;
    this.annullButton = annullButton;
    this.decodeImage = decodeImage;
    this.decodeTitle = decodeTitle;
    this.machineCommandButton = machineCommandButton;
    this.resumeButton = resumeButton;
    this.stopButton = stopButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DecodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation. The explicit addView runs
   * when attachToParent is true, so a null parent is valid only with false.
   */
  @NonNull
  public static DecodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.decode_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecodeDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup updates this variable before searching, so it always identifies the last view
    // attempted when the block is left early.
    int id;
    missingId: {
      id = R.id.annull_button;
      AppCompatButton annullButton = ViewBindings.findChildViewById(rootView, id);
      if (annullButton == null) {
        break missingId;
      }

      id = R.id.decode_image;
      ImageView decodeImage = ViewBindings.findChildViewById(rootView, id);
      if (decodeImage == null) {
        break missingId;
      }

      id = R.id.decode_title;
      TextView decodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (decodeTitle == null) {
        break missingId;
      }

      // The view with this id must be a ConstraintLayout or a subclass, to match the declared
      // field type.
      id = R.id.machine_command_button;
      ConstraintLayout machineCommandButton = ViewBindings.findChildViewById(rootView, id);
      if (machineCommandButton == null) {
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

      // This is reached only if all six children were found. The root must be a RelativeLayout, or
      // the cast throws ClassCastException.
      return new DecodeDialogLayoutBinding((RelativeLayout) rootView, annullButton, decodeImage,
          decodeTitle, machineCommandButton, resumeButton, stopButton);
    }
    // For example, if decode_title is absent, id still holds R.id.decode_title, and the message
    // names it as package:id/decode_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
