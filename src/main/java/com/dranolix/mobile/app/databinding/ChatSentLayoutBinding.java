/*
 * Wraps the chat_sent_layout tree in an object with one final field per required view. The inflate
 * overloads create the tree, and bind checks the children in a fixed order before it builds the
 * holder. The root ConstraintLayout is also exposed as chatLayoutSent.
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

public final class ChatSentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline barrierQuestion;

  @NonNull
  public final ConstraintLayout chatLayoutSent;

  @NonNull
  public final TextView dateOpen;

  @NonNull
  public final TextView problemSummary;

  private ChatSentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline barrierQuestion, @NonNull ConstraintLayout chatLayoutSent,
      @NonNull TextView dateOpen, @NonNull TextView problemSummary) {
    this.rootView = rootView;
    this.barrierQuestion = barrierQuestion;
    this.chatLayoutSent = chatLayoutSent;
    this.dateOpen = dateOpen;
    this.problemSummary = problemSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. With attachToParent true,
   * parent.addView is called, so a null parent would fail there.
   */
  @NonNull
  public static ChatSentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_sent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSentLayoutBinding bind(@NonNull View rootView) {
    // This holds the id of the lookup in progress. Every break happens after it is set, so the
    // error path always reports the view that failed.
    int id;
    missingId: {
      id = R.id.barrier_question;
      Guideline barrierQuestion = ViewBindings.findChildViewById(rootView, id);
      if (barrierQuestion == null) {
        break missingId;
      }

      // This is the same object as rootView, reached by a cast because the root carries this view.
      // A different root type throws ClassCastException.
      ConstraintLayout chatLayoutSent = (ConstraintLayout) rootView;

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

      return new ChatSentLayoutBinding((ConstraintLayout) rootView, barrierQuestion, chatLayoutSent,
          dateOpen, problemSummary);
    }
    // The numeric id is turned into its resource name, so the exception names the missing view in
    // the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
