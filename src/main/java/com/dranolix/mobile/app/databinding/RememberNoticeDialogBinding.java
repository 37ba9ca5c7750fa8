/*
 * Binds the remember_notice_dialog layout, a FrameLayout root with one required checkbox. inflate
 * creates the tree and delegates to bind, which finds the checkbox or throws, naming its id.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class RememberNoticeDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox rememberNotice;

  private RememberNoticeDialogBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox rememberNotice) {
    this.rootView = rootView;
    this.rememberNotice = rememberNotice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RememberNoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RememberNoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.remember_notice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RememberNoticeDialogBinding bind(@NonNull View rootView) {
    // One local id feeds both the lookup and the error message, so the two cannot drift apart.
    // With a single view there is no labelled block to jump out of.
    int id = R.id.rememberNotice;

    // The checkbox is searched for among the root's descendants only.
    CheckBox rememberNotice = ViewBindings.findChildViewById(rootView, id);

    // On a miss the numeric id is turned into its resource name before it goes into the exception
    // message.
    if (rememberNotice == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs the layout's root to be a FrameLayout, or it throws ClassCastException.
    return new RememberNoticeDialogBinding((FrameLayout) rootView, rememberNotice);
  }
}
