/*
 * Binds fragment_add_archive, whose ConstraintLayout root carries nine view fields, among them a
 * RecyclerView, a SwipeRefreshLayout, a ProgressBar, several TextViews and a new-folder button.
 * inflate builds the tree, and bind resolves eight ids in order, throwing for the first one
 * missing. lockSystemDialog is not searched for; it is the root itself, so the field and getRoot()
 * return one object.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class FragmentAddArchiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView archiveListRecycler;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView emptyResult;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * The same object as rootView; changing this view, such as its visibility, affects the whole
   * inflated layout.
   */
  @NonNull
  public final ConstraintLayout lockSystemDialog;

  @NonNull
  public final AppCompatButton newFolderButton;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView saveExplanation;

  /**
   * Receives the root twice, as rootView and as lockSystemDialog; bind passes the same view for
   * both.
   */
  private FragmentAddArchiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView archiveListRecycler, @NonNull TextView cancelButton,
      @NonNull TextView emptyResult, @NonNull ProgressBar loadingBar,
      @NonNull ConstraintLayout lockSystemDialog, @NonNull AppCompatButton newFolderButton,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull TextView saveButton,
      @NonNull TextView saveExplanation) {
    this.rootView = rootView;
    this.archiveListRecycler = archiveListRecycler;
    this.cancelButton = cancelButton;
    this.emptyResult = emptyResult;
    this.loadingBar = loadingBar;
    this.lockSystemDialog = lockSystemDialog;
    this.newFolderButton = newFolderButton;
    this.pullToRefresh = pullToRefresh;
    this.saveButton = saveButton;
    this.saveExplanation = saveExplanation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the root is returned without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which bind needs; the parent is used
    // only for layout params unless addView runs below with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddArchiveBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Eight lookups run in this order, and the block exits at the first miss; a missing
      // emptyResult is therefore reported even if pullToRefresh is also absent.
      id = R.id.archiveListRecycler;
      RecyclerView archiveListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (archiveListRecycler == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.emptyResult;
      TextView emptyResult = ViewBindings.findChildViewById(rootView, id);
      if (emptyResult == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // Not a lookup: the root is cast and reused, so this step cannot reach the error path. It
      // throws ClassCastException if the root is not a ConstraintLayout, before new_folder_button
      // is checked.
      ConstraintLayout lockSystemDialog = (ConstraintLayout) rootView;

      id = R.id.new_folder_button;
      AppCompatButton newFolderButton = ViewBindings.findChildViewById(rootView, id);
      if (newFolderButton == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.save_explanation;
      TextView saveExplanation = ViewBindings.findChildViewById(rootView, id);
      if (saveExplanation == null) {
        break missingId;
      }

      // rootView and lockSystemDialog are both the root here, so the returned holder has one view
      // under two names.
      return new FragmentAddArchiveBinding((ConstraintLayout) rootView, archiveListRecycler,
          cancelButton, emptyResult, loadingBar, lockSystemDialog, newFolderButton, pullToRefresh,
          saveButton, saveExplanation);
    }
    // getResourceName turns the int id into a name such as
    // "com.dranolix.mobile.app:id/pullToRefresh" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
