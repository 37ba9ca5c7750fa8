/*
 * Wraps the chat_recived_layout tree in an object with one final field per required view. Both
 * inflate overloads build the tree and pass its root to bind. bind looks up each child in a fixed
 * order and stops at the first one that is missing. The root ConstraintLayout is stored twice, as
 * rootView and as chatLayoutRecived.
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

public final class ChatRecivedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline barrierResolution;

  @NonNull
  public final ConstraintLayout chatLayoutRecived;

  @NonNull
  public final TextView dateOpen;

  @NonNull
  public final TextView problemSummary;

  private ChatRecivedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline barrierResolution, @NonNull ConstraintLayout chatLayoutRecived,
      @NonNull TextView dateOpen, @NonNull TextView problemSummary) {
    this.rootView = rootView;
    this.barrierResolution = barrierResolution;
    this.chatLayoutRecived = chatLayoutRecived;
    this.dateOpen = dateOpen;
    this.problemSummary = problemSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRecivedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only so that the root gets layout params from it.
   * Attaching is left to addView, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ChatRecivedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_recived_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRecivedLayoutBinding bind(@NonNull View rootView) {
    // Each step writes its id here before searching, so after a break this variable names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.barrier_resolution;
      Guideline barrierResolution = ViewBindings.findChildViewById(rootView, id);
      if (barrierResolution == null) {
        break missingId;
      }

      // The root itself carries this view, so a cast is used here instead of a child lookup. A
      // root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout chatLayoutRecived = (ConstraintLayout) rootView;

      id = R.id.date_open;
      TextView dateOpen = ViewBindings.findChildViewById(rootView, id);
      if (dateOpen == null) {
        break missingId;
      }

      id = R.id.problem_summary;
      TextView problemSummary = ViewBindings.findChildViewById(rootView, id);
      if (problemSummary == null) {
        break missingId;
      }

      return new ChatRecivedLayoutBinding((ConstraintLayout) rootView, barrierResolution,
          chatLayoutRecived, dateOpen, problemSummary);
    }
    // For example, a layout without date_open leaves id at R.id.date_open, and the message ends
    // with a name of the form package:id/date_open.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
